/*
 * A titled MemoryItem whose size and checked state come from its child items, so a group header
 * both reflects and sets its members.
 */
package com.fennevex.finals;

import java.util.List;

public class MemoryGroup extends MemoryItem {
    private final List<MemoryItem> items;

    public MemoryGroup(String title, List<MemoryItem> items) {
        super(title, null, 0);
        this.items = items;
    }

    public static double toMb(long bytes) {
        // Rounds to two decimals: 1,572,864 bytes gives 150 / 100 = 1.5, and 1,000,000 bytes gives
        // round(95.37) = 95, so 0.95.
        return Math.round(bytes * 100.0 / (1024 * 1024)) / 100.0;
    }

    public List<MemoryItem> getItems() {
        return items;
    }

    @Override
    public long getSize() {
        long size = 0;
        for (MemoryItem item : items) {
            size += item.getSize();
        }
        return size;
    }

    @Override
    public boolean isChecked() {
        for (MemoryItem item : items) {
            if (!item.isChecked()) {
                return false;
            }
        }
        // An empty group reports unchecked, even though none of its children is unchecked.
        return !items.isEmpty();
    }

    @Override
    public void setChecked(boolean checked) {
        for (MemoryItem item : items) {
            item.setChecked(checked);
        }
    }
}
