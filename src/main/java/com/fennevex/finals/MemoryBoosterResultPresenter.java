/*
 * loadData kills the selected processes and refreshes the media summary in SharedPrefs. It then
 * shows the released amount from the launching intent: as a number when isAppInfoList is set, and
 * otherwise as ready-made text.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.content.Intent;

public class MemoryBoosterResultPresenter extends BasePresenter<MemoryBoosterResultView> {
    private int step;

    public MemoryBoosterResultPresenter(MemoryBoosterResultView view) {
        super(view);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void loadData() {
        Activity activity = view.getActivity();
        CleanManager.getInstance().killSelectedProcesses(activity);
        // Walks all of external storage on the calling thread before the view updates.
        MediaScanner.storeSummary();
        Intent intent = activity.getIntent();
        if (intent.getBooleanExtra("isAppInfoList", false)) {
            view.showReleased(intent.getDoubleExtra("selectMemorySize", 0));
        } else {
            view.showReleasedText(intent.getStringExtra("selectInstallMemorySize"));
        }
    }
}
