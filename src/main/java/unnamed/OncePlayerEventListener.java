/*
 * Player event listener that forwards events to a callback, optionally only when one of a set of
 * wanted event flags is present. After the callback throws once, forwarding stops for good and the
 * error goes to the completion handle as a FailureValue instead of reaching the player.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OncePlayerEventListener implements PlaybackEventListener {
    public final CompletionHandle errorHandler;
    public final BitFlagSet player;
    public final BinaryCallback listener;
    public final AtomicBoolean handled;

    public OncePlayerEventListener(BitFlagSet flagSet, BinaryCallback callback, CompletionHandle handler) {
        // Throws NullPointerException at construction for a null callback; the flag set and
        // handler may be null.
        callback.getClass();
        this.player = flagSet;
        this.listener = callback;
        this.errorHandler = handler;
        this.handled = new AtomicBoolean(false);
    }

    @Override
    public final void onEvents(PlaybackController player, BitFlagSet events) {
        AtomicBoolean atomicBoolean = this.handled;
        // Null player throws here, before the try, so it is not routed to errorHandler.
        player.getClass();
        try {
            // handled is set only in the catch, so forwarding stops only after a failure.
            if (atomicBoolean.get()) {
                return;
            }
            BitFlagSet flagSet = this.player;
            // Without a wanted-flag set every event batch is forwarded.
            if (flagSet == null) {
                this.listener.invoke(player, events);
                return;
            }
            // only forward when one of the wanted events was received
            KeyedBooleanSet received = events.bits;
            KeyedBooleanSet wanted = flagSet.bits;
            // Forwards at most once per batch, on the first wanted key found; for example wanted
            // {4, 5} and received {5} forwards once.
            for (int i = 0; i < wanted.values.size(); i++) {
                if (received.values.get(wanted.getKeyAt(i))) {
                    this.listener.invoke(player, events);
                    return;
                }
            }
        } catch (Throwable error) {
            atomicBoolean.set(true);
            FailureValue failure = new FailureValue(error);
            this.errorHandler.complete(failure);
        }
    }
}
