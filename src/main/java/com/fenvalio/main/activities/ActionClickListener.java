/*
 * Forwards a view click to the chat activity's attemptSend, using the activity passed in at
 * construction.
 */
package com.fenvalio.main.activities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ActionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptSend();
    }
}
