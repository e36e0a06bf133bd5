/*
 * ButterKnife binding for the memory booster result screen. The constructor looks up each required
 * view by id, casts it into the target's field, and attaches one shared debouncing click listener
 * that forwards to target.onViewClicked. unbind clears those fields and listeners and may run only
 * once. Every id here must exist in the layout with the stated type, since the required lookups
 * throw otherwise.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class MemoryBoosterResultActivity_ViewBinding implements Unbinder {
  private MemoryBoosterResultActivity target;

  /**
   * These views are kept only so that unbind can detach their click listener; the pictures,
   * videos, audio and CPU cooler rows have no field on the target.
   */
  private View picturesView;

  private View videosView;

  private View audiosView;

  private View cpuCoolerView;

  /**
   * Also assigned to target.llSmartClean, so this view is both a bound field and a click source.
   */
  private View smartCleanView;

  @UiThread
  public MemoryBoosterResultActivity_ViewBinding(final MemoryBoosterResultActivity target, View source) {
    this.target = target;

    // One listener serves all five clickable views, and the activity tells them apart by view id.
    // Its base class ignores further clicks until the main thread runs a re-enable step, so a
    // double tap fires once.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The description strings only name the field or method in the exception raised when an id is
    // missing or has the wrong type.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, R.id.tvReleased, "field 'tvReleased'", TextView.class);
    target.llReleased = Utils.findRequiredViewAsType(source, R.id.llReleased, "field 'llReleased'", LinearLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tvVideoSize, "field 'tvVideoSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.tvPictureSize, "field 'tvPictureSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tvAudioSize, "field 'tvAudioSize'", TextView.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.llResultFiles, "field 'llResultFiles'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivBoosterTop = Utils.findRequiredViewAsType(source, R.id.ivBoosterTop, "field 'ivBoosterTop'", ImageView.class);
    target.llMemoryBoosterTop = Utils.findRequiredViewAsType(source, R.id.llMemoryBoosterTop, "field 'llMemoryBoosterTop'", LinearLayout.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.advertContainer, "field 'advertContainer'", LinearLayout.class);
    // Uses findRequiredView followed by castView instead of findRequiredViewAsType, because the
    // same view also needs the click listener.
    smartCleanView = Utils.findRequiredView(source, R.id.llSmartClean, "field 'llSmartClean' and method 'onViewClicked'");
    target.llSmartClean = Utils.castView(smartCleanView, R.id.llSmartClean, "field 'llSmartClean'", RelativeLayout.class);
    smartCleanView.setOnClickListener(clickListener);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    picturesView = Utils.findRequiredView(source, R.id.llPictures, "method 'onViewClicked'");
    picturesView.setOnClickListener(clickListener);
    videosView = Utils.findRequiredView(source, R.id.llVideos, "method 'onViewClicked'");
    videosView.setOnClickListener(clickListener);
    audiosView = Utils.findRequiredView(source, R.id.llAudios, "method 'onViewClicked'");
    audiosView.setOnClickListener(clickListener);
    cpuCoolerView = Utils.findRequiredView(source, R.id.llCpuCooler, "method 'onViewClicked'");
    cpuCoolerView.setOnClickListener(clickListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryBoosterResultActivity target = this.target;
    // Guards against a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view hierarchy.
    target.tilteBar = null;
    target.tvReleased = null;
    target.llReleased = null;
    target.tvVideoSize = null;
    target.tvPictureSize = null;
    target.tvAudioSize = null;
    target.llResultFiles = null;
    target.lottieAnimationView = null;
    target.ivBoosterTop = null;
    target.llMemoryBoosterTop = null;
    target.advertContainer = null;
    target.llSmartClean = null;
    target.mScrollView = null;

    // Each listener is detached before its view is dropped, so a late click cannot reach the
    // cleared target.
    picturesView.setOnClickListener(null);
    picturesView = null;
    videosView.setOnClickListener(null);
    videosView = null;
    audiosView.setOnClickListener(null);
    audiosView = null;
    cpuCoolerView.setOnClickListener(null);
    cpuCoolerView = null;
    smartCleanView.setOnClickListener(null);
    smartCleanView = null;
  }
}
