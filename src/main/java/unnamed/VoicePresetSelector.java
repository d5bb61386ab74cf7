/*
 * Callback that handles selecting a voice preset for one sample. It reads the shared preview state
 * to find which preset is already active for this sample and stores the chosen preset's name. When
 * autoPlay is on, it either runs onStop, or pauses the player and passes the sample and preset to
 * onSelect.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class VoicePresetSelector extends TaskBase implements Callback {
    public final UiStateHolder previewState;
    public final VoicePreset preset;
    public final boolean autoPlay;
    public final Action onStop;
    public final SampleSource sampleId;
    public final MutableValue selectedPresetName;
    public final ExoPlayer player;
    public final BiCallback onSelect;

    public VoicePresetSelector(UiStateHolder uiStateHolder, VoicePreset voicePreset, boolean z, Action action, SampleSource sampleSource, MutableValue mutableValue, ExoPlayer exoPlayer, BiCallback biCallback) {
        // Passes arity 1, an owner class, and a name with its signature to TaskBase.
        super(1, BundleDecoder.class, "selectPreset", "VideoVoiceChangerContent$selectPreset(Lcom/exampleapps/irecordscreen/recording/voice/VoicePreviewState;Lcom/exampleapps/irecordscreen/recording/VoiceChangerPreset;ZLkotlin/jvm/functions/Function0;Lcom/exampleapps/irecordscreen/recording/voice/VoiceSampleId;Landroidx/compose/runtime/MutableState;Landroidx/media3/exoplayer/ExoPlayer;Lkotlin/jvm/functions/Function2;Lcom/exampleapps/irecordscreen/recording/VoiceChangerPreset;)V", 0);
        this.previewState = uiStateHolder;
        this.preset = voicePreset;
        this.autoPlay = z;
        this.onStop = action;
        this.sampleId = sampleSource;
        this.selectedPresetName = mutableValue;
        this.player = exoPlayer;
        this.onSelect = biCallback;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        VoicePreset voicePreset = null;
        VoicePreset voicePreset4 = (VoicePreset) obj;
        // A null argument throws NullPointerException here.
        voicePreset4.getClass();
        PreviewState previewState = this.previewState.state;
        // A playing or ready state yields its preset only when it belongs to this selector's
        // sample; otherwise voicePreset stays null.
        if (previewState instanceof PlayingState) {
            PlayingState playingState = (PlayingState) previewState;
            if (playingState.sample == this.sampleId) {
                voicePreset = playingState.preset;
            }
        } else if (previewState instanceof ReadyState) {
            ReadyState readyState = (ReadyState) previewState;
            if (readyState.sample == this.sampleId) {
                voicePreset = readyState.selected;
            }
        } else if (!NonNull.areEqual(previewState, IdleState.INSTANCE) && !(previewState instanceof ErrorState)) {
            UnreachableUtil.markUnreachable();
            return null;
        }
        // z holds only when the chosen preset is this selector's own preset and is also the active
        // one for the sample. Choosing that same preset again then runs onStop instead of
        // restarting it.
        boolean z = voicePreset4 == this.preset && voicePreset4 == voicePreset;
        String name = voicePreset4.name();
        // The name is stored whether or not autoPlay is on.
        this.selectedPresetName.setValue(name);
        VoicePresetSelector voicePresetSelector = this;
        if (voicePresetSelector.autoPlay) {
            if (z) {
                voicePresetSelector.onStop.invoke();
            } else {
                ((PlayerControls) voicePresetSelector.player).pause();
                voicePresetSelector.onSelect.invoke(voicePresetSelector.sampleId, voicePreset4);
            }
        }
        // Returns the unit value on every path past the state check.
        return UnitValue.INSTANCE;
    }
}
