/*
 * Compose UI for a trash screen of media items. TrashScreen remembers state for a pending single
 * delete, an empty-trash confirmation, a retention dialog and a menu. It also launches an effect
 * that consumes the event flow and shows the matching dialogs around a scaffold whose lambdas
 * receive the scan result and callbacks. TrashListContent draws a count-and-size header, a
 * refreshable list area and an empty-trash button. TrashVideoRow draws one item card, and
 * formatDuration turns milliseconds into hour or day plurals. Each composable computes change
 * bits, skips when nothing changed, and registers a lambda that reruns it with the same arguments.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

public abstract class TrashContent {
    public static final int noFlags;
    public static final long errorColor;

    static {
        noFlags = 0;
        errorColor = ColorKt.colorFrom(4294937406L);
    }

    /**
     * Emits a centered column holding the scan-failure text and an icon button wired to onClick.
     */
    public static final void LibraryScanFailedMessage(
        Action onClick,
        Modifier modifier,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(1260335972);
        // Each parameter adds a changed value (4, 32) or a same value (2, 16) three bits apart,
        // which leaves bit 0 of changed free to be read as dirty & 1.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // The body is skipped only when dirty & 0x13 equals 18, meaning both parameters read as
        // the same and bit 0 is clear; any other combination emits the column.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier paddedModifier = DimensUtils.withFixedSize(modifier, 24.0F);
            HorizontalAlignment horizontalCenter = ConfigKind.horizontalCenter;
            MeasurePolicy columnPolicy = LayoutPolicies.columnPolicy(Controls.centerArrangement, horizontalCenter, composer, 54);
            int hashCode = Long.hashCode(composer.compositionId);
            ContentState currentContentState = composer.currentContentState();
            Modifier materialize = AnimationSpecKt.materialize(composer, paddedModifier);
            Themes.defaults.getClass();
            NodeFactory nodeFactory = Keys.nodeFactory;
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node is reused. Either way, the setters below then apply the measure
            // policy, locals, hash, side effect and modifier in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, currentContentState);
            Integer compositeHash = hashCode;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, composer, compositeHash);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectMarker);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materialize);
            Text.compose(Strings.stringRes(R.string.library_scan_failed_simple, composer), null, ((ThemeColors) composer.consume(CompositionLocals.LocalThemeColors)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // dirty & 0xe forwards onClick's change bits to the icon button's first slot, so the
            // button can judge its own skipping.
            Controls.iconButton(onClick, DimensUtils.paddingOfDefault(Dimens.emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), false, null, null, null, ComposableSingletons.iconContent, composer, dirty & 0xe | 0x30000030, 508);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, the stored lambda lets the runtime rerun this function with the
        // same arguments and the original changed flags.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LibraryScanFailedLambda(onClick, modifier, changed, 0);
        }
    }

    /**
     * Lays out a column. It holds a surface in the theme background whose content lambda gets
     * headerColor, a header row when the list has items, and a full-size box with the refreshable
     * list content. For a non-empty list, the box also holds the empty-trash button.
     */
    public static final void TrashListContent(
        List list,
        ActionHandler actionHandler,
        long headerColor,
        boolean isRefreshing,
        Callback onRestore,
        Callback onDelete,
        Action onEmptyTrash,
        Callback onOpen,
        Action onRefresh,
        Callback onSelect,
        Modifier modifier,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(1864396561);
        // The first ten parameters fill the ten three-bit slots of dirty; modifier, the eleventh,
        // gets its own word, dirtyModifier.
        int dirty = changed | (composer.changed(list) ? 4 : 2)
                | (composer.changed(actionHandler) ? 32 : 16)
                | (composer.changed(headerColor) ? 256 : 128)
                | (composer.changed(isRefreshing) ? 2048 : 1024)
                | (composer.changedInstance(onRestore) ? 16384 : 8192)
                | (composer.changedInstance(onDelete) ? 131072 : 65536)
                | (composer.changedInstance(onEmptyTrash) ? 1048576 : 524288)
                | (composer.changedInstance(onOpen) ? 8388608 : 4194304)
                | (composer.changedInstance(onRefresh) ? 67108864 : 33554432)
                | (composer.changedInstance(onSelect) ? 536870912 : 268435456);
        int dirtyModifier = !composer.changed(modifier) ? 2 : 4;
        // Skipping needs every slot in dirty to read same (the masked value equals 0x12492492, so
        // bit 0 is clear) and modifier to read 2 in dirtyModifier. Any single change recomposes
        // the whole column.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyModifier & 3) != 2)) {
            MeasurePolicy columnPolicy = LayoutPolicies.columnPolicy(Controls.topArrangement, ConfigKind.horizontalStart, composer, 0);
            int hashCode = Long.hashCode(composer.compositionId);
            ContentState currentContentState = composer.currentContentState();
            Modifier materialize = AnimationSpecKt.materialize(composer, modifier);
            Themes.defaults.getClass();
            NodeFactory nodeFactory = Keys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, composer, currentContentState);
            Integer compositeHash = hashCode;
            NodeSetter setCompositeHash = Keys.setCompositeHash;
            CommonUtils.updateComposerValue(setCompositeHash, composer, compositeHash);
            NodeEffect sideEffectMarker = Keys.sideEffectMarker;
            CommonUtils.registerSideEffect(composer, sideEffectMarker);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialize);
            long background = Theme.colors(composer).background;
            Surfaces.surface(null, Shapes.borderStrokeOf(0.0F, 0.0F, 3), background, 0L, 0.0F, 0.0F, null, ComposeMutation.composableLambda(-659108574, new TintedGuideContent(headerColor, 1), composer), composer, 12582912, 121);
            // The empty branch still opens and closes a replaceable group, under a different key,
            // so the group structure differs consistently between the two list states.
            boolean empty = list.isEmpty();
            Dimens emptyModifier = Dimens.emptyModifier;
            if (!empty) {
                composer.startReplaceableGroup(-41172505);
                Modifier rowModifier = DimensUtils.paddingOf(Size2.fillMaxSize(emptyModifier, 1.0F), 10.0F, 10.0F, 10.0F, 14.0F);
                RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Controls.spaceBetweenArrangement, ConfigKind.verticalCenter, composer, 54);
                int hashCode2 = Long.hashCode(composer.compositionId);
                ContentState currentContentState2 = composer.currentContentState();
                Modifier materialize2 = AnimationSpecKt.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(setMeasurePolicy, composer, rowPolicy);
                CommonUtils.updateComposerValue(setLocalMap, composer, currentContentState2);
                NodeUpdates.updateHashAndEffect(hashCode2, composer, setCompositeHash, composer, sideEffectMarker);
                CommonUtils.updateComposerValue(setModifier, composer, materialize2);
                // list.size() is the only format argument, so three items format trash_count with
                // 3.
                String countText = Strings.formattedString(R.string.trash_count, new Object[] { list.size() }, composer);
                TextStyle countStyle = Theme.typography(composer).labelStyle;
                Text.compose(countText, null, Theme.colors(composer).titleTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066);
                // Every element must be a TrashItem because of the cast. Items of 1,000 and 2,500
                // bytes give formatFileSize(3500), and an empty list would give 0, though this
                // branch only runs for a non-empty list.
                Iterator iterator = list.iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    totalSize += ((TrashItem) iterator.next()).holder.sizeBytes;
                }
                String sizeText = LibraryScreenKt.formatFileSize(totalSize);
                TextStyle sizeStyle = Theme.typography(composer).labelStyle;
                Text.compose(sizeText, null, Theme.colors(composer).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 131066);
                // The first endGroup(true) closes the row node, and the second closes the
                // replaceable group opened for the header.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-40353733);
                composer.endGroup(false);
            }
            Modifier boxModifier = Size2.fillMaxSize(emptyModifier, 1.0F).then(new ScaleElement(1.0F, true));
            Scope boxPolicy = Remember.boxPolicy(ConfigKind.topStart, false);
            int hashCode3 = Long.hashCode(composer.compositionId);
            ContentState currentContentState3 = composer.currentContentState();
            Modifier materialize3 = AnimationSpecKt.materialize(composer, boxModifier);
            Themes.defaults.getClass();
            NodeFactory nodeFactory2 = Keys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory2);
            }
            else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, boxPolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, currentContentState3);
            Integer compositeHash3 = hashCode3;
            CommonUtils.updateComposerValue(Keys.setCompositeHash, composer, compositeHash3);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectMarker);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materialize3);
            // isRefreshing's slot (bits 10-12) is moved to slot 0 by dirty >> 9 & 0xe, and
            // onRefresh's slot (bits 25-27) to slot 1 by dirty >> 21 & 0x70. The refresh container
            // thus sees the change bits of its own two arguments. The list lambda captures the
            // list, the handler and the item callbacks.
            ImportContent.showContent(isRefreshing, onRefresh, Size2.fullModifier, null, null, null, ComposeMutation.composableLambda(-1737706649, new VideoScreenLambda(list, actionHandler, onRestore, onDelete, onOpen, onSelect, 0), composer), composer, dirty >> 9 & 0xe | 0x180180 | dirty >> 21 & 0x70);
            // The empty-trash button, tagged trash_empty_button, is placed in the box only when
            // the list has items.
            if (!list.isEmpty()) {
                composer.startReplaceableGroup(-1593857340);
                Alignment centerAlignment = ConfigKind.centerAlignment;
                Modifier testTag = Toggle.testTag(DimensUtils.paddingOfDefault(BoxScopeImpl.INSTANCE.align(emptyModifier, centerAlignment), 0.0F, 0.0F, 0.0F, 25.0F, 7), "trash_empty_button");
                Shape roundedCorners = Shapes.roundedCorners(25.0F);
                PaddingValues defaultContentPadding = ButtonDefaults.defaultContentPadding;
                // dirty >> 18 & 0xe moves onEmptyTrash's slot (bits 19-21) into the button's first
                // slot, so a changed click handler is forwarded.
                Controls.button(onEmptyTrash, testTag, false, roundedCorners, ButtonDefaults.buttonColors(Theme.colors(composer).buttonContainer, Theme.colors(composer).buttonContent, 0L, 0L, composer, 12), null, null, new PaddingValues(20.0F, 10.0F, 20.0F, 10.0F), ComposableSingletons.deleteAllContent, composer, dirty >> 18 & 0xe | 0x30c00000, 356);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-1593133707);
                composer.endGroup(false);
            }
            // These two calls close the box node and then the outer column node, in reverse order
            // of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TrashListLambda(list, actionHandler, headerColor, isRefreshing, onRestore, onDelete, onEmptyTrash, onOpen, onRefresh, onSelect, modifier, changed);
        }
    }

    /**
     * Each callback and object argument goes through getClass first, so a null one throws before
     * any composition work starts.
     */
    public static final void TrashScreen(
        ScanResult scanResult,
        ActionHandler actionHandler,
        boolean actionInProgress,
        EventFlow events,
        Callback onEventHandled,
        Callback onRestore,
        Callback onDeleteConfirmed,
        Action onEmptyTrashConfirmed,
        Callback onRetentionSelected,
        Callback onOpen,
        Callback onSelect,
        Action onRefresh,
        Action onBack,
        Modifier modifier,
        Composer composer,
        int changed
    ) {
        scanResult.getClass();
        actionHandler.getClass();
        events.getClass();
        onEventHandled.getClass();
        onRestore.getClass();
        onDeleteConfirmed.getClass();
        onEmptyTrashConfirmed.getClass();
        onRetentionSelected.getClass();
        onOpen.getClass();
        onSelect.getClass();
        onRefresh.getClass();
        onBack.getClass();
        composer.startRestartGroup(606011823);
        int dirty = changed | (composer.changed(scanResult) ? 4 : 2)
                | (composer.changed(actionHandler) ? 32 : 16)
                | (composer.changed(actionInProgress) ? 256 : 128)
                | (composer.changed(events) ? 2048 : 1024)
                | (composer.changedInstance(onEventHandled) ? 16384 : 8192)
                | (composer.changedInstance(onRestore) ? 131072 : 65536)
                | (composer.changedInstance(onDeleteConfirmed) ? 1048576 : 524288)
                | (composer.changedInstance(onEmptyTrashConfirmed) ? 8388608 : 4194304)
                | (composer.changedInstance(onRetentionSelected) ? 67108864 : 33554432)
                | (composer.changedInstance(onOpen) ? 536870912 : 268435456);
        // The last three callbacks go into dirty1. The constant 0xc00 fills the modifier slot
        // without asking the composer, so modifier always counts as unchanged.
        int dirty1 = (composer.changedInstance(onSelect) ? 4 : 2)
                | (composer.changedInstance(onRefresh) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128)
                | 0xc00;
        Modifier resultModifier;
        // The body is skipped only when all ten slots of dirty and the four masked slots of dirty1
        // read same and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // The sentinel marks first composition: the ExclusiveRunner is created once and then
            // returned from the remembered slot on every later pass.
            Object runnerValue = composer.rememberedValue();
            EmptyMarker sentinel = ComposeDefaults.sentinel;
            if (runnerValue == sentinel) {
                runnerValue = new ExclusiveRunner();
                composer.updateRememberedValue(runnerValue);
            }
            ExclusiveRunner exclusiveRunner = (ExclusiveRunner) runnerValue;
            // Four states are built by rememberWithKeys with empty key arrays, each from a
            // remembered factory created once. pendingDelete holds a path string or null,
            // confirmEmpty and retentionDialog hold booleans, and menuExpanded goes to the
            // scaffold.
            Object[] pendingDeleteKeys = new Object[0];
            Object pendingDeleteInit = composer.rememberedValue();
            if (pendingDeleteInit == sentinel) {
                pendingDeleteInit = new RememberFactory(23);
                composer.updateRememberedValue(pendingDeleteInit);
            }
            MutableState pendingDelete = (MutableState) MathUtils.rememberWithKeys(pendingDeleteKeys, (Action) pendingDeleteInit, composer, 48);
            Object[] confirmEmptyKeys = new Object[0];
            Object confirmEmptyInit = composer.rememberedValue();
            if (confirmEmptyInit == sentinel) {
                confirmEmptyInit = new RememberFactory(24);
                composer.updateRememberedValue(confirmEmptyInit);
            }
            MutableState confirmEmpty = (MutableState) MathUtils.rememberWithKeys(confirmEmptyKeys, (Action) confirmEmptyInit, composer, 48);
            Object[] retentionDialogKeys = new Object[0];
            Object retentionDialogInit = composer.rememberedValue();
            if (retentionDialogInit == sentinel) {
                retentionDialogInit = new RememberFactory(25);
                composer.updateRememberedValue(retentionDialogInit);
            }
            MutableState retentionDialog = (MutableState) MathUtils.rememberWithKeys(retentionDialogKeys, (Action) retentionDialogInit, composer, 48);
            Object[] menuExpandedKeys = new Object[0];
            Object menuExpandedInit = composer.rememberedValue();
            if (menuExpandedInit == sentinel) {
                menuExpandedInit = new RememberFactory(26);
                composer.updateRememberedValue(menuExpandedInit);
            }
            MutableState menuExpanded = (MutableState) MathUtils.rememberWithKeys(menuExpandedKeys, (Action) menuExpandedInit, composer, 48);
            // Only a MediaListState result carries retentionMillis. Any other scan result leaves
            // mediaListState null, which keeps the retention dialog closed and passes null to the
            // first scaffold lambda.
            boolean isMediaList = scanResult instanceof MediaListState;
            Object matchedOption = null;
            MediaListState mediaListState;
            if (isMediaList) {
                mediaListState = (MediaListState) scanResult;
            }
            else {
                mediaListState = null;
            }
            // The five messages are resolved during composition, so the effect receives plain
            // strings.
            String restoreSuccess = Strings.stringRes(R.string.trash_restore_success, composer);
            String deleteSuccess = Strings.stringRes(R.string.trash_delete_success, composer);
            String emptySuccess = Strings.stringRes(R.string.trash_empty_success, composer);
            String retentionSuccess = Strings.stringRes(R.string.trash_retention_success, composer);
            String actionFailed = Strings.stringRes(R.string.trash_action_failed, composer);
            // The effect lambda is rebuilt when events (bits 10-12) or onEventHandled (bits 13-15)
            // read changed, or when any message string changed; otherwise the remembered instance
            // is reused.
            boolean effectChanged = (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384 | composer.changed(restoreSuccess) | composer.changed(deleteSuccess) | composer.changed(emptySuccess) | composer.changed(retentionSuccess) | composer.changed(actionFailed);
            Object rememberedEffect = composer.rememberedValue();
            Object effect;
            if (!effectChanged && rememberedEffect != sentinel) {
                effect = rememberedEffect;
            }
            else {
                effect = new VideoThumbnailSuspendLambda(events, onEventHandled, exclusiveRunner, restoreSuccess, deleteSuccess, emptySuccess, retentionSuccess, actionFailed, null);
                composer.updateRememberedValue(effect);
            }
            // events is also passed to launchEffect as its key.
            CoroutineBuilders.launchEffect((Function2) effect, composer, events);
            // A non-null path opens the delete confirmation. The dismiss action gets
            // pendingDelete, and the confirm lambda gets pendingDelete, onDeleteConfirmed and the
            // path.
            String pendingPath = (String) pendingDelete.getValue();
            if (pendingPath == null) {
                composer.startReplaceableGroup(1953482165);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1953482166);
                boolean stateChanged = composer.changed(pendingDelete);
                Object dismissAction = composer.rememberedValue();
                // The dismiss action is rebuilt only on first composition or when the composer
                // reports the state object changed.
                if (stateChanged || dismissAction == sentinel) {
                    dismissAction = new StateResetAction(27, pendingDelete);
                    composer.updateRememberedValue(dismissAction);
                }
                AnimationSpecKt.AlertDialogContent((Action) dismissAction, ComposeMutation.composableLambda(-50996059, new ComposeLambdaDispatcher(pendingDelete, onDeleteConfirmed, pendingPath, 22), composer), null, ComposeMutation.composableLambda(620836835, new StateFieldLambda(6, pendingDelete), composer), ComposableSingletons.deleteDialogTitle, ComposableSingletons.deleteDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.endGroup(false);
            }
            // The empty-trash dialog follows the same pattern, with its confirm lambda getting
            // onEmptyTrashConfirmed and confirmEmpty.
            if ((Boolean) confirmEmpty.getValue()) {
                composer.startReplaceableGroup(1954494843);
                boolean stateChanged = composer.changed(confirmEmpty);
                Object dismissAction = composer.rememberedValue();
                if (stateChanged || dismissAction == sentinel) {
                    dismissAction = new StateResetAction(28, confirmEmpty);
                    composer.updateRememberedValue(dismissAction);
                }
                AnimationSpecKt.AlertDialogContent((Action) dismissAction, ComposeMutation.composableLambda(1912308476, new ConfirmDialogLambda(2, onEmptyTrashConfirmed, confirmEmpty), composer), null, ComposeMutation.composableLambda(-217625986, new StateFieldLambda(7, confirmEmpty), composer), ComposableSingletons.emptyDialogTitle, ComposableSingletons.emptyDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1955409715);
                composer.endGroup(false);
            }
            boolean showRetention = (Boolean) retentionDialog.getValue();
            Dimens emptyModifier = Dimens.emptyModifier;
            // The chooser needs both the dialog flag and a MediaListState, because the
            // preselection reads retentionMillis.
            if (showRetention && mediaListState != null) {
                composer.startReplaceableGroup(1955485634);
                // Preselect the smallest option that covers the current retention period
                Iterator iterator = RetentionOptions.options.iterator();
                while (iterator.hasNext()) {
                    Object option = iterator.next();
                    long optionValue = ((Number) option).longValue();
                    // Options are checked in list order and the first one not below the retention
                    // wins. For example, with options of 1, 7 and 30 days and a retention of 3
                    // days, 7 days is selected.
                    if (mediaListState.retentionMillis <= optionValue) {
                        matchedOption = option;
                        break;
                    }
                }
                Long matched = (Long) matchedOption;
                // When every option is below retentionMillis, the last option is used instead;
                // with the options above, a 60-day retention selects 30 days.
                long selected = matched != null ? matched.longValue() : ((Number) CollectionUtils.last(RetentionOptions.options)).longValue();
                String title = Strings.stringRes(R.string.trash_retention_title, composer);
                List options = RetentionOptions.options;
                Modifier optionsModifier = Toggle.testTag(emptyModifier, "trash_retention_options");
                Long selectedOption = selected;
                // The label callback is remembered once with no keys, while the key lambda is
                // created anew on every composition.
                Object labelValue = composer.rememberedValue();
                if (labelValue == sentinel) {
                    labelValue = new UnitCallback(9);
                    composer.updateRememberedValue(labelValue);
                }
                Callback optionLabel = (Callback) labelValue;
                VideoNavigationLambda optionKey = new VideoNavigationLambda(17);
                // The select callback is rebuilt when onRetentionSelected (bits 25-27) reads
                // changed or the dialog state changes.
                boolean selectChanged = (dirty & 0xe000000) == 67108864 | composer.changed(retentionDialog);
                Object selectValue = composer.rememberedValue();
                if (selectChanged || selectValue == sentinel) {
                    selectValue = new RetentionSelectLambda(onRetentionSelected, retentionDialog, 1);
                    composer.updateRememberedValue(selectValue);
                }
                Callback retentionSelectCallback = (Callback) selectValue;
                boolean stateChanged = composer.changed(retentionDialog);
                Object dismissAction = composer.rememberedValue();
                if (stateChanged || dismissAction == sentinel) {
                    dismissAction = new StateResetAction(26, retentionDialog);
                    composer.updateRememberedValue(dismissAction);
                }
                Toggle.choiceRow(title, options, selectedOption, optionLabel, optionKey, retentionSelectCallback, (Action) dismissAction, null, optionsModifier, null, null, composer, 100666368, 1664);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1956209267);
                composer.endGroup(false);
            }
            Modifier testTag2 = Toggle.testTag(Size2.fullModifier, "screen_trash");
            long containerColor = ((ThemeColors) composer.consume(CompositionLocals.LocalThemeColors)).containerColor;
            // The scaffold gets four lambdas. The first receives onBack, mediaListState,
            // menuExpanded and retentionDialog; another receives the ExclusiveRunner. The content
            // lambda receives the scan result, the refresh and item callbacks, and the
            // pendingDelete and confirmEmpty states.
            FlagUtils.scaffold(testTag2, ComposeMutation.composableLambda(-749914261, new ScreenContentLambda3(onBack, mediaListState, menuExpanded, retentionDialog), composer), null, ComposeMutation.composableLambda(1609131177, new ComposableLambdaWrapper(exclusiveRunner, 1), composer), null, 0, containerColor, 0L, null, ComposeMutation.composableLambda(-1821629568, new TrashScreenLambda(scanResult, onRefresh, actionHandler, onRestore, pendingDelete, confirmEmpty, onOpen, onSelect), composer), composer, 805309488, 436);
            // The progress view, tagged trash_file_action_progress, is emitted after the scaffold
            // only while actionInProgress is true.
            if (actionInProgress) {
                composer.startReplaceableGroup(1960375915);
                MediaHelpers.ShowVideoPreview(Strings.stringRes(R.string.media_file_action_in_progress, composer), Toggle.testTag(emptyModifier, "trash_file_action_progress"), composer, 48, 0);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(1960568115);
                composer.endGroup(false);
            }
            // After a full composition the restart lambda receives emptyModifier; when the body is
            // skipped it keeps the caller's modifier.
            resultModifier = emptyModifier;
        }
        else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContentLambda4(scanResult, actionHandler, actionInProgress, events, onEventHandled, onRestore, onDeleteConfirmed, onEmptyTrashConfirmed, onRetentionSelected, onOpen, onSelect, onRefresh, onBack, resultModifier, changed);
        }
    }

    /**
     * Draws one item as a rounded, tagged card. The remaining time is expiresAt minus now, clamped
     * at zero so an overdue item passes 0; an item expiring in 90 minutes gives 5,400,000.
     */
    public static final void TrashVideoRow(
        TrashItem trashItem,
        ActionHandler actionHandler,
        Action onRestoreClick,
        Action onDeleteClick,
        Action onItemClick,
        Callback onSelectionChange,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(1548110550);
        int dirty = changed | (composer.changed(trashItem) ? 4 : 2) | (composer.changed(actionHandler) ? 32 : 16) | (composer.changedInstance(onRestoreClick) ? 256 : 128) | (composer.changedInstance(onDeleteClick) ? 2048 : 1024) | (composer.changedInstance(onItemClick) ? 16384 : 8192) | (composer.changedInstance(onSelectionChange) ? 131072 : 65536);
        // 0x12493 covers bit 0 and the same bits of all six slots, and 74898 (0x12492) means all
        // six read unchanged, so only then is the card skipped.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ItemHolder holder = trashItem.holder;
            long remaining = trashItem.expiresAt - System.currentTimeMillis();
            long remainingMillis = remaining >= 0L ? remaining : 0L;
            AnimationSpecKt.surface(Toggle.testTag(DimensUtils.paddingOf(Size2.fillMaxSize(Dimens.emptyModifier, 1.0F), 13.0F, 3.0F, 13.0F, 10.0F), "trash_video_row"), Shapes.roundedCorners(10.0F),
                    StreamUtilsKt.solidColor(((ThemeColors) composer.consume(CompositionLocals.LocalThemeColors)).surfaceColor, composer, 24576), StreamUtilsKt.elevationOf(0.0F, 62), null,
                    ComposeMutation.composableLambda(1401092552, new TrashVideoItem(onItemClick, actionHandler, holder, onSelectionChange, remainingMillis, onDeleteClick, onRestoreClick), composer), composer, 196614, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TrashVideoRowLambda(trashItem, actionHandler, onRestoreClick, onDeleteClick, onItemClick, onSelectionChange, changed);
        }
    }

    /**
     * Rounds up to whole hours with a minimum of one, uses the hour plural below 24 hours, and
     * otherwise rounds hours up to days. For example, 90 minutes gives 1.5, so 2 hours. A zero or
     * negative duration gives 1 hour, and 25 hours gives ceil(25/24) = 2 days.
     */
    public static final String formatDuration(long durationMillis, Composer composer) {
        long hours = (long) Math.ceil(durationMillis / 3.6E06);
        if (hours < 1L) {
            hours = 1L;
        }
        String s;
        if (hours < 24L) {
            composer.startReplaceableGroup(-1489291398);
            // The int cast picks the plural form, while the long value is the format argument.
            s = Strings.pluralString(R.plurals.trash_duration_hours, (int) hours, new Object[] { hours }, composer);
            composer.endGroup(false);
        }
        else {
            composer.startReplaceableGroup(-1489194802);
            Object[] array = new Object[1];
            long days = (long) Math.ceil(hours / 24.0);
            array[0] = days;
            s = Strings.pluralString(R.plurals.trash_duration_days, (int) days, array, composer);
            composer.endGroup(false);
        }
        return s;
    }
}
