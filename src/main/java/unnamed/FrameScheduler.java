/*
 * Keeps a flat array of packed box rectangles for layout holders and pushes their changes to
 * registered listeners once per posted frame. placeNode, moveNode and removeNode edit the box
 * array and set pending flags. scheduleFrame posts a delayed task on the view. flushFrame then
 * works through the flags in a fixed order: it runs callbacks and notifies listeners of flagged
 * boxes, drains the slot-table listeners, recomputes listener bounds, compacts removed boxes and
 * finally handles the queue deadline. All of these methods share the box array, the region queue
 * and the pending flags, and nothing here synchronizes access to them.
 */
package unnamed;

public final class FrameScheduler {
    public final TimelineView view;
    public final BoxTree boxTree;
    public final RegionQueue updateQueue;
    public final CallbackList callbacks;
    /**
     * Wake time of the last posted frame in milliseconds, or -1 before the first post;
     * scheduleFrame compares the queue deadline against it so it does not repost the same wake-up.
     */
    public long nextWakeTime;
    public final DeferredTask deferredTask;
    /**
     * Scratch rectangle that placeNode resets for each holder before it accumulates points into
     * it.
     */
    public final BoundsAccumulator boundsAccumulator;
    /**
     * Runnable currently posted on the view, or null; flushFrame and scheduleFrame remove it
     * before replacing it, so at most one frame is pending.
     */
    public FrameTask2 pendingFrame;
    /**
     * Set whenever a box is written or removed; it makes the next flush run the callbacks and
     * notify the listeners of flagged boxes.
     */
    public boolean hasPendingUpdates;
    /**
     * Set by removeNode so that the next flush squeezes removed boxes out of the array.
     */
    public boolean hasPendingCompaction;
    /**
     * Read by flushFrame to drain every listener stored in the slot table, and also to trigger the
     * bounds recheck pass.
     */
    public boolean hasPendingRects;

    public FrameScheduler(TimelineView view) {
        this.view = view;
        // Each box takes three longs: packed top-left, packed bottom-right and metadata.
        BoxTree tree = new BoxTree();
        // 192 longs give room for 64 boxes; spare is the same size so compaction can copy into it
        // and then swap the two arrays.
        tree.data = new long[192];
        tree.spare = new long[192];
        this.boxTree = tree;
        this.updateQueue = new RegionQueue();
        this.callbacks = new CallbackList();
        this.nextWakeTime = -1L;
        this.deferredTask = new DeferredTask(13, this);
        this.boundsAccumulator = new BoundsAccumulator();
    }

    /**
     * True only when the node has a transform whose value array MatrixChecks.isEmptyArray does not
     * accept; callers treat such a node as needing full bounds placement instead of an offset sum.
     */
    public static boolean hasVisibleContent(LayoutNode node) {
        Object transform = node.transform;
        if (transform == null) return false;
        float[] values = ((ArrayFloatSource) transform).getValues();
        return !MatrixChecks.isEmptyArray(values);
    }

    /**
     * Sums the offsets of the holder's nodes from head up to, but not including, tail with
     * IntPair2.add. Any node with visible content aborts the walk with the sentinel
     * 9223372034707292159L, the same value findBounds returns for a missing box. An empty chain
     * (null head, or head equal to tail) yields 0.
     */
    public static long accumulateOffset(LayoutDirectionHolder holder) {
        long sum = 0L;
        LayoutNode tail = (LayoutNode) holder.flags.tail;
        LayoutNode current = (LayoutNode) holder.flags.head;

        while (current != null && current != tail) {
            if (hasVisibleContent(current)) {
                return 9223372034707292159L;
            }
            long offset = current.offset;
            sum = IntPair2.add(sum, offset);
            current = current.next;
        }
        return sum;
    }

    /**
     * Refreshes cached offset sums down the tree after a full placement. Each dirty holder whose
     * tail has no visible content is marked clean and, if stale, gets its sum recomputed.
     * Recursion stops at clean holders and at holders whose sum is the sentinel, so their children
     * keep their dirty flag.
     */
    public static void updateSubtree(LayoutDirectionHolder holder) {
        if (holder.dirty && !hasVisibleContent((LayoutNode) holder.flags.tail)) {
            holder.dirty = false;
            if (holder.durationStale) {
                holder.cachedDuration = accumulateOffset(holder);
                holder.durationStale = false;
            }

            if (!IntPair2.equal(holder.cachedDuration, 9223372034707292159L)) {
                ObjectVector children = holder.children();
                Object[] arr = children.content;
                int count = children.size;
                for (int i = 0; i < count; i++) {
                    updateSubtree((LayoutDirectionHolder) arr[i]);
                }
            }
        }
    }

