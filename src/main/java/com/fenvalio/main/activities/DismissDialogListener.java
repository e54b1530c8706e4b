/*
 * Dismisses the clicked dialog; its activity field also gives AddUserRunnable access to the chat
 * activity.
 */
package com.fenvalio.main.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final ChatActivity activity;

	DismissDialogListener(ChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
