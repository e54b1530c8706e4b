/*
 * When fired, posts a MessageRunnable carrying the event arguments to the activity's UI thread.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class MessageListener implements Emitter.Listener
{
	final ChatActivity activity;

	MessageListener(ChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void call(final Object... args)
	{
		activity.runOnUiThread(new MessageRunnable(this, args));
	}
}
