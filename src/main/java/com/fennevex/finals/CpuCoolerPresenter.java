package com.fennevex.finals;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the battery temperature and the apps to stop; the list selects the scanned entries
 * themselves, so saveSelection() reads the selection from them.
 */
public class CpuCoolerPresenter extends BasePresenter<CpuCoolerView> {
    private final List<AppInfo> entries = new ArrayList<>();

    public CpuCoolerPresenter(CpuCoolerView view) {
        super(view);
    }

    /** The intent's isAppInfoList, or the stored SPisAppInfoList when the opener gave none. */
    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList",
                SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
    }

    public void startScan() {
        Intent battery = view.getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Tenths of a degree Celsius.
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        view.showTemperature(tenths / 10.0);
        entries.clear();
        if (isAppInfoList()) {
            List<AppInfo> apps = AppScanner.installedApps(view.getActivity());
            entries.addAll(apps);
            view.showItems(apps);
        } else {
            ArrayList<ProcessGroup> groups = AppScanner.runningProcessGroups(view.getActivity());
            entries.addAll(groups);
            view.showGroups(groups);
        }
    }

    /** Leaves the packages of the selected entries in CleanManager for the result screen. */
    public void saveSelection() {
        List<String> packages = new ArrayList<>();
        for (AppInfo entry : entries) {
            if (entry.isSelected()) {
                packages.add(entry.getPackageName());
            }
        }
        CleanManager.getInstance().setSelectedPackages(packages);
    }
}
