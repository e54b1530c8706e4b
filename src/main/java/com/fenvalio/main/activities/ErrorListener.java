/*
 * When fired, posts an ErrorRunnable to the activity's UI thread and ignores the event arguments.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class ErrorListener implements Emitter.Listener
{
	final ChatActivity activity;

	ErrorListener(ChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(final Object... args)
	{
		activity.runOnUiThread(new ErrorRunnable(this));
	}
}
