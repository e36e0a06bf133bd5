/*
 * Maps an overall progress to a value by finding the keyframe that covers it and letting
 * subclasses interpolate within that keyframe.
 */
package com.fennevex.finals;

import java.util.List;

public abstract class BaseKeyframeAnimator<T> {
    private final List<AnimKeyframe<T>> keyframes;
    private float progress;

    BaseKeyframeAnimator(List<AnimKeyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public T getValue() {
        // Falls back to the last keyframe when progress reaches or passes every endProgress, so
        // the list must not be empty. With spans 0–0.5 and 0.5–1, a progress of 0.75 picks the
        // second keyframe and passes it 0.5, and a progress of 1 picks the last and passes 1.
        AnimKeyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
        for (AnimKeyframe<T> candidate : keyframes) {
            if (progress < candidate.endProgress) {
                keyframe = candidate;
                break;
            }
        }
        float span = keyframe.endProgress - keyframe.startProgress;
        return getValue(keyframe, (progress - keyframe.startProgress) / span);
    }

    abstract T getValue(AnimKeyframe<T> keyframe, float keyframeProgress);
}
