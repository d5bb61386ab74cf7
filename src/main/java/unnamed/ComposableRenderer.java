/*
 * Stores the arguments of one of three composable calls so the call can be made later as a
 * function of a composer and a changed-flag integer. Each constructor sets kind to 0, 1 or 2 and
 * puts its arguments into the same Object-typed fields. invoke switches on kind, casts those
 * fields back to the types that constructor took, and forwards them with the composer and
 * recomputed flags. The field names fit kind 0 only: in kind 2, for example, modifier holds a Set
 * and style holds a Callback. Every branch returns Unit.
 */
package unnamed;

import java.util.Set;

public final class ComposableRenderer implements Function2 {
   /**
    * Chooses the branch in invoke. It is set only by the constructor that ran, so it is 0, 1 or 2.
    */
   public final int kind;
   /**
    * Typed as Object so one slot can hold a PrimaryConfig (kind 0), a SecondaryContent (kind 1) or
    * a String (kind 2).
    */
   public final Object content;
   public final Object modifier;
   public final Object owner;
   public final Object textConfig;
   public final boolean enabled;
   public final Callback onChange;
   public final Object style;
   public final Object shape;
   public final Object palette;
   public final Object theme;
   /**
    * In every branch this value is ORed with 1 before RangesDelta.updateChangedFlags, so the value
    * passed in always has its lowest bit set. For example, 6 becomes 7.
    */
   public final int changed;
   /**
    * Kinds 0 and 2 forward this unchanged. Kind 1 first passes it through
    * RangesDelta.updateChangedFlags as a second flag word.
    */
   public final int flags;

   /**
    * Kind 0 constructor. Branch 0 of invoke casts each field back to exactly these parameter
    * types, so changing a type here means changing that cast as well.
    */
   public ComposableRenderer(PrimaryConfig content, Modifier modifier, SessionOwner owner, TextConfig textConfig, StyleConfig style, ShapeConfig shape, Palette palette, boolean enabled, Theme theme, Callback onChange, int changed, int flags) {
      this.kind = 0;
      this.content = content;
      this.modifier = modifier;
      this.owner = owner;
      this.textConfig = textConfig;
      this.style = style;
      this.shape = shape;
      this.palette = palette;
      this.enabled = enabled;
      this.theme = theme;
      this.onChange = onChange;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int changedFlags = RangesDelta.updateChangedFlags(changed | 1);
            MathUtils.renderSettings(
               (PrimaryConfig) content,
               (Modifier) modifier,
               (SessionOwner) owner,
               (TextConfig) textConfig,
               (StyleConfig) style,
               (ShapeConfig) shape,
               (Palette) palette,
               enabled,
               (Theme) theme,
               onChange,
               composer,
               changedFlags,
               flags
            );
            return unit;
         }
         // Kind 1 keeps SecondaryContent in content. renderPreview takes modifier first and also
         // receives flags after RangesDelta.updateChangedFlags.
         case 1: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int changedFlags = RangesDelta.updateChangedFlags(changed | 1);
            int extraChangedFlags = RangesDelta.updateChangedFlags(flags);
            Assertions.renderPreview(
               (Modifier) modifier,
               (SessionOwner) owner,
               (SecondaryContent) content,
               (TextConfig) textConfig,
               (Palette) palette,
               enabled,
               (Theme) theme,
               (StyleConfig) style,
               (ShapeConfig) shape,
               onChange,
               composer,
               changedFlags,
               extraChangedFlags
            );
            return unit;
         }
         // Only the third constructor sets kind 2, but any other kind value would also land here.
         // The fields are reused for unrelated types: a String, a Set, a CoroutineDispatcher, an
         // ExclusiveRunner, two Callbacks and two ValueProducers.
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int changedFlags = RangesDelta.updateChangedFlags(changed | 1);
            VendorSettingsHelper.ExportShareActions(
               (String) content,
               (Set) modifier,
               (CoroutineDispatcher) owner,
               (ExclusiveRunner) textConfig,
               enabled,
               onChange,
               (Callback) style,
               (ValueProducer) shape,
               (Callback) palette,
               (ValueProducer) theme,
               composer,
               changedFlags,
               flags
            );
            return unit;
         }
      }
   }

   /**
    * Kind 1 constructor. The parameter order differs from kind 0, but each value still goes to the
    * field its name matches.
    */
   public ComposableRenderer(Modifier modifier, SessionOwner owner, SecondaryContent content, TextConfig textConfig, Palette palette, boolean enabled, Theme theme, StyleConfig style, ShapeConfig shape, Callback onChange, int changed, int flags) {
      this.kind = 1;
      this.modifier = modifier;
      this.owner = owner;
      this.content = content;
      this.textConfig = textConfig;
      this.palette = palette;
      this.enabled = enabled;
      this.theme = theme;
      this.style = style;
      this.shape = shape;
      this.onChange = onChange;
      this.changed = changed;
      this.flags = flags;
   }

   /**
    * Kind 2 constructor. It puts callback and producer arguments into fields named after styling,
    * and branch 2 of invoke depends on that exact placement.
    */
   public ComposableRenderer(String content, Set modifier, CoroutineDispatcher owner, ExclusiveRunner textConfig, boolean enabled, Callback onChange, Callback style, ValueProducer shape, Callback palette, ValueProducer theme, int changed, int flags) {
      this.kind = 2;
      this.content = content;
      this.modifier = modifier;
      this.owner = owner;
      this.textConfig = textConfig;
      this.enabled = enabled;
      this.onChange = onChange;
      this.style = style;
      this.shape = shape;
      this.palette = palette;
      this.theme = theme;
      this.changed = changed;
      this.flags = flags;
   }
}
