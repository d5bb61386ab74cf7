/*
 * Records microphone and internal audio through two AudioRecord instances and mixes them into 20
 * ms blocks of mono 16-bit PCM that a consumer drains from a four-slot queue. start launches a
 * capture thread through RunnableTask, while read, readWithTimeout and pollBlock take blocks on
 * the caller's side and record the first and last timestamps. readMicBlock and readInternalBlock
 * each fill one block and timestamp it, repairDrift discards blocks from whichever source runs
 * behind, and mixPcm sums the two with gain limiting before applyVoiceChanger and enqueueBlock
 * pass results on. prepare may run before start to pre-roll the voice changer; the shared running
 * flag and error reference connect the threads, and stop then release tear everything down.
 */
package unnamed;

import android.media.AudioRecord;
import android.os.SystemClock;

import com.zenratia.irecordscreen.recording.voice.NativeVoiceChanger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MixedAudioCapture implements AudioCapture {
   public final AudioConfig micSource;
   public final AudioConfig internalSource;
   public final Clock clock;
   public final NativeVoiceChanger voiceChanger;
   public final StopCheck stopCheck;
   public final StopCheck fallbackCheck;
   /**
    * Block sizing follows the internal source's rate; the microphone tracker below gets the
    * microphone's own rate.
    */
   public final int sampleRate;
   public final int framesPerBlock;
   public final int blockBytes;
   public final int bufferSize;
   public final float micGain;
   public final float internalGain;
   public final PositionTracker micPositionTracker;
   public final PositionTracker internalPositionTracker;
   public final ArrayBlockingQueue mixedQueue;
   public final AtomicBoolean running;
   public final AtomicReference error;
   public final byte[] micBuffer;
   public final byte[] internalBuffer;
   public final ByteBuffer nativeInputBuffer;
   public final ByteBuffer nativeOutputBuffer;
   public final byte[] voiceOutBytes;
   public final float[] floatScratch;
   public final GainState gainState;
   public Long firstTimestamp;
   public Long lastTimestamp;
   public Thread captureThread;
   public int preRollFrames;
   public long maxAbsDrift;
   public int repairCount;
   public long micDiscardedFrames;
   public long internalDiscardedFrames;
   public int queueDrops;
   public long nextSyncLogTime;
   public long nextHealthLogTime;
   public boolean hasSyncBaseline;
   public long micPosition;
   public long internalPosition;
   public boolean micStarted;
   public boolean internalStarted;

   public MixedAudioCapture(
      AudioConfig micSource,
      AudioConfig internalSource,
      Clock clock,
      int micGainPercent,
      int internalGainPercent,
      NativeVoiceChanger voiceChanger,
      StopCheck stopCheck,
      StopCheck fallbackCheck
   ) {
      this.micSource = micSource;
      this.internalSource = internalSource;
      this.clock = clock;
      this.voiceChanger = voiceChanger;
      this.stopCheck = stopCheck;
      this.fallbackCheck = fallbackCheck;
      this.sampleRate = internalSource.sampleRate;
      // 20 ms blocks of 16-bit mono PCM
      this.framesPerBlock = Math.max(1, (int)((long)this.sampleRate * 20000L / 1000000L));
      // Two bytes per mono frame: at 48000 Hz this gives 960 frames and 1920 bytes, at 44100 Hz
      // 882 frames and 1764 bytes.
      this.blockBytes = this.framesPerBlock * 2;
      // The larger of each source's minimum buffer and one block, as reported by getBufferSize.
      this.bufferSize = Math.max(micSource.minBufferSize, Math.max(internalSource.minBufferSize, this.blockBytes));

      List rates = AudioRates.supportedRates;
      // Percent becomes a factor: 150 gives 1.5 and 0 mutes that source.
      this.micGain = (float)micGainPercent / 100.0F;
      this.internalGain = (float)internalGainPercent / 100.0F;
      this.micPositionTracker = new PositionTracker((AudioRecord)micSource.record, micSource.sampleRate, clock, micSource.getFormat());
      this.internalPositionTracker = new PositionTracker((AudioRecord)internalSource.record, this.sampleRate, clock, internalSource.getFormat());
      // At 20 ms per block the queue holds up to 80 ms of mixed audio before enqueueBlock starts
      // discarding the oldest.
      this.mixedQueue = new ArrayBlockingQueue(4);
      this.running = new AtomicBoolean(false);
      this.error = new AtomicReference(null);
      GainState gainState = new GainState();
      // Mixer gain starts at unity and is adjusted once per block by mixPcm.
      gainState.gain = 1.0F;
      this.gainState = gainState;
      this.micBuffer = new byte[this.blockBytes];
      this.internalBuffer = new byte[this.blockBytes];
      // Direct buffers in native byte order exist only when a voice changer is present;
      // applyVoiceChanger reports when any of them is null.
      this.nativeInputBuffer = voiceChanger != null ? ByteBuffer.allocateDirect(this.blockBytes).order(ByteOrder.nativeOrder()) : null;
      this.nativeOutputBuffer = voiceChanger != null ? ByteBuffer.allocateDirect(this.blockBytes).order(ByteOrder.nativeOrder()) : null;
      this.voiceOutBytes = voiceChanger != null ? new byte[this.blockBytes] : null;
      // Reused by every mixPcm call to hold the unclamped mixed samples of one block.
      this.floatScratch = new float[this.framesPerBlock];
   }

   @Override
   public int read(int maxBytes, ByteBuffer buffer) {
      // A stored failure is rethrown unchecked before waiting, and checked again when the
      // one-second poll returns nothing, so a failure that lands during the wait surfaces in the
      // same call.
      Throwable failure = (Throwable)this.error.get();
      if (failure != null) {
         throw sneakyThrow(failure);
      } else {
         int bytesRead = this.pollBlock(1000L, buffer, maxBytes);
         if (bytesRead == 0) {
            failure = (Throwable)this.error.get();
            if (failure != null) {
               throw sneakyThrow(failure);
            }
         }

         return bytesRead;
      }
   }

   @Override
   public Long getFirstTimestamp() {
      return this.firstTimestamp;
   }

   @Override
   public int readWithTimeout(int maxBytes, ByteBuffer buffer) {
      Thread thread = this.captureThread;
      // While the capture thread is alive this waits up to 100 ms; once it has ended it polls
      // without waiting, so leftover blocks drain and an empty queue returns 0 at once.
      return this.pollBlock(thread != null && thread.isAlive() ? 100L : 0L, buffer, maxBytes);
   }

   @Override
   public int getBufferSize() {
      return this.bufferSize;
   }

   @Override
   public void logSyncSummary() {
      // maxAbsDrift is kept in microseconds, hence the division by 1000 for the millisecond value.
      VendorSettingsHelper.logInfo(
         "MixedAudioCapture",
         "audioSyncSummary: source=mixed, maxAbsDriftMs=" + this.maxAbsDrift / 1000L + ", repairRequests=" + this.repairCount + ", microphoneDiscardedFrames=" + this.micDiscardedFrames + ", internalDiscardedFrames=" + this.internalDiscardedFrames + ", queueDrops=" + this.queueDrops + ", preRollFrames=" + this.preRollFrames + ", timestampFallbackBlocks=" + (this.micPositionTracker.fallbackBlocks + this.internalPositionTracker.fallbackBlocks)
      );
   }

   @Override
   public int getChannelCount() {
      return 1;
   }

   @Override
   public void onFlush(int ignoredFrames) {
   }

   @Override
   public Long getLastTimestamp() {
      return this.lastTimestamp;
   }

   @Override
   public boolean isLive() {
      return true;
   }

   // At most once a second, drops whole blocks from the source that lags until both are within 20 ms.
   public SyncPair repairDrift(SourceChunk micChunk, SourceChunk internalChunk) {
      SourceChunk micCurrent = micChunk;
      SourceChunk internalCurrent = internalChunk;
      long now = SystemClock.elapsedRealtime();
      // Runs only on the first call and then once the one-second window has elapsed; all other
      // calls return the chunks untouched.
      if (!this.hasSyncBaseline || now >= this.nextSyncLogTime) {
         this.nextSyncLogTime = now + 1000L;
         // The first health log is scheduled 30 s after the first check.
         if (this.nextHealthLogTime == 0L) {
            this.nextHealthLogTime = now + 30000L;
         }

         // Drift is in microseconds; a positive value means the microphone block started later
         // than the internal one.
         long initialDrift = micChunk.captureStartMonotonicUs - internalChunk.captureStartMonotonicUs;
         this.maxAbsDrift = Math.max(this.maxAbsDrift, Math.abs(initialDrift));
         if (Math.abs(initialDrift) > 20000L) {
            long micDropped = 0L;
            long internalDropped = 0L;
            long drift = initialDrift;

            // Each pass discards one block from the earlier source: a drift of -45000 reads two
            // microphone blocks, moving it to about -5000, and counts 2 × framesPerBlock dropped
            // frames. The loop also ends when running is cleared or stopCheck answers true, and
            // drift can then still exceed 20 ms.
            while (this.running.get() && !((Boolean)this.stopCheck.invoke()).booleanValue() && Math.abs(drift) > 20000L) {
               int frames = this.framesPerBlock;
               if (drift < 0L) {
                  micDropped += (long)frames;
                  micCurrent = this.readMicBlock();
               } else {
                  internalDropped += (long)frames;
                  internalCurrent = this.readInternalBlock();
               }

               drift = micCurrent.captureStartMonotonicUs - internalCurrent.captureStartMonotonicUs;
               this.maxAbsDrift = Math.max(this.maxAbsDrift, Math.abs(drift));
            }

            this.micDiscardedFrames += micDropped;
            this.internalDiscardedFrames += internalDropped;
            this.repairCount++;
            VendorSettingsHelper.logWarn(
               "MixedAudioCapture",
               "audioSyncRepair: initialDriftMs=" + initialDrift / 1000L + ", finalDriftMs=" + drift / 1000L + ", microphoneDroppedFrames=" + micDropped + ", internalDroppedFrames=" + internalDropped
            );
         } else if (this.hasSyncBaseline && now >= this.nextHealthLogTime) {
            this.nextHealthLogTime = now + 30000L;
            VendorSettingsHelper.logInfo("MixedAudioCapture", "audioSyncHealth: source=mixed, driftMs=" + initialDrift / 1000L + ", repairRequests=" + this.repairCount + ", queueDrops=" + this.queueDrops);
         }

         // The health log in the branch above only fires once this first measurement has been
         // taken.
         this.hasSyncBaseline = true;
         return new SyncPair(micCurrent, internalCurrent);
      } else {
         return new SyncPair(micChunk, internalChunk);
      }
   }

   /**
    * Waits up to timeoutMs for one mixed block and returns 0 on timeout. A block is copied only
    * whole; if it exceeds maxBytes or the buffer's remaining space, the message goes to
    * ErrorReporter and the already dequeued block is not put back.
    */
   public int pollBlock(long timeoutMs, ByteBuffer buffer, int maxBytes) {
      try {
         QueuedBlock block = (QueuedBlock)this.mixedQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
         if (block == null) {
            return 0;
         }

         long timestamp = block.timestamp;
         byte[] bytes = block.bytes;
         if (bytes.length <= maxBytes && bytes.length <= buffer.remaining()) {
            buffer.put(bytes);
            // lastTimestamp follows every delivered block, while firstTimestamp is set once, by
            // the first block that reaches the caller.
            this.lastTimestamp = timestamp;
            if (this.firstTimestamp == null) {
               this.firstTimestamp = timestamp;
            }

            return bytes.length;
         } else {
            ErrorReporter.report("AAC input buffer cannot hold one mixed PCM block.");
            return 0;
         }
      } catch (Throwable failure) {
         throw sneakyThrow(failure);
      }
   }

   /**
    * Decodes little-endian signed 16-bit samples: the high byte keeps its sign and the low byte is
    * masked to 0..255. Each source is scaled by its gain and the sum goes into floatScratch while
    * the peak magnitude is tracked. Both inputs must hold at least blockBytes bytes.
    */
   public byte[] mixPcm(byte[] micBytes, byte[] internalBytes) {
      byte[] mixed = new byte[this.blockBytes];
      float peak = 0.0F;

      for (int frame = 0; frame < this.framesPerBlock; frame++) {
         int micHigh = micBytes[frame * 2 + 1];
         int internalHigh = internalBytes[frame * 2 + 1];
         float micSample = (float)((micHigh << 8 | micBytes[frame * 2] & 0xFF) * this.micGain);
         this.floatScratch[frame] = (float)((internalHigh << 8 | internalBytes[frame * 2] & 0xFF) * this.internalGain) + micSample;
         peak = Math.max(peak, Math.abs(this.floatScratch[frame]));
      }

      float targetGain;
      // The target gain brings the peak back to full scale: a peak of 40000 gives 32767 / 40000 ≈
      // 0.819.
      if (peak <= 32767.0F) {
         targetGain = 1.0F;
      } else {
         targetGain = 32767.0F / peak;
      }

      // Drop the gain at once to avoid clipping, then let it recover gradually toward unity.
      float gain = this.gainState.gain;
      if (targetGain < gain) {
         gain = targetGain;
      } else {
         // Recovery closes 15% of the gap to unity per block: 0.8 becomes 0.83, then about 0.856.
         gain += (1.0F - gain) * 0.15F;
      }

      this.gainState.gain = gain;

      for (int frame = 0; frame < this.framesPerBlock; frame++) {
         // The clamp bounds any sample still outside the 16-bit range, since recovery can lift the
         // gain above this block's target; the sample is written back low byte first.
         int sample = MathUtils.clamp(FloatUtils.roundToInt(this.floatScratch[frame] * gain), -32768, 32767);
         mixed[frame * 2] = (byte)sample;
         mixed[frame * 2 + 1] = (byte)(sample >> 8);
      }

      return mixed;
   }

   /**
    * Never blocks the caller: when the queue is full the oldest block is discarded and counted in
    * queueDrops, and only the first drop is logged before the new block is offered again.
    */
   public void enqueueBlock(QueuedBlock block) {
      if (!this.mixedQueue.offer(block)) {
         this.mixedQueue.poll();
         int drops = this.queueDrops + 1;
         this.queueDrops = drops;
         if (drops == 1) {
            VendorSettingsHelper.logWarn("MixedAudioCapture", "mixedQueueDrop: droppedOldest=true, total=" + this.queueDrops + ", capacity=" + 4);
         }

         this.mixedQueue.offer(block);
      }
   }

   /**
    * Without a voice changer the input array itself is returned. Otherwise pcm is copied into the
    * direct input buffer, processed natively into the output buffer and copied into voiceOutBytes,
    * which is returned and overwritten by the next call; pcm must fit in blockBytes.
    */
   public byte[] applyVoiceChanger(byte[] pcm) {
      if (this.voiceChanger == null) {
         return pcm;
      } else {
         ByteBuffer input = this.nativeInputBuffer;
         if (input != null) {
            ByteBuffer voiceOut = this.nativeOutputBuffer;
            if (voiceOut != null) {
               byte[] dst = this.voiceOutBytes;
               if (dst != null) {
                  input.clear();
                  input.put(pcm).rewind();
                  int processed = this.voiceChanger.process(input, pcm.length, voiceOut);
                  // A processed byte count other than pcm.length is reported and yields null.
                  if (processed != pcm.length) {
                     ErrorReporter.report("Prewarmed mixed voice processing must preserve the PCM frame count.");
                     return null;
                  } else {
                     voiceOut.position(0);
                     voiceOut.get(dst, 0, processed);
                     return dst;
                  }
               }
            }
         }

         // Reached only when a direct buffer or the output array is missing.
         ErrorReporter.report("Required value was null.");
         return null;
      }
   }

   /**
    * Loops until target is full; read mode 0 is AudioRecord.READ_BLOCKING, and a read of 0 simply
    * loops again. Unless ignoreStop is set, a cleared running flag between reads hands a message
    * to ErrorReporter and returns. A negative result is an AudioRecord error code and goes to
    * UnreachableUtil.fail.
    */
   public void readFully(AudioRecord record, byte[] target, boolean ignoreStop) {
      int offset = 0;

      while (offset < target.length) {
         if (!ignoreStop && !this.running.get()) {
            ErrorReporter.report("Mixed audio capture stopped while reading PCM.");
            return;
         }

         int read = record.read(target, offset, target.length - offset, 0);
         if (read < 0) {
            UnreachableUtil.fail("Mixed audio capture failed with code " + read + ".");
            break;
         } else {
            offset += read;
         }
      }

   }

   @Override
   public void prepare() {
      NativeVoiceChanger changer = this.voiceChanger;
      // Pre-roll happens only with a voice changer that asks for frames; ignoreStop lets the read
      // run before start has set running.
      if (changer != null) {
         this.preRollFrames = changer.preRollFrames;
         if (this.preRollFrames != 0) {
            this.startMicRecording();
            long startedAt = SystemClock.elapsedRealtime();
            // Pre-roll frames are 16-bit mono, so two bytes each.
            int byteCount = this.preRollFrames * 2;
            ByteBuffer input = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
            ByteBuffer output = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
            byte[] pcm = new byte[byteCount];
            this.readFully((AudioRecord)this.micSource.record, pcm, true);
            // Advancing micPosition makes later tracker positions count the frames consumed here.
            this.micPosition += (long)this.preRollFrames;
            input.put(pcm).rewind();
            // The output is discarded; this call only feeds the processor its first audio.
            changer.process(input, byteCount, output);
            // The duration is frames over the rate: 960 frames at 48000 Hz log as 20 ms.
            VendorSettingsHelper.logInfo("MixedAudioCapture", "voicePrewarm: frames=" + this.preRollFrames + ", durationMs=" + (long)this.preRollFrames * 1000L / (long)this.sampleRate + ", elapsedMs=" + (SystemClock.elapsedRealtime() - startedAt));
         }
      }
   }

   /**
    * Idempotent through micStarted, so a microphone opened by prepare keeps running when start
    * calls this again. State 3 is AudioRecord.RECORDSTATE_RECORDING; a recorder not in that state
    * leaves micStarted false.
    */
   public void startMicRecording() {
      AudioRecord record = (AudioRecord)this.micSource.record;
      if (!this.micStarted) {
         record.startRecording();
         if (record.getRecordingState() != 3) {
            ErrorReporter.report("The platform did not start microphone capture.");
         } else {
            this.micStarted = true;
         }
      }
   }

   /**
    * micPosition is captured before the read so the tracker receives the frame index where this
    * block began; the returned chunk carries micBuffer itself, which the next read refills.
    */
   public SourceChunk readMicBlock() {
      long position = this.micPosition;
      this.readFully((AudioRecord)this.micSource.record, this.micBuffer, false);
      this.micPosition += (long)this.framesPerBlock;
      // The block just read started roughly 20 ms ago.
      long blockStartUs = System.nanoTime() / 1000L - 20000L;
      return new SourceChunk(this.micPositionTracker.track(position, blockStartUs).timestamp, this.micBuffer);
   }

   /**
    * Mirrors readMicBlock for the internal recorder, its position counter and internalBuffer.
    */
   public SourceChunk readInternalBlock() {
      long position = this.internalPosition;
      this.readFully((AudioRecord)this.internalSource.record, this.internalBuffer, false);
      this.internalPosition += (long)this.framesPerBlock;
      long blockStartUs = System.nanoTime() / 1000L - 20000L;
      return new SourceChunk(this.internalPositionTracker.track(position, blockStartUs).timestamp, this.internalBuffer);
   }

   @Override
   public void start() {
      AudioConfig mic = this.micSource;
      AudioRecord internalRecord = (AudioRecord)this.internalSource.record;
      // compareAndSet allows one start per running period, and a second call is reported. Any
      // failure while starting clears running, stops whichever recorders were started and rethrows
      // unchecked.
      if (!this.running.compareAndSet(false, true)) {
         ErrorReporter.report("Mixed audio capture has already started.");
      } else {
         try {
            this.startMicRecording();
            if (!this.internalStarted) {
               internalRecord.startRecording();
               if (internalRecord.getRecordingState() != 3) {
                  throw new IllegalStateException("The platform did not start internal audio capture.");
               }

               this.internalStarted = true;
            }

            // Both recorders are checked together after starting, since the microphone may already
            // have been started by prepare.
            if (((AudioRecord)mic.record).getRecordingState() != 3 || internalRecord.getRecordingState() != 3) {
               throw new IllegalStateException("The platform did not start both mixed audio inputs.");
            }

            mic.arm();
            Thread thread = new Thread(new RunnableTask(9, this), "GarleRixMixedCapture");
            thread.start();
            // captureThread is assigned only after the thread starts, so readWithTimeout and stop
            // see it only once it runs.
            this.captureThread = thread;
         } catch (Throwable failure) {
            this.running.set(false);
            this.stopRecorders();
            throw sneakyThrow(failure);
         }

      }
   }

   public void stopRecorders() {
      AudioRecord internalRecord = (AudioRecord)this.internalSource.record;
      AudioRecord micRecord = (AudioRecord)this.micSource.record;
      // Stops only recorders this object started that still report recording, swallowing stop
      // exceptions; clearing both flags afterwards lets a later start restart them.
      if (this.micStarted && (micRecord.getRecordingState() == 3)) {
         try {
            micRecord.stop();
         } catch (Throwable ignored) {
         }
      }

      if (this.internalStarted && (internalRecord.getRecordingState() == 3)) {
         try {
            internalRecord.stop();
         } catch (Throwable ignored) {
         }
      }

      this.micStarted = false;
      this.internalStarted = false;
   }

   @Override
   public void stop() {
      // running is cleared first so readFully and the repairDrift loop exit at their next check;
      // the recorders then stop and an interrupt wakes blocking waits.
      this.running.set(false);
      this.stopRecorders();
      Thread thread = this.captureThread;
      if (thread != null) {
         thread.interrupt();
      }

      thread = this.captureThread;
      if (thread != null && thread.isAlive()) {
         try {
            // Waits at most five seconds; a thread still alive afterwards is reported and
            // captureThread keeps its reference.
            thread.join(5000L);
         } catch (Throwable ignored) {
         }
      }

      thread = this.captureThread;
      if (thread != null && thread.isAlive()) {
         ErrorReporter.report("Mixed audio capture did not stop in time.");
      } else {
         this.captureThread = null;
      }
   }

   @Override
   public void release() {
      try {
         // Errors from stop are ignored so release can continue.
         this.stop();
      } catch (Throwable ignored) {
      }

      Thread thread = this.captureThread;
      // Resources are freed only once no capture thread is alive, so a thread that outlived stop's
      // wait never touches released recorders or a closed voice changer.
      if (thread == null || !thread.isAlive()) {
         this.mixedQueue.clear();

         try {
            NativeVoiceChanger changer = this.voiceChanger;
            if (changer != null) {
               MessageBuilder.close(changer);
            }
         } catch (Throwable ignored) {
         }

         // Each release step has its own catch so one failure does not skip the rest.
         try {
            ((AudioRecord)this.micSource.record).release();
         } catch (Throwable ignored) {
         }

         try {
            ((AudioRecord)this.internalSource.record).release();
         } catch (Throwable ignored) {
         }
      }

   }

   /**
    * Throws any Throwable without a checked-exception declaration; the declared return type lets
    * callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
