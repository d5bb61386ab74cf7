/*
 * Builds the floating tools panel as composable functions: a dimmed full-screen scrim that sends
 * taps to onDismiss, a header with a title and close button, tool rows, toggle buttons for
 * screenshot, camera and drawing, a magic-ball toggle and orientation options. Every function
 * follows one protocol: it starts a restart group, builds a dirty bitmask from which arguments
 * changed, then either emits its nodes or skips to the group end, and finally gives the restart
 * scope a block that can re-run it with the same arguments. Shared colors and radii live in static
 * fields. toolsButtonRow hands shifted change bits to toolButton, and panel bodies are delegated
 * to lambda objects passed to Containers.render or Surfaces.surface.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and is abstract, so it is not instantiated; callers use its
 * composables and color constants directly.
 */
public abstract class FloatingToolsKt {
    public static final DpValue panelRadius = DpFactory.dp(10.0F);
    /**
     * Corner radius given to the Surfaces.surface call in toolsPanelContainer.
     */
    public static final DpValue itemRadius = DpFactory.dp(10.0F);
    /**
     * The default color at alpha 0.6, used as the full-screen scrim behind both panelSection and
     * toolsPanel.
     */
    public static final long dimmedColor = ColorPalette.withAlpha(0.6F, ColorPalette.defaultColor);
    public static final long surfaceColor = BundleDecoder.colorFromLong(4294309365L);
    /**
     * Same value as ColorPalette.defaultColor; used for the header title and for the tool row
     * label and subtitle text.
     */
    public static final long baseColor = ColorPalette.defaultColor;
    /**
     * The remaining colors are built from packed color literals through
     * BundleDecoder.colorFromLong; this one colors the orientation titles and the toolButton
     * captions.
     */
    public static final long primaryColor = BundleDecoder.colorFromLong(4281940024L);
    /**
     * Used for the toolButton progress arc only while the tool is not enabled; an enabled tool
     * uses ColorPalette.borderColor instead, which is a different field with the same simple name.
     */
    public static final long borderColor = BundleDecoder.colorFromLong(4278222043L);
    /**
     * Fill of a toolRow while its interaction source reports a press.
     */
    public static final long backgroundColor = BundleDecoder.colorFromLong(4293980400L);
    /**
     * Color of the optional description line in recordingOrientation.
     */
    public static final long textColor = BundleDecoder.colorFromLong(4285558896L);
    /**
     * Color of the 1-high divider drawn under each orientation option.
     */
    public static final long dividerColor = BundleDecoder.colorFromLong(4293717228L);

