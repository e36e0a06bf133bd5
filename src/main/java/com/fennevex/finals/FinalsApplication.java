package com.fennevex.finals;

import android.app.Application;

public class FinalsApplication extends Application {
    private static FinalsApplication instance;

    public static FinalsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
