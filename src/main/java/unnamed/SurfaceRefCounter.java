/*
 * Counts how many times each surface has been acquired and tells registered listeners when a
 * surface reaches its first acquisition. The count map and listener set are guarded by lock.
 * Listeners are fetched through sk0.b1 while holding the lock and are called after it is released.
 */
package unnamed;

import android.view.Surface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SurfaceRefCounter {
    public static final ir ID_COUNTER = i20.c(0);
    public final Object lock = new Object();
    public final LinkedHashMap surfaceCounts = new LinkedHashMap();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public final id0 acquire(Surface surface) {
        surface.getClass();
        // An invalid surface is still counted, and the toString result is discarded.
        if (!surface.isValid()) {
            surface.toString();
        }

        id0 reference;
        Iterable listenersSnapshot;
        synchronized (this.lock) {
            reference = new id0(this, surface);
            Integer count = (Integer) this.surfaceCounts.get(surface);
            // A missing entry counts as 0, so the first acquire stores 1; a second acquire of the
            // same surface stores 2 and skips the listeners.
            int newCount = (count != null
                    ? count : 0) + 1;
            this.surfaceCounts.put(surface, newCount);
            // Listeners are only told about the first acquisition of a surface
            if (newCount == 1) {
                listenersSnapshot = sk0.b1(this.listeners);
            } else {
                listenersSnapshot = null;
            }
        }

        if (listenersSnapshot != null) {
            Iterator iterator = listenersSnapshot.iterator();

            while (iterator.hasNext()) {
                ((m86) iterator.next()).c(surface);
            }
        }

        // Each call returns a new id0 bound to this counter and the surface.
        return reference;
    }
}
