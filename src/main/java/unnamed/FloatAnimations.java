/*
 * Composable helpers that animate a value toward a target. Each call of animateValue remembers
 * several slots in the composer: an override state, a value holder, the current spec, a channel, a
 * send action and an animation loop. It hands the send action to sideEffect and the loop to
 * launchedEffect. The float helpers choose a spec, converter and label and then call animateValue.
 * Remembered values are read back by position, so the order of rememberedValue calls must not
 * change between recompositions.
 */
package unnamed;

import java.util.Map;

public abstract class FloatAnimations {
    /**
     * Shared default spec. animateFloatWithDefaults compares against this exact instance and, on a
     * match, swaps in a remembered spec with threshold 0.01.
     */
    public static final AnimatedIconSpec zeroSpring = CloseableKt.createSpec(0.0f, 0.0f, null, 7);

    static {
        Map map = DefaultMaps.EMPTY;
        CloseableKt.createSpec(0.0f, 0.0f, new FloatHolder(0.4f), 3);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    /**
     * Wraps the target in FloatHolder and uses DP_CONVERTER with the label DpAnimation. defaults 8
     * makes animateValue clear the visibility threshold.
     */
    public static final StateHolder2 animateFloat(float targetValue, AnimatedIconSpec animationSpec, Composer composer) {
        return animateValue(new FloatHolder(targetValue), DefaultStyle.DP_CONVERTER, animationSpec, null, "DpAnimation", composer, 0, 8);
    }

    public static final StateHolder2 animateFloatWithDefaults(float targetValue, AnimatedIconSpec animationSpec, Composer composer, int changed, int defaults) {
        // Bit 8 of defaults selects which label is used.
        String label = (defaults & 8) != 0 ? "FloatAnimation" : "recordingPreviewPhoneRotation";
        // This is an identity check, not equals. Only the shared default gets the remembered
        // 0.01-threshold spec, which is rebuilt when composer.changed reports a different
        // threshold.
        if (animationSpec == zeroSpring) {
            composer.startReplaceableGroup(1144115775);
            boolean thresholdChanged = composer.changed(0.01f);
            Object remembered = composer.rememberedValue();
            if (thresholdChanged || remembered == ComposerEmpties.EMPTY) {
                remembered = CloseableKt.createSpec(0.0f, 0.0f, Float.valueOf(0.01f), 3);
                composer.updateRememberedValue(remembered);
            }
            animationSpec = (AnimatedIconSpec) remembered;
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(1144225701);
            composer.endReplaceableGroup(false);
        }
        // Passes bits 10 to 12 of changed on as bits 13 to 15.
        return animateValue(Float.valueOf(targetValue), DefaultStyle.FLOAT_CONVERTER, animationSpec, null, label, composer, (changed << 3) & 57344, 0);
    }

    public static final StateHolder2 animateValue(Object targetValue, TwoWayConverter converter, AnimationSpec animationSpec, Float visibilityThreshold, String label, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            visibilityThreshold = null;
        }
        // First slot: a state that starts as null. Once it holds a value, that value is returned
        // instead of holder.state.
        Object rememberedState = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpties.EMPTY;
        if (rememberedState == empty) {
            rememberedState = StateFactory.mutableState(null);
            composer.updateRememberedValue(rememberedState);
        }
        StateHolder2 overrideState = (MutableState) rememberedState;
        Object rememberedHolder = composer.rememberedValue();
        if (rememberedHolder == empty) {
            // Built once with the first target. Later targets reach the holder only through the
            // channel and the loop.
            rememberedHolder = new AnimatedValueHolder(targetValue, converter, visibilityThreshold);
            composer.updateRememberedValue(rememberedHolder);
        }
        AnimatedValueHolder holder = (AnimatedValueHolder) rememberedHolder;
        MutableState listenerState = StateFactory.rememberUpdated(null, composer);
        // A spring spec picks up the visibility threshold when it differs.
        if (visibilityThreshold != null && animationSpec instanceof AnimatedIconSpec) {
            AnimatedIconSpec spec = (AnimatedIconSpec) animationSpec;
            if (!MediaHelpers.areEqual(spec.visibilityThreshold, visibilityThreshold)) {
                float dampingRatio = spec.dampingRatio;
                float stiffness = spec.stiffness;
                animationSpec = new AnimatedIconSpec(dampingRatio, stiffness, visibilityThreshold);
            }
        }
        MutableState specState = StateFactory.rememberUpdated(animationSpec, composer);
        Object rememberedChannel = composer.rememberedValue();
        if (rememberedChannel == empty) {
            // Created once and kept across recompositions, so the send action and the loop share
            // the same channel.
            rememberedChannel = Channels.create(-1, null, null, 6);
            composer.updateRememberedValue(rememberedChannel);
        }
        EventChannel channel = (EventChannel) rememberedChannel;
        // A new send action is remembered whenever the channel or target instance changes, and it
        // is passed to FloatUtils.sideEffect on every composition.
        boolean sendChanged = composer.changedInstance(channel) | composer.changedInstance(targetValue);
        Object rememberedSend = composer.rememberedValue();
        if (sendChanged || rememberedSend == empty) {
            rememberedSend = new ChannelSendAction(4, channel, targetValue);
            composer.updateRememberedValue(rememberedSend);
        }
        FloatUtils.sideEffect((NoArgFunction) rememberedSend, composer);
        // The loop is rebuilt when the channel, the holder or either remembered state changes;
        // launchedEffect is keyed on the channel.
        boolean loopChanged = composer.changedInstance(channel) | composer.changedInstance(holder) | composer.changedValue(specState) | composer.changedValue(listenerState);
        Object rememberedLoop = composer.rememberedValue();
        if (loopChanged || rememberedLoop == empty) {
            AnimationLoop animationLoop = new AnimationLoop(channel, holder, specState, listenerState, null, 0);
            composer.updateRememberedValue(animationLoop);
            rememberedLoop = animationLoop;
        }
        FloatUtils.launchedEffect((Function2) rememberedLoop, composer, channel);
        StateHolder2 value = (StateHolder2) overrideState.getValue();
        return value == null ? holder.state : value;
    }
}
