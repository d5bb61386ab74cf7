/*
 * Slot-table helpers for the runtime. Two methods throw a runtime exception for internal misuse,
 * and a set of fixed composition keys is shared here. reconcileMovableContent extracts the group
 * at the source reader's current position into a new slot table, in four ordered steps. First, it
 * tells the applier to remove the group's nodes from their enclosing node. Next, it moves the
 * scopes anchored inside the group into the state's invalidations. Then it writes the group under
 * a wrapper group in the new table. Last, it processes the moved anchors if any of them refer to
 * scope handles.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class MovableContentUtils {
    /**
     * providerKey and providerSlotKey are separate instances that carry the same label.
     */
    public static final CompositionKey providerKey = new CompositionKey("provider");
    public static final CompositionKey providerSlotKey = new CompositionKey("provider");
    public static final CompositionKey compositionLocalMapKey = new CompositionKey("compositionLocalMap");
    public static final CompositionKey providersKey = new CompositionKey("providers");
    public static final CompositionKey referenceKey = new CompositionKey("reference");

    /**
     * Always throws; the message is embedded in a fixed internal-error text.
     */
    public static final void failInternal(String message) {
        throw new ComposeRuntimeException(TextHelpers.concat3("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (", message, "). Please report to Google or use https://goo.gle/compose-feedback"));
    }

    /**
     * Same as failInternal, but typed to return Void so it can be used where an expression is
     * needed; it never returns normally.
     */
    public static final Void failInternalAsVoid(String message) {
        throw new ComposeRuntimeException(TextHelpers.concat3("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (", message, "). Please report to Google or use https://goo.gle/compose-feedback"));
    }

    /**
     * Requires src to be positioned on the group to move, which is read from currentGroup. Returns
     * a MovableContentState that wraps the new writer; the caller owns that table afterwards.
     */
    public static final MovableContentState reconcileMovableContent(Composition composition, ComposerState state, SlotReader src, Applier applier) {
        ComposeNullMarker empty = ComposerEmpties.EMPTY;
        SlotWriter writer = new SlotWriter();
        // Source information and caller maps are only created in the new table when the source
        // table has them.
        if (src.sourceInformation != null) {
            writer.collectSourceInformation();
        }
        if (src.groupCallers != null) {
            writer.calledByMap = new ObservableState();
        }
        int startSrc = src.currentGroup;
        // Node removal is needed only when an applier is present and the group emits at least one
        // node.
        if (applier != null && src.nodeCount(startSrc) > 0) {
            int parent;
            // Walks up the parent links until it reaches a node group or an index of 0 or below.
            for (parent = src.parent; parent > 0 && !src.isNode(parent); parent = src.parentOf(src.groups, parent)) {}
            // If no node ancestor is found, the applier is left untouched.
            if (parent >= 0 && src.isNode(parent)) {
                Object target = src.node(parent);
                int end = src.groupSize(parent) + parent;
                int numberOfDeletions = 0;
                int next;
                // Steps over the direct children of the node group and sums the nodes emitted by
                // each child that ends at or before startSrc, which gives the index of the moved
                // group's first node. For example, one preceding node child plus a preceding group
                // emitting 3 nodes gives an index of 4.
                for (int childGroup = parent + 1; childGroup < end; childGroup = next) {
                    next = src.groupSize(childGroup) + childGroup;
                    if (next > startSrc) {
                        break;
                    }
                    numberOfDeletions += src.isNode(childGroup) ? 1 : src.nodeCount(childGroup);
                }
                // A node group moves as a single node; otherwise every node it emits moves.
                int numberOfMoves = src.isNode(startSrc) ? 1 : src.nodeCount(startSrc);
                // down and up bracket the removal so that it applies to the target node's
                // children, removing numberOfMoves nodes starting at index numberOfDeletions.
                applier.down(target);
                applier.remove(numberOfDeletions, numberOfMoves);
                applier.up();
            }
        }
        Anchor anchor = state.anchor;
        // Scopes are collected only while the state's anchor is still valid.
        if (anchor.isValid()) {
            // Throws NullPointerException if composition is null.
            composition.getClass();
            Iterable references;
            // With an empty scope map there is nothing to transfer, so an empty list is appended.
            if (composition.scopeMap.size > 0) {
                ArrayList list = new ArrayList<>();
                references = list;
                MutableScatterMap mutableScatterMap = composition.scopeMap;
                long[] slots = mutableScatterMap.metadata;
                // size2 is the index of the last metadata word visited; the scan is skipped when
                // it is negative.
                int size2 = slots.length - 2;
                if (size2 >= 0) {
                    int iOffset = 0;
                    // walk the occupied slots of the map, eight metadata bytes per word
                    while (true) {
                        long word = slots[iOffset];
                        // Words that match the masked constant are skipped without examining their
                        // bytes.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // The shift yields 1 only when iOffset equals size2, so the last word
                            // visits 7 bytes and every other word visits 8. For example, with
                            // size2 = 2, words 0 and 1 visit 8 bytes each and word 2 visits 7.
                            int bitCount = 8 - (~(iOffset - size2) >>> 31);
                            for (int lowZ = 0; lowZ < bitCount; lowZ++) {
                                // A low byte below 128 selects a slot whose key and value are
                                // read; the word is shifted right by 8 after each byte.
                                if ((word & 0xffL) < 128L) {
                                    // The slot index is the word index times 8 plus the byte
                                    // index, so word 1, byte 3 is slot 11.
                                    int slot = (iOffset << 3) + lowZ;
                                    Object first = mutableScatterMap.keys[slot];
                                    Object second = mutableScatterMap.values[slot];
                                    first.getClass();
                                    boolean removeScope;
                                    // A map value is either a SlotSubMap of several entries or a
                                    // single entry. Both branches move out exactly the entries
                                    // whose scope anchor lies inside the moved group.
                                    if (second instanceof SlotSubMap) {
                                        SlotSubMap slotSubMap = (SlotSubMap) second;
                                        Object[] keys2 = slotSubMap.elements;
                                        long[] slots2 = slotSubMap.metadata;
                                        int size3 = slots2.length - 2;
                                        if (size3 >= 0) {
                                            int iOffset2 = 0;
                                            while (true) {
                                                long word2 = slots2[iOffset2];
                                                if ((~word2 << 7 & word2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                    int bitCount2 = 8 - (~(iOffset2 - size3) >>> 31);
                                                    for (int i5 = 0; i5 < bitCount2; i5++) {
                                                        if ((word2 & 0xffL) < 128L) {
                                                            int i6 = (iOffset2 << 3) + i5;
                                                            Object second2 = keys2[i6];
                                                            // The outer key is cast to a SessionHandle; scopes
                                                            // with no anchor are left in the map.
                                                            SessionHandle scopeRef = (SessionHandle) first;
                                                            Anchor anchor2 = scopeRef.callbackHolder;
                                                            if (anchor2 != null) {
                                                                Anchor anchor3 = AnchorUtils.checkAnchor(anchor);
                                                                Anchor otherAnchor = AnchorUtils.checkAnchor(anchor2);
                                                                int startGroup = src.groupIndexOf(anchor3);
                                                                // The moved group spans from startGroup up to, but
                                                                // not including, startGroup plus the group's size.
                                                                // The size is the fourth of the five ints stored per
                                                                // group.
                                                                int endGroup = src.groups[startGroup * 5 + 3] + startGroup;
                                                                int location = otherAnchor.location;
                                                                // When the scope's anchor location falls in that
                                                                // span, the scope and its value are recorded and the
                                                                // element is removed from the sub-map during the
                                                                // walk.
                                                                if (startGroup <= location && location < endGroup) {
                                                                    list.add(new RatioButton(scopeRef, second2));
                                                                    slotSubMap.removeElementAt(i6);
                                                                }
                                                            }
                                                        }
                                                        word2 >>= 8;
                                                    }
                                                    // A partial word can only be the last word, so the
                                                    // scan stops here.
                                                    if (bitCount2 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (iOffset2 == size3) {
                                                    break;
                                                }
                                                iOffset2++;
                                            }
                                        }
                                        // The outer entry is dropped only when every element of
                                        // its sub-map has been moved out.
                                        removeScope = slotSubMap.isEmpty();
                                    } else {
                                        second.getClass();
                                        SessionHandle scopeRef2 = (SessionHandle) first;
                                        Anchor anchor4 = scopeRef2.callbackHolder;
                                        if (anchor4 != null) {
                                            Anchor anchor5 = AnchorUtils.checkAnchor(anchor);
                                            Anchor otherAnchor2 = AnchorUtils.checkAnchor(anchor4);
                                            int startGroup2 = src.groupIndexOf(anchor5);
                                            int endGroup2 = src.groups[startGroup2 * 5 + 3] + startGroup2;
                                            int location2 = otherAnchor2.location;
                                            if (startGroup2 <= location2 && location2 < endGroup2) {
                                                list.add(new RatioButton(scopeRef2, second));
                                                removeScope = true;
                                            } else {
                                                removeScope = false;
                                            }
                                        } else {
                                            removeScope = false;
                                        }
                                    }
                                    if (removeScope) {
                                        mutableScatterMap.removeValueAt(slot);
                                    }
                                }
                                word >>= 8;
                            }
                            if (bitCount != 8) {
                                break;
                            }
                        }
                        if (iOffset == size2) {
                            break;
                        }
                        iOffset++;
                    }
                }
            } else {
                references = EmptyList.INSTANCE;
            }
            // The collected scope and value pairs are appended to the state's existing
            // invalidations.
            state.invalidations = CollectionUtils.plus(state.invalidations, references);
        }
        // The new table is filled through a reader-typed handle. If anything throws, the handle is
        // closed with false and the exception is rethrown; on success it is closed with true.
        SlotReader writer2 = writer.openReader();
        List anchors;
        try {
            writer2.beginInsert();
            // Opens a wrapper group with a fixed key, using the content as its object key and
            // storing the parameter in its slot. The source group is then moved beneath it.
            writer2.startGroup(126665345, state.content, empty, false);
            SlotReader.markGroup(writer2);
            writer2.update(state.parameter);
            // moveTo returns the anchors it moved; they are checked below for scope references.
            anchors = src.moveTo(AnchorUtils.checkAnchor(state.anchor), writer2);
            writer2.skipToGroupEnd();
            writer2.endGroup();
            writer2.endInsert();
        } catch (Throwable th2) {
            writer2.close(false);
            throw th2;
        }
        writer2.close(true);
        MovableContentState result = new MovableContentState(writer);
        // Only anchors owned by the new table are checked. The first one whose group's first data
        // slot holds a SessionHandle triggers one pass over all the moved anchors, and then the
        // method returns.
        if (!anchors.isEmpty()) {
            int size4 = anchors.size();
            for (int i7 = 0; i7 < size4; i7++) {
                Anchor anchor6 = (Anchor) anchors.get(i7);
                if (writer.ownsAnchor(anchor6)) {
                    int group = writer.anchorIndex(anchor6);
                    int slotIndex = SlotTableUtils.dataIndex(writer.groups, group);
                    int nextGroup = group + 1;
                    // A group's data runs up to the next group's data start, taken from the fifth
                    // int of that group, or to the end of the slots for the last group. An empty
                    // range yields the empty marker, which never matches SessionHandle.
                    if (((nextGroup < writer.groupsSize ? writer.groups[nextGroup * 5 + 4] : writer.slots.length) - slotIndex > 0 ? writer.slots[slotIndex] : empty) instanceof SessionHandle) {
                        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(16, composition, state);
                        SlotReader reader = writer.openReader();
                        try {
                            // If processing throws, the reader is closed with false before the
                            // exception propagates.
                            MovableContentCommands.processAnchors(reader, anchors, multiRoleHolder);
                        } catch (Throwable th) {
                            reader.close(false);
                            throw th;
                        }
                        reader.close(true);
                        return result;
                    }
                }
            }
        }
        return result;
    }
}
