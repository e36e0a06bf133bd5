/*
 * Exposes the device's API level, read once when the class loads.
 */
package com.fennevex.finals;

import android.os.Build;

public final class DeviceUtils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
