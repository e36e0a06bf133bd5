/*
 * Immutable pair of a maximum and a current temperature, set once through the constructor and only
 * read afterwards.
 */
package com.fennevex.finals;

/** Battery temperatures in °C. */
public class TemperatureInfo {
    private final double max;
    private final double current;

    public TemperatureInfo(double max, double current) {
        this.max = max;
        this.current = current;
    }

    public double getMax() {
        return max;
    }

    public double getCurrent() {
        return current;
    }
}
