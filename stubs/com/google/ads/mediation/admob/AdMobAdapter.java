/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * serves no real ads; a load succeeds when its ad unit id is non-empty and fails otherwise.
 */
package com.google.ads.mediation.admob;

/** Names the network whose extras a request carries ("npa" = non-personalized ads). */
public final class AdMobAdapter {
}
