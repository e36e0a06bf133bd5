package com.fennevex.finals;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Scans for the cooler: the battery temperature and the apps to stop.
 */
public class CpuCoolerPresenter extends AppListPresenter<CpuCoolerView> {

    public CpuCoolerPresenter(CpuCoolerView view) {
        super(view);
    }

    public void startScan() {
        Intent battery = view.getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The battery reports tenths of a degree Celsius; 0 when no battery state is known.
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        view.showTemperature(tenths / 10.0);
        scanApps();
    }
}
