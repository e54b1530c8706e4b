/*
 * While addedUser is false, emits add user with the username if one is set, shows the connect
 * toast and sets the flag; later runs do nothing until DisconnectRunnable clears it.
 */
package com.fenvalio.main.activities;

import android.widget.Toast;

import com.fenvalio.main.R;

class ConnectRunnable implements Runnable
{
	final ConnectListener listener;

	ConnectRunnable(ConnectListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		if (!listener.activity.addedUser)
		{
			if (listener.activity.mUsername != null)
			{
				listener.activity.mSocket.emit("add user", listener.activity.mUsername);
			}
			Toast.makeText(listener.activity.getApplicationContext(), R.string.connect, Toast.LENGTH_LONG).show();
			listener.activity.addedUser = true;
		}
	}
}
