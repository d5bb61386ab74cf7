/*
 * Changes the speed and pitch of interleaved audio. It finds the signal's repeating period, then
 * blends periods together to shorten the audio or inserts blended periods to lengthen it. When the
 * effective rate is not one, it then resamples the new frames by interpolation. The adapter chosen
 * at construction stores the samples and does the period search and overlap-add, while this class
 * keeps the frame counters and positions. processChunks consumes the frames counted in
 * inputFrameCount and appends results to the output, moving any unused input and pitch frames to
 * the front of their buffers for the next call.
 */
package unnamed;

public final class TimeStretcher {

    public final int sampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    public final int maxRequiredFrameCount;
    public final CodecAdapter buffers;
    public int inputFrameCount;
    public int outputFrameCount;
    /**
     * Frames held in the pitch buffer that are waiting for rate conversion.
     */
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    /**
     * Frames still to be copied unchanged after a blended period; this is set only for speed
     * ratios between 0.5 and 2.
     */
    public int remainingInputToCopyFrameCount;
    /**
     * Period found by the previous search, which is reused when the adapter reports isEnded.
     */
    public int prevPeriod;
    /**
     * Fraction lost when a frame count is rounded; it is added into the next count so rounding
     * does not drift.
     */
    public double accumulatedSpeedAdjustmentError;

    public TimeStretcher(int sampleRate, int channelCount, float speed, float pitch, int outputSampleRate, boolean alternate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        // Input-to-output sample rate ratio; for example, 48000 in and 44100 out gives about
        // 1.088. It is later multiplied by pitch to get the resampling rate.
        this.rate = (float) sampleRate / outputSampleRate;
        // Period search bounds in frames: at 44100 Hz, integer division gives minPeriod 110 and
        // maxPeriod 678.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        // A chunk is processed only once two maximum periods are buffered, which is 1356 frames at
        // 44100 Hz.
        this.maxRequiredFrameCount = this.maxPeriod * 2;
        // The adapter receives this instance, and the alternate flag alone decides which adapter
        // class is built.
        this.buffers = alternate ? new AlternateCodecAdapter(this) : new StandardCodecAdapter(this);
    }

    /**
     * Buffers are interleaved, so frame offsets are multiplied by channelCount; for example,
     * stereo frame 10 starts at sample 20.
     */
    public final void copyToOutput(int position, int frameCount) {
        CodecAdapter codecAdapter = this.buffers;
        codecAdapter.ensureOutputCapacity(frameCount);
        Object inputBuffer = codecAdapter.getInputBuffer();
        int channelCount = this.channelCount;
        System.arraycopy(inputBuffer, position * channelCount, codecAdapter.getOutputBuffer(), this.outputFrameCount * channelCount, channelCount * frameCount);
        this.outputFrameCount += frameCount;
    }

