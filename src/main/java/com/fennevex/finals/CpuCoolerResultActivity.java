/*
 * Shows the CPU cooler result: a Lottie animation plays while the result panels are hidden, and
 * 1000 ms after it ends the top summary and the file shortcuts fade in. initView also requests a
 * popup ad, shown when the animation ends if it has arrived by then, and a banner ad placed in
 * advertContainer as soon as it loads. onResume refreshes the video, picture and audio size labels
 * from SharedPrefs. onDestroy cancels both ad requests and clears pending handler work so the
 * delayed reveal cannot run afterwards.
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

public class CpuCoolerResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, CpuCoolerResultView {

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tilte_bar)
    TitleBarView tilteBar;
    @BindView(R.id.ll_result_files)
    LinearLayout llResultFiles;
    @BindView(R.id.ll_cpu_cooler_top)
    LinearLayout llCpuCoolerTop;
    @BindView(R.id.iv_cooler)
    ImageView ivCooler;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_video_size)
    TextView tvVideoSize;
    @BindView(R.id.tv_audio_size)
    TextView tvAudioSize;
    @BindView(R.id.tv_picture_size)
    TextView tvPictureSize;
    @BindView(R.id.advertContainer)
    LinearLayout advertContainer;
    @BindView(R.id.ll_smartClean)
    RelativeLayout llSmartClean;

    /**
     * Carries the delayed reveal posted in onAnimationEnd; its queue is cleared in onDestroy.
     */
    Handler handler = new Handler();
    private AdRequest resultAdHandle;
    private AdRequest containerAdHandle;
    /**
     * Filled by the popup ad callback; if that ad has not loaded by the time the animation ends,
     * it stays null and no popup is shown.
     */
    private PopupAd adHolder;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected CpuCoolerResultPresenter buildPresenter() {
        return new CpuCoolerResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler_result;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cpu_cooler), R.drawable.ic_cpu_cooler);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
        // This listener keeps only a PopupAd; any other Ad type delivered here is ignored.
        resultAdHandle = AdManager.getInstance().load(600008, new AdListener() {
            @Override
            public void onAdLoaded(Ad advert) {
                if (advert instanceof PopupAd) {
                    adHolder = (PopupAd) advert;
                }
            }
        });

        containerAdHandle = AdManager.getInstance().load(600007, new AdListener() {
            @Override
            public void onAdLoaded(Ad advert) {
                // Only a BannerAd is placed into the container; other ad types are ignored.
                if (advert instanceof BannerAd) {
                    ((BannerAd) advert).showIn(advertContainer);
                }
            }
        });

        lottieAnimationView.setAnimation("cl/data.json");
        lottieAnimationView.setImageAssetsFolder("cl/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((CpuCoolerResultPresenter) presenter).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so values written while the video, audio or
        // picture screens were open show up on return.
        tvVideoSize.setText(SharedPrefs.getInstance().getString("videoSize"));
        tvPictureSize.setText(SharedPrefs.getInstance().getString("imageFolders"));
        tvAudioSize.setText(SharedPrefs.getInstance().getString("audioSize"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resultAdHandle != null) {
            resultAdHandle.cancel();
        }

        if(containerAdHandle!=null){
            containerAdHandle.cancel();
        }

        // A null token removes every pending callback and message, including the 1000 ms reveal
        // posted in onAnimationEnd.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The back image stays disabled until the delayed reveal in onAnimationEnd enables it
        // again.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null field means the bindings were already cleared, so no view is touched.
        if (llCpuCoolerTop != null) {
            if (adHolder != null) {
                // isShown keeps the same popup from being shown a second time if the end callback
                // fires again.
                if (!adHolder.isShown()) {
                    adHolder.show();
                }
            }

            if (isFinishing()) {
                return;
            }

            // The reveal waits 1000 ms after the animation ends; because the activity may finish
            // or be unbound in that time, the runnable checks both again before touching views.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if(tilteBar==null){
                        return;
                    }
                    tilteBar.setmBackImageClickable(true);
                    llCpuCoolerTop.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(CpuCoolerResultActivity.this, R.anim.show_button_anim));
                    llResultFiles.setVisibility(View.VISIBLE);
                    llResultFiles.startAnimation(AnimationUtils.loadAnimation(CpuCoolerResultActivity.this, R.anim.show_background_anim));

                }
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the animation is stopped and finish is called before
        // onExit; onClick below makes these two calls in the opposite order.
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        onExit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.booster_instant:
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.cancelAnimation();
                }
                onExit();
                finish();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.tv_video, R.id.tv_audio, R.id.tv_picture, R.id.tv_smartClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                openVideos();
                break;
            case R.id.tv_audio:
                openAudios();
                break;
            case R.id.tv_picture:
                openPictures();
                break;
            case R.id.tv_smartClean:
                // The panel is set GONE only in the fade's end callback, so it stays visible for
                // the whole fade-out instead of disappearing at once.
                Animation fadeOut = AnimationUtils.loadAnimation(this,R.anim.hide_button_anim);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(fadeOut);
                break;
        }
    }

    private void openVideos() {
        openActivity(new Intent(this,FinalsVideo.class));
    }

    private void openAudios() {
        openActivity(new Intent(this,FinalsBooAudio.class));
    }

    private void openPictures() {
        openActivity(new Intent(this,FinalsPicture.class));
    }
}
