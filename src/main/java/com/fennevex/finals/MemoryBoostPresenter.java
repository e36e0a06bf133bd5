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

    /** The intent's isAppInfoList, or the stored SPisAppInfoList when the opener gave none. */
    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList",
                SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
    }

    /**
     * Shows the share of memory in use, then what can be released and its total in MB: in app-info
     * mode the installed apps with their size, as one group; otherwise the running apps with their
     * memory.
     */
    public void loadData() {
        Activity activity = view.getActivity();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        view.showMemoryRotia((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem + "%");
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
            view.showGroups(Collections.singletonList(group), MemoryGroup.toMb(size));
        } else {
            view.showItems(items, MemoryGroup.toMb(size));
        }
    }
}
