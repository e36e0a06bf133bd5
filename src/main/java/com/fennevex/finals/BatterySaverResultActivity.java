/*
 * Shows the result screen after battery saving: a Lottie animation plays first, then the summary
 * and file-category sections are revealed. initView sets up the title bar, starts two ad loads (a
 * popup ad kept for later and a banner shown in advertContainer as soon as it loads), starts the
 * presenter and plays the animation with this activity as its listener. When the animation ends,
 * the popup ad is shown if it has loaded, and a one-second delayed post hides the animation and
 * animates both sections in. The back arrow is disabled from animation start until that reveal,
 * and onDestroy cancels both ad requests and drops pending posts.
 */
package com.fennevex.finals;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class BatterySaverResultActivity extends BaseActivity implements Animator.AnimatorListener, ActivityView {

    @BindView(R2.id.tilte_bar)
    TitleBarView tilteBar;
    @BindView(R2.id.ll_result_files)
    LinearLayout llResultFiles;
    @BindView(R2.id.ll_battery_saver_top)
    LinearLayout llBatterySaverTop;
    @BindView(R2.id.iv_cooler)
    ImageView ivCooler;
    @BindView(R2.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R2.id.tv_video_size)
    TextView tvVideoSize;
    @BindView(R2.id.tv_audio_size)
    TextView tvAudioSize;
    @BindView(R2.id.tv_picture_size)
    TextView tvPictureSize;
    @BindView(R2.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R2.id.advertContainer)
    LinearLayout advertContainer;
    @BindView(R2.id.ll_smartClean)
    RelativeLayout llSmartClean;


    /**
     * Pending popup-ad request, kept only so onDestroy can cancel it.
     */
    private AdRequest resultAdRequest;
    /**
     * Null until the popup ad loads, so onAnimationEnd shows it only if it arrived before the
     * animation finished.
     */
    private PopupAd resultAd;
    private AdRequest advertRequest;
    /**
     * Created with the activity, so its posts run on the activity's thread; it carries the delayed
     * reveal and is emptied in onDestroy.
     */
    Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete presenter type; initView and openCpuCooler cast presenter back to
     * BatteryResultPresenter to call start and setJumpType.
     */
    protected BatteryResultPresenter newPresenter() {
        return new BatteryResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.result_battery_saver_activity;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.res_str_todays_junk), R.drawable.clear_result);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExit();
                finish();
            }
        });
        tilteBar.refreshView();
        // Only a PopupAd result is kept; any other ad type delivered here is ignored.
        resultAdRequest = AdManager.getInstance().load(600006, new AdListener() {
            @Override
            public void onAdLoaded(Ad advert) {
                if (advert instanceof PopupAd) {
                    resultAd = (PopupAd) advert;
                }
            }
        });


        // Unlike the popup ad, the banner is shown immediately inside advertContainer when it
        // loads, whether or not the animation has finished.
        advertRequest = AdManager.getInstance().load(600005, new AdListener() {
            @Override
            public void onAdLoaded(Ad advert) {
                if (advert instanceof BannerAd) {
                    ((BannerAd) advert).showIn(advertContainer);
                }
            }
        });
        ((BatteryResultPresenter) presenter).start();
        // The animation JSON and its images come from the bt asset folder; this activity is added
        // as listener before playing so its start and end callbacks drive the back arrow and the
        // reveal.
        lottieAnimationView.setAnimation("bt/data.json");
        lottieAnimationView.setImageAssetsFolder("bt/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onExit runs after the default back handling here, but before finish on the title-bar
        // back arrow.
        onExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so sizes stored while another screen was on top
        // show when the user comes back; the picture size is read under the key imageFolders.
        tvVideoSize.setText(SharedPrefs.getInstance().getString("videoSize"));
        tvPictureSize.setText(SharedPrefs.getInstance().getString("imageFolders"));
        tvAudioSize.setText(SharedPrefs.getInstance().getString("audioSize"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resultAdRequest != null){
            resultAdRequest.cancel();
        }
        if (advertRequest != null){
            advertRequest.cancel();
        }
        // Drops the pending one-second reveal so it cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * The annotation uses R2.id while the checks below compare R.id. Both must name the same five
     * views.
     */
    @OnClick({R2.id.tv_video, R2.id.tv_audio, R2.id.tv_picture, R2.id.ll_cooler,R2.id.tv_smartClean})
    public void onViewClicked(View view) {
        // Ids are compared against R.id here although the annotation lists R2.id, so a view wired
        // by the annotation but missing from this chain does nothing.
        int id = view.getId();
        if (id == R.id.tv_video) {//视频
            openVideos();
        } else if (id == R.id.tv_audio) {//音频
            openAudios();
        } else if (id == R.id.tv_picture) {//图片
            openPictures();
        } else if (id == R.id.ll_cooler) {//降温
            openCpuCooler();
        } else if (id == R.id.tv_smartClean) {
            // The smart-clean card is set GONE only in onAnimationEnd, so the exit animation plays
            // in full before the view leaves the layout.
            Animation exitAnimation = AnimationUtils.loadAnimation(this, R.anim.layer_exit);
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    llSmartClean.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llSmartClean.startAnimation(exitAnimation);
        }
    }

    /**
     * 降温
     */
    private void openCpuCooler() {
        // When cpuCoolerIntercal is false, the full cooler screen opens with jump type 3 and the
        // stored SPisAppInfoList flag; when true, the cooler result screen opens directly. Both
        // branches finish this screen.
        if (!SharedPrefs.getInstance().getBoolean("cpuCoolerIntercal", false)) {
            ((BatteryResultPresenter) presenter).setJumpType(3);
            Intent intent = new Intent(this, CpuCoolerActivity.class);
            intent.putExtra("isAppInfoList", SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
            openActivity(intent);
            finish();
        } else {
            openActivity(new Intent(this, CpuCoolerResultActivity.class));
            finish();
        }
    }

    /**
     * 视频
     */
    private void openVideos() {
        // Media screens open without finishing this one, so back returns here, unlike the cooler
        // path.
        openActivity(new Intent(this, FinalsVideo.class));
    }

    /**
     * 音频
     */
    private void openAudios() {
        openActivity(new Intent(this, FinalsBooAudio.class));
    }

    /**
     * 照片
     */
    private void openPictures() {
        openActivity(new Intent(this, FinalsPicture.class));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Back arrow stays disabled while the animation runs; it is re-enabled only inside the
        // delayed reveal.
        tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Bound views are nulled when bindings are released; a null here skips both the ad and the
        // reveal.
        if (llBatterySaverTop != null) {
            // The isShown check keeps the popup from being shown a second time if the animation
            // ends again.
            if (resultAd != null && !resultAd.isShown()) {
                resultAd.show();
            }
            // No reveal is scheduled once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because the activity may start finishing during the one-second
                    // delay.
                    if (isFinishing()) {
                        return;
                    }
                    // Guards against bindings released during the delay, which would null this
                    // view.
                    if (lottieAnimationView == null) {
                        return;
                    }
                    lottieAnimationView.setVisibility(View.GONE);
                    tilteBar.setmBackImageClickable(true);
                    llBatterySaverTop.setVisibility(View.VISIBLE);
                    llResultFiles.setVisibility(View.VISIBLE);
                    llBatterySaverTop.startAnimation(AnimationUtils.loadAnimation(BatterySaverResultActivity.this, R.anim.layer_result_in));
                    llResultFiles.startAnimation(AnimationUtils.loadAnimation(BatterySaverResultActivity.this, R.anim.layer_enter));
                }
            }, 1000);

        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public Activity getActivity() {
        // Exposes this activity through the ActivityView interface.
        return BatterySaverResultActivity.this;
    }
}
