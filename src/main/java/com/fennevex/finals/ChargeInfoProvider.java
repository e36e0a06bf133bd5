package com.fennevex.finals;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.Callable;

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

    /** Capacity is the intent's scale, remaining its level. */
    public Single<BatteryInfo> getBatteryInfo() {
        return Single.fromCallable(new Callable<BatteryInfo>() {
            @Override
            public BatteryInfo call() {
                Intent battery = batteryIntent();
                return new BatteryInfo(battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0),
                        battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            }
        });
    }

    public Single<TemperatureInfo> getTemperatureInfo() {
        return Single.fromCallable(new Callable<TemperatureInfo>() {
            @Override
            public TemperatureInfo call() {
                // The intent gives tenths of a degree.
                int tenths = batteryIntent().getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                return new TemperatureInfo(MAX_TEMPERATURE, tenths / 10.0);
            }
        });
    }

    private static Intent batteryIntent() {
        Intent battery = FinalsApplication.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a sticky intent every figure reads as 0.
        return battery != null ? battery : new Intent();
    }
}
