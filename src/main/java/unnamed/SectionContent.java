/*
 * One item-content function with three behaviours chosen by variant and shared through three
 * static instances. Each call casts its five arguments to an item scope, a selection state, a
 * boolean, the composer and a changed mask, builds modifiers, and hands them to the matching
 * SectionDecorations item. Variants 0 and 1 add a background in the divider colour at half alpha,
 * with the resolved corner shape. Variant 2 passes only padding.
 */
package unnamed;

public final class SectionContent implements ItemContentFunction {
    public static final SectionContent PrimaryVariant = new SectionContent(0);
    public static final SectionContent SecondaryVariant = new SectionContent(1);
    public static final SectionContent TertiaryVariant = new SectionContent(2);
    public final int variant;

    public SectionContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Dimens dimens = Dimens.INSTANCE;
        // Case 0 matches only variant 0 and case 1 only variant 1; 2 and any other value fall to
        // default.
        switch (variant) {
            case 0: {
                ItemScope scope = (ItemScope) obj;
                SelectionState selectionState = (SelectionState) obj2;
                boolean booleanValue = (Boolean) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Number) obj5).intValue();
                scope.getClass();
                SectionDecorations decorations = SectionDecorations.INSTANCE;
                // The item fills the full width, padded with 15 and 0 through the defaulted
                // padding helper.
                Modifier padded = RecordingComposables.symmetricPaddingDefault(SizeModifiers.fillMaxWidth(dimens, 1.0f), 15.0f, 0.0f, 2);
                // The background starts from dimens, not from padded, and is passed to the item as
                // a separate modifier.
                long background = Colors.withAlpha(0.5f, ((AppColors) composer.consume(ColorLocals.COLOR_SCHEME)).dividerColor);
                ShapeValue defaultShape = ShapeHolder.DEFAULT;
                Modifier backgroundModifier = Backgrounds.background(dimens, background, ShapeTokens.resolve(CommonChecks.cornerToken, composer));
                // Shifting right by 3 drops the scope's 3-bit flag slot, so & 14 keeps the
                // selection state's flags and & 112 the boolean's, now in the callee's first two
                // slots; the constant bits are ORed in as they stand.
                int shifted = intValue >> 3;
                decorations.primaryItem(selectionState, booleanValue, padded, backgroundModifier, composer, (shifted & 14) | 24960 | (shifted & 112));
                return unit;
            }
            case 1: {
                ItemScope scope = (ItemScope) obj;
                SelectionState selectionState = (SelectionState) obj2;
                boolean booleanValue = (Boolean) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Number) obj5).intValue();
                scope.getClass();
                SectionDecorations decorations = SectionDecorations.INSTANCE;
                // Unlike variant 0, the item only fills the width with no padding, and the
                // background is drawn on a modifier sized 50.
                Modifier fullWidth = SizeModifiers.fillMaxWidth(dimens, 1.0f);
                Modifier sized = SizeModifiers.size(dimens, 50.0f);
                long background = Colors.withAlpha(0.5f, ((AppColors) composer.consume(ColorLocals.COLOR_SCHEME)).dividerColor);
                ShapeValue defaultShape = ShapeHolder.DEFAULT;
                Modifier backgroundModifier = Backgrounds.background(sized, background, ShapeTokens.resolve(CommonChecks.cornerToken, composer));
                int shifted = intValue >> 3;
                decorations.secondaryItem(selectionState, booleanValue, fullWidth, backgroundModifier, composer, (shifted & 14) | 24960 | (shifted & 112));
                return unit;
            }
            default: {
                ItemScope scope = (ItemScope) obj;
                SelectionState selectionState = (SelectionState) obj2;
                boolean booleanValue = (Boolean) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Number) obj5).intValue();
                scope.getClass();
                SectionDecorations decorations = SectionDecorations.INSTANCE;
                // Same padding as variant 0 but no background, so tertiaryItem takes one modifier
                // fewer and gets a different constant in its mask.
                Modifier padded = RecordingComposables.symmetricPaddingDefault(SizeModifiers.fillMaxWidth(dimens, 1.0f), 15.0f, 0.0f, 2);
                int shifted = intValue >> 3;
                decorations.tertiaryItem(selectionState, booleanValue, padded, composer, (shifted & 14) | 3456 | (shifted & 112));
                return unit;
            }
        }
    }
}
