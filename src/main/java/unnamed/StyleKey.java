/*
 * Value key that bundles a label, four sizes, a brush, a timeout, a line limit and an enabled
 * flag, plus an instanceId taken from a global counter. equals and hashCode use every field except
 * instanceId, so two keys built from the same values are equal and hash alike even though their
 * ids differ.
 */
package unnamed;

public final class StyleKey {
   public static final SyncLock INSTANCE_LOCK = new SyncLock();
   public static int instanceCount = 0;
   public final String label;
   public final float width;
   public final float height;
   public final float spacing;
   public final float offset;
   public final Brush brush;
   public final long timeoutMs;
   public final int maxLines;
   public final boolean enabled;
   public final int instanceId;

   public StyleKey(String label, float width, float height, float spacing, float offset, Brush brush, long timeoutMs, int maxLines, boolean enabled) {
      super();
      int id;
      // The counter is read and incremented under INSTANCE_LOCK, so concurrent constructions get
      // distinct ids.
      synchronized (INSTANCE_LOCK) {
         id = instanceCount++;
      }

      this.label = label;
      this.width = width;
      this.height = height;
      this.spacing = spacing;
      this.offset = offset;
      this.brush = brush;
      this.timeoutMs = timeoutMs;
      this.maxLines = maxLines;
      this.enabled = enabled;
      this.instanceId = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof StyleKey) {
         StyleKey key = (StyleKey)other;
         // width and height go through Dp.equals, while spacing and offset use float !=, under
         // which 0.0 equals −0.0 and NaN never equals itself.
         if (!EqualityUtils.areEqual(this.label, key.label) || !Dp.equals(this.width, key.width) || !Dp.equals(this.height, key.height) || this.spacing != key.spacing || this.offset != key.offset || !this.brush.equals(key.brush)) {
            return false;
         } else {
            int marker = RethrowException.initMarker;
            return FadingEdges.equals(this.timeoutMs, key.timeoutMs) && this.maxLines == key.maxLines && this.enabled == key.enabled;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each helper call takes the running value, the constant 31 and the next field, in the same
      // field order that equals checks.
      int result = RethrowHelper.postAtTime(RethrowHelper.postAtTime(RethrowHelper.postAtTime(RethrowHelper.postAtTime(this.label.hashCode() * 31, 31, this.width), 31, this.height), 31, this.spacing), 31, this.offset);
      int withBrush = (this.brush.hashCode() + result) * 31;
      int marker = RethrowException.initMarker;
      int withTimeout = LongHash.mix(withBrush, this.timeoutMs, 31);
      int withLines = IntHash.mix(this.maxLines, withTimeout, 31);
      return Boolean.hashCode(this.enabled) + withLines;
   }
}
