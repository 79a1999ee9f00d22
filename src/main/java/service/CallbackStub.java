/*
 * Both replies default to doing nothing, so a reply the subclass does not override is dropped
 * silently.
 */
package service;

import android.os.Bundle;

/**
 * Receives the update service's replies; a subclass overrides the reply it waits for.
 */
public abstract class CallbackStub {

    public void onRequestInfo(Bundle bundle) {
    }

    public void onCompleteUpdate(Bundle bundle) {
    }
}
