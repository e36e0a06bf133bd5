/*
 * A checkable list entry that carries a package name and a fixed byte size; it starts unchecked.
 */
package com.fennevex.finals;

public class MemoryItem extends CheckableItem {
    private final String packageName;
    private final long size;

    public MemoryItem(String name, String packageName, long size) {
        super(name, false);
        this.packageName = packageName;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }
}
