/*
 * Runs a charging screen shown over the lock screen. onCreate sets the layout, locks orientation
 * on most API levels, styles the status bar, finds views and paints a blurred copy of the
 * wallpaper as the background. Every onResume refreshes the clock, the date, two percentage
 * readouts and the battery circle, and it also loads an ad unless the previous load was under two
 * seconds ago; closing that ad finishes the screen. A finished slide gesture also closes it, and
 * onDestroy releases the hint view and may launch DismissKeyguardActivity. The more button opens a
 * popup whose settings item leads to an exit dialog.
 */
package com.fennevex.finals;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennevex.vbn.layout_pro.CircleProgress;
import com.fennevex.vbn.layout_pro.SlideBackLayout;
import com.fennevex.vbn.layout_pro.SlideUnlockHintView;

import java.util.Calendar;
import java.util.Locale;

import io.reactivex.functions.Consumer;

public class FinalsSmartChargingActivity extends BaseSmartActivity implements View.OnClickListener, SlideBackLayout.OnSlidingFinishListener {

    private ViewGroup rootLayout;
    private TextView dateText;
    private TextView timeText;
    private FrameLayout adContainer;
    private ImageView moreButton;
    private PopupWindow morePopup;
    private ViewGroup bottomPanel;
    private ViewGroup topPanel;
    private ViewGroup centerPanel;
    private TextView batteryPercentText;
    private TextView secondPercentText;
    private CircleProgress batteryCircle;
    private SlideUnlockHintView unlockHintView;

    private ChargeInfoProvider chargeManager;
    private SlideBackLayout slideLayout;

    /**
     * Set only when an ad load is started, so the two-second throttle in onResume is measured from
     * the last load; starting at 0 makes the first resume always load.
     */
    private long lastResumeTime = 0;

