/*
 * Compose body for a list row: a horizontal row with spacing 6 and vertically centered items
 * showing an optional width-limited title, an optional chevron and an optional icon, in that
 * order. Each optional part opens a group with one key when shown and another when absent, so the
 * composer can tell the two branches apart across recompositions. When the row need not run, its
 * group is skipped as a whole.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class ListItemContent implements BinaryCallback {
    public final String title;
    public final boolean showChevron;
    public final Integer iconRes;
    public final boolean hideTitle;
    public final long titleColor;

    public ListItemContent(String title, boolean showChevron, Integer iconRes, boolean hideTitle, long titleColor) {
        this.title = title;
        this.showChevron = showChevron;
        this.iconRes = iconRes;
        this.hideTitle = hideTitle;
        this.titleColor = titleColor;
    }

    @Override
    public final Object invoke(Object compose, Object changedFlags) {
        UiComposer composer = (UiComposer) compose;
        int changed = (Integer) changedFlags;
        // Runs the body when shouldExecute agrees, given the low bit of changed and whether its
        // two low bits differ from 2; for example changed = 2 passes 0 and false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, true, new SpacingAlignment(6)), VerticalAlignments.centered, composer, 54);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ModifierChain rowModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNodeSpec.companion.getClass();
            NodeConstructor constructor = UiNodeSetters.constructor;
            // The row node is created when the composer is inserting and reused otherwise; its
            // measure policy, locals, key hash and modifier are then set on it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, boxedKeyHash);
            NodeUpdater.apply(composer, UiNodeSetters.keyHashApplier);
            NodeUpdater.set(UiNodeSetters.setModifier, composer, rowModifier);
            // the title is left out when it is missing or hidden
            String shownTitle = this.title;
            if (shownTitle == null || this.hideTitle) {
                shownTitle = null;
            }
            // An absent title still opens and closes an empty group with its own key.
            if (shownTitle == null) {
                composer.startGroup(1018514608);
                composer.end(false);
            } else {
                composer.startGroup(1018514609);
                // Title is capped at width 120, uses size 14 sp and is drawn in titleColor.
                ModifierChain titleModifier = SizeModifiers.limitWidth(modifier, 120.0F, 1);
                long fontSize = TextUnits.sp(14);
                TextAlignment alignment = new TextAlignment(6);
                TextComposables.text(shownTitle, titleModifier, this.titleColor, fontSize, null, null, 0L, null, alignment, 0L, 2, false, 1, 0, null, composer, 24624, 384, 240616);
                composer.end(false);
            }
            // Chevron is drawn at size 21 with the fixed list chevron tint.
            if (this.showChevron) {
                composer.startGroup(1019052242);
                IconComposables.icon(PainterResources.load(R.drawable.ic_material_chevron_right, 0, composer), null, SizeModifiers.size(modifier, 21.0F), ListItemColors.chevronTint, composer, 3512, 0);
                composer.end(false);
            } else {
                composer.startGroup(1019414539);
                composer.end(false);
            }
            // Icon resource is optional; when present it is drawn at size 21, tinted from the
            // theme's icon color rather than a fixed tint.
            Number iconResource = this.iconRes;
            if (iconResource == null) {
                composer.startGroup(1019468199);
                composer.end(false);
            } else {
                composer.startGroup(1019468200);
                IconComposables.icon(PainterResources.load(iconResource.intValue(), 0, composer), null, SizeModifiers.size(modifier, 21.0F), ((ThemeColors) composer.consume(ThemeLocals.colors)).iconTint, composer, 440, 0);
                composer.end(false);
            }
            // Closes the row opened by startNode, after all three children.
            composer.end(true);
        } else {
            // Nothing needed to run, so the composer skips to the end of this group.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
