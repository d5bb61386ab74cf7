/*
 * Two-argument callback whose behaviour is chosen by kind, each branch acting on the shared
 * StateHolder. Kind 0 stores a DataRecord into the holder's state. Kind 1 schedules a SyncTask on
 * a node. Any other kind binds the holder to the node's cached SyncState and refreshes that state.
 */
package unnamed;

public final class StateSyncAction extends Lambda implements Function2 {
    public final int kind;
    public final StateHolder holder;

    public StateSyncAction(StateHolder holder, int kind) {
        super(2);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StateHolder stateHolder = this.holder;
        switch (kind) {
            case 0:
                Node node = (Node) arg1;
                DataRecord dataRecord = (DataRecord) arg2;
                stateHolder.get().value = dataRecord;
                return unit;
            case 1:
                Node node2 = (Node) arg1;
                Function2 function2 = (Function2) arg2;
                SyncState syncState = stateHolder.get();
                // The task captures the state's key as it is when the task is scheduled, not when
                // it runs.
                node2.schedule(new SyncTask(syncState, function2, syncState.key));
                return unit;
            default:
                Node node3 = (Node) arg1;
                StateHolder stateHolder2 = (StateHolder) arg2;
                StateFactory stateFactory = stateHolder.factory;
                // Reuses the node's cached SyncState, creating and caching one on first use, so
                // repeated binds against the same node share one state.
                SyncState syncState2 = node3.cache;
                if (syncState2 == null) {
                    syncState2 = new SyncState(node3, stateFactory);
                    node3.cache = syncState2;
                }
                stateHolder.state = syncState2;
                stateHolder.get().refresh();
                SyncState syncState3 = stateHolder.get();
                // Rebuilds and resyncs the owner only when the factory changed. The comparison is
                // by reference, so an equal but distinct factory still triggers it.
                if (syncState3.factory != stateFactory) {
                    syncState3.factory = stateFactory;
                    syncState3.rebuild(false);
                    Node.sync(syncState3.owner, false, 7);
                }
                return unit;
        }
    }
}
