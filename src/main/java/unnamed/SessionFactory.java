/*
 * Builds a kd4 for each item, combining the shared store, cache, fallback and current last session
 * with a value resolved from the item's config. Only the most recent config and its resolved value
 * are kept in the lock holder, and its lock keeps that pair consistent across threads.
 */
package unnamed;

public final class SessionFactory implements lb3 {
    public Range2 lastSession;
    public final vx0 store;
    public final jv0 cache;
    public final CacheResolver lockHolder;
    public final CacheSentinel fallback;

    public SessionFactory(vx0 store, ExtractorProvider extractorProvider) {
        jv0 cache = new jv0(
                26, extractorProvider
        );
        CacheResolver lockHolder = new CacheResolver(12);
        CacheSentinel fallback = new CacheSentinel(26);

        this.store = store;
        this.cache = cache;
        this.lockHolder = lockHolder;
        this.fallback = fallback;
    }

    @Override
    public kd4 d(ua3 item) {
        // getClass() throws NullPointerException when item.b is null, before any other work.
        item.b.getClass();
        vx0 store = this.store;
        jv0 cache = this.cache;
        CacheResolver lockHolder = this.lockHolder;
        item.b.getClass();
        ma3 config = item.b.c;
        mk1 resolved;
        // A missing config skips the lock and uses the fixed mk1.a.
        if (config == null) {
            resolved = mk1.a;
        } else {
            synchronized (lockHolder.lock) {
                // The value is recomputed only when the config differs by equals, so alternating
                // between two configs recomputes on every call.
                if (!config.equals((ma3) lockHolder.cachedConfig)) {
                    lockHolder.cachedConfig = config;
                    lockHolder.cachedValue = CacheResolver.z(config);
                }

                resolved = (k11) lockHolder.cachedValue;
                resolved.getClass();
            }
        }

        CacheSentinel fallback = this.fallback;
        // lastSession is read at call time, so a later assignment affects only kd4 objects built
        // afterward.
        Range2 lastSession = this.lastSession;
        return new kd4(item, store, cache, resolved, fallback, lastSession);
    }
}
