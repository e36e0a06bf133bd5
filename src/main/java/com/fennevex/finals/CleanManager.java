/*
 * A process-wide singleton that holds one list of package names. A scan screen's presenter
 * replaces the list, and a result presenter stops those packages' background processes and empties
 * it. Both methods are synchronized on the instance.
 */
package com.fennevex.finals;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands the packages selected on a scan screen to its result screen, which stops their background
 * processes; also reads the battery level.
 */
public class CleanManager {
    private static final CleanManager INSTANCE = new CleanManager();
    private final List<String> selectedPackages = new ArrayList<>();

    public static CleanManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setSelectedPackages(Collection<String> packages) {
        selectedPackages.clear();
        selectedPackages.addAll(packages);
    }

    public synchronized void killSelectedProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : selectedPackages) {
            // This app's own package is never stopped, even when it is selected.
            if (!packageName.equals(context.getPackageName())) {
                am.killBackgroundProcesses(packageName);
            }
        }
        // The list is emptied after use, so a later call without a new selection stops nothing.
        selectedPackages.clear();
    }

    public int getBatteryLevel() {
        Intent battery = batteryIntent();
        // The scale defaults to 100 and the level to 0. A level of 45 on a scale of 50 gives 90,
        // and a zero scale gives 0 instead of dividing by zero.
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
    }

    /** Without a sticky intent every figure reads as 0 (an empty intent). */
    static Intent batteryIntent() {
        // A null receiver registers nothing and only returns the current sticky battery intent, or
        // null.
        Intent battery = FinalsApplication.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null ? battery : new Intent();
    }
}
