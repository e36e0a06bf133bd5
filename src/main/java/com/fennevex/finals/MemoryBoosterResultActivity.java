/*
 * Result screen after a memory boost. It plays a Lottie animation from assets, asks the presenter
 * to load data, and starts two ad requests: one stores a popup ad, the other places a banner in
 * the container. While the animation plays, the back image is disabled and the result panels are
 * hidden. When the animation ends, a loaded popup is shown, and one second later the panels are
 * revealed. onResume fills the media sizes from shared preferences, and onDestroy cancels both
 * requests and any pending reveal.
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

public class MemoryBoosterResultActivity extends BaseActivity
    implements Animator.AnimatorListener, View.OnClickListener, MemoryBoosterResultView {


  @BindView(R.id.tilte_bar)
  TitleBarView tilteBar;
  @BindView(R.id.tvReleased)
  TextView tvReleased;
  @BindView(R.id.llReleased)
  LinearLayout llReleased;
  @BindView(R.id.tvVideoSize)
  TextView tvVideoSize;
  @BindView(R.id.tvPictureSize)
  TextView tvPictureSize;
  @BindView(R.id.tvAudioSize)
  TextView tvAudioSize;
  @BindView(R.id.llResultFiles)
  LinearLayout llResultFiles;
  @BindView(R.id.lottieAnimationView)
  LottieAnimationView lottieAnimationView;
  @BindView(R.id.ivBoosterTop)
  ImageView ivBoosterTop;

  @BindView(R.id.llMemoryBoosterTop)
  LinearLayout llMemoryBoosterTop;

  @BindView(R.id.advertContainer)
  LinearLayout advertContainer;

  @BindView(R.id.llSmartClean)
  RelativeLayout llSmartClean;

  @BindView(R.id.mScrollView)
  NestedScrollView mScrollView;


  /**
   * The request handles are kept so onDestroy can release them. resultAd stays null until its
   * request delivers a PopupAd.
   */
  private AdRequest resultAdRequest;

  private PopupAd resultAd;

  private AdRequest advertRequest;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_memory_booster_result_layout;
  }

  @Override
  protected BasePresenter createPresenter() {
    return newPresenter();
  }

  protected MemoryBoosterResultPresenter newPresenter() {
    return new MemoryBoosterResultPresenter(this);
  }

  @Override
  protected void initView() {
    tilteBar.setmTitleDrawer(getResources().getString(R.string.memory_booster), R.drawable.ic_back_main_selector);
    tilteBar.setmBackImageOnClickListener(this);
    tilteBar.refreshView();
    // The animation JSON and its images are read from the app's assets under mm/.
    lottieAnimationView.setAnimation("mm/data.json");
    lottieAnimationView.setImageAssetsFolder("mm/images/");
    lottieAnimationView.addAnimatorListener(this);
    lottieAnimationView.playAnimation();

    ((MemoryBoosterResultPresenter) presenter).loadData();

    // The PopupAd is only stored here. It is shown when the animation ends, and only if it has
    // loaded by then.
    resultAdRequest = AdManager.getInstance().load(600010, new AdListener() {
      @Override
      public void onAdLoaded(Ad advert) {
        if (advert instanceof PopupAd) {
          resultAd = (PopupAd) advert;
        }
      }
    });

    // The banner is placed into advertContainer as soon as it loads, whether or not the animation
    // has finished.
    advertRequest = AdManager.getInstance().load(600009, new AdListener() {
      @Override
      public void onAdLoaded(Ad advert) {
        if (advert instanceof BannerAd) {
          ((BannerAd) advert).showIn(advertContainer);
        }
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    tvVideoSize.setText(SharedPrefs.getInstance().getString("videoSize"));
    tvPictureSize.setText(SharedPrefs.getInstance().getString("imageFolders"));
    tvAudioSize.setText(SharedPrefs.getInstance().getString("audioSize"));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (resultAdRequest != null)
      resultAdRequest.cancel();
    if (advertRequest != null)
      advertRequest.cancel();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    tilteBar.setmBackImageClickable(false);
    llMemoryBoosterTop.setVisibility(View.GONE);
    llResultFiles.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (llMemoryBoosterTop == null) return;

    if (resultAd != null && !resultAd.isShown()) {
      resultAd.show();
    }

    if (isFinishing()) {
      return;
    }

    // The reveal waits 1000 ms. The runnable checks finishing and the title bar again because
    // either can change during the delay.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isFinishing()) {
          return;
        }

        if (tilteBar == null) {
          return;
        }

        tilteBar.setmBackImageClickable(true);
        lottieAnimationView.setVisibility(View.GONE);
        llMemoryBoosterTop.setVisibility(View.VISIBLE);
        llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(MemoryBoosterResultActivity.this, R.anim.show_button_anim));
        llResultFiles.setVisibility(View.VISIBLE);
        llResultFiles.startAnimation(AnimationUtils.loadAnimation(MemoryBoosterResultActivity.this, R.anim.show_background_anim));
      }
    }, 1000);
  }

  @Override
  public void onAnimationCancel(Animator animator) {

  }

  @Override
  public void onAnimationRepeat(Animator animator) {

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
      case R.id.booster_instant:
        onExit();
        finish();
        break;
    }
  }

  /**
   * Created in a field initializer, so it uses the looper of the thread building the activity, the
   * main thread. Posted runnables therefore run where the views live.
   */
  Handler handler = new Handler();

  @Override
  public void showReleased(double releasedSize) {
    // treat values within rounding noise of zero as nothing released
    if (releasedSize < 0.000001 && releasedSize > -0.000001) {
      llReleased.setVisibility(View.GONE);
    } else {
      llReleased.setVisibility(View.VISIBLE);
      tvReleased.setText(releasedSize + "MB");
    }
  }

  @Override
  public void showReleasedText(String released) {
    llReleased.setVisibility(View.VISIBLE);
    tvReleased.setText(released);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @OnClick({R.id.llPictures, R.id.llVideos, R.id.llAudios, R.id.llCpuCooler, R.id.llSmartClean})
  public void onViewClicked(View view) {
    Animation animation;
    switch (view.getId()) {
      case R.id.llPictures:
        openPictures();
        break;
      case R.id.llVideos:
        openVideos();
        break;
      case R.id.llAudios:
        openAudios();
        break;
      case R.id.llCpuCooler:
        openCpuCooler();
        break;
      case R.id.llSmartClean:
        animation = AnimationUtils.loadAnimation(this, R.anim.hide_button_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        llSmartClean.startAnimation(animation);
        break;
    }
  }

  private void openCpuCooler() {


    // Opens BatterySaverActivity while the batterySaverIntercal preference is false, which is also
    // its default; otherwise it opens BatterySaverResultActivity. Both branches finish this
    // screen.
    if (!SharedPrefs.getInstance().getBoolean("batterySaverIntercal", false)) {
      ((MemoryBoosterResultPresenter) presenter).setStep(4);
      Intent intent = new Intent(this, BatterySaverActivity.class);
      // The mode flag comes from the SPisAppInfoList preference and is false when that preference
      // is unset.
      intent.putExtra("isAppInfoList", SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
      openActivity(intent);
      finish();
    } else {
      openActivity(new Intent(this, BatterySaverResultActivity.class));
      finish();
    }

  }

  private void openVideos() {
    // Opened without finishing, so back returns to this result screen, as with audios and
    // pictures.
    Intent intent = new Intent(this, FinalsVideo.class);
    openActivity(intent);
  }

  private void openAudios() {
    Intent intent = new Intent(this, FinalsBooAudio.class);
    openActivity(intent);
  }

  private void openPictures() {
    Intent intent = new Intent(this, FinalsPicture.class);
    openActivity(intent);
  }

}
