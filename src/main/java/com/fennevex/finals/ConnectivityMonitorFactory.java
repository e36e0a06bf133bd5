/*
 * Builds monitors on the application context, so they keep no reference to the caller's activity.
 */
package com.fennevex.finals;

import android.content.Context;

public class ConnectivityMonitorFactory {
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.Listener listener) {
        return new ConnectivityMonitor(context.getApplicationContext(), listener);
    }
}
