/*
 * Screen callbacks that MemoryBoostPresenter and the list use to show the in-use percent, grouped
 * or flat items with their MB total, the selected size, and the booster's SelectionState.
 */
package com.fennevex.finals;

import java.util.ArrayList;
import java.util.List;

public interface MemoryBoostView extends ActivityView {
    void showMemoryRotia(String memoryRotia);

    void startRotiaAnimation();

    void showGroups(List<MemoryGroup> memoryGroups, double size);

    void showItems(ArrayList<MemoryItem> memoryItems, double size);

    void showSelectedSize(String selectedSize);

    void updateBoosterState(SelectionState state);
}
