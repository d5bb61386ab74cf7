/*
 * Wraps a sequence so that only one iterator call ever receives it, even across threads.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ValueSequence {
    public final AtomicReference sequence;

    public OnceSequence(ValueSequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet(null) takes the sequence atomically, so a second or concurrent call sees null
        // and fails.
        ValueSequence previous = (ValueSequence) this.sequence.getAndSet(null);
        if (previous != null) {
            return previous.iterator();
        }
        ErrorReporter.fail("This sequence can be consumed only once.");
        return null;
    }
}
