/*
 * Mutable set of player state fields that callers assign one by one. Only the ad index pair and
 * the volume fields have helpers, and both volume helpers pass their range check to bf2.o before
 * assigning.
 */
package unnamed;

public final class PlayerState {
    public n16 timeline;
    public db3 playlistMetadata;
    public db3 currentMetadata;
    public int itemIndex;
    public int adGroupIndex;
    public int adIndexInGroup;
    public Long contentPositionMs;
    public wb5 contentPositionSupplier;
    public wb5 adPositionSupplier;
    public wb5 contentBufferedSupplier;
    public wb5 adBufferedSupplier;
    public wb5 totalBufferedSupplier;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPositionMs;
    public m54 commands;
    public boolean playWhenReady;
    public int playWhenReadyReason;
    public int playbackState;
    public int suppressionReason;
    public w44 error;
    public int repeatMode;
    public boolean shuffleEnabled;
    public long seekBackIncrementMs;
    public long seekForwardIncrementMs;
    public long maxSeekToPreviousMs;
    public y44 playbackParameters;
    public d16 selectionParameters;
    public mr audioAttributes;
    public float volume;
    public float unmuteVolume;
    public vj6 videoSize;
    public nw0 cues;
    public xb1 deviceInfo;
    public int deviceVolume;
    public boolean deviceMuted;
    public ad5 surfaceSize;
    public boolean firstFrameRendered;
    public ue3 timedMetadata;
    public ni2 playlist;
    public by5 tracks;

    public final void clearAdPosition() {
        // Both ad indices are reset to -1 together.
        adGroupIndex = -1;
        adIndexInGroup = -1;
    }

    public final void setDeviceVolume(int deviceVolume) {
        // The device volume must be zero or more.
        bf2.o(deviceVolume >= 0);
        this.deviceVolume = deviceVolume;
    }

    public final void setVolume(float volume) {
        // Volume must lie from 0 to 1 inclusive. Example: with volume 0.6, setVolume(0) leaves
        // unmuteVolume at 0.6, while setVolume(0.3) sets both fields to 0.3.
        bf2.o(volume >= 0.0F && volume <= 1.0F);
        // Muting keeps the previous volume so it can be restored.
        unmuteVolume = volume != 0.0F ? volume : this.volume;
        this.volume = volume;
    }
}
