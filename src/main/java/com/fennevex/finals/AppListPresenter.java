/*
 * Fills its own entry list from AppScanner with either installed apps or running process groups,
 * as isAppInfoList decides, and hands the same objects to the view, whose adapter toggles their
 * selected flags. saveSelection then reads those flags, so it must run after scanApps; called
 * earlier, it hands CleanManager an empty list.
 */
package com.fennevex.finals;

import java.util.ArrayList;
import java.util.List;

/**
 * The app list of a scan screen (cooler, battery saver): the scanned entries are the ones the list
 * selects, so saveSelection() can hand the selected packages to CleanManager.
 */
public class AppListPresenter<V extends AppListView> extends BasePresenter<V> {
    private final List<AppInfo> entries = new ArrayList<>();

    public AppListPresenter(V view) {
        super(view);
    }

    protected void scanApps() {
        // Cleared first so that a second scan does not keep the entries of the previous one.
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
