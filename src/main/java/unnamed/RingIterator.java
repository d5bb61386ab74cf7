/*
 * Iterates a RingBuffer from its start index, wrapping at capacity, for the number of items in the
 * buffer at construction.
 */
package unnamed;

public final class RingIterator extends BaseIterator {
    public final RingBuffer source;
    public int remaining;
    public int index;

    public RingIterator(RingBuffer ringBuffer) {
        this.source = ringBuffer;
        this.remaining = ringBuffer.size;
        this.index = ringBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        int i = this.remaining;
        if (i == 0) {
            // State 2 ends iteration, while state 1 marks nextValue as ready.
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.source;
        Object[] objArr = ringBuffer.buffer;
        int i2 = this.index;
        nextValue = objArr[i2];
        this.state = 1;
        // For example, capacity 4, start 3 and size 2 yield buffer[3] and then buffer[0].
        this.index = (i2 + 1) % ringBuffer.capacity;
        this.remaining = i - 1;
    }
}
