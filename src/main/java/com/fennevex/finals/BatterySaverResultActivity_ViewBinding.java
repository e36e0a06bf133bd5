/*
 * Binds eleven views of the battery-saver result layout into BatterySaverResultActivity's fields
 * and wires five clickable views to its onViewClicked(View). Each clickable view is kept in its
 * own field so unbind can remove exactly the listeners it installed. unbind nulls the eleven
 * fields and those five view references, and may run only once; a second call throws.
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

public class BatterySaverResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind and used to detect a repeated unbind.
   */
  private BatterySaverResultActivity target;

  /**
   * These five views have no field on the activity, so these references are the only way unbind
   * can reach them to detach their listeners.
   */
  private View viewVideo;

  private View viewAudio;

  private View viewPicture;

  private View viewCooler;

  private View viewSmartClean;

  @UiThread
  public BatterySaverResultActivity_ViewBinding(final BatterySaverResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // from source, so all eleven views must exist in the layout.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.ll_result_files, "field 'llResultFiles'", LinearLayout.class);
    target.llBatterySaverTop = Utils.findRequiredViewAsType(source, R.id.ll_battery_saver_top, "field 'llBatterySaverTop'", LinearLayout.class);
    target.ivCooler = Utils.findRequiredViewAsType(source, R.id.iv_cooler, "field 'ivCooler'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.tv_picture_size, "field 'tvPictureSize'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.advertContainer, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.ll_smartClean, "field 'llSmartClean'", RelativeLayout.class);
    // Click-only views are fetched untyped since only setOnClickListener is needed; the
    // description names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    viewVideo = view;
    // All five listeners pass the clicked view v, and onViewClicked tells them apart by its id;
    // each captures target, so the activity stays referenced until unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'onViewClicked'");
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "method 'onViewClicked'");
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooler, "method 'onViewClicked'");
    viewCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smartClean, "method 'onViewClicked'");
    viewSmartClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatterySaverResultActivity target = this.target;
    // Repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity even though the local copy nulls
    // the fields below.
    this.target = null;

    target.tilteBar = null;
    target.llResultFiles = null;
    target.llBatterySaverTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.lottieAnimationView = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Detaching each listener releases the activity reference it captured; setting the field to
    // null afterwards drops the view too.
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewCooler.setOnClickListener(null);
    viewCooler = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
  }
}
