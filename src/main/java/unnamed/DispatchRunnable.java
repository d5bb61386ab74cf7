/*
 * A Runnable whose kind picks the action. Kind 0 tells a watchdog timer listener it timed out. Any
 * other kind releases each value in the owner's entry map, and does nothing if that map is null.
 */
package unnamed;

import androidx.media3.transformer.WatchdogTimer;

import java.util.AbstractMap;
import java.util.Collection;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WatchdogTimer.Listener) this.target).onTimeout();
                return;
            default: {
                // The cast happens before the null check, and a null reference passes a cast, so a
                // null map simply skips the loop.
                AbstractMap entries = (EntryMap) ((MapOwner) this.target).entries;
                if (entries != null) {
                    for (Releasable entry : (Collection<Releasable>) entries.values()) {
                        entry.release();
                    }
                }
                return;
            }
        }
    }
}
