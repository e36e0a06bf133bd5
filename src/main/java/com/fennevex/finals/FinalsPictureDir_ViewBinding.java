/*
 * Binds FinalsPictureDir's title bar, delete button, grid and progress wheel, and routes clicks on
 * the delete button to its no-argument onViewClicked through a debouncing listener. unbind nulls
 * those fields and detaches that listener; calling it a second time throws.
 */
package com.fennevex.finals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class FinalsPictureDir_ViewBinding implements Unbinder {
  private FinalsPictureDir target;

  /**
   * Held only so unbind can remove the delete button's click listener.
   */
  private View view2131296736;

  @UiThread
  public FinalsPictureDir_ViewBinding(final FinalsPictureDir target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    // Looked up as a plain View first so the same instance is both the tvDelete field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGridView'", GridView.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalsPictureDir target = this.target;
    // target doubles as the cleared flag, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvDelete = null;
    target.mGridView = null;
    target.pbJunk = null;

    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
