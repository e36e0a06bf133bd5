/*
 * Stand-in for the ad network (none is reachable here): requests never fill, so no ad and no
 * callback ever arrives.
 */
package com.fennevex.finals;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdRequest load(int slotId, AdListener listener) {
        return new AdRequest();
    }
}
