/*
 * Runs one of fifteen undo steps chosen by an integer kind, each detaching a listener, observer or
 * callback or disposing a session, so a single callback type can serve many registrations. The
 * creator passes a kind with a target and an argument whose runtime types must match that kind's
 * casts; a mismatch throws ClassCastException when run is called. Kinds 0 to 13 have their own
 * cases and every other value falls to the attach-counter case.
 */
package unnamed;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.WeakHashMap;

public final class CleanupAction implements ActionCallback {
    public final Object target;
    public final int kind;
    public final Object argument;

    /**
     * The kind is fixed here and decides how target and argument are interpreted in run.
     */
    public CleanupAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TransitionHost host = (TransitionHost) target;
                if (host != null) {
                    // Pending work is cleared even when no integer was passed; the
                    // integer-specific cancel needs both it and the host.
                    host.controller.clearPending();
                }
                Integer integer = (Integer) argument;
                if (integer != null && host != null) {
                    int intValue = integer;
                    host.controller.cancelPending(intValue);
                }
                return;
            }
            case 1: {
                ExpressionState state = (ExpressionState) target;
                CompletionPair pair = (CompletionPair) argument;
                // The first non-null slot wins: a full action is released before a partial one is
                // considered, and with neither set an illegal-state error is reported.
                if (state.first != null) {
                    pair.fullAction.release();
                } else if (state.second != null) {
                    pair.partialAction.stop();
                } else {
                    ErrorReporter.throwIllegalStateMessage("Unreachable");
                }
                return;
            }
            case 2: {
                FlowCollector3 collector = (FlowCollector3) target;
                FlowValue value = (FlowValue) argument;
                // Kinds 2 and 3 do not remove anything; they forward the argument to the wrapped
                // collector.
                collector.collector.emit(value);
                return;
            }
            case 3:
                ((FlowCollectorWrapper) target).collector.emit(argument);
                return;
            case 4:
                ((RegionSession) target).dispose();
                ((ResultSlot) argument).pending = null;
                return;
            case 5: {
                EventListener listener = (EventListener) target;
                // Listener and player may each be null here; either one missing makes this a
                // no-op.
                if (listener != null) {
                    Player player = (Player) argument;
                    if (player != null) {
                        player.removeListener(listener);
                    }
                }
                return;
            }
            case 6: {
                ExoPlayer player = (ExoPlayer) target;
                PlayerListener listener = (PlayerListener) argument;
                ((ExoListenerHost) player).removeListener(listener);
                return;
            }
            case 7: {
                MutableState state = (MutableState) target;
                ViewState value = (ViewState) state.getValue();
                // A null state means nothing is running, so neither the cancel nor the reset is
                // done.
                if (value != null) {
                    TaskHandle handle = new TaskHandle(value);
                    Alignment alignment = (Alignment) argument;
                    if (alignment != null) {
                        alignment.cancel(handle);
                    }
                    // Reset only after cancelling, so a later cleanup sees null and skips.
                    state.setValue(null);
                }
                return;
            }
            case 8:
                ((CallbackHolder) target).callbacks.remove((Callback) argument);
                return;
            case 9: {
                Registry registry = (Registry) target;
                Registry other = (Registry) argument;
                registry.pending.remove(other);
                return;
            }
            case 10: {
                Registry registry = (Registry) target;
                // The observer is looked up at cleanup time through the holder, not when the
                // action was created.
                ObserverValue value = (ObserverValue) ((ObserverHolder) argument).valueRef.getValue();
                if (value != null) {
                    Observer observer = value.observer;
                    registry.observers.remove(observer);
                }
                return;
            }
            case 11:
                ((Registry) target).observers.remove((Observer) argument);
                return;
            case 12: {
                Player player = (Player) target;
                if (player != null) {
                    player.removeListener((PlayerEventHandler) argument);
                }
                return;
            }
            case 13:
                ((Session) target).listeners().unregister((Listener) argument);
                return;
            default: {
                AttachCounter counter = (AttachCounter) target;
                View view = (View) argument;
                // Decrement first, then test: only the release that brings the count to exactly
                // zero clears the view's tag and animator and unregisters the attach listener;
                // earlier releases only lower the count.
                if (--counter.count == 0) {
                    WeakHashMap tags = AccessibilityUtil.tags;
                    ViewHelper.setTagValue(view, null);
                    AnimatorHolder.setAnimator(view, null);
                    view.removeOnAttachStateChangeListener(counter.listener);
                }
                return;
            }
        }
    }
}
