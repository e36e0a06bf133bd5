package com.fennevex.finals;

/**
 * A screen whose list adapters (AppInfoAdapter, ProcessGroupAdapter) report each selection change.
 */
public interface SelectionListener {
    void updateCoolerState(SelectionState state);
}