    public final void processChunks() {
        int originalOutputFrameCount = this.outputFrameCount;
        float speed = this.speed;
        float pitch = this.pitch;
        // Speed 1.5 with pitch 1 gives a ratio of 1.5, and speed 1 with pitch 2 gives 0.5, which
        // slows the audio before the rate-2 resampling below.
        double speedRatio = speed / pitch;
        float rate = this.rate * pitch;
        int sampleRate = this.sampleRate;
        CodecAdapter codecAdapter = this.buffers;
        int channelCount = this.channelCount;
        if (!(speedRatio > 1.0000100135803223d) && !(speedRatio < 0.9999899864196777d)) {
            // Speed is effectively unchanged: pass the input straight through.
            copyToOutput(0, this.inputFrameCount);
            this.inputFrameCount = 0;
        } else {
            int inputFrameCount = this.inputFrameCount;
            int maxRequiredFrameCount = this.maxRequiredFrameCount;
            // With fewer than maxRequiredFrameCount frames nothing is stretched, and the input
            // waits for more.
            if (inputFrameCount >= maxRequiredFrameCount) {
                int position = 0;
                do {
                    int remaining = this.remainingInputToCopyFrameCount;
                    // Leftover copying from an earlier blend is done first, at most
                    // maxRequiredFrameCount frames per pass.
                    if (remaining > 0) {
                        int frameCount = Math.min(maxRequiredFrameCount, remaining);
                        copyToOutput(position, frameCount);
                        this.remainingInputToCopyFrameCount -= frameCount;
                        position += frameCount;
                    } else {
                        int skip;
                        // Above 4000 Hz the search is down-sampled, so 44100 Hz gives a skip of
                        // 11; lower rates search every frame.
                        if (sampleRate > 4000) {
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        if (channelCount == 1 && skip == 1) {
                            period = codecAdapter.dequeueInputIndex(position, minPeriod, maxPeriod);
                        } else {
                            // Search a down-sampled copy first, then refine around the coarse result.
                            codecAdapter.setVideoDimension(position, skip);
                            period = codecAdapter.dequeueOutputIndexWithTimeout(minPeriod / skip, maxPeriod / skip);
                            if (skip != 1) {
                                // The coarse result is scaled back and the fine search narrowed to
                                // 4 skip steps on each side, kept within the original bounds;
                                // coarse 20 with skip 11 gives 220 and a window of 176 to 264.
                                int scaledPeriod = period * skip;
                                int margin = skip * 4;
                                int lower = scaledPeriod - margin;
                                int upper = scaledPeriod + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channelCount == 1) {
                                    period = codecAdapter.dequeueInputIndex(position, minPeriod, maxPeriod);
                                } else {
                                    codecAdapter.setVideoDimension(position, 1);
                                    period = codecAdapter.dequeueOutputIndexWithTimeout(minPeriod, maxPeriod);
                                }
                            }
                        }
                        int usedPeriod;
                        // When isEnded reports true, the previous period is used for this step,
                        // but the new period is still saved for the next one.
                        if (codecAdapter.isEnded()) {
                            usedPeriod = this.prevPeriod;
                        } else {
                            usedPeriod = period;
                        }
                        codecAdapter.start();
                        this.prevPeriod = period;
                        double error = this.accumulatedSpeedAdjustmentError;
                        if (speedRatio > 1.0d) {
                            int frameCount;
                            // For a ratio of 2 or more, one period is blended into a shorter run;
                            // ratio 3 with period 100 gives 50 output frames while position moves
                            // 150.
                            if (speedRatio >= 2.0d) {
                                double adjusted = usedPeriod / (speedRatio - 1.0d) + error;
                                frameCount = (int) Math.round(adjusted);
                                this.accumulatedSpeedAdjustmentError = adjusted - frameCount;
                            } else {
                                // For a ratio between 1 and 2, a full period is blended and more
                                // frames are queued for plain copying; ratio 1.5 with period 100
                                // queues 100, so 300 input frames give 200 output.
                                double adjusted = (2.0d - speedRatio) * usedPeriod / (speedRatio - 1.0d) + error;
                                this.accumulatedSpeedAdjustmentError = adjusted - (this.remainingInputToCopyFrameCount = (int) Math.round(adjusted));
                                frameCount = usedPeriod;
                            }
                            codecAdapter.ensureOutputCapacity(frameCount);
                            int outputPosition = this.outputFrameCount;
                            // Overlap-adds the period at position with the period after it,
                            // writing frameCount frames at the end of the output.
                            codecAdapter.overlapAdd(frameCount, this.channelCount, outputPosition, position, position + usedPeriod);
                            this.outputFrameCount += frameCount;
                            position = usedPeriod + frameCount + position;
                        } else {
                            int frameCount;
                            // For a ratio under 0.5, ratio 0.25 with period 100 gives 33 frames
                            // with 0.33 carried over, so output grows by 133 while position moves
                            // 33.
                            if (speedRatio < 0.5d) {
                                double adjusted = usedPeriod * speedRatio / (1.0d - speedRatio) + error;
                                frameCount = (int) Math.round(adjusted);
                                this.accumulatedSpeedAdjustmentError = adjusted - frameCount;
                            } else {
                                // For a ratio from 0.5 to 1, ratio 0.75 with period 100 queues 200
                                // frames for copying, so 300 input frames give 400 output.
                                double adjusted = (2.0d * speedRatio - 1.0d) * usedPeriod / (1.0d - speedRatio) + error;
                                this.accumulatedSpeedAdjustmentError = adjusted - (this.remainingInputToCopyFrameCount = (int) Math.round(adjusted));
                                frameCount = usedPeriod;
                            }
                            int totalFrameCount = usedPeriod + frameCount;
                            codecAdapter.ensureOutputCapacity(totalFrameCount);
                            // The untouched period is copied first, and the blend follows right
                            // after it, taking its two input positions in the opposite order to
                            // the speed-up case.
                            System.arraycopy(codecAdapter.getInputBuffer(), position * channelCount, codecAdapter.getOutputBuffer(), this.outputFrameCount * channelCount, usedPeriod * channelCount);
                            int outputPosition = this.outputFrameCount + usedPeriod;
                            codecAdapter.overlapAdd(frameCount, this.channelCount, outputPosition, usedPeriod + position, position);
                            this.outputFrameCount += totalFrameCount;
                            position += frameCount;
                        }
                    }
                } while (position + maxRequiredFrameCount <= inputFrameCount);
                int remainingFrameCount = this.inputFrameCount - position;
                // The unconsumed tail moves to the start of the input buffer so the next call
                // continues from it.
                System.arraycopy(codecAdapter.getInputBuffer(), position * channelCount, codecAdapter.getInputBuffer(), 0, remainingFrameCount * channelCount);
                this.inputFrameCount = remainingFrameCount;
            }
        }
        // Resampling runs only when the rate is not one and this call produced output.
        if (rate != 1.0f && this.outputFrameCount != originalOutputFrameCount) {
            // For example, 48000 Hz with rate 2 gives 24000; halving both until one is odd leaves
            // 375 and 750.
            long newSampleRate = (long) (sampleRate / rate);
            long oldSampleRate = sampleRate;
            // Reduce both rates by common factors of two.
            while (newSampleRate != 0 && oldSampleRate != 0 && newSampleRate % 2 == 0 && oldSampleRate % 2 == 0) {
                newSampleRate /= 2;
                oldSampleRate /= 2;
            }
            int frameCount = this.outputFrameCount - originalOutputFrameCount;
            codecAdapter.removeIndex(frameCount);
            // The frames just produced move into the pitch buffer and the output count is wound
            // back, so resampled frames take their place.
            System.arraycopy(codecAdapter.getOutputBuffer(), originalOutputFrameCount * channelCount, codecAdapter.getOutputFormat(), this.pitchFrameCount * channelCount, frameCount * channelCount);
            this.outputFrameCount = originalOutputFrameCount;
            this.pitchFrameCount += frameCount;
            int position = 0;
            int lastPosition;
            while (true) {
                lastPosition = this.pitchFrameCount - 1;
                // The last pitch frame is never passed, so it stays for the next call.
                if (position >= lastPosition) {
                    break;
                }
                int nextOldPosition;
                long scaledOldPosition;
                long newPosition;
                while (true) {
                    nextOldPosition = this.oldRatePosition + 1;
                    scaledOldPosition = nextOldPosition;
                    newPosition = this.newRatePosition;
                    // A frame is emitted while the next old-rate step, scaled by the new rate,
                    // lies beyond the current new-rate count scaled by the old rate; with 375 and
                    // 750, one frame comes out for every two input steps.
                    if (scaledOldPosition * newSampleRate <= newPosition * oldSampleRate) {
                        break;
                    }
                    codecAdapter.ensureOutputCapacity(1);
                    codecAdapter.appendInterpolatedFrame(position, oldSampleRate, newSampleRate);
                    this.newRatePosition++;
                    this.outputFrameCount++;
                }
                this.oldRatePosition = nextOldPosition;
                // After a full cycle of oldSampleRate steps both counters return to zero, and the
                // check asserts that the new-rate count landed exactly on newSampleRate.
                if (scaledOldPosition == oldSampleRate) {
                    this.oldRatePosition = 0;
                    StateChecks.checkState(newPosition == newSampleRate);
                    this.newRatePosition = 0;
                }
                position++;
            }
            // Zero means only one pitch frame existed and none was consumed, so no shift is
            // needed.
            if (lastPosition == 0) {
                return;
            }
            System.arraycopy(codecAdapter.getOutputFormat(), lastPosition * channelCount, codecAdapter.getOutputFormat(), 0, (this.pitchFrameCount - lastPosition) * channelCount);
            this.pitchFrameCount -= lastPosition;
        }
    }
}
