/*
 * A three-argument composable body with two variants that share generic fields; which constructor
 * was used decides the variant. Variant 0 builds a library sheet: it launches an effect for the
 * view model, collects four flows into observed state, and hosts a sheet whose content lambda
 * receives the preferences, UI state, callbacks and collected states. Variant 1 draws a
 * video-merge selection dialog: a title, then a width-filling container of bounded height whose
 * content lambda is remembered until any of its inputs change. Both variants skip their work when
 * the composer reports nothing to execute.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoMergeScreen implements CombineHandler {
    /**
     * Set to 0 by the library-sheet constructor and 1 by the merge-dialog one. invoke treats every
     * value other than 0 as the dialog.
     */
    public final int variant;
    /**
     * The Object-typed fields hold different things per variant and are cast back in invoke. For
     * example, source is a LibraryViewModel in variant 0 and an ArrayList of videos in variant 1.
     */
    public final Object source;
    public final Object settings;
    public final ObservedState uiState;
    public final Object handler;
    public final Object dataState;
    public final Object selected;
    public final Callback onSave;
    public final Object itemsState;
    public final Callback onDone;
    public final Object onCancel;

    /**
     * Parameter names do not match the fields they fill: onShare is stored as onDone, selectedIds
     * as selected, toDelete as itemsState and isDeleting as onCancel.
     */
    public VideoMergeScreen(LibraryViewModel viewModel, ObservedState mutableState,
                            AppViewModel mediaSettings, Callback onSave,
                            Combiner onSelect, Manager dataState, Callback onShare,
                            ValueProducer selectedIds, ValueProducer toDelete,
                            ValueProducer isDeleting) {
        this.variant = 0;
        this.source = viewModel;
        this.uiState = mutableState;
        this.settings = mediaSettings;
        this.onSave = onSave;
        this.handler = onSelect;
        this.dataState = dataState;
        this.onDone = onShare;
        this.selected = selectedIds;
        this.itemsState = toDelete;
        this.onCancel = isDeleting;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerEmpties.EMPTY;
        Object onCancel = this.onCancel;
        Object itemsState = this.itemsState;
        Object selected = this.selected;
        Object dataState = this.dataState;
        Object handler = this.handler;
        Object settings = this.settings;
        Object source = this.source;
        switch (variant) {
            case 0: {
                LibraryViewModel viewModel = (LibraryViewModel) source;
                AppViewModel appViewModel = (AppViewModel) settings;
                Combiner combiner = (Combiner) handler;
                Manager manager = (Manager) dataState;
                ValueProducer selectedIds = (ValueProducer) selected;
                ValueProducer toDelete = (ValueProducer) itemsState;
                ValueProducer isDeleting = (ValueProducer) onCancel;
                SheetScope sheetScope = (SheetScope) receiver;
                UiComposer uiComposer = (UiComposer) composer;
                int flags = (Integer) changed;
                sheetScope.getClass();
                // Work runs only when shouldExecute accepts the low flag bit and the flags masked
                // with 0x11 are not 16. Otherwise the composer skips to the group end.
                if (uiComposer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    boolean viewModelChanged = uiComposer.changedInstance(viewModel);
                    Object effect = uiComposer.rememberedValue();
                    // The effect is rebuilt only when the view model instance changed or nothing
                    // is remembered yet. Recomposing with the same view model reuses the stored
                    // LibraryEffect.
                    if (viewModelChanged || effect == empty) {
                        effect = new LibraryEffect(viewModel, 0);
                        uiComposer.updateRememberedValue(effect);
                    }
                    Effects.launched(viewModel, null, (Callback) effect, uiComposer, 8);
                    LibraryUiState state = (LibraryUiState) this.uiState.getValue();
                    // All four collected states are passed into the sheet content. Only the
                    // settings state is read here, for its preferences.
                    ObservedState itemsFlowState = StateCollector.collect(viewModel.itemsFlow, uiComposer);
                    ObservedState modeFlowState = StateCollector.collect(viewModel.modeFlow, uiComposer);
                    ObservedState settingsState = StateCollector.collect(appViewModel.settingsFlow, uiComposer);
                    ObservedState recordingState = StateCollector.collect(appViewModel.recordingFlow, uiComposer);
                    RecordingPreferences preferences = ((SettingsSnapshot) settingsState.getValue()).preferences;
                    SheetValue sheetValue = state.sheetValue;
                    boolean appViewModelChanged = uiComposer.changedInstance(appViewModel);
                    Object settingsEffect = uiComposer.rememberedValue();
                    // The same remember pattern as above, keyed on the app view model.
                    if (appViewModelChanged || settingsEffect == empty) {
                        settingsEffect = new SettingsEffect(appViewModel, 0);
                        uiComposer.updateRememberedValue(settingsEffect);
                    }
                    // The sheet host gets the sheet value from the UI state and the settings
                    // effect as its two-argument handler, with the content wrapped as a composable
                    // lambda.
                    RecordingUtils.sheetHost(sheetValue, (TwoArgFunction) settingsEffect,
                            RecordingUtils.composableLambda(-1690345111,
                                    new LibrarySheetContent(preferences, state, this.onSave, appViewModel, combiner, manager,
                                            this.onDone, settingsState, recordingState, viewModel, selectedIds, toDelete,
                                            isDeleting, itemsFlowState, modeFlowState), uiComposer),
                            uiComposer, 392);
                } else {
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // These casts assume the second constructor. The fields then hold the video list,
                // selection, task scope, message host, selected list, merge progress and cancel
                // state.
                ArrayList videos = (ArrayList) source;
                SelectionModel selection = (SelectionModel) settings;
                TaskScope scope = (TaskScope) handler;
                MessageHost messageHost = (MessageHost) dataState;
                List selectedVideos = (List) selected;
                MergeProgress progress = (MergeProgress) itemsState;
                ObservedState cancelState = (ObservedState) onCancel;
                DialogScope dialogScope = (DialogScope) receiver;
                UiComposer uiComposer = (UiComposer) composer;
                int flags = (Integer) changed;
                dialogScope.getClass();
                if (uiComposer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    FloatUtils.title(Strings.get(R.string.video_merge_select_title, uiComposer), null, 0.0f, null, uiComposer, 0, 14);
                    // The list area fills the full width, and its height is bounded between 0 and
                    // 480.
                    UiModifier modifierP = Sizing.heightRange(Sizing.fillWidth(BaseModifier.INSTANCE, 1.0f), 0.0f, 480.0f, 1);
                    ModifierPadding padding = new ModifierPadding(16.0f, 12.0f, 16.0f, 12.0f);
                    SpacedLayout dialogShape = new SpacedLayout(4.0f, true, new AlignmentLambda(6));
                    ObservedState uiState = this.uiState;
                    Callback onSave = this.onSave;
                    Callback onDone = this.onDone;
                    // all inputs are checked, no short-circuit
                    boolean changedAny = uiComposer.changedInstance(videos) | uiComposer.changedInstance(selection)
                            | uiComposer.changed(uiState) | uiComposer.changedInstance(scope)
                            | uiComposer.changed(messageHost) | uiComposer.changedInstance(selectedVideos)
                            | uiComposer.changed(onSave) | uiComposer.changed(progress)
                            | uiComposer.changed(onDone);
                    Object content = uiComposer.rememberedValue();
                    // The content lambda is rebuilt only when an input changed or nothing is
                    // remembered yet. Otherwise the remembered ListContentLambda is reused.
                    if (changedAny || content == empty) {
                        ListContentLambda lambda = new ListContentLambda(videos, selection, uiState, scope, messageHost,
                                selectedVideos, onSave, progress, onDone, cancelState, 1);
                        uiComposer.updateRememberedValue(lambda);
                        content = lambda;
                    }
                    TypefaceCompatBase.StyledContainer(modifierP, null, padding, dialogShape, null, null, false, null,
                            (Callback) content, uiComposer, 24966, 490);
                } else {
                    uiComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Fills the same fields for the merge dialog, again under names that differ from the fields.
     * For example, onMergeComplete becomes uiState, recordingPrefs becomes handler, uiState
     * becomes selected and onSave becomes onDone.
     */
    public VideoMergeScreen(ArrayList savedStateVideos, SelectionModel selectedIds,
                            ObservedState onMergeComplete, TaskScope recordingPrefs,
                            MessageHost onAddVideo, List uiState, Callback mediaSettings,
                            MergeProgress onCancel, Callback onSave,
                            ObservedState onSelect) {
        this.variant = 1;
        this.source = savedStateVideos;
        this.settings = selectedIds;
        this.uiState = onMergeComplete;
        this.handler = recordingPrefs;
        this.dataState = onAddVideo;
        this.selected = uiState;
        this.onSave = mediaSettings;
        this.itemsState = onCancel;
        this.onDone = onSave;
        this.onCancel = onSelect;
    }
}
