/*
 * Immutable pair of a flag for whether an external output is connected and the microphone's
 * connection type. equals and hashCode both use the two fields, so equal states hash alike; the
 * microphone is compared with == and may be null.
 */
package unnamed;

public final class AudioConnectionState {

    public final boolean externalOutputConnected;
    public final ConnectionType microphone;

    public AudioConnectionState(boolean externalOutputConnected, ConnectionType microphone) {
        this.externalOutputConnected = externalOutputConnected;
        this.microphone = microphone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AudioConnectionState)) {
            return false;
        }

        AudioConnectionState that = (AudioConnectionState) other;
        if (externalOutputConnected != that.externalOutputConnected) {
            return false;
        }

        return microphone == that.microphone;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(externalOutputConnected);
        ConnectionType microphone = this.microphone;
        // Uses the usual 31 multiplier; a null microphone adds 0, so true with a null microphone
        // hashes to 1231 * 31 = 38161.
        return (result * 31) + (microphone == null ? 0 : microphone.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioDeviceConnectionState(externalOutputConnected="
                + externalOutputConnected
                + ", microphone="
                + microphone
                + ")";
    }
}
