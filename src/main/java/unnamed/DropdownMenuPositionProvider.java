/*
 * Works out where a dropdown popup goes relative to its anchor and window, trying candidate
 * positions in a fixed order and taking the first that fits. The constructor builds every
 * candidate rule once from the packed content offset and the density, and calculatePosition only
 * reads them. The horizontal pass tries start-aligned, then end-aligned, then a window edge on the
 * side of the anchor's center. The vertical pass tries three anchor-relative rules, then a
 * window-edge rule that keeps a margin. The result is packed as x in the high 32 bits and y in the
 * low 32, and it is passed to the callback before being returned.
 */
package unnamed;

import java.util.List;

public final class DropdownMenuPositionProvider implements OffsetProvider {
   /**
    * Packed offset: the x part is float bits in the upper 32 bits and the y part is read through
    * PackedOffset.getY. Both parts are converted to pixels with density in the constructor.
    */
   public final long contentOffset;
   public final DensityConverter density;
   public final int verticalMargin;
   public final SensorSource onPositionCalculated;
   public final AnchorHorizontalAlignment topAlignment;
   public final AnchorHorizontalAlignment bottomAlignment;
   public final WindowHorizontalAlignment leftAlignment;
   public final WindowHorizontalAlignment rightAlignment;
   public final AnchorVerticalAlignment centerAlignment;
   public final AnchorVerticalAlignment leftStartAlignment;
   public final AnchorVerticalAlignment rightEndAlignment;
   public final VerticalAlignment topVerticalAlignment;
   public final VerticalAlignment bottomVerticalAlignment;

