/*
 * A singleton that wraps battery reads from CleanManager.batteryIntent in RxJava Singles, so
 * nothing is read until a subscriber runs them on its scheduler.
 */
package com.fennevex.finals;

import android.content.Intent;
import android.os.BatteryManager;

import io.reactivex.Single;

/**
 * Battery figures from the sticky ACTION_BATTERY_CHANGED intent, read again on each subscription.
 */
public class ChargeInfoProvider {
    /** The highest battery temperature, in °C, the charging screen measures against. */
    private static final double MAX_TEMPERATURE = 50;
    private static final ChargeInfoProvider INSTANCE = new ChargeInfoProvider();

    public static ChargeInfoProvider getInstance() {
        return INSTANCE;
    }

    public Single<BatteryInfo> getBatteryInfo() {
        return Single.fromCallable(() -> {
            Intent battery = CleanManager.batteryIntent();
            // Missing extras read as 0 for both figures.
            return new BatteryInfo(battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0),
                    battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
        });
    }

    public Single<TemperatureInfo> getTemperatureInfo() {
        // The raw temperature is in tenths of a degree, so 315 becomes 31.5.
        return Single.fromCallable(() -> new TemperatureInfo(MAX_TEMPERATURE,
                CleanManager.batteryIntent().getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0));
    }
}
