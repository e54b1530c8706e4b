/*
 * Reports whether a remote login finished with the user signed in, along with a message and an
 * optional numeric event id.
 */
package com.fenvalio.main.events;

public class UserRemoteLoginCompletedEvent {
    private int eventId;
    private String message;
    private boolean isUserLoggedIn;

    /**
     * This two-argument form leaves eventId at 0; use the three-argument constructor to tag the
     * event with an id.
     */
    public UserRemoteLoginCompletedEvent(boolean loggedIn, String message) {
        this.isUserLoggedIn = loggedIn;
        this.message = message;
    }

    public UserRemoteLoginCompletedEvent(boolean loggedIn, int eventId, String message) {
        this.isUserLoggedIn = loggedIn;
        this.eventId = eventId;
        this.message = message;
    }

    public boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }

    /**
     * setIsUserLoggedIn and setUserLoggedIn both write the same flag.
     */
    public void setIsUserLoggedIn(boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
