/*
 * Builds its own children in code: a padded image and an 18 sp white title side by side, centred
 * vertically. Callers set the title, image resource and back listener, then call refreshView to
 * push them onto the children. Clickability, by contrast, takes effect at once.
 */
package com.fennevex.vbn.layout_pro;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevex.finals.R;

/**
 * A screen's title bar: a back image (id booster_instant) and a title. The setters keep their
 * values until refreshView() shows them.
 */
public class TitleBarView extends LinearLayout {
    private final ImageView backImage;
    private final TextView titleText;
    private String mTitle;
    private int mDrawable;
    private View.OnClickListener mBackListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels pads the back image on every side, which enlarges its touch
        // area.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backImage = new ImageView(context);
        backImage.setId(R.id.booster_instant);
        backImage.setPadding(pad, pad, pad, pad);
        addView(backImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setmTitleDrawer(String title, int drawableRes) {
        mTitle = title;
        mDrawable = drawableRes;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    public void setmBackImageClickable(boolean clickable) {
        // setOnClickListener makes a view clickable again, so a refreshView after this call
        // re-enables clicks; call this after refreshView.
        backImage.setClickable(clickable);
        backImage.setEnabled(clickable);
    }

    public void refreshView() {
        titleText.setText(mTitle);
        // A resource of 0 counts as none, so the current image stays.
        if (mDrawable != 0) {
            backImage.setImageResource(mDrawable);
        }
        // A null listener clears any earlier one.
        backImage.setOnClickListener(mBackListener);
    }
}
