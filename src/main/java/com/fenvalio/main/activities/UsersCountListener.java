/*
 * When fired, posts a UsersCountRunnable carrying the event arguments to the activity's UI thread.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class UsersCountListener implements Emitter.Listener {
    final ChatActivity activity;

    UsersCountListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new UsersCountRunnable(this, args));
    }
}
