/*
 * Drives a coroutine-backed session from lifecycle events. ON_CREATE launches the session task,
 * ON_DESTROY cancels the shared PausableState, and ON_STOP and ON_START pause and resume it. On
 * start it also opens the optional latch once, resuming every continuation parked on it, then
 * clears the paused flag and resumes any continuation the state was holding. The latch and the
 * pause flag are each changed only under their own lock.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleCoroutineObserver implements LifecycleEventListener {
    public final CoroutineScope scope;
    public final LatchOwner pendingHolder;
    public final PausableState stateHolder;
    public final Holder dispatcher;

    public LifecycleCoroutineObserver(CoroutineScope coroutineScope, LatchOwner latchOwner, PausableState pausableState, Holder holder) {
        this.scope = coroutineScope;
        this.pendingHolder = latchOwner;
        this.stateHolder = pausableState;
        this.dispatcher = holder;
    }

    @Override
    public final void onStateChanged(Session session, LifecycleEvent event) {
        PendingContinuation pending = null;
        switch (event) {
            case ON_CREATE:
                // UNDISPATCHED makes the launched task start running on the calling thread until
                // its first suspension, instead of being queued on the scope's dispatcher.
                CoroutineBuilders.launch(
                        this.scope, null, CoroutineStart.UNDISPATCHED,
                        new SuspendTaskLambda2(this.dispatcher, stateHolder, session, this, null, 25), 1
                );
                break;
            case ON_DESTROY:
                this.stateHolder.cancel();
                break;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            case ON_START:
                LatchOwner latchOwner = this.pendingHolder;
                // The latch is optional; with no owner, ON_START only affects the pause state.
                if (latchOwner != null) {
                    ContinuationLatch latch = (ContinuationLatch) latchOwner.latch;
                    synchronized (latch.lock) {
                        boolean open;
                        synchronized (latch.lock) {
                            open = latch.open;
                        }
                        // The latch opens only on the first start; later starts find open already
                        // true and resume nothing.
                        if (!open) {
                            // Swap the waiting list with the spare one and resume every waiter.
                            ArrayList waiting = (ArrayList) latch.waiting;
                            latch.waiting = (ArrayList) latch.spare;
                            latch.spare = waiting;
                            latch.open = true;
                            int size = waiting.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) waiting.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            // Clearing the drained list means the spare handed back by the swap is
                            // empty when it is reused.
                            waiting.clear();
                        }
                    }
                }

                PausableState state = this.stateHolder;
                synchronized (state.lock) {
                    if (state.paused) {
                        state.paused = false;
                        // A continuation is taken only on a real paused-to-running change, so
                        // repeated starts cannot resume it twice.
                        pending = state.takeResumable();
                    }
                }

                // The continuation is resumed after leaving the synchronized block, so the code it
                // resumes does not run while holding state.lock.
                if (pending != null) {
                    Unit unit = Unit.INSTANCE;
                    ((ResumableContinuation) pending).resumeWith(unit);
                }
                break;
            case ON_STOP:
                PausableState state2 = this.stateHolder;
                synchronized (state2.lock) {
                    // Only the flag is set; work already running is not interrupted, and a
                    // continuation parked later is released by the next ON_START.
                    state2.paused = true;
                }
                break;
            default:
                UnreachableUtil.throwUnreachable();
        }
    }
}
