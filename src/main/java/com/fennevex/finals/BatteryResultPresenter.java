package com.fennevex.finals;

/**
 * Saves the battery on the result screen: stops the background processes of the apps selected on
 * the battery saver screen, and stores the media summary the screen shows.
 */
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

    /** Keeps which screen the result screen jumps to next (3: the CPU cooler). */
    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
