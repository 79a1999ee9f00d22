/*
 * Stand-in for the ads SDK pieces the app-open ad loader uses (not served here): only the members
 * the app calls. A load succeeds when the ad unit id is non-empty and fails otherwise.
 */
package adrequest;

import com.google.android.gms.ads.AdRequest;

/** Builds a fresh ad request for each load. */
public class RequestFactory {
    public AdRequest build() {
        return new AdRequest.Builder().build();
    }
}