    /**
     * Runs one frame of work. The order matters: listeners see updated boxes before the change
     * flags are cleared, and compaction runs only after the passes that walk the box array.
     */
    public final void flushFrame() {
        // Cancels a frame that is still posted, so a direct call does not leave a second flush
        // queued.
        if (this.pendingFrame != null) {
            this.view.removeCallbacks(this.pendingFrame);
            this.pendingFrame = null;
        }
        long currentTime = System.currentTimeMillis();
        // Captured before either flag is cleared below, so the bounds pass still runs when only
        // one of the two was set.
        boolean needsSizeCheck = this.hasPendingUpdates || this.hasPendingRects;
        BoxTree tree = this.boxTree;
        RegionQueue queue = this.updateQueue;
        long[] nodes;
        int nodeCount;
        int i;
        int fingerprint;
        if (this.hasPendingUpdates) {
            this.hasPendingUpdates = false;
            CallbackList callbacks = this.callbacks;
            Object[] cbArr = callbacks.items;
            int cbCount = callbacks.size;
            // Every registered callback runs once per flush that has pending updates, before any
            // listener is notified.
            for (i = 0; i < cbCount; i++) {
                ((ValueProducer) cbArr[i]).invoke();
            }
            nodes = (long[]) tree.data;
            nodeCount = tree.size;
            for (i = 0; i < nodes.length - 2 && i < nodeCount; i += 3) {
                long nodeData = nodes[i + 2];
                // Bit 60 of the metadata is the change flag that placeNode and moveNode copy from
                // bit 63; the low 25 bits are the box id, which keys the listener chain in the
                // slot table.
                if (((int) (nodeData >> 60) & 1) != 0) {
                    long cachedX = nodes[i];
                    long cachedY = nodes[i + 1];
                    ListNode2 node = (ListNode2) queue.table.getHead((int) nodeData & 0x1ffffff);

                    while (node != null) {
                        // The next link is read before apply, so the walk follows the list as it
                        // stood even if apply relinks the node.
                        ListNode2 nextNode = node.next;
                        long savedTime = node.lastTime;
                        long duration = currentTime - savedTime;
                        // A listener is called when its last call time is not in the future or
                        // when it has never run (Long.MIN_VALUE); either way it receives the box
                        // corners in valueA and valueB.
                        boolean shouldNotify = duration >= 0L || savedTime == Long.MIN_VALUE;
                        node.valueA = cachedX;
                        node.valueB = cachedY;
                        if (shouldNotify) {
                            node.lastTime = currentTime;
                            node.apply(cachedX, cachedY, queue.offsetX, queue.offsetY, queue.scales);
                        }
                        node = nextNode;
                    }
                }
            }

            nodes = (long[]) tree.data;
            nodeCount = tree.size;
            // Clears bit 60 on every box after all listeners have run, so each change is delivered
            // only once.
            for (i = 0; i < nodes.length - 2 && i < nodeCount; i += 3) {
                fingerprint = i + 2;
                nodes[fingerprint] = (nodes[fingerprint] & 0xefffffffffffffffL);
            }
        }

        float[] scales;
        if (this.hasPendingRects) {
            this.hasPendingRects = false;
            long offX = queue.offsetX;
            long offY = queue.offsetY;
            scales = queue.scales;
            SlotTable table = queue.table;
            Object[] slots = table.slots;
            long[] status = table.control;
            int statusCount = (status.length) - 2;
            if (statusCount >= 0) {
                i = 0;
                while (true) {
                    long statusGroup = status[i];
                    // Each control word holds eight one-byte slot states. The mask test skips a
                    // word only when every byte carries the high-bit pattern; otherwise each byte
                    // below 128 marks a filled slot whose listener chain is drained.
                    long markedEmpty = (~statusGroup << 7) & statusGroup & -9187201950435737472L;
                    if (markedEmpty != -9187201950435737472L) {
                        // Evaluates to 0 for every word before the last and to 1 for the last
                        // word, so the last group covers 7 slots. Example: with 4 control words
                        // statusCount is 2, so words 0 and 1 scan 8 slots each and word 2 scans 7
                        // and ends the loop.
                        fingerprint = ~(i - statusCount) >>> 31;
                        int groupSize = 8 - fingerprint;

                        for (int slotIdx = 0; slotIdx < groupSize; slotIdx++) {
                            long slotByte = statusGroup & 0xffL;
                            if (slotByte < 128L) {
                                // The slot index is the word index times 8 plus the byte position;
                                // each slot holds a chain of listeners linked through next.
                                for (ListNode2 slotNode = (ListNode2) slots[(i << 3) + slotIdx]; slotNode != null; slotNode = slotNode.next) {
                                    queue.drainNode(slotNode, offX, offY, scales, currentTime);
                                }
                            }
                            // Shifts the next slot's state byte into the low 8 bits.
                            statusGroup >>= 8;
                        }

                        if (groupSize != 8) {
                            break;
                        }
                    }

                    // Also ends the walk after the last word when the mask test skipped that word.
                    if (i == statusCount) {
                        break;
                    }
                    i++;
                }
            }
        }

        if (needsSizeCheck) {
            long offX = queue.offsetX;
            long offY = queue.offsetY;
            scales = queue.scales;

            long packedX;
            // Recomputes each queued listener's bounds from its view's rect manager before
            // draining it, so positions come from the current layout rather than from the box
            // array.
            for (ListNode2 nodeEntry = queue.head; nodeEntry != null; nodeEntry = nodeEntry.next) {
                LayoutDirectionHolder holder = Toggle.findLayoutNode(nodeEntry.target);
                packedX = ((TimelineView) ViewLookup.findView(holder)).getRectManager().boundsOf(holder);
                // The packed bounds carry x in the high 32 bits and y in the low 32 bits.
                int xPos = (int) (packedX >> 32);
                int yPos = (int) (packedX & 4294967295L);
                MeasuredSize dims = holder.layoutData.sizeProvider;
                nodeEntry.valueA = packedX;
                // The second corner is the first corner shifted by the measured size offsets.
                // Example: bounds (10, 20) with offsets 100 and 50 give valueB packing (110, 70);
                // masking y keeps a negative value from spilling into x.
                nodeEntry.valueB = ((long) (dims.offsetX + xPos) << 32) | ((dims.offsetY + yPos) & 0xFFFFFFFFL);
                queue.drainNode(nodeEntry, offX, offY, scales, currentTime);
            }
        }

        if (this.hasPendingCompaction) {
            this.hasPendingCompaction = false;
            nodes = (long[]) tree.data;
            nodeCount = tree.size;
            long[] target = (long[]) tree.spare;
            int writeIdx = 0;

            // Copies the surviving boxes in their original order, which moveNode relies on when it
            // searches for a child after its parent. Example: boxes A, removed B and C leave A
            // then C and a size of 6.
            for (int readIdx = 0; readIdx < nodes.length - 2 && writeIdx < target.length - 2 && readIdx < nodeCount; readIdx += 3) {
                int offset = readIdx + 2;
                long data = nodes[offset];
                if (data != LayoutConstants.REMOVED_MARKER) {
                    target[writeIdx] = nodes[readIdx];
                    target[writeIdx + 1] = nodes[readIdx + 1];
                    target[writeIdx + 2] = data;
                    writeIdx += 3;
                }
            }

            // The arrays swap roles, so the old data array becomes the spare for the next
            // compaction.
            tree.size = writeIdx;
            tree.data = target;
            tree.spare = nodes;
        }

        // A deadline at or before now is cleared to -1 after the walks below, so only a future
        // deadline leads to scheduleFrame at the end.
        long nextTimeout = queue.nextDeadline;
        if (nextTimeout <= currentTime) {
            SlotTable timerTable = queue.table;
            Object[] timerSlots = timerTable.slots;
            long[] timerStatus = timerTable.control;
            int timerCount = (timerStatus.length) - 2;
            if (timerCount >= 0) {
                i = 0;
                while (true) {
                    long timerGroup = timerStatus[i];
                    long timerMarked = (~timerGroup << 7) & timerGroup & -9187201950435737472L;
                    if (timerMarked != -9187201950435737472L) {
                        fingerprint = ~(i - timerCount) >>> 31;
                        int timerSize = 8 - fingerprint;

                        for (int k = 0; k < timerSize; k++) {
                            long byteVal = timerGroup & 0xffL;
                            if (byteVal < 128L) {
                                for (ListNode2 timerNode = (ListNode2) timerSlots[(i << 3) + k]; timerNode != null; timerNode = timerNode.next) {
                                }
                            }
                            timerGroup >>= 8;
                        }

                        if (timerSize != 8) {
                            break;
                        }
                    }

                    if (i == timerCount) {
                        break;
                    }
                    i++;
                }
            }

            ListNode2 timerEntry = queue.head;
            if (timerEntry != null) {
                while (true) {
                    timerEntry = timerEntry.next;
                    if (timerEntry == null) {
                        break;
                    }
                }
            }

            nextTimeout = -1L;
            queue.nextDeadline = -1L;
        }

        // Only a remaining positive deadline posts another frame from here.
        if (nextTimeout > 0L) {
            this.scheduleFrame();
        }
    }

