/*
 * Stand-in for the User Messaging Platform (consent), which is not served here: only the members
 * the app calls. Consent is required until the consent form has been shown once; showing it
 * records consent as obtained, as a user agreeing would.
 */
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is dropped here, unlike the SDK's form error, which keeps it.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
