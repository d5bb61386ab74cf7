/*
 * Holds two int percentages as an immutable, serializable value. equals, hashCode and toString all
 * use both fields, so two instances with the same pair behave as the same key. The constructor
 * stores the numbers as given and does not check that they fall in a 0 to 100 range.
 */
package unnamed;

import java.io.Serializable;

public final class AudioMixLevels implements Serializable {
    public final int internalVolumePercent;
    public final int microphoneVolumePercent;

    public AudioMixLevels(int internalVolumePercent, int microphoneVolumePercent) {
        this.internalVolumePercent = internalVolumePercent;
        this.microphoneVolumePercent = microphoneVolumePercent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioMixLevels)) {
            return false;
        }
        AudioMixLevels audioMixLevels = (AudioMixLevels) other;
        return this.internalVolumePercent == audioMixLevels.internalVolumePercent && this.microphoneVolumePercent == audioMixLevels.microphoneVolumePercent;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is internal * 31 + microphone. For
        // example, (50, 80) hashes to 50 * 31 + 80 = 1630, which stays consistent with equals
        // comparing both fields.
        return Integer.hashCode(this.microphoneVolumePercent) + (Integer.hashCode(this.internalVolumePercent) * 31);
    }

    @Override
    public final String toString() {
        return Hash.formatPair(this.internalVolumePercent, this.microphoneVolumePercent, "AudioMixLevels(internalVolumePercent=", ", microphoneVolumePercent=", ")");
    }
}
