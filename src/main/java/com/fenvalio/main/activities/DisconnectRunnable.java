/*
 * Logs the disconnect, clears addedUser so that the next ConnectRunnable or AddUserRunnable run
 * emits add user again, and shows the disconnect toast.
 */
package com.fenvalio.main.activities;

import android.util.Log;
import android.widget.Toast;

import com.fenvalio.main.R;

class DisconnectRunnable implements Runnable
{
	final DisconnectListener listener;

	DisconnectRunnable(DisconnectListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		Log.i("CHATACTIVITY", "diconnected");
		listener.activity.addedUser = false;
		Toast.makeText(listener.activity.getApplicationContext(), R.string.disconnect, Toast.LENGTH_LONG).show();
	}
}
