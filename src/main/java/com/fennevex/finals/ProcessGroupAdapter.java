/*
 * AppListAdapter for process groups: each entry is described by its formatted total size and its
 * process count, and the list reports itself as a group list.
 */
package com.fennevex.finals;

import android.content.Context;
import android.text.format.Formatter;

import java.util.List;

public class ProcessGroupAdapter extends AppListAdapter<ProcessGroup> {

    public ProcessGroupAdapter(Context context, List<ProcessGroup> groups, String label) {
        super(context, groups, label);
    }

    @Override
    protected String describe(ProcessGroup entry) {
        return context.getString(R.string.app_list_processes,
                Formatter.formatFileSize(context, entry.getSize()), entry.getProcessNames().size());
    }

    @Override
    protected boolean isGroupList() {
        return true;
    }
}
