/*
 * Runnable that carries an id and two untyped objects; its kind picks the action taken on run.
 * Kinds 0 to 3 forward a camera capture completion, a capture sequence or a timeout-wrapped error
 * to a listener. Kind 4 follows up on a pending activity launch, and any other kind reports a
 * rendered frame to analytics and to the player's listeners.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class DispatchTask2 implements Runnable
{
    public final int kind;
    public final long id;
    public final Object first;
    public final Object second;

    /**
     * Launch-monitor form: first is called with the delayed launch's target, and second is handed
     * to the follow-up check.
     */
    public DispatchTask2(final long id, final Callback first, final Callback second) {
        kind = 4;
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((CaptureCallbackWrapper) first).callback.onCaptureSequenceCompleted((CameraCaptureSession) second, -1, id);
                break;
            }
            case 1: {
                ((CaptureSequenceHandler) first).handle((CaptureSequenceRequest) second, id);
                break;
            }
            case 2: {
                ((CaptureErrorSource) first).errorListener.onError(CameraTimeoutException.wrap(id, (Exception) second));
                break;
            }
            case 3: {
                ((SessionErrorSource) first).errorListener.onError(CameraTimeoutException.wrap(id, (Exception) second));
                break;
            }
            case 4: {
                final Callback callback = (Callback) first;
                final Callback callback2 = (Callback) second;
                final ConcurrentHashMap pending = LaunchMonitor.pendingLaunches;
                final PendingLaunch launch = (PendingLaunch) pending.get(id);
                // If there is no entry for id the task ends here and no follow-up is scheduled.
                if (launch == null) {
                    break;
                }
                if (launch.confirmed.get()) {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // launch, leaving any replacement untouched.
                    pending.remove(Long.valueOf(id), launch);
                    VendorSettingsHelper.logInfo("ActivityLaunch", "monitorProcess: launch confirmed, attempt=" + id);
                    break;
                }
                VendorSettingsHelper.logWarn("ActivityLaunch", "monitorProcess: launch delayed, attempt=" + id);
                Object outcome;
                try {
                    // Any Throwable from the callback is captured as a ResultFailure and logged,
                    // so the follow-up below is still scheduled.
                    callback.invoke(launch.target);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                final Throwable failure = LoadResult.exceptionOrNull(outcome);
                if (failure != null) {
                    VendorSettingsHelper.logErrorWithCause("ActivityLaunch", "monitorProcess: delayed callback failed, attempt=" + id, failure);
                }
                // Another check of this id runs on the main thread 10,000 ms later, whether or not
                // the callback failed.
                new Handler(Looper.getMainLooper()).postDelayed(new LaunchCheckTask(id, callback2), 10000L);
                break;
            }
            default: {
                final FrameRenderListener listener = ((EventDispatcher) first).listener;
                final String tag = SeekUtils.defaultTag;
                final PlayerImpl player = ((PlayerListenerImpl) listener).player;
                final AnalyticsEventCollector collector = (AnalyticsEventCollector) player.analyticsCollector;
                final ImageRequest2 eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 26, new RenderedFrameEvent(eventTime, second, id));
                // Listeners get event 26 only when the rendered output is the player's current
                // video output.
                if (player.videoOutput == second) {
                    player.listeners.sendEvent(26, new ThrowHelpers(14));
                }
                break;
            }
        }
    }

    public DispatchTask2(final Object first, final Object second, final long id, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.id = id;
    }
}
