/*
 * Checks the charging screen that a power-connected broadcast starts: its clock, date and battery
 * figures, the settings menu after which power events start nothing, the slide gesture that closes
 * it, and the keyguard dismissal on close. setUp posts a sticky battery broadcast, connectPower
 * sends the power event and builds the started activity through Robolectric, and each test
 * inspects that screen.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SmartChargingTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sent sticky so the battery state is still available after the screen starts; temperature
        // is in tenths of a degree, so 350 is 35.0 °C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 30);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 350);
        app.sendStickyBroadcast(battery);
    }

    /** Connects power and returns the started screen's controller, or null when nothing started. */
    private ActivityController<FinalsSmartChargingActivity> connectPower() {
        // Idling the main looper delivers the broadcast before the started activities are read.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(FinalsSmartChargingActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from the application rather than an activity, where
        // FLAG_ACTIVITY_NEW_TASK is required.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, started.getIntExtra("smart_charging_launch_flag", 0));
        // setup() creates, starts, resumes and shows the activity, so its views are laid out when
        // the tests use them.
        return Robolectric.buildActivity(FinalsSmartChargingActivity.class, started).setup();
    }

    private String text(FinalsSmartChargingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String clock(Calendar c) {
        // Locale.ENGLISH keeps the digits ASCII, and %02d pads 9:05 to 09:05.
        return String.format(Locale.ENGLISH, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void powerConnectedShowsChargingFigures() {
        // The clock is read before and after the screen is built, so a minute change in between
        // still passes.
        String before = clock(Calendar.getInstance());
        FinalsSmartChargingActivity activity = connectPower().get();
        Calendar now = Calendar.getInstance();
        String time = text(activity, R.id.cell_charging_time);
        assertTrue(time, time.equals(before) || time.equals(clock(now)));
        long millis = now.getTimeInMillis();
        // The date line is the weekday, a comma and the abbreviated month date, both formatted
        // from the current time.
        assertEquals(DateUtils.formatDateTime(activity, millis, DateUtils.FORMAT_SHOW_WEEKDAY) + ", "
                        + DateUtils.formatDateTime(activity, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH),
                text(activity, R.id.cell_charging_date));
        // Scale 100, level 30: 70% used; 35.0 °C of a 50 °C maximum: 30% margin.
        assertEquals("70%", text(activity, R.id.cell_first_percent_text));
        assertEquals("30%", text(activity, R.id.cell_second_percent_text));
        // The battery circle describes the charge level, 30 of a scale of 100.
        assertEquals("30%", activity.findViewById(R.id.batteryCircle).getContentDescription());
    }

    @Test
    public void settingsYesTurnsTheScreenOff() {
        FinalsSmartChargingActivity activity = connectPower().get();
        activity.findViewById(R.id.btn_more).performClick();
        // The popup window holds the settings entry, which opens an AlertDialog.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cell_charging_settings).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(connectPower());
    }

    private void drag(View view, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down at x 0, one move to toX and up there, all at y 100 and 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void slidePastAThirdFinishes() {
        FinalsSmartChargingActivity activity = connectPower().get();
        View slide = activity.findViewById(R.id.slide_layout);
        // A laid-out width is needed, or both drags would go to x 0.
        assertTrue(slide.getWidth() > 0);
        drag(slide, slide.getWidth() / 4f);
        assertFalse(activity.isFinishing());
        // A quarter of the width leaves the screen open and half closes it, so the threshold lies
        // between; the test name puts it at a third.
        drag(slide, slide.getWidth() / 2f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingOverASecureLockDismissesIt() {
        // Without a secure lock, closing the screen starts nothing.
        connectPower().pause().stop().destroy();
        assertNull(shadowOf(app).getNextStartedActivity());

        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is set both secure and locked before the second screen is closed.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setKeyguardLocked(true);
        connectPower().pause().stop().destroy();
        Intent dismiss = shadowOf(app).getNextStartedActivity();
        assertEquals(DismissKeyguardActivity.class.getName(), dismiss.getComponent().getClassName());
        // The dismissal activity finishes as soon as its setup completes.
        assertTrue(Robolectric.buildActivity(DismissKeyguardActivity.class, dismiss).setup().get().isFinishing());
    }
}
