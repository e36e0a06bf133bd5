/*
 * Drives the singleton RatingHelper's dialog on a bare Activity for three outcomes: no network,
 * fewer than five stars, and five stars. rate() opens the dialog, picks a star, submits and runs
 * the main looper; each test then reads the toast, the started intent, the dialog state and the
 * isRating flag in SharedPrefs.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog rate(int stars) {
        RatingHelper.getInstance().showRatingDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.rating_bar)).getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        // Runs work that the submit posted to the main thread before the test reads its results.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void offlineShowsToastAndSavesNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog dialog = rate(5);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // isRating stays at its default of false when the submit was refused for lack of network.
        assertFalse(SharedPrefs.getInstance().getBoolean("isRating", false));
    }

    @Test
    public void underFiveStarsSendsMail() {
        Dialog dialog = rate(3);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefs.getInstance().getBoolean("isRating", false));
    }

    @Test
    public void fiveStarsOpensTheStore() {
        // Installs the store package, whose name the started intent must carry.
        CpuCoolerTest.install("com.android.vending", null);
        rate(5);
        // The store intent is started from the application context, so it is read from the
        // application's shadow, while the activity itself starts nothing.
        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());
        assertTrue(market.getData().toString().endsWith("details?id=com.fennevex.finals"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SharedPrefs.getInstance().getBoolean("isRating", false));
    }
}
