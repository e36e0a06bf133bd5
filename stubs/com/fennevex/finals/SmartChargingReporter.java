/*
 * Stand-in for the analytics service (none is reachable here): it only logs the event.
 */
package com.fennevex.finals;

import android.content.Context;
import android.util.Log;

public class SmartChargingReporter {
    public static void reportLaunch(Context context, boolean viewMode) {
        Log.i("SmartCharging", "launch, view mode: " + viewMode);
    }
}