    /**
     * Finds a box by the low 25 bits of the holder's box id with a linear scan and returns its
     * packed top-left corner, x high and y low. Returns the sentinel 9223372034707292159L when no
     * box matches; the repacking at the end yields the same 64 bits as the stored value.
     */
    public final long findBounds(LayoutDirectionHolder holder) {
        int targetBoxId = holder.boxId & 0x1ffffff;
        BoxTree tree = this.boxTree;
        long[] data = (long[]) tree.data;
        int count = tree.size;
        long value = Long.MAX_VALUE;

        for (int i = 0; i < data.length - 2 && i < count; i += 3) {
            int meta = i + 2;
            int id = (int) data[meta] & 0x1ffffff;
            if (id == targetBoxId) {
                value = data[i];
                break;
            }
        }

        if (value == Long.MAX_VALUE) {
            return 9223372034707292159L;
        }
        return ((long) (int) (value >> 32) << 32) | ((int) value & 0xFFFFFFFFL);
    }

    /**
     * Computes the holder's bounds by walking its node chain from tail through next, starting from
     * a rectangle of its measured size. It then writes or inserts the holder's box and repeats for
     * every attached child. It marks the holder dirty and sets hasPendingUpdates but does not post
     * a frame, so callers must call scheduleFrame.
     */
    public final void placeNode(LayoutDirectionHolder holder) {
        holder.dirty = true;
        NodeFlags flags = holder.flags;
        LayoutNode last = (LayoutNode) flags.tail;
        SizeProvider sizeProvider = holder.layoutData.sizeProvider;
        float maxX = (float) sizeProvider.getWidth();
        float maxY = (float) sizeProvider.getHeight();
        BoundsAccumulator acc = this.boundsAccumulator;
        acc.minX = 0f;
        acc.minY = 0f;
        acc.maxX = maxX;
        acc.maxY = maxY;

        while (last != null) {
            LayoutDirectionHolder owner = last.owner;
            // When the walk reaches another holder's tail and that holder is clean, its stored
            // top-left corner is used and the walk ends, so ancestors that are already placed are
            // not recomputed.
            if (last == owner.flags.tail && !owner.dirty) {
                long bounds = this.findBounds(owner);
                if (!IntPair2.equal(bounds, 9223372034707292159L)) {
                    // Both coordinates are widened to float and passed as two raw float bit
                    // patterns packed into one long, with x in the high half.
                    acc.addPoint((long) Float.floatToRawIntBits((int) (bounds >> 32)) << 32 | (long) Float.floatToRawIntBits((int) (bounds & 4294967295L)) & 4294967295L);
                    break;
                }
            }

            Object transform = last.transform;
            if (transform != null) {
                float[] vals = ((ArrayFloatSource) transform).getValues();
                if (!MatrixChecks.isEmptyArray(vals)) {
                    // A visible transform maps the accumulated rectangle through its values before
                    // the node's own offset is added.
                    MatrixMapper.mapRect(vals, acc);
                }
            }

            long off = last.offset;
            acc.addPoint((long) Float.floatToRawIntBits((int) (off >> 32)) << 32 | (long) Float.floatToRawIntBits((int) (off & 4294967295L)) & 4294967295L);
            last = last.next;
        }

        // Truncates toward zero to whole pixels.
        int left = (int) acc.minX;
        int top = (int) acc.minY;
        int right = (int) acc.maxX;
        int bottom = (int) acc.maxY;
        int boxId = holder.boxId;
        boolean hadExisting = holder.hasBoxEntry;
        // Set before the search, so a holder whose flag was set but whose box is missing falls
        // through to insertion.
        holder.hasBoxEntry = true;

        BoxTree tree = this.boxTree;
        if (hadExisting) {
            int targetFingerprint = boxId & 0x1ffffff;
            long[] nodes = (long[]) tree.data;
            int count = tree.size;

            for (int i = 0; i < nodes.length - 2 && i < count; i += 3) {
                int offset = i + 2;
                long data = nodes[offset];
                int fingerprint = (int) data & 0x1ffffff;
                if (fingerprint == targetFingerprint) {
                    // Example: left 5 and top -3 pack as 5 in the high half and 0xFFFFFFFD in the
                    // low half; the mask stops the sign of top from overwriting left.
                    nodes[i] = ((long) left << 32) | (top & 0xFFFFFFFFL);
                    nodes[i + 1] = ((long) right << 32) | (bottom & 0xFFFFFFFFL);
                    // Raises the bit-60 change flag only on boxes whose bit 63 is set, and the
                    // next flush notifies their listeners.
                    nodes[offset] = data | (((data >> 63) & 1L) << 60);
                    holder.needsLayout = false;
                    this.hasPendingUpdates = true;
                    ObjectVector children = holder.children();
                    Object[] childArr = children.content;
                    int childCount = children.size;

                    for (int childIdx = 0; childIdx < childCount; childIdx++) {
                        LayoutDirectionHolder child = (LayoutDirectionHolder) childArr[childIdx];
                        if (child.isAttached()) {
                            placeNode(child);
                        }
                    }

                    return;
                }
            }
        }

        // New boxes record the parent's box id, or -1 for a root.
        LayoutDirectionHolder parent = holder.parent();
        int parentBoxId = -1;
        if (parent != null) {
            parentBoxId = parent.boxId;
        }

        BoxTree.insertBox(tree, boxId, left, top, right, bottom, parentBoxId, flags.hasFlag(1024), flags.hasFlag(16), this.updateQueue.table.hasSlot(boxId), 0x200);

        holder.needsLayout = false;
        this.hasPendingUpdates = true;
        ObjectVector children = holder.children();
        Object[] childArr = children.content;
        int childCount = children.size;

        for (int i = 0; i < childCount; i++) {
            LayoutDirectionHolder child = (LayoutDirectionHolder) childArr[i];
            if (child.isAttached()) {
                placeNode(child);
            }
        }

    }

