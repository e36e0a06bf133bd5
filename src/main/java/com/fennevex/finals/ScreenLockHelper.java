/*
 * A static helper that changes an activity's window layout flags and status bar colour.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ScreenLockHelper {
    /** Lays the screen out under the status bar, which becomes black at the given alpha (0-255). */
    public static void setup(Activity activity, int alpha) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // For example, alpha 128 gives a half-transparent black bar and 0 a fully clear one.
        StatusBarUtils.setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
    }
}
