/*
 * Base for read-only maps: every mutator throws UnsupportedOperationException, lookups run through
 * the subclass's get, and the entry set, key set and values views come from abstract builders and
 * are cached on first use. copyOf reuses a complete, unsorted instance or copies any other map
 * through a k62 builder. The caches are transient, so a deserialized map starts with them null and
 * rebuilds each view on demand.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMapBase implements Map, Serializable {

    public static final Entry[] EMPTY_ENTRIES = new Entry[0];
    /**
     * Null until lazyEntrySet first runs; the other two caches work the same way with their own
     * lazy methods.
     */
    public transient yi2 entrySetCache;
    public transient yi2 keySetCache;
    public transient gi2 valuesCache;

    public static ImmutableMapBase copyOf(Map map) {
        // An existing complete, unsorted instance can be shared as is.
        if (map instanceof ImmutableMapBase && !(map instanceof SortedMap)) {
            ImmutableMapBase existing = (ImmutableMapBase)map;
            if (!existing.isPartial()) {
                return existing;
            }
        }

        Set entries = map.entrySet();
        // The entry count sizes the k62 builder; D adds the entries and s(true) produces the map.
        int expectedSize = entries instanceof Collection ? ((Collection)entries).size() : 4;
        k62 builder = new k62(expectedSize);
        builder.D(entries);
        return builder.s(true);
    }

    public abstract yi2 buildEntrySet();

    public abstract yi2 buildKeySet();

    public abstract gi2 buildValues();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key counts as present only when get returns non-null.
        return this.get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.lazyValues().contains(value);
    }

    @Override
    public Set entrySet() {
        return this.lazyEntrySet();
    }

    @Override
    public final boolean equals(Object other) {
        return dl2.m(other, this);
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // The parameter key is reused to hold the looked-up value; a null result falls back to
        // defaultValue.
        key = this.get(key);
        if (key != null) {
            defaultValue = key;
        }

        return defaultValue;
    }

    @Override
    public final int hashCode() {
        // Hashed from the entry set, building and caching it if needed.
        return wg2.C(this.lazyEntrySet());
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public abstract boolean isPartial();

    @Override
    public Set keySet() {
        return this.lazyKeySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        i20.h(this.size(), "size");
        // Reserves 8 characters per entry, capped at 2^30; the long multiply keeps large sizes
        // from overflowing int. Example: 10 entries reserve 80 characters.
        StringBuilder builder = new StringBuilder((int)Math.min((long)this.size() * 8L, 1073741824L));
        builder.append('{');
        Iterator iterator = this.entrySet().iterator();
        // first keeps the separator off the front, giving output such as {a=1, b=2}; an empty map
        // prints {}.
        boolean first = true;

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            if (!first) {
                builder.append(", ");
            }

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }

        builder.append('}');
        return builder.toString();
    }

    @Override
    public Collection values() {
        return this.lazyValues();
    }

    public yi2 lazyEntrySet() {
        yi2 cached = this.entrySetCache;
        yi2 result = cached;
        // Built on the first call and stored, so later calls return the same view object.
        if (cached == null) {
            result = this.buildEntrySet();
            this.entrySetCache = result;
        }

        return result;
    }

    public yi2 lazyKeySet() {
        yi2 cached = this.keySetCache;
        yi2 result = cached;
        if (cached == null) {
            result = this.buildKeySet();
            this.keySetCache = result;
        }

        return result;
    }

    public gi2 lazyValues() {
        gi2 cached = this.valuesCache;
        gi2 result = cached;
        if (cached == null) {
            result = this.buildValues();
            this.valuesCache = result;
        }

        return result;
    }
}
