/*
 * Composable callback that, when invoked with a Composer, calls Toggle.render again with the
 * captured video id, title, current flag and click handler.
 */
package unnamed;

public final class RecomposeBlock implements Function2 {
   public final int $videoId;
   public final String $title;
   public final boolean $isCurrent;
   public final ValueProducer $onClick;
   public final int $$changed;

   public RecomposeBlock(int videoId, int changed, ValueProducer onClick, String title, boolean isCurrent) {
      this.$videoId = videoId;
      this.$title = title;
      this.$isCurrent = isCurrent;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      // Bit 0 is forced on in the captured flags before updateChangedFlags; the incoming Integer
      // is unboxed but not used.
      int flags = FlagUtils.updateChangedFlags(this.$$changed | 1);
      Toggle.render(this.$videoId, flags, this.$onClick, composer, this.$title, this.$isCurrent);
      return Unit.INSTANCE;
   }
}
