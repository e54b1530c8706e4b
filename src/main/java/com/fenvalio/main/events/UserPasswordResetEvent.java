/*
 * Reports, through a single flag fixed at construction and changeable by its setter, whether a
 * password reset succeeded.
 */
package com.fenvalio.main.events;

public class UserPasswordResetEvent {
    private boolean isPasswordReset;

    public UserPasswordResetEvent(boolean isPasswordReset) {
        this.isPasswordReset = isPasswordReset;
    }

    public boolean isPasswordReset() {
        return isPasswordReset;
    }

    public void setIsPasswordReset(boolean passwordReset) {
        isPasswordReset = passwordReset;
    }
}
