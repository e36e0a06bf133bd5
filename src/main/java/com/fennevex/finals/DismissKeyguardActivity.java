/*
 * Shows over the lock screen, asks the system to dismiss the keyguard, then finishes at once. From
 * API 26 it asks through KeyguardManager with no callback, and on earlier versions through a
 * window flag.
 */
package com.fennevex.finals;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

public class DismissKeyguardActivity extends BaseSmartActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 26) {
            ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        finish();
    }
}
