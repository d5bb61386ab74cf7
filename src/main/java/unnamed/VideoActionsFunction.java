/*
 * Builds one of three screens on each composition from the same two objects. It reads the current
 * LibraryUiState from the model's uiState, creates or reuses callbacks bound either to the model
 * or to the Manager, and passes state and callbacks to the screen function for its branch. Each
 * callback is cached in the composer's remembered slots and rebuilt only when the object it wraps
 * reports a change or its slot is still empty. When the composer reports nothing to redo, the
 * branch skips its group and touches no callbacks.
 */
package unnamed;

import java.util.List;

/**
 * Composable content for the video library screens. {@link #kind} selects the content:
 * 0 shows the trash actions, 1 the actions for a single video list item, any other value
 * the import content.
 */
public final class VideoActionsFunction implements ComposeContentFunction {
    /**
     * Read once per invoke call by the switch. Any int other than 0 or 1, negatives included,
     * falls to the default branch, so the argument types invoke expects depend on this value.
     */
    public final int kind;
    /**
     * Supplies uiState and titleState, and durationState in the import branch. It is the target of
     * every handler built with LibraryViewModel.class and is the object passed to
     * composer.changed(model) before those handlers are reused.
     */
    public final LibraryViewModel callbacks;
    /**
     * Wrapped by the CallbackFactory, ActionFactory and LambdaDispatcher handlers. Those blocks
     * ask composer.changed(this.viewModel) instead of asking about the model, so a new Manager
     * rebuilds only its own handlers.
     */
    public final Manager viewModel;

    /**
     * Takes kind last, unlike the field order. Nothing is checked here, so a kind that does not
     * match the arguments later given to invoke only fails at the casts inside invoke.
     */
    public VideoActionsFunction(LibraryViewModel callbacks, Manager viewModel, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
    }

