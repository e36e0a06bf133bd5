/*
 * Shows the battery level and charge state, then scans the apps to list.
 */
package com.fennevex.finals;

import android.os.BatteryManager;

public class BatterySaverPresenter extends AppListPresenter<BatterySaverView> {

    public BatterySaverPresenter(BatterySaverView view) {
        super(view);
    }

    public void startScan() {
        // Only BATTERY_STATUS_CHARGING counts; a full battery or a missing status reads as not
        // charging.
        boolean charging = CleanManager.batteryIntent().getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                == BatteryManager.BATTERY_STATUS_CHARGING;
        view.showBattery(CleanManager.getInstance().getBatteryLevel(), charging);
        scanApps();
    }
}
