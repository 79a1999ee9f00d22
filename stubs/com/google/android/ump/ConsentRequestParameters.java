/*
 * Stand-in for the User Messaging Platform (consent), which is not served here: only the members
 * the app calls. Consent is required until the consent form has been shown once; showing it
 * records consent as obtained, as a user agreeing would.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * The tag is dropped here; the SDK sends it with the consent request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
