package com.fennevex.finals;

import java.util.ArrayList;
import java.util.List;

public interface CpuCoolerView extends ActivityView, SelectionListener {
    void showTemperature(double temperature);

    void showItems(List<AppInfo> itemList);

    void showGroups(ArrayList<ProcessGroup> groupList);
}
