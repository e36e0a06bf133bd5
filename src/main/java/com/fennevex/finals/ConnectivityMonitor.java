/*
 * A broadcast receiver that, between onStart and onStop, tells its listener when network
 * availability changes. It keeps the last known state and reports only transitions.
 */
package com.fennevex.finals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ConnectivityMonitor extends BroadcastReceiver implements LifecycleListener {
    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }

    private final Context context;
    private final Listener listener;
    private boolean isConnected;

    ConnectivityMonitor(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        boolean wasConnected = isConnected;
        // Uses the context it was built with, not the one passed in with the broadcast.
        isConnected = NetworkUtils.isNetworkAvailable(context);
        if (wasConnected != isConnected) {
            listener.onConnectivityChanged(isConnected);
        }
    }

    @Override
    public void onStart() {
        // The state is read before registering, so a broadcast that repeats the current state
        // reports nothing.
        isConnected = NetworkUtils.isNetworkAvailable(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        // Must follow onStart, because unregistering a receiver that is not registered throws.
        context.unregisterReceiver(this);
    }

    @Override
    public void onDestroy() {
    }
}
