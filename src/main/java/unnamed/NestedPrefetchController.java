/*
 * Holds prefetch state for a list of states, with one queue slot per state in statePrefetchQueues;
 * every slot starts null.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchHost host;
    public final List states;
    public final List[] statePrefetchQueues;
    public int prefetchIndex;
    public int prefetchCount;
    public boolean prefetching;

    public NestedPrefetchController(PrefetchHost prefetchHost, List list) {
        this.host = prefetchHost;
        this.states = list;
        this.statePrefetchQueues = new List[list.size()];
        // An empty list only logs a warning; construction still succeeds, with a zero-length
        // array.
        if (list.isEmpty()) {
            Log2.warn("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
