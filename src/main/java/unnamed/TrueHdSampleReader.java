/*
 * Bundles a track's config, its sample source and its output. It also holds a TrueHdParser,
 * created only when the track's sample MIME type is "audio/true-hd", and null for any other type.
 * sampleQueue starts null and pendingBytes starts at zero.
 */
package unnamed;

public final class TrueHdSampleReader {

    public final TrueHdParser trueHdParser;

    public final TrackConfig track;

    public final SampleSource sampleSource;

    public final TrackOutput trackOutput;

    public Range2 sampleQueue;

    public int pendingBytes;

    public TrueHdSampleReader(TrackConfig track, SampleSource sampleSource, TrackOutput trackOutput) {
        this.track = track;
        this.sampleSource = sampleSource;
        this.trackOutput = trackOutput;
        // Only TrueHD tracks need the extra parser.
        this.trueHdParser = "audio/true-hd".equals(track.format.sampleMimeType)
                ? new TrueHdParser()
                : null;
    }
}
