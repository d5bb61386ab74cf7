/*
 * Composable bodies for a membership settings entry: variant picks one of three layouts, and
 * $isActive and $subtitle pick the content. Variant 0 draws a padded column whose row holds an
 * icon, a title and an action text, with the subtitle beneath when it is present. Variant 1 draws
 * a box holding the subtitle as coloured text. Any other variant draws a spaced row with the
 * subtitle and, for an active entry, a status indicator. Each layout node opens with startNode, is
 * configured through NodeUpdater and closes with end(true).
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class MembershipSettingsLambda
implements Lambda2 {
    /**
     * Picks the branch in invoke; only 0 and 1 have their own cases, and every other value takes
     * the default row layout.
     */
    public final int variant;
    public final String $subtitle;
    public final boolean $isActive;

    /**
     * Always yields variant 1, the box that shows the subtitle alone.
     */
    public MembershipSettingsLambda(boolean isActive, String subtitle) {
        this.variant = 1;
        this.$isActive = isActive;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Dimens base = Dimens.INSTANCE;
        boolean isActive = this.$isActive;
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) object;
                int changed = (Integer) object2;
                // Every branch opens with the same change-flag test; when it is false the branch
                // calls skipToGroupEnd and emits nothing new.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The column gets padding values 16, 14, 16 and 10 on a full-width modifier;
                    // the row inside adds no padding of its own.
                    LayoutModifier columnModifier = Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f, 14.0f, 16.0f, 10.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 0);
                    // Hash, locals and materialized modifier are read before startNode, and the
                    // node then receives them in a fixed order: measure policy, locals, key hash
                    // with its apply step, then modifier.
                    int hashCode = Long.hashCode(composer.compoundHash);
                    LocalsMap locals = composer.currentLocals();
                    LayoutModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    NodeFactory factory = UiNodeProps.factory;
                    composer.startNode();
                    // A node is created from the shared factory only while inserting; on later
                    // passes the existing node is taken with useNode.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeProps.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = UiNodeProps.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer hash = hashCode;
                    NodeSetter setCompositeKeyHash = UiNodeProps.setCompositeKeyHash;
                    NodeUpdater.set(setCompositeKeyHash, composer, hash);
                    KeyHashApplier applyKeyHash = UiNodeProps.applyCompositeKeyHash;
                    NodeUpdater.apply(composer, applyKeyHash);
                    NodeSetter setModifier = UiNodeProps.setModifier;
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    LayoutModifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f);
                    VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    // The row follows the same read-then-set sequence, but its key hash goes
                    // through ComposeHelpers.updateCompositeKeyHash instead of separate set and
                    // apply calls.
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, rowAlignment, composer, 48);
                    int rowHashCode = Long.hashCode(composer.compoundHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    LayoutModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    ComposeHelpers.updateCompositeKeyHash(rowHashCode, composer, setCompositeKeyHash, composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    // $isActive switches three resources together: the check icon, active title
                    // and details text when true; the star icon, open title and open action text
                    // when false.
                    ImagePainter icon = Painters.painterResource(isActive ? R.drawable.ic_material_check : R.drawable.ic_material_star, 0, composer);
                    LayoutModifier iconModifier = SizeModifiers.size(base, 24.0f);
                    // One default colour both tints the icon and colours the action text further
                    // on.
                    long iconTint = ColorValues.defaultColor;
                    IconViews.icon(icon, null, iconModifier, iconTint, composer, 440, 0);
                    NodeUpdater.spacer(composer, SizeModifiers.width(base, 16.0f));
                    String title = Strings.stringResource(isActive ? R.string.member_settings_active_title
                            : R.string.member_settings_open_title, composer);
                    // The title colour comes from the consumed colour scheme's textColor and its
                    // style from the palette's titleStyle; both lookups run on every composed
                    // pass.
                    TextStyleSpec titleWeight = new TextStyleSpec(1.0f, true);
                    CompositionLocalKey colorSchemeKey = ColorSchemes.localColorScheme;
                    long titleColor = ((Tokens) composer.consume(colorSchemeKey)).textColor;
                    CompositionLocalKey paletteKey = Typographies.localPalette;
                    TextAppearance titleStyle = ((Palette) composer.consume(paletteKey)).titleStyle;
                    TextWeight weight = TextWeight.emphasized;
                    Texts.text(title, titleWeight, titleColor, 0L, weight, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110520);
                    NodeUpdater.spacer(composer, SizeModifiers.width(base, 12.0f));
                    // The action text carries the test tag settings_membership_action and uses the
                    // palette's actionStyle.
                    Texts.text(Strings.stringResource(isActive ? R.string.member_settings_details : R.string.member_settings_open_action, composer),
                            TestTags.testTag(base, "settings_membership_action"), iconTint, 0L, weight, null, 0L, null, null, 0L, 0,
                            false, 1, 0, ((Palette) composer.consume(paletteKey)).actionStyle, composer, 1572912, 24576, 114616);
                    // Closes the row node, so the subtitle that follows is emitted into the column
                    // after the row.
                    composer.end(true);
                    String subtitle = this.$subtitle;
                    // A null subtitle still opens and closes a group, so both outcomes leave the
                    // group nesting balanced; each outcome uses its own key.
                    if (subtitle == null) {
                        composer.startGroup(-1743519194);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1743519193);
                        // The subtitle spans the full width, gets 10 as the second padding value,
                        // and uses the scheme's secondaryTextColor with the palette's
                        // captionStyle.
                        Texts.text(subtitle, Paddings.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13), ((Tokens) composer.consume(colorSchemeKey)).secondaryTextColor, 0L, null,
                                null, 0L, null, null, 0L, 2, false, 1, 0, ((Palette) composer.consume(paletteKey)).captionStyle, composer, 48, 24960, 110584);
                        composer.end(false);
                    }
                    // Closes the column node opened first in this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) object;
                int changed = (Integer) object2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The box uses Alignments.contentAlignment and takes only the base Dimens
                    // value as its modifier.
                    LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.contentAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundHash);
                    LocalsMap locals = composer.currentLocals();
                    LayoutModifier materialized = ModifierMaterializer.materialize(composer, base);
                    NodeFactory factory = UiNodeProps.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeProps.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiNodeProps.setLocals, composer, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(UiNodeProps.setCompositeKeyHash, composer, hash);
                    NodeUpdater.apply(composer, UiNodeProps.applyCompositeKeyHash);
                    NodeUpdater.set(UiNodeProps.setModifier, composer, materialized);
                    long textColor;
                    // The colour is chosen inside a keyed group per outcome: activeColor for an
                    // active entry, plain textColor otherwise, both from the colour scheme.
                    if (isActive) {
                        composer.startGroup(1081913858);
                        textColor = ((Tokens) composer.consume(ColorSchemes.localColorScheme)).activeColor;
                        composer.end(false);
                    } else {
                        composer.startGroup(1081994210);
                        textColor = ((Tokens) composer.consume(ColorSchemes.localColorScheme)).textColor;
                        composer.end(false);
                    }
                    TextAppearance style = ((Palette) composer.consume(Typographies.localPalette)).actionStyle;
                    TextWeight weight = TextWeight.emphasized;
                    Texts.text(this.$subtitle, null, textColor, 0L, weight, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 1572864,
                            24960, 110522);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) object;
                int changed = (Integer) object2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Default layout: a row arranged with a SpacedArrangement of 6 that holds the
                    // subtitle at 14 sp, with no colour (0L) or style passed.
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(6.0f, true, new ArrangementAlignment(6)), Alignments.rowAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundHash);
                    LocalsMap locals = composer.currentLocals();
                    LayoutModifier materialized = ModifierMaterializer.materialize(composer, base);
                    NodeFactory factory = UiNodeProps.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeProps.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(UiNodeProps.setLocals, composer, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(UiNodeProps.setCompositeKeyHash, composer, hash);
                    NodeUpdater.apply(composer, UiNodeProps.applyCompositeKeyHash);
                    NodeUpdater.set(UiNodeProps.setModifier, composer, materialized);
                    TextStyleSpec textWeight = new TextStyleSpec(1.0f, false);
                    long fontSize = TextUnits.sp(14);
                    Texts.text(this.$subtitle, textWeight, 0L, fontSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24576,
                            24960, 241644);
                    // Only an active entry adds StatusIndicator.indicator after the text; an
                    // inactive entry opens an empty group in its place.
                    if (isActive) {
                        composer.startGroup(-152894389);
                        StatusIndicator.indicator(null, composer, 0, 1);
                        composer.end(false);
                    } else {
                        composer.startGroup(-152834807);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor for any variant, including 0 and the default row layout, which the
     * two-argument constructor cannot select.
     */
    public MembershipSettingsLambda(int variant, String subtitle, boolean isActive) {
        this.variant = variant;
        this.$subtitle = subtitle;
        this.$isActive = isActive;
    }
}
