/*
 * Gathers stateless helpers that throw common exceptions with composed messages, plus one class
 * whose kind number chooses what several callbacks do. The audio sink callbacks in invoke act only
 * for the holder that is currently active on its sink, and report through the renderer's event
 * dispatcher by posting to its handler. transform holds scalar transfer curves, and
 * createExtractors builds a new processor array on each call.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import java.util.ConcurrentModificationException;

/**
 * Shared implementation of several small callback interfaces. The kind given
 * to the constructor selects the behaviour of {@link #invoke},
 * {@link #createExtractors} and {@link #transform}. Also holds static helpers
 * that throw common exceptions.
 */
public final class ErrorReporter implements ExtractorProvider,
        LoadCallback, Invokable,
        ValueTransform2, TimestampFunction,
        DoubleTransform,
        FrameCallback, ErrorReporter2 {

    /**
     * Values in use: invoke handles 8 to 11 and sends every other value to its default branch;
     * createExtractors handles 1 and 2; transform handles 25 to 28. onResult, onError,
     * configureSurface, cancel and apply never read it.
     */
    public final int kind;

    /**
     * The node is not kept, and kind is fixed at 23, which takes the default branch of invoke,
     * createExtractors and transform.
     */
    public ErrorReporter(SharedNode node) {
        this.kind = 23;
    }

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The value is appended after whatever the builder already holds, so a builder holding "size:
     * " with value 7 throws with the message "size: 7".
     */
    public static void throwIllegalArgumentAppending(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateConcat(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * Unlike throwIllegalStateConcat, this method appends to the caller's builder, so that builder
     * is left changed.
     */
    public static void throwIllegalStateAppending(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Opens the source and, if that returns a resource, asserts the main thread, logs, and closes
     * it; an IllegalStateException from any of these steps is dropped.
     */
    @Override public void onResult(ClosableSource value) {
        try {
            try {
                AutoCloseable c = value.open();
                TypefaceCompatBase.logDebug("CaptureNode");
                if (c != null) {
                    MathUtils.assertMainThread();
                    c.toString();
                    TypefaceCompatBase.logWarning("CaptureNode");
                    c.close();
                }
            } catch (IllegalStateException thr) {
                // Ignore.
            }
        } catch (Throwable t) {
            // Any other throwable, checked or not, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    @Override public void invoke(Object value) {
        switch (kind) {
            case 8: {
                WeightPair it = (WeightPair) value;
                AudioSinkImpl owner = it.typography;
                // Callbacks from a holder that is no longer the sink's activeHolder, or that
                // arrive after the owner is detached, do nothing.
                if (it == owner.activeHolder
                        && owner.owner != null) {
                    AudioFormatInfo fi = owner.formatInfo;
                    int ps = fi.bytesPerFrame;
                    long positionUs;
                    // The frame count needs a known frame size; for example, 19200 bytes at 4
                    // bytes per frame gives 4800 frames, which are converted using the track's
                    // sample rate.
                    if (ps != -1) {
                        long frames = ((PacketInfo) fi.packet).bytes / ps;
                        AudioTrackPositionTracker t = owner.positionTracker;
                        t.getClass();
                        positionUs = LogTags.framesToDurationUs(t.audioTrack.getSampleRate(), frames);
                    } else {
                        // With an unknown frame size, the position is the constant
                        // -9223372036854775807 (Long.MIN_VALUE + 1), which still goes through
                        // usToMs below.
                        positionUs = -9223372036854775807L;
                    }
                    long elapsedMs = SystemClock.elapsedRealtime() - owner.startRealtime;
                    SinkOwner so = owner.owner;
                    int bytes = ((PacketInfo) owner.formatInfo.packet).bytes;
                    long durationMs = LogTags.usToMs(positionUs);
                    ComponentHost so_eventDispatcher = ((Renderer) so.renderer).eventDispatcher;
                    Handler so_dispatcherHandler = so_eventDispatcher.handler;
                    // With no handler, the event is dropped; otherwise the dispatcher is notified
                    // on the handler's thread and not on this one.
                    if (so_dispatcherHandler != null) {
                        so_dispatcherHandler.post(
                                new AudioEventRunnable(so_eventDispatcher, bytes, durationMs, elapsedMs, 0));
                    }
                }
                return;
            }
            case 9: {
                WeightPair it = (WeightPair) value;
                it.getClass();
                // The shared pending-write counter drops on every call, before the owner check, so
                // it falls even when no owner is attached.
                AudioSinkImpl.pendingWriteCount.getAndDecrement();
                SinkOwner so = it.typography.owner;
                if (so != null) {
                    PacketInfo shw = it.shapes;
                    // The packet's width, height, aspect ratio, rotation, time and byte count are
                    // copied into a new VideoSize for the listener.
                    VideoSize sVideoSize = new VideoSize(
                            shw.width, shw.height,
                            shw.pixelAspectRatio, shw.rotation, shw.timeUs, shw.bytes);

                    ComponentHost sso_eventDispatcher2 = ((Renderer) so.renderer).eventDispatcher;
                    Handler sso_dispatcherHandler = sso_eventDispatcher2.handler;
                    if (sso_dispatcherHandler != null) {
                        sso_dispatcherHandler.post(new VideoSizeRunnable(sso_eventDispatcher2, sVideoSize, 0));
                    }
                }
                return;
            }
            case 10: {
                WeightPair weightPair = (WeightPair) value;
                AudioSinkImpl owner = weightPair.typography;
                if (weightPair == owner.activeHolder) {
                    SinkOwner sinkOwner = owner.owner;
                    // The wakeup listener is called only when this holder is active, an owner is
                    // attached, and wakeups are enabled on the sink.
                    if (sinkOwner != null && owner.wakeupEnabled) {
                        WakeupListenerHolder wakeupListener =
                                ((Renderer) sinkOwner.renderer).getWakeupListener();
                        if (wakeupListener != null) {
                            WakeupListener wListener = (WakeupListener) wakeupListener;
                            wListener.onWakeup();
                        }
                    }
                }
                return;
            }
            case 11: {
                WeightPair tag = (WeightPair) value;
                AudioSinkImpl owner = tag.typography;
                // Unlike kind 10, this only records a pending wakeup on the sink, and only if one
                // was requested.
                if (tag == owner.activeHolder && owner.wakeupRequested) {
                    owner.wakeupPending = true;
                }
                return;
            }
            // Kind 23 from the SharedNode constructor lands here, so the value must be a
            // StreamChangeEvent.
            default: {
                StreamChangeEvent cachedEvent = (StreamChangeEvent) value;
                SinkOwner owner = cachedEvent.sink.owner;
                if (owner != null) {
                    ((Renderer) owner.renderer).onRendererCapabilitiesChanged();
                }
                return;
            }
        }
    }

    @Override public void onError(CameraTimeoutException e) {
        FloatUtils.report("Exception caught by default BaseGlShaderProgram errorListener.", e);
    }

    /**
     * Makes a SurfaceTexture whose buffer size matches the requested size, and detaches it from
     * the current GL context so it is not tied to one, then hands a Surface over it to the sink
     * along with an entry holding both.
     */
    @Override public void configureSurface(SurfaceSink successSink) {
        SurfaceTexture st = new SurfaceTexture(0);
        st.setDefaultBufferSize(
                successSink.size.getWidth(),
                successSink.size.getHeight());
        st.detachFromGLContext();
        Surface surface = new Surface(st);
        successSink.provideSurface(
                surface,
                ExecutorProvider.get(),
                new SurfaceEntry(0, surface, st));
    }

    @Override public void cancel() {}

    /**
     * The first getClass call throws NullPointerException on a null argument before the simple
     * class name is taken.
     */
    @Override public Object apply(Object drmManagerProvider) {
        FrameProcessor extractors = (FrameProcessor) drmManagerProvider;
        extractors.getClass();
        return extractors.getClass().getSimpleName();
    }

    /**
     * Each call returns a one-element array with a new instance, so callers never share a
     * processor.
     */
    @Override public FrameProcessor[] createExtractors() {
        switch (kind) {
            case 1: {
                return new FrameProcessor[] {new AacExtractor2()};
            }
            case 2: {
                return new FrameProcessor[] {new AacExtractor()};
            }
            default: {
                return new FrameProcessor[] {new TextureProcessor()};
            }
        }
    }

    /**
     * Every branch is odd-symmetric: the curve is applied to the magnitude and the sign is
     * restored, so f(-v) equals -f(v).
     */
    @Override public double transform(double v) {
        switch (kind) {
            case 25: {
                // sRGB-style encoding of a linear value.
                double absv = v < 0 ? -v : v;
                // For example, -0.001 is below the threshold, so its magnitude is divided by
                // 0.0774, giving about 0.01292, and the sign makes it -0.01292; above the
                // threshold the exponent 0.41667 is 1/2.4.
                double su = absv >= 0.0031308049535603718
                        ? (Math.pow(absv, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : absv / 0.07739938080495357;

                return Math.copySign(su, v);
            }
            case 26: {
                // sRGB-style decoding to a linear value.
                double absv = v < 0 ? -v : v;
                // For example, 0.5 gives pow(0.52607, 2.4), about 0.214; 0.02 is under 0.04045 and
                // gives 0.02 × 0.0774, about 0.00155.
                double su = absv >= 0.04045
                        ? Math.pow(0.9478672985781991 * absv + 0.05213270142180095, 2.4)
                        : absv * 0.07739938080495357;

                return Math.copySign(su, v);
            }
            // Kinds 27 and 28 use the same table in opposite directions; only the default branch
            // uses hlgTable.
            case 27: {
                return ColorTransferTables.applyForward(ColorTransferTables.inverseTable, v);
            }
            case 28: {
                return ColorTransferTables.applyInverse(ColorTransferTables.inverseTable, v);
            }
            default: {
                return ColorTransferTables.applyHlg(ColorTransferTables.hlgTable, v);
            }
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable escapes as it is; the
        // RuntimeException return type lets callers write "throw rethrowUnchecked(t)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
