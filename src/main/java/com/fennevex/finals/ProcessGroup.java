package com.fennevex.finals;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The running processes of one app; its size is the memory they use together.
 */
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
