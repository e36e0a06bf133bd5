package com.fennevex.finals;

public class BatteryResultPresenter extends BasePresenter<ActivityView> {
    public BatteryResultPresenter(ActivityView view) {
        super(view);
    }

    public void start() {
        CleanManager.getInstance().killSelectedProcesses(view.getActivity());
        SharedPrefs.getInstance().putBoolean("batterySaverIntercal", true);
        MediaScanner.storeSummary();
    }

    /** Nothing reads the jump type: the screen opens the cooler itself. */
    public void setJumpType(int jumpType) {
    }
}
