package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection is membership in a shared list, so toggling is done by adding this item to or removing
 * it from that list.
 */
public final class TrackedItem implements Selectable {
   public final int index;
   public final List items;
   public Float startOffset;
   public Float endOffset;
   public ListNode startNode;
   public ListNode endNode;

   public TrackedItem(int index, ArrayList items) {
      this.index = index;
      this.items = items;
      // Offsets and nodes stay unset (null) until filled in later.
      this.startOffset = null;
      this.endOffset = null;
      this.startNode = null;
      this.endNode = null;
   }

   /** An item counts as selected while it is contained in the backing list. */
   @Override
   public final boolean isSelected() {
      return this.items.contains(this);
   }
}
