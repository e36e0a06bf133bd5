/*
 * Checks installation by asking the package manager for the package's info; a
 * NameNotFoundException means false.
 */
package com.fennevex.finals;

import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isPackageInstalled(String packageName) {
        try {
            FinalsApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
