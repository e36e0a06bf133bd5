/*
 * Defines one keyframe: the values at the start and end of a progress span, which
 * BaseKeyframeAnimator picks and interpolates between.
 */
package com.fennevex.finals;

public class AnimKeyframe<T> {
    public final T startValue;
    public final T endValue;
    final float startProgress;
    final float endProgress;

    public AnimKeyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
