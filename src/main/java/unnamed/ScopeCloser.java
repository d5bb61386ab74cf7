/*
 * Drops the references a FrameState holds, guarded by a gate: release does its work only when the
 * gate's tryClose returns true, so close and finalize can both call it. The constructor snapshots
 * the scopeKey of every current entry into keys. release decrements the holder's count and the
 * count of each entry whose key is in that set. Any count that reaches zero completes the matching
 * deferred with a Marker(2) outcome. For an entry that hits zero, the value its deferred holds is
 * then closed, or, if it is an ExecutorService, shut down and awaited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ScopeCloser implements AutoCloseable {
    public final FrameState holder;
    public final Set keys;
    public final Gate gate;

    public ScopeCloser(FrameState scopeHolder) {
        EntryList list = scopeHolder.entries;
        ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
        ListIterator iterator = list.listIterator(0);
        while (true) {
            ListCursor cursor = (ListCursor) iterator;
            if (!cursor.hasNext()) {
                break;
            }
            int scopeKey = ((ScopeEntry) cursor.next()).scopeKey;
            arrayList.add(new ScopeKey(scopeKey));
        }
        // Keys are taken at construction, so an entry added to the list later is released only if
        // it shares a key with an entry present now. Duplicate keys collapse to one set member.
        Set set = CollectionUtils.toSet(arrayList);
        this.holder = scopeHolder;
        this.keys = set;
        ArrayList arrayList2 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
        ListIterator iterator2 = list.listIterator(0);
        while (true) {
            ListCursor cursor = (ListCursor) iterator2;
            if (!cursor.hasNext()) {
                break;
            }
            int secondaryKey = ((ScopeEntry) cursor.next()).secondaryKey;
            arrayList2.add(new ScopeKey2(secondaryKey));
        }
        CollectionUtils.toSet(arrayList2);
        this.gate = Flows.newGate(false);
    }

    /**
     * Runs only once: releases the holder's reference and closes the resources of
     * entries whose keys belong to this closer once their last reference is gone.
     */
    public final boolean release() {
        // Only the call for which tryClose returns true decrements anything; every other call
        // returns false without touching a count.
        if (this.gate.tryClose()) {
            FrameState scopeHolder = this.holder;
            ScopeRef ref = scopeHolder.ref;
            EntryList list = scopeHolder.entries;
            RefCount holderCount = (RefCount) ref.refCount;
            // The holder's own count is decremented first, independently of the entries. At zero
            // its deferred gets a Marker(2) outcome, which stands for no resource and closes
            // nothing.
            if (RefCount.UPDATER.decrementAndGet(holderCount) == 0) {
                CompletableValue holderDeferred = (DeferredValue) ref.deferred;
                Marker marker = new Marker(2);
                holderDeferred.complete(new Outcome(marker));
            }
            int count = list.count();
            for (int i = 0; i < count; i++) {
                ScopeEntry scopeEntry = (ScopeEntry) list.get(i);
                int scopeKey = scopeEntry.scopeKey;
                ScopeKey key = new ScopeKey(scopeKey);
                // Entries are read from the live list by index. The lookup builds a fresh
                // ScopeKey, so it relies on ScopeKey comparing equal by its int value.
                if (this.keys.contains(key)) {
                    RefCount entryCount = (RefCount) scopeEntry.refCount;
                    // The atomic decrement means only the caller that observes zero runs the
                    // cleanup below.
                    if (RefCount.UPDATER.decrementAndGet(entryCount) == 0) {
                        CompletableValue entryDeferred = (DeferredValue) scopeEntry.deferred;
                        Marker entryMarker = new Marker(2);
                        entryDeferred.complete(new Outcome(entryMarker));
                        DeferredValue deferred = (DeferredValue) scopeEntry.deferred;
                        boolean completed = deferred.isCompleted();
                        Object obj = null;
                        // A resource is read back only from a deferred that is completed and not
                        // cancelled. A Marker or null value means nothing was stored, so obj stays
                        // null and nothing is closed.
                        if (completed && !deferred.isCancelled()) {
                            Object value = ((Outcome) deferred.getCompleted()).value;
                            if (!(value instanceof Marker) && value != null) {
                                obj = value;
                            }
                        }
                        Resource resource = (Resource) obj;
                        if (resource != null) {
                            // AutoCloseable values are closed directly, executors take the
                            // shutdown-and-await path, and any other type goes to
                            // ResourceErrors.unsupported.
                            if (resource instanceof AutoCloseable) {
                                resource.close();
                            } else if ((Object) resource instanceof ExecutorService) {
                                ExecutorService executorService = (ExecutorService) (Object) resource;
                                // The common ForkJoinPool is never shut down, and an executor that
                                // has already terminated is skipped.
                                if (executorService != ForkJoinPool.commonPool()) {
                                    boolean terminated = executorService.isTerminated();
                                    if (!terminated) {
                                        executorService.shutdown();
                                        boolean isInterrupted = false;
                                        // Waits in one-day slices until termination. The first
                                        // interrupt escalates to shutdownNow, later interrupts
                                        // just loop again, and the interrupt flag is restored
                                        // after the loop so the caller still sees it.
                                        while (!terminated) {
                                            try {
                                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (!isInterrupted) {
                                                    executorService.shutdownNow();
                                                    isInterrupted = true;
                                                }
                                            }
                                        }
                                        if (isInterrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            } else {
                                ResourceErrors.unsupported();
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public final void finalize() {
        // Fallback for a closer that was never closed; if close already released, release returns
        // false here and nothing runs twice.
        if (release()) {
            toString();
        }
    }

    @Override
    public final String toString() {
        return this.holder.toString();
    }
}
