package com.fenvalio.main.activities;

import android.widget.Toast;

import com.fenvalio.main.R;

class AddUserRunnable implements Runnable
{
	final DismissDialogListener listener;

	/**
	 * Reaches the chat activity through a DismissDialogListener and is guarded by its addedUser
	 * flag, which DisconnectRunnable clears.
	 */
	AddUserRunnable(DismissDialogListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		if (!listener.activity.addedUser)
		{
			// Without a username the emit is skipped, but the confirmation toast still shows and
			// the flag is still set, so later runs do nothing.
			if (listener.activity.mUsername != null)
			{
				listener.activity.mSocket.emit("add user", listener.activity.mUsername);
			}
			Toast.makeText(listener.activity.getApplicationContext(), R.string.confirm_order_message, Toast.LENGTH_LONG).show();
			listener.activity.addedUser = true;
		}
	}
}
