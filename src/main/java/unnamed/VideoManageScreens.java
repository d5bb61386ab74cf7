/*
 * Compose UI for a screen that lists videos for selection and batch actions, written directly
 * against a composer. Each function opens a restart group and builds a dirty bitmask from which
 * arguments changed. It then either emits nodes or skips, and finally registers a restart block
 * that holds its arguments so it can run again. VideoManageScreen remembers a coroutine scope, an
 * exclusive runner, the selectable ids, and saveable selection, pending and dialog state. It
 * launches effects for selection sync and events, then lays out a scaffold, a trash dialog, a
 * permission banner and a progress banner. VideoManageContent chooses between loading, failed,
 * empty and list views, and VideoItemRow draws one selectable row.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class VideoManageScreens {

    /**
     * The two batch file operations, export to gallery and move to trash, held as a set.
     */
    public static final Set BatchActions = ArraysKt.toSet(new FileOperation[]{FileOperation.BATCH_EXPORT_TO_GALLERY, FileOperation.BATCH_MOVE_TO_TRASH});

    /**
     * Emits a bottom bar in the theme's bar colour, with default insets of 8.0F and zero fixed
     * insets. Its content is a banner built from the enabled flag and the two actions.
     */
    public static final void VideoManageBanner(boolean enabled, ValueProducer firstAction, ValueProducer secondAction, Composer composer, int changed) {
        composer.startRestartGroup(-836819992);
        // Each parameter has a 3-bit slot. enabled uses bits 1-3 (2 means unchanged, 4 means
        // changed), firstAction uses bits 4-6 (16 or 32), and secondAction uses bits 7-9 (128 or
        // 256). The caller's changed bits are ORed in.
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(firstAction) ? 32 : 16) | (composer.changedInstance(secondAction) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 only when bit
        // 0 is clear and all three slots say unchanged. For example, all unchanged gives
        // 2|16|128=146, so the body may be skipped. If enabled changed, the result is 148, whose
        // masked value is 0x90, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FixedInsets fixedInsets = new FixedInsets(0);
            PaddingInsets defaultInsets = RecordingComposables.defaultInsets(8.0F, 2);
            BottomBars.bottomBar(null, ((ColorPalette) composer.consume(ThemeLocals.colors)).barColor, 0L, defaultInsets, fixedInsets, ComposeMutation.lambda(1798594016, new BannerContent(3, firstAction, secondAction, enabled), composer), composer, 1597440);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, its block reruns this function with the same arguments
        // and the original changed bits, not the computed dirty mask.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new BannerRestart(enabled, firstAction, secondAction, changed);
        }
    }

    /**
     * Draws a box aligned top-centre whose single child depends on the scan result. The child is a
     * centred spinner while loading, a message with a retry button on failure, a message for an
     * empty list, or a lazy column of items.
     */
    public static final void VideoManageContent(ScanResult scanResult, ActionHandler handler, Set selected, Function2 onItemAction, Callback onItemClick, ValueProducer onRetry, Modifier modifier, Composer composer, int changed) {
        BoxAlignment center = ConfigKind.center;
        composer.startRestartGroup(392966013);
        // Seven 3-bit slots run upward from bit 1: scanResult 0xe, handler 0x70, selected 0x380,
        // onItemAction 0x1c00, onItemClick 0xe000, onRetry 0x70000 and modifier 0x380000. In each
        // slot, the higher of the two values means changed.
        int dirty = changed | (composer.changed(scanResult) ? 4 : 2) | (composer.changed(handler) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onItemAction) ? 2048 : 1024)
                | (composer.changedInstance(onItemClick) ? 16384 : 8192) | (composer.changedInstance(onRetry) ? 131072 : 65536) | (composer.changed(modifier) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low bit of all seven slots. The result equals 599186
        // (0x92492) only when bit 0 is clear and every slot says unchanged.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ContextScope boxPolicy = Remember.boxPolicy(ConfigKind.topCenter, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentLocalMap();
            Modifier materialized = CloseableKt.materialize(composer, modifier);
            UiNode.Companion.getClass();
            FixedPtg11 constructor = UiNodeOps.constructor;
            // Opens a node at this position. While inserting, a new node is created; otherwise the
            // existing one is reused. The setters below then update its measure policy, locals,
            // key hash and modifier. endGroup(true) closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            BitString setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            CommonUtils.set(setMeasurePolicy, composer, boxPolicy);
            BitString setLocalMap = UiNodeOps.setLocalMap;
            CommonUtils.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            BitString setKeyHash = UiNodeOps.setKeyHash;
            CommonUtils.set(setKeyHash, composer, keyHashValue);
            Empty keyHashUpdate = UiNodeOps.keyHashUpdate;
            CommonUtils.apply(composer, keyHashUpdate);
            BitString setModifier = UiNodeOps.setModifier;
            CommonUtils.set(setModifier, composer, materialized);
            // Loading and failed are singletons compared by equality. A list result is recognised
            // by its type further down.
            boolean loading = MediaHelpers.areEqual(scanResult, ScanLoading.INSTANCE);
            Dimens dimens = Dimens.INSTANCE;
            if (loading) {
                composer.startReplaceGroup(156088604);
                // The spinner is centred in the box, overriding the box's top-centre default.
                ProgressIndicators.circular(BoxScopeImpl.INSTANCE.align(dimens, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                composer.endGroup(false);
            } else if (MediaHelpers.areEqual(scanResult, ScanFailed.INSTANCE)) {
                composer.startReplaceGroup(543943420);
                // The failure column fills the available space, is capped at a width of 1280, and
                // has padding of 24 on every side.
                Modifier paddedModifier = RecordingComposables.paddingAll(SizeModifiers.maxWidth(dimens, 1280.0F, 1).then(SizeModifiers.fillMax), 24.0F);
                HorizontalAlignment centerHorizontally = ConfigKind.centerHorizontally;
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(LayoutKit.top, centerHorizontally, composer, 54);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                ContentState columnLocalMap = composer.currentLocalMap();
                Modifier columnModifier = CloseableKt.materialize(composer, paddedModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                CommonUtils.set(setMeasurePolicy, composer, columnPolicy);
                CommonUtils.set(setLocalMap, composer, columnLocalMap);
                ComposeInline.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                CommonUtils.set(setModifier, composer, columnModifier);
                String message = Strings.stringResource(R.string.library_scan_failed_simple, composer);
                TextComposables.text(message, null, ((ColorPalette) composer.consume(ThemeLocals.colors)).mutedTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                // Shifting dirty right by 15 and masking with 0xe moves onRetry's slot (bits
                // 16-18) into bits 1-3, the slot of textButton's first argument, which is onRetry.
                LayoutKit.textButton(onRetry, PlayerUtils.testTag(RecordingComposables.paddingEdges(dimens, 0.0F, 8.0F, 0.0F, 0.0F, 13), "video_manage_retry"), false, null, null, null, Quads.retryLabel, composer, dirty >> 15 & 0xe | 0x30000030, 508);
                // endGroup(true) closes the column node, then endGroup(false) closes the replace
                // group opened for the failed branch; the order must match how they were opened.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Any scan result other than loading, failed or a list opens and closes an empty
                // group and is treated as unreachable.
                if (!(scanResult instanceof MediaListState)) {
                    composer.startReplaceGroup(156089799);
                    composer.endGroup(false);
                    UnreachableUtil.unreachable();
                    return;
                }
                composer.startReplaceGroup(156123517);
                // A list result with no items shows a centred message instead of a list.
                if (((MediaListState) scanResult).items.isEmpty()) {
                    composer.startReplaceGroup(544845799);
                    Modifier emptyModifier = PlayerUtils.testTag(RecordingComposables.paddingAll(SizeModifiers.maxWidth(dimens, 1280.0F, 1).then(SizeModifiers.fillMax), 24.0F), "video_manage_empty");
                    ContextScope emptyBoxPolicy = Remember.boxPolicy(center, false);
                    int emptyKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ContentState emptyLocalMap = composer.currentLocalMap();
                    Modifier emptyMaterialized = CloseableKt.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.set(setMeasurePolicy, composer, emptyBoxPolicy);
                    CommonUtils.set(setLocalMap, composer, emptyLocalMap);
                    ComposeInline.updateKeyHash(emptyKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                    CommonUtils.set(setModifier, composer, emptyMaterialized);
                    String emptyMessage = Strings.stringResource(R.string.library_manage_empty, composer);
                    TextComposables.text(emptyMessage, null, ((ColorPalette) composer.consume(ThemeLocals.colors)).mutedTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(545468651);
                    // The list scroll state is created on first composition and kept in this slot
                    // afterwards. EMPTY marks a slot that holds no value yet.
                    Object rememberedListState = composer.rememberedValue();
                    if (rememberedListState == ComposeDefaults.EMPTY) {
                        rememberedListState = new ListState();
                        composer.updateRememberedValue(rememberedListState);
                    }
                    ListState listState = (ListState) rememberedListState;
                    Modifier listModifier = PlayerUtils.testTag(SizeModifiers.maxWidth(dimens, 1280.0F, 1).then(SizeModifiers.fillMax), "video_manage_list");
                    PaddingInsets contentPadding = new PaddingInsets(16.0F, 16.0F, 16.0F, 16.0F);
                    SpacedArrangement largeSpacing = new SpacedArrangement(10.0F, true, new ArrangementAlignment(6));
                    SpacedArrangement smallSpacing = new SpacedArrangement(4.0F, true, new ArrangementAlignment(6));
                    // invalid is 1 when any of scanResult, handler, selected, onItemAction or
                    // onItemClick reports changed (slot value 4, 32, 256, 2048 or 16384). A change
                    // in onRetry or modifier alone keeps the cached item lambda.
                    int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x380) != 256 ? 0 : 1) | ((dirty & 0x70) != 32 ? 0 : 1)
                            | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
                    Object listContent = composer.rememberedValue();
                    // The item lambda is rebuilt only when a key changed or nothing is cached.
                    // Otherwise lazyColumn receives the same instance as before.
                    if (invalid != 0 || listContent == ComposeDefaults.EMPTY) {
                        ListItemsLambda itemsLambda = new ListItemsLambda(scanResult, selected, handler, onItemAction, onItemClick, 9);
                        composer.updateRememberedValue(itemsLambda);
                        listContent = itemsLambda;
                    }
                    MathUtils.lazyColumn(listState, listModifier, null, contentPadding, smallSpacing, largeSpacing, null, false, null, (Callback) listContent, composer, 1772544, 916);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block gets the original changed bits so a rerun computes its own dirty
            // mask.
            restartScope.block = new ScreenLambda(scanResult, handler, selected, onItemAction, onItemClick, onRetry, modifier, changed, 1);
        }
    }

    /**
     * Draws one item row. The row fills the width, is clipped to a rounded shape of 12, and is
     * backed by the accent colour at alpha 0.55 when selected or the theme background otherwise.
     * It is selectable through the callback and lays out a selection mark and the item info,
     * spaced by 10.
     */
    public static final void VideoItemRow(ItemHolder itemHolder, ActionHandler handler, boolean selected, boolean enabled, Callback callback, Callback onLongClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1364327);
        // The slots follow the same layout as in VideoManageContent: itemHolder 0xe, handler 0x70,
        // selected 0x380, enabled 0x1c00, callback 0xe000, onLongClick 0x70000 and modifier
        // 0x380000.
        int dirty = changed | (composer.changed(itemHolder) ? 4 : 2) | (composer.changed(handler) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024)
                | (composer.changedInstance(callback) ? 16384 : 8192) | (composer.changedInstance(onLongClick) ? 131072 : 65536) | (composer.changed(modifier) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Modifier clipped = Quads.clip(SizeModifiers.fillWidth(modifier, 1.0F), Shapes.rounded(12.0F));
            long background;
            // Each colour branch has its own replace group key, so switching between selected and
            // unselected replaces the group rather than reusing the other branch's slots.
            if (selected) {
                composer.startReplaceGroup(-1989540127);
                background = Colors.withAlpha(0.55F, ((ColorPalette) composer.consume(ThemeLocals.colors)).accentColor);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1989431968);
                background = ((ColorPalette) composer.consume(ThemeLocals.colors)).backgroundColor;
                composer.endGroup(false);
            }
            // The background is chained onto the clipped modifier, then selectable with role
            // ItemRole(1), enabled and callback, then symmetric padding of 8.0F by 8.0F.
            Modifier rowModifier = RecordingComposables.paddingSymmetric(ModifierExtensions.selectable(ModifierExtensions.background(clipped, background, ComposeSupport.RECTANGLE), selected, enabled, new ItemRole(1), callback, 8), 8.0F, 8.0F);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(10.0F, true, new ArrangementAlignment(6)), ConfigKind.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentLocalMap();
            Modifier materialized = CloseableKt.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            FixedPtg11 constructor = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.set(UiNodeOps.setMeasurePolicy, composer, rowPolicy);
            CommonUtils.set(UiNodeOps.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            CommonUtils.set(UiNodeOps.setKeyHash, composer, keyHashValue);
            CommonUtils.apply(composer, UiNodeOps.keyHashUpdate);
            CommonUtils.set(UiNodeOps.setModifier, composer, materialized);
            // selectionMark gets selected's slot moved from bits 7-9 to bits 1-3 (shift 6, mask
            // 0xe) and enabled's slot left in place at 0x1c00.
            ComposeMutation.selectionMark(selected, null, null, enabled, null, composer, dirty >> 6 & 0xe | 0x30 | dirty & 0x1c00, 52);
            // The item state is looked up in handler.itemStates by the item id. itemInfo gets
            // itemHolder's slot unchanged (0xe) and onLongClick's slot moved from bits 16-18 to
            // bits 7-9 (shift 9, mask 0x380).
            VideoItems.itemInfo(itemHolder, (ItemState) handler.itemStates.get(itemHolder.id), onLongClick, null, new ScaleElement(1.0F, true), composer, dirty & 0xe | 0x40 | dirty >> 9 & 0x380, 8);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new VideoItemRowRestart(itemHolder, handler, selected, enabled, callback, onLongClick, modifier, changed);
        }
    }

    /**
     * Top-level screen that owns the selection state. Selected ids, pending ids and the trash
     * dialog flag come from rememberSaveable; the permission request flag is plain remembered
     * state. Effects resync the selection when the selectable ids change and handle events on the
     * given dispatcher.
     */
    public static final void VideoManageScreen(ScanResult scanResult, ActionHandler handler, boolean fileActionInProgress, CoroutineDispatcher dispatcher, ValueProducer onPrimary, ValueProducer onSecondary, Callback onItemClick, Callback onItemLongClick, Callback onTrashDone, Callback onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-982086151);
        // Ten 3-bit slots fill bits 1-30: scanResult, handler, fileActionInProgress, dispatcher at
        // 0x1c00, onPrimary 0xe000, onSecondary 0x70000, onItemClick 0x380000, onItemLongClick
        // 0x1c00000, onTrashDone 0xe000000 and onBack 0x70000000. modifier has no slot.
        int dirty = changed | (composer.changed(scanResult) ? 4 : 2) | (composer.changed(handler) ? 32 : 16) | (composer.changedBoolean(fileActionInProgress) ? 256 : 128) | (composer.changed(dispatcher) ? 2048 : 1024)
                | (composer.changedInstance(onPrimary) ? 16384 : 8192) | (composer.changedInstance(onSecondary) ? 131072 : 65536) | (composer.changedInstance(onItemClick) ? 1048576 : 524288)
                | (composer.changedInstance(onItemLongClick) ? 8388608 : 4194304) | (composer.changedInstance(onTrashDone) ? 67108864 : 33554432) | (composer.changedInstance(onBack) ? 536870912 : 268435456);
        Modifier modifier2;
        // The body may be skipped only when bit 0 is clear and all ten slots say unchanged, so
        // that the masked value equals 0x12492492. A change to modifier alone does not force the
        // body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Resources resources = (Resources) composer.consume(CompositionLocals.localResources);
            Object rememberedScope = composer.rememberedValue();
            EmptyValue empty = ComposeDefaults.EMPTY;
            // The coroutine scope is created once per composition slot and reused afterwards.
            if (rememberedScope == empty) {
                rememberedScope = FloatUtils.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ActionContext actionContext = (ActionContext) rememberedScope;
            Object rememberedRunner = composer.rememberedValue();
            if (rememberedRunner == empty) {
                // One ExclusiveRunner is created and shared by the permission result handler, the
                // event effect and one scaffold lambda.
                rememberedRunner = new ExclusiveRunner();
                composer.updateRememberedValue(rememberedRunner);
            }
            ExclusiveRunner exclusiveRunner = (ExclusiveRunner) rememberedRunner;
            boolean isList = scanResult instanceof MediaListState;
            Iterable iterable = null;
            MediaListState mediaListState;
            if (isList) {
                mediaListState = (MediaListState) scanResult;
            } else {
                mediaListState = null;
            }
            // The selectable ids are recomputed only when the items list changed or nothing is
            // cached. A non-list scan result is keyed as null and gives an empty list.
            boolean itemsChanged = composer.changed(mediaListState != null ? mediaListState.items : null);
            Object rememberedIds = composer.rememberedValue();
            if (itemsChanged || rememberedIds == empty) {
                if (mediaListState != null) {
                    iterable = mediaListState.items;
                }
                Iterable source = iterable == null ? EmptyList.INSTANCE : iterable;
                ArrayList arrayList = new ArrayList<>();
                for (Object element : source) {
                    ItemHolder itemHolder = (ItemHolder) element;
                    // Only items that are selectable and not locked qualify. For example, items A
                    // (selectable), B (selectable but locked) and C (not selectable) give just A's
                    // id.
                    if (itemHolder.selectable && !itemHolder.locked) {
                        arrayList.add(element);
                    }
                }
                // The id list is sized from the filtered list, with 10 as the fallback capacity.
                ArrayList idList = new ArrayList<>(ListUtils.collectionSizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object element = arrayList.get(index);
                    index++;
                    idList.add(((ItemHolder) element).id);
                }
                composer.updateRememberedValue(idList);
                rememberedIds = idList;
            }
            List selectableIds = (List) rememberedIds;
            boolean idsChanged = composer.changed(selectableIds);
            Object rememberedIdSet = composer.rememberedValue();
            // The set form of the ids is rebuilt only when the id list instance changes, which
            // happens only when the block above recomputed it.
            if (idsChanged || rememberedIdSet == empty) {
                rememberedIdSet = CollectionsKt.toSet(selectableIds);
                composer.updateRememberedValue(rememberedIdSet);
            }
            Set selectableIdSet = (Set) rememberedIdSet;
            Object[] selectedInputs = new Object[0];
            Object selectedFactory = composer.rememberedValue();
            if (selectedFactory == empty) {
                selectedFactory = new InitialValues(18);
                composer.updateRememberedValue(selectedFactory);
            }
            // Empty inputs mean the saved selection is never reset by keys; the remembered factory
            // supplies its first value.
            MutableState selectedIds = (MutableState) MathUtils.rememberSaveable(selectedInputs, (ValueProducer) selectedFactory, composer, 48);
            boolean selectionChanged = composer.changed((List) selectedIds.getValue());
            Object rememberedSelectedSet = composer.rememberedValue();
            // selectedSet mirrors the current selected id list as a Set and is rebuilt whenever
            // the list value changes.
            if (selectionChanged || rememberedSelectedSet == empty) {
                rememberedSelectedSet = CollectionsKt.toSet((List) selectedIds.getValue());
                composer.updateRememberedValue(rememberedSelectedSet);
            }
            Set selectedSet = (Set) rememberedSelectedSet;
            Object[] pendingInputs = new Object[0];
            Object pendingFactory = composer.rememberedValue();
            if (pendingFactory == empty) {
                pendingFactory = new InitialValues(16);
                composer.updateRememberedValue(pendingFactory);
            }
            MutableState pendingIds = (MutableState) MathUtils.rememberSaveable(pendingInputs, (ValueProducer) pendingFactory, composer, 48);
            Object rememberedRequest = composer.rememberedValue();
            if (rememberedRequest == empty) {
                // The permission request flag starts false and, unlike the states around it, is
                // not saveable.
                rememberedRequest = Assertions.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRequest);
            }
            MutableState requestingPermission = (MutableState) rememberedRequest;
            Object[] dialogInputs = new Object[0];
            Object dialogFactory = composer.rememberedValue();
            if (dialogFactory == empty) {
                dialogFactory = new InitialValues(17);
                composer.updateRememberedValue(dialogFactory);
            }
            MutableState showTrashDialog = (MutableState) MathUtils.rememberSaveable(dialogInputs, (ValueProducer) dialogFactory, composer, 48);
            String failedMessage = Strings.stringResource(R.string.video_action_failed, composer);
            String deniedMessage = Strings.stringResource(R.string.video_action_storage_permission_denied, composer);
            ResultContract resultContract = new ResultContract(2);
            // The result handler is rebuilt when pendingIds, actionContext or deniedMessage
            // changed, or when onItemClick's slot reports changed (0x380000 equal to 1048576).
            boolean resultInvalid = composer.changed(pendingIds) | (dirty & 0x380000) == 1048576 | composer.changedInstance(actionContext) | composer.changed(deniedMessage);
            Object rememberedResult = composer.rememberedValue();
            if (resultInvalid || rememberedResult == empty) {
                ValueAction valueAction = new ValueAction(onItemClick, actionContext, requestingPermission, pendingIds, exclusiveRunner, deniedMessage, 0);
                composer.updateRememberedValue(valueAction);
                rememberedResult = valueAction;
            }
            ResultLauncher launcher = ComposeSupport.rememberLauncher(resultContract, (Callback) rememberedResult, composer);
            boolean launchRequested = (Boolean) requestingPermission.getValue();
            boolean launcherChanged = composer.changedInstance(launcher);
            Object rememberedTrigger = composer.rememberedValue();
            if (launcherChanged || rememberedTrigger == empty) {
                rememberedTrigger = new LauncherTrigger(launcher, 2);
                composer.updateRememberedValue(rememberedTrigger);
            }
            // The trigger is passed together with the current request flag and is rebuilt only
            // when the launcher instance changes.
            MetadataParser.runWhen(0, (ValueProducer) rememberedTrigger, composer, launchRequested);
            // The sync block is rebuilt when any of its four state inputs changes. The effect
            // itself is keyed on selectableIdSet, so it restarts when the selectable ids change.
            boolean syncInvalid = composer.changed(selectedIds) | composer.changedInstance(selectableIdSet) | composer.changed(pendingIds) | composer.changed(showTrashDialog);
            Object rememberedSync = composer.rememberedValue();
            if (syncInvalid || rememberedSync == empty) {
                rememberedSync = new SelectionSync(selectedIds, selectableIdSet, pendingIds, showTrashDialog, null);
                composer.updateRememberedValue(rememberedSync);
            }
            FloatUtils.launchedEffect((Function2) rememberedSync, composer, selectableIdSet);
            // The event block is rebuilt when the onTrashDone slot (0xe000000 equal to 67108864)
            // or the dispatcher slot (0x1c00 equal to 2048) reports changed, or when selectedIds,
            // resources or failedMessage changed. Its effect is keyed on dispatcher.
            boolean eventsInvalid = (dirty & 0xe000000) == 67108864 | (dirty & 0x1c00) == 2048 | composer.changed(selectedIds) | composer.changedInstance(resources) | composer.changed(failedMessage);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsInvalid || rememberedEvents == empty) {
                rememberedEvents = new CoroutineBlock(dispatcher, onTrashDone, resources, exclusiveRunner, failedMessage, selectedIds, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            FloatUtils.launchedEffect((Function2) rememberedEvents, composer, dispatcher);
            boolean dialogVisible = (Boolean) showTrashDialog.getValue();
            Dimens dimens = Dimens.INSTANCE;
            // The dialog shows only when its flag is set and the selection is not empty. A saved
            // true flag with nothing selected shows no dialog.
            if (dialogVisible && !((List) selectedIds.getValue()).isEmpty()) {
                composer.startReplaceGroup(-6564993);
                Modifier dialogModifier = PlayerUtils.testTag(dimens, "video_manage_trash_dialog");
                boolean dialogChanged = composer.changed(showTrashDialog);
                Object rememberedDismiss = composer.rememberedValue();
                if (dialogChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new LocalStaticProvider(19, showTrashDialog);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                CloseableKt.alertDialog((ValueProducer) rememberedDismiss, ComposeMutation.lambda(825342086, new ComposeLambdaDispatcher(selectedIds, showTrashDialog, onItemLongClick, 24), composer), dialogModifier,
                        ComposeMutation.lambda(425835656, new DialogText(10, showTrashDialog), composer), Quads.trashIcon, ComposeMutation.lambda(1974059659, new DialogText(11, selectedIds), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1772976, 0, 16272);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-5165591);
                composer.endGroup(false);
            }
            // True only when there is at least one selectable id and the selected set equals the
            // selectable set. For example, selectable {1,2} with selected {1,2} gives true,
            // selected {1} gives false, and both empty gives false.
            boolean allSelected = !((Collection) selectableIdSet).isEmpty() && MediaHelpers.areEqual(selectedSet, selectableIdSet);
            FillModifier fillMax = SizeModifiers.fillMax;
            // The outer box fills the screen and aligns its children top-start by default. The
            // scaffold and permission banner are emitted inside it.
            ContextScope boxPolicy = Remember.boxPolicy(ConfigKind.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentLocalMap();
            Modifier materialized = CloseableKt.materialize(composer, fillMax);
            UiNode.Companion.getClass();
            FixedPtg11 constructor = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtils.set(UiNodeOps.setMeasurePolicy, composer, boxPolicy);
            CommonUtils.set(UiNodeOps.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            CommonUtils.set(UiNodeOps.setKeyHash, composer, keyHashValue);
            CommonUtils.apply(composer, UiNodeOps.keyHashUpdate);
            CommonUtils.set(UiNodeOps.setModifier, composer, materialized);
            Modifier screenModifier = PlayerUtils.testTag(fillMax, "screen_video_manage");
            FixedInsets fixedInsets = new FixedInsets(0);
            long containerColor = ((ColorPalette) composer.consume(ThemeLocals.colors)).backgroundColor;
            // The scaffold receives four composable lambdas. They are built from: the selection,
            // onPrimary and selectable ids; the selection, pending ids, dialog and permission
            // state; the exclusive runner; and the scan result, handler, selection, onBack and
            // onSecondary.
            SerialDescriptors.scaffold(screenModifier, ComposeMutation.lambda(378431727, new TopBarContent(selectedIds, onPrimary, selectableIds, allSelected), composer),
                    ComposeMutation.lambda(35547918, new ScreenLambda(selectableIds, context, pendingIds, onItemClick, selectedIds, showTrashDialog, requestingPermission), composer),
                    ComposeMutation.lambda(-307335891, new ComposableLambdaWrapper(exclusiveRunner, 4), composer), null, 0, containerColor, 0L, fixedInsets,
                    ComposeMutation.lambda(-1478421628, new VideoScreenLambda(scanResult, handler, selectedSet, selectedIds, onBack, onSecondary), composer), composer, 805309878, 176);
            // While permission is being requested, a banner aligned top-centre is shown, padded by
            // the navigation bar insets and then by 16.0F and 12.0F.
            if ((Boolean) requestingPermission.getValue()) {
                composer.startReplaceGroup(-85538386);
                String accessTitle = Strings.stringResource(R.string.system_access_storage, composer);
                String accessPurpose = Strings.stringResource(R.string.permission_purpose_video_export_storage, composer);
                BoxAlignment topCenter = ConfigKind.topCenter;
                Modifier aligned = BoxScopeImpl.INSTANCE.align(dimens, topCenter);
                WeakHashMap insetInstances = WindowInsetsHolder.instances;
                MetadataParser.permissionBanner(accessTitle, accessPurpose, RecordingComposables.paddingSymmetric(LayoutKit.insetsPadding(aligned, JobKt.insets(composer).navigationBars), 16.0F, 12.0F), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-85106897);
                composer.endGroup(false);
            }
            // Closes the outer box, so the progress banner below is emitted after it as a sibling
            // rather than inside it.
            composer.endGroup(true);
            if (fileActionInProgress) {
                composer.startReplaceGroup(-642598);
                MediaHelpers.progressBanner(Strings.stringResource(R.string.media_file_action_in_progress, composer),
                        PlayerUtils.testTag(dimens, "video_manage_file_action_progress"), composer, 48, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-443671);
                composer.endGroup(false);
            }
            // When the body ran, the restart block receives Dimens.INSTANCE as the modifier; when
            // it was skipped, it keeps the caller's modifier.
            modifier2 = dimens;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new VideoManageScreenRestart(scanResult, handler, fileActionInProgress, dispatcher, onPrimary, onSecondary, onItemClick, onItemLongClick, onTrashDone, onBack, modifier2, changed);
        }
    }
}
