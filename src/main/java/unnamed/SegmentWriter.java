/*
 * Mutable record for one output segment. It holds the segment index, muxer track set, video track,
 * nullable audio track and start presentation time. It also tracks progress: the last video and
 * audio presentation times and the bytes written. Because equals and hashCode cover the progress
 * fields, an instance's hash changes as progress is recorded. An instance therefore must not sit
 * in a hash-based collection while it is being updated.
 */
package unnamed;

public final class SegmentWriter {
    public final int index;
    public final MuxerTrackSet writer;
    public final TrackHandle videoTrack;
    public final TrackHandle audioTrack;
    public final long startPresentationTimeUs;
    public long lastVideoPresentationTimeUs;
    public long lastAudioPresentationTimeUs;
    public long writtenBytes;

    public SegmentWriter(int index, MuxerTrackSet writer, TrackHandle videoTrack, TrackHandle audioTrack, long startPresentationTimeUs) {
        this.index = index;
        this.writer = writer;
        this.videoTrack = videoTrack;
        this.audioTrack = audioTrack;
        this.startPresentationTimeUs = startPresentationTimeUs;
        // Both last timestamps start at Long.MIN_VALUE, below any real presentation time, and
        // writtenBytes starts at zero.
        this.lastVideoPresentationTimeUs = Long.MIN_VALUE;
        this.lastAudioPresentationTimeUs = Long.MIN_VALUE;
        this.writtenBytes = 0L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SegmentWriter)) {
            return false;
        } else {
            SegmentWriter that = (SegmentWriter) o;
            if (this.index != that.index) {
                return false;
            } else if (!MediaHelpers.objectsEqual(this.writer, that.writer)) {
                return false;
            } else if (!this.videoTrack.equals(that.videoTrack)) {
                return false;
            } else if (!MediaHelpers.objectsEqual(this.audioTrack, that.audioTrack)) {
                return false;
            } else if (this.startPresentationTimeUs != that.startPresentationTimeUs) {
                return false;
            } else if (this.lastVideoPresentationTimeUs != that.lastVideoPresentationTimeUs) {
                return false;
            } else if (this.lastAudioPresentationTimeUs != that.lastAudioPresentationTimeUs) {
                return false;
            } else {
                return this.writtenBytes == that.writtenBytes;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.index) * 31;
        result = (this.writer.hashCode() + result) * 31;
        result = (this.videoTrack.hashCode() + result) * 31;
        // A null audio track contributes 0 to the hash.
        result = (result + (this.audioTrack == null ? 0 : this.audioTrack.hashCode())) * 31;
        result = MessageBuilder.mixHash(result, this.startPresentationTimeUs, 31);
        result = MessageBuilder.mixHash(result, this.lastVideoPresentationTimeUs, 31);
        result = MessageBuilder.mixHash(result, this.lastAudioPresentationTimeUs, 31);
        // writtenBytes is added last, without a further multiply by 31.
        return Long.hashCode(this.writtenBytes) + result;
    }

    @Override
    public String toString() {
        return "SegmentWriter(index=" + this.index + ", writer=" + this.writer + ", videoTrack=" + this.videoTrack + ", audioTrack=" + this.audioTrack + ", startPresentationTimeUs=" + this.startPresentationTimeUs + ", lastVideoPresentationTimeUs=" + this.lastVideoPresentationTimeUs + ", lastAudioPresentationTimeUs=" + this.lastAudioPresentationTimeUs + ", writtenBytes=" + this.writtenBytes + ")";
    }
}
