/*
 * The battery saver scan screen shows the battery level and charge state, then lists apps or
 * process groups, all preselected, with an optimize button that shows while anything is selected.
 * Only one of the two list and adapter pairs is created, chosen by isAppInfoList. The presenter
 * asks the same question, so it fills only that pair. Tapping optimize saves the selection to
 * CleanManager and opens the result screen, which stops those packages.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.fennevex.vbn.layout_pro.BatteryStateView;
import com.fennevex.vbn.layout_pro.ProgressWheel;
import com.fennevex.vbn.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class BatterySaverActivity extends BaseActivity implements View.OnClickListener, BatterySaverView {

    BatteryStateView batteryStateScan;
    TitleBarView tilteBar;
    TextView tvBatteryMessage;
    FrameLayout flBatteryView;
    TextView tvBatteryRotia;
    TextView tvBattery;
    LinearLayout llBatteryTop;
    RecyclerView mRecycView;
    StickyHeaderLayout stickyHeaderLayout;
    TextView tvOptimize;
    ProgressWheel pbJunk;
    private List<AppInfo> items;
    private ArrayList<ProcessGroup> groups;
    private AppInfoAdapter itemAdapter;
    private ProcessGroupAdapter processAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return new BatterySaverPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_saver;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getString(R.string.res_str_todays_junk), R.drawable.clear_result);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refreshView();
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        String label = getString(R.string.battery_list_label);
        // Only the adapter for this mode is created and the other pair stays null, so showItems
        // and showGroups each work only in their own mode. The scan starts only after the adapter
        // is set, because its results come straight back through showItems or showGroups.
        if (presenter.isAppInfoList()) {
            items = new ArrayList<>();
            itemAdapter = new AppInfoAdapter(this, items, label);
            mRecycView.setAdapter(itemAdapter);
        } else {
            groups = new ArrayList<>();
            processAdapter = new ProcessGroupAdapter(this, groups, label);
            mRecycView.setAdapter(processAdapter);
        }
        ((BatterySaverPresenter) presenter).startScan();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // The only click listener set here is the title bar's back image.
        finish();
    }

    @Override
    public void showBattery(int level, boolean charging) {
        batteryStateScan.setLevel(level);
        // level is already a percentage, as computed by CleanManager.getBatteryLevel.
        tvBatteryRotia.setText(level + "%");
        tvBattery.setText(charging ? R.string.battery_charging : R.string.battery_not_charging);
        tvBatteryMessage.setText(charging ? R.string.battery_charging_message : R.string.battery_draining_message);
    }

    @Override
    public void showItems(List<AppInfo> itemList) {
        pbJunk.setVisibility(View.GONE);
        items.clear();
        items.addAll(itemList);
        // Selects every entry; setAllSelected also redraws the list and calls updateCoolerState,
        // which shows the optimize button when the list is not empty.
        itemAdapter.setAllSelected(true);
    }

    @Override
    public void showGroups(ArrayList<ProcessGroup> groupList) {
        pbJunk.setVisibility(View.GONE);
        groups.clear();
        groups.addAll(groupList);
        processAdapter.setAllSelected(true);
    }

    @Override
    public void updateCoolerState(SelectionState state) {
        // At most one of the two is true for any adapter, so this is true whenever anything is
        // selected.
        boolean selected = state.isItemSelected() || state.isGroupSelected();
        tvOptimize.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked() {
        ((BatterySaverPresenter) presenter).saveSelection();
        // The selection is saved just before this, because the result screen stops whatever
        // packages CleanManager holds.
        openActivity(new Intent(this, BatterySaverResultActivity.class));
        // Finishing here means pressing back on the result screen skips this scan screen.
        finish();
    }
}
