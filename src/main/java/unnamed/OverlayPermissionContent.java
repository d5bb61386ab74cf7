/*
 * Renders permission dialog content as a two-argument composable callback whose state field picks
 * one of six layouts; every branch returns UnitResult.INSTANCE. States 0 and 4 each draw a surface
 * whose body is a new instance of this class wrapped by ComposeMutation.composableLambda, using
 * state 3 and state 5 respectively. In this way one class supplies both the shell and its body.
 * States 1 and 2 hand both callbacks to other composables. onClose and onOpen are only passed on
 * to buttons and click targets; this class never calls them itself.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class OverlayPermissionContent implements BiInvocable {
    /**
     * Selects the branch in invoke: 0 through 4 have their own cases, and any other value,
     * including the 5 used for nested bodies, takes the default layout.
     */
    public final int state;
    public final Callback onClose;
    public final Callback onOpen;

    /**
     * The nested bodies are created through this constructor, with state 3 inside state 0 and
     * state 5 inside state 4.
     */
    public OverlayPermissionContent(Callback onClose, Callback onOpen, int state) {
        this.state = state;
        this.onClose = onClose;
        this.onOpen = onOpen;
    }

    public OverlayPermissionContent(Callback onClose, Callback onOpen, int extra, int state) {
        this.state = state;
        this.onClose = onClose;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Dimens.DEFAULT is the starting point of every modifier chain built below. In the default
        // branch it is also used alone as the outer box modifier.
        Dimens dimens = Dimens.DEFAULT;
        Callback onOpen = this.onOpen;
        Callback onClose = this.onClose;
        UnitResult unit = UnitResult.INSTANCE;

        int changed;
        boolean skipping;
        UiModifier modifier;
        switch (this.state) {
            case 0 -> {
                UiComposer composer = (UiComposer) composerArg;
                changed = (Integer) changedArg;
                // shouldRender receives the low bit of changed and whether the low two bits differ
                // from 2. For example, changed = 2 passes 0 and false, while changed = 3 passes 1
                // and true. When it returns false, skipGroup is called instead and nothing is
                // emitted.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Full width, padded through paddingXY with 24 and 32; this becomes the
                    // modifier of the box node.
                    modifier = RecordingComposables.paddingXY(SizeModifiers.FILL_WIDTH, 24.0F, 32.0F);
                    Scope scope = Remember.boxPolicy(ConfigKind.boxAlign, false);
                    // The key hash, the current locals and the materialized modifier are all
                    // gathered before startNode, then written into the node afterwards through the
                    // Keys setters.
                    int hashCode = Long.hashCode(composer.keyHash);
                    ContentState contentState = composer.currentLocals();
                    UiModifier resolvedModifier = NodeModifiers.materialize(composer, modifier);
                    NodeFactory factory = Keys.nodeFactory;
                    composer.startNode();
                    // inserting chooses between building a fresh node with the factory and reusing
                    // the existing one. Both paths then receive the same property writes.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }

                    // Writes the policy, the locals, the key hash, the apply marker and the
                    // modifier in this fixed order. Every node opened in this method repeats the
                    // same order.
                    CommonUtils.set(Keys.setPolicy, composer, scope);
                    CommonUtils.set(Keys.setLocals, composer, contentState);
                    Integer integer = hashCode;
                    CommonUtils.set(Keys.setKeyHash, composer, integer);
                    CommonUtils.mark(composer, Keys.applyMarker);
                    CommonUtils.set(Keys.setModifier, composer, resolvedModifier);
                    // The surface is limited to 360 wide, then fills the width, and takes the
                    // theme's extraLarge shape and surfaceColor. Its body is a state-3 copy of
                    // this object, keyed 2000078209 for composableLambda.
                    ShapeScale.surface(SizeModifiers.fillWidth(SizeModifiers.limitWidth(dimens, 360.0F, 1), 1.0F), ((ShapeSet) composer.consume(ShapeLocals.current)).extraLarge, ((ColorPalette) composer.consume(ColorLocals.current)).surfaceColor, 0L, 6.0F, 0.0F, null, ComposeMutation.composableLambda(2000078209, new OverlayPermissionContent(onClose, onOpen, 3), composer), composer, 12607494, 104);
                    // Closes the node opened above. Each startNode in invoke is matched by exactly
                    // one endNode(true).
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
            case 1 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();

                // changedArg is only unboxed as a null check. ContentCard gets fresh flags from
                // FlagUtils.changedFlags(1) rather than the caller's value.
                AudioSettingsKt.ContentCard(onClose, onOpen, composer, FlagUtils.changedFlags(1));
                return unit;
            }
            case 2 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();

                // Same shape as state 1, but it routes both callbacks to Toggle.composeDialog.
                Toggle.composeDialog(onClose, onOpen, composer, FlagUtils.changedFlags(1));
                return unit;
            }
            case 3 -> {
                UiComposer composer = (UiComposer) composerArg;
                changed = (Integer) changedArg;

                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The column scrolls vertically with a remembered scroll state, is padded
                    // through paddingXY with 24 and 28, and spaces its children with a 16
                    // SpacedArrangement.
                    modifier = RecordingComposables.paddingXY(DialogContent.verticalScroll(dimens, DialogContent.rememberScroll(composer), true), 24.0F, 28.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(16.0F, true, new ErrorReporter(6)), ConfigKind.columnAlign, composer, 54);
                    int hashCode = Long.hashCode(composer.keyHash);
                    ContentState contentState = composer.currentLocals();
                    UiModifier resolvedModifier = NodeModifiers.materialize(composer, modifier);

                    NodeFactory factory = Keys.nodeFactory;
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    CommonUtils.set(Keys.setPolicy, composer, columnPolicy);
                    CommonUtils.set(Keys.setLocals, composer, contentState);
                    Integer integer = hashCode;
                    CommonUtils.set(Keys.setKeyHash, composer, integer);
                    CommonUtils.mark(composer, Keys.applyMarker);
                    CommonUtils.set(Keys.setModifier, composer, resolvedModifier);
                    LocalKey colorsKey = ColorLocals.current;
                    // A 56-sized surface with RoundedShapes.FULL, colored from iconBackground and
                    // iconColor, holds DialogContent.iconContent at the top of the column.
                    ShapeScale.surface(SizeModifiers.size(dimens, 56.0F), RoundedShapes.FULL, ((ColorPalette) composer.consume(colorsKey)).iconBackground, ((ColorPalette) composer.consume(colorsKey)).iconColor, 0.0F, 0.0F, null, DialogContent.iconContent, composer, 12582918, 112);
                    // The title and the message both come from string resources and both use
                    // TextAlignment(3). The title adds FontWeights.emphasis and titleColor, while
                    // the message uses bodyColor and bodyStyle.
                    String title = StringResources.resolve(R.string.background_activity_launch_failed_title, composer);
                    long titleColor = ((ColorPalette) composer.consume(colorsKey)).titleColor;
                    LocalKey typographyKey = TypographyLocals.current;
                    TextStyleSpec titleStyle = ((ScreenHost) composer.consume(typographyKey)).titleStyle;
                    Text.render(title, null, titleColor, 0L, FontWeights.emphasis, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 129978);
                    Text.render(StringResources.resolve(R.string.background_activity_launch_failed_message, composer), null, ((ColorPalette) composer.consume(colorsKey)).bodyColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, ((ScreenHost) composer.consume(typographyKey)).bodyStyle, composer, 0, 0, 130042);
                    // The filled button fills the width with a 4.0 padding value and calls
                    // onClose. The outlined button below it fills the width and calls onOpen.
                    modifier = RecordingComposables.paddingEdges(SizeModifiers.fillWidth(dimens, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    ActionOptions firstLabel = DialogContent.firstButtonLabel;
                    Buttons.button(onClose, modifier, false, null, null, null, null, null, firstLabel, composer, 805306416, 508);
                    modifier = SizeModifiers.fillWidth(dimens, 1.0F);
                    ActionOptions secondLabel = DialogContent.secondButtonLabel;
                    Buttons.outlinedButton(onOpen, modifier, false, null, null, null, secondLabel, composer, 805306416, 508);
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
            case 4 -> {
                UiComposer composer = (UiComposer) composerArg;
                changed = (Integer) changedArg;

                // This is the same skip test as in state 0: bits 0 and 1 of changed decide whether
                // the group renders.
                skipping = (changed & 3) != 2;
                if (composer.shouldRender(changed & 1, skipping)) {
                    // A 280-wide surface tagged floating_permission_guide, rounded by 10 and drawn
                    // on ColorConstants.background. Its body is a state-5 copy of this object,
                    // which lands in the default branch, keyed -1478597087.
                    modifier = Toggle.tagged(SizeModifiers.width(dimens, 280.0F), "floating_permission_guide");
                    ShapeScale.surface(modifier, RoundedShapes.rounded(10.0F), ColorConstants.background, 0L, 0.0F, 0.0F, null, ComposeMutation.composableLambda(-1478597087, new OverlayPermissionContent(onClose, onOpen, 5), composer), composer, 12583302, 120);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
            default -> {
                UiComposer composer = (UiComposer) composerArg;
                changed = (Integer) changedArg;

                skipping = (changed & 3) != 2;
                if (composer.shouldRender(changed & 1, skipping)) {
                    // This branch builds three nodes: an outer box on Dimens.DEFAULT, a column
                    // holding the texts, the image and the button, and a second box acting as the
                    // close target. The column ends before the close box starts, so the column and
                    // the close box sit side by side inside the outer box.
                    Scope scope = Remember.boxPolicy(ConfigKind.topAlign, false);
                    int hashCode = Long.hashCode(composer.keyHash);
                    ContentState contentState = composer.currentLocals();
                    UiModifier resolvedModifier = NodeModifiers.materialize(composer, dimens);
                    NodeFactory factory = Keys.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // The setter keys are held in locals and reused for all three nodes of this
                    // branch.
                    NodeSetter setPolicy = Keys.setPolicy;
                    CommonUtils.set(setPolicy, composer, scope);
                    NodeSetter setLocals = Keys.setLocals;
                    CommonUtils.set(setLocals, composer, contentState);
                    Integer integer = hashCode;
                    NodeSetter setKeyHash = Keys.setKeyHash;
                    CommonUtils.set(setKeyHash, composer, integer);
                    MarkerSetter applyMarker = Keys.applyMarker;
                    CommonUtils.mark(composer, applyMarker);
                    NodeSetter setModifier = Keys.setModifier;
                    CommonUtils.set(setModifier, composer, resolvedModifier);
                    modifier = RecordingComposables.paddingEdges(dimens, 0.0F, 0.0F, 0.0F, 10.0F, 7);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Buttons.defaultArrangement, ConfigKind.startAlign, composer, 0);
                    int hashCode1 = Long.hashCode(composer.keyHash);
                    ContentState contentState1 = composer.currentLocals();
                    UiModifier columnModifier = NodeModifiers.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    CommonUtils.set(setPolicy, composer, columnPolicy);
                    CommonUtils.set(setLocals, composer, contentState1);
                    // Here the key-hash write and the apply marker go through
                    // TextHelpers.updateKeyHash, given the column's own hash together with the
                    // same setKeyHash and applyMarker.
                    TextHelpers.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyMarker);
                    CommonUtils.set(setModifier, composer, columnModifier);
                    // The title uses sp(17) with FontWeights.strong and padding values 20/20/20.
                    // The description below uses sp(13) with padding values 20/10/20. Both take
                    // their colors from ThemeDefaults rather than the composer's palette.
                    Text.render(StringResources.resolve(R.string.recording_overlay_permission_title, composer), RecordingComposables.paddingEdges(dimens, 20.0F, 20.0F, 20.0F, 0.0F, 8), ThemeDefaults.titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeDefaults.textStyleOf(TextUnits.sp(17), FontWeights.strong), composer, 432, 0, 131064);
                    Text.render(StringResources.resolve(R.string.recording_overlay_permission_description, composer), RecordingComposables.paddingEdges(dimens, 20.0F, 10.0F, 20.0F, 0.0F, 8), ThemeDefaults.bodyColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeDefaults.textStyleOf(TextUnits.sp(13), null), composer, 432, 0, 131064);
                    // The guide image is drawn through VendorSettingsHelper.SettingsCard at full
                    // width, with a 30 padding value.
                    VendorSettingsHelper.SettingsCard(UiHelpers.painter(R.drawable.img_float_permission_guide, 0, composer), null, RecordingComposables.paddingXYMasked(SizeModifiers.fillWidth(dimens, 1.0F), 30.0F, 0.0F, 2), null, null, 0.0F, composer, 440, 120);
                    // The button is full width and 40 high, with a shape rounded by 35. Its colors
                    // are built from ThemeDefaults.accent and ColorConstants.background, and it
                    // has 10 of inner padding on all four sides. Pressing it calls onOpen.
                    modifier = SizeModifiers.height(RecordingComposables.paddingEdges(SizeModifiers.fillWidth(dimens, 1.0F), 30.0F, 10.0F, 30.0F, 0.0F, 8), 40.0F);
                    RoundedShape shape = RoundedShapes.rounded(35.0F);
                    Insets defaultPadding = ButtonStyles.contentPadding;
                    ButtonColorSet colors = ButtonStyles.colors(ThemeDefaults.accent, ColorConstants.background, 0L, 0L, composer, 12);
                    Insets padding = new Insets(10.0F, 10.0F, 10.0F, 10.0F);
                    ActionOptions buttonContent = StreamUtilsKt.buttonContent;
                    Buttons.button(onOpen, modifier, false, shape, colors, null, null, padding, buttonContent, composer, 817889328, 356);
                    // Ends the column so that the close box opens next, still inside the outer
                    // box.
                    composer.endNode(true);

                    BoxAlignment closeAlign = ConfigKind.closeAlign;
                    // The close target is 40 square, aligned by closeAlign in the box scope, made
                    // clickable with the close string and onClose, then padded by 10. The icon
                    // inside it is 20 in size and tinted with ColorConstants.iconTint.
                    modifier = RecordingComposables.paddingAll(Clickables.clickable(SizeModifiers.size(BoxScopes.INSTANCE.align(dimens, closeAlign), 40.0F), false, StringResources.resolve(R.string.close, composer), null, onClose, 13), 10.0F);
                    scope = Remember.boxPolicy(ConfigKind.boxAlign, false);
                    hashCode1 = Long.hashCode(composer.keyHash);
                    contentState1 = composer.currentLocals();
                    UiModifier closeModifier = NodeModifiers.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    CommonUtils.set(setPolicy, composer, scope);
                    CommonUtils.set(setLocals, composer, contentState1);
                    TextHelpers.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyMarker);
                    CommonUtils.set(setModifier, composer, closeModifier);
                    ThemedTextKt.ThemedTextImpl(UiHelpers.painter(R.drawable.ic_legacy_overlay_permission_close, 0, composer), null, SizeModifiers.size(dimens, 20.0F), ColorConstants.iconTint, composer, 3512, 0);
                    composer.endNode(true);
                    // This second endNode closes the outer box opened at the start of the branch.
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
        }
    }
}