    /**
     * Updates an attached holder that needs layout. The fast path applies when the position is
     * just the parent's cached offset sum plus the holder's own tail offset. A missing sum
     * (sentinel), a dirty parent or a transformed tail falls back to placeNode, and a root uses a
     * sum of 0. Every path that runs ends with needsLayout cleared, hasPendingUpdates set and a
     * frame scheduled.
     */
    public final void moveNode(LayoutDirectionHolder holder) {
        if (holder.isAttached() && holder.needsLayout) {
            long parentDuration = 9223372034707292159L;

            NodeFlags flags = holder.flags;
            LayoutDirectionHolder parent = holder.parent();
            if (parent != null && !parent.dirty) {
                // Refreshes the parent's cache only when it is marked stale, so repeated moves
                // reuse one sum.
                if (parent.durationStale) {
                    parent.durationStale = false;
                    parent.cachedDuration = accumulateOffset(parent);
                }

                parentDuration = parent.cachedDuration;
            } else if (parent == null) {
                parentDuration = 0L;
            }

            LayoutNode lastNode = (LayoutNode) holder.flags.tail;
            if (IntPair2.equal(parentDuration, 9223372034707292159L) || hasVisibleContent(lastNode)) {
                this.placeNode(holder);
                holder.needsLayout = false;
                this.hasPendingUpdates = true;
                this.scheduleFrame();
                return;
            }

            if (!holder.dirty) {
                long combined = IntPair2.add(parentDuration, lastNode.offset);
                SizeProvider sizeProvider = holder.layoutData.sizeProvider;
                int width = sizeProvider.getWidth();
                int height = sizeProvider.getHeight();
                int boxId = holder.boxId;
                boolean hadExisting = holder.hasBoxEntry;
                BoxTree tree = this.boxTree;
                long[] nodes;
                int count;
                if (hadExisting) {
                    if (parent == null) {
                        // For a root the combined value is already absolute; right and bottom add
                        // the measured size to it.
                        int left = (int) (combined >> 32);
                        int top = (int) (combined & 4294967295L);
                        int right = left + width;
                        int bottom = top + height;
                        int targetFingerprint = boxId & 0x1ffffff;
                        nodes = (long[]) tree.data;
                        count = tree.size;

                        for (int i = 0; i < nodes.length - 2 && i < count; i += 3) {
                            int offset = i + 2;
                            long data = nodes[offset];
                            int fingerprint = (int) data & 0x1ffffff;
                            if (fingerprint == targetFingerprint) {
                                long previousPos = nodes[i];
                                nodes[i] = ((long) left << 32) | (top & 0xFFFFFFFFL);
                                nodes[i + 1] = ((long) right << 32) | (bottom & 0xFFFFFFFFL);
                                nodes[offset] = data | (((data >> 63) & 1L) << 60);
                                int oldX = (int) (previousPos >> 32);
                                int oldY = (int) (previousPos & 4294967295L);
                                // Only a real move of the top-left corner shifts the subtree; a
                                // pure size change rewrites this box alone.
                                boolean changed = oldX != left || oldY != top;
                                if (changed) {
                                    int boxFlags = LayoutConstants.SHIFT_MARKER;
                                    // Bits 25 to 49 of the metadata are replaced with i + 3, the
                                    // index of the following box, before the metadata is passed to
                                    // shiftSubtree with the x and y deltas.
                                    tree.shiftSubtree(left - oldX, data & ~0x3fffffe000000L | ((long) (i + 3 & 0x1ffffff) << 25), top - oldY);
                                }
                                break;
                            }
                        }
                    } else {
                        int parentBoxId = parent.boxId;
                        int left = (int) (combined >> 32);
                        int top = (int) (combined & 4294967295L);
                        int targetFingerprint = boxId & 0x1ffffff;
                        nodes = (long[]) tree.data;
                        count = tree.size;

                        for (int i = 0; i < nodes.length - 2 && i < count; i += 3) {
                            int offset = i + 2;
                            long data = nodes[offset];
                            int fingerprint = (int) data & 0x1ffffff;
                            // The parent is found by comparing the masked box id against the
                            // parent's unmasked boxId.
                            if (fingerprint == parentBoxId) {
                                long parentPos = nodes[i];
                                // The relative position plus the parent's stored corner gives
                                // absolute coordinates. Example: parent at (100, 40), relative
                                // (10, 5) and size 20 by 10 give the box (110, 45) to (130, 55).
                                int absLeft = left + (int) (parentPos >> 32);
                                int absTop = top + (int) parentPos;
                                int absRight = absLeft + width;
                                int absBottom = absTop + height;

                                // The child is searched for only after its parent's entry, which
                                // relies on children being stored after parents; if it is not
                                // found there, no box changes.
                                for (int j = i + 3; j < nodes.length - 2 && j < count; j += 3) {
                                    int childMeta = j + 2;
                                    long childData = nodes[childMeta];
                                    int childFingerprint = (int) childData & 0x1ffffff;
                                    if (childFingerprint == targetFingerprint) {
                                        long childPos = nodes[j];
                                        int oldX = (int) (childPos >> 32);
                                        int oldY = (int) (childPos & 4294967295L);
                                        nodes[j] = ((long) absLeft << 32) | (absTop & 0xFFFFFFFFL);
                                        nodes[j + 1] = ((long) absRight << 32) | (absBottom & 0xFFFFFFFFL);
                                        nodes[childMeta] = childData | (((childData >> 63) & 1L) << 60);
                                        int deltaX = absLeft - oldX;
                                        int deltaY = absTop - oldY;
                                        boolean shifted = deltaX != 0 || deltaY != 0;
                                        if (shifted) {
                                            int boxFlags = LayoutConstants.SHIFT_MARKER;
                                            tree.shiftSubtree(deltaX, childData & ~0x3fffffe000000L | ((long) (j + 3 & 0x1ffffff) << 25), deltaY);
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // Marks the entry before writing, so later calls take the update path above.
                    holder.hasBoxEntry = true;
                    boolean allowGesture = flags.hasFlag(1024);
                    boolean allowTouch = flags.hasFlag(16);
                    boolean hasSlot = this.updateQueue.table.hasSlot(boxId);
                    if (parent != null) {
                        int parentBoxId = parent.boxId;
                        int left = (int) (combined >> 32);
                        int top = (int) (combined & 4294967295L);
                        int targetFingerprint = boxId & 0x1ffffff;
                        nodes = (long[]) tree.data;
                        count = tree.size;

                        // Scans backwards from the last box for the parent, and updateBox receives
                        // the parent's index j along with the absolute rectangle. If no parent box
                        // is found, nothing is written.
                        for (int j = count - 3; j >= 0; j -= 3) {
                            int childMeta = j + 2;
                            long childData = nodes[childMeta];
                            int childFingerprint = (int) childData & 0x1ffffff;
                            if (childFingerprint == parentBoxId) {
                                long parentPos = nodes[j];
                                int absLeft = left + (int) (parentPos >> 32);
                                int absTop = top + (int) parentPos;
                                tree.updateBox(targetFingerprint, absLeft, absTop, absLeft + width, absTop + height, parentBoxId, allowGesture, allowTouch, hasSlot, j);
                                break;
                            }
                        }
                    } else {
                        int left = (int) (combined >> 32);
                        int top = (int) (combined & 4294967295L);
                        int right = left + width;
                        int bottom = top + height;
                        BoxTree.insertBox(tree, boxId, left, top, right, bottom, 0, allowGesture, allowTouch, hasSlot, 544);
                    }
                }
            } else {
                // A dirty holder is placed in full; updateSubtree then clears the dirty flags that
                // placeNode left and refreshes the cached sums below it.
                this.placeNode(holder);
                updateSubtree(holder);
            }

            holder.needsLayout = false;
            this.hasPendingUpdates = true;
            this.scheduleFrame();
        }
    }

    /**
     * Blanks the holder's box in place instead of removing it, so the indices of later boxes stay
     * valid until the next flush compacts the array. Does nothing for a holder without a box, and
     * afterwards the holder needs layout again. It sets the pending flags but does not post a
     * frame.
     */
    public final void removeNode(LayoutDirectionHolder holder) {
        if (!holder.hasBoxEntry) return;
        int targetFingerprint = holder.boxId & 0x1ffffff;
        BoxTree tree = this.boxTree;
        long[] nodes = (long[]) tree.data;
        int count = tree.size;

        for (int i = 0; i < nodes.length - 2 && i < count; i += 3) {
            int offset = i + 2;
            long data = nodes[offset];
            int fingerprint = (int) data & 0x1ffffff;
            if (fingerprint == targetFingerprint) {
                // The removed marker in the metadata is what compaction checks; the corners are
                // filled with all ones.
                nodes[i] = 0xFFFFFFFFFFFFFFFFL;
                nodes[i + 1] = 0xFFFFFFFFFFFFFFFFL;
                nodes[offset] = LayoutConstants.REMOVED_MARKER;
                break;
            }
        }

        holder.hasBoxEntry = false;
        holder.needsLayout = true;
        this.hasPendingUpdates = true;
        this.hasPendingCompaction = true;
    }

    /**
     * Posts one delayed flush at the later of the queue deadline and 16 ms from now. It keeps an
     * already posted frame when the queue has no deadline or when the deadline equals the current
     * wake time. Example: at now 1000 with deadline -1 the wake is 1016 and the delay 16; with
     * deadline 1100 the wake is 1100 and the delay 100.
     */
    public final void scheduleFrame() {
        boolean hasPending = this.pendingFrame != null;
        long nextTimeout = this.updateQueue.nextDeadline;
        if ((nextTimeout < 0L && hasPending) || (nextTimeout == this.nextWakeTime && hasPending)) {
            return;
        }

        // The old callback is removed before posting, so only one frame stays queued.
        if (hasPending) {
            this.view.removeCallbacks(this.pendingFrame);
        }

        long currentTime = System.currentTimeMillis();
        this.nextWakeTime = Math.max(nextTimeout, currentTime + 16L);
        long delay = this.nextWakeTime - currentTime;
        FrameTask2 task = new FrameTask2(0, this.deferredTask);
        this.view.postDelayed(task, delay);
        this.pendingFrame = task;
    }
}
