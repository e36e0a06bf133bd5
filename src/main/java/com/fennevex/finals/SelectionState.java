/*
 * Read-only view of a selection: whether any item is checked, whether all are, and how many.
 */
package com.fennevex.finals;

public interface SelectionState {
    boolean isItemSelected();

    boolean isGroupSelected();

    int getSelectedCount();
}
