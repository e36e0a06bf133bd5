/*
 * Binds MemoryBoostActivity's views for Butter Knife. The constructor assigns ten required views
 * to the activity's fields and routes clicks on the booster and cool-down text views to
 * onViewClicked. It keeps those two views so unbind can detach their listeners. unbind may run
 * only once; it clears the target, nulls every field, then removes both listeners.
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

import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

public class MemoryBoostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MemoryBoostActivity target;

  /**
   * The two click-wired views, held only so unbind can remove their listeners.
   */
  private View view2131296319;

  private View view2131296731;

  @UiThread
  public MemoryBoostActivity_ViewBinding(final MemoryBoostActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.tilte_bar, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.mRecycView, "field 'mRecycView'", RecyclerView.class);
    target.tvMemoryRotia = Utils.findRequiredViewAsType(source, R.id.tvMemoryRotia, "field 'tvMemoryRotia'", TextView.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tvMemorySize, "field 'tvMemorySize'", TextView.class);
    target.tvSelectMemorySize = Utils.findRequiredViewAsType(source, R.id.tvSelectMemorySize, "field 'tvSelectMemorySize'", TextView.class);
    target.llMemorySizeLayout = Utils.findRequiredViewAsType(source, R.id.llMemorySizeLayout, "field 'llMemorySizeLayout'", LinearLayout.class);
    target.llMemoryRotiaLayout = Utils.findRequiredViewAsType(source, R.id.llMemoryRotiaLayout, "field 'llMemoryRotiaLayout'", LinearLayout.class);
    // Looked up untyped because the same view fills a field and receives a listener; castView then
    // checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvBooster, "field 'tvBooster' and method 'onViewClicked'");
    target.tvBooster = Utils.castView(view, R.id.tvBooster, "field 'tvBooster'", TextView.class);
    view2131296319 = view;
    // Both listeners pass the clicked view to onViewClicked, which switches on its id. Debouncing
    // drops a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoolDown, "field 'tvCoolDown' and method 'onViewClicked'");
    target.tvCoolDown = Utils.castView(view, R.id.tvCoolDown, "field 'tvCoolDown'", TextView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pbJunk, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call finds it null and throws.
    MemoryBoostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.tvMemoryRotia = null;
    target.tvMemorySize = null;
    target.tvSelectMemorySize = null;
    target.llMemorySizeLayout = null;
    target.llMemoryRotiaLayout = null;
    target.tvBooster = null;
    target.tvCoolDown = null;
    target.pbJunk = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
