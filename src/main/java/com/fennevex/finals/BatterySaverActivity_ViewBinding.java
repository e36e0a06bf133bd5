/*
 * Binds the views of a battery-saver layout into a BatterySaverActivity's fields and later
 * releases them. The constructor looks up each view under the given source view by id, casts it to
 * the field's type and stores it on the target. The optimize text view also gets a debounced click
 * listener that calls the activity's onViewClicked. unbind nulls every field the constructor set
 * and detaches that listener, and may run only once per binding.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.fennevex.vbn.layout_pro.BatteryStateView;
import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class BatterySaverActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null here is how a second unbind call is
   * detected.
   */
  private BatterySaverActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor attached it
   * to.
   */
  private View viewOptimize;

  @UiThread
  public BatterySaverActivity_ViewBinding(final BatterySaverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // under source, so every one of these views must exist in the inflated layout.
    target.batteryStateScan = Utils.findRequiredViewAsType(source, R.id.battery_state_scan, "field 'batteryStateScan'", BatteryStateView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.tvBatteryMessage = Utils.findRequiredViewAsType(source, R.id.tv_battery_message, "field 'tvBatteryMessage'", TextView.class);
    target.flBatteryView = Utils.findRequiredViewAsType(source, R.id.fl_battery_view, "field 'flBatteryView'", FrameLayout.class);
    target.tvBatteryRotia = Utils.findRequiredViewAsType(source, R.id.tv_battery_rotia, "field 'tvBatteryRotia'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.llBatteryTop = Utils.findRequiredViewAsType(source, R.id.ll_battery_top, "field 'llBatteryTop'", LinearLayout.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.recycView, "field 'mRecycView'", RecyclerView.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.stickyHeaderLayout, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    // Fetched untyped first because the same view serves both the typed tvOptimize field and the
    // click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_optimize, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.tv_optimize, "field 'tvOptimize'", TextView.class);
    viewOptimize = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap reaches
    // onViewClicked once; it captures target, so the activity stays referenced until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pbJunk, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatterySaverActivity target = this.target;
    // A second unbind throws instead of silently nulling fields of an activity that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields, so this binding no longer holds the activity even though
    // the local copy is still used below.
    this.target = null;

    target.batteryStateScan = null;
    target.tilteBar = null;
    target.tvBatteryMessage = null;
    target.flBatteryView = null;
    target.tvBatteryRotia = null;
    target.tvBattery = null;
    target.llBatteryTop = null;
    target.mRecycView = null;
    target.stickyHeaderLayout = null;
    target.tvOptimize = null;
    target.pbJunk = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewOptimize.setOnClickListener(null);
    viewOptimize = null;
  }
}
