/*
 * The view of a scan screen: it receives the scanned apps as either items or process groups, and
 * hears selection changes.
 */
package com.fennevex.finals;

import java.util.ArrayList;
import java.util.List;

public interface AppListView extends ActivityView, SelectionListener {
    void showItems(List<AppInfo> itemList);

    void showGroups(ArrayList<ProcessGroup> groupList);
}
