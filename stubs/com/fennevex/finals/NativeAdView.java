/*
 * Stand-in for the ad network (none is reachable here): requests never fill, so no ad and no
 * callback ever arrives.
 */
package com.fennevex.finals;

import android.view.ViewGroup;

public abstract class NativeAdView extends Ad {
    public abstract void bindTo(ViewGroup container);
}
