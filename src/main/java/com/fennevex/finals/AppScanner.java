/*
 * Collects the apps that a scan screen lists, and both ways leave out this app's own package.
 * installedApps builds one AppInfo per non-system installed package, sized by its APK file.
 * runningProcessGroups merges running processes into one ProcessGroup per package and adds each
 * process's memory to it.
 */
package com.fennevex.finals;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppScanner {

    public static List<AppInfo> installedApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                // The size is the byte length of the base APK at sourceDir only.
                apps.add(new AppInfo(info.packageName, info.loadLabel(pm).toString(), info.loadIcon(pm),
                        new File(info.sourceDir).length()));
            }
        }
        return apps;
    }

    /** A process belongs to the package its name starts with ("pkg" or "pkg:service"). */
    public static ArrayList<ProcessGroup> runningProcessGroups(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        // A LinkedHashMap keeps the groups in the order in which their first process was seen.
        Map<String, ProcessGroup> groups = new LinkedHashMap<>();
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            // "pkg:sync" and "pkg" both give "pkg"; a name without a colon is kept whole.
            String packageName = process.processName.split(":")[0];
            if (packageName.equals(context.getPackageName())) {
                continue;
            }
            ProcessGroup group = groups.get(packageName);
            if (group == null) {
                ApplicationInfo info;
                try {
                    info = pm.getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // A process whose name is not an installed package is left out, and no group
                    // is made for it.
                    continue;
                }
                group = new ProcessGroup(packageName, info.loadLabel(pm).toString(), info.loadIcon(pm));
                groups.put(packageName, group);
            }
            Debug.MemoryInfo memory = am.getProcessMemoryInfo(new int[]{process.pid})[0];
            // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes: 2048 KB becomes
            // 2,097,152.
            group.addProcess(process.processName, memory.getTotalPss() * 1024L);
        }
        return new ArrayList<>(groups.values());
    }
}
