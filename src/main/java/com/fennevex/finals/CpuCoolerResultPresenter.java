/*
 * Stops the background processes of the packages saved in CleanManager, sets a stored flag, then
 * calls MediaScanner.storeSummary.
 */
package com.fennevex.finals;

public class CpuCoolerResultPresenter extends BasePresenter<CpuCoolerResultView> {

    public CpuCoolerResultPresenter(CpuCoolerResultView view) {
        super(view);
    }

    public void start() {
        CleanManager.getInstance().killSelectedProcesses(view.getActivity());
        SharedPrefs.getInstance().putBoolean("cpuCoolerIntercal", true);
        MediaScanner.storeSummary();
    }
}
