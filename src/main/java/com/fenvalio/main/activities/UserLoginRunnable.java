/*
 * Reads username from the first event argument, which must be a JSONObject, and passes it to
 * addParticipantsMessage.
 */
package com.fenvalio.main.activities;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UserLoginRunnable implements Runnable {
    final UserLoginListener listener;
    final Object[] args;

    UserLoginRunnable(UserLoginListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        JSONObject data = (JSONObject) this.args[0];
        String username;
        try {
            username = data.getString("username");
            // numUsers is read only to require it: if it is missing or not a number, the event is
            // logged and dropped before the activity is called.
            data.getInt("numUsers");
        } catch (JSONException e) {
            Log.e("CHATACTIVITY", e.getMessage());
            return;
        }

        listener.activity.addParticipantsMessage(username);
    }
}
