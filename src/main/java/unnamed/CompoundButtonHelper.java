/*
 * Shares one set of fields among unrelated roles, chosen by the constructor. With a
 * RecordingConfig it writes a recovery segment file and a standard MP4 at once: tintList holds the
 * SegmentOutput, tintMode holds the MuxerState, hasTintMode marks it finalized and closed marks it
 * aborted. With a CompoundButton or TintedCheckedTextView host it applies a recorded tint list and
 * mode to the button or check-mark drawable. With a ReconcilerBase it holds a provided value for
 * resolveValue. Each method casts the fields to the types its role expects, so calls must match
 * the constructor used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class CompoundButtonHelper {
    public final Object host;
    public Object tintList;
    public boolean hasTintList;
    public Object tintMode;
    public boolean hasTintMode;
    public boolean closed;

    /**
     * Opens both outputs in order, recovery then standard. A failure at either step undoes what
     * the earlier steps created before it is rethrown.
     */
    public CompoundButtonHelper(RecordingConfig primaryFile) {

        this.host = primaryFile;

        try {
            SegmentOutput segmentFile;
            try {
                // If wrapping the channel fails, the stream is closed. Any failure in this block
                // deletes the recovery file before rethrowing.
                File recoveryFile = primaryFile.recoveryFile;
                segmentFile = new SegmentOutput();
                FileOutputStream stream = new FileOutputStream(recoveryFile);
                segmentFile.stream = stream;
                ChannelMuxerWrapper writer;
                try {
                    FileChannel channel = stream.getChannel();
                    writer = new ChannelMuxerWrapper(channel, 2000L);
                } catch (Throwable e) {
                    try {
                        ((FileOutputStream) segmentFile.stream).close();
                    } catch (Throwable ignored) {}
                    throw e;
                }
                segmentFile.writer = writer;
            } catch (Throwable e) {
                try {
                    ((RecordingConfig) host).recoveryFile.delete();
                } catch (Throwable ignored) {}
                throw e;
            }

            tintList = segmentFile;

            MuxerState event;
            try {
                // Creates the standard muxer with output format 0, which is MPEG-4 in
                // MediaMuxer.OutputFormat. If this fails, the recovery writer is closed and both
                // files are deleted, so no partial files remain.
                File outputFile = primaryFile.outputFile;
                event = new MuxerState(0);
                event.muxer = new MediaMuxer(outputFile.getAbsolutePath(), 0);
                event.bufferInfo = new MediaCodec.BufferInfo();
            } catch (Throwable e) {
                try {
                    ((ChannelMuxerWrapper) ((SegmentOutput) tintList).writer).close();
                } catch (Throwable ignored) {}
                try {
                    ((RecordingConfig) host).recoveryFile.delete();
                } catch (Throwable ignored) {}
                try {
                    ((RecordingConfig) host).outputFile.delete();
                } catch (Throwable ignored) {}
                throw e;
            }

            tintMode = event;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as IOException escape a constructor that
            // declares none.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Does nothing unless a tint list or mode was recorded. The drawable is mutated before tinting
     * so the change doesn't affect other drawables that share its constant state. A stateful
     * drawable gets the button's current state again, and the result is set back on the button.
     */
    public void applyButtonTint() {
        CompoundButton button = ((CompoundButton) host);
        Drawable drawable = button.getButtonDrawable();
        if (drawable != null) {
            if (hasTintList || hasTintMode) {
                drawable = drawable.mutate();
                if (hasTintList) {
                    drawable.setTintList((ColorStateList) tintList);
                }
                if (hasTintMode) {
                    drawable.setTintMode((PorterDuff.Mode) tintMode);
                }
                if (drawable.isStateful()) {
                    drawable.setState(button.getDrawableState());
                }
                button.setButtonDrawable(drawable);
            }
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check-mark drawable of a TintedCheckedTextView
     * host.
     */
    public void applyCheckMarkTint() {
        final TintedCheckedTextView view;
        view = ((TintedCheckedTextView) host);
        Drawable drawable = view.getCheckMarkDrawable();
        if (drawable != null) {
            if (hasTintList || hasTintMode) {
                drawable = drawable.mutate();
                if (hasTintList) {
                    drawable.setTintList((ColorStateList) tintList);
                }
                if (hasTintMode) {
                    drawable.setTintMode((PorterDuff.Mode) tintMode);
                }
                if (drawable.isStateful()) {
                    drawable.setState(view.getDrawableState());
                }
                view.setCheckMarkDrawable(drawable);
            }
        }
    }

    /**
     * Returns early after close2 has set hasTintMode, or after an earlier abort. Otherwise it
     * stops and releases the muxer and closes the recovery writer. When hasTintList is set, both
     * files are kept; when it is clear, both files are deleted. Each step swallows its own
     * exception so that later cleanup still runs.
     */
    public void abort() {
        RecordingConfig recordingConfig = (RecordingConfig) host;
        SegmentOutput segmentOutput = (SegmentOutput) tintList;
        if (hasTintMode) {
            return;
        }
        if (closed) {
            return;
        }
        closed = true;
        if (hasTintList) {
            MuxerState muxerState = (MuxerState) tintMode;
            // released prevents a second release. stop is tried only on a started muxer, because
            // MediaMuxer.stop throws if the muxer was never started.
            if (!muxerState.released) {
                if (muxerState.started) {
                    try {
                        ((MediaMuxer) muxerState.muxer).stop();
                    } catch (Throwable e) {}
                }
                try {
                    ((MediaMuxer) muxerState.muxer).release();
                } catch (Throwable e) {}
                muxerState.started = false;
                muxerState.released = true;
            }
            try {
                ((ChannelMuxerWrapper) segmentOutput.writer).close();
            } catch (Throwable e) {}
            hasTintList = false;
            VendorSettingsHelper.logWarn("RecordingSegmentMuxer", "abort: recovery output preserved");
        } else {
            // Same teardown as the branch above, except both files are deleted afterwards.
            MuxerState muxerState = (MuxerState) tintMode;
            if (!muxerState.released) {
                if (muxerState.started) {
                    try {
                        ((MediaMuxer) muxerState.muxer).stop();
                    } catch (Throwable e) {}
                }
                try {
                    ((MediaMuxer) muxerState.muxer).release();
                } catch (Throwable e) {}
                muxerState.started = false;
                muxerState.released = true;
            }
            try {
                ((ChannelMuxerWrapper) segmentOutput.writer).close();
            } catch (Throwable e) {}
            try {
                recordingConfig.recoveryFile.delete();
            } catch (Throwable e) {}
            try {
                recordingConfig.outputFile.delete();
            } catch (Throwable e) {}
        }
    }

    /**
     * Adds one format to both outputs. The recovery writer gets the format converted by
     * MathUtils.toTrackFormat. Both track indices are returned in a TrackPair, recovery first and
     * standard second.
     */
    public TrackPair addTrack2(MediaFormat mediaFormat) {

        SegmentOutput segmentOutput = (SegmentOutput) tintList;

        int recoveryTrack = ((ChannelMuxerWrapper) segmentOutput.writer).addTrack(MathUtils.toTrackFormat(mediaFormat));

        MuxerState muxerState = (MuxerState) tintMode;

        int standardTrack = ((MediaMuxer) muxerState.muxer).addTrack(mediaFormat);

        return new TrackPair(recoveryTrack, standardTrack);

    }

    /**
     * Requires hasTintList set and hasTintMode clear; otherwise ErrorReporter.fail is reached.
     * Setting hasTintMode first makes any later abort return at once.
     */
    public void close2() {
        try {
            if (!hasTintList || hasTintMode) {
                ErrorReporter.fail("Recording segment muxer is not started.");
                return;
            }
            hasTintMode = true;

            Object recoveryResult = UnitValue.INSTANCE;
            Object standardResult;

            // The standard muxer must be started and not yet released. Both stop and release are
            // attempted; a release failure is attached as suppressed to any stop failure, and the
            // muxer is marked released either way.
            try {
                MuxerState muxerState = (MuxerState) tintMode;
                MediaMuxer muxer = (MediaMuxer) muxerState.muxer;
                if (!muxerState.started || muxerState.released) {
                    throw new IllegalStateException("Standard MP4 muxer is not started.");
                }
                Throwable failure;
                try {
                    muxer.stop();
                    failure = null;
                } catch (Throwable stopFailure) {
                    failure = stopFailure;
                }
                try {
                    muxer.release();
                } catch (Throwable releaseFailure) {
                    if (failure == null) {
                        failure = releaseFailure;
                    } else {
                        ThrowableUtils.addSuppressed(failure, releaseFailure);
                    }
                }
                muxerState.started = false;
                muxerState.released = true;
                if (failure != null) {
                    throw failure;
                }
                standardResult = recoveryResult;
            } catch (Throwable e) {
                standardResult = new FailureResult(e);
            }

            // The recovery writer is closed even when the standard muxer failed. Its own failure
            // is recorded, not thrown here.
            try {
                ((ChannelMuxerWrapper) ((SegmentOutput) tintList).writer).close();
            } catch (Throwable e) {
                recoveryResult = new FailureResult(e);
            }

            hasTintList = false;

            // A failure of the standard output is thrown, with any recovery failure attached as
            // suppressed. A failure of the recovery output alone is only logged, and the method
            // completes normally.
            Throwable standardFailure = LoadResult.exceptionOf(standardResult);
            if (standardFailure != null) {
                Throwable recoveryFailure = LoadResult.exceptionOf(recoveryResult);
                if (recoveryFailure != null) {
                    standardFailure.addSuppressed(recoveryFailure);
                }

                throw standardFailure;
            }

            Throwable recoveryFailure = LoadResult.exceptionOf(recoveryResult);
            if (recoveryFailure != null) {
                VendorSettingsHelper.log2(5, "RecordingSegmentMuxer", "close: recovery finalization failed after standard output completed", recoveryFailure);
            }

            VendorSettingsHelper.logInfo("RecordingSegmentMuxer", "close: standard output finalized; recovery retained for validation");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Holds a provided value for a ReconcilerBase: tintList keeps the ValueState, tintMode keeps
     * the mode object, and closed starts true.
     */
    public CompoundButtonHelper(ReconcilerBase reconcilerBase, Object mode, boolean hasMode, ValueState color, boolean hasColor) {
        host = reconcilerBase;
        hasTintList = hasMode;
        tintList = color;
        hasTintMode = hasColor;
        tintMode = mode;
        closed = true;
    }

    /**
     * Starts with no tint list or mode recorded, so both apply methods do nothing until those
     * fields are set.
     */
    public CompoundButtonHelper(TextView view) {
        tintList = null;
        tintMode = null;
        hasTintList = false;
        hasTintMode = false;
        host = view;
    }

    /**
     * Returns null when hasTintList is set, otherwise tintMode if it is non-null. When neither
     * applies, it reports an error and calls NothingValue.raise.
     */
    public Object resolveValue() {
            if (hasTintList) {
                return null;
            } else if (tintMode != null) {
                return tintMode;
            } else {
                ErrorSink.report("Unexpected form of a provided value");
                NothingValue.raise();
                return null;

            }

    }

    /**
     * Reads the COMPOUND_BUTTON styleable for this button and applies a drawable, a tint list and
     * a tint mode. The Clock wrapper is recycled in finally, even when a setter throws.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int n) {

        CompoundButton button = ((CompoundButton) host);
        Context context = button.getContext();
        int[] attrs = StyleableIds.COMPOUND_BUTTON;

        Clock clock = Clock.obtain(context, attributeSet, attrs, n);

        TypedArray typedArray = (TypedArray) clock.array;

        AccessibilityUtil.saveAttributes(button, button.getContext(), attrs, attributeSet, (TypedArray) clock.array, n);
        try {
            drawableSet:
            {
                // The drawable at index 1 is preferred. Index 0 is used when index 1 is absent, is
                // resource 0, or throws Resources.NotFoundException.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            button.setButtonDrawable(DefaultStyle.getDrawable(button.getContext(), resourceId));
                            break drawableSet;
                        } catch (Resources.NotFoundException ignoredException) {}
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        button.setButtonDrawable(DefaultStyle.getDrawable(button.getContext(), resourceId));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(clock.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The tint mode is read with -1 as the default for a missing value and null as the
                // fallback mode passed to TintModes.parse.
                button.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), (PorterDuff.Mode) null));
            }
        } finally {
            clock.recycle();
        }

    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
