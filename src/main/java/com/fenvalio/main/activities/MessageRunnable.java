/*
 * Reads username and message from the first event argument, which must be a JSONObject. It then
 * clears that user's typing indicator on the activity before adding the message.
 */
package com.fenvalio.main.activities;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class MessageRunnable implements Runnable
{
	final MessageListener listener;
	final Object[] args;

	MessageRunnable(MessageListener listener, Object[] args)
	{
		this.listener = listener;
		this.args = args;
	}

	@Override
	public void run()
	{
		JSONObject data = (JSONObject) this.args[0];
		String username;
		String message;
		try
		{
			username = data.getString("username");
			message = data.getString("message");
		}
		catch (JSONException e)
		{
			Log.e("CHATACTIVITY", e.getMessage());
			// A missing field is logged and both activity calls are skipped, so no partial message
			// is added.
			return;
		}

		// add the message to view
		listener.activity.removeTyping(username);
		listener.activity.addMessage(username, message);
	}
}
