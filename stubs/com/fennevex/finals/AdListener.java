/*
 * Stand-in for the ad network (none is reachable here): requests never fill, so no ad and no
 * callback ever arrives.
 */
package com.fennevex.finals;

public abstract class AdListener {
    public abstract void onAdLoaded(Ad ad);

    public void onAdClosed() {
    }
}
