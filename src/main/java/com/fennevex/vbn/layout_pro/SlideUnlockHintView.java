/*
 * Text view that pulses its alpha between 1 and 0.3 over a second each way, reversing endlessly.
 * reset starts the pulse, pause holds it and release cancels it.
 */
package com.fennevex.vbn.layout_pro;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlideUnlockHintView extends TextView {
    private final ObjectAnimator animator;

    public SlideUnlockHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator drives the view's own alpha through its setter.
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void reset() {
        animator.start();
    }

    public void pause() {
        animator.pause();
    }

    public void release() {
        animator.cancel();
    }
}
