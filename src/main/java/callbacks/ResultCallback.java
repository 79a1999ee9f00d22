/*
 * The argument is a boxed Boolean, so a caller may pass null.
 */
package callbacks;

/**
 * Reports one yes/no outcome: a banner or native ad loaded, consent allowed, an ad closed.
 */
public interface ResultCallback {
    void onResult(Boolean result);
}
