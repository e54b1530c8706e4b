/*
 * Reports whether a user account was created, together with a message and an optional numeric
 * event id.
 */
package com.fenvalio.main.events;

public class UserAccountCreatedEvent {
    /**
     * The constructor does not set eventId, so it stays 0 until setEventId is called.
     */
    private int eventId;
    private String message;
    private boolean isUserCreated;

    public UserAccountCreatedEvent(boolean isUserCreated, String message) {
        this.isUserCreated = isUserCreated;
        this.message = message;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isUserCreated() {
        return isUserCreated;
    }

    /**
     * setIsUserCreated and setUserCreated write the same flag, so either one has the same effect.
     */
    public void setIsUserCreated(boolean userCreated) {
        isUserCreated = userCreated;
    }

    public void setUserCreated(boolean userCreated) {
        isUserCreated = userCreated;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
