package com.fenvalio.main.events;

/**
 * Posted by the initial setup service once the customers have been fetched.
 */
public class InitialSetupEvent {
    private boolean completed;

    public InitialSetupEvent(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
