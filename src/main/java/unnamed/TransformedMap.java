/*
 * Map view over a delegate map whose values pass through valueTransform, together with their key,
 * on get and remove. containsKey, keySet, size and clear go straight to the delegate. entrySet and
 * values return view objects built on this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformedMap extends AbstractMap {
    public final Map delegate;
    public final ValueTransform valueTransform;

    public TransformedMap(Map delegate, ValueTransform valueTransform) {
        // Throws NullPointerException for a null delegate. valueTransform is not checked.
        delegate.getClass();
        this.delegate = delegate;
        this.valueTransform = valueTransform;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    @Override
    public final Object get(Object key) {
        Object value = this.delegate.get(key);
        // A null value is passed to the transform only when the key is present. An absent key
        // returns null without calling the transform.
        return value == null && !this.delegate.containsKey(key) ? null : this.valueTransform.apply(key, value);
    }

    @Override
    public final Set keySet() {
        return this.delegate.keySet();
    }

    @Override
    public final Object remove(Object key) {
        // The removed value is transformed and returned. An absent key returns null and leaves the
        // delegate unchanged.
        return this.delegate.containsKey(key) ? this.valueTransform.apply(key, this.delegate.remove(key)) : null;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Collection values() {
        return new ValuesView(this);
    }
}
