package com.fenvalio.main.events;

/**
 * Posted when a statements request has finished.
 */
public class StatementsAcquiredEvent {
    private boolean completed;

    public StatementsAcquiredEvent(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
