/*
 * Detects code running off the main looper; assertMainThread throws IllegalArgumentException
 * there, also on threads that have no looper at all.
 */
package com.fennevex.finals;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    public static void assertMainThread() {
        if (isOnBackgroundThread()) {
            throw new IllegalArgumentException("Not on the main thread");
        }
    }
}
