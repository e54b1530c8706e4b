/*
 * When fired, posts a UserJoinedRunnable carrying the event arguments to the activity's UI thread.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class UserJoinedListener implements Emitter.Listener {
    final ChatActivity activity;

    UserJoinedListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new UserJoinedRunnable(this, args));
    }
}
