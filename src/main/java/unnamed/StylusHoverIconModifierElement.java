/*
 * Describes a hover-icon modifier whose icon is always the shared default icon, so only
 * touchBoundsExpansion varies between instances. create builds a node and update refreshes an
 * existing one. equals, hashCode and toString depend on touchBoundsExpansion alone.
 */
package unnamed;

public final class StylusHoverIconModifierElement extends ModifierNodeElement {
   public final TouchBoundsExpansion touchBoundsExpansion;

   public StylusHoverIconModifierElement(TouchBoundsExpansion touchBoundsExpansion) {
      this.touchBoundsExpansion = touchBoundsExpansion;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StylusHoverIconModifierElement)) {
         return false;
      } else {
         StylusHoverIconModifierElement that = (StylusHoverIconModifierElement) other;
         PointerIcon icon = StreamUtilsKt.defaultIcon;
         return icon.equals(icon) && Objects2.objectsEqual(touchBoundsExpansion, that.touchBoundsExpansion);
      }
   }

   @Override
   public final BaseHandler create() {
      return new StylusHoverIconNode(StreamUtilsKt.defaultIcon, this.touchBoundsExpansion);
   }

   @Override
   public final void update(BaseHandler handler) {
      HoverIconNode node = (StylusHoverIconNode) handler;
      PointerIcon newIcon = StreamUtilsKt.defaultIcon;
      // The icon is replaced only when it differs, and the node is invalidated only while
      // attached; touch bounds are copied every time.
      if (!Objects2.objectsEqual(node.icon, newIcon)) {
         node.icon = newIcon;
         if (node.isAttached) node.invalidateIcon();
      }

      node.touchBounds = this.touchBoundsExpansion;
   }

   @Override
   public final int hashCode() {
      // A null expansion adds 0, so all elements without an expansion share one hash.
      int result = Hash.combine(1022 * 31, 31, false);
      TouchBoundsExpansion expansion = this.touchBoundsExpansion;
      result = result + (expansion != null ? expansion.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "StylusHoverIconModifierElement(icon=" + StreamUtilsKt.defaultIcon + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ')';
   }
}
