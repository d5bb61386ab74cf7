/*
 * Runs one of two deferred jobs, chosen by kind, from six untyped slots that each branch casts to
 * its own types. Kind 0 measures text in the background inside a nested mutable snapshot, wrapped
 * in a trace section. Any other kind passes the slots to Flow2.mergeEntry.
 */
package unnamed;

import android.os.Trace;

import java.util.List;
import java.util.Map;

public final class SnapshotRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SnapshotRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                TextStyle textStyle = (TextStyle) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                List list = (List) third;
                MessageText messageText = (MessageText) fourth;
                DensityConverter density = (DensityConverter) fifth;
                FontResolver fontResolver = (FontResolver) sixth;
                Trace.beginSection("BackgroundTextMeasurement");
                WritableSnapshot snapshot;
                try {
                    // Needs a writable current snapshot. A read-only one yields no parent, which
                    // leads to the IllegalStateException below.
                    SnapshotState current = SnapshotRegistry.current();
                    WritableSnapshot parent = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
                    snapshot = parent != null ? parent.createNested(null, null) : null;
                    if (snapshot == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } catch (Throwable th) {
                    // Every exit path, normal or exceptional, ends the trace section exactly once.
                    Trace.endSection();
                    throw th;
                }
                try {
                    // The snapshot is entered for the measurement and left in the finally block,
                    // which restores the previous state even when measuring throws.
                    SnapshotState previous = snapshot.enter();
                    try {
                        TextStyle resolvedStyle = SerialDescriptors.resolveDefaults(textStyle, layoutDirection);
                        // A null list is replaced by the empty list before the text flow is built.
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        Flow2 flow2 = new Flow2(messageText, resolvedStyle, list, density, fontResolver);
                        flow2.prepare();
                        flow2.measure();
                    } finally {
                        SnapshotState.leave(previous);
                    }
                } catch (Throwable th) {
                    try {
                        // On failure the snapshot is released without committing. If release
                        // itself throws, that error is thrown instead of the original one.
                        snapshot.release();
                    } catch (Throwable th2) {
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    throw th;
                }
                try {
                    // On success the changes are committed, the commit result is verified, and
                    // only then is the snapshot released.
                    snapshot.commit().verify();
                    snapshot.release();
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            default:
                ((Flow2) first).mergeEntry((EntryBuffer) second, (EntryBuffer) third, (EntryState) fourth, (EntryState) fifth, (Map.Entry) sixth);
                return;
        }
    }
}
