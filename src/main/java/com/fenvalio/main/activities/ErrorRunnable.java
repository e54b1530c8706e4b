/*
 * Logs an error line and shows the connect-error toast; it changes no activity state, so addedUser
 * keeps its value.
 */
package com.fenvalio.main.activities;

import android.util.Log;
import android.widget.Toast;

import com.fenvalio.main.R;

class ErrorRunnable implements Runnable
{
	final ErrorListener listener;

	ErrorRunnable(ErrorListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		Log.e("CHATACTIVITY", "Error connecting");
		Toast.makeText(listener.activity.getApplicationContext(), R.string.error_connect, Toast.LENGTH_LONG).show();
	}
}
