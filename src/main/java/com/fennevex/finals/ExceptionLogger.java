/*
 * Writes a throwable and its stack trace to the error log under the tag "Finals".
 */
package com.fennevex.finals;

import android.util.Log;

public class ExceptionLogger {
    public static void log(Throwable e) {
        Log.e("Finals", "exception", e);
    }
}
