/*
 * Builds the video screens of the program, namely a denoise screen, a processing-complete screen
 * with export, share and rename actions, and a live processing status screen, on top of a composer
 * object `c`. Each composable function follows the same protocol: it null-checks its arguments,
 * opens a restart group and packs per-parameter change bits into `dirty` ints. It either runs its
 * body or skips to the group end, then registers a restart block that re-invokes it with the same
 * arguments. Inside a body, callbacks and state holders are cached in composer slots via
 * `rememberedValue`/`updateRememberedValue` and rebuilt only when a value they capture changes.
 * Layout nodes are opened with `startReusableNode` and closed with `endGroup(true)`.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Static-only holder for the composable functions and the two action sets. It is abstract, so it
 * is never instantiated.
 */
abstract public class VideoMediaActionsKt {
    /**
     * Action set handed to the first `ExportShareActions` call in `VideoProcessingScreen`, which
     * passes a null item. Built once in the static initializer.
     */
    public static final Set defaultShareActions;
    /**
     * Single-element set holding only `RENAME`. It is passed with the item currently being renamed
     * in the second `ExportShareActions` call.
     */
    public static final Set renameActions;

    static {
        // Runs once when the class is initialized, so both sets exist before any composable reads
        // them.
        Set of = ArrayUtils.toSet(new FileOperation[]{FileOperation.EXPORT_TO_GALLERY, FileOperation.SHARE});
        defaultShareActions = of;
        renameActions = VendorSettingsHelper.singleton(FileOperation.RENAME);
    }

