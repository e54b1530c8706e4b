/*
 * Dialog click listener whose onClick does nothing; it holds the activity that
 * ReceiveMessageRunnable reaches through it.
 */
package com.fenvalio.main.activities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    NoOpDialogListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
