/*
 * Bundles a dozen two-argument callbacks into one class: the mode fixed at construction picks a
 * branch of invoke, which casts the two captured objects and the two call arguments to the types
 * that branch expects. Most branches are composable bodies that get a Composer as the first
 * argument and boxed change flags as the second, and either forward to another composable or emit
 * a layout node, remembered callbacks and text directly. The rest move a float holder, encode a
 * value into a Bundle, or add a recording panel. Every branch except the Bundle one returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ComposeLambda5 implements Function2 {
    /**
     * Picks the branch of invoke; any value outside 0 to 11 falls to the default transfer-screen
     * branch.
     */
    public final int mode;
    /**
     * Typed only as Object because each mode stores something different; a branch casts them, so a
     * mode paired with the wrong objects throws ClassCastException when invoked, not when built.
     */
    public final Object first;
    public final Object second;

    public ComposeLambda5(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda5(Object first, Object second, int unused, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Serves as the empty starting modifier that cases 7, 8 and 11 build on.
        Dimens dimens = Dimens.companion;
        switch (this.mode) {
            case 0:
                FloatHolder it = (FloatHolder) this.first;
                FloatMapper state = (FloatMapper) this.second;
                float floatValue = (Float) obj;
                float previous = it.value;
                // Only the change since the last value goes through transform, and the result is
                // added back to the old value; with previous 2 and incoming 5, transform sees 3,
                // so an identity transform stores 5.
                it.value = state.transform(floatValue - previous) + previous;
                return unit;
            case 1:
                Serializer encoder = (Serializer) this.first;
                StyleHolder descriptor = (StyleHolder) this.second;
                // Zero pairs are passed, so the encoder starts from an empty Bundle.
                Bundle bundleOf = ListUtils.bundleOf(Arrays.copyOf(new RatioButton[0], 0));
                // The encoder writes obj2 into the bundle as described by descriptor; obj is not
                // used in this branch.
                new BundleEncoder(bundleOf, descriptor).encode(encoder, obj2);
                return bundleOf;
            case 2:
                TextStyle textStyle = (TextStyle) this.first;
                String str = (String) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs only when shouldExecute accepts the low flag bits; otherwise the
                // group is skipped and the previous output is kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Without a style the text gets a fixed 12 sp size; with a style the size
                    // argument stays 0 and the style is passed instead.
                    if (textStyle == null) {
                        // Each branch uses its own replace-group key so switching between styled
                        // and unstyled text does not reuse the other branch's slots.
                        composer.startReplaceGroup(859998223);
                        Text2.Text(str, null, 0L, ImportContent.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(860176132);
                        Text2.Text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131070);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                AudioModeParser parser = (AudioModeParser) this.first;
                Drawable drawable = (Drawable) this.second;
                Composer composer2 = (Composer) obj;
                // obj2 is ignored here; the icon call gets the drawable and fixed flags from
                // flagOf(49).
                parser.setIcon(drawable, composer2, FlagUtils.flagOf(49));
                return unit;
            case 4:
                LifecycleBinder controller = (LifecycleBinder) this.first;
                ActionContext actionContext = (ActionContext) this.second;
                PanelLayout panels = (PanelLayout) obj;
                Context context = (Context) obj2;
                boolean active = controller.isActive();
                PackParams message = controller.getMessage();
                String str2 = message != null ? message.text : null;
                PackedOffset packedOffset = controller.offset;
                // The offset packs two ints into one long; each half is mapped through
                // pipelineContext and packed again. For a value with 10 in the high 32 bits and 20
                // in the low 32 bits, mapOffset(10) and mapOffset(20) become the new halves. No
                // stored offset gives a null offset.
                PackedOffset offset = packedOffset != null ? new PackedOffset(ComposeHelpers.packRange(controller.pipelineContext.mapOffset((int) (packedOffset.value >> 32)), controller.pipelineContext.mapOffset((int) (packedOffset.value & 4294967295L)))) : null;
                // The panel action captures the controller, scope and context so it can act on
                // them later; the trailing 2 selects its mode.
                RecordingPanels.addPanel(panels, context, active, str2, offset, controller.extra, new PanelAction(controller, actionContext, context, 2));
                return unit;
            case 5:
                Callback onTransferFiles = (Callback) this.first;
                Callback onStartRecording = (Callback) this.second;
                Composer composer3 = (Composer) obj;
                Action.show(onTransferFiles, onStartRecording, composer3, FlagUtils.flagOf(1));
                return unit;
            case 6:
                ItemHolder viewModel = (ItemHolder) this.first;
                ValueProducer onBack = (ValueProducer) this.second;
                Composer composer4 = (Composer) obj;
                ItemRenderer.render(viewModel, onBack, composer4, FlagUtils.flagOf(1));
                return unit;
            case 7:
                Player player = (Player) this.first;
                ValueProducer launchPip = (ValueProducer) this.second;
                Composer composer5 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer5.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Lays the three controls out in a row with padding of 6 and 4 around it.
                    Modifier paddingSymmetric = RecordingComposables.paddingSymmetric(dimens, 6.0f, 4.0f);
                    ScrollState rememberScrollState = ScrollStates.rememberScrollState(new ScrollConfig(2.0f, true, new ErrorReporter(6)), ConfigKind.ROW_CENTER, composer5, 54);
                    int hash = Long.hashCode(composer5.compositionKey);
                    ContentState localMap = composer5.getCompositionLocalMap();
                    Modifier materializeAccessible = ModifierMaterializer.materialize(composer5, paddingSymmetric);
                    NodeFactory factory = Keys.factory;
                    // A node must be started before it is created or reused; createNode runs only
                    // while the composer is inserting new content, otherwise the existing node is
                    // kept.
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    } else {
                        composer5.useNode();
                    }
                    // Row state, locals, the composition hash, a side effect and the modifier are
                    // written into the node after it is started and before any children are
                    // emitted.
                    CommonUtils.updateComposerValue(Keys.scrollKey, composer5, rememberScrollState);
                    CommonUtils.updateComposerValue(Keys.contentKey, composer5, localMap);
                    CommonUtils.updateComposerValue(Keys.hashKey, composer5, Integer.valueOf(hash));
                    CommonUtils.registerSideEffect(composer5, Keys.sideEffectKey);
                    CommonUtils.updateComposerValue(Keys.modifierKey, composer5, materializeAccessible);
                    // The test tags let UI tests find each of the three controls; both seek
                    // buttons use size 56 and the center control 64.
                    Modifier seekBackModifier = Toggle.testTag(Dp.size(dimens, 56.0f), "video_player_seek_back_5");
                    ColorsHolder sliderColors = VideoPlayerUi.sliderColors(composer5);
                    boolean validateResult = composer5.changed(launchPip);
                    Object rememberedValue = composer5.rememberedValue();
                    // The callback is rebuilt only when launchPip changed or no value is stored
                    // yet, so its identity stays the same across recompositions and the button is
                    // not rebuilt needlessly.
                    if (validateResult || rememberedValue == CacheSentinel.EMPTY) {
                        rememberedValue = new ValueLambda(18, launchPip);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    ImportContent.SeekButton(player, seekBackModifier, null, null, sliderColors, 0L, (Callback) rememberedValue, composer5, 48, 44);
                    Modifier centerModifier = Toggle.testTag(Dp.size(dimens, 64.0f), "video_player_center_control");
                    ColorsHolder sliderColors2 = VideoPlayerUi.sliderColors(composer5);
                    boolean validateResult2 = composer5.changed(launchPip);
                    Object rememberedValue2 = composer5.rememberedValue();
                    if (validateResult2 || rememberedValue2 == CacheSentinel.EMPTY) {
                        rememberedValue2 = new ValueLambda(19, launchPip);
                        composer5.updateRememberedValue(rememberedValue2);
                    }
                    ComposeHelpers.renderBox(player, centerModifier, null, null, sliderColors2, 0L, (Callback) rememberedValue2, composer5, 48, 44);
                    Modifier seekForwardModifier = Toggle.testTag(Dp.size(dimens, 56.0f), "video_player_seek_forward_5");
                    ColorsHolder sliderColors3 = VideoPlayerUi.sliderColors(composer5);
                    boolean validateResult3 = composer5.changed(launchPip);
                    Object rememberedValue3 = composer5.rememberedValue();
                    if (validateResult3 || rememberedValue3 == CacheSentinel.EMPTY) {
                        rememberedValue3 = new ValueLambda(20, launchPip);
                        composer5.updateRememberedValue(rememberedValue3);
                    }
                    Strings.SeekForwardButton(player, seekForwardModifier, null, null, sliderColors3, 0L, (Callback) rememberedValue3, composer5, 48, 44);
                    // Passing true closes the node opened by startNode above.
                    composer5.endReplaceGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 8:
                List qualities = (List) this.first;
                Callback onQualitySelected = (Callback) this.second;
                Composer composer6 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer6.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Items are placed start-aligned and vertically centered.
                    FlowState rememberFlow = FlowLayouts.rememberFlow(Arrangement.Start, ConfigKind.CENTER, composer6, 0);
                    int hash2 = Long.hashCode(composer6.compositionKey);
                    ContentState localMap2 = composer6.getCompositionLocalMap();
                    Modifier materializeAccessible2 = ModifierMaterializer.materialize(composer6, dimens);
                    NodeFactory factory2 = Keys.factory;
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory2);
                    } else {
                        composer6.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.scrollKey, composer6, rememberFlow);
                    CommonUtils.updateComposerValue(Keys.contentKey, composer6, localMap2);
                    CommonUtils.updateComposerValue(Keys.hashKey, composer6, Integer.valueOf(hash2));
                    CommonUtils.registerSideEffect(composer6, Keys.sideEffectKey);
                    CommonUtils.updateComposerValue(Keys.modifierKey, composer6, materializeAccessible2);
                    composer6.startReplaceGroup(1715434253);
                    // Each element is a numeric string resource id, resolved to its label through
                    // the composer.
                    Iterator it2 = qualities.iterator();
                    int i = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int i2 = i + 1;
                        // Stops with checkIndexOverflow once the index counter has wrapped
                        // negative, after more than Integer.MAX_VALUE items.
                        if (i < 0) {
                            Action.checkIndexOverflow();
                            throw null;
                        }
                        int intValue4 = ((Number) next).intValue();
                        String string = Strings.getString(intValue4, composer6);
                        // The click callback is keyed on both the listener and the label, so a
                        // changed language or listener rebuilds it.
                        boolean changed = composer6.changed(onQualitySelected) | composer6.changed(string);
                        Object rememberedValue4 = composer6.rememberedValue();
                        if (changed || rememberedValue4 == CacheSentinel.EMPTY) {
                            rememberedValue4 = new ActionLambda(1, onQualitySelected, string);
                            composer6.updateRememberedValue(rememberedValue4);
                        }
                        VideoPlayerUi.SettingsItem(intValue4, (ValueProducer) rememberedValue4, false, true, composer6, 24576);
                        // Only items before the last get a divider; with three qualities, indices
                        // 0 and 1 get one and index 2 gets an empty group. The empty group keeps
                        // the group structure the same for every item.
                        if (i < qualities.size() - 1) {
                            composer6.startReplaceGroup(-1143617595);
                            Layouts.HorizontalDivider(RecordingComposables.paddingSymmetricDefault(dimens, 20.0f, 0.0f, 2), 0.0f, 0L, composer6, 6, 6);
                            composer6.endReplaceGroup(false);
                        } else {
                            composer6.startReplaceGroup(-1143492665);
                            composer6.endReplaceGroup(false);
                        }
                        i = i2;
                    }
                    // Closes the loop group first, then the node started above.
                    composer6.endReplaceGroup(false);
                    composer6.endReplaceGroup(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 9:
                ValueProducer onBack2 = (ValueProducer) this.first;
                Callback onRefresh = (Callback) this.second;
                Composer composer7 = (Composer) obj;
                VideoPlayerUi.AudioIssueMenu(onBack2, onRefresh, composer7, FlagUtils.flagOf(1));
                return unit;
            case 10:
                WatermarkConfig config = (WatermarkConfig) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer8 = (Composer) obj;
                WatermarkComponentsKt.WatermarkPreview(config, modifier, composer8, FlagUtils.flagOf(49));
                return unit;
            case 11:
                Callback onManageClick = (Callback) this.first;
                String email = (String) this.second;
                Composer composer9 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer9.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Modifier fillWidth = Dp.fillWidth(dimens, 1.0f);
                    // The remembered click action depends on both the listener and the email, so
                    // it is rebuilt when either changes.
                    boolean validateResult4 = composer9.changed(onManageClick) | composer9.changed(email);
                    Object rememberedValue5 = composer9.rememberedValue();
                    if (validateResult4 || rememberedValue5 == CacheSentinel.EMPTY) {
                        rememberedValue5 = new ActionLambda(4, onManageClick, email);
                        composer9.updateRememberedValue(rememberedValue5);
                    }
                    // The full-width row is made clickable with the remembered action, then padded
                    // by 4 vertically.
                    Modifier clickablePadded = RecordingComposables.paddingSymmetricDefault(Layouts.clickable(fillWidth, false, null, null, (ValueProducer) rememberedValue5, 15), 0.0f, 4.0f, 1);
                    TextStyle textStyle2 = ((AppTypography) composer9.consume(Ambient.current)).typography;
                    TextWeight weight = TextWeight.MEDIUM;
                    // The color comes from LocalColors and the base style from the Ambient
                    // typography, both read through the composer, with medium weight on top.
                    Text2.Text(email, clickablePadded, ((ThemeColors) composer9.consume(LocalColors.current)).value, 0L, weight, null, 0L, null, new TextAlignment(3), 0L, 2, false, 3, 0, textStyle2, composer9, 1572864, 24960, 109496);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            default:
                // Any mode not listed above, not only 12, lands here and renders the transfer
                // screen.
                TransferState state2 = (TransferState) this.first;
                ValueProducer back = (ValueProducer) this.second;
                Composer composer10 = (Composer) obj;
                WifiTransferComposables.TransferScreen(state2, back, composer10, FlagUtils.flagOf(9));
                return unit;
        }
    }
}
