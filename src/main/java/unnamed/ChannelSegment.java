/*
 * One segment of the cell list behind BufferedQueue, holding segmentSize slots as element/state
 * pairs in one atomic array. onCancellation moves a waiting slot to an interrupted state with
 * casState and clears its element. It then has releaseSlot notify the channel for receivers and
 * passes a sender's element to the channel's undelivered callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LinkedSegment {
    public final BufferedQueue channel;
    /**
     * Slot i keeps its element at index 2i and its state at 2i+1, so slot 3 uses cells 6 and 7.
     */
    public final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment previous, BufferedQueue channel, int pointers) {
        super(id, previous, pointers);
        this.channel = channel;
        this.cells = new AtomicReferenceArray<>(ChannelStates.segmentSize * 2);
    }

    @Override
    public final int slotCount() {
        return ChannelStates.segmentSize;
    }

    @Override
    public final void onCancellation(int i, JobContext context) {
        boolean isSender = true;
        if (i < ChannelStates.segmentSize) {
            isSender = false;
        }
        // Indices past the segment size refer to senders.
        if (isSender) {
            i -= ChannelStates.segmentSize;
        }
        int slot = i;
        // The element is read once before the loop, and that value is the one handed to the
        // undelivered callback.
        Object element = this.cells.get(slot * 2);
        while (true) {
            Object state = getState(slot);
            if (!(state instanceof SuspendWaiter) && !(state instanceof IndexedWaiter)) {
                if ((state == ChannelStates.interruptedSend) || state == ChannelStates.interruptedReceive) {
                    setElement(slot, null);
                    if (isSender) {
                        this.channel.getClass();
                        Callback callback = this.channel.onUndelivered;
                        if (callback != null) {
                            UndeliveredHandler.deliverUndelivered(callback, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Resuming states fall through and the loop spins until they settle. Done,
                // buffered and closed states return without change, and any other state goes to
                // Failures.fail.
                if (state != ChannelStates.resumingByReceiver && state != ChannelStates.resumingByExpand) {
                    if (state != ChannelStates.doneReceive && state != ChannelStates.bufferedState && state != ChannelStates.closedState) {
                        Failures.fail(state, "unexpected state: ");
                        return;
                    }
                    return;
                }
            } else {
                // A failed swap means the state moved on, so the loop reads it again. On success
                // both sides release the slot, and only a receiver also notifies the channel.
                if (casState(slot, state, isSender ? ChannelStates.interruptedSend : ChannelStates.interruptedReceive)) {
                    setElement(slot, null);
                    releaseSlot(slot, !isSender);
                    if (isSender) {
                        this.channel.getClass();
                        Callback callback2 = this.channel.onUndelivered;
                        if (callback2 != null) {
                            UndeliveredHandler.deliverUndelivered(callback2, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }

    public final boolean casState(int i, Object expectedVal, Object newVal) {
        int stateIndex = (i * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.cells;
            if (atomicReferenceArray.compareAndSet(stateIndex, expectedVal, newVal)) {
                return true;
            }
        } while (atomicReferenceArray.get(stateIndex) == expectedVal);
        return false;
    }

    public final Object getState(int i) {
        return this.cells.get((i * 2) + 1);
    }

    public final void releaseSlot(int i, boolean z) {
        if (z) {
            BufferedQueue channel = this.channel;
            channel.getClass();
            long size = ChannelStates.segmentSize;
            // Global index is segment id times size plus slot: segment 2, size 32, slot 5 gives
            // 69.
            channel.onReceiverCancelled(this.id * size + i);
        }
        onSlotCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.cells.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.cells.set((i * 2) + 1, obj);
    }
}
