package com.fennevex.finals;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Scans for the battery saver: the battery level and whether it charges, and the apps that drain
 * it.
 */
public class BatterySaverPresenter extends AppListPresenter<BatterySaverView> {

    public BatterySaverPresenter(BatterySaverView view) {
        super(view);
    }

    public void startScan() {
        Intent battery = view.getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean charging = battery != null
                && battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING;
        view.showBattery(CleanManager.getInstance().getBatteryLevel(), charging);
        scanApps();
    }
}
