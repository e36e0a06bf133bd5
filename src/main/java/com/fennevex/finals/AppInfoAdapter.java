/*
 * Lists AppInfo entries as single items rather than groups, each row showing its size as a
 * formatted file size, and sums the sizes of the selected entries.
 */
package com.fennevex.finals;

import android.content.Context;
import android.text.format.Formatter;

import java.util.List;

public class AppInfoAdapter extends AppListAdapter<AppInfo> {

    public AppInfoAdapter(Context context, List<AppInfo> items, String label) {
        super(context, items, label);
    }

    @Override
    protected String describe(AppInfo entry) {
        return Formatter.formatFileSize(context, entry.getSize());
    }

    @Override
    protected boolean isGroupList() {
        return false;
    }

    /**
     * Adds getSize of every selected entry, so selected sizes of 2,000,000 and 3,000,000 give
     * 5,000,000; with nothing selected it returns 0.
     */
    public long getSelectMemorySize() {
        long total = 0;
        for (AppInfo entry : entries) {
            if (entry.isSelected()) {
                total += entry.getSize();
            }
        }
        return total;
    }
}
