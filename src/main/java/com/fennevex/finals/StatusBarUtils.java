/*
 * Sets an activity's status bar colour; below Lollipop the call does nothing.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