    /**
     * Each branch casts the three arguments: the scope to ContentScope2, VideoListItem or
     * ImportScope, the composer to UiComposer, and the flags unboxed from Integer, so a null
     * changedArg throws NullPointerException. The result is UnitValue.INSTANCE whether the body
     * ran or was skipped.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        UnitValue result = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                ContentScope2 scope = (ContentScope2) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int changedFlags = (Integer) changedArg;
                // shouldExecute gets bit 0 of the flags and whether the flags masked with 17
                // differ from 16. For changedFlags 16 that test is 16 != 16, so it is false, while
                // 0, 1 or 17 give true. When it returns false, the else branch calls
                // skipToGroupEnd and no handler below is read or rebuilt.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    LibraryViewModel model = this.callbacks;
                    // observeState ties the model's uiState to this composer. Each getValue call
                    // below reads the current LibraryUiState, and the three fields taken from it
                    // go straight to VideoListRemover.show.
                    StateHolder2 uiState = ListUtils.observeState(model.uiState, composer);
                    ScanResult libraryState = ((LibraryUiState) uiState.getValue()).mediaLibraryState;
                    ActionHandler thumbnailState = ((LibraryUiState) uiState.getValue()).videoThumbnailState;
                    boolean actionInProgress = ((LibraryUiState) uiState.getValue()).mediaFileActionInProgress;
                    FlowCollectorAdapter titleState = model.titleState;
                    boolean changed = composer.changed(model);
                    // Every block keeps the stored object unless its target changed or the slot
                    // still holds ComposeDefaults.EMPTY, as on the first run; then it builds a new
                    // handler and stores it. rememberedValue takes no key, so each block depends
                    // on its position among these calls, and the order and count must stay the
                    // same on every run.
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "consumeMediaFileActionEffect", "consumeMediaFileActionEffect(Lcom/zenratia/irecordscreen/media/MediaFileActionEffect;)V", 0, 27);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onConsumeEffect = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "restoreVideoFromTrash", "restoreVideoFromTrash(Ljava/lang/String;)V", 0, 28);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onRestore = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "deleteVideoPermanently", "deleteVideoPermanently(Ljava/lang/String;)V", 0, 29);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onDeletePermanently = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionInvoker(0, model, LibraryViewModel.class, "emptyTrash", "emptyTrash()V", 0, 11);
                        composer.updateRememberedValue(remembered);
                    }

                    // emptyTrash takes no argument, so its handler is held as a ValueProducer
                    // rather than a Callback. refresh below is handled the same way.
                    ValueProducer onEmptyTrash = (ValueProducer) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new SwitchedLambda(1, model, LibraryViewModel.class, "setTrashRetention", "setTrashRetention(J)V", 0, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onSetRetention = (Callback) remembered;
                    // This block and the last one before the call check the Manager, not the
                    // model, so they survive a model change and are rebuilt only when viewModel
                    // changes.
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new CallbackFactory(this.viewModel, 4);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback managerCallback = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new SwitchedLambda(1, model, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;)V", 0, 1);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onRequestThumbnail = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionInvoker(0, model, LibraryViewModel.class, "refresh", "refresh()V", 0, 12);
                        composer.updateRememberedValue(remembered);
                    }

                    ValueProducer onRefresh = (ValueProducer) remembered;
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionFactory(this.viewModel, 8);
                        composer.updateRememberedValue(remembered);
                    }

                    // The final ActionFactory is passed straight from remembered, so its block
                    // must stay directly before this call.
                    VideoListRemover.show(libraryState, thumbnailState, actionInProgress, titleState, onConsumeEffect, onRestore, onDeletePermanently, onEmptyTrash, onSetRetention, managerCallback, onRequestThumbnail, onRefresh, (ValueProducer) remembered, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return result;
            }
            case 1: {
                // Here scopeArg is the list item itself. Its items list is what the screen shows,
                // and its change state feeds the flag test below.
                VideoListItem item = (VideoListItem) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int changedFlags = (Integer) changedArg;
                // Fill in the item's changed bits when the caller left them unknown.
                if ((changedFlags & 6) == 0) {
                    // With incoming flags 16 and bit 8 clear, changedInstance(item) decides: false
                    // adds 2, giving 18, and true adds 4, giving 20. With bit 8 set, changed(item)
                    // is asked instead. Flags that already carry bit 1 or bit 2 skip this call.
                    changedFlags |= !((changedFlags & 8) == 0 ? composer.changedInstance(item) : composer.changed(item)) ? 2 : 4;
                }

                // Mask 19 keeps bits 0, 1 and 4, so the second argument is false only when the
                // masked value is exactly 18. The 18 case above therefore yields false, while 20
                // masks to 16 and yields true.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
                    LibraryViewModel model = this.callbacks;
                    StateHolder2 uiState = ListUtils.observeState(model.uiState, composer);
                    ScanResult libraryState = ((LibraryUiState) uiState.getValue()).mediaLibraryState;
                    List items = item.items;
                    ScanItems scanItems;
                    // Only a ScanItems state carries a list. Any other state, or null, since
                    // instanceof is false for null, leads to EmptyItems.INSTANCE. A ScanItems
                    // whose items field is null does too, so VideoProcessingScreen never gets a
                    // null library list.
                    if (libraryState instanceof ScanItems) {
                        scanItems = (ScanItems) libraryState;
                    } else {
                        scanItems = null;
                    }

                    List libraryItems = null;
                    if (scanItems != null) {
                        libraryItems = scanItems.items;
                    }

                    if (libraryItems == null) {
                        libraryItems = EmptyItems.INSTANCE;
                    }

                    ActionHandler thumbnailState = ((LibraryUiState) uiState.getValue()).videoThumbnailState;
                    boolean actionInProgress = ((LibraryUiState) uiState.getValue()).mediaFileActionInProgress;
                    FlowCollectorAdapter titleState = model.titleState;
                    // This branch mixes both targets: CallbackFactory, LambdaDispatcher and
                    // ActionFactory wrap the Manager, and the rest wrap the model. renameVideo
                    // takes two strings, so its handler is held as a BiCallback, as is the
                    // LambdaDispatcher one.
                    boolean changed = composer.changed(this.viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new CallbackFactory(this.viewModel, 5);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback managerCallback = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ViewModelActionHandler(2, model, LibraryViewModel.class, "renameVideo", "renameVideo(Ljava/lang/String;Ljava/lang/String;)V", 0, 7);
                        composer.updateRememberedValue(remembered);
                    }

                    BiCallback onRename = (BiCallback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "exportVideoToGallery", "exportVideoToGallery(Ljava/lang/String;)V", 0, 19);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onExport = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "shareVideo", "shareVideo(Ljava/lang/String;)V", 0, 20);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onShare = (Callback) remembered;
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new LambdaDispatcher(18, this.viewModel);
                        composer.updateRememberedValue(remembered);
                    }

                    BiCallback managerBiCallback = (BiCallback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "consumeMediaFileActionEffect", "consumeMediaFileActionEffect(Lcom/zenratia/irecordscreen/media/MediaFileActionEffect;)V", 0, 21);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onConsumeEffect = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;)V", 0, 22);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onRequestThumbnail = (Callback) remembered;
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionFactory(this.viewModel, 9);
                        composer.updateRememberedValue(remembered);
                    }

                    // items comes from the list item and libraryItems from the library state. Both
                    // lists are passed separately and are not compared here. The last
                    // ActionFactory again goes straight from remembered.
                    VideoMediaActionsKt.VideoProcessingScreen(items, libraryItems, thumbnailState, actionInProgress, titleState, managerCallback, onRename, onExport, onShare, managerBiCallback, onConsumeEffect, onRequestThumbnail, (ValueProducer) remembered, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return result;
            }
            default: {
                ImportScope scope = (ImportScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    LibraryViewModel model = this.callbacks;
                    StateHolder2 uiState = ListUtils.observeState(model.uiState, composer);
                    // Besides uiState, this branch observes a second flow, durationState, on the
                    // same composer, so a change in either can trigger this content again.
                    StateHolder2 importState = ListUtils.observeState(model.durationState, composer);
                    ScanResult libraryState = ((LibraryUiState) uiState.getValue()).mediaLibraryState;
                    ActionHandler thumbnailState = ((LibraryUiState) uiState.getValue()).videoThumbnailState;
                    boolean changed = composer.changed(model);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;)V", 0, 24);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onRequestThumbnail = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionInvoker(0, model, LibraryViewModel.class, "refresh", "refresh()V", 0, 9);
                        composer.updateRememberedValue(remembered);
                    }

                    ValueProducer onRefresh = (ValueProducer) remembered;
                    // The current durationState value is cast to UriValue and handed to
                    // ImportContent.show as the import result. Any other non-null type there
                    // throws ClassCastException, while null passes the cast unchanged.
                    UriValue importResult = (UriValue) importState.getValue();
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new MediaActionHandler(1, model, LibraryViewModel.class, "importVideo", "importVideo(Landroid/net/Uri;)V", 0, 25);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback onImportVideo = (Callback) remembered;
                    changed = composer.changed(model);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionInvoker(0, model, LibraryViewModel.class, "consumeVideoImportResult", "consumeVideoImportResult()V", 0, 10);
                        composer.updateRememberedValue(remembered);
                    }

                    // consumeVideoImportResult takes no argument, so it is kept as a
                    // ValueProducer. It sits between importVideo and the two Manager handlers in
                    // the fixed slot order.
                    ValueProducer onConsumeImportResult = (ValueProducer) remembered;
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new CallbackFactory(this.viewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Callback managerCallback = (Callback) remembered;
                    changed = composer.changed(this.viewModel);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ActionFactory(this.viewModel, 5);
                        composer.updateRememberedValue(remembered);
                    }

                    // Unlike the trash branch, titleState and the action-in-progress flag are not
                    // passed here. The screen gets the library and thumbnail state, four model
                    // handlers, two Manager handlers and the import result.
                    ImportContent.show(libraryState, thumbnailState, onRequestThumbnail, onRefresh, importResult, onImportVideo, onConsumeImportResult, managerCallback, (ValueProducer) remembered, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return result;
            }
        }
    }
}
