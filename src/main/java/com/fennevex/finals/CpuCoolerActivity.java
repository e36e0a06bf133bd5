/*
 * Runs the CPU cooler screen: a Lottie intro plays first, and only when it ends does the presenter
 * begin scanning, after which it sends results back through showItems or showGroups. initView
 * picks one of two list modes from presenter.isAppInfoList() and creates only that mode's list and
 * adapter, so the presenter must call back with the matching method. Selection changes arrive
 * through updateCoolerState, which fades the cooler_down button in or out. Tapping that button
 * saves the selection and opens CpuCoolerResultActivity with the mode and, in app mode, the
 * selected memory size.
 */
package com.fennevex.finals;

import android.animation.Animator;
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

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CpuCoolerActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener,CpuCoolerView {

    @BindView(R.id.tv_cooler_rotia)
    TextView tvCoolerRotia;
    @BindView(R.id.recycView)
    RecyclerView mRecycView;
    @BindView(R.id.cooler_down)
    TextView coolerDown;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tilte_bar)
    TitleBarView tilteBar;
    @BindView(R.id.cpucool_scan_notification)
    TextView cpucoolScanNotification;
    @BindView(R.id.ll_cooler_top)
    LinearLayout llCoolerTop;
    @BindView(R.id.stickyHeaderLayout)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.pbJunk)
    ProgressWheel pbJunk;
    /**
     * Backs itemAdapter in app-info mode; stays null in group mode.
     */
    private List<AppInfo> items;
    /**
     * Backs processAdapter in group mode; stays null in app-info mode.
     */
    private ArrayList<ProcessGroup> groups;
    /**
     * Loaded once in initView and reused for every fade of cooler_down.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private AppInfoAdapter itemAdapter;
    private ProcessGroupAdapter processAdapter;
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }



    /**
     * Typed factory used by createPresenter; the casts to CpuCoolerPresenter in onAnimationEnd and
     * onViewClicked rely on the presenter coming from here.
     */
    protected CpuCoolerPresenter buildPresenter() {
        return new CpuCoolerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cpu_cooler), R.drawable.ic_cpu_cooler);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.show_button_anim);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_button_anim);
        // Lottie reads the intro animation and its images from the app assets; the listener added
        // next makes onAnimationEnd start the scan once the intro finishes.
        lottieAnimationView.setAnimation("cs/data.json");
        lottieAnimationView.setImageAssetsFolder("cs/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // Only one list and adapter pair is created and the other stays null, so showItems is
        // valid only in app-info mode and showGroups only in group mode.
        if (presenter.isAppInfoList()) {
            items = new ArrayList<>();
            itemAdapter = new AppInfoAdapter(this, items, getResources().getString(R.string.cpu_cooler_list_label));
            mRecycView.setAdapter(itemAdapter);
        } else {
            groups = new ArrayList<>();
            processAdapter = new ProcessGroupAdapter(this, groups, getResources().getString(R.string.cpu_cooler_list_label));
            mRecycView.setAdapter(processAdapter);
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Receives clicks from the title bar's back image, registered in initView; only a view
        // with the booster_instant id closes the screen, and other ids do nothing.
        switch (view.getId()) {
            case R.id.booster_instant:
                if (lottieAnimationView.isAnimating())
                    lottieAnimationView.cancelAnimation();
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lottieAnimationView.isAnimating())
            lottieAnimationView.cancelAnimation();
    }

    @Override
    public void showItems(List<AppInfo> itemList) {
        pbJunk.setVisibility(View.GONE);
        // The list is cleared and refilled in place rather than replaced, so the field keeps the
        // same list object that was given to the adapter in initView.
        items.clear();
        items.addAll(itemList);
        // Every scanned entry starts selected, which is why cooler_down is shown straight away
        // below.
        itemAdapter.setAllSelected(true);
        runLayoutAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnimation);
    }

    @Override
    public void showGroups(ArrayList<ProcessGroup> groupList) {
        pbJunk.setVisibility(View.GONE);
        groups.clear();
        groups.addAll(groupList);
        processAdapter.setAllSelected(true);
        runLayoutAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnimation);
    }

    /**
     * Sets the fall-down layout animation and schedules it, so the rows animate on the next layout
     * pass after new data arrives.
     */
    private void runLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_fall_down);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void updateCoolerState(SelectionState state) {
        // && binds tighter than ||, so the button fades in when an item or a group is selected and
        // it is GONE, and fades out only when neither is selected and it is VISIBLE; any other
        // combination leaves it as it is, so a fade never replays on a button already in that
        // state.
        if (state.isItemSelected() && coolerDown.getVisibility() == View.GONE
                || state.isGroupSelected() && coolerDown.getVisibility() == View.GONE) {
            coolerDown.setVisibility(View.VISIBLE);
            coolerDown.startAnimation(fadeInAnimation);
        } else if (!state.isItemSelected()
                && !state.isGroupSelected()
                && coolerDown.getVisibility() == View.VISIBLE) {
            coolerDown.startAnimation(fadeOutAnimation);
            coolerDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The bound view is null once the binding's unbind has cleared the fields, so this check
        // skips the hand-off when the intro ends after the views are gone.
        if (cpucoolScanNotification != null) {
            // The progress wheel appears as the scan starts, and showItems or showGroups hide it
            // again when results arrive; the intro is then swapped for the top panel and the list
            // header.
            pbJunk.setVisibility(View.VISIBLE);
            ((CpuCoolerPresenter) presenter).startScan();
            cpucoolScanNotification.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            llCoolerTop.setVisibility(View.VISIBLE);
            llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.show_button_anim));
            stickyHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTemperature(double temperature) {
        // Concatenating with an empty string uses Double.toString, so 42.5 shows as "42.5" and 40
        // shows as "40.0".
        tvCoolerRotia.setText(temperature + "");
    }

    @OnClick(R.id.cooler_down)
    public void onViewClicked() {
        // Ignores taps while the button is hidden, matching the GONE state kept by
        // updateCoolerState.
        if (coolerDown.getVisibility() == View.GONE) {
            return;
        }
        ((CpuCoolerPresenter) presenter).saveSelection();
        Intent intent = new Intent(this, CpuCoolerResultActivity.class);
        // selectMemorySize is read from itemAdapter, which exists only in app-info mode, so group
        // mode sends only the isAppInfoList flag.
        if (presenter.isAppInfoList()) {
            intent.putExtra("selectMemorySize", itemAdapter.getSelectMemorySize());
        }
        intent.putExtra("isAppInfoList",presenter.isAppInfoList());
        openActivity(intent);
        // Finishing after the launch removes this screen from the back stack, so back from the
        // result does not return to the scan list.
        finish();

    }
}
