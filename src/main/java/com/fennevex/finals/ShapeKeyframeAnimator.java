/*
 * Interpolates ColorGradient keyframes, writing every result into one ColorGradient allocated up
 * front whose arrays are sized from the first keyframe's start value, or zero when that is null.
 */
package com.fennevex.finals;

import java.util.List;

public class ShapeKeyframeAnimator extends BaseKeyframeAnimator {

    private final ColorGradient result;
    public ShapeKeyframeAnimator(List<AnimKeyframe<ColorGradient>> keyframes) {
        super(keyframes);
        // The keyframe list must not be empty; get(0) throws otherwise.
        ColorGradient startValue = keyframes.get(0).startValue;
        int size = startValue != null ? startValue.getSize() : 0;
        result = new ColorGradient(new float[size], new int[size]);
    }

    ColorGradient interpolate(AnimKeyframe<ColorGradient> keyframe, float keyframeProgress) {
        result.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        // Returns the shared instance, so the next call overwrites it.
        return result;
    }

    @Override
    Object getValue(AnimKeyframe keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }
}
