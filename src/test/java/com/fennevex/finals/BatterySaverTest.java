/*
 * Drives the battery saver screens under Robolectric, with a charging battery set by broadcast and
 * one installed app that is running. It then checks the optimize result and the cooler shortcut
 * that depends on a stored flag. SharedPrefs reads the app's preferences, so a flag written in one
 * step is seen by later steps of the same test.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Borrows CpuCoolerTest's ActivityManager shadow so process memory queries return values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CpuCoolerTest.MemoryActivityManager.class)
public class BatterySaverTest {

    @Test
    public void showsTheBatteryAndItsAppsThenOptimizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Level 42 of scale 50 is the 84% checked below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        CpuCoolerTest.install("com.example.game", null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The process is named after the installed package and has pid 7.
        shadowOf(am).setProcesses(Collections.singletonList(new RunningAppProcessInfo("com.example.game", 7, null)));

        BatterySaverActivity saver = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        // Runs posted main-looper work so the texts and list are filled before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("84%", saver.tvBatteryRotia.getText().toString());
        assertEquals(app.getString(R.string.battery_charging), saver.tvBattery.getText().toString());
        RecyclerView list = saver.mRecycView;
        // The game's name sits in the second of the two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("com.example.game", ((TextView) list.getChildAt(1).findViewById(R.id.tv_app_name)).getText().toString());

        saver.tvOptimize.performClick();
        // Optimizing finishes the saver and starts the result screen, whose intent is built into a
        // new activity next.
        assertTrue(saver.isFinishing());
        Intent intent = shadowOf(saver).getNextStartedActivity();
        BatterySaverResultActivity result = Robolectric.buildActivity(BatterySaverResultActivity.class, intent).setup().get();
        // The shadow records the last package passed to killBackgroundProcesses.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertTrue(SharedPrefs.getInstance().getBoolean("batterySaverIntercal", false));
        // The top block appears only after later asynchronous work, hence polling instead of a
        // single idle.
        CpuCoolerTest.waitUntil(() -> result.llBatterySaverTop.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.llBatterySaverTop.getVisibility());
        assertEquals(View.VISIBLE, result.llResultFiles.getVisibility());
    }

    /**
     * Starts a fresh result screen, taps the cooler entry and returns the class name of the
     * activity that the tap launched.
     */
    private static String coolerOpenedFromResult() {
        Activity result = Robolectric.buildActivity(BatterySaverResultActivity.class).setup().get();
        result.findViewById(R.id.ll_cooler).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(result.isFinishing());
        return shadowOf(result).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void coolerShortcutSkipsToTheCoolerResultOnceCooled() {
        assertEquals(CpuCoolerActivity.class.getName(), coolerOpenedFromResult());
        // With this flag stored, the same tap skips straight to the cooler result.
        SharedPrefs.getInstance().putBoolean("cpuCoolerIntercal", true);
        assertEquals(CpuCoolerResultActivity.class.getName(), coolerOpenedFromResult());
    }
}
