/*
 * Gathers several processes of one package into a single AppInfo. Each addProcess call appends the
 * process name and adds its memory to the inherited size, which starts at 0.
 */
package com.fennevex.finals;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ProcessGroup extends AppInfo {
    private final List<String> processNames = new ArrayList<>();

    public ProcessGroup(String packageName, String name, Drawable icon) {
        super(packageName, name, icon, 0);
    }

    public void addProcess(String processName, long memory) {
        processNames.add(processName);
        size += memory;
    }

    public List<String> getProcessNames() {
        return processNames;
    }
}
