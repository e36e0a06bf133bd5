package com.fennevex.finals;

/**
 * What a list's check boxes select: single entries, whole groups, and how many in all.
 */
public interface SelectionState {
    boolean isItemSelected();

    boolean isGroupSelected();

    int getSelectedCount();
}
