/*
 * Shows a short toast of a string resource using the application context.
 */
package com.fennevex.finals;

import android.widget.Toast;

public class ToastUtils {
    public static void show(int resId) {
        Toast.makeText(FinalsApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
