/*
 * Compose content for the watermark settings, where variant chooses what invoke renders. Variant 0
 * draws a rounded card 280 wide whose body is a nested WatermarkContent of variant 2. Variant 2
 * lays out a column: a title row 60 high with text and icon, then a divider, an add-or-remove
 * action and an edit-style action. Variant 1 delegates to WatermarkViews.dialog, and variant 3 or
 * any other delegates to WatermarkSheet.content. The first constructor fixes variant 3 and the
 * second variant 1, while the third takes the variant as its last argument.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class WatermarkContent implements Function2 {
    public final int variant;
    public final boolean watermarkEnabled;
    public final ValueProducer onEditStyle;
    public final ValueProducer icon;
    public final Callback onToggle;

    public WatermarkContent(boolean watermarkEnabled, ValueProducer onEditStyle, ValueProducer icon, Callback onToggle, int index) {
        this.variant = 3;
        this.watermarkEnabled = watermarkEnabled;
        this.onEditStyle = onEditStyle;
        this.icon = icon;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Bit 0 of changed is passed on, and the second argument is true unless the low
                // two bits equal 2. For example, changed 2 gives (0, false) and changed 3 gives
                // (1, true). When the call returns false, skip() runs instead of the card.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The nested instance's argument order matches the third constructor, so each
                    // value keeps its role and variant 2 renders the card body.
                    CardLayout.render(SizeModifiers.width(EmptyModifier.INSTANCE, 280.0F), RoundedShapes.rounded(15.0F), Palette.CARD_COLOR, 0L, 0.0F, 0.0F, null,
                            ComposeMutation.wrap(-1714313861, new WatermarkContent(this.watermarkEnabled, this.onToggle, onEditStyle, this.icon, 2), composer), composer, 12583302, 120);
                } else {
                    composer.skip();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                // Passes the same fields on to the dialog, with mark(1) as the flags argument.
                WatermarkViews.dialog(ComposeFlags.mark(1), onEditStyle, this.icon, this.onToggle, composer, this.watermarkEnabled);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnPolicy columnPolicy = ColumnPolicies.policy(Arrangements.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGN, composer, 0);
                    int keyHash = Long.hashCode(composer.keyHash);
                    ContentState locals = composer.currentLocals();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    UiModifier materialized = Materializer.materialize(composer, modifier);
                    Themes.COMPANION.getClass();
                    Keys nodeFactory = MagicPosition.NODE_FACTORY;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing one is reused. After that, policy, locals, key hash and modifier
                    // are written into it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = MagicPosition.SET_POLICY;
                    NodeUpdates.set(setPolicy, composer, columnPolicy);
                    NodeSetter setLocals = MagicPosition.SET_LOCALS;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = MagicPosition.SET_KEY_HASH;
                    NodeUpdates.set(setKeyHash, composer, keyHashValue);
                    KeyHashSetter keyHashSetter = MagicPosition.KEY_HASH_SETTER;
                    NodeUpdates.apply(composer, keyHashSetter);
                    NodeSetter setModifier = MagicPosition.SET_MODIFIER;
                    NodeUpdates.set(setModifier, composer, materialized);
                    // The inner box fills the width and is 60 high. It holds the title and icon,
                    // and the first end(true) closes it while the second closes the column.
                    UiModifier boxModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0F), 60.0F);
                    BoxPolicy boxPolicy = BoxPolicies.policy(Alignments.BOX_ALIGN, false);
                    int boxKeyHash = Long.hashCode(composer.keyHash);
                    ContentState boxLocals = composer.currentLocals();
                    UiModifier boxMaterialized = Materializer.materialize(composer, boxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, boxPolicy);
                    NodeUpdates.set(setLocals, composer, boxLocals);
                    // Does the same key-hash update as the column, combined into one helper call.
                    NodeKeys.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashSetter);
                    NodeUpdates.set(setModifier, composer, boxMaterialized);
                    String text = Strings.get(R.string.watermark_title, composer);
                    VerticalAlignment titleAlignment = Alignments.TITLE_ALIGN;
                    RowScope rowScope = RowScope.INSTANCE;
                    TextViews.text(text, Paddings.padding(rowScope.align(modifier, titleAlignment), 15.0F, 0.0F, 0.0F, 0.0F, 14), Palette.TEXT_COLOR, CommonKind.textSize(16), null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                    UiModifier iconModifier = rowScope.align(modifier, Alignments.ICON_ALIGN);
                    ContentScaling scaling = Materializer.DEFAULT_SCALE;
                    ImageViews.image(this.icon, iconModifier, false, null, null, null, scaling, composer, 1572864, 60);
                    composer.end(true);
                    Dividers.divider(null, 0.0F, Colors.fromArgb(4292072403L), composer, 384, 3);
                    boolean enabled = this.watermarkEnabled;
                    // The label follows the current state: remove while enabled, add otherwise.
                    String text2 = Strings.get(enabled ? R.string.watermark_remove_action : R.string.watermark_add_action, composer);
                    Callback onClick = this.onToggle;
                    // Both change checks always run, because | does not short-circuit. The click
                    // callback is rebuilt only when onToggle or enabled changed, or when the slot
                    // still holds the empty sentinel on first composition.
                    boolean inputsChanged = composer.changedObject(onClick) | composer.changedBoolean(enabled);
                    Object rememberedValue = composer.rememberedValue();
                    if (inputsChanged || rememberedValue == ComposeSentinel.EMPTY) {
                        rememberedValue = new BooleanCallback(onClick, enabled, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    WatermarkViews.actionRow(text2, (ValueProducer) rememberedValue, Paddings.padding(modifier, 25.0F, 25.0F, 25.0F, 0.0F, 8), composer, 384);
                    String text3 = Strings.get(R.string.watermark_edit_style_action, composer);
                    UiModifier editModifier = Paddings.paddingAll(modifier, 25.0F);
                    // The edit-style row takes onEditStyle directly, with no remembered wrapper.
                    WatermarkViews.actionRow(text3, onEditStyle, editModifier, composer, 384);
                    composer.end(true);
                } else {
                    composer.skip();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                // Variant 3 and any unknown variant render the sheet content with the same fields.
                WatermarkSheet.content(ComposeFlags.mark(1), onEditStyle, this.icon, this.onToggle, composer, this.watermarkEnabled);
                return unit;
            }
        }
    }

    public WatermarkContent(boolean watermarkEnabled, ValueProducer onEditStyle, Callback onToggle, ValueProducer icon, int index) {
        this.variant = 1;
        this.watermarkEnabled = watermarkEnabled;
        this.onEditStyle = onEditStyle;
        this.onToggle = onToggle;
        this.icon = icon;
    }

    public WatermarkContent(boolean watermarkEnabled, Callback onToggle, ValueProducer onEditStyle, ValueProducer icon, int variant) {
        this.variant = variant;
        this.watermarkEnabled = watermarkEnabled;
        this.onToggle = onToggle;
        this.onEditStyle = onEditStyle;
        this.icon = icon;
    }
}
