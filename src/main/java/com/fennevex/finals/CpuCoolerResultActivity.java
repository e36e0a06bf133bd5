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

/**
 * Result screen shown after cooling. It plays a closing animation, then reveals the summary and
 * the shortcuts to the video, audio and picture lists, and loads a full-screen ad and a banner ad
 * alongside.
 */
public class CpuCoolerResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, CpuCoolerResultView {

    @BindView(2131296502)
    LottieAnimationView lottieAnimationView;
    @BindView(2131296702)
    TitleBarView tilteBar;
    @BindView(2131296496)
    LinearLayout llResultFiles;
    @BindView(2131296485)
    LinearLayout llCpuCoolerTop;
    @BindView(2131296451)
    ImageView ivCooler;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(2131296763)
    TextView tvVideoSize;
    @BindView(2131296725)
    TextView tvAudioSize;
    @BindView(2131296747)
    TextView tvPictureSize;
    @BindView(2131296289)
    LinearLayout advertContainer;
    @BindView(2131296500)
    RelativeLayout llSmartClean;

    Handler handler = new Handler();
    private AdRequest resultAdHandle;
    private AdRequest containerAdHandle;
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
        return 2131492901;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(2131624033), 2131230817);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
        // The full-screen ad is only stored here and is shown when the animation ends, not when it
        // loads. Other ad types are ignored.
        resultAdHandle = AdManager.getInstance().load(600008, new AdListener() {
            @Override
            public void onAdLoaded(Ad content) {
                if (content instanceof PopupAd) {
                    adHolder = (PopupAd) content;
                }
            }
        });

        // The banner goes into the container as soon as it loads, whatever the state of the
        // animation.
        containerAdHandle = AdManager.getInstance().load(600007, new AdListener() {
            @Override
            public void onAdLoaded(Ad content) {
                if (content instanceof BannerAd) {
                    BannerAd containerAdHolder = (BannerAd) content;
                    containerAdHolder.showIn(advertContainer);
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
        // Read on every resume so the sizes refresh after returning from the screens opened below.
        tvVideoSize.setText(SharedPrefs.getInstance().getString("videoSize"));
        tvPictureSize.setText(SharedPrefs.getInstance().getString("imageFolders"));
        tvAudioSize.setText(SharedPrefs.getInstance().getString("audioSize"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each handle is released only if its load was started.
        if (resultAdHandle != null) {
            resultAdHandle.cancel();
        }

        if(containerAdHandle!=null){
            containerAdHandle.cancel();
        }

        // Drops the reveal posted in onAnimationEnd so it cannot run after the screen is
        // destroyed.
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
        // Back in the title bar stays disabled while the animation runs. Only the delayed reveal
        // turns it back on.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Null once the views are unbound, so a late animation callback does nothing.
        if (llCpuCoolerTop != null) {
            if (adHolder != null) {
                // Keeps the same full-screen ad from being shown twice.
                if (!adHolder.isShown()) {
                    adHolder.show();
                }
            }

            // No reveal is scheduled once the screen is closing.
            if (isFinishing()) {
                return;
            }

            // The content appears 1000 ms after the animation ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the screen may start finishing during the one-second
                    // delay.
                    if (isFinishing()) {
                        return;
                    }
                    // Unbind clears this view, and it may run before the delayed reveal does.
                    if(tilteBar==null){
                        return;
                    }
                    tilteBar.setmBackImageClickable(true);
                    llCpuCoolerTop.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                    llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(CpuCoolerResultActivity.this, 2130771998));
                    llResultFiles.setVisibility(View.VISIBLE);
                    llResultFiles.startAnimation(AnimationUtils.loadAnimation(CpuCoolerResultActivity.this, 2130772000));

                }
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {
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
            case 2131296301:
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

    /**
     * Handles the three shortcuts and the button that dismisses the smart-clean panel, dispatching
     * on the clicked view's id.
     */
    @OnClick({2131296762, 2131296724, 2131296746, 2131296757})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296762:
                openVideos();
                break;
            case 2131296724:
                openAudios();
                break;
            case 2131296746:
                openPictures();
                break;
            case 2131296757:
                // The panel is hidden only when its exit animation ends, so it stays visible while
                // animating out.
                Animation scaleUp = AnimationUtils.loadAnimation(this,2130771999);
                scaleUp.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(scaleUp);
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
