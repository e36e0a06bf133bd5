/*
 * One shared instance that reads and writes a single SharedPrefs boolean under the exitConfirm
 * key, which is true until it is set otherwise.
 */
package com.fennevex.finals;

public class SettingsManager {
    private static final String KEY_EXIT_CONFIRM = "exitConfirm";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Whether the charging screen opens when power is connected; on until turned off. */
    public boolean isExitConfirm() {
        return SharedPrefs.getInstance().getBoolean(KEY_EXIT_CONFIRM, true);
    }

    public void setExitConfirm(boolean on) {
        SharedPrefs.getInstance().putBoolean(KEY_EXIT_CONFIRM, on);
    }
}
