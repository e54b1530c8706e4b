/*
 * When fired, posts a UserLoginRunnable carrying the event arguments to the activity's UI thread.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class UserLoginListener implements Emitter.Listener {
    final ChatActivity activity;

    UserLoginListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new UserLoginRunnable(this, args));
    }
}
