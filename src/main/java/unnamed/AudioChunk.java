/*
 * Pairs a raw PCM byte array with its sample count in two final fields.
 */
package unnamed;

public final class AudioChunk {
    public final byte[] pcm;
    public final int sampleCount;

    public AudioChunk(byte[] pcm, int sampleCount) {
        super();
        this.pcm = pcm;
        this.sampleCount = sampleCount;
    }
}
