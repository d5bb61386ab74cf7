/*
 * Holds the media library screen's state and serializes write operations on the library. The
 * repository's item and storage streams are combined with the isImporting flag into uiState.
 * Imports and media actions each take actionGate with a non-waiting tryLock, set isImporting and
 * launch their work in the view model's scope. While the gate is held, further imports and actions
 * are turned away rather than queued.
 */
package unnamed;

import android.net.Uri;

public final class LibraryViewModel extends BaseViewModel {
    public final MediaLibrary repository;
    public final RecordingController mediaStore;
    /**
     * Busy flag set to true by both importVideo and runMediaAction; it is one of the three inputs
     * to uiState.
     */
    public final MutableStateFlow isImporting;
    public final MutableStateFlow mediaActionResult;
    public final Mutex actionGate;
    public final MutableStateFlow selection;
    public final MutableStateFlow importResult;
    /**
     * Read-only views of mediaActionResult, selection and importResult, in that order.
     */
    public final FlowCollectorAdapter titleState;
    public final FlowCollectorAdapter sizeState;
    public final FlowCollectorAdapter durationState;
    public final FlowCollectorAdapter uiState;
    public boolean isLoaded;
    public boolean isRefreshing;
    public LaunchJob mediaJob;

    public LibraryViewModel(MediaLibrary repository, RecordingController mediaStore) {
        super();
        repository.getClass();
        mediaStore.getClass();
        this.repository = repository;
        this.mediaStore = mediaStore;
        this.isImporting = BundleDecoder.mutableFlow(Boolean.FALSE);
        this.mediaActionResult = BundleDecoder.mutableFlow(null);
        this.actionGate = new Mutex();
        this.selection = BundleDecoder.mutableFlow(EmptySelection.INSTANCE);
        this.importResult = BundleDecoder.mutableFlow(ImportIdle.INSTANCE);
        this.titleState = BundleDecoder.readOnly(this.mediaActionResult);
        this.sizeState = BundleDecoder.readOnly(this.selection);
        this.durationState = BundleDecoder.readOnly(this.importResult);
        FlowCollectorAdapter data = repository.mediaItems;
        FlowCollectorAdapter flow2 = repository.storageInfo;
        ValueStream[] streams = new ValueStream[]{data, flow2, this.isImporting};

        // Merges the item list, storage info and busy flag through LibraryStateFactory. uiState
        // holds an empty-content LibraryUiState until the combined flow emits.
        this.uiState = BundleDecoder.stateIn(new FlowCollector2(5, streams, LibraryStateFactory.INSTANCE), ErrorMessages.scopeOf(this), new TimerConfig(5000L, Long.MAX_VALUE), new LibraryUiState(LibraryContent.empty, new ActionHandler(), false));
        FloatUtils.launch(ErrorMessages.scopeOf(this), null, null, new CameraSuspendLambda(this, null, 13), 3);
    }

    public final void consumeMediaActionResult(MediaActionResult result) {
        // compareAndSet clears the value only while it still holds this result, so a newer result
        // posted after the caller read it is not wiped.
        if (this.mediaActionResult.compareAndSet(result, null)) {
            VendorSettingsHelper.logDebug("LibraryViewModel", "mediaAction: result consumed");
        }
    }

    public final void importVideo(Uri sourceUri) {
        // When the gate is busy, the import fails at once with OPERATION_FAILED in importResult.
        // runMediaAction, by contrast, only logs and drops the request.
        if (!this.actionGate.tryLock()) {
            VendorSettingsHelper.logDebug("LibraryViewModel", "importVideo: rejected while another media action is active");
            MutableStateFlow mutableStateFlow = this.importResult;
            FailedState throwability = new FailedState(ImportError.OPERATION_FAILED);
            mutableStateFlow.getClass();
            mutableStateFlow.updateState(null, throwability);
            return;
        }
        VendorSettingsHelper.logInfo("LibraryViewModel", "importVideo: started");
        // The busy flag and the running state are published before the work is launched, so
        // observers see the import in progress from this call on.
        this.isImporting.updateState(null, Boolean.TRUE);
        MutableStateFlow mutableStateFlow2 = this.importResult;
        mutableStateFlow2.getClass();
        mutableStateFlow2.updateState(null, ImportRunning.INSTANCE);
        FloatUtils.launch(ErrorMessages.scopeOf(this), null, null, new ContinuationTask(this,
                sourceUri, null, 0), 3);
    }

    public final void refresh() {
        VendorSettingsHelper.logInfo("LibraryViewModel", "refresh: requested");
        this.repository.reload();
    }

    public final void renameItem(String currentPath, String newName) {
        RenameTask renameTask = new RenameTask(this, currentPath, newName, null, 1);
        // Rename goes through the shared gate, so it is dropped while an import or another action
        // holds it.
        runMediaAction(FileOperation.RENAME, currentPath, renameTask);
    }

    public final void runMediaAction(FileOperation action, String path, Callback block) {
        // tryLock does not wait: a second action while one holds the gate is logged and ignored,
        // with no result posted.
        if (!this.actionGate.tryLock()) {
            VendorSettingsHelper.logDebug("LibraryViewModel", "mediaAction: ignored while working, action=" + action);
            return;
        }
        VendorSettingsHelper.logInfo("LibraryViewModel", "mediaAction: started, action=" + action);
        this.isImporting.updateState(null, Boolean.TRUE);
        FloatUtils.launch(ErrorMessages.scopeOf(this), null, null,
                new SuspendTask2(action, path, this, block, null), 3);
    }
}
