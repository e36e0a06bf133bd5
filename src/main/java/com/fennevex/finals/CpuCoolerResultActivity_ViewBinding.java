/*
 * Binds CpuCoolerResultActivity's eleven annotated fields to views in the inflated layout and
 * attaches click listeners to four views, each passing the tapped view to onViewClicked, which
 * tells them apart by id. References to the four clickable views are kept so that unbind, after
 * nulling the fields, can detach their listeners; unbind may run only once per binding.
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

public class CpuCoolerResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  private CpuCoolerResultActivity target;

  /**
   * This and the next three references exist only so unbind can remove the listeners set on them.
   */
  private View videoClickView;

  private View audioClickView;

  private View pictureClickView;

  private View closeSmartCleanView;

  @UiThread
  public CpuCoolerResultActivity_ViewBinding(final CpuCoolerResultActivity target, View source)
 {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if a view id is missing or has the wrong
    // type, so a layout without these views fails during binding.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.ll_result_files, "field 'llResultFiles'", LinearLayout.class);
    target.llCpuCoolerTop = Utils.findRequiredViewAsType(source, R.id.ll_cpu_cooler_top, "field 'llCpuCoolerTop'", LinearLayout.class);
    target.ivCooler = Utils.findRequiredViewAsType(source, R.id.iv_cooler, "field 'ivCooler'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.tv_picture_size, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.advertContainer, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.ll_smartClean, "field 'llSmartClean'", RelativeLayout.class);
    // Click-only views are not stored on the activity; each is found, remembered here and given a
    // debouncing listener that passes the tapped view on.
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    videoClickView = view;
    // DebouncingOnClickListener ignores further taps until its posted reset runs, so a rapid
    // double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "method 'onViewClicked'");
    audioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "method 'onViewClicked'");
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The smart clean button shares onViewClicked; its id selects the branch there that fades out
    // llSmartClean.
    view = Utils.findRequiredView(source, R.id.tv_smartClean, "method 'onViewClicked'");
    closeSmartCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuCoolerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.llResultFiles = null;
    target.llCpuCoolerTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Each anonymous listener holds the activity, so detaching them after the fields are nulled
    // drops those references.
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    audioClickView.setOnClickListener(null);
    audioClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    closeSmartCleanView.setOnClickListener(null);
    closeSmartCleanView = null;
  }
}
