/*
 * Builds the Jetpack Compose video player screen and its parts: a top bar with an overflow menu,
 * centre and bottom control strips, a seek bar, option rows, a speed dialog and an audio-issue
 * dialog, plus effects that act on the hosting View and on the activity's orientation.
 * VideoPlayerScreen gets a VideoPlayerViewModel for one path and passes its player, its error and
 * two file-mutation hooks to VideoPlayerContent. VideoPlayerContent holds the screen state (dialog
 * kind, rename text, control visibility, fullscreen, scrubbing, pending export) and routes it into
 * the overlay, the dialogs and the callbacks. Composables that take parameters pack per-parameter
 * change flags into ints, then either run their body or skip the group, and store a block that
 * re-invokes them with the same arguments. playbackState turns a player into a PlaybackState
 * snapshot of playing flag, speed, command availability and error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.garlerix.screen.record.R;

import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class VideoPlayerUi {
    /**
     * The four file operations offered on this screen. VideoPlayerContent passes this set
     * unchanged to SettingsSection.render, together with the path, the queue handler and the
     * shared ExclusiveRunner.
     */
    public static final Set FILE_OPERATIONS = ArrayCollections.toSet(new FileOperation[]{FileOperation.RENAME, FileOperation.SHARE, FileOperation.EXPORT_TO_GALLERY, FileOperation.MOVE_TO_TRASH});

    /**
     * Ties a ViewKeepScreenOnAction for the hosting View to a disposable effect keyed on that
     * View. When the View instance changes, the old effect is disposed and a new one is set up.
     * The int argument carries only a flag bit, because the method has no other inputs to track.
     */
    public static final void ScreenEffect(int i, Composer composer) {
        composer.startRestartGroup(-1839140831);
        // The second argument is true only when i is non-zero. When shouldExecute returns false,
        // skipToGroupEnd keeps what the previous composition produced.
        if (composer.shouldExecute(i & 1, i != 0)) {
            View view = (View) composer.consume(CompositionLocals.LocalView);
            boolean zChanged = composer.changedInstance(view);
            Object objRememberedValue = composer.rememberedValue();
            // The slot still holds the EMPTY marker on the first composition. After that, the
            // stored action is reused unless the View instance changed. Reusing it keeps the
            // effect callback's identity stable across recompositions.
            if (zChanged || objRememberedValue == ComposeDefaults.EMPTY) {
                objRememberedValue = new ViewKeepScreenOnAction(view, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            Effects.disposableEffect(view, (Callback) objRememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, the stored block lets the
        // runtime re-run ScreenEffect later with the same flag value.
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new ScreenEffectBlock(i, 25);
        }
    }

    /**
     * Draws one tappable row, full width and at least 64 high. Its label is the string resource i,
     * and it shows a chevron icon at the end when z2 is true. Tapping the row runs action. Change
     * flags are computed for i and action. For z and z2 the constant 0xd80 sets both low bits of
     * slots 2 and 3 instead of asking the composer.
     */
    public static final void OptionRow(int i, Action action, boolean z, boolean z2, Composer composer, int i2) {
        composer.startRestartGroup(505528222);
        int i3 = i2 | (composer.changedInt(i) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | 0xd80;
        // 0x2493 selects bit 0 plus the low bit of slots 0 to 4, and 9362 (0x2492) is the same
        // pattern without bit 0. If i changed, slot 0 holds 4 instead of 2, so bit 1 is clear and
        // the comparison fails. The second argument then becomes true.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            // Modifier chain, applied in this order: full width, a minimum height of 64, clickable
            // with action as the handler and a SemanticsRole, then padding with 32 and 18. Because
            // the padding comes after clickable, the padded area is still part of the click
            // target.
            Modifier modifier = Paddings.padding(Clickables.clickable(Sizes.heightInDefault(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 64.0F, 0.0F, 2), true, null, new SemanticsRole(0), action, 10), 32.0F,
                    18.0F);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Layouts.ARRANGEMENT_START, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = Materializer.materialize(composer, modifier);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            // Emits the row's layout node. A new node is created while inserting, and the existing
            // one is reused otherwise. Measure policy, composition locals, key hash and modifier
            // are then written into it. The matching composer.end(true) further down closes this
            // node, so every child emitted in between becomes the row's content.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposeHelpers.setNodeValue(NodeSetters.SET_LOCALS, composer, localMap);
            Integer integer = hashCode;
            ComposeHelpers.setNodeValue(NodeSetters.SET_KEY_HASH, composer, integer);
            ComposeHelpers.initNode(composer, NodeSetters.NODE_INIT);
            ComposeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, composer, modifierMaterialize);
            String string = StringResources.getString(i, composer);
            // The label gets weight 1 with fill true, so it takes all the width the chevron
            // leaves. This pushes the chevron to the end of the row.
            WeightElement weightElement = new WeightElement(1.0F, true);
            TextStyleSpec textStyle = ((TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
            // The colour read sits in its own replace group. The onSurface value consumed here is
            // the label colour, and the same colour local is read again for the chevron's
            // onSurfaceVariant tint.
            composer.startReplaceGroup(935868579);
            LocalKey colorsLocal = ColorSchemeLocals.LOCAL_COLORS;
            long textColor = ((ColorPalette) composer.consume(colorsLocal)).onSurface;
            composer.end(false);
            Texts.text(string, weightElement, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
            // The two branches use different replace-group keys. Flipping z2 therefore swaps the
            // chevron subtree in or out instead of reusing a slot that held the other branch.
            if (z2) {
                composer.startReplaceGroup(-1052778626);
                IconViews.icon(ComposeKit.painterResource(R.drawable.ic_material_chevron_right, 0, composer), null, null, ((ColorPalette) composer.consume(colorsLocal)).onSurfaceVariant, composer, 56, 4);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1052553752);
                composer.end(false);
            }
            composer.end(true);
            z = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The block captures the caller's i2, not the computed i3, so a restart works out the
            // change bits again from the original flags.
            scopeEndRestartGroup.block = new OptionRowBlock(i, action, z, z2, i2);
        }
    }

    /**
     * Lays out the bottom control strip from left to right: seek-back button, a weighted SeekBar,
     * seek-forward button, a speed text button that receives f and z, and a fullscreen toggle that
     * receives z2. action is the speed button's click handler, action2 is the fullscreen toggle's,
     * and callback goes to SeekBar. The strip is drawn over a vertical gradient and padded by the
     * system-bar insets.
     */
    public static final void BottomControls(Player player, float f, boolean z, Action action, boolean z2, Action action2, Callback callback, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(1117602429);
        int i2;
        // Each parameter owns a three-bit slot in the flag int, starting at bit 1. If the caller
        // already put bits into a slot, they are kept as given. Otherwise the composer is asked,
        // and 4 (changed) or 2 (unchanged) is shifted into the slot. For player, that is mask 6
        // with value 4 or 2.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(player) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedFloat(f) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedBoolean(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(action) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            i2 |= composer.changedBoolean(z2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedInstance(action2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changedInstance(callback) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // 4793491 is 0x492493, that is bit 0 plus the low bit of slots 0 to 7, and 4793490 is the
        // same pattern without bit 0. The second argument is false only when all eight parameters
        // report unchanged and bit 0 is clear.
        if (composer.shouldExecute(i2 & 1, (4793491 & i2) != 4793490)) {
            Modifier modifierD = Sizes.fillMaxWidth(modifier, 1.0F);
            ColorValue[] colors = new ColorValue[2];
            long transparent = ColorValue.TRANSPARENT;
            colors[0] = new ColorValue(transparent);
            // The gradient goes from transparent at the top to black at 72% alpha at the bottom,
            // so the controls sit on a darkened band over the video.
            long scrim = ColorValue.withAlpha(0.72F, ColorValue.BLACK);
            colors[1] = new ColorValue(scrim);
            Modifier modifierGradient = Backgrounds.backgroundBrush(modifierD, ComposeSupport.verticalGradient(ListUtils.listOf(colors)), null, 6);
            WeakHashMap weakMap = InsetsHolders.VIEWS;
            InsetsValue systemBars = MediaHelpers.windowInsets(composer).systemBars;
            Modifier modifierControls = SemanticsHelpers.testTag(Paddings.paddingDefault(Layouts.windowInsetsPadding(modifierGradient, new SidedInsets(systemBars, 0x20 | 0xf)), 0.0F, 2.0F, 1), "video_player_bottom_controls");
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Layouts.ARRANGEMENT_START, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = Materializer.materialize(composer, modifierControls);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposeHelpers.setNodeValue(NodeSetters.SET_LOCALS, composer, localMap);
            Integer integer = hashCode;
            ComposeHelpers.setNodeValue(NodeSetters.SET_KEY_HASH, composer, integer);
            ComposeHelpers.initNode(composer, NodeSetters.NODE_INIT);
            ComposeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, composer, modifierMaterialize);
            long white = ColorValue.WHITE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier modifierSize = Sizes.size(emptyModifier, 40.0F);
            // i3 isolates player's slot 0. Adding 432 (0x1B0) sets both low bits of slots 1 and 2,
            // which hold the size modifier and the white colour passed to each seek button.
            int i3 = i2 & 14;
            int i4 = i3 | 432;
            ComposeKit.seekBackButton(player, modifierSize, white, null, composer, i4);
            WeightElement weightElement = new WeightElement(1.0F, true);
            // Shifting right by 15 moves callback's slot, which holds 524288 or 1048576 at bits 19
            // to 21, down to 16 or 32. The & 112 keeps it as slot 1, which is SeekBar's callback
            // parameter. The same shift turns action2's 65536 or 131072 into 2 or 4, which the
            // fullscreen button reads with & 14 as its slot 0.
            int i5 = i2 >> 15;
            SeekBar(player, callback, weightElement, composer, i3 | i5 & 112);
            ComposeKit.seekForwardButton(player, Sizes.size(emptyModifier, 40.0F), white, null, composer, i4);
            // i2 >> 9 & 14 moves action's slot (1024 or 2048) down to slot 0, the button's click
            // handler. i2 & 896 leaves z's slot 2 in place, because z is also the button's third
            // argument. The label content is a remembered lambda built from f and z.
            Layouts.textButton(action, SemanticsHelpers.testTag(Sizes.height(emptyModifier, 36.0F), "video_player_speed"), z, null, null, new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F),
                    ComposableLambdas.rememberComposableLambda(-597220962, new SpeedButtonContent(f, z), composer), composer, i2 >> 9 & 14 | 0x30c00030 | i2 & 896, 376);
            // The toggle's content lambda holds only z2. The button itself receives false as its
            // third argument and action2 as its click handler.
            IconButtons.iconButton(action2, SemanticsHelpers.testTag(Sizes.height(emptyModifier, 36.0F), "video_player_fullscreen_toggle"), false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(203410431, new FlagLambda(9, z2), composer), composer, i5 & 14 | 0x180030, 60);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // Stores every argument, including the caller's original flag int i, so that a restart
            // repeats the call exactly.
            scopeEndRestartGroup.block = new BottomControlsBlock(player, f, z, action, z2, action2, callback, modifier, i);
        }
    }

    /**
     * Wraps the centre controls in a test-tagged surface with rounded corners (40), filled with
     * black at 72% alpha. Its content lambda receives player and action. In the skip test, 19
     * checks bit 0 plus bits 1 and 4, the unchanged bits of the two slots. A changed action writes
     * 32 and leaves bit 4 clear, so (i2 & 19) is 2, not 18, and the body runs.
     */
    public static final void CenterControls(Player player, Action action, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1387609505);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(player) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(action) ? 32 : 16;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Surfaces.surface(SemanticsHelpers.testTag(EmptyModifier.INSTANCE, "video_player_center_controls"), CornerShapes.rounded(40.0F), ColorValue.withAlpha(0.72F, ColorValue.BLACK), 0L, 0.0F, 8.0F,
                    null, ComposableLambdas.rememberComposableLambda(900393700, new PairLambda(7, player, action), composer), composer, 12779910, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new CenterControlsBlock(player, action, i, 21);
        }
    }

    /**
     * While z is true, saves the activity's orientation in saveable state and installs a
     * disposable effect keyed on the activity and that saved value. The effect uses an
     * OrientationSetter built from both. If no Activity hosts the composition, the method ends its
     * group early and does nothing else.
     */
    public static final void LockOrientation(boolean z, Composer composer, int i) {
        composer.startRestartGroup(-1691119325);
        int i2 = (composer.changedBoolean(z) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Activity activity = (Activity) composer.consume(ActivityLocal.LocalActivity);
            // Each early return still calls endRestartGroup and stores a block with its own tag, 6
            // here and 7 below. This closes the group and lets a later recomposition re-enter with
            // the same z.
            if (activity == null) {
                RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.block = new FlagLambda(i, 6, z);
                    return;
                }
                return;
            }
            // Because rememberSaveable gets no keys, the remembered action runs only when no saved
            // value exists. The first value is then restored after configuration changes rather
            // than re-read from an activity whose orientation this method has already changed.
            Object[] keys = new Object[0];
            boolean zChanged = composer.changedInstance(activity);
            Object objRememberedValue = composer.rememberedValue();
            ComposeSupport empty = ComposeDefaults.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ActivityRequestedOrientation(28, activity);
                composer.updateRememberedValue(objRememberedValue);
            }
            // Orientation the activity had before it was locked
            int iIntValue = ((Number) Saveables.rememberSaveable(keys, (Action) objRememberedValue, composer, 0)).intValue();
            // When z is false, the method returns before the effect call, so this pass declares no
            // orientation effect. The saved value above stays remembered for the next time z
            // becomes true.
            if (!z) {
                RecomposeScope scopeEndRestartGroup2 = composer.endRestartGroup();
                if (scopeEndRestartGroup2 != null) {
                    scopeEndRestartGroup2.block = new FlagLambda(i, 7, z);
                    return;
                }
                return;
            }
            Integer numValueOf = iIntValue;
            // The setter is rebuilt whenever the activity instance or the saved orientation
            // differs from the previous composition. Otherwise the stored instance is reused, so
            // the effect keeps the same callback.
            boolean zChanged2 = composer.changedInstance(activity) | composer.changedInt(iIntValue);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new OrientationSetter(iIntValue, 2, activity);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The effect is keyed on both the activity and the saved value, so a change to either
            // one disposes the previous effect and runs the new setter.
            Effects.disposableEffectTwoKeys(activity, numValueOf, (Callback) objRememberedValue2, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup3 = composer.endRestartGroup();
        if (scopeEndRestartGroup3 == null) {
            return;
        }
        scopeEndRestartGroup3.block = new FlagLambda(i, 8, z);
    }

    /**
     * Shows a choice dialog titled with the speed string. The options come from
     * SpeedOptions.VALUES, with f as the selected value. callback and action become the dialog's
     * sixth and seventh arguments. The label formatter captures nothing, so it is remembered once.
     * OptionKeyLambda is created again on every run of the body.
     */
    public static final void SpeedSelector(float f, Callback callback, Action action, Composer composer, int i) {
        composer.startRestartGroup(-1441258549);
        int i2 = (composer.changedFloat(f) ? 4 : 2) | i | (composer.changedInstance(callback) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            String string = StringResources.getString(R.string.video_player_speed, composer);
            List options = SpeedOptions.VALUES;
            Float selected = f;
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == ComposeDefaults.EMPTY) {
                objRememberedValue = new SpeedLabelFormatter(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Callback labelFormatter = (Callback) objRememberedValue;
            OptionKeyLambda optionKey = new OptionKeyLambda(18);
            // Shifting left by 12 places callback's slot (16 or 32) at 65536 or 131072, which is
            // slot 5 under mask 0x70000, and action's slot (128 or 256) at slot 6 under 0x380000.
            // A separate shift left by 6 moves f's slot 0 to slot 2, the selected value.
            int i3 = i2 << 12;
            SemanticsHelpers.choiceDialog(string, options, selected, labelFormatter, optionKey, callback, action, null, null, null, null, composer,
                    0x70000 & i3 | (i2 << 6 & 0x380 | 0xc00) | i3 & 0x380000, 1920);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new SpeedSelectorBlock(f, callback, action, i);
        }
    }

    /**
     * Hosts a progress container for player. Its content lambda receives the modifier, player,
     * callback and a remembered IntState. The IntState's current value is also the container's
     * second argument. Reading it during composition means that writing a new value recomposes
     * SeekBar with it.
     */
    public static final void SeekBar(Player player, Callback callback, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(1290782864);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(player) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(callback) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Object objRememberedValue = composer.rememberedValue();
            // Remembered without keys, the IntState survives recomposition. It starts again at 0
            // when SeekBar leaves the composition and comes back.
            if (objRememberedValue == ComposeDefaults.EMPTY) {
                objRememberedValue = new IntState(0);
                composer.updateRememberedValue(objRememberedValue);
            }
            IntState intState = (IntState) objRememberedValue;
            PlayerBridges.progressContainer(player, intState.getIntValue(), null, ComposableLambdas.rememberComposableLambda(314966094, new SeekBarContent(modifier, player, callback, intState, 9), composer), composer, i2 & 14 | 0xc00, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new SeekBarBlock(player, callback, modifier, i, 23);
        }
    }

    /**
     * Top bar row with a back button that runs action, a weighted white medium-weight title
     * showing str, and a Box holding the more-actions button and the overflow menu. A remembered
     * boolean state is the overflow menu's first argument. The more button's OverflowSetter, the
     * dismiss callback built from callback, and the items built from action3 and action4 all
     * capture that same state. z, z2 and z3 are passed through to the menu.
     */
    public static final void TopBar(String str, Action action, boolean z, boolean z2, boolean z3, Action action2, Callback callback, Action action3, Action action4, Composer composer, int i) {
        composer.startRestartGroup(1681008997);
        // Two changedBoolean(true) terms fill slots 5 and 6, which stand for constant true
        // arguments. i2 holds ten slots (bits 1 to 30), so action4's change bit goes into its own
        // int, i3.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedBoolean(z2) ? 2048 : 1024)
                | (composer.changedBoolean(z3) ? 16384 : 8192) | (composer.changedBoolean(true) ? 131072 : 65536) | (composer.changedBoolean(true) ? 1048576 : 524288)
                | (composer.changedInstance(action2) ? 8388608 : 4194304) | (composer.changedInstance(callback) ? 67108864 : 33554432) | (composer.changedInstance(action3) ? 536870912 : 268435456);
        int i3;
        if (composer.changedInstance(action4)) {
            i3 = 4;
        } else {
            i3 = 2;
        }
        // 0x12492493 is bit 0 plus the low bit of slots 0 to 9, and 306783378 (0x12492492) is the
        // all-unchanged pattern. action4 is checked separately: (i3 & 3) != 2 holds when it
        // reported changed.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 3) != 2)) {
            Object objRememberedValue = composer.rememberedValue();
            ComposeSupport empty = ComposeDefaults.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = ComposeKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier modifierD = Sizes.fillMaxWidth(emptyModifier, 1.0F);
            ColorValue[] colors = new ColorValue[2];
            // This gradient runs the other way from the bottom strip: black at 78% alpha at the
            // top fading to transparent, behind the status-bar area.
            long scrim = ColorValue.withAlpha(0.78F, ColorValue.BLACK);
            colors[0] = new ColorValue(scrim);
            long transparent = ColorValue.TRANSPARENT;
            colors[1] = new ColorValue(transparent);
            Modifier modifierGradient = Backgrounds.backgroundBrush(modifierD, ComposeSupport.verticalGradient(ListUtils.listOf(colors)), null, 6);
            WeakHashMap weakMap = InsetsHolders.VIEWS;
            InsetsValue systemBars = MediaHelpers.windowInsets(composer).systemBars;
            // The system-bar insets are applied first, then extra padding of 2, 2, 2 and 12 on top
            // of them.
            Modifier modifierPadded = Paddings.paddingEach(Layouts.windowInsetsPadding(modifierGradient, new SidedInsets(systemBars, 0x10 | 0xf)), 2.0F, 2.0F, 2.0F, 12.0F);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Layouts.ARRANGEMENT_START, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = Materializer.materialize(composer, modifierPadded);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeHelpers.setNodeValue(setLocals, composer, localMap);
            Integer integer = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeHelpers.setNodeValue(setKeyHash, composer, integer);
            NodeInit nodeInit = NodeSetters.NODE_INIT;
            ComposeHelpers.initNode(composer, nodeInit);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeHelpers.setNodeValue(setModifier, composer, modifierMaterialize);
            // i2 << 3 & 0x380 moves action's slot 1 (16 or 32) to slot 2 (128 or 256). Slot 2 is
            // where IconButton keeps its action, because IconButton's first two slots are the two
            // resource ids.
            IconButton(R.drawable.ic_material_arrow_back, R.string.video_player_back, i2 << 3 & 0x380, action, composer, false);
            // The title takes the space between the back button and the more button, padded with
            // 8. The text call receives 2 and 1 in the positions after the colour and weight
            // arguments.
            Modifier modifierTitle = Paddings.paddingDefault(new WeightElement(1.0F, true), 8.0F, 0.0F, 2);
            long white = ColorValue.WHITE;
            TextStyleSpec textStyle = ((TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
            Texts.text(str, modifierTitle, white, 0L, FontWeights.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle, composer, i2 & 14 | 0x180180, 24960,
                    110520);
            // A top-start Box puts the more button and the overflow menu in one node, so both are
            // children of the same layout parent within the row.
            BoxPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize1 = Materializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(setMeasurePolicy, composer, boxPolicy);
            ComposeHelpers.setNodeValue(setLocals, composer, localMap1);
            NodeUpdates.setKeyHash(hashCode1, composer, setKeyHash, composer, nodeInit);
            ComposeHelpers.setNodeValue(setModifier, composer, modifierMaterialize1);
            // 0x1c00000 selects slot 7 (action2). Equality with 8388608, which is 4 shifted into
            // that slot, means the composer reported action2 as changed, so a new OverflowSetter
            // is built around the new action.
            boolean moreChanged = (i2 & 0x1c00000) == 8388608;
            Object objRememberedValue2 = composer.rememberedValue();
            if (moreChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new OverflowSetter(4, action2, mutableState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            IconButton(R.drawable.ic_material_more_vert, R.string.library_more_actions, 0, (Action) objRememberedValue2, composer, false);
            boolean zBooleanValue = (Boolean) mutableState.getValue();
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // This action captures only the menu state, which is itself remembered without
                // keys, so it is built once and never rebuilt.
                objRememberedValue3 = new ActionFlag(24, mutableState);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Action action5 = (Action) objRememberedValue3;
            // The same test for callback's slot 8: 0xe000000 is its mask and 67108864 its changed
            // value. Below, 0x70000000 and 536870912 do the same for action3 in slot 9, and
            // action4's changed value 4 is read from i3.
            boolean callbackChanged = (i2 & 0xe000000) == 67108864;
            Object objRememberedValue4 = composer.rememberedValue();
            if (callbackChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new DismissAction(callback, mutableState, 3);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Callback callback2 = (Callback) objRememberedValue4;
            boolean action3Changed = (i2 & 0x70000000) == 536870912;
            Object objRememberedValue5 = composer.rememberedValue();
            if (action3Changed || objRememberedValue5 == empty) {
                objRememberedValue5 = new OverflowSetter(5, action3, mutableState);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Action action6 = (Action) objRememberedValue5;
            boolean action4Changed = (i3 & 14) == 4;
            Object objRememberedValue6 = composer.rememberedValue();
            if (action4Changed || objRememberedValue6 == empty) {
                objRememberedValue6 = new OverflowSetter(6, action4, mutableState);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Action action7 = (Action) objRememberedValue6;
            // The shifts move TopBar's slots to the menu's. For example, i2 << 9 takes z2 from
            // slot 3 (2048) to slot 6 (1048576) under 0x380000, and i2 >> 3 & 0x70 takes z from
            // slot 2 to slot 1.
            int i4 = i2 >> 9;
            int i5 = i2 << 9;
            Popups.overflowMenu(zBooleanValue, z, true, true, action5, callback2, z2, z3, action6, action7, composer,
                    i2 >> 3 & 0x70 | 0x6000 | i4 & 0x380 | i4 & 0x1c00 | 0x380000 & i5 | i5 & 0x1c00000, 0);
            // The first end closes the inner Box and the second closes the Row, matching the two
            // startReusableNode calls in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new TopBarBlock(str, action, z, z2, z3, action2, callback, action3, action4, i);
        }
    }

    /**
     * Icon button whose content lambda gets the drawable id i and the string id i2, and which runs
     * action on click. i3 carries the caller's flags. The composer comes before the trailing
     * boolean.
     */
    public static final void IconButton(int i, int i2, int i3, Action action, Composer composer, boolean z) {
        int i4;
        composer.startRestartGroup(573270551);
        if ((i3 & 6) == 0) {
            i4 = (composer.changedInt(i) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composer.changedInt(i2) ? 32 : 16;
        }
        // Adding 3072 (0xC00) sets both low bits of slot 3 without asking the composer. The skip
        // test compares the result masked with 1171 (0x493) against 1170, which covers bit 0 and
        // the unchanged bits of slots 0 to 3.
        int i5 = ((i3 & 384) == 0 ? i4 | (composer.changedInstance(action) ? 256 : 128) : i4) | 3072;
        if (composer.shouldExecute(i5 & 1, (i5 & 1171) != 1170)) {
            // i5 >> 6 & 14 moves action's slot 2 (128 or 256) down to slot 0, which is
            // iconButton's click parameter.
            IconButtons.iconButton(action, null, true, null, null, null, ComposableLambdas.rememberComposableLambda(1449097846, new IconContent(i, i2, 1), composer), composer,
                    i5 >> 6 & 14 | 0x180000 | i5 >> 3 & 0x380, 58);
            z = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new IconButtonBlock(i, i2, i3, action, z);
        }
    }

    /**
     * Opens a list dialog with action as its first argument. Its content lambda receives callback,
     * the resolved text for the other-issue option, action and a list of three issue string
     * resource ids, in that order.
     */
    public static final void AudioIssueMenu(Action action, Callback callback, Composer composer, int i) {
        composer.startRestartGroup(613608906);
        int i2 = (composer.changedInstance(action) ? 4 : 2) | i | (composer.changedInstance(callback) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            List issues = ListUtils.listOf(new Integer[]{R.string.video_player_no_app_audio, R.string.video_player_no_game_audio,
                    R.string.video_player_app_audio_low});
            String string = StringResources.getString(R.string.video_player_other_issue, composer);
            // i2 & 14 forwards action's slot 0 unchanged. 384 sets both low bits of slot 2, the
            // remembered content lambda.
            ListDialogs.show(action, null, ComposableLambdas.rememberComposableLambda(-853166445, new AudioIssueContent(callback, string, action, issues, 1), composer), composer, i2 & 14 | 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new PairLambda(action, callback, i, 9);
        }
    }

    /**
     * Entry point for one video path. It gets the VideoPlayerViewModel for str, attaches it to the
     * composition, and hands the ViewModel's player and error plus two file-mutation hooks to
     * VideoPlayerContent. Apart from itemHolder, modifier and the composer, every reference
     * parameter is null-checked before any composition work.
     */
    public static final void VideoPlayerScreen(String str, ItemHolder itemHolder, boolean z, boolean z2, QueueHandler queueHandler, Action action, BiCallback function2, Callback callback, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, Action action2, Action action3, Callback callback7, Callback callback8, Callback callback9, Modifier modifier, Composer composer, int i) {
        // Calling getClass() on a null reference throws NullPointerException. These calls
        // therefore stop the method before it touches the composer.
        str.getClass();
        queueHandler.getClass();
        action.getClass();
        function2.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        callback4.getClass();
        callback5.getClass();
        callback6.getClass();
        action2.getClass();
        action3.getClass();
        callback7.getClass();
        callback8.getClass();
        callback9.getClass();
        composer.startRestartGroup(431152138);
        int i3 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(itemHolder) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedBoolean(z2) ? 2048 : 1024)
                | (composer.changed(queueHandler) ? 16384 : 8192);
        int i4 = i3 | (composer.changedInstance(action) ? 131072 : 65536);
        int i5 = i4 | (composer.changedInstance(function2) ? 1048576 : 524288);
        int i6 = i5 | (composer.changedInstance(callback) ? 8388608 : 4194304);
        int i7 = i6 | (composer.changedInstance(callback2) ? 67108864 : 33554432);
        int i8 = i7 | (composer.changedInstance(callback3) ? 536870912 : 268435456);
        // The parameters after callback3 do not fit into i8, so they start again at slot 0 of i9
        // with callback4. Slots 3 and 4 of i9 stand for constant true arguments.
        int i9 = (composer.changedInstance(callback4) ? 4 : 2) | (composer.changedInstance(callback5) ? 32 : 16) | (composer.changedInstance(callback6) ? 256 : 128) | (composer.changedBoolean(true) ? 2048 : 1024)
                | (composer.changedBoolean(true) ? 16384 : 8192) | (composer.changedInstance(action2) ? 131072 : 65536) | (composer.changedInstance(action3) ? 1048576 : 524288)
                | (composer.changedInstance(callback7) ? 8388608 : 4194304) | (composer.changedInstance(callback8) ? 67108864 : 33554432) | (composer.changedInstance(callback9) ? 536870912 : 268435456);
        Modifier modifier2;
        // The second argument is false only when both flag ints match the all-unchanged pattern
        // 0x12492492 over bit 0 and their ten slots.
        if (composer.shouldExecute(i8 & 1, (i8 & 0x12492493) != 306783378 || (i9 & 0x12492493) != 306783378)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // (i8 & 14) == 4 means str's slot reports changed. A new path or a new Context builds
            // a new ViewModelFactory from the application context and str, so the factory never
            // holds the activity context itself.
            boolean zChanged = composer.changed(context) | (i8 & 14) == 4;
            Object objRememberedValue = composer.rememberedValue();
            ComposeSupport empty = ComposeDefaults.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                ViewModelFactory viewModelFactory = new ViewModelFactory(applicationContext, str);
                composer.updateRememberedValue(viewModelFactory);
                objRememberedValue = viewModelFactory;
            }
            ViewModelFactoryBase factory = (ViewModelFactoryBase) objRememberedValue;
            ViewModelStoreOwner viewModelStoreOwnerCurrent = ViewModelLocal.current(composer);
            // With no ViewModelStoreOwner in the composition, Failures.fail receives the message,
            // and the return keeps the code below from using a null owner.
            if (viewModelStoreOwnerCurrent == null) {
                Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ExtrasBundle extras = PlayerBridges.defaultCreationExtras(viewModelStoreOwnerCurrent);
            // The ViewModel is looked up in the owner's store by class. On recomposition the same
            // instance comes back, and the factory is used only when the store does not yet hold
            // one.
            VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) ViewModels.viewModel(ClassKeys.of(VideoPlayerViewModel.class), viewModelStoreOwnerCurrent, factory, extras, composer);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // The block is remembered once and run by a launched effect keyed on str, so it
                // restarts when the path changes.
                objRememberedValue2 = new LaunchBlock(2, null, 3);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Effects.launchedEffect((BiCallback) objRememberedValue2, composer, str);
            boolean zChanged2 = composer.changedInstance(videoPlayerViewModel);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ViewModelEffect(24, videoPlayerViewModel);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // The disposable effect is keyed on the ViewModel, so it is set up once per ViewModel
            // instance and torn down when that instance changes or the screen leaves composition.
            ComposeHelpers.keyedDisposableEffect(videoPlayerViewModel, null, (Callback) objRememberedValue3, composer, 8);
            PlayerInstance player = videoPlayerViewModel.player;
            AudioState audioState = videoPlayerViewModel.error;
            boolean zChanged3 = composer.changedInstance(videoPlayerViewModel);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue4 == empty) {
                // Bound references to detachForFileMutation and resumeAfterFileMutationFailure
                // become action4 and action5 of VideoPlayerContent. action4 feeds the rename and
                // delete confirm callbacks. action5 feeds the dialog-state handler and the
                // rename-invalid handler. Each reference is rebuilt when the ViewModel instance
                // changes.
                objRememberedValue4 = new MethodReferenceAction(0, videoPlayerViewModel, VideoPlayerViewModel.class, "detachForFileMutation", "detachForFileMutation()V", 0, 5);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Action detachAction = (Action) objRememberedValue4;
            boolean zChanged4 = composer.changedInstance(videoPlayerViewModel);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue5 == empty) {
                objRememberedValue5 = new MethodReferenceAction(0, videoPlayerViewModel, VideoPlayerViewModel.class, "resumeAfterFileMutationFailure", "resumeAfterFileMutationFailure()V", 0,
                        6);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Action resumeAction = (Action) objRememberedValue5;
            // The shifts move flags into VideoPlayerContent's layout, which has two extra slots
            // for player and audioState. For example, action's slot 5 value of 65536 or 131072,
            // shifted left by 6, becomes 4194304 or 8388608 in slot 7. i8 >> 24 & 0x7e moves
            // callback2 and callback3 into slots 0 and 1 of the second flag int.
            int i10 = i8 << 6;
            int i11 = i9 << 6;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            VideoPlayerContent(str, itemHolder, z, z2, queueHandler, player, audioState, action, function2, callback, callback2, callback3, callback4, callback5, callback6, action2, action3, callback7, callback8, callback9, detachAction, resumeAction, emptyModifier, composer,
                    i8 & 0xfffe | i10 & 0x1c00000 | i10 & 0xe000000 | i10 & 0x70000000,
                    i8 >> 24 & 0x7e | i11 & 0x380 | i11 & 0x1c00 | 0xe000 & i11 | 0x70000 & i11 | 0x380000 & i11
                    | i11 & 0x1c00000 | i11 & 0xe000000 | i11 & 0x70000000, i9 >> 24 & 0x7e | 0x6000);
            modifier2 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new VideoPlayerScreenBlock(str, itemHolder, z, z2, queueHandler, action, function2, callback, callback2, callback3, callback4, callback5, callback6, action2, action3, callback7, callback8, callback9, modifier2, i);
        }
    }

    /**
     * Holds the screen state for path str and draws a black full-size Box. The Box contains either
     * an error state or the controls overlay, then a snackbar host and an optional storage purpose
     * banner. A progress indicator follows the Box while z is true. Player state comes in as
     * PlaybackState snapshots kept in a holder. User actions go out through the callbacks and
     * actions, mostly wrapped in remembered objects rebuilt when what they capture changes.
     * dialogState chooses which dialog, if any, appears.
     */
    public static final void VideoPlayerContent(String str, ItemHolder itemHolder, boolean z, boolean z2, QueueHandler queueHandler, Player player, AudioState audioState, Action action, BiCallback function2, Callback callback, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, Action action2, Action action3, Callback callback7, Callback callback8, Callback callback9, Action action4, Action action5, Modifier modifier, Composer composer, int i, int i2, int i3) {
        str.getClass();
        queueHandler.getClass();
        action.getClass();
        function2.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        callback4.getClass();
        callback5.getClass();
        callback6.getClass();
        action2.getClass();
        action3.getClass();
        callback7.getClass();
        callback8.getClass();
        callback9.getClass();
        action4.getClass();
        action5.getClass();
        composer.startRestartGroup(-988497744);
        // audioState's slot is decided from its ordinal, with -1 standing for null, so a switch
        // between null and any enum value counts as changed.
        int i4 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(itemHolder) ? 32 : 16) | (composer.changedBoolean(z) ? 256 : 128) | (composer.changedBoolean(z2) ? 2048 : 1024)
                | (composer.changed(queueHandler) ? 16384 : 8192) | (composer.changedInstance(player) ? 131072 : 65536)
                | (composer.changedInt(audioState == null ? -1 : audioState.ordinal()) ? 1048576 : 524288);
        if ((i & 0xc00000) == 0) {
            i4 |= composer.changedInstance(action) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i4 |= composer.changedInstance(function2) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            i4 |= composer.changedInstance(callback) ? 536870912 : 268435456;
        }
        int i5;
        if ((i2 & 6) == 0) {
            i5 = i2 | (composer.changedInstance(callback2) ? 4 : 2);
        } else {
            i5 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i5 |= composer.changedInstance(callback3) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i5 |= composer.changedInstance(callback4) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            i5 |= composer.changedInstance(callback5) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            i5 |= composer.changedInstance(callback6) ? 16384 : 8192;
        }
        if ((i2 & 0x30000) == 0) {
            i5 |= composer.changedBoolean(true) ? 131072 : 65536;
        }
        if ((i2 & 0x180000) == 0) {
            i5 |= composer.changedBoolean(true) ? 1048576 : 524288;
        }
        if ((i2 & 0xc00000) == 0) {
            i5 |= composer.changedInstance(action2) ? 8388608 : 4194304;
        }
        if ((i2 & 0x6000000) == 0) {
            i5 |= composer.changedInstance(action3) ? 67108864 : 33554432;
        }
        if ((i2 & 0x30000000) == 0) {
            i5 |= composer.changedInstance(callback7) ? 536870912 : 268435456;
        }
        int i6;
        if ((i3 & 6) == 0) {
            i6 = i3 | (composer.changedInstance(callback8) ? 4 : 2);
        } else {
            i6 = i3;
        }
        if ((i3 & 0x30) == 0) {
            i6 |= composer.changedInstance(callback9) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            i6 |= composer.changedInstance(action4) ? 256 : 128;
        }
        if ((i3 & 0xc00) == 0) {
            i6 |= composer.changedInstance(action5) ? 2048 : 1024;
        }
        if ((i3 & 0x6000) == 0) {
            i6 |= composer.changed(modifier) ? 16384 : 8192;
        }
        // The body is skipped only if i4 and i5 match the ten-slot unchanged pattern and i6
        // matches 0x2492 over its five slots.
        if (composer.shouldExecute(i4 & 1, (i4 & 0x12492493) != 306783378 || (i5 & 0x12492493) != 306783378 || (i6 & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            Object objRememberedValue = composer.rememberedValue();
            ComposeSupport empty = ComposeDefaults.EMPTY;
            // The coroutine scope and the ExclusiveRunner are remembered without keys, so they
            // last as long as this call stays in the composition. The same runner instance is
            // shared by the file-operation callback, SettingsSection and the snackbar host.
            if (objRememberedValue == empty) {
                objRememberedValue = Effects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(objRememberedValue);
            }
            ScopeHandle coroutineScope = (ScopeHandle) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new ExclusiveRunner();
                composer.updateRememberedValue(objRememberedValue2);
            }
            ExclusiveRunner exclusiveRunner = (ExclusiveRunner) objRememberedValue2;
            // i4 >> 15 & 14 moves player's slot 5 (65536 or 131072) down to slot 0, which is the
            // overlay's player parameter.
            int i7 = i4 >> 15 & 14;
            boolean zChanged = composer.changed(player);
            Object objRememberedValue3 = composer.rememberedValue();
            // A new player instance replaces the holder with a fresh snapshot from
            // playbackState(player). The disposable effect below is keyed on player and is
            // re-created with the new player and holder.
            if (zChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = ComposeKit.mutableStateOf(playbackState(player));
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState playbackStateHolder = (MutableState) objRememberedValue3;
            boolean zChanged2 = composer.changed(playbackStateHolder) | composer.changedInstance(player);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new PairEffect(20, player, playbackStateHolder);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Effects.disposableEffect(player, (Callback) objRememberedValue4, composer);
            // Reading the holder here subscribes the composition, so writing a new PlaybackState
            // into it recomposes this content with the new playing flag, speed and error.
            PlaybackState playbackState = (PlaybackState) playbackStateHolder.getValue();
            String title;
            if (itemHolder != null) {
                title = itemHolder.displayName;
            } else {
                title = null;
            }
            if (title == null) {
                composer.startReplaceGroup(-2039373139);
                boolean pathChanged = (i4 & 14) == 4;
                Object objRememberedValue5 = composer.rememberedValue();
                if (pathChanged || objRememberedValue5 == empty) {
                    // Falls back to the file name without its extension, or the whole path when that is blank
                    String fileName = StringUtils.substringAfterLast(str, '/', str);
                    String baseName = StringUtils.substringBeforeExtension(fileName, fileName);
                    if (StringUtils.isBlank(baseName)) {
                        objRememberedValue5 = str;
                    } else {
                        objRememberedValue5 = baseName;
                    }
                    composer.updateRememberedValue(objRememberedValue5);
                }
                title = (String) objRememberedValue5;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-758523387);
                composer.end(false);
            }
            // Passing str as the input to rememberSaveable resets the dialog kind to its initial
            // value whenever the path changes. Otherwise the value is restored after recreation.
            // The same applies to renameInvalid, controlsVisible and fullscreen below.
            Object[] objArr = {str};
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == empty) {
                objRememberedValue6 = new SaveableInit(25);
                composer.updateRememberedValue(objRememberedValue6);
            }
            MutableState dialogState = (MutableState) Saveables.rememberSaveable(objArr, (Action) objRememberedValue6, composer, 48);
            // renameText is keyed on both the path and the item's display name, so it is seeded
            // again from title when either one changes. TitleSupplier is rebuilt whenever title
            // changes, so the seed matches the title currently shown.
            Object[] objArr2 = {str, itemHolder != null ? itemHolder.displayName : null};
            boolean zChanged3 = composer.changed(title);
            Object objRememberedValue7 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue7 == empty) {
                objRememberedValue7 = new TitleSupplier(title, 0);
                composer.updateRememberedValue(objRememberedValue7);
            }
            MutableState renameText = (MutableState) Saveables.rememberSaveable(objArr2, (Action) objRememberedValue7, composer, 0);
            Object[] objArr3 = {str};
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == empty) {
                objRememberedValue8 = new SaveableInit(26);
                composer.updateRememberedValue(objRememberedValue8);
            }
            MutableState renameInvalid = (MutableState) Saveables.rememberSaveable(objArr3, (Action) objRememberedValue8, composer, 48);
            Object[] objArr4 = {str};
            Object objRememberedValue9 = composer.rememberedValue();
            if (objRememberedValue9 == empty) {
                objRememberedValue9 = new SaveableInit(27);
                composer.updateRememberedValue(objRememberedValue9);
            }
            MutableState controlsVisible = (MutableState) Saveables.rememberSaveable(objArr4, (Action) objRememberedValue9, composer, 48);
            Object[] objArr5 = {str};
            Object objRememberedValue10 = composer.rememberedValue();
            if (objRememberedValue10 == empty) {
                objRememberedValue10 = new SaveableInit(28);
                composer.updateRememberedValue(objRememberedValue10);
            }
            MutableState fullscreen = (MutableState) Saveables.rememberSaveable(objArr5, (Action) objRememberedValue10, composer, 48);
            // controlsNonce and scrubbing are plain remembered state, not saved, so after
            // recreation they start again at 0 and false, while controlsVisible and fullscreen are
            // restored.
            Object objRememberedValue11 = composer.rememberedValue();
            if (objRememberedValue11 == empty) {
                objRememberedValue11 = new IntState(0);
                composer.updateRememberedValue(objRememberedValue11);
            }
            IntState controlsNonce = (IntState) objRememberedValue11;
            Object objRememberedValue12 = composer.rememberedValue();
            if (objRememberedValue12 == empty) {
                objRememberedValue12 = ComposeKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue12);
            }
            MutableState scrubbing = (MutableState) objRememberedValue12;
            // pendingExport is saved with no inputs, so unlike the path-keyed states it keeps its
            // value when str changes.
            Object[] objArr6 = new Object[0];
            Object objRememberedValue13 = composer.rememberedValue();
            if (objRememberedValue13 == empty) {
                objRememberedValue13 = new SaveableInit(29);
                composer.updateRememberedValue(objRememberedValue13);
            }
            MutableState pendingExport = (MutableState) Saveables.rememberSaveable(objArr6, (Action) objRememberedValue13, composer, 48);
            Object objRememberedValue14 = composer.rememberedValue();
            if (objRememberedValue14 == empty) {
                objRememberedValue14 = ComposeKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue14);
            }
            MutableState storagePurposeVisible = (MutableState) objRememberedValue14;
            AudioState error;
            // An error passed in from the ViewModel takes precedence. The player's own error,
            // which playbackState reports as PLAYBACK_FAILED, is used only when audioState is
            // null.
            if (audioState == null) {
                error = playbackState.error;
            } else {
                error = audioState;
            }
            String string = StringResources.getString(R.string.video_action_storage_permission_denied, composer);
            // The launched effect restarts whenever playing, controlsVisible, the nonce or
            // scrubbing changes. The nonce lets enableOverlay restart it while the controls are
            // already visible: going from 3 to 4 with visibility still true changes the keys.
            Object[] objArr7 = new Object[4];
            objArr7[0] = playbackState.playing;
            objArr7[1] = (Boolean) controlsVisible.getValue();
            objArr7[2] = controlsNonce.getIntValue();
            objArr7[3] = (Boolean) scrubbing.getValue();
            boolean zChanged5 = composer.changed(playbackState) | composer.changed(controlsVisible);
            Object objRememberedValue15 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue15 == empty) {
                objRememberedValue15 = new PermissionFormatter(playbackState, controlsVisible, scrubbing, null, 22);
                composer.updateRememberedValue(objRememberedValue15);
            }
            Effects.launchedEffectKeys(objArr7, (BiCallback) objRememberedValue15, composer);
            Activity activity = (Activity) composer.consume(ActivityLocal.LocalActivity);
            // The disposable effect gets the Activity and the fullscreen state and is rebuilt when
            // either instance changes. The consumed Activity is passed as its key.
            boolean zChanged6 = composer.changedInstance(activity) | composer.changed(fullscreen);
            Object objRememberedValue16 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue16 == empty) {
                objRememberedValue16 = new PairEffect(22, activity, fullscreen);
                composer.updateRememberedValue(objRememberedValue16);
            }
            ComposeHelpers.keyedDisposableEffect(activity, null, (Callback) objRememberedValue16, composer, 0);
            boolean zBooleanValue = (Boolean) fullscreen.getValue();
            boolean zChanged7 = composer.changed(fullscreen) | composer.changed(controlsVisible);
            // i9 is action's slot 7, and 8388608 is its changed value. The back handler is enabled
            // only while fullscreen is true, and its callback captures action, fullscreen,
            // controlsVisible and the nonce.
            int i9 = i4 & 0x1c00000;
            boolean zChanged8 = zChanged7 | i9 == 8388608;
            Object objRememberedValue17 = composer.rememberedValue();
            if (zChanged8 || objRememberedValue17 == empty) {
                objRememberedValue17 = new PermissionCallback(action, fullscreen, controlsVisible, controlsNonce, 2);
                composer.updateRememberedValue(objRememberedValue17);
            }
            BackHandlers.backHandler(zBooleanValue, (Action) objRememberedValue17, composer, 0, 0);
            // Results from the launcher go to FileOpsCallback, which captures callback2, the
            // scope, the purpose-banner flag, pendingExport, the runner and the permission-denied
            // message. It is rebuilt when pendingExport, callback2 ((i5 & 14) == 4), the scope or
            // the message changes.
            FileOperationsHolder fileOperationsHolder = new FileOperationsHolder(2);
            boolean zChanged9 = composer.changed(pendingExport) | (i5 & 14) == 4 | composer.changedInstance(coroutineScope) | composer.changed(string);
            Object objRememberedValue18 = composer.rememberedValue();
            if (zChanged9 || objRememberedValue18 == empty) {
                objRememberedValue18 = new FileOpsCallback(callback2, coroutineScope, storagePurposeVisible, pendingExport, exclusiveRunner, string, 1);
                composer.updateRememberedValue(objRememberedValue18);
            }
            ResultLauncher launcher = LauncherSupport.rememberLauncher(fileOperationsHolder, (Callback) objRememberedValue18, composer);
            boolean zBooleanValue2 = (Boolean) storagePurposeVisible.getValue();
            boolean zChanged10 = composer.changedInstance(launcher);
            Object objRememberedValue19 = composer.rememberedValue();
            if (zChanged10 || objRememberedValue19 == empty) {
                objRememberedValue19 = new LauncherAction(launcher, 4);
                composer.updateRememberedValue(objRememberedValue19);
            }
            // The check receives the banner flag and a LauncherAction for the current launcher.
            // The action is rebuilt when the launcher instance changes.
            FileOpsPermission.check(0, (Action) objRememberedValue19, composer, zBooleanValue2);
            // (i6 & 14) == 4 is callback8's changed value in slot 0 of the third flag int. The
            // resulting callback wraps callback8 together with dialogState.
            boolean zChanged11 = composer.changed(dialogState) | (i6 & 14) == 4;
            Object objRememberedValue20 = composer.rememberedValue();
            if (zChanged11 || objRememberedValue20 == empty) {
                objRememberedValue20 = new DismissAction(callback8, dialogState, 5);
                composer.updateRememberedValue(objRememberedValue20);
            }
            Callback callback10 = (Callback) objRememberedValue20;
            // i10 holds action5's slot 3 (0x1c00), and 2048 is its changed value. Both handlers
            // built from action5 are rebuilt when action5 or the state holder they capture
            // changes.
            int i10 = i6 & 0x1c00;
            boolean zChanged12 = i10 == 2048 | composer.changed(dialogState);
            Object objRememberedValue21 = composer.rememberedValue();
            if (zChanged12 || objRememberedValue21 == empty) {
                objRememberedValue21 = new PairEffect(21, action5, dialogState);
                composer.updateRememberedValue(objRememberedValue21);
            }
            Callback callback11 = (Callback) objRememberedValue21;
            boolean zChanged13 = i10 == 2048 | composer.changed(renameInvalid);
            Object objRememberedValue22 = composer.rememberedValue();
            if (zChanged13 || objRememberedValue22 == empty) {
                objRememberedValue22 = new OverflowSetter(7, action5, renameInvalid);
                composer.updateRememberedValue(objRememberedValue22);
            }
            Action action6 = (Action) objRememberedValue22;
            int i11 = i4 & 14;
            // The flag argument maps slots onto SettingsSection's layout. str stays at slot 0. i4
            // >> 6 & 0x380 moves queueHandler from slot 4 to slot 2. i6 << 12 & 0x70000 moves
            // callback9 from slot 1 to slot 5. i9 already sits in slot 7, the action parameter.
            // 0x6c00 sets bits for the runner and the constant true.
            SettingsSection.render(str, FILE_OPERATIONS, queueHandler, exclusiveRunner, true, callback9, callback10, action, callback11, action6, composer,
                    i11 | 0x6c00 | i4 >> 6 & 0x380 | i6 << 12 & 0x70000 | i9, 0);
            // These run on every pass of the body whatever the dialog or error: the screen effect,
            // the orientation lock driven by fullscreen, and ErrorBanner given the same flag.
            ScreenEffect(0, composer);
            LockOrientation((Boolean) fullscreen.getValue(), composer, 0);
            ErrorBanner.show((Boolean) fullscreen.getValue(), composer, 0, 0);
            // The switch map turns the enum's ordinal into cases 1 to 5. A null dialog kind gives
            // -1, and no dialog is drawn.
            VideoItemState videoItemState = (VideoItemState) dialogState.getValue();
            int dialogCase;
            if (videoItemState == null) {
                dialogCase = -1;
            } else {
                dialogCase = uh6.$SwitchMap$unnamed$ly2[videoItemState.ordinal()];
            }
            if (dialogCase == -1) {
                composer.startReplaceGroup(-758317452);
                composer.end(false);
            } else if (dialogCase == 1) {
                composer.startReplaceGroup(-758366770);
                String str2 = (String) renameText.getValue();
                boolean zBooleanValue3 = (Boolean) renameInvalid.getValue();
                boolean zChanged14 = composer.changed(renameText) | composer.changed(renameInvalid);
                Object objRememberedValue23 = composer.rememberedValue();
                if (zChanged14 || objRememberedValue23 == empty) {
                    objRememberedValue23 = new PendingCallback(renameText, renameInvalid, 1);
                    composer.updateRememberedValue(objRememberedValue23);
                }
                Callback callback12 = (Callback) objRememberedValue23;
                boolean zChanged15 = composer.changed(dialogState);
                Object objRememberedValue24 = composer.rememberedValue();
                if (zChanged15 || objRememberedValue24 == empty) {
                    objRememberedValue24 = new ActionFlag(25, dialogState);
                    composer.updateRememberedValue(objRememberedValue24);
                }
                Action action7 = (Action) objRememberedValue24;
                boolean zChanged16 = (i6 & 0x380) == 256 | (i4 & 0xe000000) == 67108864 | i11 == 4 | composer.changed(renameText);
                Object objRememberedValue25 = composer.rememberedValue();
                if (zChanged16 || objRememberedValue25 == empty) {
                    DeleteCallback deleteCallback = new DeleteCallback(action4, function2, str, renameText, 12);
                    composer.updateRememberedValue(deleteCallback);
                    objRememberedValue25 = deleteCallback;
                }
                MediaHelpers.renameDialog(str2, zBooleanValue3, callback12, action7, (Action) objRememberedValue25, composer, 0);
                composer.end(false);
            } else if (dialogCase == 2) {
                composer.startReplaceGroup(-758352672);
                boolean zChanged17 = composer.changed(dialogState);
                Object objRememberedValue26 = composer.rememberedValue();
                if (zChanged17 || objRememberedValue26 == empty) {
                    objRememberedValue26 = new ActionFlag(26, dialogState);
                    composer.updateRememberedValue(objRememberedValue26);
                }
                Action action8 = (Action) objRememberedValue26;
                boolean zChanged18 = composer.changed(dialogState) | (i6 & 0x380) == 256 | (i5 & 0x70) == 32 | i11 == 4;
                Object objRememberedValue27 = composer.rememberedValue();
                if (zChanged18 || objRememberedValue27 == empty) {
                    DeleteCallback deleteCallback = new DeleteCallback(action4, callback3, str, dialogState, 13);
                    composer.updateRememberedValue(deleteCallback);
                    objRememberedValue27 = deleteCallback;
                }
                MediaHelpers.deleteDialog(R.string.video_player_delete, action8, (Action) objRememberedValue27, composer, 0);
                composer.end(false);
            } else if (dialogCase == 3) {
                composer.startReplaceGroup(-758342745);
                boolean zChanged19 = composer.changed(dialogState);
                Object objRememberedValue28 = composer.rememberedValue();
                if (zChanged19 || objRememberedValue28 == empty) {
                    objRememberedValue28 = new ActionFlag(27, dialogState);
                    composer.updateRememberedValue(objRememberedValue28);
                }
                Action action9 = (Action) objRememberedValue28;
                boolean zChanged20 = composer.changed(dialogState) | (i5 & 0x70000000) == 536870912;
                Object objRememberedValue29 = composer.rememberedValue();
                if (zChanged20 || objRememberedValue29 == empty) {
                    objRememberedValue29 = new DismissAction(callback7, dialogState, 4);
                    composer.updateRememberedValue(objRememberedValue29);
                }
                AudioIssueMenu(action9, (Callback) objRememberedValue29, composer, 0);
                composer.end(false);
            } else if (dialogCase == 4) {
                composer.startReplaceGroup(-758334784);
                float speed = playbackState.speed;
                boolean zChanged21 = composer.changedInstance(player);
                Object objRememberedValue30 = composer.rememberedValue();
                if (zChanged21 || objRememberedValue30 == empty) {
                    objRememberedValue30 = new ViewModelEffect(25, player);
                    composer.updateRememberedValue(objRememberedValue30);
                }
                Callback callback13 = (Callback) objRememberedValue30;
                boolean zChanged22 = composer.changed(dialogState);
                Object objRememberedValue31 = composer.rememberedValue();
                if (zChanged22 || objRememberedValue31 == empty) {
                    objRememberedValue31 = new ActionFlag(28, dialogState);
                    composer.updateRememberedValue(objRememberedValue31);
                }
                SpeedSelector(speed, callback13, (Action) objRememberedValue31, composer, 0);
                composer.end(false);
            } else if (dialogCase == 5) {
                composer.startReplaceGroup(-2033175278);
                if (itemHolder == null) {
                    composer.startReplaceGroup(-2033175279);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2033175278);
                    boolean zChanged23 = composer.changed(dialogState);
                    Object objRememberedValue32 = composer.rememberedValue();
                    if (zChanged23 || objRememberedValue32 == empty) {
                        objRememberedValue32 = new ActionFlag(29, dialogState);
                        composer.updateRememberedValue(objRememberedValue32);
                    }
                    ItemRetry.show(itemHolder, (Action) objRememberedValue32, composer, 0);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-758367015);
                composer.end(false);
                WhenFailures.noBranchMatched();
                return;
            }
            // Root Box: the caller's modifier, then full size, a black rectangle background and
            // the screen test tag. Children are placed from the top-start corner unless they align
            // themselves.
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            Modifier modifierRoot = SemanticsHelpers.testTag(Backgrounds.background(modifier.then(fillMaxSize), ColorValue.BLACK, LauncherSupport.RECTANGLE), "screen_video_player");
            BoxPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = Materializer.materialize(composer, modifierRoot);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposeHelpers.setNodeValue(NodeSetters.SET_LOCALS, composer, localMap);
            Integer integer = hashCode;
            ComposeHelpers.setNodeValue(NodeSetters.SET_KEY_HASH, composer, integer);
            ComposeHelpers.initNode(composer, NodeSetters.NODE_INIT);
            ComposeHelpers.setNodeValue(NodeSetters.SET_MODIFIER, composer, modifierMaterialize);
            // Ordinal 0 shows the missing-file message, 1 the unreadable message and 2 the
            // playback-failed message. The error state also gets an action built from action,
            // fullscreen, controlsVisible and the nonce, with a different tag from the back
            // handler's.
            if (error != null) {
                composer.startReplaceGroup(927662565);
                int ordinal = error.ordinal();
                int messageRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenFailures.noBranchMatched();
                            return;
                        }
                        messageRes = R.string.video_player_playback_failed;
                    } else {
                        messageRes = R.string.video_player_unreadable;
                    }
                } else {
                    messageRes = R.string.video_player_missing;
                }
                String message = StringResources.getString(messageRes, composer);
                boolean zChanged24 = composer.changed(fullscreen) | composer.changed(controlsVisible) | i9 == 8388608;
                Object objRememberedValue33 = composer.rememberedValue();
                if (zChanged24 || objRememberedValue33 == empty) {
                    PermissionCallback permissionCallback = new PermissionCallback(action, fullscreen, controlsVisible, controlsNonce, 0);
                    composer.updateRememberedValue(permissionCallback);
                    objRememberedValue33 = permissionCallback;
                }
                ComposableLambdas.errorState(message, (Action) objRememberedValue33, null, true, ColorValue.WHITE, composer, 221184, 12);
                composer.end(false);
            } else {
                // The pointer input is keyed on the current visibility, so its handler restarts
                // whenever controlsVisible flips. The overlay receives the visibility flag and
                // three lambdas: the full controls, a centre part and a bottom part, each built
                // from the states it reads.
                composer.startReplaceGroup(928018352);
                boolean zBooleanValue4 = (Boolean) controlsVisible.getValue();
                Boolean visibleKey = (Boolean) controlsVisible.getValue();
                boolean zChanged25 = composer.changed(controlsVisible);
                Object objRememberedValue34 = composer.rememberedValue();
                if (zChanged25 || objRememberedValue34 == empty) {
                    objRememberedValue34 = new OverlayTapHandler(3, controlsVisible, controlsNonce);
                    composer.updateRememberedValue(objRememberedValue34);
                }
                PlayerLayouts.controlsOverlay(player, PointerInputs.pointerInput(fillMaxSize, visibleKey, (PointerInputEventHandler) objRememberedValue34), 0, null, zBooleanValue4,
                        ComposableLambdas.rememberComposableLambda(1440196567,
                        new PlayerControlsContent(title, fullscreen, controlsVisible, action, itemHolder, z2, player, renameInvalid, dialogState, action2, callback6, str, callback, context, pendingExport, callback2,
                        callback4, callback5, action3, controlsNonce, storagePurposeVisible), composer), ComposableLambdas.rememberComposableLambda(1399241206, new OverlayCenterContent(controlsVisible, controlsNonce), composer),
                        ComposableLambdas.rememberComposableLambda(1358285845, new OverlayBottomContent(playbackState, dialogState, fullscreen, controlsVisible, controlsNonce, scrubbing), composer), composer, i7 | 0x36c00c00);
                composer.end(false);
            }
            BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The snackbar host reads from the shared runner and is aligned bottom-centre inside
            // the Box, padded with 24.
            Popups.snackbarHost(exclusiveRunner, Paddings.paddingDefault(boxScope.align(emptyModifier, bottomCenter), 24.0F, 0.0F, 2), null, composer, 6, 4);
            // The storage purpose banner appears at the top centre below the system bars while
            // storagePurposeVisible is true. That flag is one of the values FileOpsCallback
            // captures.
            if ((Boolean) storagePurposeVisible.getValue()) {
                composer.startReplaceGroup(931461367);
                String string2 = StringResources.getString(R.string.system_access_storage, composer);
                String string3 = StringResources.getString(R.string.permission_purpose_video_export_storage, composer);
                Modifier modifierTop = boxScope.align(emptyModifier, Alignments.TOP_CENTER);
                WeakHashMap weakMap = InsetsHolders.VIEWS;
                FileOpsPermission.purposeBanner(string2, string3, Paddings.padding(Layouts.windowInsetsPadding(modifierTop, MediaHelpers.windowInsets(composer).systemBars), 16.0F, 12.0F), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(931892856);
                composer.end(false);
            }
            // Closes the root Box, so the progress indicator below is emitted after the Box as its
            // sibling, not as one of its children.
            composer.end(true);
            if (z) {
                composer.startReplaceGroup(-2028533245);
                ProgressIndicator.show(StringResources.getString(R.string.media_file_action_in_progress, composer),
                        SemanticsHelpers.testTag(emptyModifier, "video_player_file_action_progress"), composer, 48, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2028334318);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new VideoPlayerContentBlock(str, itemHolder, z, z2, queueHandler, player, audioState, action, function2, callback, callback2, callback3, callback4, callback5, callback6, action2, action3, callback7, callback8, callback9, action4, action5, modifier, i,
                    i2, i3);
        }
    }

    // Leaves fullscreen and shows the controls if fullscreen is on, otherwise runs the back action
    public static final void handleBackPress(Action action, MutableState mutableState, MutableState mutableState2, IntState intState) {
        // Fullscreen is cleared before enableOverlay runs, so the back press leaves fullscreen
        // with the controls shown and does not reach action. A second press, with fullscreen now
        // false, invokes action.
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
            enableOverlay(mutableState2, intState);
            return;
        }
        action.invoke();
    }

    /**
     * Shows the controls and increments the nonce, for example from 3 to 4. Effects keyed on the
     * nonce restart even when the visibility flag was already true.
     */
    public static final void enableOverlay(MutableState mutableState, IntState intState) {
        mutableState.setValue(Boolean.TRUE);
        intState.setIntValue(intState.getIntValue() + 1);
    }

    /**
     * Slider colours built from white and from white at 38% alpha, passed to SliderStyles.colors
     * with flag 5.
     */
    public static final SliderPalette sliderColors(Composer composer) {
        long white = ColorValue.WHITE;
        return SliderStyles.colors(white, ColorValue.withAlpha(0.38F, white), composer, 5);
    }

    /**
     * A null player gives not playing, speed 1.0, the flag false and no error. Otherwise the speed
     * comes from the playback parameters when they are present. The third field is whether the
     * player reports command 13 as available. Any player error at all is reported as
     * PLAYBACK_FAILED.
     */
    public static final PlaybackState playbackState(Player player) {
        PlaybackParameters playbackParameters;
        boolean z = false;
        boolean z2 = player != null && player.isPlaying();
        float f = 1.0f;
        if (player != null && (playbackParameters = player.getPlaybackParameters()) != null) {
            f = playbackParameters.speed;
        }
        if (player != null && player.isCommandAvailable(13)) {
            z = true;
        }
        return new PlaybackState(z2, f, z, (player != null ? player.getPlayerError() : null) != null ? AudioState.PLAYBACK_FAILED : null);
    }
}
