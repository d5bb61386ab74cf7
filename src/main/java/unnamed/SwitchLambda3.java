/*
 * One composable callback class that serves two targets, chosen by the constructor used. Variant 0
 * stores a BadgeStyle and calls MembershipBadge; variant 1 stores a ComposeContentFunction and
 * calls LabeledContent. Both pass on the captured modifier, size, label and defaults, with the
 * changed flags adjusted in the same way.
 */
package unnamed;

public final class SwitchLambda3 implements Function2 {
   public final int variant;
   /**
    * Holds the BadgeStyle or the content function, depending on the variant; invoke casts it back
    * according to variant.
    */
   public final Object content;
   public final Modifier modifier;
   public final float size;
   public final String label;
   public final int changed;
   public final int defaults;

   public SwitchLambda3(BadgeStyle style, Modifier modifier, float size, String label, int changed, int defaults) {
      this.variant = 0;
      this.content = style;
      this.modifier = modifier;
      this.size = size;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Object content = this.content;
      Composer composer;
      int flags;
      switch (variant) {
         case 0:
            BadgeStyle style = (BadgeStyle)content;
            composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // Bit 0 is forced on in the captured flags before updateChangedFlags; the incoming
            // Integer is unboxed but not used.
            flags = FlagUtils.updateChangedFlags(changed | 1);
            MembershipBadgeKt.MembershipBadge(style, this.modifier, this.size, this.label, composer, flags, this.defaults);
            return unit;
         // Any variant other than 0 takes this branch; the second constructor sets 1.
         default:
            ComposeContentFunction contentFunction = (ComposeContentFunction)content;
            composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            flags = FlagUtils.updateChangedFlags(changed | 1);
            FloatUtils.LabeledContent(this.label, this.modifier, this.size, contentFunction, composer, flags, this.defaults);
            return unit;
      }
   }

   public SwitchLambda3(String label, Modifier modifier, float size, ComposeContentFunction content, int changed, int defaults) {
      this.variant = 1;
      this.label = label;
      this.modifier = modifier;
      this.size = size;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }
}
