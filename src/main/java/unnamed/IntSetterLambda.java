/*
 * Turns one value into an int and passes it to Scroller.update, choosing the conversion by kind;
 * every path returns Unit.
 */
package unnamed;

public final class IntSetterLambda implements Callback {
   public final int kind;
   public final Scroller target;

   public IntSetterLambda(Scroller target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      Scroller target = this.target;
      // Packed pairs carry their first component in the high 32 bits.
      switch (this.kind) {
         case 0:
            // For kinds 0, 1 and 7, packedValue 0x0000000500000003 shifted right by 32 gives 5.
            target.update((int)(((PackedIntPair)value).packedValue >> 32));
            return unit;
         case 1:
            target.update((int)(((PackedIntPair)value).packedValue >> 32));
            return unit;
         case 2:
            // Kinds 2 and 3 round a Float to the nearest int through MathUtils.
            target.update(MathUtils.roundToInt((Float)value));
            return unit;
         case 3:
            target.update(MathUtils.roundToInt((Float)value));
            return unit;
         case 4:
            target.update((Integer)value);
            return unit;
         case 5:
            target.update((Integer)value);
            return unit;
         case 6:
            target.update((Integer)value);
            return unit;
         case 7:
            target.update((int)(((PackedIntPair)value).packedValue >> 32));
            return unit;
         case 8:
            target.update((Integer)value);
            return unit;
         case 9:
            target.update((Integer)value);
            return unit;
         // Covers kinds above 9 and negative kinds; a value that is not an Integer fails the cast.
         default:
            target.update((Integer)value);
            return unit;
      }
   }
}
