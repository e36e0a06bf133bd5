/*
 * One shared instance reads and writes strings and booleans in the application's private
 * preferences file named "finals". Each call looks that file up again through FinalsApplication's
 * instance, so the application must exist before any call.
 */
package com.fennevex.finals;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return FinalsApplication.getInstance().getSharedPreferences("finals", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
