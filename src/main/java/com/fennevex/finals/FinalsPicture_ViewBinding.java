/*
 * Binds FinalsPicture's title bar and grid from the inflated source view. No click listeners are
 * installed, so unbind only nulls those two fields, and a second call throws because target is
 * already null.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennevex.vbn.layout_pro.TitleBarView;

public class FinalsPicture_ViewBinding implements Unbinder {
  private FinalsPicture target;

  @UiThread
  public FinalsPicture_ViewBinding(FinalsPicture target, View source) {
    this.target = target;

    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.pictureResultViewGv = Utils.findRequiredViewAsType(source, R.id.pictureResultView_gv, "field 'pictureResultViewGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalsPicture target = this.target;
    // A repeated unbind fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.pictureResultViewGv = null;
  }
}
