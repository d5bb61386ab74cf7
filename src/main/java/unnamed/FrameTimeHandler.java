/*
 * Handles a frame-time callback in nanoseconds for a FrameAnimator. Mode 0 only stores the time as
 * lastFrameTime, the baseline that the next advancing call subtracts. Any other mode measures the
 * elapsed time, scales it by timeScale, and advances every active item and then the pending item
 * by it. It notifies the listener, drops finished items from the active list and flushes the
 * animator. lastFrameTime, the active list and pendingItem are state shared with the animator.
 */
package unnamed;

public final class FrameTimeHandler implements Callback {
    public final int mode;
    public final FrameAnimator animator;

    public FrameTimeHandler(FrameAnimator animator, int mode) {
        this.mode = mode;
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FrameAnimator animator = this.animator;
        long value = ((Long) frameTimeNanos).longValue();
        switch (mode) {
            case 0: {
                animator.lastFrameTime = value;
                return unit;
            }
            default: {
                long rawDelta = value - animator.lastFrameTime;
                animator.lastFrameTime = value;
                // Example: 16,000,000 ns elapsed with timeScale 2.0 gives delta 8,000,000 before
                // rounding.
                long delta = FloatUtils.roundToLong(((double) rawDelta) / animator.timeScale);
                ActiveList items = animator.active;
                if (items.isNotEmpty()) {
                    Object[] elements = items.items;
                    int count = items.size;
                    int i = 0;
                    for (int i2 = 0; i2 < count; i2++) {
                        AnimatedItem item = (AnimatedItem) elements[i2];
                        FrameAnimator.advanceItem(item, delta);
                        // Every item advanced here is marked finished. Items the listener adds
                        // afterwards keep their own flag and survive the compaction below if it is
                        // false.
                        item.finished = true;
                    }
                    FrameListener listener = animator.listener;
                    if (listener != null) {
                        listener.notifyFrame();
                    }
                    // Re-read after the listener ran, as it may have changed the list.
                    int newCount = items.size;
                    Object[] current = items.items;
                    // Compacts in place. Each element moves left by the count of finished ones
                    // before it, so finished items get overwritten. For example, [A finished, B
                    // not] copies B into slot 0, and i ends at 1.
                    IndexRange range = MathUtils.range(0, newCount);
                    int j = range.first;
                    int last = range.last;
                    if (j <= last) {
                        while (true) {
                            Object other = current[j];
                            current[j - i] = other;
                            AnimatedItem currentItem = (AnimatedItem) current[j];
                            if (currentItem.finished) {
                                i++;
                            }
                            if (j == last) {
                                break;
                            }
                            j++;
                        }
                    }
                    // Nulls the i vacated tail slots so the array keeps no stale references, then
                    // shrinks size to match.
                    ArrayHelpers.fillRange(newCount - i, newCount, null, current);
                    items.size -= i;
                }

                AnimatedItem item = animator.pendingItem;
                if (item != null) {
                    // The pending item restarts from the animator's current value on every frame
                    // before it advances.
                    item.startValue = animator.currentValue;
                    FrameAnimator.advanceItem(item, delta);
                    animator.applyProgress(item.progress);
                    // Once progress is exactly 1.0 the pending item is dropped; flush still runs
                    // on that final frame.
                    if (item.progress == 1.0f) {
                        animator.pendingItem = null;
                    }
                    animator.flush();
                }
                return unit;
            }
        }
    }
}
