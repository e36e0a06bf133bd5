package com.fennevex.finals;

public class CpuCoolerResultPresenter extends BasePresenter<CpuCoolerResultView> {

    public CpuCoolerResultPresenter(CpuCoolerResultView view) {
        super(view);
    }

    /**
     * Cools: stops the background processes of the packages the cooler list selected, records that
     * the cooler ran (cpuCoolerIntercal) and stores the media summary the screen shows.
     */
    public void start() {
        CleanManager.getInstance().killSelectedProcesses(view.getActivity());
        SharedPrefs.getInstance().putBoolean("cpuCoolerIntercal", true);
        MediaScanner.storeSummary();
    }
}
