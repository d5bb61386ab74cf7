/*
 * Counts ticks toward a positive capacity and reports readiness to the listener. onTick increments
 * a shared counter by compare-and-set, close resets it to 0, and cancel pins it at -1, which the
 * other two paths keep. The listener must be set before any of them signals.
 */
package unnamed;

import java.util.Objects;

public final class CountdownGate implements TickListener, GateControl {
    public ReadinessListener listener;
    public final long capacity;
    public final LongCell counter;
    
    public CountdownGate(long capacity) {
        this.capacity = capacity;
        // A capacity of zero or less is rejected with the reporter's exception.
        if (!(capacity > 0)) {
            ErrorReporter.throwIllegalArgument("Failed requirement.");
            throw null;
        }
        LongCell state = new LongCell();
        state.value = 0L;
        this.counter = state;
    }
    
    @Override
    public final void close() {
        LongCell state = this.counter;
        // Reset the count unless the gate was cancelled (-1)
        while (true) {
            long current = state.value;
            long next = (current != -1) ? 0L : -1L;
            if (LongCell.UPDATER.compareAndSet(state, current, next)) break;
        }
        ReadinessListener l = this.listener;
        l.onReadyChanged(false);
        this.listener.toString();
    }
    
    @Override
    public final void cancel() {
        LongCell state = this.counter;
        state.value = -1L;
        ReadinessListener l = this.listener;
        l.onReadyChanged(false);
    }
    
    @Override
    public final void pause() {
    }
    
    @Override
    public final void onTick(TickSource token, long elapsed, TickContext behavior) {
        LongCell state = this.counter;
        long current, next;
        do {
            current = state.value;
            next = (current != -1L) ? current + 1 : -1L;
        } while (!LongCell.UPDATER.compareAndSet(state, current, next));
        // Signals only on the tick that reaches capacity exactly. With capacity 3, the third tick
        // reports true, a fourth does not, and close restarts the count.
        if (next == this.capacity) {
            Objects.toString(this.listener);
            ReadinessListener ln = this.listener;
            ln.onReadyChanged(true);
        }
    }
}
