/*
 * Application object that stores itself in a static field for global access, listens for power
 * connection and passes memory pressure on to the image cache. getInstance returns null until
 * onCreate has run.
 */
package com.fennevex.finals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class FinalsApplication extends Application {
    private static FinalsApplication instance;

    public static FinalsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opens the charging screen when power is connected, while that setting is on.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SettingsManager.getInstance().isExitConfirm()) {
                    Intent charging = new Intent(context, FinalsSmartChargingActivity.class);
                    // The context here is not an activity, so starting an activity from it needs a
                    // new task.
                    charging.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    charging.putExtra("smart_charging_launch_flag", 1);
                    context.startActivity(charging);
                }
            }
        }, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level decides how much of the image memory cache is dropped.
        ImageLoader.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A low-memory call empties the image memory cache completely.
        ImageLoader.get(this).clearMemory();
    }
}
