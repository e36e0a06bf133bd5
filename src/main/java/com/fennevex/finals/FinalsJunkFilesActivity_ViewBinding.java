/*
 * Binds the views of a FinalsJunkFilesActivity from an inflated source view into the activity's
 * fields, and routes clicks on six of them to its onViewClicked(View). The constructor does all
 * lookups at once, and ButterKnife's Utils lookups throw an IllegalStateException naming the field
 * when a required view is absent or of the wrong type. unbind reverses the work: it nulls every
 * field, detaches each listener and marks the binding cleared, so it must be called at most once.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevex.vbn.layout_pro.TitleBarView;

/**
 * Keeps the bound activity plus each view that got a click listener, because unbind needs those
 * views again to detach the listeners.
 */
public class FinalsJunkFilesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private FinalsJunkFilesActivity target;

  /**
   * This and the five view fields below exist only so unbind can remove the click listeners; none
   * of them is read anywhere else.
   */
  private View view2131296744;

  private View view2131296762;

  private View view2131296724;

  private View view2131296746;

  private View view2131296757;

  private View view2131296729;

  /**
   * Must run on the UI thread because it reads views and installs listeners; source must be the
   * activity's inflated content containing every id used below.
   */
  @UiThread
  public FinalsJunkFilesActivity_ViewBinding(final FinalsJunkFilesActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.mScanFilesSize = Utils.findRequiredViewAsType(source, R.id.id_scan_files_size, "field 'mScanFilesSize'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'mListView'", ExpandableListView.class);
    // tvOptimize is looked up once as a plain View and then cast, so the same instance serves as
    // the field and as a click source; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_optimize, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.tv_optimize, "field 'tvOptimize'", TextView.class);
    view2131296744 = view;
    // Debouncing listeners drop rapid repeat clicks; all six clicks reach the same
    // onViewClicked(View), which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'tvSelectedSize'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'llSelected'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llJunkCleanTop = Utils.findRequiredViewAsType(source, R.id.ll_junk_clean_top, "field 'llJunkCleanTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.ll_result_files, "field 'llResultFiles'", LinearLayout.class);
    target.tvCleaned = Utils.findRequiredViewAsType(source, R.id.tv_cleaned, "field 'tvCleaned'", TextView.class);
    target.llScaning = Utils.findRequiredViewAsType(source, R.id.ll_scaning, "field 'llScaning'", LinearLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.tv_picture_size, "field 'tvPictureSize'", TextView.class);
    target.llSelectSize = Utils.findRequiredViewAsType(source, R.id.ll_select_size, "field 'llSelectSize'", LinearLayout.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.id_advert_container, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.ll_smart_clean, "field 'llSmartClean'", RelativeLayout.class);
    // ll_video, ll_audio, ll_picture, ll_unused_app and ll_apk are bound only for clicks and get
    // no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture, "method 'onViewClicked'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unused_app, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apk, "method 'onViewClicked'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener; it is the caller's job to
   * invoke it once, typically when the activity is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinalsJunkFilesActivity target = this.target;
    // A second call finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity even while the fields below are
    // being nulled.
    this.target = null;

    target.tilteBar = null;
    target.mScanFilesSize = null;
    target.mListView = null;
    target.tvOptimize = null;
    target.tvScan = null;
    target.tvSelectedSize = null;
    target.llSelected = null;
    target.lottieAnimationView = null;
    target.rlContent = null;
    target.llJunkCleanTop = null;
    target.llResultFiles = null;
    target.tvCleaned = null;
    target.llScaning = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.llSelectSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // The anonymous listeners capture target, so they are removed here so that the views no longer
    // keep the activity reachable.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
