/*
 * Adds the display of a temperature, in degrees Celsius, to the app list view.
 */
package com.fennevex.finals;

public interface CpuCoolerView extends AppListView {
    void showTemperature(double temperature);
}