    /**
     * Draws the dimmed scrim that forwards taps to onDismiss and hosts a box whose body is a
     * ComposeLambdaBlock carrying orientation and onSelect, rendered through Containers.render.
     * Change bits: orientation is compared by ordinal (4 changed, 2 unchanged), onSelect by
     * instance (32/16) and onDismiss by instance (256/128), all OR-ed onto the caller's $changed.
     * The restart block captures the same three arguments and $changed, so a recomposition
     * re-enters this method with identical inputs.
     */
    public static final void panelSection(EncodeMode orientation, Callback onSelect, StopCheck onDismiss, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(685350027);
        // Each argument owns a pair of bits: the higher bit means changed since the last
        // composition, the lower one means unchanged. Example: a new onSelect instance with the
        // same orientation and onDismiss yields 2 | 32 | 128 = 162 plus any bits already in
        // $changed.
        int $dirty = $changed | (composer.changed(orientation.ordinal()) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 147 is 1 | 2 | 16 | 128. The masked value equals 146 only when bit 0 is clear and the
        // three unchanged bits are set, which the comparisons above produce when no argument
        // changed; then shouldExecute may let the body be skipped.
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            Object interactionSlot = composer.rememberedValue();
            CacheSentinel compositionUpdates = ComposeDefaults.emptySlot;
            // A slot holding the emptySlot sentinel marks a first composition, and a fresh object
            // comes from MessageBuilder.createRemembered; otherwise the object already in the slot
            // is reused across recompositions.
            ValueProducer interactionSource$iv$iv$iv = (ValueProducer) (interactionSlot == compositionUpdates ? MessageBuilder.createRemembered(composer) : interactionSlot);
            Object dispatcherSlot = composer.rememberedValue();
            // The two slot reads run in fixed order on every pass, so the first object always
            // feeds the scrim's click modifier and the second the content lambda; reordering them
            // would swap the two objects between passes.
            ValueProducer pointerInputDispatcher = (ValueProducer) (dispatcherSlot == compositionUpdates ? MessageBuilder.createRemembered(composer) : dispatcherSlot);
            // Dimmed full-screen scrim; tapping it dismisses the panel
            Modifier $this$clickable$iv$iv = ModifierExt.clickableWith(Backgrounds.withBackground(SizeModifiers.fillMaxSize, dimmedColor, ListUtils.defaultShape), interactionSource$iv$iv$iv, null, false, null, onDismiss, 28);
            WeakHashMap empty$iv = ViewCaches.cache;
            // Lays the theme's colors over the clickable scrim, so the theme is read from the
            // composer on each executed pass.
            Modifier modifier = Layouts.backgroundFill($this$clickable$iv$iv, ThemeLookup.themeOf(composer).colors);
            Modifier $this$panelSection_u24lambda_u241_u240 = RecordingComposables.paddingSymmetricDefault(modifier, 0.0F, 20.0F, 1);
            // Box measure policy using LogCache.contentAlignment; it becomes the node's measure
            // policy below.
            Scope rememberBoxMeasurePolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            // The composer's long compoundKeyHash is folded to an int and written onto the node
            // through Keys.setCompositeHash.
            int $changed$iv = Long.hashCode(composer.compoundKeyHash);
            MarkerLogString m = composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier(composer, $this$panelSection_u24lambda_u241_u240);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            // Opens a reusable node: on insertion a new node is created from the Keys.emptyContext
            // factory, otherwise the node already at this position is reused, and the updates
            // below run in both cases.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(materialized$iv);
            } else {
                composer.useNode();
            }
            // Node properties are applied in fixed order: measure policy, the current
            // composition-local map, the composite hash, the side effect registered with
            // Keys.setNothing, then the combined modifier.
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, rememberBoxMeasurePolicy);
            CommonUtils.updateComposerValue(Keys.setDensity, composer, m);
            Integer valueOf = $changed$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, composer, valueOf);
            CommonUtils.registerSideEffect(composer, Keys.setNothing);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, combined$iv);
            // The body is a composable lambda keyed by a constant so its group stays stable
            // between passes; the ComposeLambdaBlock holds the second remembered object plus
            // orientation and onSelect, and 3072 and 7 are the change and default flags for
            // Containers.render.
            Containers.render(null, null, ComposeMutation.composableLambda(1455831143, new ComposeLambdaBlock(pointerInputDispatcher, orientation, onSelect, 3), composer), composer, 3072, 7);
            // Closes the box node opened by startReusableNode.
            composer.end(true);
        } else {
            // Nothing changed, so the whole group, including the box and its content, is left as
            // it was.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the block is
        // stored so the runtime can call this method again with the captured arguments and
        // $changed.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(orientation, onSelect, onDismiss, $changed, 11);
        }
    }

    /**
     * Same scrim-and-box structure as panelSection, but the box body is a RecorderScreenContent
     * holding the magic control state and every action callback. Only chart is null-checked at
     * entry. The ten arguments each get a change-bit pair, and the restart block captures all of
     * them with $changed.
     */
    public static final void toolsPanel(final MagicControlState magicControl, final StopCheck onDismiss, final ViewModelActionHandler onTypeAction, final StopCheck onMagicBallAction, final Callback1 onMagicBallToggle, final StopCheck onSettingAction, final ClickHandler chart, final StopCheck onHideFloatingBall, final StopCheck onTakeCamera, final StopCheck onBrushAction, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(chart, "chart");
        $composer.startRestartGroup(-1117970561);
        // Bit pairs step up by a factor of 8 per argument: magicControl 4/2, onDismiss 32/16,
        // onTypeAction 256/128, and so on up to onBrushAction at 536870912/268435456.
        int $dirty = $changed | ($composer.changedInstance(magicControl) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16) | ($composer.changedInstance(onTypeAction) ? 256 : 128) | ($composer.changedInstance(onMagicBallAction) ? 2048 : 1024) | ($composer.changedInstance(onMagicBallToggle) ? 16384 : 8192) | ($composer.changedInstance(onSettingAction) ? 131072 : 65536) | ($composer.changedInstance(chart) ? 1048576 : 524288) | ($composer.changedInstance(onHideFloatingBall) ? 8388608 : 4194304) | ($composer.changedInstance(onTakeCamera) ? 67108864 : 33554432) | ($composer.changedInstance(onBrushAction) ? 536870912 : 268435456);
        // 306783378 is the sum of the ten unchanged bits (2 + 16 + 128 + ... + 268435456); the
        // mask adds bit 0. The body may be skipped only when every argument compared as unchanged
        // and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, (306783379 & $dirty) != 306783378)) {
            Object interactionSlot = $composer.rememberedValue();
            CacheSentinel compositionUpdates = ComposeDefaults.emptySlot;
            // Same two-slot sequence as in panelSection: the first object drives the scrim click,
            // the second is passed into the content block.
            ValueProducer interactionSource$iv$iv$iv = (ValueProducer) (interactionSlot == compositionUpdates ? MessageBuilder.createRemembered($composer) : interactionSlot);
            Object dispatcherSlot = $composer.rememberedValue();
            ValueProducer pointerInputDispatcher = (ValueProducer) (dispatcherSlot == compositionUpdates ? MessageBuilder.createRemembered($composer) : dispatcherSlot);
            // Tapping anywhere on the scrim invokes onDismiss; the 28 passed with it is a flag
            // value of clickableWith.
            Modifier $this$clickable$iv$iv = ModifierExt.clickableWith(Backgrounds.withBackground(SizeModifiers.fillMaxSize, dimmedColor, ListUtils.defaultShape), interactionSource$iv$iv$iv, null, false, null, onDismiss, 28);
            WeakHashMap empty$iv = ViewCaches.cache;
            Modifier modifier = Layouts.backgroundFill($this$clickable$iv$iv, ThemeLookup.themeOf($composer).colors);
            Modifier $this$toolsPanel_u24lambda_u245_u244 = RecordingComposables.paddingSymmetricDefault(modifier, 0.0F, 20.0F, 1);
            Scope rememberBoxMeasurePolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            int $changed$iv = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, $this$toolsPanel_u24lambda_u245_u244);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            // Same fixed update order as the other box nodes in this class: policy, locals, hash,
            // side effect, modifier.
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, rememberBoxMeasurePolicy);
            CommonUtils.updateComposerValue(Keys.setDensity, $composer, m);
            Integer valueOf = $changed$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, $composer, valueOf);
            CommonUtils.registerSideEffect($composer, Keys.setNothing);
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, combined$iv);
            // The body receives the second remembered object followed by all ten callbacks and
            // state objects in the order the block's constructor expects; reordering the arguments
            // here would hand callbacks to the wrong actions.
            Containers.render(null, null, ComposeMutation.composableLambda(-1065528229, new RecorderScreenContent(pointerInputDispatcher, onDismiss, magicControl, onTypeAction, onMagicBallAction, onMagicBallToggle, onSettingAction, chart, onHideFloatingBall, onTakeCamera, onBrushAction), $composer), $composer, 3072, 7);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ToolsPanelRestartBlock receives the same ten arguments and $changed, so a restart
            // re-runs toolsPanel with identical inputs.
            endRestartGroup.block = new ToolsPanelRestartBlock(magicControl, onDismiss, onTypeAction, onMagicBallAction, onMagicBallToggle, onSettingAction, chart, onHideFloatingBall, onTakeCamera, onBrushAction, $changed);
        }
    }

    /**
     * Shows a toggleable 48-square box with a magic icon (selected drawable when magicBallVisible,
     * normal otherwise) and routes toggles to onMagicBallToggle. The tool label and an on/off
     * state string go into a remembered DispatchLambda attached with Clicks.clickWith. Change
     * bits: magicBallVisible 4/2, onMagicBallToggle 32/16.
     */
    public static final void magicControl(final boolean magicBallVisible, final Callback1 onMagicBallToggle, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1126853521);
        int $dirty = ($composer.changed(magicBallVisible) ? 4 : 2) | $changed | ($composer.changedInstance(onMagicBallToggle) ? 32 : 16);
        // 19 is 1 | 2 | 16; the masked value equals 18 only when both arguments compared as
        // unchanged and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Picks the on or off state string from magicBallVisible, so the text follows the
            // toggle state on every executed pass.
            String stateLabel = Strings.getString(magicBallVisible ? R.string.floating_tool_state_on : R.string.floating_tool_state_off, $composer);
            String label = Strings.getString(R.string.floating_tools_magic_control, $composer);
            Dimens dimens = Dimens.instance;
            // The toggle reflects magicBallVisible and calls onMagicBallToggle; ToggleLambda(2) is
            // the role object, the same one toolButton uses for its toggle.
            Modifier it = Backgrounds.toggleable(SizeModifiers.squareSize(dimens, 48.0F), magicBallVisible, false, new ToggleLambda(2), onMagicBallToggle, 10);
            // Both strings are compared every pass; the OR without short-circuit makes sure both
            // comparisons record their values.
            boolean invalid$iv = $composer.changed(label) | $composer.changed(stateLabel);
            Object it$iv = $composer.rememberedValue();
            // The lambda is rebuilt only on first composition or when either string changed;
            // otherwise the same instance is reused, so the modifier sees an unchanged callback.
            if (invalid$iv || it$iv == ComposeDefaults.emptySlot) {
                it$iv = new DispatchLambda(20, label, stateLabel);
                $composer.updateRememberedValue(it$iv);
            }
            Modifier $this$combine$minusimpl$iv$iv = Clicks.clickWith(it, false, (Callback) it$iv);
            Scope rememberBoxMeasurePolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            int $changed$iv = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, $this$combine$minusimpl$iv$iv);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, rememberBoxMeasurePolicy);
            CommonUtils.updateComposerValue(Keys.setDensity, $composer, m);
            Integer valueOf = $changed$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, $composer, valueOf);
            CommonUtils.registerSideEffect($composer, Keys.setNothing);
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, combined$iv);
            // Icon drawable switches with magicBallVisible and is drawn at 30 by 14 inside the
            // 48-square box.
            Painter it2 = Assertions.painterResource(magicBallVisible ? R.drawable.ic_tools_panel_magic_selected : R.drawable.ic_tools_panel_magic_normal, 0, $composer);
            SettingsCard.image(it2, null, SizeModifiers.size(dimens, 30.0F, 14.0F), null, null, 0.0F, $composer, 440, 120);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // FlagLambda captures magicBallVisible, the callback and $changed for the restart; the
            // trailing 1 is a selector passed to its constructor.
            endRestartGroup.block = new FlagLambda(magicBallVisible, onMagicBallToggle, $changed, 1);
        }
    }

    /**
     * One selectable option row: a title picked from the orientation ordinal (0 auto, 1 portrait,
     * 2 landscape), an optional description below it, a radio icon at the end, then a 10-high gap
     * and a 1-high divider. Bit 8 of $default marks description as not supplied, in which case it
     * becomes null. Only selected (32/16), onSelect (256/128) and description (2048/1024) are
     * compared; orientation is never compared here.
     */
    public static final void recordingOrientation(EncodeMode orientation, boolean selected, Callback onSelect, String description, Composer composer, int $changed, int $default) {
        composer.startRestartGroup(-1145599010);
        // No bit for orientation is set here, so the 2 bit that the skip check needs can only come
        // from the caller's $changed.
        int $dirty = $changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128);
        int descriptionDefault = $default & 8;
        int $dirty2;
        String description2;
        // A defaulted description sets both of its bits (3072), marking it as static so it never
        // blocks skipping.
        if (descriptionDefault != 0) {
            $dirty2 = $dirty | 3072;
            description2 = description;
        } else {
            description2 = description;
            $dirty2 = $dirty | (composer.changed(description) ? 2048 : 1024);
        }
        // 1171 is 1 | 2 | 16 | 128 | 1024 and 1170 drops bit 0, so skipping needs all four
        // unchanged bits, including the orientation bit that only $changed can supply.
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 1171) != 1170)) {
            if (descriptionDefault != 0) {
                // The null default is applied only when the body runs; on the skip path
                // description2 keeps the passed value.
                description2 = null;
            }
            Dimens dimens = Dimens.instance;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(dimens, 1.0F);
            ToggleLambda role = new ToggleLambda(3);
            // 896 is 128 | 256 | 512; the result equals 256 only when onSelect compared as
            // changed. Example: a new onSelect gives 256 and rebuilds the action below, while an
            // unchanged one gives 128.
            boolean onSelectChanged = ($dirty2 & 896) == 256;
            Object it$iv = composer.rememberedValue();
            if (onSelectChanged || it$iv == ComposeDefaults.emptySlot) {
                // The action captures both onSelect and orientation, but only a change of onSelect
                // or a first composition rebuilds it.
                it$iv = new OrientationSelectAction(onSelect, orientation, 0);
                composer.updateRememberedValue(it$iv);
            }
            // The whole option is selectable with the selected flag and the remembered action,
            // then padded with 10 in the second padding position.
            Modifier optionModifier = RecordingComposables.paddingOfDefault(Selection.selectable(fullWidth, selected, false, role, (ClickHandler) it$iv, 10), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            VerticalArrangement top = Layouts.top;
            HorizontalAlignment start = LogCache.startHorizontally;
            // Outer column: top arrangement, start alignment; it stacks the row, the gap and the
            // divider.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int $changed$iv = Long.hashCode(composer.compoundKeyHash);
            MarkerLogString m = composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier(composer, optionModifier);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(materialized$iv);
            } else {
                composer.useNode();
            }
            // The key objects are held in locals because the nested row and text column repeat the
            // same update sequence.
            Key Updater = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(Updater, composer, columnPolicy);
            Key Updater2 = Keys.setDensity;
            CommonUtils.updateComposerValue(Updater2, composer, m);
            Integer valueOf = $changed$iv;
            Key Updater3 = Keys.setCompositeHash;
            CommonUtils.updateComposerValue(Updater3, composer, valueOf);
            Empty Updater4 = Keys.setNothing;
            CommonUtils.registerSideEffect(composer, Updater4);
            Key Updater5 = Keys.setModifier;
            CommonUtils.updateComposerValue(Updater5, composer, combined$iv);
            Modifier rowModifier = SizeModifiers.fillMaxWidth(dimens, 1.0F);
            VerticalAlignment alignment = LogCache.verticalTop;
            // The row spreads its children with spaceBetween, putting the text column first and
            // the radio icon at the far end.
            ColumnsTheme theRow = RowLayouts.rowPolicy(Layouts.spaceBetween, alignment, composer, 48);
            int $changed$iv2 = Long.hashCode(composer.compoundKeyHash);
            MarkerLogString m2 = composer.currentCompositionLocalMap();
            Modifier combined$iv2 = ModifierComposer.buildModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(materialized$iv);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Updater, composer, theRow);
            CommonUtils.updateComposerValue(Updater2, composer, m2);
            // applyCompositeHash bundles the hash update and side-effect registration that the
            // outer node did in separate calls.
            NodeHashes.applyCompositeHash($changed$iv2, composer, Updater3, composer, Updater4);
            CommonUtils.updateComposerValue(Updater5, composer, combined$iv2);
            // ScaleElement(1.0F, true) is the text column's modifier, shared in the same form with
            // toolRow's label.
            ScaleElement weight = new ScaleElement(1.0F, true);
            ColumnPolicy textColumnPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int $changed$iv3 = Long.hashCode(composer.compoundKeyHash);
            MarkerLogString m3 = composer.currentCompositionLocalMap();
            Modifier combined$iv3 = ModifierComposer.buildModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(materialized$iv);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Updater, composer, textColumnPolicy);
            CommonUtils.updateComposerValue(Updater2, composer, m3);
            NodeHashes.applyCompositeHash($changed$iv3, composer, Updater3, composer, Updater4);
            CommonUtils.updateComposerValue(Updater5, composer, combined$iv3);
            int ordinal = orientation.ordinal();
            int titleRes;
            // Ordinals 0, 1 and 2 choose auto, portrait and landscape titles; any other ordinal
            // calls Errors.noWhenBranchMatched and returns before any text is emitted.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    titleRes = R.string.recording_orientation_landscape;
                } else {
                    titleRes = R.string.recording_orientation_portrait;
                }
            } else {
                titleRes = R.string.recording_orientation_auto;
            }
            String title = Strings.getString(titleRes, composer);
            long titleSize = ImportContent.sp(14);
            // Title in primaryColor at 14 sp; the remaining arguments take their defaults as
            // signaled by the flag values.
            TextLabels.show(title, null, primaryColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // Present and absent description use replace groups with different keys, so switching
            // between them replaces that part of the tree instead of reusing mismatched nodes.
            if (description2 != null) {
                composer.startReplaceGroup(1828949757);
                Modifier descriptionModifier = RecordingComposables.paddingOfDefault(dimens, 0.0F, 2.0F, 0.0F, 0.0F, 13);
                long descriptionSize = ImportContent.sp(12);
                // Java binds >> tighter than &, so this is (dirty2 >> 9) & 14: description's bits
                // 2048/1024 become 4/2, the first-parameter slot of TextLabels.show. Example: an
                // unchanged description gives 1024 >> 9 = 2.
                TextLabels.show(description2, descriptionModifier, textColor, descriptionSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14 & $dirty2 >> 9 | 25008, 0, 262120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1829217876);
                composer.end(false);
            }
            // Closes the text column; the next end closes the row after the radio icon.
            composer.end(true);
            // Radio icon switches between the selected and normal drawables with selected and is
            // 20 square.
            SettingsCard.image(Assertions.painterResource(selected ? R.drawable.ic_tools_panel_radio_selected : R.drawable.ic_tools_panel_radio_normal, 0, composer), null, SizeModifiers.squareSize(dimens, 20.0F), null, null, 0.0F, composer, 440, 120);
            composer.end(true);
            // A 10-high element separates the row from the divider line.
            CommonUtils.recordCompositionKeys(composer, SizeModifiers.height(dimens, 10.0F));
            // Divider line under the option
            Remember.box(Backgrounds.withBackground(SizeModifiers.height(SizeModifiers.fillMaxWidth(dimens, 1.0F), 1.0F), dividerColor, ListUtils.defaultShape), composer, 6);
            // Closes the outer column opened for the whole option.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Besides the arguments, the block stores $default, so a restart applies the
            // description default again; on an executed pass description2 is already null when
            // defaulted.
            endRestartGroup.block = new OrientationRowRestartBlock(orientation, selected, onSelect, description2, $changed, $default);
        }
    }

    /**
     * A full-width, 55-high box with the tools title at the start (16 sp, OnPrimary weight,
     * baseColor) and a 30-square close button holding an 18-square icon that calls onClose. The
     * only change bits are onClose's 4/2; the restart block captures onClose and $changed.
     */
    public static final void toolsHeader(final StopCheck onClose, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1507990931);
        int $dirty = $changed | ($composer.changedInstance(onClose) ? 4 : 2);
        // 3 is 1 | 2; the masked value equals 2 only when onClose compared as unchanged and bit 0
        // is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Dimens dimens = Dimens.instance;
            Modifier $this$toolsHeader_u24lambda_u2418 = SizeModifiers.height(SizeModifiers.fillMaxWidth(dimens, 1.0F), 55.0F);
            Alignment2D alignment = LogCache.startCenter;
            Scope rememberBoxMeasurePolicy = Remember.rememberScope(alignment, false);
            int $changed$iv = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, $this$toolsHeader_u24lambda_u2418);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            Key Updater = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(Updater, $composer, rememberBoxMeasurePolicy);
            Key Updater2 = Keys.setDensity;
            CommonUtils.updateComposerValue(Updater2, $composer, m);
            Integer valueOf = $changed$iv;
            Key Updater3 = Keys.setCompositeHash;
            CommonUtils.updateComposerValue(Updater3, $composer, valueOf);
            Empty Updater4 = Keys.setNothing;
            CommonUtils.registerSideEffect($composer, Updater4);
            Key Updater5 = Keys.setModifier;
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv);
            String bodyLarge = Strings.getString(R.string.tools_title, $composer);
            BoxLayoutHelper wideForm = BoxLayoutHelper.instance;
            // Aligns the title inside the box using the same startCenter alignment as the box
            // policy.
            Modifier modifier = wideForm.combineWith(dimens, alignment);
            Modifier $this$TextStyle_u24default = RecordingComposables.paddingOfDefault(modifier, 20.0F, 15.0F, 0.0F, 0.0F, 12);
            long titleSize = ImportContent.sp(16);
            OnPrimary titleWeight = OnPrimary.onPrimary;
            // 1597824 carries the change flags for the text call, including those of the title
            // size and weight values given here.
            TextLabels.show(bodyLarge, $this$TextStyle_u24default, baseColor, titleSize, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597824, 0, 262056);
            // The close button sits at the LogCache.spacer alignment, is padded, sized to 30
            // square and clickable, with onClose as its click handler.
            Modifier modifier2 = ModifierExt.clickableShape(SizeModifiers.squareSize(RecordingComposables.paddingOfDefault(wideForm.combineWith(dimens, LogCache.spacer), 0.0F, 9.0F, 12.0F, 0.0F, 9), 30.0F), false, null, null, onClose, 15);
            Scope closeBoxPolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            int $changed$iv2 = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m2 = $composer.currentCompositionLocalMap();
            Modifier combined$iv2 = ModifierComposer.buildModifier($composer, modifier2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Updater, $composer, closeBoxPolicy);
            CommonUtils.updateComposerValue(Updater2, $composer, m2);
            NodeHashes.applyCompositeHash($changed$iv2, $composer, Updater3, $composer, Updater4);
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv2);
            // The close icon uses a localized string as its description and is tinted with
            // ColorPalette.iconTint.
            Painter painterResource = Assertions.painterResource(R.drawable.ic_tools_panel_close, 0, $composer);
            String string = Strings.getString(R.string.floating_tools_panel_close, $composer);
            long tint = ColorPalette.iconTint;
            Modifier $this$toolsHeader_u24lambda_u2417_u2416_u2414_u2413_u2411 = SizeModifiers.squareSize(dimens, 18.0F);
            ThemedTextImpl.icon(painterResource, string, $this$toolsHeader_u24lambda_u2417_u2416_u2414_u2413_u2411, tint, $composer, 3464, 0);
            // Two ends in a row: the first closes the close-button box, the second the header box.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // LambdaDispatcher takes $changed, a selector of 12 and onClose to re-run the header
            // on restart.
            endRestartGroup.block = new LambdaDispatcher($changed, 12, onClose);
        }
    }

    /**
     * A 48-high full-width row: a 24-square icon box, a label that takes the remaining width, then
     * either trailing content or an optional subtitle plus a chevron. Defaults applied when the
     * body runs: iconSize 22, onClick null, subtitle null, hasChevron true, trailing null. A
     * non-null trailing replaces both the subtitle and the chevron.
     */
    public static final void toolRow(final int icon, final String label, float iconSize, ClickHandler onClick, final String subtitle, boolean hasChevron, TrailingContent trailing, Composer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(1587482596);
        // icon uses 4/2 and label 32/16; both are always compared, while later arguments are
        // compared only when the caller left their slot empty or they were not defaulted.
        int $dirty = ($composer.changed(icon) ? 4 : 2) | $changed | ($composer.changed(label) ? 32 : 16);
        int iconSizeDefault = $default & 4;
        // A defaulted iconSize sets both of its bits (384); otherwise it is compared only if
        // $changed holds nothing for it, letting a caller that already knows its stability skip
        // the comparison.
        if (iconSizeDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(iconSize) ? 256 : 128;
        }
        int onClickDefault = $default & 8;
        int $dirty2;
        ClickHandler onClick2;
        // Defaulted onClick marks its slot static with 3072; a passed one is compared by instance
        // (2048/1024).
        if (onClickDefault != 0) {
            $dirty2 = $dirty | 3072;
            onClick2 = onClick;
        } else {
            onClick2 = onClick;
            $dirty2 = $dirty | ($composer.changedInstance(onClick) ? 2048 : 1024);
        }
        int subtitleDefault = $default & 16;
        int $dirty3;
        // Subtitle slot: 24576 when defaulted, else 16384 changed or 8192 unchanged.
        if (subtitleDefault != 0) {
            $dirty3 = $dirty2 | 24576;
        } else {
            $dirty3 = $dirty2 | ($composer.changed(subtitle) ? 16384 : 8192);
        }
        int chevronDefault = $default & 32;
        // hasChevron slot uses 196608 for a default and 131072/65536 for a compared value.
        if (chevronDefault != 0) {
            $dirty3 |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty3 |= $composer.changed(hasChevron) ? 131072 : 65536;
        }
        int trailingDefault = $default & 64;
        TrailingContent trailing2;
        // trailing slot: 1572864 for a default, 1048576/524288 after an instance comparison, and
        // the caller's bits as given otherwise.
        if (trailingDefault != 0) {
            $dirty3 |= 1572864;
            trailing2 = trailing;
        } else if ((1572864 & $changed) == 0) {
            trailing2 = trailing;
            $dirty3 |= $composer.changedInstance(trailing) ? 1048576 : 524288;
        } else {
            trailing2 = trailing;
        }
        String subtitle2;
        // 599186 is the sum of the seven unchanged bits 2, 16, 128, 1024, 8192, 65536 and 524288;
        // with bit 0 in the mask, skipping needs every argument unchanged and bit 0 clear.
        if ($composer.shouldExecute($dirty3 & 1, ($dirty3 & 599187) != 599186)) {
            // Apply default argument values
            if (iconSizeDefault != 0) {
                iconSize = 22.0F;
            }
            if (onClickDefault != 0) {
                onClick2 = null;
            }
            if (subtitleDefault != 0) {
                subtitle2 = null;
            } else {
                subtitle2 = subtitle;
            }
            if (chevronDefault != 0) {
                hasChevron = true;
            }
            if (trailingDefault != 0) {
                trailing2 = null;
            }
            Object it$iv = $composer.rememberedValue();
            // The interaction source is remembered in one slot so its press state persists across
            // recompositions.
            ValueProducer interactionSource = (ValueProducer) (it$iv == ComposeDefaults.emptySlot ? MessageBuilder.createRemembered($composer) : it$iv);
            ObservedState pressedState = Interactions.pressedState(interactionSource, $composer);
            Dimens dimens = Dimens.instance;
            // The fill switches on the current pressed value: backgroundColor while pressed,
            // ColorPalette.disabledColor otherwise.
            Modifier modifier = Backgrounds.withBackground(SizeModifiers.height(SizeModifiers.fillMaxWidth(dimens, 1.0F), 48.0F), ((Boolean) pressedState.getValue()).booleanValue() ? backgroundColor : ColorPalette.disabledColor, ListUtils.defaultShape);
            // Clicks are attached only when onClick is given; the interaction source is handed
            // only to this clickable, so a row without onClick keeps the non-pressed fill.
            if (onClick2 != null) {
                modifier = ModifierExt.clickableWith(modifier, interactionSource, null, false, null, onClick2, 28);
            }
            Modifier $this$toolRow_u24lambda_u2428_u2427 = RecordingComposables.paddingSymmetricDefault(modifier, 15.0F, 0.0F, 2);
            VerticalAlignment alignment = LogCache.verticalTop;
            ColumnsTheme theRow = RowLayouts.rowPolicy(Layouts.spaceBetween, alignment, $composer, 48);
            int $changed$iv2 = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, $this$toolRow_u24lambda_u2428_u2427);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            Key Updater = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(Updater, $composer, theRow);
            Key Updater2 = Keys.setDensity;
            CommonUtils.updateComposerValue(Updater2, $composer, m);
            Integer valueOf = $changed$iv2;
            Key Updater3 = Keys.setCompositeHash;
            CommonUtils.updateComposerValue(Updater3, $composer, valueOf);
            Empty Updater4 = Keys.setNothing;
            CommonUtils.registerSideEffect($composer, Updater4);
            Key Updater5 = Keys.setModifier;
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv);
            Modifier $this$toolRow_u24lambda_u2428_u2427_u2422_u2421 = SizeModifiers.squareSize(dimens, 24.0F);
            Scope iconBoxPolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            int $changed$iv3 = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m2 = $composer.currentCompositionLocalMap();
            Modifier combined$iv2 = ModifierComposer.buildModifier($composer, $this$toolRow_u24lambda_u2428_u2427_u2422_u2421);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Updater, $composer, iconBoxPolicy);
            CommonUtils.updateComposerValue(Updater2, $composer, m2);
            NodeHashes.applyCompositeHash($changed$iv3, $composer, Updater3, $composer, Updater4);
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv2);
            // Bits dirty3 & 14 pass icon's own change bits through to painterResource.
            Painter iconPainter = Assertions.painterResource(icon, $dirty3 & 14, $composer);
            long tint = ColorPalette.iconTint;
            // The icon is drawn at iconSize (22 by default) inside the fixed 24-square box, tinted
            // with ColorPalette.iconTint.
            ThemedTextImpl.icon(iconPainter, null, SizeModifiers.squareSize(dimens, iconSize), tint, $composer, 3128, 0);
            $composer.end(true);
            Modifier $this$toolRow_u24lambda_u2428_u2427_u241 = RecordingComposables.paddingOfDefault(new ScaleElement(1.0F, true), 15.0F, 0.0F, 10.0F, 0.0F, 10);
            long sp = ImportContent.sp(12);
            long labelColor = baseColor;
            // (dirty3 >> 3) & 14 moves label's 32/16 into the 4/2 slot; the label is capped by the
            // 2 and 1 values given here.
            TextLabels.show(label, $this$toolRow_u24lambda_u2428_u2427_u241, labelColor, sp, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, $composer, $dirty3 >> 3 & 14 | 24960, 24960, 241640);
            // Trailing content wins: when present, neither subtitle nor chevron is drawn, whatever
            // their values.
            if (trailing2 != null) {
                $composer.startReplaceGroup(1706305792);
                // (dirty3 >> 18) & 14 turns trailing's 1048576/524288 into 4/2, the change bits
                // the trailing lambda receives.
                trailing2.invoke($composer, $dirty3 >> 18 & 14);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1706366800);
                if (subtitle2 != null) {
                    $composer.startReplaceGroup(1706406046);
                    // Subtitle bits 16384/8192 shifted by 12 become 4/2; the subtitle gets a
                    // minimum width of 60 and the same 12 sp color as the label.
                    TextLabels.show(subtitle2, RecordingComposables.paddingOfDefault(SizeModifiers.widthIn(dimens, 60.0F, 1), 0.0F, 0.0F, 8.0F, 0.0F, 11), labelColor, ImportContent.sp(12), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, $composer, $dirty3 >> 12 & 14 | 25008, 24960, 241640);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1706762050);
                    $composer.end(false);
                }
                // Chevron is on by default and drawn at 7 by 12 after any subtitle.
                if (hasChevron) {
                    $composer.startReplaceGroup(1706799901);
                    SettingsCard.image(Assertions.painterResource(R.drawable.ic_tools_panel_chevron, 0, $composer), null, SizeModifiers.size(dimens, 7.0F, 12.0F), null, null, 0.0F, $composer, 440, 120);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1707050722);
                    $composer.end(false);
                }
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
            // On the skip path the original subtitle is kept so the restart block receives the
            // caller's value, not a default.
            subtitle2 = subtitle;
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the values in effect after defaults plus $default, so
            // defaults are applied again on restart.
            endRestartGroup.block = new ToolRowBlock(icon, label, iconSize, onClick2, subtitle2, hasChevron, trailing2, $changed, $default);
        }
    }

    /**
     * A 40-wide column: a 32-square toggleable box showing selectedIcon when activeTools contains
     * layoutItem and normalIcon otherwise, an 18-square progress arc over it while processingTool
     * is layoutItem, a 5-high gap and the caption text. Each argument is compared only when the
     * caller's $changed leaves its slot empty, so toolsButtonRow can pre-fill them.
     */
    public static final void toolButton(final LayoutItem layoutItem, final int selectedIcon, final int normalIcon, final int textRes, final MagicControlState magicControl, final ViewModelActionHandler onAction, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1210695332);
        int $dirty;
        // toolsButtonRow passes 6 in this slot, so layoutItem is never compared for that caller.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(layoutItem.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(selectedIcon) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(normalIcon) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(textRes) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            // Bit 32768 of $changed selects changedInstance instead of changed for magicControl;
            // the result lands in 16384/8192.
            $dirty |= (($changed & 32768) == 0 ? $composer.changed(magicControl) : $composer.changedInstance(magicControl)) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(onAction) ? 131072 : 65536;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged bits of all six arguments;
        // bit 0 is included in the mask as usual.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            boolean isEnabled = magicControl.activeTools.contains(layoutItem);
            boolean isProcessing;
            // Processing is decided by identity against layoutItem, so at most one tool shows the
            // progress arc for a given state.
            if (magicControl.processingTool == layoutItem) {
                isProcessing = true;
            } else {
                isProcessing = false;
            }
            String stateLabel = Strings.getString(isEnabled ? R.string.floating_tool_state_on : R.string.floating_tool_state_off, $composer);
            Dimens dimens = Dimens.instance;
            Modifier $this$toolButton_u24lambda_u2448 = SizeModifiers.width(dimens, 40.0F);
            boolean labelChanged = $composer.changed(stateLabel);
            Object it$iv = $composer.rememberedValue();
            CacheSentinel compositionUpdates = ComposeDefaults.emptySlot;
            // The state-label lambda is rebuilt only when the on/off string changed or on first
            // composition.
            if (labelChanged || it$iv == compositionUpdates) {
                it$iv = new TextLambda(stateLabel, 9);
                $composer.updateRememberedValue(it$iv);
            }
            Modifier onClick$iv = Clicks.clickWith($this$toolButton_u24lambda_u2448, true, (Callback) it$iv);
            HorizontalAlignment alignment = LogCache.centerHorizontally;
            ColumnPolicy rememberColumnMeasurePolicy = ColumnLayouts.columnPolicy(Layouts.top, alignment, $composer, 48);
            int $changed$iv2 = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, onClick$iv);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            Key Updater = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(Updater, $composer, rememberColumnMeasurePolicy);
            Key Updater2 = Keys.setDensity;
            CommonUtils.updateComposerValue(Updater2, $composer, m);
            Integer valueOf = $changed$iv2;
            Key Updater3 = Keys.setCompositeHash;
            CommonUtils.updateComposerValue(Updater3, $composer, valueOf);
            Empty Updater4 = Keys.setNothing;
            CommonUtils.registerSideEffect($composer, Updater4);
            Key Updater5 = Keys.setModifier;
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv);
            Modifier $this$toolButton_u24lambda_u2445_u2444_u2440 = SizeModifiers.squareSize(dimens, 32.0F);
            // The toggle's third argument is the inverse of processing, so it is false while this
            // tool's work is in progress.
            boolean z = !isProcessing;
            ToggleLambda toggleLambda = new ToggleLambda(2);
            // The dispatch lambda is rebuilt when onAction compared as changed (458752 masked to
            // 131072) or layoutItem did (14 masked to 4). Example: with toolsButtonRow's 6 for
            // layoutItem, 6 & 14 is 6, never 4, so only onAction changes trigger a rebuild.
            boolean actionChanged = ((458752 & $dirty) == 131072) | (($dirty & 14) == 4);
            Object it$iv2 = $composer.rememberedValue();
            if (actionChanged || it$iv2 == compositionUpdates) {
                // Each toggle dispatches through onAction with this button's layoutItem;
                // DispatchLambda's first argument 19 is a selector.
                it$iv2 = new DispatchLambda(19, onAction, layoutItem);
                $composer.updateRememberedValue(it$iv2);
            }
            Modifier modifier2 = Backgrounds.toggleable($this$toolButton_u24lambda_u2445_u2444_u2440, isEnabled, z, toggleLambda, (Callback) it$iv2, 8);
            Scope iconBoxPolicy = Remember.rememberScope(LogCache.contentAlignment, false);
            int $changed$iv3 = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m2 = $composer.currentCompositionLocalMap();
            Modifier combined$iv2 = ModifierComposer.buildModifier($composer, modifier2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Updater, $composer, iconBoxPolicy);
            CommonUtils.updateComposerValue(Updater2, $composer, m2);
            NodeHashes.applyCompositeHash($changed$iv3, $composer, Updater3, $composer, Updater4);
            CommonUtils.updateComposerValue(Updater5, $composer, combined$iv2);
            Painter it2 = Assertions.painterResource(isEnabled ? selectedIcon : normalIcon, 0, $composer);
            Modifier $this$toolButton_u24lambda_u2445_u2444_u2442 = SizeModifiers.squareSize(dimens, 32.0F);
            SettingsCard.image(it2, null, $this$toolButton_u24lambda_u2445_u2444_u2442, null, null, 0.0F, $composer, 440, 120);
            // Present and absent arc use distinct replace-group keys so the arc can appear or
            // disappear without confusing sibling nodes.
            if (isProcessing) {
                $composer.startReplaceGroup(-691286038);
                Modifier $this$toolButton_u24lambda_u2445_u2444_u2443 = SizeModifiers.squareSize(dimens, 18.0F);
                // An enabled tool draws the arc with ColorPalette.borderColor and a disabled one
                // with this class's borderColor, 2 wide.
                ProgressRings.progressArc($this$toolButton_u24lambda_u2445_u2444_u2443, isEnabled ? ColorPalette.borderColor : borderColor, 2.0F, 0L, 0, 0.0F, $composer, 390, 56);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-691055398);
                $composer.end(false);
            }
            $composer.end(true);
            CommonUtils.recordCompositionKeys($composer, SizeModifiers.height(dimens, 5.0F));
            // Caption is drawn in primaryColor with 11 sp and 13 sp in two size slots, limited by
            // the value 1.
            String text = Strings.getString(textRes, $composer);
            Modifier $this$toolButton_u24lambda_u2446_u2442 = SizeModifiers.wrapContent(dimens, 1);
            long sp = ImportContent.sp(11);
            long sp2 = ImportContent.sp(13);
            TextLabels.show(text, $this$toolButton_u24lambda_u2446_u2442, primaryColor, sp, null, null, 0L, null, null, sp2, 0, false, 1, 0, null, $composer, 25008, 24624, 243688);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ToolButtonBlock captures all six arguments and $changed for restarts.
            endRestartGroup.block = new ToolButtonBlock(layoutItem, selectedIcon, normalIcon, textRes, magicControl, onAction, $changed);
        }
    }

    /**
     * A 50-high full-width row, padded 30 horizontally and centered, holding three toolButton
     * calls in fixed order: screenshot, camera, drawing. All three share magicControl and
     * onButtonSelected. Change bits: magicControl 4/2, onButtonSelected 32/16.
     */
    public static final void toolsButtonRow(final MagicControlState magicControl, final ViewModelActionHandler onButtonSelected, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1750615550);
        int $dirty = ($composer.changed(magicControl) ? 4 : 2) | $changed | ($composer.changedInstance(onButtonSelected) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Modifier $this$toolsButtonRow_u24lambda_u2448 = RecordingComposables.paddingSymmetricDefault(SizeModifiers.height(SizeModifiers.fillMaxWidth(Dimens.instance, 1.0F), 50.0F), 30.0F, 0.0F, 2);
            ColumnsTheme theRow = RowLayouts.rowPolicy(Layouts.centerArrangement, LogCache.centerAlign, $composer, 6);
            int $changed$iv = Long.hashCode($composer.compoundKeyHash);
            MarkerLogString m = $composer.currentCompositionLocalMap();
            Modifier combined$iv = ModifierComposer.buildModifier($composer, $this$toolsButtonRow_u24lambda_u2448);
            Themes.themeInstance.getClass();
            EmptyContext materialized$iv = Keys.emptyContext;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(materialized$iv);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, theRow);
            CommonUtils.updateComposerValue(Keys.setDensity, $composer, m);
            Integer valueOf = $changed$iv;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, $composer, valueOf);
            CommonUtils.registerSideEffect($composer, Keys.setNothing);
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, combined$iv);
            // Move the state and handler change bits into toolButton's parameter slots
            int shifted = $dirty << 12;
            // & binds tighter than |. Shifting by 12 moves magicControl's 4/2 to 16384/8192 (kept
            // by 57344) and onButtonSelected's 32/16 to 131072/65536 (kept by 458752); 6 fills
            // layoutItem's slot. Example: both unchanged, dirty has 2 | 16, giving 8192 | 65536 |
            // 6. A 32768 bit survives only if bit 8 came in through $changed, making toolButton
            // compare by instance.
            int buttonFlags = 57344 & shifted | 6 | shifted & 458752;
            // The icon and text resource slots stay empty in buttonFlags, so toolButton compares
            // those arguments itself.
            toolButton(LayoutItem.SCREENSHOT, R.drawable.ic_tools_panel_screenshot_selected, R.drawable.ic_tools_panel_screenshot_normal, R.string.floating_tool_screenshot, magicControl, onButtonSelected, $composer, buttonFlags);
            toolButton(LayoutItem.CAMERA, R.drawable.ic_tools_panel_camera_selected, R.drawable.ic_tools_panel_camera_normal, R.string.floating_tool_camera, magicControl, onButtonSelected, $composer, buttonFlags);
            toolButton(LayoutItem.DRAWING, R.drawable.ic_tools_panel_brush_selected, R.drawable.ic_tools_panel_brush_normal, R.string.floating_tools_brush, magicControl, onButtonSelected, $composer, buttonFlags);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // LambdaBlock captures both arguments and $changed; 14 is a selector passed to its
            // constructor.
            endRestartGroup.block = new LambdaBlock(magicControl, onButtonSelected, $changed, 14);
        }
    }

    /**
     * Wraps the panel body in a surface: full width, padded 10 horizontally, with corners of
     * itemRadius and color ColorPalette.borderColor. The body is a ToolsContentBlock holding all
     * eight state and callback arguments; the restart block is another ToolsContentBlock built
     * from the same eight in their declared order plus $changed.
     */
    public static final void toolsPanelContainer(final MagicControlState magicControl, final StopCheck onDismiss, final Callback1 onMagicBallToggle, final StopCheck onTypeAction, final ClickHandler chart, final StopCheck content, final StopCheck onPanelAction, final StopCheck onSettingAction, Composer $composer, final int $changed) {
        $composer.startRestartGroup(667033779);
        // Eight argument bit pairs, 4/2 for magicControl up to 8388608/4194304 for
        // onSelectionAction... each pair eight times the previous one.
        int $dirty = $changed | ($composer.changed(magicControl) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16) | ($composer.changedInstance(onMagicBallToggle) ? 256 : 128) | ($composer.changedInstance(onTypeAction) ? 2048 : 1024) | ($composer.changedInstance(chart) ? 16384 : 8192) | ($composer.changedInstance(content) ? 131072 : 65536) | ($composer.changedInstance(onPanelAction) ? 1048576 : 524288) | ($composer.changedInstance(onSettingAction) ? 8388608 : 4194304);
        // 4793490 sums the eight unchanged bits 2 through 4194304; the body may be skipped only
        // when every argument compared as unchanged and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, (4793491 & $dirty) != 4793490)) {
            Modifier $this$panelSection$iv = RecordingComposables.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(Dimens.instance, 1.0F), 10.0F, 0.0F, 2);
            long color$iv = ColorPalette.borderColor;
            // The content block takes the arguments in a different order than this method declares
            // them (chart second, onMagicBallToggle third), matching its own constructor.
            ContentHeadlessLambda content$iv = ComposeMutation.composableLambda(-1358938248, new ToolsContentBlock(magicControl, chart, onMagicBallToggle, onDismiss, onTypeAction, content, onPanelAction, onSettingAction), $composer);
            // 12583350 and 120 are the change and default flags for Surfaces.surface, covering the
            // modifier, shape, color and content given here.
            Surfaces.surface($this$panelSection$iv, itemRadius, color$iv, 0L, 0.0F, 0.0F, null, content$iv, $composer, 12583350, 120);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart form of ToolsContentBlock takes the arguments in declaration order
            // followed by $changed, unlike the content form above.
            endRestartGroup.block = new ToolsContentBlock(magicControl, onDismiss, onMagicBallToggle, onTypeAction, chart, content, onPanelAction, onSettingAction, $changed);
        }
    }
}
