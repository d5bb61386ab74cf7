/*
 * Runs a screen-recording session as a state machine. Each event goes through reduceState, which
 * maps the current state and the event to a next state, stores it and logs real transitions.
 * Engine failures, service-start failures and stop handling feed events in. A timer job, together
 * with pausedElapsed and resumedAt, accumulates recorded time into elapsedState. stateFlow and
 * elapsedFlow expose the two holders. Steps that read the state and also change the pending fields
 * run under lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class RecordingController {

    public final Context context;
    public final ProviderHolder engine;
    /**
     * lock guards the state and pending-field changes in onEngineFailed, onProjectionUnavailable
     * and snapshotElapsed. reduceState itself takes no lock.
     */
    public final Object lock;

    public final wj5 state;
    public final qh4 stateFlow;

    public cj5 timerJob;
    /**
     * pausedElapsed holds the milliseconds recorded so far, and resumedAt holds the
     * elapsedRealtime at which recording last resumed. cancelTimerAndReset sets both to 0.
     */
    public long pausedElapsed;
    public long resumedAt;

    public final wj5 elapsedState;
    public final qh4 elapsedFlow;

    /**
     * A pending start needs both pendingSessionId and serviceConnection to be set, and
     * clearPending drops them together.
     */
    public Long pendingSessionId;
    public ConsentState serviceConnection;
    public long startTime;
    public boolean pendingStart;
    public final gu0 scope;

    public RecordingController(Context context, ProviderHolder engine) {
        this.context = context;
        this.engine = engine;
        this.lock = new Object();
        this.state = hp2.k(IdleState.INSTANCE);
        this.elapsedState = hp2.k(0L);
        this.scope = ls.a(g46.J(qk2.g(), rd1.a));
        this.stateFlow = hp2.p(this.state);
        this.elapsedFlow = hp2.p(this.elapsedState);
    }

    public final void clearPending() {
        this.serviceConnection = null;
        this.pendingSessionId = null;
    }

    public final boolean isPendingFor(long id) {
        Object current = this.state.getValue();
        boolean pending = false;
        // True only when the state is AwaitingPermissionState, the pending id equals id, and a
        // connection is held. With pendingSessionId 7, id 7 gives true and id 8 gives false.
        if (ip2.e(current, AwaitingPermissionState.INSTANCE) && (this.pendingSessionId != null) && (this.pendingSessionId.longValue() == id) && (this.serviceConnection != null)) {
            pending = true;
        }

        return pending;
    }

    public final void onEngineFailed(RecordingFailure failure) {
        boolean report;
        VendorSettingsHelper.logError("RecordingController", "onEngineFailed: code=" + failure.code);
        // The timer is cancelled before the lock is taken, and this happens even when the failure
        // leaves the state unchanged.
        this.cancelTimer();
        synchronized (this.lock) {
            this.clearPending();
            Configuration2 oldState = (Configuration2) this.state.getValue();
            Configuration2 newState = this.reduceState(new EngineFailed(failure));
            // A report is made only when the state actually changes into FailedState. A failure in
            // IdleState leaves the state at Idle, so nothing is reported. A failure in
            // RecordingState moves to FailedState, so it is reported once.
            report = !ip2.e(oldState, newState) && (newState instanceof FailedState);
        }

        if (report) {
            EventTracker tracker = AnalyticsLogger.tracker;
            // Locale.ROOT keeps the lowercased code the same on every device locale.
            String errorCode = failure.code.name().toLowerCase(Locale.ROOT);
            Map params = Collections.singletonMap("recorder_err_code", errorCode);
            AnalyticsLogger.logEvent("recorder_error_v2", params);
        }
    }

    public final void onProjectionUnavailable() {
        synchronized (this.lock) {
            this.pendingStart = false;
        }
        VendorSettingsHelper.logInfo("RecordingController", "onProjectionUnavailable");
    }

    public final void onProjectionStopped() {
        // StopRequested is applied through snapshotElapsed. The timer is cancelled only when the
        // result is IdleState or StoppingState, so states such as Completed leave the timer
        // untouched.
        Configuration2 newState = (Configuration2) this.snapshotElapsed().b;
        if (!ip2.e(newState, IdleState.INSTANCE) && !ip2.e(newState, StoppingState.INSTANCE)) {
            return;
        }

        this.cancelTimer();
    }

    /**
     * An event acts only in the source states listed for it; in any other state the current state
     * is kept and stored again. An unrecognised event calls i62.f() and returns null without
     * storing anything.
     */
    public final Configuration2 reduceState(RecordingEvent event) {
        wj5 holder = this.state;
        Configuration2 oldState = (Configuration2) holder.getValue();
        Configuration2 newState;

        if (event.equals(StartRequested.INSTANCE)) {
            // A new start is accepted from Idle, and also from the terminal Completed and Failed
            // states.
            newState = (oldState.equals(IdleState.INSTANCE) || (oldState instanceof CompletedState) || (oldState instanceof FailedState)) ? AwaitingPermissionState.INSTANCE : oldState;
        }
        else if (event.equals(PermissionGranted.INSTANCE)) {
            newState = oldState.equals(AwaitingPermissionState.INSTANCE) ? PreparingState.INSTANCE : oldState;
        }
        else if (event.equals(PermissionRequired.INSTANCE)) {
            newState = oldState.equals(PreparingState.INSTANCE) || (oldState instanceof CountdownState) ? AwaitingPermissionState.INSTANCE : oldState;
        }
        else if (event instanceof CountdownStarted) {
            newState = oldState.equals(PreparingState.INSTANCE) ? new CountdownState(((CountdownStarted) event).seconds) : oldState;
        }
        else if (event instanceof CountdownTick) {
            newState = oldState instanceof CountdownState ? new CountdownState(((CountdownTick) event).seconds) : oldState;
        }
        else if (event.equals(PermissionDenied.INSTANCE)) {
            // A denial counts only while permission is awaited. It becomes a FailedState with
            // PERMISSION_DENIED.
            newState = oldState.equals(AwaitingPermissionState.INSTANCE) ? new FailedState(new RecordingFailure(RecordingErrorCode.PERMISSION_DENIED, "Screen capture permission was denied.", null)) : oldState;
        }
        else if (event.equals(RecordingStarted.INSTANCE)) {
            newState = oldState.equals(PreparingState.INSTANCE) || (oldState instanceof CountdownState) ? RecordingState.INSTANCE : oldState;
        }
        else if (event.equals(PauseRequested.INSTANCE)) {
            newState = oldState.equals(RecordingState.INSTANCE) ? PausedState.INSTANCE : oldState;
        }
        else if (event.equals(ResumeRequested.INSTANCE)) {
            newState = oldState.equals(PausedState.INSTANCE) ? RecordingState.INSTANCE : oldState;
        }
        else if (event.equals(StopRequested.INSTANCE)) {
            // A stop before capture has begun (awaiting permission or counting down) returns
            // straight to Idle. A stop while preparing, recording or paused goes to Stopping, and
            // only a later RecordingSaved event turns Stopping into Completed.
            newState = oldState.equals(AwaitingPermissionState.INSTANCE) || (oldState instanceof CountdownState) ? IdleState.INSTANCE
                    : (oldState.equals(PreparingState.INSTANCE) || oldState.equals(RecordingState.INSTANCE) || oldState.equals(PausedState.INSTANCE) ? StoppingState.INSTANCE : oldState);
        }
        else if (event.equals(Aborted.INSTANCE)) {
            // An abort returns to Idle from preparation, countdown or stopping. Other states
            // ignore it.
            newState = oldState.equals(PreparingState.INSTANCE) || (oldState instanceof CountdownState) || oldState.equals(StoppingState.INSTANCE) ? IdleState.INSTANCE : oldState;
        }
        else if (event instanceof RecordingSaved) {
            newState = oldState.equals(StoppingState.INSTANCE) ? new CompletedState(((RecordingSaved) event).result) : oldState;
        }
        else if (event instanceof EngineFailed) {
            // A failure moves any active state, from preparing through stopping, to FailedState.
            // Idle, AwaitingPermission, Completed and Failed are left unchanged.
            newState = oldState.equals(PreparingState.INSTANCE) || (oldState instanceof CountdownState) || oldState.equals(RecordingState.INSTANCE) || oldState.equals(PausedState.INSTANCE) || oldState.equals(StoppingState.INSTANCE) ? new FailedState(((EngineFailed) event).failure) : oldState;
        }
        else if (event.equals(Dismissed.INSTANCE)) {
            if (!(oldState instanceof CompletedState) && !(oldState instanceof FailedState)) {
                newState = oldState;
            }
            else {
                newState = IdleState.INSTANCE;
            }
        }
        else {
            i62.f();
            return null;
        }

        // The state is written even when it is unchanged.
        holder.m(null, newState);
        // CountdownTick transitions are left out of the log, while every other real change is
        // logged by class name.
        if (!oldState.equals(newState) && !(event instanceof CountdownTick)) {
            String oldName = oldState.getClass().getSimpleName();
            String eventName = event.getClass().getSimpleName();
            VendorSettingsHelper.logInfo("RecordingController", "transition: " + oldName + " --" + eventName + "--> " + newState.getClass().getSimpleName());
        }

        return newState;
    }

    public final void cancelTimerAndReset() {
        zq2 job = this.timerJob;
        if (job != null) {
            job.a(null);
        }

        this.timerJob = null;
        // Unlike cancelTimer, this also zeroes the accumulated time and publishes 0 to observers.
        this.pausedElapsed = 0;
        this.resumedAt = 0;
        this.elapsedState.m(null, Long.valueOf(0));
    }

    public final void sendServiceCommand(Intent intent) {
        Object result;
        Throwable err;
        try {
            result = this.context.startService(intent);
        }
        catch (Throwable e) {
            // Any Throwable from startService is wrapped in jt4, and mt4.a yields the error to
            // handle. A null error returns early with nothing reported.
            result = new jt4(e);
        }

        err = mt4.a(result);
        if (err == null) {
            return;
        }

        VendorSettingsHelper.logErrorWithCause("RecordingController", "sendServiceCommand: failed, action=" + intent.getAction(), err);

        String message = err.getMessage();
        // When the throwable has no message, its simple class name is used instead.
        String msg = message == null ? err.getClass().getSimpleName() : message;
        // A failure to send the command is reported as ENCODING_FAILED through onEngineFailed. It
        // becomes a FailedState only if the session is in an active state.
        this.onEngineFailed(new RecordingFailure(RecordingErrorCode.ENCODING_FAILED, msg, null));
    }

    /**
     * The elapsed fields are kept, so a later snapshot can still read them.
     */
    public final void cancelTimer() {
        zq2 job = this.timerJob;
        if (job != null) {
            job.a(null);
        }

        this.timerJob = null;
    }

    public final c04 snapshotElapsed() {
        c04 transition;
        synchronized (this.lock) {
            if (ip2.e((Configuration2) this.state.getValue(), RecordingState.INSTANCE)) {
                // For example, with pausedElapsed 5000, resumedAt 100000 and a clock of 103000,
                // pausedElapsed becomes 8000 and 8000 is published.
                long delta = SystemClock.elapsedRealtime() - this.resumedAt;
                // a negative delta (clock going backwards) adds nothing
                this.pausedElapsed = this.pausedElapsed + (delta < 0L ? 0L : delta);
                this.elapsedState.m(null, Long.valueOf(this.pausedElapsed));
            }

            Configuration2 previous = (Configuration2) this.state.getValue();
            Configuration2 next = this.reduceState(StopRequested.INSTANCE);
            // Reaching Idle drops the pending start, so isPendingFor returns false afterwards.
            if (next.equals(IdleState.INSTANCE)) {
                this.clearPending();
            }

            // The pair holds the state before the stop request and the state after it.
            transition = new c04(previous, next);
        }

        return transition;
    }

}
