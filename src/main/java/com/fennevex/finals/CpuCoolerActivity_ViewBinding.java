/*
 * Wires CpuCoolerActivity's annotated fields to views found in the inflated layout and routes
 * cooler_down taps to onViewClicked. The constructor fills the fields, and unbind later nulls them
 * and detaches the click listener; unbind may run only once, because the target reference is
 * cleared and then checked.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class CpuCoolerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CpuCoolerActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View coolerDownView;

  @UiThread
  public CpuCoolerActivity_ViewBinding(final CpuCoolerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message, so a layout missing any of these views fails at bind time.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.tvCoolerRotia = Utils.findRequiredViewAsType(source, R.id.tv_cooler_rotia, "field 'tvCoolerRotia'", TextView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.recycView, "field 'mRecycView'", RecyclerView.class);
    // One lookup serves both the field and the click method, hence the combined description used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.cooler_down, "field 'coolerDown' and method 'onViewClicked'");
    target.coolerDown = Utils.castView(view, R.id.cooler_down, "field 'coolerDown'", TextView.class);
    coolerDownView = view;
    // DebouncingOnClickListener drops further taps until its posted reset has run on the main
    // thread, so a quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cpucoolScanNotification = Utils.findRequiredViewAsType(source, R.id.cpucool_scan_notification, "field 'cpucoolScanNotification'", TextView.class);
    target.llCoolerTop = Utils.findRequiredViewAsType(source, R.id.ll_cooler_top, "field 'llCoolerTop'", LinearLayout.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.stickyHeaderLayout, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pbJunk, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuCoolerActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvCoolerRotia = null;
    target.mRecycView = null;
    target.coolerDown = null;
    target.lottieAnimationView = null;
    target.cpucoolScanNotification = null;
    target.llCoolerTop = null;
    target.stickyHeaderLayout = null;
    target.pbJunk = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    coolerDownView.setOnClickListener(null);
    coolerDownView = null;
  }
}
