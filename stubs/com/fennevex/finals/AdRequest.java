/*
 * Stand-in for the ad network (none is reachable here): requests never fill, so no ad and no
 * callback ever arrives.
 */
package com.fennevex.finals;

public class AdRequest {
    public void cancel() {
    }
}
