/*
 * Holds a creation time, an insertion-ordered entries map, and a FlowCollector2 built from the
 * source's clock, which getCache returns.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProcessCache implements CacheOwner {
    public final FlowCollector2 cache;
    public final long createdAt;
    public final LinkedHashMap entries = new LinkedHashMap();

    public ProcessCache(Alignment source, long createdAt) {
        this.createdAt = createdAt;
        CoroutineRecomposeClock clock = source.flow;
        // The collector receives this object, so createdAt is assigned first, and the 8 is passed
        // through as given.
        cache = new FlowCollector2(8, clock, this);
    }

    @Override
    public final CoroutineDispatcher getCache() {
        return this.cache;
    }
}
