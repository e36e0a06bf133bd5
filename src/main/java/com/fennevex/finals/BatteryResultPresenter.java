/*
 * Runs the battery result step: it stops the background processes of the packages the scan screen
 * saved in CleanManager, then sets a stored flag.
 */
package com.fennevex.finals;

public class BatteryResultPresenter extends BasePresenter<ActivityView> {
    private int jumpType;

    public BatteryResultPresenter(ActivityView view) {
        super(view);
    }

    public void start() {
        CleanManager.getInstance().killSelectedProcesses(view.getActivity());
        SharedPrefs.getInstance().putBoolean("batterySaverIntercal", true);
        MediaScanner.storeSummary();
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
