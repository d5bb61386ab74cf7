/*
 * Slot-table operation that writes one object as an extra slot at the end of the group found for a
 * SlotKey. If the object is a SlotNode, it is first recorded in both applier sinks. Then the
 * insert cursor is moved to the group's slot end, the slot is written, and the earlier cursor is
 * restored. The restored cursor is shifted by one when it sat at or after the write position.
 */
package unnamed;

public final class SlotAppendOp extends SlotOperation {
   /**
    * Shared instance. Its super arguments declare 0 int arguments and 2 object arguments, which
    * matches the two arguments.get calls in apply.
    */
   public static final SlotAppendOp INSTANCE = new SlotAppendOp(0, 2, 1);

   @Override
   public final void apply(
      ArgsReader arguments,
      OpContext stateAccess,
      SlotTable target,
      Writers applier,
      Listener listener
   ) {
      SlotKey key = (SlotKey)arguments.get(0);
      Object slot = arguments.get(1);
      if (slot instanceof SlotNode) {
         SlotNode node = (SlotNode)slot;
         NodeSink sink = (NodeSink)applier.sinkA;
         sink.record(node);
         NodeLog log = (NodeLog)applier.sinkB;
         log.log(node);
      }

      // Appending is only valid while insertDepth is 0.
      if (target.insertDepth != 0) {
         ErrorUtils.fail("Can only append a slot if not current inserting");
      }

      int current = target.insertIndex;
      int currentEnd = target.insertEnd;
      int groupIndex = target.findSlot(key);
      int currentGroup = groupIndex + 1;
      int groupAt = target.groupAt(currentGroup);
      int slotEnd = target.findIndex(target.groups, groupAt);
      target.insertIndex = slotEnd;
      target.insertEnd = slotEnd;
      target.recordAppend(1, groupIndex);
      int index = current;
      int end = currentEnd;
      // The new slot pushes later positions up by one. For example, with slotEnd 5, a cursor at 8
      // becomes 9, while a cursor at 3 stays at 3.
      if (current >= slotEnd) {
         index = current + 1;
         end = currentEnd + 1;
      }

      target.slots[slotEnd] = slot;
      target.insertIndex = index;
      target.insertEnd = end;
   }

   public SlotAppendOp(int intCount, int objectCount, int code) {
      super(intCount, objectCount, code);
   }
}
