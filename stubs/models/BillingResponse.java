/*
 * Stand-in for the Play billing connector library, which is not served here: only the members the
 * app calls. It sells nothing: it answers unpaid (no purchases unless a test sets them) and builds
 * product details from the ids it is asked for.
 */
package models;

import enums.ErrorType;

public final class BillingResponse {
    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
