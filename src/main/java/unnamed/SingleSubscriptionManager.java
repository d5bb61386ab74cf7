/*
 * Snapshot flow manager that accepts one subscriber. The constructor registers an apply observer
 * globally under the registry lock and keeps a handle so that reset can dispose of it. swapLists
 * publishes the current value and read set to the pending slots under the manager's lock,
 * double-buffering the two sets.
 */
package unnamed;

public final class SingleSubscriptionManager extends FlowManagerBase {
    public EventChannel subscriber;
    public final ReadObserver snapshotFlow;
    public final ObserverHandle bufferStore;
    public Object currentValue;
    public Object pendingValue;
    public ObjectSet nextList;
    public ObjectSet pendingList;

    public SingleSubscriptionManager() {
        super(2);
        this.snapshotFlow = new ReadObserver(10, this);
        Function2Dispatch applyObserver = new Function2Dispatch(10, this);
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.globalSnapshot);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = CollectionsUtil.plus(SnapshotRegistry.applyObservers, applyObserver);
        }
        this.bufferStore = new ObserverHandle(1, applyObserver);
    }

    @Override
    public final void onSubscribe(EventChannel snapshotFlowCollector) {
        // A new subscription starts with no value and no next read set.
        this.currentValue = null;
        this.nextList = null;
    }

    @Override
    public final void swapLists() {
        synchronized (this.lock) {
            this.pendingValue = this.currentValue;
            // Example: with next set A and pending set B, pending becomes A and next becomes B; if
            // pending was null, a new empty set takes B's role.
            if (this.nextList == null) {
                this.pendingList = null;
            } else {
                // The previous pending list is reused as the next list to fill.
                ObjectSet spare = this.pendingList;
                if (spare == null) {
                    ObjectSet empty = ScatterSets.EMPTY;
                    spare = new ObjectSet();
                    this.pendingList = spare;
                }
                this.pendingList = this.nextList;
                this.nextList = spare;
            }
        }
    }

    @Override
    public final void reset() {
        this.bufferStore.dispose();
        this.currentValue = null;
        this.nextList = null;
        synchronized (this.lock) {
            this.subscriber = null;
            this.pendingValue = null;
            this.pendingList = null;
        }
    }

    @Override
    public final Callback manage(EventChannel snapshotFlowCollector) {
        EventChannel snapshotFlowCollector2 = this.subscriber;
        // A second, different subscriber fails with an illegal state; the same subscriber again is
        // accepted.
        if (snapshotFlowCollector2 != null && !snapshotFlowCollector2.equals(snapshotFlowCollector)) {
            Checks.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscriber = snapshotFlowCollector;
        return this.snapshotFlow;
    }

    @Override
    public final void onFailure(CancellableChannel cancellableChannel) {
        this.subscriber = null;
        this.currentValue = null;
        this.nextList = null;
        // With nextList and currentValue already cleared, swapLists also sets pendingValue and
        // pendingList to null.
        swapLists();
    }
}
