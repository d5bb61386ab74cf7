/*
 * Composable three-argument content for a library list entry, with behaviour chosen by mode. Both
 * paths collect the library UI state and the preview state, take the item list only when the scan
 * result is ScanItems, and search it linearly for the first item whose id matches the argument.
 * Mode 0 then shows the denoise screen, enabled only for a found item while the preview is not
 * blocking. Other modes derive a loading phase and, once content is ready, dispatch on the
 * request's tool to a per-tool item view. Callbacks are kept in composer slots and rebuilt only
 * when their inputs change.
 */
package unnamed;

import java.util.Iterator;

public final class ComposeRecordingItemContent implements ComposeContentFunction {
    /**
     * 0 takes the item-key path; every other value takes the thumbnail-request path.
     */
    public final int mode;
    public final LibraryViewModel libraryViewModel;
    public final ChannelHolder channelHolder;
    public final Manager manager;
    public final AppViewModel appViewModel;

    public ComposeRecordingItemContent(LibraryViewModel libraryViewModel, ChannelHolder channelHolder, Manager manager, AppViewModel appViewModel, int mode) {
        this.mode = mode;
        this.libraryViewModel = libraryViewModel;
        this.channelHolder = channelHolder;
        this.manager = manager;
        this.appViewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object changedArg) {
        int mode = this.mode;
        // Change bit OR'd in when the argument compares unchanged; 4 marks it changed.
        int sameFlag = 2;
        // rememberedValue returns this sentinel for a slot that was never filled, which forces the
        // first build of each remembered callback.
        CacheSentinel cacheSentinel = ComposeDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ItemKey targetSpec = (ItemKey) item;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // When the caller left both bits under mask 6 clear, the item's change state is
                // computed here, and bit 8 picks identity comparison over equality. For example,
                // changedArg 0 with an equal item gives 2. Since 2 & 19 is 2, not 18, the second
                // argument to shouldExecute is true.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(targetSpec) : composer.changedInstance(targetSpec)) ? 4 : sameFlag;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // collectAsState ties these values to the composer, so a new UI state or
                    // preview value makes this lambda run again.
                    StateHolder2 uiState = ListUtils.collectAsState(this.libraryViewModel.uiState, composer);
                    ChannelHolder channelHolder = this.channelHolder;
                    StateHolder2 previewState = ListUtils.collectAsState(channelHolder.previewValueState, composer);
                    ScanResult mediaLibraryState = ((LibraryUiState) uiState.getValue()).mediaLibraryState;
                    ScanItems scanItems;
                    // Any other scan state yields no items, so the found item stays null.
                    if (mediaLibraryState instanceof ScanItems) {
                        scanItems = (ScanItems) mediaLibraryState;
                    } else {
                        scanItems = null;
                    }
                    // Find the library item that belongs to this key.
                    Iterable items;
                    ItemHolder itemHolder;
                    // Keeps the first item with a matching id. An empty list, no match or a
                    // non-list state leaves it null, and with duplicate ids the earliest wins.
                    // Every element must be an ItemHolder or the cast throws.
                    if (scanItems != null && (items = scanItems.items) != null) {
                        Iterator iterator = items.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!((ItemHolder) next).id.equals(targetSpec.id));
                        itemHolder = (ItemHolder) next;
                    } else {
                        itemHolder = null;
                    }
                    // Disabled when no item matched or when the current preview value is blocking.
                    boolean enabled = itemHolder != null && !ComposeHelpers.isBlocking((PreviewValue) previewState.getValue());
                    Manager manager = this.manager;
                    boolean managerChanged = composer.changedInstance(manager);
                    Object managerAction = composer.rememberedValue();
                    // The stored action is rebuilt only when the manager changed identity or the
                    // slot is still empty; otherwise the same instance is handed on. The composer
                    // reads slots in call order, so these remember blocks must run in the same
                    // order on each pass.
                    if (managerChanged || managerAction == cacheSentinel) {
                        managerAction = new ActionFactory(manager, 7);
                        composer.updateRememberedValue(managerAction);
                    }
                    ValueProducer managerProducer = (ValueProducer) managerAction;
                    AppViewModel appViewModel = this.appViewModel;
                    // Uses | rather than || so all four inputs are compared and recorded every
                    // pass, even after an earlier one already changed.
                    boolean itemChanged = composer.changedInstance(appViewModel) | composer.changedInstance(itemHolder) | composer.changedInstance(channelHolder) | composer.changedInstance(manager);
                    Object itemAction = composer.rememberedValue();
                    if (itemChanged || itemAction == cacheSentinel) {
                        itemAction = new CameraInitTask(appViewModel, itemHolder, channelHolder, manager, 5);
                        composer.updateRememberedValue(itemAction);
                    }
                    VideoMediaActionsKt.DenoiseVideoScreen(enabled, managerProducer, (ValueProducer) itemAction, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ThumbnailRequest thumbnailRequest = (ThumbnailRequest) item;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Same change-bit derivation as the item-key path, applied to the thumbnail
                // request.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(thumbnailRequest) : composer.changedInstance(thumbnailRequest)) ? 4 : sameFlag;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    LibraryViewModel libraryViewModel = this.libraryViewModel;
                    StateHolder2 uiState = ListUtils.collectAsState(libraryViewModel.uiState, composer);
                    ChannelHolder channelHolder = this.channelHolder;
                    StateHolder2 previewState = ListUtils.collectAsState(channelHolder.previewValueState, composer);
                    ScanResult mediaLibraryState = ((LibraryUiState) uiState.getValue()).mediaLibraryState;
                    ScanItems scanItems;
                    if (mediaLibraryState instanceof ScanItems) {
                        scanItems = (ScanItems) mediaLibraryState;
                    } else {
                        scanItems = null;
                    }
                    // Find the library item that belongs to this request.
                    Iterable items;
                    ItemHolder itemHolder2;
                    // Same first-match search as the item-key path, keyed on the request id.
                    if (scanItems != null && (items = scanItems.items) != null) {
                        Iterator iterator = items.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!((ItemHolder) next).id.equals(thumbnailRequest.id));
                        itemHolder2 = (ItemHolder) next;
                    } else {
                        itemHolder2 = null;
                    }
                    boolean channelChanged = composer.changedInstance(channelHolder);
                    Manager manager = this.manager;
                    boolean dependenciesChanged = channelChanged | composer.changedInstance(manager);
                    // The event action is rebuilt when the request, channel or manager changed.
                    // For example, intValue 4 gives 4 & 14 == 4, so it is rebuilt. intValue 2 has
                    // bit 8 clear, so only a channel or manager change rebuilds it.
                    boolean requestChanged = ((intValue & 14) == 4 || (intValue & 8) != 0 && composer.changedInstance(thumbnailRequest)) | dependenciesChanged;
                    Object eventAction = composer.rememberedValue();
                    if (requestChanged || eventAction == cacheSentinel) {
                        eventAction = new EventAction(channelHolder, manager, thumbnailRequest, 18);
                        composer.updateRememberedValue(eventAction);
                    }
                    // One event callback and one next-thumbnail producer are shared by every tool
                    // view below.
                    Callback thumbnailRequest2 = (Callback) eventAction;
                    boolean managerChanged = composer.changedInstance(manager);
                    Object nextThumbnailToLoad = composer.rememberedValue();
                    if (managerChanged || nextThumbnailToLoad == cacheSentinel) {
                        nextThumbnailToLoad = new ActionFactory(manager, 10);
                        composer.updateRememberedValue(nextThumbnailToLoad);
                    }
                    ValueProducer loadNextThumbnail = (ValueProducer) nextThumbnailToLoad;
                    // Phase order: an empty scan means the library is loading. A found item whose
                    // metadata is not loaded means metadata loading. Everything else, including no
                    // matching item, counts as content.
                    boolean libraryLoading = mediaLibraryState.equals(ScanEmpty.INSTANCE);
                    LoadingPhase content = LoadingPhase.CONTENT;
                    LoadingPhase metadataLoading = LoadingPhase.METADATA_LOADING;
                    LoadingPhase loadingPhase;
                    if (libraryLoading) {
                        loadingPhase = LoadingPhase.LIBRARY_LOADING;
                    } else if (itemHolder2 != null && !itemHolder2.metadataLoaded) {
                        loadingPhase = metadataLoading;
                    } else {
                        loadingPhase = content;
                    }
                    if (loadingPhase != content) {
                        composer.startReplaceGroup(-2042380712);
                        String str = thumbnailRequest.id;
                        // The duration is passed only in the metadata phase with a found item; in
                        // the library-loading phase it is null.
                        Long l = loadingPhase == metadataLoading && itemHolder2 != null ? Long.valueOf(itemHolder2.durationMs) : null;
                        VideoTool videoTool = thumbnailRequest.tool;
                        PreviewValue previewValue = (PreviewValue) previewState.getValue();
                        boolean viewModelChanged = composer.changedInstance(libraryViewModel);
                        Object requestThumbnail = composer.rememberedValue();
                        if (viewModelChanged || requestThumbnail == cacheSentinel) {
                            // Handler bound to the view model's single-argument requestThumbnail,
                            // remembered per view model instance.
                            requestThumbnail = new MediaActionHandler(1, libraryViewModel, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;)V", 0, 23);
                            composer.updateRememberedValue(requestThumbnail);
                        }
                        Strings.loadingItem(str, l, videoTool, previewValue, (Callback) requestThumbnail, loadNextThumbnail, null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        // An empty replace group with its own key stands in for the loading
                        // branch, so switching between loading and content changes the group key
                        // at this position.
                        composer.startReplaceGroup(-2041808917);
                        composer.endGroup(false);
                        // Dispatches on the tool's ordinal. Each branch opens its own replace
                        // group with a distinct key and closes it after rendering.
                        switch (thumbnailRequest.tool.ordinal()) {
                            case 0:
                                composer.startReplaceGroup(-1312788500);
                                MathUtils.itemContent(thumbnailRequest.id, itemHolder2, (PreviewValue) previewState.getValue(), thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            case 1: {
                                composer.startReplaceGroup(-1312780517);
                                String str = thumbnailRequest.id;
                                ScreenContent screenContent = ((LibraryUiState) uiState.getValue()).videoThumbnailState;
                                PreviewValue previewValue = (PreviewValue) previewState.getValue();
                                boolean viewModelChanged = composer.changedInstance(libraryViewModel);
                                Object requestThumbnail = composer.rememberedValue();
                                if (viewModelChanged || requestThumbnail == cacheSentinel) {
                                    // The split view uses the requestThumbnail variant that also
                                    // takes a long, and it receives the separate video thumbnail
                                    // state from the UI state.
                                    requestThumbnail = new ViewModelActionHandler(2, libraryViewModel, LibraryViewModel.class, "requestThumbnail", "requestThumbnail(Ljava/lang/String;J)V", 0, 8);
                                    composer.updateRememberedValue(requestThumbnail);
                                }
                                VendorSettingsHelper.VideoSplitScreen(str, itemHolder2, screenContent, previewValue, (Function2) requestThumbnail, thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            }
                            // Ordinals 2 and 7 render nothing but still open and close a group.
                            case 2:
                                composer.startReplaceGroup(-1312694565);
                                composer.endGroup(false);
                                break;
                            case 3:
                                composer.startReplaceGroup(-1312768141);
                                FrameSampler.itemContent(thumbnailRequest.id, itemHolder2, (PreviewValue) previewState.getValue(), thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            case 4:
                                composer.startReplaceGroup(-1312760083);
                                PreviewControls.itemContent(thumbnailRequest.id, itemHolder2, (PreviewValue) previewState.getValue(), thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            case 5:
                                composer.startReplaceGroup(-1312752178);
                                Strings.itemContent(thumbnailRequest.id, itemHolder2, (PreviewValue) previewState.getValue(), thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            case 6:
                                composer.startReplaceGroup(-1312744308);
                                ChannelsKt.itemContent(thumbnailRequest.id, itemHolder2, (PreviewValue) previewState.getValue(), thumbnailRequest2, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            case 7:
                                composer.startReplaceGroup(-1312695717);
                                composer.endGroup(false);
                                break;
                            // The voice preview collects two more states and remembers five
                            // actions in separate slots: prepare, play, stop and release on the
                            // channel holder, plus a select action.
                            case 8: {
                                composer.startReplaceGroup(-2040088851);
                                StateHolder2 previewVoiceTrack = ListUtils.collectAsState(channelHolder.voicePreviewTrackState, composer);
                                StateHolder2 voicePreviewEnabled = ListUtils.collectAsState(channelHolder.voicePreviewEnabledState, composer);
                                PreviewValue previewValue = (PreviewValue) previewState.getValue();
                                UiStateHolder uiState32 = (UiStateHolder) previewVoiceTrack.getValue();
                                boolean previewEnabled = (Boolean) voicePreviewEnabled.getValue();
                                boolean prepareChanged = composer.changedInstance(channelHolder);
                                Object prepareAction = composer.rememberedValue();
                                if (prepareChanged || prepareAction == cacheSentinel) {
                                    prepareAction = new ActionInvoker(0, channelHolder, ChannelHolder.class, "prepareVoicePreview", "prepareVoicePreview()V", 0, 6);
                                    composer.updateRememberedValue(prepareAction);
                                }
                                ValueProducer valueProducer3 = (ValueProducer) prepareAction;
                                boolean playChanged = composer.changedInstance(channelHolder);
                                Object previewVoiceSample2 = composer.rememberedValue();
                                if (playChanged || previewVoiceSample2 == cacheSentinel) {
                                    previewVoiceSample2 = new ViewModelActionHandler(2, channelHolder, ChannelHolder.class, "playVoicePreview", "playVoicePreview(Lcom/zenratia/irecordscreen/recording/voice/VoiceSampleId;Lcom/zenratia/irecordscreen/recording/VoiceChangerPreset;)V", 0, 9);
                                    composer.updateRememberedValue(previewVoiceSample2);
                                }
                                Function2 valueProducer4 = (Function2) previewVoiceSample2;
                                boolean stopChanged = composer.changedInstance(channelHolder);
                                Object obj7 = composer.rememberedValue();
                                if (stopChanged || obj7 == cacheSentinel) {
                                    obj7 = new ActionInvoker(0, channelHolder, ChannelHolder.class, "stopVoicePreview", "stopVoicePreview()V", 0, 7);
                                    composer.updateRememberedValue(obj7);
                                }
                                ValueProducer valueProducer2 = (ValueProducer) obj7;
                                boolean releaseChanged = composer.changedInstance(channelHolder);
                                Object obj9 = composer.rememberedValue();
                                if (releaseChanged || obj9 == cacheSentinel) {
                                    obj9 = new ActionInvoker(0, channelHolder, ChannelHolder.class, "releaseVoicePreview", "releaseVoicePreview()V", 0, 8);
                                    composer.updateRememberedValue(obj9);
                                }
                                ValueProducer valueProducer5 = (ValueProducer) obj9;
                                AppViewModel appViewModel = this.appViewModel;
                                // The select action depends on the app view model and the event
                                // callback, so rebuilding the event callback also rebuilds it.
                                boolean selectChanged = composer.changedInstance(appViewModel) | composer.changed(thumbnailRequest2);
                                Object selectAction = composer.rememberedValue();
                                if (selectChanged || selectAction == cacheSentinel) {
                                    selectAction = new LambdaHandler(1, appViewModel, thumbnailRequest2);
                                    composer.updateRememberedValue(selectAction);
                                }
                                VoicePreviewScreen.itemContent(itemHolder2, previewValue, uiState32, previewEnabled, valueProducer3, valueProducer4, valueProducer2, valueProducer5, (Callback) selectAction, loadNextThumbnail, null, composer, 0);
                                composer.endGroup(false);
                                break;
                            }
                            // Any other ordinal calls UnreachableUtil.unreachable() and sets the
                            // result to null.
                            default:
                                composer.startReplaceGroup(-1312787493);
                                composer.endGroup(false);
                                UnreachableUtil.unreachable();
                                unit = null;
                                break;
                        }
                    }
                } else {
                    // Skipping leaves the previous output of this group in place and still returns
                    // Unit.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
