/*
 * Manages one screen-capture projection. install turns a permission result into a MediaProjection.
 * attachDisplay creates or resizes a mirroring VirtualDisplay that feeds a recording surface.
 * captureStillFrame briefly moves the display onto an ImageReader on a worker thread, then the
 * recording surface is restored. Shared state is read and changed under the instance lock; the
 * helper methods take no lock of their own and are called here from inside it. release tears
 * everything down on reinstall, on display or capture failures and on stops, and a platform stop
 * also notifies the listener after the lock is left.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

public final class ScreenCaptureSession implements ScreenCaptureSource {
    public final StopListener listener;
    public final MediaProjectionManager projectionManager;
    public final Handler mainHandler;
    public final ProjectionCallback projectionCallback;
    public final DisplayStateCallback virtualDisplayCallback;
    /**
     * The handler and worker thread are created on the first still capture and reused until
     * release quits the thread.
     */
    public Handler captureHandler;
    public HandlerThread captureThread;

    /**
     * Non-null only between a successful install and the next release.
     */
    public MediaProjection projection;

    public VirtualDisplay virtualDisplay;

    public Surface surface;
    public DisplayConfig displayConfig;

    public StillFrameCapture captureSession;

    /**
     * releasing is true only while release is detaching platform objects, and handlePlatformStop
     * returns early while it is set. projectionStopped marks the projection unusable after any
     * stop or install failure; only install clears it.
     */
    public boolean releasing;
    public boolean projectionStopped;

    public ScreenCaptureSession(Context context, StopListener listener) {
        this.listener = listener;
        projectionManager = context.getSystemService(MediaProjectionManager.class);
        mainHandler = new Handler(Looper.getMainLooper());
        projectionCallback = new ProjectionCallback(0, this);
        virtualDisplayCallback = new DisplayStateCallback(this);
    }

    public final synchronized boolean isProjectionActive() {
        // Both conditions are needed, because a failed install sets projectionStopped without
        // clearing any earlier projection reference, and release always sets it.
        return projection != null && !projectionStopped;
    }

    public final synchronized void install(Intent resultData, int resultCode) {
        // Any earlier projection is fully released and stopped first. Every failure below sets
        // projectionStopped before throwing, so isProjectionActive then reports false.
        release(true);
        releasing = false;
        projectionStopped = false;

        final MediaProjection createdProjection;
        try {
            createdProjection = projectionManager.getMediaProjection(resultCode, resultData);
        } catch (Throwable error) {
            projectionStopped = true;
            throw new ProjectionException("The platform could not create a MediaProjection.", error);
        }
        if (createdProjection == null) {
            projectionStopped = true;
            throw new ProjectionException("The platform returned no MediaProjection.", null);
        }

        try {
            // The callback is registered before the projection is stored, so a projection whose
            // registration fails is stopped and never stored for the other methods.
            createdProjection.registerCallback(projectionCallback, mainHandler);
            projection = createdProjection;
            VendorSettingsHelper.logInfo("ProjectionSession", "install: projection ready");
        } catch (Throwable error) {
            projectionStopped = true;
            try {
                // Errors from stop are swallowed so the registration error is the one thrown.
                createdProjection.stop();
            } catch (Throwable stopError) {
            }
            throw new ProjectionException("The platform rejected the MediaProjection callback.", error);
        }
    }

    public final synchronized AudioPlaybackCaptureConfiguration createAudioCaptureConfig() {
        MediaProjection activeProjection = projection;
        if (activeProjection == null || projectionStopped) {
            throw new ProjectionException("The MediaProjection is no longer active.", null);
        }
        // The config matches media, game and unknown usages from the active projection; any build
        // failure is rethrown as ProjectionException.
        try {
            AudioPlaybackCaptureConfiguration configuration =
                    new AudioPlaybackCaptureConfiguration.Builder(activeProjection)
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .build();
            return configuration;
        } catch (Throwable error) {
            throw new ProjectionException("Internal audio can no longer use the MediaProjection.", error);
        }
    }

    public final synchronized void attachDisplay(Surface targetSurface, DisplayConfig config) {
        // A pending still capture is dropped without restoring the old recording surface, because
        // the surface passed in replaces it below.
        releaseStillCapture(false);
        MediaProjection activeProjection = projection;
        if (activeProjection == null || projectionStopped) {
            throw new ProjectionException("The MediaProjection is no longer active.", null);
        }
        VirtualDisplay existingDisplay = virtualDisplay;
        try {
            // The first attach creates the display; later attaches reuse it.
            if (existingDisplay == null) {
                // 16 = VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR
                VirtualDisplay createdDisplay = activeProjection.createVirtualDisplay(
                        "GarleRixScreenCapture",
                        config.width,
                        config.height,
                        config.densityDpi,
                        16,
                        targetSurface,
                        virtualDisplayCallback,
                        mainHandler);
                if (createdDisplay == null) {
                    throw new IllegalStateException("The platform did not create a VirtualDisplay.");
                }
                virtualDisplay = createdDisplay;
            } else {
                // On reuse the display is detached and surface cleared before resizing, then the
                // new surface is attached.
                existingDisplay.setSurface(null);
                surface = null;
                existingDisplay.resize(config.width, config.height, config.densityDpi);
                existingDisplay.setSurface(targetSurface);
            }
            surface = targetSurface;
            displayConfig = config;
            VendorSettingsHelper.logInfo("ProjectionSession", "attachDisplay: size=" + config.width + "x" + config.height + ", reused=" + (existingDisplay != null));
        } catch (Throwable error) {
            // Any failure releases and stops the whole projection, so later calls fail until
            // install runs again.
            VendorSettingsHelper.logErrorWithCause("ProjectionSession", "attachDisplay: projection unavailable", error);
            release(true);
            throw new ProjectionException("The screen-capture display is no longer available.", error);
        }
    }

    public final synchronized void detachDisplay(Surface targetSurface) {
        // Surfaces are compared by identity; a call for a surface that is no longer attached does
        // nothing.
        if (surface != targetSurface) {
            return;
        }
        releaseStillCapture(false);
        Object result;
        try {
            // Unit means detached, null means there was no display, and a FailureResult holds an
            // error. Only the error is logged, and the surface fields are cleared either way.
            VirtualDisplay display = virtualDisplay;
            if (display != null) {
                display.setSurface(null);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable detachError) {
            result = new FailureResult(detachError);
        }
        Throwable error = ResultSupport.exceptionOf(result);
        if (error != null) {
            VendorSettingsHelper.logWithPriority(5, "ProjectionSession", "detachDisplay: unable to detach surface", error);
        }
        surface = null;
        displayConfig = null;
        VendorSettingsHelper.logInfo("ProjectionSession", "detachDisplay: completed");
    }

    public final synchronized boolean captureStillFrame(CaptureCallback onBitmap, CaptureCallback onFailure) {
        // Returns false rather than throwing while a capture is in progress, so only one still
        // capture exists at a time.
        if (captureSession != null) {
            return false;
        }
        VirtualDisplay display = virtualDisplay;
        if (display == null || projectionStopped) {
            throw new ProjectionException("The screen-capture display is unavailable.", null);
        }
        Surface recordingSurface = surface;
        if (recordingSurface == null) {
            throw new ProjectionException("The recording surface is not attached.", null);
        }
        DisplayConfig config = displayConfig;
        if (config == null) {
            throw new ProjectionException("The recording display configuration is missing.", null);
        }

        Handler thread = captureHandler;
        if (thread == null) {
            HandlerThread worker = new HandlerThread("GarleRixStillFrame");
            worker.start();
            captureThread = worker;
            thread = new Handler(worker.getLooper());
            captureHandler = thread;
        }

        // The reader matches the recording size, uses RGBA_8888 pixels and holds up to two images.
        ImageReader reader = ImageReader.newInstance(
                config.width,
                config.height,
                PixelFormat.RGBA_8888,
                2);
        // The holder lets the timers and listener reach the capture object. It is filled after the
        // capture is built, because the timers must exist first to be passed in.
        Holder captureHolder = new Holder();
        // Both timers share the holder; the first is posted after 200 ms and the one stored as
        // timeout after 750 ms.
        StillFrameTimer settle = new StillFrameTimer(this, captureHolder, 0);
        StillFrameTimer timeout = new StillFrameTimer(this, captureHolder, 1);
        StillFrameCapture capture = new StillFrameCapture(
                reader,
                thread,
                recordingSurface,
                config,
                settle,
                timeout,
                onBitmap,
                onFailure);
        captureHolder.value = capture;
        // The capture is stored before attaching, so onCaptureFailed and releaseCaptureSession see
        // it as current.
        captureSession = capture;

        try {
            reader.setOnImageAvailableListener(
                    new StillFrameListener(this, captureHolder),
                    thread);
            // The display is detached from the recording surface before the reader's surface is
            // attached.
            display.setSurface(null);
            display.setSurface(reader.getSurface());
            thread.postDelayed(settle, 200L);
            thread.postDelayed(timeout, 750L);
            VendorSettingsHelper.logInfo("ProjectionSession", "captureStillFrame: attached, size=" + config.width + "x" + config.height);
            return true;
        } catch (Throwable error) {
            // If attaching fails, the recording surface is put back and the capture released. A
            // failed restore also releases the projection and throws ProjectionException;
            // otherwise an IllegalStateException carries the attach error.
            Throwable restoreError = restoreRecordingSurface((StillFrameCapture) captureHolder.value);
            releaseCaptureSession((StillFrameCapture) captureHolder.value);
            if (restoreError != null) {
                release(true);
                throw new ProjectionException("The recording surface could not be restored after screenshot failure.", restoreError);
            }
            throw new IllegalStateException("The screenshot surface could not be attached.", error);
        }
    }

    /**
     * Returns the restore error, or null when no capture was active or no restore was asked for.
     * The capture is released even when restoring fails.
     */
    public final Throwable releaseStillCapture(boolean restoreSurface) {
        StillFrameCapture active = captureSession;
        if (active == null) {
            return null;
        }
        Throwable error = restoreSurface ? restoreRecordingSurface(active) : null;
        releaseCaptureSession(active);
        return error;
    }

    public final Throwable restoreRecordingSurface(StillFrameCapture active) {
        // Each capture is restored at most once; later calls return null without touching the
        // display.
        if (active.surfaceRestored) {
            return null;
        }
        // Holds Unit.INSTANCE on success or a FailureResult on error.
        Object result;
        try {
            VirtualDisplay display = virtualDisplay;
            if (display == null || projectionStopped) {
                throw new IllegalStateException("The VirtualDisplay is unavailable.");
            }
            // Restoring is refused if the current surface is no longer the one this capture
            // replaced, so this method never reattaches a surface that is no longer current.
            if (surface != active.recordingSurface) {
                throw new IllegalStateException("The recording surface changed during screenshot capture.");
            }
            display.setSurface(null);
            display.setSurface(active.recordingSurface);
            active.surfaceRestored = true;
            VendorSettingsHelper.logInfo("ProjectionSession", "captureStillFrame: recording surface restored");
            result = Unit.INSTANCE;
        } catch (Throwable restoreError) {
            result = new FailureResult(restoreError);
        }
        // Yields the caught error, or null after a successful restore.
        return ResultSupport.exceptionOf(result);
    }

    public final void releaseCaptureSession(StillFrameCapture active) {
        Handler thread = active.handler;
        ImageReader reader = active.reader;
        // Both timers are cancelled and the reader unhooked and closed, ignoring errors, so
        // cleanup always reaches the final check.
        thread.removeCallbacks(active.settle);
        active.handler.removeCallbacks(active.timeout);
        try {
            reader.setOnImageAvailableListener(null, null);
        } catch (Throwable ignored) {
        }
        try {
            reader.close();
        } catch (Throwable ignored) {
        }
        // captureSession is cleared only if it still points at this capture, so releasing an older
        // capture never drops a newer one.
        if (captureSession == active) {
            captureSession = null;
        }
    }

    public final void onCaptureFailed(StillFrameCapture active, Throwable error) {
        // The holder boxes the error so it can be replaced inside the lock and handed to the
        // posted task.
        Holder failureState = new Holder();
        failureState.value = error;
        boolean shouldReport;
        synchronized (this) {
            // Only the current capture reports; a late failure from a replaced or released capture
            // returns silently. A failed restore replaces the error and releases the projection.
            shouldReport = captureSession == active;
            if (shouldReport) {
                Throwable restoreError = restoreRecordingSurface(active);
                releaseCaptureSession(active);
                if (restoreError != null) {
                    failureState.value = new ProjectionException("The recording surface could not be restored after screenshot failure.", restoreError);
                    release(true);
                }
            }
        }
        if (!shouldReport) {
            return;
        }
        // Logging and posting the failure task to the main thread happen after the lock is
        // released.
        VendorSettingsHelper.logErrorWithCause("ProjectionSession", "captureStillFrame: failed", (Throwable) failureState.value);
        mainHandler.post(new ErrorTask(26, active, failureState));
    }

    public final void stopProjectionNow() {
        synchronized (this) {
            // Releases and stops the projection under the instance lock.
            release(true);
        }
    }

    public final void handlePlatformStop(String source) {
        boolean emitUserStop;
        synchronized (this) {
            // Ignored during release or once the projection is already stopped, so repeated stop
            // signals notify the listener at most once per install.
            if (releasing || projectionStopped) {
                return;
            }
            VendorSettingsHelper.logWarn("ProjectionSession", "handlePlatformStop: source=".concat(source));
            projectionStopped = true;
            // release(false) tears down state but does not call stop on the projection.
            release(false);
            emitUserStop = true;
        }
        if (emitUserStop) {
            // The listener is called outside the lock.
            listener.invoke();
        }
    }

    public final void release(boolean stopProjection) {
        // The still capture is dropped without restoring, and the worker thread is told to quit
        // safely, before anything else is released.
        releaseStillCapture(false);
        captureHandler = null;
        HandlerThread worker = captureThread;
        if (worker != null) {
            worker.quitSafely();
        }
        captureThread = null;
        MediaProjection activeProjection = projection;
        VirtualDisplay activeDisplay = virtualDisplay;
        // With neither a projection nor a display, only the stopped flag and surface state change.
        if (activeProjection == null && activeDisplay == null) {
            projectionStopped = true;
            surface = null;
            displayConfig = null;
            return;
        }

        // Fields are cleared before any platform call, so the session already reads as stopped
        // while the display and projection are torn down.
        releasing = true;
        projectionStopped = true;
        surface = null;
        displayConfig = null;
        virtualDisplay = null;
        projection = null;

        // Each platform step swallows its own error so later steps still run: detach the surface,
        // release the display, unregister the callback, then optionally stop.
        if (activeDisplay != null) {
            try {
                activeDisplay.setSurface(null);
            } catch (Throwable ignored) {
            }
        }
        if (activeDisplay != null) {
            try {
                activeDisplay.release();
            } catch (Throwable ignored) {
            }
        }
        if (activeProjection != null) {
            try {
                activeProjection.unregisterCallback(projectionCallback);
            } catch (Throwable ignored) {
            }
        }
        if (stopProjection && activeProjection != null) {
            try {
                activeProjection.stop();
            } catch (Throwable ignored) {
            }
        }
        // Reset only after every teardown step has run.
        releasing = false;
        LogHelpers.logWithFlag("release: stopProjection=", "ProjectionSession", stopProjection);
    }
}
