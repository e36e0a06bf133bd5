/*
 * Frame layout that follows a rightward drag on a chosen touch view. Released past a third of its
 * width, it tells its listener; otherwise it springs back. The layout itself moves, while the
 * touch view only supplies raw screen coordinates.
 */
package com.fennevex.vbn.layout_pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlideBackLayout extends FrameLayout {
    private OnSlidingFinishListener listener;
    private float downX;

    public SlideBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener((v, event) -> {
            // This is computed before the switch, so on ACTION_DOWN it still uses the previous
            // start; only the MOVE and UP branches use it. Leftward drags clamp to 0.
            float dx = Math.max(0, event.getRawX() - downX);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                    // For example, a width of 900 needs more than 300 px of drag; a shorter
                    // release animates back to 0.
                    if (dx > getWidth() / 3f) {
                        // A listener must be set before the first release past the threshold.
                        listener.onSlidingFinish();
                    } else {
                        animate().translationX(0);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    animate().translationX(0);
                    break;
            }
            return true;
        });
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        this.listener = listener;
    }

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }
}
