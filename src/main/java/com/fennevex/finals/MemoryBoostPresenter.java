/*
 * loadData fills the memory boost screen. It shows the percent of memory in use and starts the
 * animation. It then lists either installed apps under one titled group, or running process groups
 * as flat items, together with their summed size in MB.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public class MemoryBoostPresenter extends BasePresenter<MemoryBoostView> {
    public MemoryBoostPresenter(MemoryBoostView view) {
        super(view);
    }

    public void loadData() {
        Activity activity = view.getActivity();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long total = memoryInfo.totalMem;
        // The percent is computed in long before concatenation; for example, 3 GB used of 4 GB
        // gives "75%", and a zero total shows "0%".
        view.showMemoryRotia((total > 0 ? (total - memoryInfo.availMem) * 100 / total : 0) + "%");
        view.startRotiaAnimation();
        boolean appInfoList = isAppInfoList();
        ArrayList<MemoryItem> items = new ArrayList<>();
        long size = 0;
        for (AppInfo app : appInfoList ? AppScanner.installedApps(activity) : AppScanner.runningProcessGroups(activity)) {
            items.add(new MemoryItem(app.getName(), app.getPackageName(), app.getSize()));
            size += app.getSize();
        }
        if (appInfoList) {
            MemoryGroup group = new MemoryGroup(activity.getString(R.string.memory_installed_apps), items);
            // Both branches pass the same byte total, which MemoryGroup.toMb rounds to two
            // decimals.
            view.showGroups(Collections.singletonList(group), MemoryGroup.toMb(size));
        } else {
            view.showItems(items, MemoryGroup.toMb(size));
        }
    }
}
