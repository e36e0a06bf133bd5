/*
 * Returns the running app's own version name. Because the app looks itself up, the checked
 * exception is rethrown as an unchecked IllegalStateException.
 */
package com.fennevex.finals;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionSignature {
    public static String obtain(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
