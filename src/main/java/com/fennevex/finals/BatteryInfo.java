/*
 * Holds battery figures as ChargeInfoProvider reads them: capacity is the EXTRA_SCALE value and
 * remaining is the EXTRA_LEVEL value.
 */
package com.fennevex.finals;

public class BatteryInfo {
    private final int capacity;
    private final int remaining;

    public BatteryInfo(int capacity, int remaining) {
        this.capacity = capacity;
        this.remaining = remaining;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getRemaining() {
        return remaining;
    }
}
