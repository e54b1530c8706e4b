/*
 * Only when the activity is marked as typing, clears isTyping and emits stop typing, so repeated
 * runs emit at most once per typing spell.
 */
package com.fenvalio.main.activities;

class StopTypingTask implements Runnable {
    final ChatActivity activity;

    StopTypingTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isTyping) {
            activity.isTyping = false;
            activity.mSocket.emit("stop typing");
        }
    }
}
