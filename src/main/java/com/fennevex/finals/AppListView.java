package com.fennevex.finals;

import java.util.ArrayList;
import java.util.List;

/** A scan screen that lists apps with the app list adapters. */
public interface AppListView extends ActivityView, SelectionListener {
    void showItems(List<AppInfo> itemList);

    void showGroups(ArrayList<ProcessGroup> groupList);
}
