/*
 * Row of five 36 dp image views drawn as amber or grey ovals. Clicking the nth one sets the rating
 * to n, repaints every star and tells the listener the change came from the user.
 */
package com.fennevex.vbn.layout_pro.ra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    /**
     * Starts with all five filled.
     */
    private float rating = NUM_STARS;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        for (int i = 0; i < NUM_STARS; i++) {
            // Copied into a final local so each click listener keeps its own 1-based value.
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setPadding(size / 8, size / 8, size / 8, size / 8);
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star, new LayoutParams(size, size));
        }
        // Paints the starting state; the listener hears nothing at construction.
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    protected void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        updateStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ShapeDrawable star = new ShapeDrawable(new OvalShape());
            // Child i is filled while i < rating. Rating 3 fills children 0 to 2, and 2.5 would
            // fill three as well.
            star.getPaint().setColor(i < rating ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            ((ImageView) getChildAt(i)).setImageDrawable(star);
        }
    }
}
