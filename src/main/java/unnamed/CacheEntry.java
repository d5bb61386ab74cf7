/*
 * Holds a cache key with its own EntryStore, a reference count and a disposable flag, and gives it
 * equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class CacheEntry {
    public final Object key;
    public final EntryStore store;
    public int refCount;
    public boolean isDisposable;

    public CacheEntry(Object key) {
        this.key = key;
        // Each entry gets a fresh store, and equals compares stores by identity, so two separately
        // constructed entries are never equal.
        this.store = new EntryStore(); // Internally instantiated
        this.refCount = 0;
        this.isDisposable = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry other = (CacheEntry) obj;
        return MediaHelpers.objectsEqual(key, other.key)
                && store == other.store
                && refCount == other.refCount
                && isDisposable == other.isDisposable;
    }

    @Override
    public final int hashCode() {
        // A null key hashes as 0. refCount and isDisposable are mutable and feed the hash, so
        // changing either one changes hashCode.
        int keyHash = key == null ? 0 : key.hashCode();

        int result = (store.hashCode() + keyHash * 31) * 31;
        result = TextHelpers.combineHash(refCount, result, 31);

        return Boolean.hashCode(isDisposable) + result;
    }

    @Override
    public final String toString() {
        return "Entry(key="
                + key
                + ", store="
                + store
                + ", refCount="
                + refCount
                + ", isDisposable="
                + isDisposable
                + ")";
    }
}
