/*
 * Routes encoded video and audio samples into numbered MP4 segments. Each segment is written both
 * to a standard MediaMuxer and to a separate recovery muxer. Samples that arrive before the needed
 * formats are known are copied into pending lists, and startWhenReady flushes them once it opens
 * segment 0. Size and duration checks only request a rotation. The rotation itself happens at the
 * next video key frame: the new segment starts at that frame's time, and the old one stays open
 * for audio until audio reaches that time. The synchronized entry points all share this state, and
 * stopAndRelease finishes any segments still open.
 */
package unnamed;

import android.media.MediaCodec.BufferInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MuxerCoordinator implements CodecArtifactStoreCallback {

    public final BufferInfo audioBufferInfo;

    /**
     * Audio that arrives while a rotation waits for a key frame is copied here, so that
     * rotateSegmentAt can split it at the boundary and send each part to the old or the new
     * segment.
     */
    public final ArrayList<PendingSample> heldAudioSamples;

    /**
     * Total bytes held in the buffered copies, capped by bufferPendingSample. Before start it
     * counts both pending lists; after start it counts only the held audio.
     */
    public int pendingBytes;

    /**
     * Track set for segment 0, built from the index-0 sink. It is non-null only until
     * startWhenReady hands it to the first segment.
     */
    public MuxerTrackSet initialTrackSet;

    public SegmentWriter currentSegment;

    /**
     * Set while the previous segment is still taking audio that comes before the rotation
     * boundary. While it is set, no further rotation can be requested or started.
     */
    public PendingRotation pendingRotation;

    /**
     * Time of the last accepted video sample after correction. Long.MIN_VALUE means no sample has
     * arrived yet, and the stats and health log check for that value.
     */
    public long lastVideoPtsUs;

    public long lastAudioPtsUs;

    public int timestampCorrections;

    /**
     * Largest single push-forward applied to a video timestamp, in microseconds.
     */
    public long maxTimestampCorrectionUs;

    /**
     * Elapsed-realtime deadline for the next health log. Zero means it has not been armed yet.
     */
    public long watermarkLogDeadlineMs;
    public final SegmentSinkFactory segmentSinkFactory;

    public final boolean hasAudio;

    public final RecordingConfig config;

    /**
     * Invoked once the segment-count limit is reached and recording is marked finished instead of
     * rotating.
     */
    public final RotationLimitCallback bytePerSecond;

    /**
     * True from the moment segment 0 opens until the coordinator is stopped or released. Until
     * then, incoming samples are buffered instead of written.
     */
    public boolean started;

    /**
     * Set when the last allowed segment hits a limit. It stops all later size and duration checks.
     */
    public boolean finished;

    /**
     * A rotation has been requested but the next video key frame has not arrived yet. Audio is
     * held meanwhile.
     */
    public boolean awaitingRotation;

    /**
     * One-shot flag read and cleared by shouldDropOutput. It is raised together with
     * awaitingRotation.
     */
    public boolean rotationRequested;

    public MediaFormat PMediaFormatV;

    public MediaFormat AMediaFormat;

    /**
     * Reused for every video sample and holds the corrected timestamp. Copies are made when a
     * sample is buffered.
     */
    public final BufferInfo PBufferInfo;

    /**
     * Video and audio samples received before start, each an owned copy. They are flushed and
     * cleared by startWhenReady.
     */
    public final ArrayList<PendingSample> pendingVideoSamples = new ArrayList<>();

    public final ArrayList<PendingSample> pendingAudioSamples = new ArrayList<>();

    /**
     * Creates the sink for segment 0 right away but opens no muxer track yet. Tracks are added
     * only when both formats are known.
     */
    public MuxerCoordinator(SegmentSinkFactory segmentSinkFactory2, boolean hasAudio2, RecordingConfig recordingConfig, RotationLimitCallback bytePerSecond2) {
        this.segmentSinkFactory = segmentSinkFactory2;
        this.hasAudio = hasAudio2;
        this.config = recordingConfig;
        this.bytePerSecond = bytePerSecond2;
        SegmentSink sink = (SegmentSink) segmentSinkFactory2.invoke(Integer.valueOf(0));
        this.initialTrackSet = new MuxerTrackSet(sink);
        this.lastVideoPtsUs = Long.MIN_VALUE;
        this.lastAudioPtsUs = Long.MIN_VALUE;
        this.PBufferInfo = new BufferInfo();
        this.audioBufferInfo = new BufferInfo();
        this.heldAudioSamples = new ArrayList<>();
    }

    /**
     * Adds the video track, plus an audio track when an audio format is given, then starts the
     * standard muxer. MediaMuxer needs its tracks added before start and start called before any
     * sample is written, which is why this order is fixed. The SegmentWriter it returns records
     * the segment index and its start time, and writeSample later subtracts that start time from
     * every sample.
     */
    public static final SegmentWriter openSegment(int segmentIndex, long startPresentationTimeUs, MuxerTrackSet writer, MediaFormat videoFormat, MediaFormat audioFormat) {
        try {
            TrackHandle videoTrack = writer.addTrack(videoFormat);
            TrackHandle audioTrack = audioFormat != null ? writer.addTrack(audioFormat) : null;
            StandardMuxerHolder standardMuxerHolder = (StandardMuxerHolder) writer.standardMuxer;
            // The standard muxer can be started only once and not after it has stopped. Otherwise
            // the throw below reaches the catch, which releases the track set.
            if (!standardMuxerHolder.started && !standardMuxerHolder.stopped) {
                MediaMuxer mediaMuxer = (MediaMuxer) standardMuxerHolder.muxer;
                mediaMuxer.start();
                standardMuxerHolder.started = true;
                writer.started = true;
                VendorSettingsHelper.logInfo("RecordingSegmentMuxer", "start: standard and recovery muxers started");
                return new SegmentWriter(segmentIndex, writer, videoTrack, audioTrack, startPresentationTimeUs);
            }
            throw new IllegalStateException("Standard MP4 muxer cannot be started.");
        } catch (Throwable e) {
            // Release the track set on any failure before rethrowing
            writer.release();
            throw e;
        }
    }

    /**
     * Finalizes the segment's track set and wraps any failure in RecordingStateException, so
     * callers see a single exception type.
     */
    public static final void finishSegment(SegmentWriter segment) {
        VendorSettingsHelper.logInfo("MuxerCoordinator", "finishSegment: closingSegment=" + segment.index);
        try {
            segment.writer.finish();
        } catch (Throwable th) {
            throw new RecordingStateException("Unable to finalize a recording segment.", th);
        }
        VendorSettingsHelper.logInfo("MuxerCoordinator", "finishSegment: closedSegment=" + segment.index);
    }

    @Override
    public final synchronized void onOutputBuffer(ByteBuffer encodedData, BufferInfo bufferInfo) {
        long presentationTimeUs = bufferInfo.presentationTimeUs;
        long lastVideoPtsUs2 = this.lastVideoPtsUs;
        long correctedPtsUs;
        // Keep video timestamps strictly increasing and record the corrections
        if (presentationTimeUs <= lastVideoPtsUs2) {
            // Example: the last video time is 1,000 µs and a frame arrives at 990 µs. The frame is
            // written at 1,001 µs, the correction count goes up by one, and the maximum correction
            // becomes at least 11 µs.
            correctedPtsUs = lastVideoPtsUs2 + 1;
            this.timestampCorrections++;
            this.maxTimestampCorrectionUs = Math.max(this.maxTimestampCorrectionUs, correctedPtsUs - presentationTimeUs);
        } else {
            correctedPtsUs = presentationTimeUs;
        }

        this.lastVideoPtsUs = correctedPtsUs;
        this.PBufferInfo.set(bufferInfo.offset, bufferInfo.size, correctedPtsUs, bufferInfo.flags);

        if (this.started) {
            BufferInfo vBufferInfo = this.PBufferInfo;
            // Bit 1 of the MediaCodec flags marks a key frame.
            boolean z = (vBufferInfo.flags & 1) != 0;
            if (this.awaitingRotation && z) {
                rotateSegmentAt(vBufferInfo.presentationTimeUs);
            }

            SegmentWriter cs = this.currentSegment;
            if (cs == null) {
                throw new IllegalStateException("Required value was null.");
            }
            writeSample(cs, encodedData, vBufferInfo, true);
            // Video checks both duration and bytes after every write. Audio checks only bytes, in
            // writeAudioSample.
            checkDurationLimit(vBufferInfo.presentationTimeUs);
        } else {
            BufferInfo vBufferInfo = this.PBufferInfo;
            // The copy is taken from PBufferInfo, so the buffered sample keeps the corrected
            // timestamp.
            this.pendingVideoSamples.add(bufferPendingSample(encodedData, vBufferInfo));
        }
        logWatermarkHealth();
    }

    /**
     * Returns true once after each rotation request and clears the flag. A second call returns
     * false until the next request.
     */
    @Override
    public final boolean shouldDropOutput() {
        synchronized (this) {
            if (this.rotationRequested) {
                this.rotationRequested = false;
                return true;
            }
            return false;
        }
    }

    @Override
    public final synchronized void onOutputFormatChanged(MediaFormat mediaFormat) {
        if (this.PMediaFormatV == null) {
            this.PMediaFormatV = mediaFormat;
            startWhenReady();
            return;
        }
        throw new IllegalStateException("Video encoder output format changed more than once.");
    }

    /**
     * Times are divided by 1,000 with integer truncation, so 1,999 µs is shown as 1 ms. A positive
     * audioMinusVideoMs means audio is ahead.
     */
    public final String timingSummary() {
        long voffsetMs = this.lastVideoPtsUs / 1000;
        long aoffsetMs = this.lastAudioPtsUs / 1000;
        long offsetMs = (this.lastAudioPtsUs - this.lastVideoPtsUs) / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append("videoPtsMs=");
        sb.append(voffsetMs);
        sb.append(", audioPtsMs=");
        sb.append(aoffsetMs);
        sb.append(", audioMinusVideoMs=");
        sb.append(offsetMs);
        return sb.toString();
    }

    /**
     * Copies only the bytes from offset to offset plus size into a new direct buffer. The copy
     * owns its bytes, so later reuse of the source buffer cannot change it. The new BufferInfo
     * uses offset 0 because the data starts at position 0 of the copy. Example: with 16,700,000
     * bytes already held, a 100,000-byte sample would make 16,800,000, which exceeds the cap, so
     * the failure path runs.
     */
    public final PendingSample bufferPendingSample(ByteBuffer byteBuffer, BufferInfo bufferInfo) {
        ByteBuffer allocateDirect;
        // Buffered samples may hold at most 16 MiB in total
        if (this.pendingBytes + bufferInfo.size <= 16777216) {
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).position(bufferInfo.offset);
            ((Buffer) duplicate).limit(bufferInfo.offset + bufferInfo.size);// 设置buf子区域
            allocateDirect = ByteBuffer.allocateDirect(bufferInfo.size);//创建直接缓冲区
            allocateDirect.put(duplicate);// 写入数据
            ((Buffer) allocateDirect).flip();// 为 读取 数据做准备
            this.pendingBytes += bufferInfo.size;
            BufferInfo bufferInfo2 = new BufferInfo();// 创建新的 BufferInfo 对象 bufferInfo2
            bufferInfo2.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
            return new PendingSample(allocateDirect, bufferInfo2);
        }
        ErrorReporter.fail("Muxer tracks were not ready before the pending sample limit was reached.");
        return null;
    }

    /**
     * Includes the audio/video timing only when audio is enabled and both tracks have received a
     * sample. Otherwise it reports just the audio flag and the correction count.
     */
    public final String describeStats() {
        if (this.hasAudio && this.lastVideoPtsUs != Long.MIN_VALUE && this.lastAudioPtsUs != Long.MIN_VALUE) {
            String timingSummary = timingSummary();
            int i = this.timestampCorrections;
            long j = this.maxTimestampCorrectionUs / 1000;
            StringBuilder sb = new StringBuilder();
            sb.append(timingSummary);
            sb.append(", videoTimestampCorrections=");
            sb.append(i);
            sb.append(", maxVideoTimestampCorrectionMs=");
            sb.append(j);
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("audio=");
        sb2.append(this.hasAudio);
        sb2.append(", videoTimestampCorrections=");
        sb2.append(this.timestampCorrections);
        return sb2.toString();
    }

    /**
     * Runs after every sample. The first eligible call only arms a deadline 30 s ahead. After
     * that, a line is logged at most once per 30 s, and each log pushes the deadline forward
     * again.
     */
    public final void logWatermarkHealth() {
        if (this.hasAudio && this.lastVideoPtsUs != Long.MIN_VALUE && this.lastAudioPtsUs != Long.MIN_VALUE) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long j = this.watermarkLogDeadlineMs;
            if (j == 0) {
                this.watermarkLogDeadlineMs = elapsedRealtime + 30000;
            } else if (elapsedRealtime >= j) {
                this.watermarkLogDeadlineMs = elapsedRealtime + 30000;
                StringBuilder sb = new StringBuilder();
                sb.append("avMuxWatermarkHealth: ");
                sb.append(timingSummary());
                VendorSettingsHelper.logInfo("MuxerCoordinator", sb.toString());
            }
        }
    }

    /**
     * Releases track sets without finishing them, then clears all segment state. The closing
     * segment's writer is released first. The current writer is released only if it is a different
     * object, so a shared set is not released twice.
     */
    public final synchronized void release() {
        PendingRotation rotation = this.pendingRotation;
        MuxerTrackSet muxerTrackSet = null;
        MuxerTrackSet muxerTrackSet2 = null;
        SegmentWriter segment = null;
        if (rotation != null) {
            segment = rotation.segment;
            if (segment != null) {
                muxerTrackSet2 = segment.writer;
            }
        }
        MuxerTrackSet muxerTrackSet3 = muxerTrackSet2;
        SegmentWriter segment2 = this.currentSegment;
        if (segment2 != null) {
            muxerTrackSet = segment2.writer;
        }
        MuxerTrackSet muxerTrackSet4 = muxerTrackSet;
        if (muxerTrackSet3 != null) {
            muxerTrackSet3.release();
        }
        if (muxerTrackSet4 != muxerTrackSet3 && muxerTrackSet4 != null) {
            muxerTrackSet4.release();
        }
        // Still non-null only when start never happened.
        MuxerTrackSet muxerTrackSet5 = this.initialTrackSet;
        if (muxerTrackSet5 != null) {
            muxerTrackSet5.release();
        }
        this.pendingRotation = null;
        this.currentSegment = null;
        this.initialTrackSet = null;
        this.started = false;
    }

    /**
     * Size-only check used after audio writes. It does nothing while a rotation is already pending
     * or in progress, or after finishing, so at most one rotation is in flight at a time.
     */
    public final void checkByteLimit() {
        if (!this.awaitingRotation && !this.finished && this.pendingRotation == null) {
            SegmentWriter segment = this.currentSegment;
            if (segment == null) {
                ErrorReporter.fail("Required value was null.");
            } else if (segment.writtenBytes > this.config.maxSegmentBytes()) {
                requestRotation();
            }
        }
    }

    /**
     * Example: with maxSegmentDurationMs at 60,000 and a segment starting at 0, a video sample at
     * 60,000,000 µs triggers rotation. A segment larger than maxSegmentBytes triggers it too.
     */
    public final void checkDurationLimit(long j) {
        if (!this.awaitingRotation && !this.finished && this.pendingRotation == null) {
            SegmentWriter segment = this.currentSegment;
            if (segment == null) {
                ErrorReporter.fail("Required value was null.");
            } else if (j - segment.startPresentationTimeUs >= ((long) this.config.maxSegmentDurationMs) * 1000 || segment.writtenBytes > this.config.maxSegmentBytes()) {
                requestRotation();
            }
        }
    }

    /**
     * Segment indices start at 0. For example, with maxSegmentCount 3, segment 1 may rotate (1 + 1
     * < 3), but segment 2 marks recording finished and invokes the limit callback instead.
     */
    public final void requestRotation() {
        SegmentWriter cs = this.currentSegment;
        if (cs != null) {
            if (cs.index + 1 < this.config.maxSegmentCount) {
                this.awaitingRotation = true;
                this.rotationRequested = true;
                return;
            }
            this.finished = true;
            this.bytePerSecond.invoke();
        } else {
            ErrorReporter.fail("Required value was null.");
        }
    }

    /**
     * Called only from onOutputBuffer, with the corrected time of a key frame as the boundary. The
     * new segment starts at the boundary, so that key frame is written at relative time 0.
     */
    public final void rotateSegmentAt(long j) {
        if (this.pendingRotation == null) {
            SegmentWriter segment = this.currentSegment;
            if (segment == null) {
                ErrorReporter.fail("Required value was null.");
                return;
            }
            int i = segment.index;
            // Held audio is split by the boundary: samples before it belong to the old segment,
            // and samples at or after it belong to the new one.
            Iterable<PendingSample> iterable = this.heldAudioSamples;
            ArrayList<PendingSample> arrayList = new ArrayList<>();
            for (PendingSample next : iterable) {
                if (next.info.presentationTimeUs < j) {
                    arrayList.add(next);
                }
            }
            Iterable<PendingSample> iterable2 = this.heldAudioSamples;
            ArrayList<PendingSample> arrayList2 = new ArrayList<>();
            for (PendingSample next2 : iterable2) {
                if (next2.info.presentationTimeUs >= j) {
                    arrayList2.add(next2);
                }
            }
            for (PendingSample pendingSample : arrayList) {
                writeSample(segment, pendingSample.data, pendingSample.info, false);
            }
            boolean z = this.hasAudio;
            // Audio timestamps are strictly increasing, so once any held sample is at or past the
            // boundary, no earlier audio can still arrive, and the old segment can close at once.
            // The same applies when there is no audio track at all.
            if (!z || !arrayList2.isEmpty()) {
                finishSegment(segment);
            } else {
                // Keep the old segment open until audio reaches the boundary
                this.pendingRotation = new PendingRotation(segment, j);
                // Example: boundary 10,000,000 µs and last audio at 9,950,000 µs give 50 ms
                // behind. The value is clamped to 0 if audio is already past, and it is the whole
                // boundary if no audio has arrived yet.
                long j2 = this.lastAudioPtsUs;
                long j3;
                if (j2 == Long.MIN_VALUE) {
                    j3 = j;
                } else {
                    j3 = j - j2;
                    if (j3 < 0) {
                        j3 = 0;
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("rotateAt: segment=");
                sb.append(i);
                sb.append(" awaiting audio boundary, boundaryUs=");
                sb.append(j);
                sb.append(", audioWatermarkUs=");
                sb.append(j2);
                sb.append(", audioBehindMs=");
                sb.append(j3 / 1000);
                sb.append(", pendingAudio=");
                sb.append(this.heldAudioSamples.size());
                VendorSettingsHelper.logInfo("MuxerCoordinator", sb.toString());
            }
            // The sink for the next index is requested before its track set is built, and the old
            // segment's writer stays untouched.
            int i2 = i + 1;
            SegmentSink sink = (SegmentSink) this.segmentSinkFactory.invoke(Integer.valueOf(i2));
            boolean z2 = true;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("rotateAt: openingSegment=");
            sb2.append(i2);
            VendorSettingsHelper.logInfo("MuxerCoordinator", sb2.toString());

            MuxerTrackSet trackSet = new MuxerTrackSet(sink);
            MediaFormat mediaFormat = this.PMediaFormatV;
            if (mediaFormat != null) {
                MediaFormat mediaFormat2 = null;
                if (z) {
                    mediaFormat2 = this.AMediaFormat;
                    if (mediaFormat2 == null) {
                        ErrorReporter.fail("Required value was null.");
                        return;
                    }
                }
                // Opening the new segment clears both rotation flags, which re-enables the limit
                // checks for the new segment.
                this.currentSegment = openSegment(i2, j, trackSet, mediaFormat, mediaFormat2);
                this.awaitingRotation = false;
                this.rotationRequested = false;
                // The held samples were all written above, to one segment or the other, so the
                // byte count restarts at zero.
                this.heldAudioSamples.clear();
                this.pendingBytes = 0;
                for (PendingSample pendingSample2 : arrayList2) {
                    SegmentWriter segment2 = this.currentSegment;
                    if (segment2 != null) {
                        writeSample(segment2, pendingSample2.data, pendingSample2.info, false);
                    } else {
                        ErrorReporter.fail("Required value was null.");
                        return;
                    }
                }
                StringBuilder sb3 = new StringBuilder();
                sb3.append("rotateAt: openedSegment=");
                sb3.append(i2);
                sb3.append(", previousClosing=");
                if (this.pendingRotation == null) {
                    z2 = false;
                }
                sb3.append(z2);
                VendorSettingsHelper.logInfo("MuxerCoordinator", sb3.toString());
                return;
            }
            ErrorReporter.fail("Required value was null.");
            return;
        }
        // Reached if a key frame arrives while the previous segment is still waiting for audio.
        ErrorReporter.fail("A new segment cannot open before the previous segment finishes.");
    }

    /**
     * Does nothing until the video format exists and, when audio is enabled, the audio format too.
     * Both are needed because the muxer tracks must be added before the muxer starts.
     */
    public final void startWhenReady() {
        if (!this.started) {
            MediaFormat mediaFormat = this.PMediaFormatV;
            if (mediaFormat != null) {
                MediaFormat mediaFormat2 = null;
                boolean z = true;
                if (this.hasAudio) {
                    mediaFormat2 = this.AMediaFormat;
                    if (mediaFormat2 == null) {
                        z = false;
                    }
                }
                if (z) {
                    MuxerTrackSet muxerTrackSet = this.initialTrackSet;
                    if (muxerTrackSet != null) {
                        // Segment 0 starts at time 0, so buffered sample times are written
                        // unchanged.
                        SegmentWriter openSegment = openSegment(0, 0, muxerTrackSet, mediaFormat, mediaFormat2);
                        this.initialTrackSet = null;
                        this.currentSegment = openSegment;
                        this.started = true;
                        StringBuilder sb = new StringBuilder();
                        sb.append("startWhenReady: segment=0, audio=");
                        sb.append(this.hasAudio);
                        VendorSettingsHelper.logInfo("MuxerCoordinator", sb.toString());
                        // Video is flushed first, and each sample can raise a rotation request. A
                        // rotation cannot happen here, because it is carried out only in
                        // onOutputBuffer on a key frame.
                        for (PendingSample pendingSample : this.pendingVideoSamples) {
                            SegmentWriter segment = this.currentSegment;
                            if (segment != null) {
                                writeSample(segment, pendingSample.data, pendingSample.info, true);
                                checkDurationLimit(pendingSample.info.presentationTimeUs);
                            } else {
                                ErrorReporter.fail("Required value was null.");
                                return;
                            }
                        }
                        // Once a flushed video sample has requested rotation, the remaining audio
                        // is held rather than written, so it can be split at the coming key frame.
                        for (PendingSample pendingSample2 : this.pendingAudioSamples) {
                            if (this.awaitingRotation) {
                                this.heldAudioSamples.add(pendingSample2);
                            } else if (writeToSegment(pendingSample2.data, pendingSample2.info)) {
                                checkByteLimit();
                            }
                        }
                        this.pendingVideoSamples.clear();
                        this.pendingAudioSamples.clear();
                        // Only the held audio is still buffered after the flush, so pendingBytes
                        // is recomputed from those samples alone.
                        int i = 0;
                        for (PendingSample pendingSample3 : this.heldAudioSamples) {
                            i += pendingSample3.info.size;
                        }
                        this.pendingBytes = i;
                        return;
                    }
                    ErrorReporter.fail("Muxer is already released.");
                }
            }
        }
    }

    /**
     * Drains held audio first, through writeToSegment, so that samples before a pending boundary
     * still reach the closing segment. It then finishes the closing segment, if any, before the
     * current one. A second call after a successful stop does nothing, because every field checked
     * below is already null.
     */
    public final synchronized void stopAndRelease() {
        if (this.started) {
            for (PendingSample pendingSample : this.heldAudioSamples) {
                writeToSegment(pendingSample.data, pendingSample.info);
            }
            this.heldAudioSamples.clear();
            this.pendingBytes = 0;
            PendingRotation rotation = this.pendingRotation;
            if (rotation != null) {
                finishSegment(rotation.segment);
            }
            this.pendingRotation = null;
            SegmentWriter segment2 = this.currentSegment;
            if (segment2 != null) {
                finishSegment(segment2);
                this.currentSegment = null;
                this.started = false;
                StringBuilder sb = new StringBuilder();
                sb.append("stopAndRelease: closedSegments=");
                // Indices start at 0, so the closed count is the last index plus one.
                sb.append(segment2.index + 1);
                sb.append(", ");
                sb.append(describeStats());
                VendorSettingsHelper.logInfo("MuxerCoordinator", sb.toString());
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        } else if (this.currentSegment != null || this.pendingRotation != null) {
            throw new IllegalStateException("Muxer state is inconsistent.");
        } else if (this.initialTrackSet != null) {
            throw new IllegalStateException("Muxer was never started.");
        }
    }

    /**
     * Unlike video, audio timestamps are never corrected. The first sample is accepted as is, a
     * negative time throws, and any time not greater than the previous one throws, including an
     * equal time.
     */
    public final synchronized void writeAudioSample(ByteBuffer encodedData, BufferInfo bufferInfo) {
        if (this.hasAudio) {
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            if (presentationTimeUs < 0) {
                throw new IllegalStateException("Audio encoder produced a negative presentation timestamp.");
            } else if (this.lastAudioPtsUs == Long.MIN_VALUE || presentationTimeUs > this.lastAudioPtsUs) {
                this.lastAudioPtsUs = presentationTimeUs;
                this.audioBufferInfo.set(bufferInfo.offset, bufferInfo.size, presentationTimeUs, bufferInfo.flags);
                if (this.started) {
                    // While waiting for a key frame, audio is copied and held so it can be split
                    // at the boundary.
                    if (this.awaitingRotation) {
                        this.heldAudioSamples.add(bufferPendingSample(encodedData, this.audioBufferInfo));
                    } else if (writeToSegment(encodedData, this.audioBufferInfo)) {
                        checkByteLimit();
                    }
                } else {
                    this.pendingAudioSamples.add(bufferPendingSample(encodedData, this.audioBufferInfo));
                }
                logWatermarkHealth();
            } else {
                throw new IllegalStateException("Audio encoder produced non-increasing presentation timestamps.");
            }
        } else {
            throw new IllegalStateException("Audio sample arrived for a silent recording.");
        }
    }

    /**
     * Sends audio before a pending boundary to the closing segment and returns false. The first
     * sample at or after the boundary finishes that segment and clears the pending rotation. The
     * sample then goes to the current segment, and the method returns true.
     */
    public final boolean writeToSegment(ByteBuffer byteBuffer, BufferInfo bufferInfo) {
        PendingRotation rotation = this.pendingRotation;
        if (rotation != null) {
            long boundaryUs = rotation.boundaryUs;
            SegmentWriter segment = rotation.segment;
            if (bufferInfo.presentationTimeUs < boundaryUs) {
                writeSample(segment, byteBuffer, bufferInfo, false);
                return false;
            }
            finishSegment(segment);
            this.pendingRotation = null;
        }
        SegmentWriter segment3 = this.currentSegment;
        if (segment3 != null) {
            writeSample(segment3, byteBuffer, bufferInfo, false);
            return true;
        }
        ErrorReporter.fail("Required value was null.");
        return false;
    }

    /**
     * Rebases the time to the segment's start and requires it to be non-negative and strictly
     * increasing per track within the segment. It then writes the same slice to the recovery muxer
     * and to the standard muxer. The last time and the byte count are updated only after the
     * standard write, and writtenBytes feeds the size checks.
     */
    public final void writeSample(SegmentWriter segment, ByteBuffer encodedData, BufferInfo bufferInfo, boolean video) {
        long elapsedTimeUs;
        if (!this.started) {
            ErrorReporter.fail("Encoded sample arrived before its muxer track was ready.");
            return;
        }
        // Example: a segment starting at 60,000,000 µs receives a sample at 60,033,000 µs, which
        // is written at 33,000 µs.
        long presentationTimeUs = bufferInfo.presentationTimeUs - segment.startPresentationTimeUs;
        if (presentationTimeUs >= 0) {
            if (video) {
                elapsedTimeUs = segment.lastVideoPresentationTimeUs;
            } else {
                elapsedTimeUs = segment.lastAudioPresentationTimeUs;
            }
            if (elapsedTimeUs == Long.MIN_VALUE || presentationTimeUs > elapsedTimeUs) {
                TrackHandle track;
                if (video) {
                    track = segment.videoTrack;
                } else {
                    track = segment.audioTrack;
                    if (track == null) {
                        ErrorReporter.fail("Required value was null.");
                        return;
                    }
                }
                MuxerTrackSet muxerTrackSet = segment.writer;
                if (muxerTrackSet.started) {
                    AnimationHost recoveryMuxer = (AnimationHost) muxerTrackSet.recoveryMuxer;
                    int recoveryTrack = track.recoveryTrack;
                    // A duplicate shares the bytes but has its own position and limit, so
                    // narrowing it does not disturb the caller's buffer.
                    ByteBuffer recoveryData = encodedData.duplicate();
                    ((Buffer) recoveryData).position(bufferInfo.offset);
                    ((Buffer) recoveryData).limit(bufferInfo.offset + bufferInfo.size);
                    // flags & 5 keeps only the key-frame and end-of-stream bits
                    ((SampleMuxer) recoveryMuxer.muxer).writeSampleData(recoveryTrack, recoveryData, new SampleInfo(presentationTimeUs, bufferInfo.size, bufferInfo.flags & 5));
                    StandardMuxerHolder standardMuxerHolder = (StandardMuxerHolder) muxerTrackSet.standardMuxer;
                    int i = track.standardTrack;
                    BufferInfo bufferInfo2 = (BufferInfo) standardMuxerHolder.bufferInfo;
                    if (!standardMuxerHolder.started || standardMuxerHolder.stopped) {
                        ErrorReporter.fail("Standard MP4 muxer is not started.");
                    } else {
                        // The standard muxer reads the region from the BufferInfo offset and size,
                        // so the duplicate is passed with its position and limit untouched.
                        bufferInfo2.set(bufferInfo.offset, bufferInfo.size, presentationTimeUs, bufferInfo.flags);
                        ((MediaMuxer) standardMuxerHolder.muxer).writeSampleData(i, encodedData.duplicate(), bufferInfo2);

                        if (video) {
                            segment.lastVideoPresentationTimeUs = presentationTimeUs;
                        } else {
                            segment.lastAudioPresentationTimeUs = presentationTimeUs;
                        }
                        segment.writtenBytes += (long) bufferInfo.size;
                    }
                } else {
                    ErrorReporter.fail("Recording segment muxer is not started.");
                }
            } else {
                ErrorReporter.fail("Encoded samples must be strictly chronological within each segment track.");
            }
        } else {
            ErrorReporter.fail("Encoded sample was routed to a segment that starts after the sample.");
        }
    }
}
