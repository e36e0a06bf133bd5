/*
 * Binds MainActivity's views for Butter Knife. The constructor looks up each required view under
 * the given source, assigns twelve of them to the activity's fields, and routes clicks on eleven
 * views to the activity's single onViewClicked handler. Each clicked view is also kept in a field
 * of this object. That lets unbind, which may run only once, null the activity's fields and then
 * detach every listener it attached.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennevex.vbn.layout_pro.ScanMView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can remove that
   * listener after the activity's own fields are cleared. Views bound only for the click method
   * have no activity field to reach them by.
   */
  private View view2131296464;

  private View view2131296594;

  private View view2131296597;

  private View view2131296301;

  private View view2131296601;

  private View view2131296706;

  private View view2131296487;

  private View view2131296476;

  private View view2131296484;

  private View view2131296477;

  private View view2131296415;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws IllegalStateException, and its message names the field or method given in the
   * description string.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused local slot for views that need both a field assignment and a click listener, or a
    // listener alone.
    View view;
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMemorySize = Utils.findRequiredViewAsType(source, R.id.tvMemorySize, "field 'mMemorySize'", TextView.class);
    // The view is found untyped first because it both fills a field and gets a listener; castView
    // then checks that its class is ImageView.
    view = Utils.findRequiredView(source, R.id.ivSwipe, "field 'ivSwipe' and method 'onViewClicked'");
    target.ivSwipe = Utils.castView(view, R.id.ivSwipe, "field 'ivSwipe'", ImageView.class);
    view2131296464 = view;
    // The debouncing listener ignores clicks that arrive before the previous click's posted
    // re-enable has run, so a rapid double tap reaches onViewClicked once. Every listener here
    // passes the clicked view along, so the handler must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSmartClean = Utils.findRequiredViewAsType(source, R.id.ivSmartClean, "field 'ivSmartClean'", ImageView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", TextView.class);
    target.stateDescription = Utils.findRequiredViewAsType(source, R.id.state_description, "field 'stateDescription'", TextView.class);
    target.boosterStateTip = Utils.findRequiredViewAsType(source, R.id.booster_state_tip, "field 'boosterStateTip'", TextView.class);
    target.scanResultLayout = Utils.findRequiredViewAsType(source, R.id.scan_result_layout, "field 'scanResultLayout'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.mWholeLayout = Utils.findRequiredView(source, R.id.whole_layout, "field 'mWholeLayout'");
    target.boosterScan = Utils.findRequiredViewAsType(source, R.id.booster_scan, "field 'boosterScan'", ScanMView.class);
    // Views bound only for the click method are looked up and wired but not stored on the
    // activity; only the local field below keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.rlPrivacyInfo, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.booster_instant, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRate, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'onViewClicked'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBatterySaver, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppManager, "method 'onViewClicked'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDataManager, "method 'onViewClicked'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAntitheft, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJunkFiles, "method 'onViewClicked'");
    view2131296415 = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the bound layout.
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mMemorySize = null;
    target.ivSwipe = null;
    target.rlAboutUs = null;
    target.ivSmartClean = null;
    target.ivRed = null;
    target.stateDescription = null;
    target.boosterStateTip = null;
    target.scanResultLayout = null;
    target.mWholeLayout = null;
    target.boosterScan = null;

    // Each listener is removed before its view reference is dropped. Each anonymous listener
    // captures the activity, so a view that outlives the activity would otherwise keep it
    // reachable.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
