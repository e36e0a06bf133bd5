/*
 * Checks the home screen. Before each test, a shadowed ActivityManager reports 4000 MB total and
 * 1000 MB free. The tests then read the memory labels, follow each clickable row to the intent or
 * dialog it opens, open the drawer, and test the rating prompt shown when the home screen resumes.
 * Preferences go through the SharedPrefs singleton, and rating state goes through RatingHelper's
 * shared instance.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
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

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityManager am;

    @Before
    public void setUp() {
        am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4000 MB total and 1000 MB free give (4000 - 1000) / 4000 = 75% in use, which the home
        // screen shows as the high state.
        info.totalMem = 4000L << 20;
        info.availMem = 1000L << 20;
        shadowOf(am).setMemoryInfo(info);
        // Clears the prompt flag on the shared RatingHelper instance before every test, so no test
        // starts with a prompt already pending.
        RatingHelper.getInstance().shouldShowPrompt = false;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsMemoryInUse() {
        // When another app's process is running, the home screen stores false under
        // "SPisAppInfoList". In clicksOpenTheirScreens, where no process is set, the stored value
        // is true.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.example.game";
        shadowOf(am).setProcesses(Collections.singletonList(other));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 75% selects the high description and the high tip.
        assertEquals("75%", text(activity, R.id.tvMemorySize));
        assertEquals(activity.getString(R.string.main_state_high), text(activity, R.id.state_description));
        assertEquals(activity.getString(R.string.main_tip_high), text(activity, R.id.booster_state_tip));
        assertFalse(SharedPrefs.getInstance().getBoolean("SPisAppInfoList", true));
    }

    /**
     * Clicks, idles the main looper so the handler runs, and returns the next started intent, or
     * null if nothing started.
     */
    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void clicksOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
        // The booster and battery screens both receive the stored flag as their "isAppInfoList"
        // extra.
        Intent boost = click(activity, R.id.booster_instant);
        assertEquals(MemoryBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.getBooleanExtra("isAppInfoList", false));
        Intent battery = click(activity, R.id.llBatterySaver);
        assertEquals(BatterySaverActivity.class.getName(), battery.getComponent().getClassName());
        assertTrue(battery.getBooleanExtra("isAppInfoList", false));
        assertEquals(FinalsJunkFilesActivity.class.getName(), click(activity, 2131296415).getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, click(activity, R.id.llAppManager).getAction());
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, click(activity, R.id.llDataManager).getAction());
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, click(activity, R.id.llAntitheft).getAction());
        // Share starts a chooser; the actual share intent is its EXTRA_INTENT, and that intent's
        // text ends with this package's id.
        Intent share = click(activity, R.id.rlShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fennevex.finals"));

        // A one-element array lets the anonymous listener record the latest drawer state.
        final int[] drawerState = {DrawerLayout.STATE_IDLE};
        activity.mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // The swipe icon starts the drawer opening, so the latest state is settling rather than
        // idle.
        click(activity, R.id.ivSwipe);
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        click(activity, R.id.rlAboutUs);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        click(activity, R.id.rlPrivacyInfo);
        assertEquals(activity.getString(R.string.main_privacy_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        click(activity, R.id.rlRate);
        // Rate shows a RatingDialog directly, even with the prompt flag cleared.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingHelper.RatingDialog);
    }

    @Test
    public void leavingAResultScreenPromptsForARatingOnce() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Backing out of the junk screen is what sets up the prompt that home shows on its next
        // resume.
        Robolectric.setupActivity(FinalsJunkFilesActivity.class).onBackPressed();
        home.pause().resume();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingHelper.RatingDialog);
        // A second resume shows no new dialog, so the prompt appears once.
        home.pause().resume();
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // With "isRating" stored as true, leaving the junk screen again brings no new prompt.
        SharedPrefs.getInstance().putBoolean("isRating", true);
        Robolectric.setupActivity(FinalsJunkFilesActivity.class).onBackPressed();
        home.pause().resume();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
