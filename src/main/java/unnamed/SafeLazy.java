/*
 * Lazy holder that runs its initializer on the first getValue, caches the result, and drops the
 * initializer afterwards.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements LazyValue, Serializable {
    public ValueProducer initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object current = value;
        // The uninitialized marker is compared by identity. initializer must be set before first
        // use, since getClass throws on null.
        if (current == AudioModeParser.uninitialized) {
            ValueProducer producer = initializer;
            producer.getClass();
            Object produced = producer.invoke();
            value = produced;
            initializer = null;
            return produced;
        }
        return current;
    }

    @Override
    public final String toString() {
        // toString does not force initialization; it returns the fixed text until a value exists.
        boolean initialized = value != AudioModeParser.uninitialized;
        return initialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
