/*
 * Shows the battery temperature as the CPU cooler's reading, then scans the apps to list; a
 * missing reading shows as 0.
 */
package com.fennevex.finals;

import android.os.BatteryManager;

public class CpuCoolerPresenter extends AppListPresenter<CpuCoolerView> {

    public CpuCoolerPresenter(CpuCoolerView view) {
        super(view);
    }

    public void startScan() {
        // The battery reports tenths of a degree Celsius.
        view.showTemperature(CleanManager.batteryIntent().getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        scanApps();
    }
}
