/*
 * Screen that shows how much device memory is in use and sends taps on to the features. initView
 * stores in SharedPrefs, under SPisAppInfoList, whether only this app's processes are visible,
 * then fills in the usage percent and the matching state texts. onViewClicked reads that flag back
 * and passes it to the memory and battery screens as isAppInfoList.
 */
package com.fennevex.finals;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevex.vbn.layout_pro.ScanMView;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * At or above this percent the high texts show; for example, 69 stays fine and 70 counts as
     * high.
     */
    private static final int HIGH_MEMORY_PERCENT = 70;

    FrameLayout mNavigationView;
    DrawerLayout mDrawerLayout;
    TextView mMemorySize;
    ImageView ivSwipe;
    RelativeLayout rlAboutUs;
    ImageView ivSmartClean;
    TextView ivRed;
    TextView stateDescription;
    TextView boosterStateTip;
    FrameLayout scanResultLayout;
    View mWholeLayout;
    ScanMView boosterScan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; this screen does its own work.
        return null;
    }

    @Override
    protected void initView() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        SharedPrefs.getInstance().putBoolean("SPisAppInfoList", onlyOwnProcessVisible(am));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Used share = (total - available) * 100 / total, computed in long arithmetic before the
        // int cast; for example, 4,000 MB total with 1,000 MB free gives 75. A zero total gives 0
        // instead of dividing by zero.
        int percent = info.totalMem > 0 ? (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) : 0;
        mMemorySize.setText(percent + "%");
        boolean high = percent >= HIGH_MEMORY_PERCENT;
        stateDescription.setText(high ? R.string.main_state_high : R.string.main_state_fine);
        boosterStateTip.setText(high ? R.string.main_tip_high : R.string.main_tip_fine);
    }

    /**
     * Returns true unless some listed process name does not start with this package name. A null
     * or empty list also returns true, and a single other process is enough to return false.
     */
    private boolean onlyOwnProcessVisible(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (!process.processName.startsWith(getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the rating dialog on every resume while RatingHelper's shouldShowPrompt flag stays
        // set.
        if (RatingHelper.getInstance().shouldShowPrompt) {
            RatingHelper.getInstance().showRatingDialog(this);
        }
    }

    public void onViewClicked(View view) {
        // Reads the flag stored by initView; it is false if it was never written.
        boolean appInfoList = SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false);
        switch (view.getId()) {
            case R.id.ivSwipe:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.booster_instant:
                openActivity(new Intent(this, MemoryBoostActivity.class).putExtra("isAppInfoList", appInfoList));
                break;
            case R.id.llBatterySaver:
                openActivity(new Intent(this, BatterySaverActivity.class).putExtra("isAppInfoList", appInfoList));
                break;
            case R.id.llJunkFiles:
                openActivity(new Intent(this, FinalsJunkFilesActivity.class));
                break;
            case R.id.llAppManager:
                // These three rows open system Settings pages rather than screens of this app.
                openActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                break;
            case R.id.llDataManager:
                openActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                break;
            case R.id.llAntitheft:
                openActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                break;
            case R.id.rlAboutUs:
                // The version comes from versionName(), which is empty if the package lookup
                // fails.
                showMessage(getString(R.string.app_name), getString(R.string.main_version, versionName()));
                break;
            case R.id.rlPrivacyInfo:
                showMessage(getString(R.string.main_privacy), getString(R.string.main_privacy_text));
                break;
            case R.id.rlShare:
                // Shares plain text built from the package name through a chooser titled
                // main_share.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                openActivity(Intent.createChooser(share, getString(R.string.main_share)));
                break;
            case R.id.rlRate:
                // Unlike onResume, this row ignores shouldShowPrompt and always shows the dialog.
                RatingHelper.getInstance().showRatingDialog(this);
                break;
        }
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void showMessage(String title, String message) {
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
