/*
 * Reads username from the first event argument, which must be a JSONObject, and passes it to the
 * activity's addParticipantsMessage.
 */
package com.fenvalio.main.activities;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UserJoinedRunnable implements Runnable {
    final UserJoinedListener listener;
    final Object[] args;

    UserJoinedRunnable(UserJoinedListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        JSONObject object = (JSONObject) this.args[0];
        String username;
        try {
            username = object.getString("username");
        } catch (JSONException e) {
            Log.e("CHATACTIVITY", e.getMessage());
            // Without a username field, the error is logged and no participant message is added.
            return;
        }

        listener.activity.addParticipantsMessage(username);
    }
}