    private SmartAdManager adController;
    private TextView firstStatusText;
    private TextView secondStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charging);

        setupWindow();
        applyStatusBarStyle();

        chargeManager = ChargeInfoProvider.getInstance();
        bindViews();

        applyWallpaperBackground();
    }

    private void setupWindow() {
        Intent intent = getIntent();


        // viewMode is true when the extra is absent or 0; it is only passed to the launch report.
        boolean viewMode = intent.getIntExtra("smart_charging_launch_flag", 0) == 0;
        SmartChargingReporter.reportLaunch(this, viewMode);

        // Portrait is locked below API 26 and from API 28 up, so API 26 and 27 keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lockPortrait();
        }
    }

    private void lockPortrait() {
        getWindowManager().getDefaultDisplay().getRotation();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void applyStatusBarStyle() {
        ScreenLockHelper.setup(this, 30);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root_layout);
        slideLayout = findViewById(R.id.slide_layout);
        unlockHintView = findViewById(R.id.unlock_hint);
        // The slide layout uses itself as its touch view, so a drag anywhere on it can end in
        // onSlidingFinish.
        slideLayout.setTouchView(slideLayout);
        slideLayout.setOnSlidingFinishListener(this);
        adContainer = findViewById(R.id.ad_container);


        timeText = findViewById(R.id.cell_charging_time);
        timeText.setTypeface(FontManager.getInstance(this).getDigitTypeface());
        dateText = findViewById(R.id.cell_charging_date);
        dateText.setTypeface(FontManager.getInstance(this).getTextTypeface());


        bottomPanel = findViewById(R.id.cell_charging_bottom);

        topPanel = findViewById(R.id.charing_top_panel);
        centerPanel = findViewById(R.id.center_panel);
        secondPercentText = findViewById(R.id.cell_second_percent_text);
        batteryPercentText = findViewById(R.id.cell_first_percent_text);
        batteryCircle = findViewById(R.id.batteryCircle);
        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);


        firstStatusText = findViewById(R.id.cell_first_status_text);
        secondStatusText = findViewById(R.id.cell_second_status_text);
    }

    private void applyWallpaperBackground() {

        WallpaperManager manager = WallpaperManager.getInstance(this);
        Drawable wallpaper = null;
        // A failure to read the wallpaper is logged and treated as no wallpaper.
        try {
            wallpaper = manager.getDrawable();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        try {
            if (wallpaper != null) {
                // A wallpaper that is not a BitmapDrawable makes this cast throw, which lands in
                // the Throwable catch and the same translucent black fallback, alpha 200 of 255.
                BitmapDrawable drawable = (BitmapDrawable) wallpaper;
                Bitmap bitmap = drawable.getBitmap();

                Bitmap blurred = BlurUtils.blur(this, bitmap);
                rootLayout.setBackground(new BitmapDrawable(getResources(), blurred));
            } else {
                rootLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
            }
        } catch (Throwable throwable) {
            rootLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint view and battery readouts refresh on every resume, before the throttle check,
        // so only the ad load is skipped.
        unlockHintView.reset();

        refreshBatteryInfo();

        // With the last load at t=9000 ms, a resume at t=10000 gives 1000 < 2000 and returns early
        // without updating lastResumeTime.
        if (System.currentTimeMillis() - lastResumeTime < 2000) {
            return;
        }

        AdManager.getInstance().load(700005, new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad finishes the charging screen as well.
                super.onAdClosed();
                FinalsSmartChargingActivity.this.finish();
            }

            @Override
            public void onAdLoaded(Ad advert) {
                // Only a NativeAdView result is shown; any other ad type is loaded but never
                // attached to adContainer.
                if (advert instanceof NativeAdView) {
                    ((NativeAdView) advert).bindTo(adContainer);
                }
            }
        });

        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unlockHintView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unlockHintView.release();
        // Runs on every destroy, whichever path finished the activity, before the ad views are
        // cleared.
        launchDismissKeyguardIfNeeded();
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        if (adController != null) {
            adController.destroy();
        }
    }

    @Override
    public void onSlidingFinish() {
        // The guard skips finish when the activity is already finishing, for example after the ad
        // was closed.
        if (!isFinishing()) {
            finish();
        }
    }

    private void launchDismissKeyguardIfNeeded() {
        boolean showSecurity;
        try {
            KeyguardManager keyguard = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
            showSecurity = keyguard.isKeyguardSecure();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            // If the keyguard cannot be queried, the screen is assumed secure so the dismiss
            // screen still launches.
            showSecurity = true;
        }

        if (showSecurity) {
            Intent intent = new Intent(this, DismissKeyguardActivity.class);
            // The dismiss screen is started with FLAG_ACTIVITY_NEW_TASK from onDestroy, while this
            // activity is going away.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    /**
     * The subscriptions' disposables are discarded, hence the CheckResult suppression; readouts
     * update whenever the observables emit.
     */
    @SuppressLint("CheckResult")
    private void refreshBatteryInfo() {
        timeText.setText(getTimeText());
        dateText.setText(getDateText());

        chargeManager.getBatteryInfo().subscribe(new Consumer<BatteryInfo>() {
            @Override
            public void accept(BatteryInfo battery) throws Exception {

                try {
                    double capacity = battery.getCapacity();
                    double used = capacity - battery.getRemaining();


                    int percent = 0;
                    // The shown value is the used share: capacity 3000 with remaining 1200 gives
                    // used 1800 and 60%; it stays 0 when capacity or used is not positive or used
                    // reaches capacity.
                    if (capacity > 0 && used > 0 && capacity > used) {
                        percent = (int) (used * 100 / capacity);
                    }

                    batteryPercentText.setText(percent + "%");
                    batteryPercentText.setTextColor(Color.WHITE);
                    // Any exception in this callback is swallowed, leaving the previous text in
                    // place.
                    firstStatusText.setTextColor(Color.WHITE);
                } catch (Exception ignored) {
                }
            }
        });

        chargeManager.getTemperatureInfo().subscribe(new Consumer<TemperatureInfo>() {
                    @Override
                    public void accept(TemperatureInfo temperature) throws Exception {
                        try {
                            double max = temperature.getMax();
                            double current = temperature.getCurrent();

                            int percent = 0;
                            // Shows the margin below max: max 50 and current 35 give (15 * 100 /
                            // 50) = 30%; it is 0 if either value is not positive or current
                            // reaches max.
                            if ((max > 0) && (current > 0) && (max > current)) {
                                percent = (int) ((max - current) * 100 / max);
                            }
                            secondPercentText.setText(percent + "%");
                            secondPercentText.setTextColor(Color.WHITE);

                            secondStatusText.setTextColor(Color.WHITE);
                        } catch (Exception ignored) {
                        }
                    }
                });
        // The circle takes its level from CleanManager, separately from the two observable
        // readouts above.
        int batteryLevel = CleanManager.getInstance().getBatteryLevel();
        batteryCircle.setProgress(batteryLevel);
        batteryCircle.setTextColor(Color.WHITE);
    }

    private String getDateText() {
        long now = System.currentTimeMillis();
        // The weekday and the abbreviated date are formatted separately in the device locale and
        // joined as "weekday, date".
        String date = DateUtils.formatDateTime(this, now, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        String dayOfWeek = DateUtils.formatDateTime(this, now, DateUtils.FORMAT_SHOW_WEEKDAY);

        return dayOfWeek + ", " + date;
    }

    private String getTimeText() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Uses a 24-hour, zero-padded clock, so 9:05 becomes "09:05"; Locale.ENGLISH keeps the
        // digits ASCII for the digit typeface.
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_more) {
            showMoreMenu(moreButton);

        } else if (v.getId() == R.id.cell_charging_settings) {
            showExitDialog();
            morePopup.dismiss();
        }
    }

    private void showMoreMenu(View v) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.cell_charging_popup_window, null);
        View settingsButton = contentView.findViewById(R.id.cell_charging_settings);
        settingsButton.setOnClickListener(this);
        // A new popup is built on each click, replacing the morePopup reference.
        morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        int xOffset = DensityUtil.dp2px(this, 40f);
        int yOffset = DensityUtil.dp2px(this, 4f);
        // The popup drops down from the button, shifted 40dp left and 4dp down.
        morePopup.showAsDropDown(v, -xOffset, yOffset);
    }


    private void showExitDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.title_exit_confirm)
                .setMessage(R.string.label_exit_confirm)
                .setPositiveButton(R.string.btn_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.getInstance().setExitConfirm(false);
                        FinalsSmartChargingActivity.this.finish();
                    }
                })
                .create();
        dialog.show();

        // The dialog buttons exist only after show(), so recoloring must follow it; the positive
        // text becomes green (0, 128, 0) and the negative text grey.
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.rgb(0x00, 0x80, 0));
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(Color.GRAY);
    }

}
