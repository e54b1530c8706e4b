/*
 * Reads username and numUsers from the first event argument, which must be a JSONObject. If either
 * is missing, or numUsers is not a number, it logs the JSONException. It changes no activity state
 * either way.
 */
package com.fenvalio.main.activities;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UsersCountRunnable implements Runnable {
    final UsersCountListener listener;
    final Object[] args;

    UsersCountRunnable(UsersCountListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        JSONObject data = (JSONObject) this.args[0];
        try {
            data.getString("username");
            data.getInt("numUsers");
        } catch (JSONException e) {
            Log.e("CHATACTIVITY", e.getMessage());
        }
    }
}
