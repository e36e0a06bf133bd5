/*
 * Holds a display name fixed at construction and a checked flag that callers can read and change,
 * so a list can track which named entries are selected.
 */
package com.fennevex.finals;

public class CheckableItem {
    private String name;
    private boolean checked;

    public CheckableItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }
}
