/*
 * Feeds PCM or encoded buffers into an AudioTrack and estimates how far playback has got, in
 * microseconds. write pushes one buffer without blocking. It counts bytes for PCM or frames for
 * encoded audio, reports underruns, and marks the sink FAILED on two error codes before throwing.
 * getPositionUs reads and updates state held in PlayheadTracker and its TimestampPoller. That
 * state covers a smoothed playhead offset, a latency read by reflection, and an AudioTimestamp
 * that must pass sanity and stability checks before it replaces the playhead estimate. The writer
 * thread is fixed at construction, because underrun checks run only on that thread.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackPositionTracker {
    public static ScheduledExecutorService executor;
    public static int instanceCount;
    public final AudioTrack audioTrack;
    public final PacketInfo format;
    public final PlayheadTracker playheadTracker;
    public final TaggedValueHolder listener;
    /**
     * Bytes per PCM frame, or -1 for encoded audio, which is counted in frames instead.
     */
    public final int frameSizeBytes;
    public final boolean isPcm;
    public final ThreadListenerSet threadHolder;
    /**
     * Bytes accepted by the track so far; it only grows for PCM and may end mid-frame after a
     * partial write.
     */
    public long writtenBytes;
    /**
     * Frames accepted so far for encoded audio, added as packetSize times the packet count only
     * when a whole buffer is taken.
     */
    public long writtenFrames;
    /**
     * Sixteen-byte big-endian header reused across writes on the pre-26 tunneling path; it is
     * allocated on first use.
     */
    public ByteBuffer legacyHeader;
    /**
     * Frames per encoded buffer, read from the first non-PCM buffer written; zero until then.
     */
    public int packetSize;
    /**
     * Underrun count seen at the last check, so each rise raises one event.
     */
    public int lastUnderrunCount;
    /**
     * Last presentation time given to a tunneled write; it is reused when a caller passes
     * Long.MIN_VALUE.
     */
    public long lastTimestamp;
    public final SharedNode timestampState;
    public SharedStateHolder audioTimeline;
    public boolean isStarted;
    /**
     * Bytes of the current chunk still to write after its header; a new header is stamped only
     * once this reaches zero.
     */
    public int pendingChunkBytes;
    public static final Object LOCK = new Object();

    public AudioTrackPositionTracker(AudioTrack audioTrack, PacketInfo packetInfo, TaggedValueHolder taggedValueHolder, TimeSource clock) {
        this.audioTrack = audioTrack;
        this.format = packetInfo;
        this.listener = taggedValueHolder;
        // Remembers the constructing thread; write checks underruns only when it is called from
        // that thread.
        this.threadHolder = new ThreadListenerSet(Thread.currentThread());
        int encoding = packetInfo.encoding;
        int i;
        boolean linearPcm = SeekUtils.isLinearPcm(encoding);
        this.isPcm = linearPcm;
        if (linearPcm) {
            // The channel count is the number of set bits in the mask, so with two bytes per
            // sample a two-bit mask gives a 4-byte frame.
            int bitCount = Integer.bitCount(packetInfo.channelMask);
            i = SeekUtils.bytesPerSample(encoding) * bitCount;
            this.frameSizeBytes = i;
        } else {
            i = -1;
            this.frameSizeBytes = -1;
        }
        // The playhead tracker gets the frame size (or -1), the buffer size, and a holder tagged
        // 11 that points back at this tracker.
        this.playheadTracker = new PlayheadTracker(new TaggedValueHolder(11, this), clock, audioTrack, packetInfo.encoding, i, packetInfo.bufferSize);
        if (taggedValueHolder != null) {
            // Only built when a listener was given; otherwise audioTimeline stays null.
            this.audioTimeline = new SharedStateHolder(audioTrack, taggedValueHolder);
        }
        // Offloaded tracks get a SharedNode bound to this tracker; all others leave it null.
        this.timestampState = isOffloaded() ? new SharedNode(this) : null;
    }

    /**
     * Returns the playback position in microseconds. While the track is playing, it first samples
     * the playhead at most every 30 ms, refreshes latency at most every 500 ms, and polls an
     * AudioTimestamp to advance the poller state. It then uses the timestamp if the poller has
     * confirmed one, or the playhead estimate otherwise, and limits jumps between consecutive
     * calls.
     */
    public final long getPositionUs() {
        PlayheadTracker tracker = this.playheadTracker;
        TimeSource clock = tracker.clock;
        TimestampPoller poller = tracker.timestampPoller;
        AudioTrack audioTrack = tracker.audioTrack;
        sample:
        {
            // 3 is AudioTrack.PLAYSTATE_PLAYING; paused or stopped tracks skip all sampling and
            // fall through to the estimate below.
            if (audioTrack.getPlayState() == 3) {
                long[] offsets = tracker.playheadOffsets;
                ((SystemTimeSource) clock).getClass();
                long nanoTime = System.nanoTime() / 1000;
                // Running average of the playhead offset over the last 10 samples.
                if (nanoTime - tracker.lastOffsetSampleTimeUs >= 30000) {
                    long headPosition = tracker.getPlaybackHeadPosition();
                    long headPositionUs = SeekUtils.framesToDurationUs(tracker.sampleRate, headPosition);
                    // A zero head position means nothing has played yet, so the whole sampling
                    // block is skipped, including latency and timestamp polling.
                    if (headPositionUs == 0) {
                        break sample;
                    }
                    // The offset is the playhead position converted to playout time minus system
                    // time, stored in a 10-slot ring.
                    offsets[tracker.nextOffsetIndex] = SeekUtils.toPlayoutDuration(tracker.playbackSpeed, headPositionUs) - nanoTime;
                    tracker.nextOffsetIndex = (tracker.nextOffsetIndex + 1) % 10;
                    int i = tracker.offsetCount;
                    if (i < 10) {
                        tracker.offsetCount = i + 1;
                    }
                    tracker.lastOffsetSampleTimeUs = nanoTime;
                    tracker.smoothedOffsetUs = 0L;
                    // Each sample is divided by the count before summing. With 3 samples of
                    // 30,000, 30,001 and 30,002, that gives 10,000 + 10,000 + 10,000 = 30,000,
                    // since integer division drops remainders.
                    for (int i2 = 0; i2 < tracker.offsetCount; i2++) {
                        tracker.smoothedOffsetUs += offsets[i2] / tracker.offsetCount;
                    }
                }
                long previousLatencyUs = tracker.latencyUs;
                if (tracker.needsLatencyCheck) {
                    Method method = tracker.getLatencyMethod;
                    // Latency is queried by reflection no more than once per 500 ms of system
                    // time.
                    if (method != null && nanoTime - tracker.lastLatencySampleTimeUs >= 500000) {
                        try {
                            Integer latencyMs = (Integer) method.invoke(audioTrack, null);
                            String str = SeekUtils.DEBUG_INFO;
                            // Reported latency in ms is converted to µs, the track's buffer
                            // duration is subtracted, and the result is floored at zero; for
                            // example, 120 ms with a 100,000 µs buffer gives 20,000 µs.
                            long latencyUs = Math.max(tracker.latencyUs = latencyMs.intValue() * 1000L - tracker.bufferSizeUs, 0L);
                            tracker.latencyUs = latencyUs;
                            if (latencyUs > 10000000) {
                                FloatUtils.logWarning("Ignoring impossibly large audio latency: " + latencyUs);
                                tracker.latencyUs = 0L;
                            }
                        } catch (Exception unused) {
                            // Any failure disables the method for good, so later calls skip the
                            // query and latency keeps its last value.
                            tracker.getLatencyMethod = null;
                        }
                        tracker.lastLatencySampleTimeUs = nanoTime;
                    }
                }
                // A latency change forces a timestamp poll even before the poll interval has
                // elapsed.
                boolean latencyChanged = previousLatencyUs != tracker.latencyUs;
                float speed = tracker.playbackSpeed;
                long playheadPositionUs = tracker.getPositionFromPlayheadUs(nanoTime);
                TimestampWrapper wrapper = poller.timestampWrapper;
                int sampleRate = poller.sampleRate;
                if (latencyChanged || nanoTime - poller.lastSampleTimeUs >= poller.sampleIntervalUs) {
                    poller.lastSampleTimeUs = nanoTime;
                    AudioTimestamp audioTimestamp = wrapper.timestamp;
                    // getTimestamp fills the reused AudioTimestamp object in place and returns
                    // false when no timestamp is available.
                    boolean timestamp = wrapper.audioTrack.getTimestamp(audioTimestamp);
                    if (timestamp) {
                        long framePosition = audioTimestamp.framePosition;
                        long lastFramePosition = wrapper.lastFramePosition;
                        // Extend the 32-bit frame position across wraparounds and resets.
                        if (lastFramePosition > framePosition) {
                            if (wrapper.expectingReset) {
                                // An expected reset folds the old position into a running offset
                                // instead of counting a wrap.
                                wrapper.accumulatedOffset += lastFramePosition;
                                wrapper.expectingReset = false;
                            } else {
                                wrapper.wrapCount++;
                            }
                        }
                        wrapper.lastFramePosition = framePosition;
                        // For example, a last position of 4,294,967,000 followed by 100, with no
                        // reset pending, gives wrapCount 1 and 100 + 2^32 = 4,294,967,396.
                        wrapper.framePosition = framePosition + wrapper.accumulatedOffset + (wrapper.wrapCount << 32);
                    }
                    if (timestamp) {
                        TaggedValueHolder timestampListener = poller.listener;
                        long timestampUs = audioTimestamp.nanoTime / 1000;
                        long frames = wrapper.framePosition;
                        long wrapperTimeUs = wrapper.timestamp.nanoTime / 1000;
                        long framesUs = SeekUtils.framesToDurationUs(sampleRate, frames);
                        // Extrapolates the timestamp to now: frame time plus the system time
                        // elapsed since the timestamp, scaled to media time by speed.
                        long expectedUs = SeekUtils.toMediaDuration(speed, nanoTime - wrapperTimeUs) + framesUs;
                        // Two cases put the poller in state 4: the timestamp's system time is over
                        // 5 s from now, or its extrapolation is over 5 s from the playhead
                        // estimate. A later sane timestamp returns it from 4 to 0.
                        if (Math.abs(timestampUs - nanoTime) > 5000000) {
                            long currentFrames = wrapper.framePosition;
                            timestampListener.getClass();
                            FloatUtils.logWarning("Spurious audio timestamp (system clock mismatch): " + currentFrames + ", " + timestampUs + ", " + nanoTime + ", " + playheadPositionUs + ", " + ((AudioTrackPositionTracker) timestampListener.value).getWrittenFrames());
                            poller.updateState(4);
                        } else if (Math.abs(expectedUs - playheadPositionUs) > 5000000) {
                            long currentFrames = wrapper.framePosition;
                            timestampListener.getClass();
                            FloatUtils.logWarning("Spurious audio timestamp (frame position mismatch): " + currentFrames + ", " + timestampUs + ", " + nanoTime + ", " + playheadPositionUs + ", " + ((AudioTrackPositionTracker) timestampListener.value).getWrittenFrames());
                            poller.updateState(4);
                        } else if (poller.state == 4) {
                            poller.updateState(0);
                        }
                    }
                    // The code moves the poller through these states: 0 waits for a timestamp
                    // taken after initialization, 1 checks that a second one agrees with the
                    // first, 2 means confirmed and used for position, 3 means none available, and
                    // 4 means rejected. Any other value throws.
                    int state = poller.state;
                    if (state != 0) {
                        if (state == 1) {
                            if (timestamp) {
                                long frames = wrapper.framePosition;
                                long initialFrames = poller.initialFramePosition;
                                // Confirmation needs the frame position to advance and both
                                // anchors to extrapolate to within 1 ms of each other.
                                if (frames > initialFrames) {
                                    long initialTimeUs = poller.initialSystemTimeUs;
                                    long initialUs = SeekUtils.framesToDurationUs(sampleRate, initialFrames);
                                    long expectedInitialUs = SeekUtils.toMediaDuration(speed, nanoTime - initialTimeUs) + initialUs;
                                    long currentFrames = wrapper.framePosition;
                                    long currentTimeUs = wrapper.timestamp.nanoTime / 1000;
                                    long currentUs = SeekUtils.framesToDurationUs(sampleRate, currentFrames);
                                    if (Math.abs(SeekUtils.toMediaDuration(speed, nanoTime - currentTimeUs) + currentUs - expectedInitialUs) < 1000) {
                                        poller.updateState(2);
                                        break sample;
                                    }
                                }
                                // Without agreement within 2 s of initialization, the poller gives
                                // up and moves to state 3; until then, the newest timestamp
                                // becomes the anchor.
                                if (nanoTime - poller.initializeTimeUs > 2000000) {
                                    poller.updateState(3);
                                } else {
                                    poller.initialFramePosition = wrapper.framePosition;
                                    poller.initialSystemTimeUs = audioTimestamp.nanoTime / 1000;
                                }
                            } else {
                                poller.updateState(0);
                            }
                        } else if (state == 2) {
                            // A confirmed timestamp drops back to state 0 as soon as one poll
                            // fails.
                            if (!timestamp) {
                                poller.updateState(0);
                            }
                        } else if (state == 3) {
                            if (timestamp) {
                                poller.updateState(0);
                            }
                        } else if (state != 4) {
                            ThrowHelpers.throwIllegalState();
                            return 0L;
                        }
                    } else if (timestamp) {
                        long timestampNanos = audioTimestamp.nanoTime;
                        // Timestamps older than the poller's initialization time are ignored;
                        // after 500 ms without any, state 3 is set.
                        if (timestampNanos / 1000 >= poller.initializeTimeUs) {
                            poller.initialFramePosition = wrapper.framePosition;
                            poller.initialSystemTimeUs = timestampNanos / 1000;
                            poller.updateState(1);
                        }
                    } else if (nanoTime - poller.initializeTimeUs > 500000) {
                        poller.updateState(3);
                    }
                }
            }
        }
        ((SystemTimeSource) clock).getClass();
        long nanoTime2 = System.nanoTime() / 1000;
        // Only state 2 switches the result to timestamp-based extrapolation.
        boolean hasTimestamp = poller.state == 2;
        long positionUs;
        if (hasTimestamp) {
            float speed2 = tracker.playbackSpeed;
            TimestampWrapper wrapper2 = poller.timestampWrapper;
            long frames = wrapper2.framePosition;
            long timestampUs = wrapper2.timestamp.nanoTime / 1000;
            long framesUs = SeekUtils.framesToDurationUs(poller.sampleRate, frames);
            positionUs = SeekUtils.toMediaDuration(speed2, nanoTime2 - timestampUs) + framesUs;
        } else {
            positionUs = tracker.getPositionFromPlayheadUs(nanoTime2);
        }
        int playState = audioTrack.getPlayState();
        if (playState == 3) {
            // The playhead tracker is updated only once the poller is past its startup states 0
            // and 1.
            if (hasTimestamp || (poller.state != 0 && poller.state != 1)) {
                tracker.updatePosition(positionUs);
            }
            long lastSystemTimeUs = tracker.lastSystemTimeUs;
            // The sentinel means there was no earlier call while playing, so the first position is
            // returned unsmoothed.
            if (lastSystemTimeUs != -9223372036854775807L) {
                long positionDelta = positionUs - tracker.lastPositionUs;
                long elapsedMediaUs = SeekUtils.toMediaDuration(tracker.playbackSpeed, nanoTime2 - lastSystemTimeUs);
                long expectedPositionUs = tracker.lastPositionUs + elapsedMediaUs;
                // Limit the jump to 10% of the elapsed time when close to the expected position.
                if (Math.abs(expectedPositionUs - positionUs) < 1000000 && positionDelta != 0) {
                    // Example: a last position of 1,000,000 µs and 20,000 µs of elapsed media time
                    // give an expected 1,020,000 and a 2,000 µs bound, so a raw 1,030,000 is
                    // returned as 1,022,000.
                    long maxDeviation = (elapsedMediaUs * 10) / 100;
                    positionUs = SeekUtils.constrainValue(positionUs, expectedPositionUs - maxDeviation, maxDeviation + expectedPositionUs);
                }
            }
            tracker.lastSystemTimeUs = nanoTime2;
            tracker.lastPositionUs = positionUs;
        } else if (playState == 1) {
            tracker.updatePosition(positionUs);
        }
        return positionUs;
    }

    /**
     * Counts frames handed to the track. For PCM, written bytes are divided by the frame size and
     * rounded up, so 1,001 bytes at 4 bytes per frame count as 251 frames.
     */
    public final long getWrittenFrames() {
        if (this.isPcm) {
            long bytes = this.writtenBytes;
            long frameSize = this.frameSizeBytes;
            String str = SeekUtils.DEBUG_INFO;
            return (bytes + frameSize - 1) / frameSize;
        }
        return this.writtenFrames;
    }

    public final boolean isOffloaded() {
        // isOffloadedPlayback only exists from API 29, and the version check short-circuits before
        // it is called.
        return Build.VERSION.SDK_INT >= 29 && this.audioTrack.isOffloadedPlayback();
    }

    /**
     * Writes what remains of byteBuffer without blocking. For tunneled output, j is the
     * presentation time in microseconds; for encoded output, i is the packet count. Returns true
     * only when the whole remainder was taken; after a partial write, the unwritten bytes stay
     * after the buffer's position. Negative results throw AudioWriteException.
     */
    public final boolean write(long j, ByteBuffer byteBuffer, int i) {
        try {
            boolean z = false;
            int written;
            // The packet size is computed once, from the first encoded buffer, and reused for all
            // later writes.
            if (!this.isPcm && this.packetSize == 0) {
                this.packetSize = AudioSinkImpl.framesPerBuffer(this.format.encoding, byteBuffer);
            }
            ThreadListenerSet listenerSet = this.threadHolder;
            listenerSet.getClass();
            Thread currentThread = Thread.currentThread();
            Thread thread = listenerSet.thread;
            AudioTrack audioTrack = this.audioTrack;
            // Underrun polling and events happen only on the thread that built the tracker.
            if (currentThread == thread) {
                getWrittenFrames();
                int underrunCount = audioTrack.getUnderrunCount();
                if (underrunCount > this.lastUnderrunCount) {
                    this.lastUnderrunCount = underrunCount;
                    listenerSet.sendEvent(-1, new ErrorReporter(8));
                } else {
                    this.lastUnderrunCount = underrunCount;
                }
            }
            // The remainder before the write, compared with the count written to decide full
            // success.
            int remaining = byteBuffer.remaining();
            writeBlock:
            {
                if (this.format.tunneling) {
                    // Long.MIN_VALUE means no new timestamp, so the last one is reused; otherwise
                    // the given one is stored for next time.
                    if (j == Long.MIN_VALUE) {
                        j = this.lastTimestamp;
                    } else {
                        this.lastTimestamp = j;
                    }
                    int remaining2 = byteBuffer.remaining();
                    if (Build.VERSION.SDK_INT >= 26) {
                        // The API 26 tunneled write takes the timestamp in nanoseconds, hence j *
                        // 1000; mode 1 is non-blocking.
                        written = audioTrack.write(byteBuffer, remaining2, 1, j * 1000);
                    } else {
                        // Before API 26, each buffer is prefixed with an AV sync header.
                        if (this.legacyHeader == null) {
                            ByteBuffer header = ByteBuffer.allocate(16);
                            this.legacyHeader = header;
                            header.order(ByteOrder.BIG_ENDIAN);
                            this.legacyHeader.putInt(1431633921);
                        }
                        // A header is filled only at the start of a chunk: size at offset 4,
                        // nanosecond timestamp at offset 8, and position rewound so it is sent
                        // whole.
                        if (this.pendingChunkBytes == 0) {
                            this.legacyHeader.putInt(4, remaining2);
                            this.legacyHeader.putLong(8, 1000 * j);
                            ((Buffer) this.legacyHeader).position(0);
                            this.pendingChunkBytes = remaining2;
                        }
                        int headerRemaining = this.legacyHeader.remaining();
                        if (headerRemaining > 0) {
                            written = audioTrack.write(this.legacyHeader, headerRemaining, 1);
                            if (written < 0) {
                                this.pendingChunkBytes = 0;
                                break writeBlock;
                            }
                            // If the header went out only in part, no payload is written and 0 is
                            // reported, so the rest of the header goes first on the next call.
                            if (written < headerRemaining) {
                                written = 0;
                                break writeBlock;
                            }
                        }
                        written = audioTrack.write(byteBuffer, remaining2, 1);
                        // A failed payload write clears the pending count so the next call starts
                        // a fresh header; otherwise the count falls by what was written.
                        if (written < 0) {
                            this.pendingChunkBytes = 0;
                        } else {
                            this.pendingChunkBytes -= written;
                        }
                    }
                } else {
                    written = audioTrack.write(byteBuffer, byteBuffer.remaining(), 1);
                }
            }
            if (written >= 0) {
                z = written == remaining;
                // PCM counts partial writes byte by byte, but encoded audio counts only whole
                // buffers; with packetSize 1,536 and i 2, a full write adds 3,072 frames.
                if (this.isPcm) {
                    this.writtenBytes += written;
                } else if (z) {
                    this.writtenFrames += (long) this.packetSize * i;
                }
                return z;
            }
            // Only error codes -6 and -32 set the flag, which marks the sink FAILED through its
            // listener and is passed to the exception.
            if (written == -6 || written == -32) {
                z = true;
            }
            if (z) {
                TaggedValueHolder holder = this.listener;
                if (holder != null) {
                    AudioSinkState sinkState = (AudioSinkState) holder.value;
                    OutputListener outputListener = sinkState.listener;
                    if (outputListener != null) {
                        sinkState.status = OutputStatus.FAILED;
                        outputListener.onStatusChanged(OutputStatus.FAILED);
                    }
                }
            }
            throw new AudioWriteException(written, z);
        } catch (Throwable throwable) {
            // Everything thrown here, including the AudioWriteException, leaves unchanged and
            // unchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is.
        throw (T) throwable;
    }
}
