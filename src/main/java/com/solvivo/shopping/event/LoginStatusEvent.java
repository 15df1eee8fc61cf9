/*
 * Carries one login flag. The no-argument constructor leaves it false, and the getter returns it
 * boxed as a Boolean.
 */
package com.solvivo.shopping.event;

public class LoginStatusEvent {
    public LoginStatusEvent() {
    }

    public LoginStatusEvent(boolean isLoginStatus) {
        this.isLoginStatus = isLoginStatus;
    }

    public Boolean getLoginStatus() {
        return isLoginStatus;
    }

    private boolean isLoginStatus;
}
