/*
 * Stand-in for the Play billing connector library, which is not served here: only the members the
 * app calls. It sells nothing: it answers unpaid (no purchases unless a test sets them) and builds
 * product details from the ids it is asked for.
 */
package enums;

public enum ErrorType {
    CLIENT_NOT_READY, CLIENT_DISCONNECTED, CONSUME_ERROR, CONSUME_WARNING, ACKNOWLEDGE_ERROR, ERROR,
    BILLING_ERROR, USER_CANCELED, SERVICE_UNAVAILABLE
}
