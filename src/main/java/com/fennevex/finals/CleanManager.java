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

    /**
     * Kills the background processes of the selected packages, except the app's own, and clears the
     * selection. Returns how many packages were stopped.
     */
    public synchronized int killSelectedProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int killed = 0;
        for (String packageName : selectedPackages) {
            if (!packageName.equals(context.getPackageName())) {
                am.killBackgroundProcesses(packageName);
                killed++;
            }
        }
        selectedPackages.clear();
        return killed;
    }

    /** The battery level in percent, from the sticky ACTION_BATTERY_CHANGED intent; 0 when unknown. */
    public int getBatteryLevel() {
        Intent battery = FinalsApplication.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : 0;
    }
}
