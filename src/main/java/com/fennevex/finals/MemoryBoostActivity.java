/*
 * Shows memory usage in a list whose shape the presenter picks. initView builds either a group
 * list backed by GroupAdapter or a flat item list backed by ItemAdapter, then asks the presenter
 * to load data. The presenter drives the screen back through the view methods: it fills the list,
 * shows a ratio text whose animation hands over to the size panel when it ends, and reports
 * selection changes that show or hide the booster button. Tapping the visible booster button sends
 * the selected size to the result screen and closes this one.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MemoryBoostActivity extends BaseActivity implements View.OnClickListener,
    Animation.AnimationListener, MemoryBoostView {


  @BindView(R.id.mRecycView)
  RecyclerView mRecycView;
  @BindView(R.id.tvMemoryRotia)
  TextView tvMemoryRotia;
  @BindView(R.id.tvMemorySize)
  TextView tvMemorySize;
  @BindView(R.id.tvSelectMemorySize)
  TextView tvSelectMemorySize;
  @BindView(R.id.llMemorySizeLayout)
  LinearLayout llMemorySizeLayout;
  @BindView(R.id.llMemoryRotiaLayout)
  LinearLayout llMemoryRotiaLayout;
  @BindView(R.id.tvBooster)
  TextView tvBooster;
  @BindView(R.id.tvCoolDown)
  TextView tvCoolDown;
  @BindView(R.id.tilte_bar)
  TitleBarView tilteBar;
  @BindView(R.id.pbJunk)
  ProgressWheel pbJunk;

  /**
   * Backing lists handed to the adapters. Only one list-and-adapter pair is created, chosen by the
   * presenter's mode in initView; the other pair stays null.
   */
  private List<MemoryGroup> groups;
  private ArrayList<MemoryItem> items;
  private GroupAdapter groupAdapter;
  private ItemAdapter itemAdapter;
  /**
   * The show and hide animations are loaded once in initView. The ratio and size-layout animations
   * are loaded anew each time they start.
   */
  private Animation rotiaAnimation, showAnimation, hideAnimation, sizeLayoutAnimation;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_memory_boost_layout;
  }

  @Override
  protected BasePresenter createPresenter() {

    return newPresenter();
  }

  protected MemoryBoostPresenter newPresenter() {
    return new MemoryBoostPresenter(this);
  }

  /**
   * The list and adapter must exist before loadData runs, because showGroups and showItems clear
   * and refill the list of the chosen mode.
   */
  @Override
  protected void initView() {

    tilteBar.setmTitleDrawer(getResources().getString(R.string.memory_booster), R.drawable.ic_back_main_selector);
    tilteBar.setmBackImageOnClickListener(this);
    tilteBar.refreshView();
    showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_button_anim);
    hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_button_anim);
    mRecycView.setLayoutManager(new LinearLayoutManager(this));
    // openBoosterResult reads isAppInfoList again to pick which size extra to send, so both places
    // use the same mode.
    if (presenter.isAppInfoList()) {
      groups = new ArrayList<>();
      groupAdapter = new GroupAdapter(MemoryBoostActivity.this, groups);
      mRecycView.setAdapter(groupAdapter);
    } else {
      items = new ArrayList<>();
      itemAdapter = new ItemAdapter(MemoryBoostActivity.this, items);
      mRecycView.setAdapter(itemAdapter);
    }
    ((MemoryBoostPresenter) presenter).loadData();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.booster_instant:
        finish();
        break;
    }
  }

  /**
   * Loads the fall-down controller and schedules it, so the rows animate in on the next layout
   * pass after the list is refilled.
   */
  private void runLayoutAnimation() {
    final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_fall_down);

    mRecycView.setLayoutAnimation(controller);
    mRecycView.scheduleLayoutAnimation();
  }

  @Override
  public void showGroups(List<MemoryGroup> memoryGroups, double size) {
    pbJunk.setVisibility(View.GONE);
    groups.clear();
    groups.addAll(memoryGroups);
    groupAdapter.setExpanded(true);
    runLayoutAnimation();
    tvMemorySize.setText(size + "");

  }

  @Override
  public void showMemoryRotia(String memoryRotia) {
    tvMemoryRotia.setText(memoryRotia);

  }

  @Override
  public void startRotiaAnimation() {
    rotiaAnimation = AnimationUtils.loadAnimation(this, R.anim.memory_rotia_anim);
    rotiaAnimation.setAnimationListener(this);
    tvMemoryRotia.startAnimation(rotiaAnimation);
  }

  @Override
  public void showSelectedSize(String selectedSize) {
    tvSelectMemorySize.setText(selectedSize);
  }

  @Override
  public void updateBoosterState(SelectionState state) {
    if (showAnimation == null)
      return;
    // The button is shown once, when an item or a group is selected and it is still hidden; it
    // is hidden only when neither holds.
    if ((state.isItemSelected() && (tvBooster.getVisibility() == View.GONE)) ||
        (state.isGroupSelected() && (tvBooster.getVisibility() == View.GONE))) {
      tvBooster.setVisibility(View.VISIBLE);
      tvBooster.startAnimation(showAnimation);
    } else {
      if (!state.isItemSelected() &&
          !state.isGroupSelected() &&
          (tvBooster.getVisibility() == View.VISIBLE)) {
        tvBooster.startAnimation(hideAnimation);
        tvBooster.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showItems(ArrayList<MemoryItem> memoryItems, double size) {
    pbJunk.setVisibility(View.GONE);
    items.clear();
    items.addAll(memoryItems);
    itemAdapter.setExpanded(true);
    runLayoutAnimation();
    tvMemorySize.setText(size + "");
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {

    if (animation == rotiaAnimation) {
      llMemoryRotiaLayout.setVisibility(View.GONE);
      llMemorySizeLayout.setVisibility(View.VISIBLE);
      sizeLayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.memory_size_anim);
      llMemorySizeLayout.startAnimation(sizeLayoutAnimation);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @OnClick({R.id.tvCoolDown, R.id.tvBooster})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvCoolDown:
        openCpuCooler();
        break;
      case R.id.tvBooster:
        openBoosterResult();
        break;
    }
  }

  private void openBoosterResult() {
    // Ignores the click while no selection has made the button visible.
    if (tvBooster.getVisibility() == View.GONE) {
      return;
    }
    // Group mode passes the adapter's selected size. Item mode passes the text currently shown in
    // the selected-size view. Both carry the mode flag, and this screen then finishes, so back
    // does not return to it.
    Intent intent = new Intent(this, MemoryBoosterResultActivity.class);
    if (presenter.isAppInfoList()) {
      intent.putExtra("selectMemorySize", groupAdapter.getSelectedSize());
    } else {
      intent.putExtra("selectInstallMemorySize", tvSelectMemorySize.getText().toString());
    }
    intent.putExtra("isAppInfoList", presenter.isAppInfoList());
    openActivity(intent);
    finish();
  }

  private void openCpuCooler() {
    // Finishes after opening the cooler screen, the same way the booster path does.
    openActivity(new Intent(this, CpuCoolerActivity.class));
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
