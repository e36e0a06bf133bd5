/*
 * Stand-in for the ad network (none is reachable here): requests never fill, so no ad and no
 * callback ever arrives.
 */
package com.fennevex.finals;

public abstract class PopupAd extends Ad {
    public abstract void show();

    public abstract boolean isShown();
}
