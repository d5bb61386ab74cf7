/*
 * Deferred measurement: when invoked, it reads the entry at index from values as an int. It passes
 * that int, the from and to values and the sizes list to FrameSampler.measure, and wraps the
 * result in a Scroller.
 */
package unnamed;

import java.util.List;

public final class ThumbnailLoadTask implements ValueProducer {
    public final int from;
    public final int to;
    public final List values;
    public final int index;
    public final List sizes;

    public ThumbnailLoadTask(int from, int to, int index, List values, List sizes) {
        this.from = from;
        this.to = to;
        this.values = values;
        this.index = index;
        this.sizes = sizes;
    }

    @Override
    public final Object invoke() {
        // Reads the list at call time, so index must be in range and the entry must be a Number.
        return new Scroller(FrameSampler.measure(this.from, this.to, ((Number) this.values.get(this.index)).intValue(), this.sizes));
    }
}
