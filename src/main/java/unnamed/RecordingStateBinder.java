/*
 * Adapts one of two FloatingControls methods into a flow collector. Kind 0 applies a state update;
 * any other kind records elapsed time. getFunctionDelegate describes the wrapped method as a
 * callable reference, and equals and hashCode both go through that reference. So identity depends
 * on the host, the kind-selected method name and the signature.
 */
package unnamed;

public final class RecordingStateBinder implements Emitter, AdaptedFunction {
    public final FloatingControls recordingStateHost;
    public final int kind;

    public RecordingStateBinder(FloatingControls recordingStateHost, int kind) {
        this.recordingStateHost = recordingStateHost;
        this.kind = kind;
    }

    @Override
    public final TargetBase getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // The reference names the host method and its signature string. In this class it
                // serves only for equality and hashing and is never invoked.
                return new CallableReference(2, 4, FloatingControls.class, this.recordingStateHost, "render", "render(Lcom/zenratia/irecordscreen/recording/RecordingState;)V");
            default:
                return new CallableReference(2, 4, FloatingControls.class, this.recordingStateHost, "renderElapsed", "renderElapsed(J)V");
        }
    }

    @Override
    public final Object emit(Object param, Resumable continuation) {
        switch (this.kind) {
            case 0:
                Configuration2 recordingStateUpdate = (Configuration2) param;
                this.recordingStateHost.applyState(recordingStateUpdate, false);
                break;
            default:
                long elapsed = ((Number) param).longValue();
                // Negative values are clamped to 0. For example, -250 becomes 0, while 1500 is
                // stored as 1500.
                long clamped = elapsed < 0L ? 0L : elapsed;
                this.recordingStateHost.elapsedMillis = clamped;
                // elapsedMillis is always stored, but the timer text is redrawn only while the
                // host's recording state counts as active.
                if (FloatingControls.isActiveState(this.recordingStateHost.recordingState)) {
                    this.recordingStateHost.updateTimerText();
                }
                break;
        }
        // emit completes in place and returns the unit result in both branches.
        return UnitResult.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                // Both branches apply the same test. The other object must implement Emitter and
                // AdaptedFunction and yield an equal delegate.
                if (!(other instanceof Emitter && other instanceof AdaptedFunction)) {
                    return false;
                }
                TargetBase a = getFunctionDelegate();
                TargetBase aOther = ((AdaptedFunction) other).getFunctionDelegate();
                return a.equals(aOther);
            }
            default: {
                if (!(other instanceof Emitter && other instanceof AdaptedFunction)) {
                    return false;
                }
                TargetBase a = getFunctionDelegate();
                TargetBase aOther = ((AdaptedFunction) other).getFunctionDelegate();
                return a.equals(aOther);
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
