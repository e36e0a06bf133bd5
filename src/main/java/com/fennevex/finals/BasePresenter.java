/*
 * Holds the view a presenter drives; subclasses reach the Activity, its intent and system services
 * through it.
 */
package com.fennevex.finals;

public class BasePresenter<V extends ActivityView> {
    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    /** The intent's isAppInfoList, or the stored SPisAppInfoList when the opener gave none. */
    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList",
                SharedPrefs.getInstance().getBoolean("SPisAppInfoList", false));
    }
}
