/*
 * Holds one listed app or package: its name, icon and package name, a size, and the selection flag
 * the list adapters toggle.
 */
package com.fennevex.finals;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private final String packageName;
    private final String name;
    private final Drawable icon;
    /**
     * Protected and not final, so subclasses can change the size after construction; AppScanner
     * passes the APK file length in bytes.
     */
    protected long size;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public AppInfo(String packageName, String name, Drawable icon, long size) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
