/*
 * When fired, posts a DisconnectRunnable to the activity's UI thread and ignores the event
 * arguments.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class DisconnectListener implements Emitter.Listener
{
	final ChatActivity activity;

	DisconnectListener(ChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(final Object... args)
	{
		activity.runOnUiThread(new DisconnectRunnable(this));
	}
}
