/*
 * When fired, posts a ConnectRunnable to the activity's UI thread and ignores the event arguments.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class ConnectListener implements Emitter.Listener
{
	final ChatActivity activity;

	ConnectListener(ChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(final Object... args)
	{
		activity.runOnUiThread(new ConnectRunnable(this));
	}
}
