/*
 * Base screen that sets its layout, binds its views with ButterKnife, creates its presenter and
 * then calls initView, in that order. Subclasses supply the layout, the presenter and the view
 * setup.
 */
package com.fennevex.finals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    protected BasePresenter presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view to exist, so it comes after setContentView.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView, because subclasses use it there.
        presenter = createPresenter();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView();

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Called as the user leaves a result screen: the home screen asks for a rating next time while
     * the user has not rated.
     */
    public void onExit() {
        if (!SharedPrefs.getInstance().getBoolean("isRating", false)) {
            RatingHelper.getInstance().shouldShowPrompt = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }
}
