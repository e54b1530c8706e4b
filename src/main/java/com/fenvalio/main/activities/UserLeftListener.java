/*
 * When fired, posts a UserLeftRunnable carrying the event arguments to the activity's UI thread.
 */
package com.fenvalio.main.activities;

import com.github.nkzawa.emitter.Emitter;

class UserLeftListener implements Emitter.Listener {
    final ChatActivity activity;

    UserLeftListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object... args) {
        activity.runOnUiThread(new UserLeftRunnable(this, args));
    }
}
