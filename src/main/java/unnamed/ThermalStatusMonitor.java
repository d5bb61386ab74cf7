/*
 * Keeps one shared int status and notifies registered holders when it changes. getInstance creates
 * the single instance lazily under the class lock, and the constructor hands itself and the
 * context to a bx1 task on the ky.q() executor. updateStatus first prunes holders whose a.get() is
 * null, then records the new value under statusLock, and finally posts a zq1 task for each
 * remaining holder to that holder's own executor b, outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ThermalStatusMonitor {
    public static ThermalStatusMonitor instance;
    public boolean hasStatus;
    public final Executor executor = ky.q();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object statusLock = new Object();
    /**
     * Starts at 0 with hasStatus false, so the first updateStatus call always notifies, even with
     * 0.
     */
    public int status = 0;

    public ThermalStatusMonitor(Context context) {
        // Initialisation continues on the background executor.
        executor.execute(new bx1(18, this, context));
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static synchronized ThermalStatusMonitor getInstance(Context context) {
        ThermalStatusMonitor thermalStatusMonitor = instance;
        if (thermalStatusMonitor == null) {
            thermalStatusMonitor = new ThermalStatusMonitor(context);
            instance = thermalStatusMonitor;
        }
        return thermalStatusMonitor;
    }

    public final int getStatus() {
        synchronized (statusLock) {
            return status;
        }
    }

    public final void updateStatus(int status) {
        CopyOnWriteArrayList listeners = this.listeners;
        // Drop holders whose referent has been cleared.
        for (rp3 holder : (CopyOnWriteArrayList<rp3>) listeners) {
            if (holder.a.get() == null) {
                // Removing inside the loop is allowed because a CopyOnWriteArrayList iterator
                // walks a snapshot.
                listeners.remove(holder);
            }
        }
        Iterator iterator;
        synchronized (statusLock) {
            // Repeating the current value returns before any holder is notified.
            if (hasStatus && this.status == status) {
                return;
            }
            hasStatus = true;
            this.status = status;
            // The iterator snapshots the list while the lock is held; tasks are posted only after
            // it is released.
            iterator = this.listeners.iterator();
        }
        while (iterator.hasNext()) {
            rp3 holder = (rp3) iterator.next();
            holder.b.execute(new zq1(12, holder));
        }
    }
}