    /**
     * Ties the current `View` to `visible` through a cached `ViewVisibilityCallback`.
     * `ProcessingStatusContent` calls it with whether the input shows work for its path.
     */
    public static final void BindViewVisibility(boolean visible, UiComposer c, int i) {
        c.startRestartGroup(-1908229544);
        // Bits 1–3 hold the change state of `visible`: 4 if it changed, 2 if not. Example: with `i
        // = 0` and `visible` unchanged, `dirty = 2`; if it changed, `dirty = 4`.
        int dirty = (c.changedFlag(visible) ? 4 : 2) | i;
        // The body may be skipped only when bit 0 is clear and the low slot reads "unchanged". For
        // `dirty = 2`, `2 & 3 == 2`, so the skip is allowed. For `dirty = 4`, `4 & 3 == 0`, so the
        // body runs.
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            View view = (View) c.consume(CompositionLocals_androidKt.LocalView);
            Boolean visibleKey = visible;
            // `(dirty & 0xe) == 4` means `visible` changed. The callback is rebuilt when either
            // the view instance or the flag differs from the previous composition.
            boolean invalid = c.changedInstance(view) | (dirty & 0xe) == 4;
            Object rememberedCallback = c.rememberedValue();
            // `RememberSentinel.EMPTY` marks a slot never written, as on first composition. In
            // that case the callback is created even though nothing changed.
            if (invalid || rememberedCallback == RememberSentinel.EMPTY) {
                rememberedCallback = new ViewVisibilityCallback(view, visible, 4);
                c.updateRememberedValue(rememberedCallback);
            }
            // `visibleKey` is the boxed flag, so the binding is keyed on the value itself as well
            // as receiving the cached callback.
            FloatUtils.bindVisibility(view, visibleKey, (Callback) rememberedCallback, c);
        } else {
            c.skipToGroupEnd();
        }
        // `endRestartGroup` returns null when there is nothing to restart. Otherwise the block
        // stores the original `i`, not `dirty`, so a restart recomputes change bits from scratch.
        RecomposeHook hook = c.endRestartGroup();
        if (hook != null) {
            hook.block = new BooleanRestartBlock(i, 10, visible);
        }
    }

    /**
     * Fills the screen with a background and a top-start box tagged `screen_video_denoise`, then
     * composes `VideoDenoiseContent.Content` inside it with the three inputs.
     */
    public static final void DenoiseVideoScreen(boolean active, ValueProducer valueProducer, ValueProducer valueProducer2, UiModifier modifier, UiComposer c, int i) {
        // `getClass` throws `NullPointerException` on null, so a null producer fails before any
        // composer group is opened and the group structure stays balanced.
        valueProducer.getClass();
        valueProducer2.getClass();
        c.startRestartGroup(1943911495);
        // Three-bit slots: `active` in bits 1–3, the first producer in 4–6 and the second in 7–9.
        // `0xc00` forces both bits of the modifier slot, so that slot never counts as changed.
        int dirty = (c.changedFlag(active) ? 4 : 2) | i | (c.changedInstance(valueProducer) ? 32 : 16)
                | (c.changedInstance(valueProducer2) ? 256 : 128) | 0xc00;
        // `0x493` picks bit 0 plus the low bit of each slot. The value 1170 (2+16+128+1024) means
        // all three inputs are unchanged and bit 0 is clear. Any changed input gives a different
        // value, and the body runs.
        if (c.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Background color comes from the surface theme read through a composition local, so a
            // theme change recomposes this call.
            UiModifier modifierTestTag = Toggle.testTag(Backgrounds.background(Sizes.fillMaxSize,
                    ((ComposeLayoutTheme) c.consume(CompositionLocals.LocalSurface)).background, ComposeHelpers.defaultShape),
                    "screen_video_denoise");
            Scope measurePolicy = BoxLayouts.boxPolicy(ConfigKind.alignTopStart, false);
            // The compound key hash identifies this position in the composition and is written
            // into the new or reused node below.
            int hashCode = Long.hashCode(c.compoundKeyHash);
            ContentState localMap = c.currentCompositionLocalMap();
            UiModifier materialized = ActionDialog.materialize(c, modifierTestTag);
            Themes.Companion.getClass();
            EmptyContext factory = Keys.nodeFactory;
            // On insertion a fresh node is created from the factory; otherwise the existing node
            // at this position is reused. The setters that follow apply to that current node, so
            // they must come after this branch.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            // Order of the node setters matches the other two layout blocks in this file: measure
            // policy, local map, key hash, apply hook, then modifier.
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, c, measurePolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, c, localMap);
            Integer hashKey = hashCode;
            CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, c, hashKey);
            CommonUtils.registerSideEffect(c, Keys.applyHook);
            CommonUtils.updateComposerValue(Keys.setModifier, c, materialized);
            // `0x3fe` drops bit 0 and keeps bits 1–9, forwarding exactly the change slots of
            // `active` and both producers, which are the first three arguments of `Content`.
            VideoDenoiseContent.Content(active, valueProducer, valueProducer2, c, dirty & 0x3fe);
            c.endGroup(true);
            // After the body runs, the restart block receives `Dimens.INSTANCE` rather than the
            // caller's modifier. When the body is skipped the caller's value is kept.
            modifier = Dimens.INSTANCE;
        } else {
            c.skipToGroupEnd();
        }
        UiModifier finalModifier = modifier;
        RecomposeHook hook = c.endRestartGroup();
        if (hook != null) {
            hook.block = new DenoiseScreenRestart(active, valueProducer, valueProducer2, finalModifier, i);
        }
    }

    /**
     * Builds the processing-complete screen. It holds the export/share action sheet, an optional
     * rename sheet, a full-size card listing `list` with lookups into a map built from `list2`, a
     * storage-permission notice, an error banner and an in-progress label.
     */
    public static final void VideoProcessingScreen(List list, List list2, MediaFileRef mediaFileRef, boolean actionInProgress, Dispatcher dispatcher, Callback callback, BiCallback biCallback, Callback callback2, Callback callback3, BiCallback biCallback2, Callback callback4, Callback callback5, ValueProducer valueProducer, UiModifier modifier, UiComposer c, int i) {
        // Every argument except `list2` is null-checked up front. `list2` is only read inside the
        // map-building step further down.
        list.getClass();
        mediaFileRef.getClass();
        dispatcher.getClass();
        callback.getClass();
        biCallback.getClass();
        callback2.getClass();
        callback3.getClass();
        biCallback2.getClass();
        callback4.getClass();
        callback5.getClass();
        valueProducer.getClass();
        c.startRestartGroup(-1342418961);
        // Change flags of the parameters, three bits per parameter
        int dirty = i | (c.changed(list) ? 4 : 2) | (c.changed(list2) ? 32 : 16) | (c.changed(mediaFileRef) ? 256 : 128)
                | (c.changedFlag(actionInProgress) ? 2048 : 1024) | (c.changed(dispatcher) ? 16384 : 8192)
                | (c.changedInstance(callback) ? 131072 : 65536) | (c.changedInstance(biCallback) ? 1048576 : 524288)
                | (c.changedInstance(callback2) ? 8388608 : 4194304) | (c.changedInstance(callback3) ? 67108864 : 33554432)
                | (c.changedInstance(biCallback2) ? 536870912 : 268435456);
        // Second flag word for the arguments past the tenth slot: `callback4` in bits 1–3,
        // `callback5` in 4–6 and `valueProducer` in 7–9. `0xc00` fixes the modifier slot.
        int dirty1 = (c.changedInstance(callback4) ? 4 : 2) | (c.changedInstance(callback5) ? 32 : 16)
                | (c.changedInstance(valueProducer) ? 256 : 128) | 0xc00;
        UiModifier resultModifier;
        // `0x12492493` masks bit 0 plus the low bit of all ten slots in `dirty`, and 306783378 is
        // the all-unchanged pattern. The body is skipped only if both words match their unchanged
        // patterns.
        if (c.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            Context context = (Context) c.consume(CompositionLocals_androidKt.LocalContext);
            // Each `rememberedValue` call reads the next slot in sequence. The unconditional
            // remember calls must keep their order across compositions, or a slot would return
            // another call's object and the cast would fail.
            Object rememberedContext = c.rememberedValue();
            CacheSentinel empty = RememberSentinel.EMPTY;
            if (rememberedContext == empty) {
                rememberedContext = FloatUtils.createActionContext(c);
                c.updateRememberedValue(rememberedContext);
            }
            ActionContext actionContext = (ActionContext) rememberedContext;
            Object rememberedRunner = c.rememberedValue();
            if (rememberedRunner == empty) {
                rememberedRunner = new ExclusiveRunner();
                c.updateRememberedValue(rememberedRunner);
            }
            ExclusiveRunner exclusiveRunner = (ExclusiveRunner) rememberedRunner;
            // `(dirty & 0x70) == 32` means `list2` changed. This int acts as a boolean that forces
            // the key map to be rebuilt.
            int list2Changed = (dirty & 0x70) != 32 ? 0 : 1;
            Object rememberedMap = c.rememberedValue();
            if (list2Changed != 0 || rememberedMap == empty) {
                // The capacity estimate comes from `list2`'s size (10 if the size is unknown) and
                // is floored at 16. So even a one-element list gets a 16-slot map.
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(list2, 10));
                int intCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(intCapacity);
                rememberedMap = linkedHashMap;
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Each element is cast to `Action` and indexed by its `key`. With duplicate
                    // keys the later element replaces the earlier value, while `LinkedHashMap`
                    // keeps the key at its first insertion position.
                    linkedHashMap.put(((Action) next).key, next);
                }
                c.updateRememberedValue(rememberedMap);
            }
            Map map = (Map) rememberedMap;
            String string = Strings.getString(R.string.video_action_storage_permission_denied, c);
            Object[] objArr = new Object[0];
            Object rememberedInit = c.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new StateInitializer(4);
                c.updateRememberedValue(rememberedInit);
            }
            // The empty input array means this state has no keys to reset it. The cached
            // `StateInitializer` produces its first value only when the state is created.
            StateHolder mutableState = (StateHolder) MathUtils.rememberMutableState(objArr, (ValueProducer) rememberedInit, c, 48);
            Object rememberedFlag = c.rememberedValue();
            if (rememberedFlag == empty) {
                // Boolean flag, starting `FALSE`, shared with the permission handler and the list
                // content. While true, the storage notice below is shown.
                rememberedFlag = Assertions.stateOf(Boolean.FALSE);
                c.updateRememberedValue(rememberedFlag);
            }
            StateHolder mutableState2 = (StateHolder) rememberedFlag;
            Object[] objArr2 = new Object[0];
            Object rememberedInit2 = c.rememberedValue();
            if (rememberedInit2 == empty) {
                rememberedInit2 = new StateInitializer(5);
                c.updateRememberedValue(rememberedInit2);
            }
            StateHolder mutableState3 = (StateHolder) MathUtils.rememberMutableState(objArr2, (ValueProducer) rememberedInit2, c, 48);
            Object[] objArr3 = new Object[0];
            Object rememberedInit3 = c.rememberedValue();
            if (rememberedInit3 == empty) {
                rememberedInit3 = new StateInitializer(6);
                c.updateRememberedValue(rememberedInit3);
            }
            StateHolder mutableState4 = (StateHolder) MathUtils.rememberMutableState(objArr3, (ValueProducer) rememberedInit3, c, 48);
            Object[] objArr4 = new Object[0];
            Object rememberedInit4 = c.rememberedValue();
            if (rememberedInit4 == empty) {
                rememberedInit4 = new StateInitializer(8);
                c.updateRememberedValue(rememberedInit4);
            }
            StateHolder mutableState5 = (StateHolder) MathUtils.rememberMutableState(objArr4, (ValueProducer) rememberedInit4, c, 48);
            ArgumentHolder argumentHolder = new ArgumentHolder(2);
            // `(dirty & 0x1c00000) == 8388608` means `callback2` changed. The handler is rebuilt
            // when `callback2`, the first state, the action context or the denied-permission
            // string changes. These are the values it captures that can change instance.
            boolean handlerInvalid = (dirty & 0x1c00000) == 8388608 | c.changed(mutableState) | c.changedInstance(actionContext)
                    | c.changed(string);
            Object rememberedHandler = c.rememberedValue();
            if (handlerInvalid || rememberedHandler == empty) {
                rememberedHandler = new PermissionResultHandler(callback2, actionContext, mutableState2, mutableState, exclusiveRunner, string, 2);
                c.updateRememberedValue(rememberedHandler);
            }
            // The launcher is remembered against the argument holder, and its result goes to the
            // cached permission handler.
            ResultLauncher launcher = ComposeHelpers.rememberLauncher(argumentHolder, (Callback) rememberedHandler, c);
            boolean bannerRequested = (Boolean) mutableState2.getValue();
            boolean launcherChanged = c.changedInstance(launcher);
            Object rememberedTrigger = c.rememberedValue();
            if (launcherChanged || rememberedTrigger == empty) {
                rememberedTrigger = new ValueCallback(launcher, 5);
                c.updateRememberedValue(rememberedTrigger);
            }
            // The trigger wraps the launcher and is rebuilt whenever the launcher instance
            // changes. The current flag value is passed along with it.
            MetadataParser.invokeWhen(0, (ValueProducer) rememberedTrigger, c, bannerRequested);
            Object rememberedMapper = c.rememberedValue();
            if (rememberedMapper == empty) {
                rememberedMapper = new ValueMapper(14);
                c.updateRememberedValue(rememberedMapper);
            }
            Callback callbackRemember = (Callback) rememberedMapper;
            Object rememberedInit5 = c.rememberedValue();
            if (rememberedInit5 == empty) {
                rememberedInit5 = new StateInitializer(9);
                c.updateRememberedValue(rememberedInit5);
            }
            ValueProducer valueProducerRemember = (ValueProducer) rememberedInit5;
            // Moves `dispatcher`'s change bits from slot bits 13–15 down to bits 7–9, the
            // third-argument slot of `ExportShareActions`. Example: changed gives `16384 >> 6 =
            // 256`, which is the changed value there.
            int dispatcherBits = dirty >> 6 & 0x380;
            // Moves `callback4`'s bits from bits 1–3 of `dirty1` up to bits 16–18, its
            // sixth-argument slot. Example: changed gives `4 << 15 = 131072`.
            int callback4Bits = dirty1 << 15 & 0x70000;
            // Action sheet with the default share set and no item. It reuses the same
            // `ExclusiveRunner` instance as the rename sheet and the card below.
            VendorSettingsHelper.ExportShareActions(null, VideoMediaActionsKt.defaultShareActions, dispatcher, exclusiveRunner, true, callback4,
                    callbackRemember, valueProducerRemember, null, null, c, 0xd86c06 | dispatcherBits | callback4Bits, 768);
            String str = (String) mutableState3.getValue();
            // The two branches open replaceable groups with different keys, so switching between
            // null and non-null replaces the rename sheet's slots instead of misreading them.
            if (str == null) {
                c.startReplaceableGroup(-1559940818);
                c.endGroup(false);
            } else {
                // Action sheet for the item that is being renamed
                c.startReplaceableGroup(-1559940817);
                // `(dirty & 0x70000000) == 536870912` means `biCallback2` changed. The submit
                // callback is rebuilt when it or the name string, or the states it captures,
                // change.
                boolean submitInvalid = (dirty & 0x70000000) == 536870912 | (c.changed(mutableState3) | c.changed(mutableState5))
                        | c.changed(str);
                Object rememberedSubmit = c.rememberedValue();
                if (submitInvalid || rememberedSubmit == empty) {
                    rememberedSubmit = new RenameSubmitCallback(biCallback2, str, mutableState3, mutableState5, 8);
                    c.updateRememberedValue(rememberedSubmit);
                }
                Callback callbackRemember2 = (Callback) rememberedSubmit;
                Object rememberedInit6 = c.rememberedValue();
                if (rememberedInit6 == empty) {
                    rememberedInit6 = new StateInitializer(10);
                    c.updateRememberedValue(rememberedInit6);
                }
                ValueProducer valueProducerRemember3 = (ValueProducer) rememberedInit6;
                boolean state3Changed = c.changed(mutableState3);
                Object rememberedToggle = c.rememberedValue();
                if (state3Changed || rememberedToggle == empty) {
                    rememberedToggle = new StateToggle(22, mutableState3);
                    c.updateRememberedValue(rememberedToggle);
                }
                Callback callbackRemember3 = (Callback) rememberedToggle;
                boolean state5Changed = c.changed(mutableState5);
                Object rememberedSetter = c.rememberedValue();
                if (state5Changed || rememberedSetter == empty) {
                    rememberedSetter = new StateSetter(2, mutableState5);
                    c.updateRememberedValue(rememberedSetter);
                }
                ValueProducer valueProducerRemember4 = (ValueProducer) rememberedSetter;
                // Rename-only sheet for the non-null string. Unlike the first call it passes
                // `false` and supplies the toggle and setter callbacks, which are null there.
                VendorSettingsHelper.ExportShareActions(str, renameActions, dispatcher, exclusiveRunner, false, callback4,
                        callbackRemember2, valueProducerRemember3, callbackRemember3, valueProducerRemember4, c,
                        0xc06c00 | dispatcherBits | callback4Bits, 0);
                c.endGroup(false);
            }
            FillModifier fillModifier = Sizes.fillMaxSize;
            Scope measurePolicy = BoxLayouts.boxPolicy(ConfigKind.alignTopStart, false);
            int hashCode = Long.hashCode(c.compoundKeyHash);
            ContentState localMap = c.currentCompositionLocalMap();
            UiModifier materialized = ActionDialog.materialize(c, fillModifier);
            Themes.Companion.getClass();
            EmptyContext factory = Keys.nodeFactory;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, c, measurePolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, c, localMap);
            Integer hashKey = hashCode;
            CommonUtils.updateComposerValue(Keys.setCompositeKeyHash, c, hashKey);
            CommonUtils.registerSideEffect(c, Keys.applyHook);
            CommonUtils.updateComposerValue(Keys.setModifier, c, materialized);
            // The card's three slots are composable lambdas with fixed keys. The list content
            // captures both lists' data, the callbacks, the context and all five states, so user
            // actions in the list drive the rename, banner and permission flags.
            FlagUtils.showCard(Toggle.testTag(fillModifier, "screen_video_processing_completed"),
                    ComposeMutation.composable(-414307399, new ProgressLambda(12, valueProducer), c), null,
                    ComposeMutation.composable(-1058003141, new ComposableLambdaWrapper(exclusiveRunner, 5), c), null, 0, 0L, 0L, null,
                    ComposeMutation.composable(-201988156,
                            new ProcessingListContent(list, map, callback, mediaFileRef, callback5, mutableState3, mutableState4,
                                    mutableState5, context, mutableState, callback2, callback3, mutableState2), c), c,
                    805309494, 500);
            // Flag read again after the card, so a change made during this composition shows in
            // the same pass.
            boolean zBooleanValue = (Boolean) mutableState2.getValue();
            Dimens baseModifier = Dimens.INSTANCE;
            if (zBooleanValue) {
                c.startReplaceableGroup(1182391244);
                String string2 = Strings.getString(R.string.system_access_storage, c);
                String string3 = Strings.getString(R.string.permission_purpose_video_export_storage, c);
                BoxAlignment center = ConfigKind.alignCenter;
                UiModifier aligned = BorderHelper.Default.withBorder(baseModifier, center);
                WeakHashMap weakHashMap = WeakStore.instances;
                MetadataParser.showNotice(string2, string3, Paddings.paddingSymmetric(
                        SurfaceModifiers.surfaceBackground(aligned, MediaHelpers.currentTheme(c).surfaceColor), 16.0F, 12.0F), c, 0);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(1182822733);
                c.endGroup(false);
            }
            // Closes the full-size box node opened above. The banner and progress label that
            // follow are composed after it, not inside it.
            c.endGroup(true);
            // The error banner shares the non-null condition with the rename sheet, so both appear
            // together.
            if ((String) mutableState3.getValue() != null) {
                c.startReplaceableGroup(-1553875078);
                String str2 = (String) mutableState4.getValue();
                boolean zBooleanValue2 = (Boolean) mutableState5.getValue();
                boolean enablerInvalid = c.changed(mutableState4) | c.changed(mutableState5);
                Object rememberedEnabler = c.rememberedValue();
                if (enablerInvalid || rememberedEnabler == empty) {
                    rememberedEnabler = new ActionEnabler(mutableState4, mutableState5, 2);
                    c.updateRememberedValue(rememberedEnabler);
                }
                Callback callbackRemember4 = (Callback) rememberedEnabler;
                boolean optionsInvalid = c.changed(mutableState3) | c.changed(mutableState5);
                Object rememberedOptions = c.rememberedValue();
                if (optionsInvalid || rememberedOptions == empty) {
                    rememberedOptions = new ToolOptionsHandler(mutableState3, mutableState5, 6);
                    c.updateRememberedValue(rememberedOptions);
                }
                ValueProducer valueProducerRemember5 = (ValueProducer) rememberedOptions;
                // `(dirty & 0x380000) == 1048576` means `biCallback` changed. `FocusTarget`
                // captures that callback plus the third and fourth states.
                boolean focusInvalid = (dirty & 0x380000) == 1048576 | c.changed(mutableState3) | c.changed(mutableState4);
                Object rememberedFocus = c.rememberedValue();
                if (focusInvalid || rememberedFocus == empty) {
                    rememberedFocus = new FocusTarget(mutableState3, biCallback, mutableState4);
                    c.updateRememberedValue(rememberedFocus);
                }
                MediaHelpers.errorBanner(str2, zBooleanValue2, callbackRemember4, valueProducerRemember5, (ValueProducer) rememberedFocus, c, 0);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(-1553389773);
                c.endGroup(false);
            }
            // Each branch opens its own keyed group even when it composes nothing, so the slot
            // layout stays consistent as `actionInProgress` flips.
            if (actionInProgress) {
                c.startReplaceableGroup(-1553351178);
                ProcessingLabel.ShowVideoPreview(Strings.getString(R.string.media_file_action_in_progress, c),
                        Toggle.testTag(baseModifier, "video_processing_completed_file_action_progress"), c, 48, 0);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(-1553138797);
                c.endGroup(false);
            }
            // Like the denoise screen, a run body reports `Dimens.INSTANCE` to the restart block,
            // while a skipped body reports the caller's modifier.
            resultModifier = baseModifier;
        } else {
            c.skipToGroupEnd();
            resultModifier = modifier;
        }
        // The restart block stores every argument and the original `i`, so a restart recomposes
        // with fresh change detection.
        RecomposeHook hook = c.endRestartGroup();
        if (hook != null) {
            hook.block = new ProcessingScreenRestart(list, list2, mediaFileRef, actionInProgress, dispatcher, callback, biCallback,
                    callback2, callback3, biCallback2, callback4, callback5, valueProducer, resultModifier, i);
        }
    }

    /**
     * Shows progress for a processing job over a full-screen box and a centered column.
     * `processingInput` selects among a fast-unavailable notice with retry and dismiss, a progress
     * view with status text, or an error text with a close button. Two Boolean states can each
     * raise a dialog.
     */
    public static final void ProcessingStatusContent(final String str, final ProcessingInput processingInput, final String str2, final String str3, final String str4, final String str5, final ValueProducer valueProducer, final ValueProducer valueProducer2, final Callback callback, final Callback callback2, final ValueProducer valueProducer3, UiModifier modifier, UiComposer c, final int i) {
        str.getClass();
        processingInput.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
        valueProducer.getClass();
        valueProducer2.getClass();
        callback.getClass();
        callback2.getClass();
        valueProducer3.getClass();
        c.startRestartGroup(109303434);
        // Slots in order: `str`, `processingInput`, `str2`, `str3`, `str4`, `str5`,
        // `valueProducer`, `valueProducer2`, `callback`, `callback2`, each three bits starting at
        // bit 1.
        int dirty = i | (c.changed(str) ? 4 : 2) | (c.changed(processingInput) ? 32 : 16) | (c.changed(str2) ? 256 : 128)
                | (c.changed(str3) ? 2048 : 1024) | (c.changed(str4) ? 16384 : 8192) | (c.changed(str5) ? 131072 : 65536)
                | (c.changedInstance(valueProducer) ? 1048576 : 524288) | (c.changedInstance(valueProducer2) ? 8388608 : 4194304)
                | (c.changedInstance(callback) ? 67108864 : 33554432) | (c.changedInstance(callback2) ? 536870912 : 268435456);
        // `valueProducer3` occupies bits 1–3, and `0x30` fixes the modifier slot at bits 4–5.
        int dirty1 = (c.changedInstance(valueProducer3) ? 4 : 2) | 0x30;
        UiModifier resultModifier;
        // `0x13` checks bit 0, `valueProducer3`'s low bit and the modifier slot's low bit. Because
        // `0x30` always sets bit 4, only `valueProducer3` and bit 0 decide this word. 18 is the
        // unchanged pattern.
        if (c.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            // Five remembered states, read below as: first a dialog flag, second a notice flag,
            // third a cancelling flag, fourth a Boolean passed to the task effect, fifth a
            // nullable error string.
            Object[] objArr = new Object[0];
            Object rememberedInit = c.rememberedValue();
            CacheSentinel empty = RememberSentinel.EMPTY;
            if (rememberedInit == empty) {
                rememberedInit = new StateInitializer(7);
                c.updateRememberedValue(rememberedInit);
            }
            StateHolder mutableState = (StateHolder) MathUtils.rememberMutableState(objArr, (ValueProducer) rememberedInit, c, 48);
            Object[] objArr2 = new Object[0];
            Object rememberedInit2 = c.rememberedValue();
            if (rememberedInit2 == empty) {
                rememberedInit2 = new StateInitializer(11);
                c.updateRememberedValue(rememberedInit2);
            }
            StateHolder mutableState2 = (StateHolder) MathUtils.rememberMutableState(objArr2, (ValueProducer) rememberedInit2, c, 48);
            Object[] objArr3 = new Object[0];
            Object rememberedInit3 = c.rememberedValue();
            if (rememberedInit3 == empty) {
                rememberedInit3 = new StateInitializer(12);
                c.updateRememberedValue(rememberedInit3);
            }
            StateHolder mutableState3 = (StateHolder) MathUtils.rememberMutableState(objArr3, (ValueProducer) rememberedInit3, c, 48);
            Object[] objArr4 = new Object[0];
            Object rememberedInit4 = c.rememberedValue();
            if (rememberedInit4 == empty) {
                rememberedInit4 = new StateInitializer(2);
                c.updateRememberedValue(rememberedInit4);
            }
            StateHolder mutableState4 = (StateHolder) MathUtils.rememberMutableState(objArr4, (ValueProducer) rememberedInit4, c, 48);
            Object[] objArr5 = new Object[0];
            Object rememberedInit5 = c.rememberedValue();
            if (rememberedInit5 == empty) {
                rememberedInit5 = new StateInitializer(3);
                c.updateRememberedValue(rememberedInit5);
            }
            StateHolder mutableState5 = (StateHolder) MathUtils.rememberMutableState(objArr5, (ValueProducer) rememberedInit5, c, 48);
            // Only the matching subtype survives each `instanceof` test and the others become
            // null. So at most one of the three locals is non-null for any input.
            ProgressInput progressInput = processingInput instanceof ProgressInput ? (ProgressInput) processingInput : null;
            FinalizingInput finalizingInput = processingInput instanceof FinalizingInput ? (FinalizingInput) processingInput : null;
            // True only when the input is a finalizing input whose path equals `str`. This selects
            // the finalizing status text and is captured by several callbacks.
            boolean zObjectsEqual = ProcessingLabel.objectsEqual(finalizingInput != null ? finalizingInput.inputPath : null, str);
            FastUnavailableInput fastUnavailableInput = processingInput instanceof FastUnavailableInput ? (FastUnavailableInput) processingInput : null;
            // Kept only when the fast-unavailable input's source path equals `str`, so a notice
            // for another file never shows here.
            FastUnavailableInput fastUnavailableInputOrNull = fastUnavailableInput != null
                    && ProcessingLabel.objectsEqual(fastUnavailableInput.source.path(), str) ? fastUnavailableInput : null;
            // True when a progress input for `str` or a matching finalizing input is present.
            // Example: a progress input with `source.path()` equal to `str` gives true, while
            // `zObjectsEqual` stays false.
            boolean showsWork = ProcessingLabel.objectsEqual(progressInput != null ? progressInput.source.path() : null, str) || zObjectsEqual;
            int inputBits = dirty & 0x70;
            int valueProducer2Bits = 0x1c00000 & dirty;
            // The terms cover the changed values of `processingInput`, `str`, `valueProducer2`,
            // `callback2` and `str4`, plus four state instances. All of these are captured by the
            // launch lambda.
            boolean effectInvalid = inputBits == 32 | (dirty & 0xe) == 4 | c.changed(mutableState4) | c.changed(mutableState3)
                    | c.changed(mutableState) | valueProducer2Bits == 8388608 | (dirty & 0x70000000) == 536870912
                    | c.changed(mutableState5) | (0xe000 & dirty) == 16384;
            int valueProducer3Bits = dirty1 & 0xe;
            // Adds `str3` (changed = 2048) and `valueProducer3` (changed = 4). The launch lambda
            // is rebuilt exactly when one of its eleven captured values changes.
            boolean launchInvalid = (dirty & 0x1c00) == 2048 | effectInvalid | valueProducer3Bits == 4;
            Object rememberedLaunch = c.rememberedValue();
            if (launchInvalid || rememberedLaunch == empty) {
                rememberedLaunch = new ProcessingLambda(processingInput, str, valueProducer2, callback2, str4, str3, valueProducer3,
                        mutableState4, mutableState3, mutableState, mutableState5, null);
                c.updateRememberedValue(rememberedLaunch);
            }
            // The launch lambda is keyed on the input and `str`, so a new input or path restarts
            // it with the current captures.
            FloatUtils.showFlag(processingInput, str, (BiCallback) rememberedLaunch, c);
            Boolean objValueOf = zObjectsEqual;
            // The effect is keyed on the finalizing match. It is rebuilt when that Boolean or
            // either captured state instance changes.
            boolean zChanged = c.changedFlag(zObjectsEqual) | c.changed(mutableState) | c.changed(mutableState3);
            Object rememberedEffect = c.rememberedValue();
            if (zChanged || rememberedEffect == empty) {
                rememberedEffect = new ScopeEffect(zObjectsEqual, mutableState, mutableState3, null);
                c.updateRememberedValue(rememberedEffect);
            }
            FloatUtils.showEffect((BiCallback) rememberedEffect, c, objValueOf);
            // `getClass` makes a null in the fourth state throw here, before it is passed to
            // `showTask`.
            Boolean value = (Boolean) mutableState4.getValue();
            value.getClass();
            Boolean cancelling = readBooleanState(mutableState3);
            boolean inputChanged = inputBits == 32;
            // `(dirty & 0x70000) == 131072` means `str5` changed. Together with the input and the
            // two states, these are all of `SuspendTaskLambda2`'s captured values.
            boolean taskInvalid = c.changed(mutableState3) | inputChanged | c.changed(mutableState5) | (dirty & 0x70000) == 131072;
            Object rememberedTask = c.rememberedValue();
            if (taskInvalid || rememberedTask == empty) {
                SuspendTaskLambda2 task = new SuspendTaskLambda2(processingInput, str5, mutableState3, mutableState5, null, 23);
                c.updateRememberedValue(task);
                rememberedTask = task;
            }
            FloatUtils.showTask(processingInput, value, cancelling, (BiCallback) rememberedTask, c);
            // Invalidation mirrors `StateAction`'s eight captures. `changedInstance` on the
            // nullable input catches a switch to or from null.
            boolean backInvalid = c.changedInstance(fastUnavailableInputOrNull) | valueProducer2Bits == 8388608 | valueProducer3Bits == 4
                    | c.changed(mutableState5) | c.changed(mutableState3) | c.changedFlag(zObjectsEqual) | c.changed(mutableState2)
                    | c.changed(mutableState);
            Object rememberedBack = c.rememberedValue();
            if (backInvalid || rememberedBack == empty) {
                StateAction backAction = new StateAction(fastUnavailableInputOrNull, valueProducer2, valueProducer3, zObjectsEqual,
                        mutableState5, mutableState3, mutableState2, mutableState);
                c.updateRememberedValue(backAction);
                rememberedBack = backAction;
            }
            // The back action row receives the cached `StateAction`, so back presses go through
            // the same captures as the close button.
            ActionSlot.actionRow(false, (ValueProducer) rememberedBack, c, 0, 1);
            // Binding to the view is driven by `showsWork`, so it changes only when the input and
            // path match changes.
            BindViewVisibility(showsWork, c, 0);
            UiModifier background = Backgrounds.background(Sizes.fillMaxSize, ScreenHost.baseColor, ComposeHelpers.defaultShape);
            WeakHashMap weakHashMap = WeakStore.instances;
            UiModifier modifierTestTag = Toggle.testTag(SurfaceModifiers.surfaceBackground(background, MediaHelpers.currentTheme(c).surfaceColor),
                    "screen_video_processing");
            BoxAlignment topStart = ConfigKind.alignTopStart;
            Scope measurePolicy = BoxLayouts.boxPolicy(topStart, false);
            int iHashCode = Long.hashCode(c.compoundKeyHash);
            ContentState localMap = c.currentCompositionLocalMap();
            UiModifier materialized = ActionDialog.materialize(c, modifierTestTag);
            Themes.Companion.getClass();
            EmptyContext factory = Keys.nodeFactory;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            // The setters and apply hook are kept in locals because the inner column node below
            // applies the same ones.
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, c, measurePolicy);
            NodeSetter setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, c, localMap);
            Integer hashKey = iHashCode;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            CommonUtils.updateComposerValue(setCompositeKeyHash, c, hashKey);
            NodeCallback applyHook = Keys.applyHook;
            CommonUtils.registerSideEffect(c, applyHook);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, c, materialized);
            // The close button is disabled while the third state, the cancelling flag, is true.
            boolean closeEnabled = !(Boolean) mutableState3.getValue();
            BorderHelper border = BorderHelper.Default;
            Dimens baseModifier = Dimens.INSTANCE;
            UiModifier closeModifier = Toggle.testTag(Paddings.paddingAll(border.withBorder(baseModifier, topStart), 8.0F), "video_processing_close");
            // Same as the back action except the third state is left out, because `CloseAction`
            // does not capture it.
            boolean closeInvalid = c.changedInstance(fastUnavailableInputOrNull) | valueProducer2Bits == 8388608 | valueProducer3Bits == 4
                    | c.changed(mutableState5) | c.changedFlag(zObjectsEqual) | c.changed(mutableState2) | c.changed(mutableState);
            Object rememberedClose = c.rememberedValue();
            if (closeInvalid || rememberedClose == empty) {
                rememberedClose = new CloseAction(fastUnavailableInputOrNull, valueProducer2, valueProducer3, zObjectsEqual, mutableState5,
                        mutableState2, mutableState);
                c.updateRememberedValue(rememberedClose);
            }
            ButtonHelper.iconButton((ValueProducer) rememberedClose, closeModifier, closeEnabled, null, null, null, ButtonStyles.closeIcon, c,
                    1572864, 56);
            // The column is centered and padded 24 on the sides and 112 on top. It is a second
            // node nested inside the box, and its children are spaced by 20.
            UiModifier modifierPaddingOfDefault = Paddings.paddingOfDefault(border.withBorder(baseModifier, ConfigKind.alignCenter), 24.0F,
                    112.0F, 24.0F, 0.0F, 8);
            HorizontalAlignment horizontal = ConfigKind.centerHorizontally;
            ColumnPolicy columnPolicy = Layouts.measurePolicy(new BoxSpec(20.0F, true, new ErrorReporter(6)), horizontal, c, 54);
            int iHashCode2 = Long.hashCode(c.compoundKeyHash);
            ContentState localMap2 = c.currentCompositionLocalMap();
            UiModifier materialized2 = ActionDialog.materialize(c, modifierPaddingOfDefault);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, c, columnPolicy);
            CommonUtils.updateComposerValue(setLocalMap, c, localMap2);
            // Writes the column's compound key hash and registers the apply hook in one call, in
            // place of the two separate steps the box used.
            TextHelpers.applyLayout(iHashCode2, c, setCompositeKeyHash, c, applyHook);
            CommonUtils.updateComposerValue(setModifier, c, materialized2);
            // The fast-unavailable notice takes priority over the progress and error views.
            if (fastUnavailableInputOrNull != null) {
                c.startReplaceableGroup(-49247062);
                String string = Strings.getString(R.string.video_processing_fast_unavailable_title, c);
                long textColor = ScreenHost.disabledColor;
                LocalKey stylesKey = Ambient.LocalTextStyles;
                TextAppearance titleStyle = ((TextStyles) c.consume(stylesKey)).titleStyle;
                TextViews.show(string, null, textColor, 0L, FontWeights.medium, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0,
                        titleStyle, c, 1573248, 0, 129978);
                String message = Strings.getString(R.string.video_processing_fast_unavailable_message, c);
                long messageColor = ScreenHost.withAlpha(0.8F, textColor);
                TextAppearance bodyStyle = ((TextStyles) c.consume(stylesKey)).bodyStyle;
                TextViews.show(message, null, messageColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle,
                        c, 384, 0, 130042);
                // `(dirty & 0xe000000) == 67108864` means `callback` changed. The retry action
                // captures `callback` and the fast input, and passes the input to the callback.
                boolean callbackChanged = (dirty & 0xe000000) == 67108864;
                boolean retryInvalid = c.changedInstance(fastUnavailableInputOrNull) | callbackChanged;
                Object rememberedRetry = c.rememberedValue();
                if (retryInvalid || rememberedRetry == empty) {
                    rememberedRetry = new RetryAction(15, callback, fastUnavailableInputOrNull);
                    c.updateRememberedValue(rememberedRetry);
                }
                SurfaceModifiers.button((ValueProducer) rememberedRetry, Toggle.testTag(baseModifier, "video_processing_retry_exact"), false,
                        null, null, null, null, null, ButtonStyles.retryLabel, c, 805306416, 508);
                // The dismiss invoker chains `valueProducer2` and `valueProducer3`. It is rebuilt
                // when either changes.
                int dismissInvalid = (valueProducer3Bits == 4 ? 1 : 0) | (valueProducer2Bits == 8388608 ? 1 : 0);
                Object rememberedDismiss = c.rememberedValue();
                if (dismissInvalid != 0 || rememberedDismiss == empty) {
                    rememberedDismiss = new ChainedInvoker(valueProducer2, valueProducer3, 2);
                    c.updateRememberedValue(rememberedDismiss);
                }
                SurfaceModifiers.textButton((ValueProducer) rememberedDismiss, null, false, null, null, null, null, ButtonStyles.dismissLabel,
                        c, 805306368, 510);
                c.endGroup(false);
            } else if ((String) mutableState5.getValue() == null) {
                c.startReplaceableGroup(-47952564);
                UiModifier indicatorModifier = Sizes.size(baseModifier, 120.0F);
                long trackColor = ((ComposeLayoutTheme) c.consume(CompositionLocals.LocalSurface)).surface;
                long textColor = ScreenHost.disabledColor;
                ProgressIndicator.show(indicatorModifier, trackColor, 8.0F, ScreenHost.withAlpha(0.24F, textColor), 0, 0.0F, c, 3462, 48);
                int groupKey;
                int stringRes;
                String status;
                // Cancelling wins over finalizing. With neither, `str2` is shown as is, with an
                // empty keyed group opened so that every branch occupies a group.
                if ((Boolean) mutableState3.getValue()) {
                    groupKey = -1109914654;
                    stringRes = R.string.video_processing_cancelling;
                    status = TextHelpers.formatWithState(c, groupKey, stringRes, c, false);
                } else if (!zObjectsEqual) {
                    c.startReplaceableGroup(-1109909064);
                    c.endGroup(false);
                    status = str2;
                } else {
                    groupKey = -1109911742;
                    stringRes = R.string.video_processing_finalizing;
                    status = TextHelpers.formatWithState(c, groupKey, stringRes, c, false);
                }
                LocalKey stylesKey = Ambient.LocalTextStyles;
                TextAppearance titleStyle = ((TextStyles) c.consume(stylesKey)).titleStyle;
                TextViews.show(status, null, textColor, 0L, FontWeights.medium, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0,
                        titleStyle, c, 1573248, 0, 129978);
                Number progress;
                // The progress line shows only when there is a progress input with a non-null
                // value and cancelling is off. Any failing condition sets `progress` to null.
                if (progressInput == null || (progress = progressInput.progressValue) == null || (Boolean) mutableState3.getValue()) {
                    progress = null;
                }
                if (progress == null) {
                    c.startReplaceableGroup(-47097244);
                    c.endGroup(false);
                } else {
                    c.startReplaceableGroup(-47097243);
                    // `intValue` truncates toward zero, so a progress of 42.7 is formatted as 42.
                    TextViews.show(Strings.getFormatted(R.string.video_edit_progress, new Object[]{progress.intValue()}, c), null,
                            ScreenHost.withAlpha(0.8F, textColor), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((TextStyles) c.consume(stylesKey)).bodyStyle, c, 384, 0, 131066);
                    c.endGroup(false);
                }
                String keepOpen = Strings.getString(R.string.video_processing_keep_open, c);
                long keepOpenColor = ScreenHost.withAlpha(0.7F, textColor);
                TextAppearance bodyStyle = ((TextStyles) c.consume(stylesKey)).bodyStyle;
                TextViews.show(keepOpen, null, keepOpenColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle,
                        c, 384, 0, 130042);
                c.endGroup(false);
            } else {
                // Error view: the stored string is shown with a close button that calls
                // `valueProducer3` directly.
                c.startReplaceableGroup(-46480188);
                String str8 = (String) mutableState5.getValue();
                // Falls back to an empty string if the state became null after the branch check
                // read it.
                String errorText = str8 == null ? "" : str8;
                long textColor = ScreenHost.disabledColor;
                TextAppearance titleStyle = ((TextStyles) c.consume(Ambient.LocalTextStyles)).titleStyle;
                TextViews.show(errorText, null, textColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, c,
                        384, 0, 130042);
                // `valueProducer3Bits` passes this producer's change state as the first slot of
                // the button's flags.
                SurfaceModifiers.textButton(valueProducer3, null, false, null, null, null, null, ButtonStyles.closeLabel, c,
                        valueProducer3Bits | 0x30000000, 510);
                c.endGroup(false);
            }
            // The first call closes the column node and the second closes the box, in reverse of
            // opening order.
            c.endGroup(true);
            c.endGroup(true);
            // Dialog raised by the first state. Its dismiss callback is a cached `StateSetter`
            // that is rebuilt only if the state instance changes.
            if ((Boolean) mutableState.getValue()) {
                c.startReplaceableGroup(681548617);
                boolean stateChanged = c.changed(mutableState);
                Object rememberedDismiss = c.rememberedValue();
                if (stateChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetter(1, mutableState);
                    c.updateRememberedValue(rememberedDismiss);
                }
                ActionDialog.show((ValueProducer) rememberedDismiss,
                        ComposeMutation.composable(1952248471, new SuspendAction(mutableState, mutableState3, valueProducer, 25), c), null,
                        ComposeMutation.composable(-49863271, new StateAction2(14, mutableState), c),
                        ButtonStyles.confirmCancelIcon, ButtonStyles.confirmCancelTitle, null, 0L, 0L, 0L, 0L, null, c, 1772592, 0, 16276);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(682393336);
                c.endGroup(false);
            }
            // Notice dialog raised by the second state, with its own cached setter built the same
            // way.
            if ((Boolean) mutableState2.getValue()) {
                c.startReplaceableGroup(682439929);
                boolean stateChanged = c.changed(mutableState2);
                Object rememberedDismiss = c.rememberedValue();
                if (stateChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetter(5, mutableState2);
                    c.updateRememberedValue(rememberedDismiss);
                }
                ActionDialog.show((ValueProducer) rememberedDismiss,
                        ComposeMutation.composable(561090496, new StateAction2(15, mutableState2), c), null, null,
                        ButtonStyles.noticeIcon, ButtonStyles.noticeTitle, null, 0L, 0L, 0L, 0L, null, c, 1769520, 0, 16284);
                c.endGroup(false);
            } else {
                c.startReplaceableGroup(682900248);
                c.endGroup(false);
            }
            resultModifier = baseModifier;
        } else {
            c.skipToGroupEnd();
            resultModifier = modifier;
        }
        // As in the other screens, a skipped body keeps the caller's modifier for the restart,
        // while a run body stores `Dimens.INSTANCE`.
        RecomposeHook hook = c.endRestartGroup();
        if (hook != null) {
            hook.block = new StatusContentRestart(str, processingInput, str2, str3, str4, str5, valueProducer, valueProducer2, callback,
                    callback2, valueProducer3, resultModifier, i);
        }
    }

    /**
     * Boxes the flag before storing it, so readers that cast to `Boolean` see the same type.
     */
    public static final void setStateValue(StateHolder mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Unboxes the stored value. A null or non-`Boolean` value throws here, through unboxing or the
     * cast.
     */
    public static final boolean readBooleanState(StateHolder mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }
}
