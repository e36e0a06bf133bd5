/*
 * Receives a SelectionState whenever the checked items change.
 */
package com.fennevex.finals;

public interface SelectionListener {
    void updateCoolerState(SelectionState state);
}
