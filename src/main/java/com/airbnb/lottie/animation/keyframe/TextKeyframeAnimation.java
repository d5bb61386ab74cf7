/*
 * Picks which text document to show at a point in a keyframe; text is never blended between
 * values. Without a value callback the start document is kept until progress reaches exactly 1;
 * with one, the frame range, both documents and the progress go to that callback. k wraps a
 * caller's callback with a fresh frame-info object and an empty DocumentData, then installs the
 * wrapper through j.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<DocumentData> {
    public TextKeyframeAnimation(List<Keyframe<DocumentData>> list) {
        super(list);
    }

    @Override
    public final DocumentData f(Keyframe keyframe, float keyframeProgress) {
        float endFrame;
        LottieValueCallback lottieValueCallback = this.e;
        Object startValue = keyframe.b;
        if (lottieValueCallback == null) {
            // A step rather than a blend: progress 0.99 still yields the start document, and a
            // keyframe with no end value keeps the start document even at 1.
            if (keyframeProgress != 1.0f || keyframe.c == null) {
                return (DocumentData) startValue;
            }
            return (DocumentData) keyframe.c;
        }
        float startFrame = keyframe.g;
        Float endFrameValue = keyframe.h;
        // A keyframe without an end frame is treated as open-ended by passing Float.MAX_VALUE.
        if (endFrameValue == null) {
            endFrame = Float.MAX_VALUE;
        } else {
            endFrame = endFrameValue.floatValue();
        }
        // When the keyframe has no end value, the start document is passed as both endpoints.
        return (DocumentData) lottieValueCallback.b(startFrame, endFrame, (DocumentData) startValue, keyframe.c == null ? (DocumentData) startValue : (DocumentData) keyframe.c, keyframeProgress, c(), d);
    }

    public final void k(LottieValueCallback lottieValueCallback) {
        LottieFrameInfo frameInfo = new LottieFrameInfo();
        TextKeyframeAnimation$1 callbackWrapper = new TextKeyframeAnimation$1(frameInfo, lottieValueCallback, new DocumentData());
        j(callbackWrapper);
    }
}
