/*
 * Adds the battery level and charging state to the app list view.
 */
package com.fennevex.finals;

public interface BatterySaverView extends AppListView {
    void showBattery(int level, boolean charging);
}