   public DropdownMenuPositionProvider(long contentOffset, DensityConverter density, SensorSource onPositionCalculated) {
      this.contentOffset = contentOffset;
      this.density = density;
      // Gap in pixels that a vertical candidate must leave at the top and bottom of the window; 48
      // units at a density of 2 rounds to 96 px.
      this.verticalMargin = density.roundToPx(48.0F);
      this.onPositionCalculated = onPositionCalculated;
      // the x part of the offset is stored as float bits in the upper 32 bits
      int offsetX = density.roundToPx(Float.intBitsToFloat((int)(contentOffset >> 32)));
      // This rule and the next pair the anchor and the popup on the same horizontal edge, both
      // shifted by offsetX: start to start here, end to end for bottomAlignment.
      HorizontalAnchor horizontalAnchor = ConfigKind.alignStart;
      this.topAlignment = new AnchorHorizontalAlignment(horizontalAnchor, horizontalAnchor, offsetX);
      horizontalAnchor = ConfigKind.alignEnd;
      this.bottomAlignment = new AnchorHorizontalAlignment(horizontalAnchor, horizontalAnchor, offsetX);
      this.leftAlignment = new WindowHorizontalAlignment(StreamUtilsKt.windowLeft);
      this.rightAlignment = new WindowHorizontalAlignment(StreamUtilsKt.windowRight);
      int offsetY = density.roundToPx(PackedOffset.getY(contentOffset));
      VerticalAnchor topAnchor = ConfigKind.alignTop;
      VerticalAnchor bottomAnchor = ConfigKind.alignBottom;
      // The three anchor-relative vertical candidates, each shifted by offsetY: top/bottom pairs
      // in both orders, then the vertically centered anchor against the top.
      this.centerAlignment = new AnchorVerticalAlignment(topAnchor, bottomAnchor, offsetY);
      this.leftStartAlignment = new AnchorVerticalAlignment(bottomAnchor, topAnchor, offsetY);
      this.rightEndAlignment = new AnchorVerticalAlignment(ConfigKind.alignCenterVertically, topAnchor, offsetY);
      // Last-resort vertical rules that use the margin; calculatePosition picks one by which half
      // of the window holds the anchor's center.
      this.topVerticalAlignment = new VerticalAlignment(topAnchor, this.verticalMargin);
      this.bottomVerticalAlignment = new VerticalAlignment(bottomAnchor, this.verticalMargin);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof DropdownMenuPositionProvider) {
            DropdownMenuPositionProvider provider = (DropdownMenuPositionProvider)other;
            // Only the constructor inputs are compared, because every alignment field is derived
            // from them. The callback is compared by reference, so two providers built with equal
            // but distinct callbacks are unequal.
            if(this.contentOffset == provider.contentOffset && MediaHelpers.objectsEqual(this.density, provider.density) && this.verticalMargin == provider.verticalMargin && this.onPositionCalculated == provider.onPositionCalculated) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the same four inputs that equals compares, so equal providers hash the same.
      return this.onPositionCalculated.hashCode() + TextHelpers.combineHash(this.verticalMargin, (Long.hashCode(this.contentOffset) * 31 + this.density.hashCode()) * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DropdownMenuPositionProvider(contentOffset=");
      builder.append(PackedOffset.format(this.contentOffset));
      builder.append(", density=");
      builder.append(this.density);
      builder.append(", verticalMargin=");
      builder.append(this.verticalMargin);
      builder.append(", onPositionCalculated=");
      builder.append(this.onPositionCalculated);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final long calculatePosition(PeriodInfo anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
      int anchorCenterX = (int)(anchorBounds.center() >> 32);
      int windowWidth = (int)(windowSize >> 32);
      WindowHorizontalAlignment windowAlignment;
      // The window-edge fallback hugs the side where the anchor's center lies. With windowWidth
      // 1080, a center x of 300 is below 540, so leftAlignment is used.
      if(anchorCenterX < windowWidth / 2) {
         windowAlignment = this.leftAlignment;
      } else {
         windowAlignment = this.rightAlignment;
      }

      List horizontalRules = Action.listOfVarargs(new HorizontalPositionRule[]{this.topAlignment, this.bottomAlignment, windowAlignment});
      int count = horizontalRules.size();
      int index = 0;

      int x;
      int contentWidth;
      // Candidates are tried in list order. A candidate is kept if it starts at or after 0 and
      // ends within the window width. The last candidate is taken whatever its value, so x is set
      // to 0 only for an empty list, and this list always has three entries.
      while(true) {
         if(index >= count) {
            x = 0;
            break;
         }

         HorizontalPositionRule horizontalRule = (HorizontalPositionRule)horizontalRules.get(index);
         contentWidth = (int)(popupSize >> 32);
         int candidateX = horizontalRule.position(anchorBounds, windowSize, contentWidth, layoutDirection);
         int lastIndex = horizontalRules.size() - 1;
         x = candidateX;
         if(index != lastIndex) {
            if(candidateX >= 0) {
               x = candidateX;
               // With windowWidth 1080 and contentWidth 300, a candidate of 900 ends at 1200 and
               // is rejected. A candidate of 700 ends at 1000 and is accepted.
               if(contentWidth + candidateX <= windowWidth) {
                  break;
               }
            }

            ++index;
            continue;
         }
         break;
      }

      // The low 32 bits hold y for both the anchor center and the window size, just as the high
      // bits held x.
      int anchorCenterY = (int)(anchorBounds.center() & 4294967295L);
      int windowHeight = (int)(windowSize & 4294967295L);
      VerticalAlignment windowVerticalAlignment;
      if(anchorCenterY < windowHeight / 2) {
         windowVerticalAlignment = this.topVerticalAlignment;
      } else {
         windowVerticalAlignment = this.bottomVerticalAlignment;
      }

      List verticalRules = Action.listOfVarargs(new VerticalPositionRule[]{this.centerAlignment, this.leftStartAlignment, this.rightEndAlignment, windowVerticalAlignment});
      count = verticalRules.size();
      index = 0;

      int y;
      while(true) {
         if(index >= count) {
            y = 0;
            break;
         }

         VerticalPositionRule verticalRule = (VerticalPositionRule)verticalRules.get(index);
         int contentHeight = (int)(popupSize & 4294967295L);
         y = verticalRule.position(anchorBounds, windowSize, contentHeight);
         if(index == verticalRules.size() - 1) {
            break;
         }

         // Both margins must hold. With a margin of 96, windowHeight 2000 and contentHeight 500, y
         // = 1500 ends at 2000, past 1904, so it fails. y = 200 passes. When every anchor rule
         // fails, the window rule is used unchecked.
         if(y >= this.verticalMargin && contentHeight + y <= windowHeight - this.verticalMargin) {
            break;
         }

         ++index;
      }

      // The mask keeps a negative y from sign-extending over the x half.
      long position = (long)x << 32 | (long)y & 4294967295L;
      // The callback gets the final bounds before the caller sees the position, so it runs on
      // every calculation, including repeated ones.
      this.onPositionCalculated.invoke(anchorBounds, Preconditions.toBounds(position, popupSize));
      return position;
   }
}
