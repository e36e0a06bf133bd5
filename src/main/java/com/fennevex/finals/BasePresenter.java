package com.fennevex.finals;

public class BasePresenter<V extends ActivityView> {
    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
