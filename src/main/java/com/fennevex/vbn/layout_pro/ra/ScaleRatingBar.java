/*
 * Rating bar that, after each rating change, pops the filled stars to 1.2 times their size and
 * shrinks them back over 200 ms.
 */
package com.fennevex.vbn.layout_pro.ra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setRating(float rating, boolean fromUser) {
        super.setRating(rating, fromUser);
        // The child count also bounds the loop, since the rating is any float.
        for (int i = 0; i < rating && i < getChildCount(); i++) {
            View star = getChildAt(i);
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
