/*
 * Holds the settings of one recording and starts it on a new thread. The constructor requires a
 * non-null context, capture area, audio source, audio rates and clock, and derives outputFormat
 * from the requested format and the capture area. start and requestStop act only on their first
 * call, each guarded by a compare-and-set flag, and stopReason is volatile so a reason written on
 * one thread is visible on others.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RecordingEngine {
    public final EngineContext context;
    public final AudioPlaybackCaptureConfiguration captureConfig;
    public final VideoConfig requestedFormat;
    public final CaptureArea captureArea;
    public final AudioSourceType output;
    public final AudioRates voiceSettings;
    public final AudioManager audioManager;
    public final VoicePreset voice;
    public final RecordingConfig clock;
    public final RecordingSession2 notifier;
    public final FileWriterFactory fileWriter;
    public final VideoConfig outputFormat;
    public final AtomicBoolean stopRequested;
    public final AtomicBoolean released;
    public final AtomicInteger stopCount;
    public final AtomicBoolean startRequested;
    public final Clock frameQueue;
    public final QueueSink sampleSink;
    public final Object lock;
    public volatile TriggerType stopReason;

    public RecordingEngine(EngineContext context, AudioPlaybackCaptureConfiguration captureConfig, VideoConfig format, CaptureArea captureArea, AudioSourceType audioSource, AudioRates audioRates, AudioManager audioManager, VoicePreset voicePreset, RecordingConfig clock, RecordingSession2 callback, FileWriterFactory fileWriterFactory) {
        super();
        context.getClass();
        captureArea.getClass();
        audioSource.getClass();
        audioRates.getClass();
        clock.getClass();
        this.context = context;
        this.captureConfig = captureConfig;
        this.requestedFormat = format;
        this.captureArea = captureArea;
        this.output = audioSource;
        this.voiceSettings = audioRates;
        this.audioManager = audioManager;
        this.voice = voicePreset;
        this.clock = clock;
        this.notifier = callback;
        this.fileWriter = fileWriterFactory;
        // A full-area capture keeps the requested format unchanged; a capture area that is neither
        // that nor a CropParams fails.
        if (!captureArea.equals(ToolState2.INSTANCE)) {
            if (!(captureArea instanceof CropParams)) {
                UnreachableUtil.fail();
                throw null;
            }

            // scale the output size and bit rate to the cropped region, keeping even dimensions
            CropParams crop = (CropParams) captureArea;
            float width = format.width;
            // Each dimension is scaled by the crop span, rounded, made even by / 2 * 2 and floored
            // at 2. Example: width 1920 with span 0.5 gives 960; a scaled 641 becomes 640.
            int scaledWidth = FloatUtils.roundToInt((crop.right - crop.left) * width) / 2 * 2;
            int evenWidth = scaledWidth < 2 ? 2 : scaledWidth;
            float height = format.height;
            int scaledHeight = FloatUtils.roundToInt((crop.bottom - crop.top) * height) / 2 * 2;
            int evenHeight = scaledHeight < 2 ? 2 : scaledHeight;
            int bitRate = format.bitRate;
            float widthShare = (crop.right - crop.left) * bitRate;
            // The bit rate scales by the cropped area, both spans multiplied, but never drops
            // below 1,000,000, or below the original rate when that is lower. Example: 8,000,000
            // with spans 0.5 and 0.5 gives 2,000,000.
            int scaledBitRate = FloatUtils.roundToInt((crop.bottom - crop.top) * widthShare);
            int minBitRate = Math.min(1000000, bitRate);
            int outputBitRate = scaledBitRate < minBitRate ? minBitRate : scaledBitRate;
            int frameRate = format.frameRate;
            int keyFrameInterval = format.keyFrameInterval;
            int colorFormat = format.colorFormat;
            format = new VideoConfig(evenWidth, evenHeight, frameRate, outputBitRate, keyFrameInterval, colorFormat);
        }

        this.outputFormat = format;
        this.stopRequested = new AtomicBoolean(false);
        this.released = new AtomicBoolean(false);
        this.stopCount = new AtomicInteger(0);
        this.startRequested = new AtomicBoolean(false);
        // sampleSink wraps this same object, so both fields share one instance.
        Clock queue = new Clock(12);
        this.frameQueue = queue;
        this.sampleSink = new QueueSink(queue);
        this.lock = new Object();
        // USER stays the reason until the first requestStop replaces it.
        this.stopReason = TriggerType.USER;
    }

    public final void requestStop(TriggerType reason) {
        // Only the first caller records its reason; later reasons are logged and dropped.
        if (this.stopRequested.compareAndSet(false, true)) {
            this.stopReason = reason;
            VendorSettingsHelper.logInfo("RecordingEngine", "requestStop: reason=" + reason);
        } else {
            VendorSettingsHelper.logDebug("RecordingEngine", "requestStop: ignored duplicate, reason=" + reason);
        }
    }

    public final void start() {
        if (!this.startRequested.compareAndSet(false, true)) {
            VendorSettingsHelper.logDebug("RecordingEngine", "start: ignored duplicate");
        } else {
            VideoConfig format = this.outputFormat;
            int width = format.width;
            int height = format.height;
            String voiceId = this.voice.id;
            String areaName = captureArea.getClass().getSimpleName();
            VendorSettingsHelper.logInfo("RecordingEngine",
                    StringBuilderUtils.formatPair(width, height, "start: output=", "x", ", audio=").append(output)
                    .append(", voice=").append(voiceId).append(", captureArea=").append(areaName).toString());
            (new Thread(new RunnableTask(19, this), "LumenRecordingSession")).start();
        }
    }
}
