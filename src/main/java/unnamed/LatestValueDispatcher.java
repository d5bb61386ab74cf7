/*
 * Delivers the current value of a shared AtomicReference to a listener through an executor,
 * folding bursts of version bumps into at most one queued run. onVersionChanged records the
 * highest version seen and schedules run only when none is pending. run reads the reference and
 * notifies only when the value differs from the last one delivered. It repeats while newer
 * versions arrived during notification. Once active is false, nothing is scheduled or delivered.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {

    /**
     * This sentinel makes the first value count as a change, even when that value is null.
     */
    public static final Object UNSET = new Object();

    public final AtomicBoolean active = new AtomicBoolean(true);

    public final AtomicReference source;

    public final Executor executor;

    public final ValueListener listener;

    public Object lastValue = UNSET;

    public int latestVersion = -1;

    public boolean scheduled = false;

    public LatestValueDispatcher(AtomicReference atomicReference, Executor executor, ValueListener valueListener) {
        this.source = atomicReference;
        this.executor = executor;
        this.listener = valueListener;
    }

    public final void onVersionChanged(int i) {
        synchronized (this) {
            // A version not above latestVersion is ignored. For example, after version 5 has been
            // recorded, a call with 4 or 5 returns at once.
            if (!this.active.get() || i <= this.latestVersion) {
                return;
            }
            this.latestVersion = i;
            // A run that is already pending reads the new version itself, so no second task is
            // queued.
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value;
        int version;
        synchronized (this) {
            if (!this.active.get()) {
                this.scheduled = false;
                return;
            }
            value = this.source.get();
            version = this.latestVersion;
        }
        while (true) {
            // The listener is called outside the lock, so other threads can record versions in the
            // meantime. An ErrorValue goes to onError with its wrapped error.
            if (!Objects.equals(this.lastValue, value)) {
                this.lastValue = value;
                boolean isError = value instanceof ErrorValue;
                ValueListener valueListener = this.listener;
                if (isError) {
                    valueListener.onError(((ErrorValue) value).error);
                } else {
                    valueListener.onValue(value);
                }
            }
            synchronized (this) {
                // Deliver again if a newer version arrived while notifying.
                if (version != this.latestVersion && this.active.get()) {
                    value = this.source.get();
                    version = this.latestVersion;
                    continue;
                }
                // Clearing the flag under the same lock as the version check means any version
                // recorded afterwards schedules a fresh run.
                this.scheduled = false;
                return;
            }
        }
    }
}
