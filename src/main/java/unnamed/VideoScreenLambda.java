/*
 * Packs four composable bodies into one three-argument function object. The body is chosen by kind
 * and fed by six untyped slots filled by one of three constructors. Kind 0 shows the trash video
 * list, and kind 1 lays out the video management content inside a surface scope. Kind 2 launches a
 * selection-update effect and wraps an item in one layer per distinct folder. Any other kind
 * drives the video player screen for a route, with each body checking whether it must run, then
 * building or reusing remembered callbacks before calling its composable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

public final class VideoScreenLambda implements ComposeContentFunction {
    /**
     * 1 and 2 are fixed by the first two constructors. Every other value, including 0, comes from
     * the third constructor's kind argument.
     */
    public final int kind;
    /**
     * The six slots carry different meanings per kind, and invoke casts them back branch by
     * branch. The constructor used must therefore match the kind, or a cast fails when invoked.
     */
    public final Object videoList;
    public final Object viewModel;
    public final Object selection;
    public final Object callbacks;
    public final Object onVideoAction;
    public final Object content;

    public VideoScreenLambda(ScanResult mediaLibraryState, ActionHandler viewModel, Set selectedVideos,
                             MutableState showCreateFolderDialog, Callback onVideoAction,
                             ValueProducer actionInProgressId) {
        this.kind = 1;
        this.videoList = mediaLibraryState;
        this.viewModel = viewModel;
        this.selection = selectedVideos;
        this.callbacks = showCreateFolderDialog;
        this.onVideoAction = onVideoAction;
        this.content = actionInProgressId;
    }

    /**
     * This constructor fills the slots in a different order from the others: selectedItems goes
     * into viewModel, effectKey into onVideoAction, and the innermost CacheState into content.
     */
    public VideoScreenLambda(Set selectedItems, Object effectKey, Set filteredVideoIds,
                             MutableState contentState, List videoList, CacheState item) {
        this.kind = 2;
        this.viewModel = selectedItems;
        this.onVideoAction = effectKey;
        this.selection = filteredVideoIds;
        this.callbacks = contentState;
        this.videoList = videoList;
        this.content = item;
    }

    /**
     * Used for kind 0 and for the player route. The caller-supplied kind decides which body reads
     * these slots.
     */
    public VideoScreenLambda(Object mediaLibraryViewModel, Object sharedTransitionScope, Object miniPlayerNavHostController, ComposableState animatedVisibilityScope, Object paddingValues, ComposableState settingsAutoHideJob, int kind) {
        this.kind = kind;
        this.videoList = mediaLibraryViewModel;
        this.viewModel = sharedTransitionScope;
        this.onVideoAction = miniPlayerNavHostController;
        this.selection = animatedVisibilityScope;
        this.callbacks = paddingValues;
        this.content = settingsAutoHideJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored at the current slot yet.
        // Each remember check below compares against it so the first composition always builds a
        // value.
        EmptyMarker empty = ComposeDefaults.EMPTY;
        switch (this.kind) {
            case 0: {
                List videoList = (List)this.videoList;
                ActionHandler viewModel = (ActionHandler)this.viewModel;
                Callback onPlayVideo = (Callback)this.onVideoAction;
                Callback onRenameVideo = (Callback)this.selection;
                Callback onDeleteVideos = (Callback)this.callbacks;
                Callback onVideoInfo = (Callback)this.content;
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope)p1;
                Composer $composer = (Composer)p2;
                int flags = (Integer)p3;
                // getClass forces a null check on the scope, which this branch does not otherwise
                // use.
                $this$AnimatedVisibility.getClass();
                // The second argument is false only when flags & 17 equals 16. For example, flags
                // 16 or 18 give false, while 0, 1 or 17 give true.
                if ($composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Modifier modifier = Toggle.testTag(Dp.DEFAULT, "trash_video_list");
                    PaddingValues minSize = RecordingComposables.paddingWithDefaults$default(0.0F, 0.0F, 0.0F, 92.0F, 7);
                    // A change in any of the six captured inputs forces a fresh TrashListItems.
                    // Instances are tested with changedInstance and callbacks with changed.
                    boolean invalid = $composer.changedInstance(videoList) | $composer.changedInstance(viewModel)
                            | $composer.changed(onPlayVideo) | $composer.changed(onRenameVideo)
                            | $composer.changed(onDeleteVideos) | $composer.changed(onVideoInfo);
                    Object value = $composer.rememberedValue();
                    if (invalid || value == empty) {
                        TrashListItems items = new TrashListItems(videoList, viewModel, onPlayVideo, onRenameVideo, onDeleteVideos, onVideoInfo);
                        $composer.updateRememberedValue(items);
                        value = items;
                    }
                    ListLayouts.verticalList(modifier, null, minSize, null, null, null, false, null, (Callback)value, $composer, 390, 506);
                } else {
                    $composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                ScanResult mediaLibraryState = (ScanResult)this.videoList;
                ActionHandler viewModel1 = (ActionHandler)this.viewModel;
                Set selectedVideos = (Set)this.selection;
                MutableState showCreateFolderDialog = (MutableState)this.callbacks;
                Callback onVideoAction = (Callback)this.onVideoAction;
                ValueProducer actionInProgressId = (ValueProducer)this.content;
                FloatProvider $this$Surface = (FloatProvider)p1;
                Composer $composer1 = (Composer)p2;
                int dirty = (Integer)p3;
                $this$Surface.getClass();
                // When bits 1-2 are unset, this records whether the surface scope changed, setting
                // 4 if it did and 2 if not. For example, dirty 0 with an unchanged scope becomes
                // 2.
                if ((dirty & 6) == 0) {
                    dirty |= !$composer1.changed($this$Surface) ? 2 : 4;
                }
                // Here the mask is 19 and the skip value 18, so the scope bits set above take
                // part. Dirty 2 gives 2 & 19 = 2, which is not 18, so the result is true, while
                // dirty 18 gives false.
                if ($composer1.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
                    boolean invalid = $composer1.changed(showCreateFolderDialog);
                    Object value = $composer1.rememberedValue();
                    // The SwitchingLambda captures only showCreateFolderDialog, so it is rebuilt
                    // only when that state object changes.
                    if (invalid || value == empty) {
                        value = new SwitchingLambda(12, showCreateFolderDialog);
                        $composer1.updateRememberedValue(value);
                    }
                    // The surface scope is used twice, once to pad the default modifier and once
                    // to scope the result.
                    Modifier modifier = ScopeModifiers.scoped(RecordingComposables.applyPadding(Dp.DEFAULT, $this$Surface), $this$Surface);
                    VideoManageScreens.VideoManageContent(mediaLibraryState, viewModel1, selectedVideos, (Function2)value, onVideoAction, actionInProgressId, modifier, $composer1, 0);
                } else {
                    $composer1.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                // Kind 2 reads the second constructor's layout. viewModel holds the selected
                // items, videoList the folder list, and content the innermost CacheState, while p1
                // goes unused.
                Set selectedItems = (Set)this.viewModel;
                Set filteredVideoIds = (Set)this.selection;
                MutableState contentState = (MutableState)this.callbacks;
                List folderState = (List)this.videoList;
                CacheState item = (CacheState)this.content;
                Composer $composer2 = (Composer)p2;
                int flags2 = (Integer)p3;
                if ($composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    boolean changedItems = $composer2.changedInstance(selectedItems);
                    // effectKey is both the key handed to launchEffect and a captured input of the
                    // SelectionUpdater, so a new key also rebuilds the updater.
                    Object effectKey = this.onVideoAction;
                    boolean invalid = changedItems | $composer2.changedInstance(effectKey)
                            | $composer2.changedInstance(filteredVideoIds) | $composer2.changed(contentState);
                    Object value = $composer2.rememberedValue();
                    if (invalid || value == empty) {
                        SelectionUpdater updater = new SelectionUpdater(selectedItems, effectKey, filteredVideoIds, contentState, 1);
                        $composer2.updateRememberedValue(updater);
                        value = updater;
                    }
                    Effects.launchEffect(effectKey, (Callback)value, $composer2);
                    // The replace group brackets the folder wrapping, where the number of remember
                    // calls equals the number of distinct folders.
                    $composer2.startReplaceGroup(358947325);
                    // Keeps only the first occurrence of each folder
                    List distinctFolders;
                    // Random-access lists are deduplicated by index, and seen.add must report true
                    // only for the first sighting. Other lists go through
                    // CollectionUtils.distinct. For example, [A, B, A, C] becomes [A, B, C].
                    if (folderState instanceof RandomAccess) {
                        SeenSet seen = new SeenSet(folderState.size());
                        ArrayList unique = new ArrayList<>(folderState.size());
                        distinctFolders = unique;
                        int size = folderState.size();
                        for (int index = 0; index < size; index++) {
                            Object element = folderState.get(index);
                            if (seen.add(element)) {
                                unique.add(element);
                            }
                        }
                    } else {
                        distinctFolders = CollectionUtils.distinct(folderState);
                    }
                    // Wraps the content from the last folder to the first
                    if (!distinctFolders.isEmpty()) {
                        // Walking backwards makes the first folder the outermost layer. With
                        // folders [A, B] and initial item X, B wraps X first and A then wraps
                        // that, giving A(B(X)).
                        ListIterator iterator = distinctFolders.listIterator(distinctFolders.size());
                        while (iterator.hasPrevious()) {
                            FolderEntry folder = (FolderEntry)iterator.previous();
                            // Each layer's lambda captures the chain built so far, so every
                            // folder's content refers to the next inner layer.
                            item = new CacheState(item, ComposableLambdas.remember(-330823412, new ContentLambda(7, folder, item), $composer2));
                        }
                    }
                    $composer2.endReplaceGroup(false);
                    // Only the outermost item is rendered. With no folders, this is the item
                    // passed to the constructor.
                    item.render(0, $composer2);
                } else {
                    $composer2.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                // The default branch reads the third constructor's layout. videoList holds the
                // view model, viewModel the ChannelHolder, onVideoAction the navigation
                // controller, selection onBack, callbacks the transition host, and content
                // onOpenSettings.
                LibraryViewModel libraryViewModel = (LibraryViewModel)this.videoList;
                ChannelHolder channelHolder = (ChannelHolder)this.viewModel;
                NavigationController navController = (NavigationController)this.onVideoAction;
                ValueProducer onBack = (ValueProducer)this.selection;
                SharedTransitionHost transitionHost = (SharedTransitionHost)this.callbacks;
                ValueProducer onOpenSettings = (ValueProducer)this.content;
                VideoRoute route = (VideoRoute)p1;
                Composer $composer3 = (Composer)p2;
                int dirty1 = (Integer)p3;
                // Null-checks the route before any of its fields are read.
                route.getClass();
                if ((dirty1 & 6) == 0) {
                    // If the caller left bits 1-2 unset, the route change is computed here. Bit 3
                    // selects changedInstance over changed, and the result sets 4 when the route
                    // changed and 2 when it did not.
                    dirty1 |= ((dirty1 & 8) == 0 ? $composer3.changed(route) : $composer3.changedInstance(route)) ? 4 : 2;
                }
                if ($composer3.shouldExecute(dirty1 & 1, (dirty1 & 19) != 18)) {
                    State uiState = ListUtils.collectAsState(libraryViewModel.uiState, $composer3);
                    State browserState = ListUtils.collectAsState(channelHolder.stateFlow, $composer3);
                    ScanResult mediaLibraryState = ((LibraryUiState)uiState.getValue()).mediaLibraryState;
                    LoadedLibrary loadedLibrary;
                    // Any library state other than a LoadedLibrary leaves selectedVideo null.
                    if (mediaLibraryState instanceof LoadedLibrary) {
                        loadedLibrary = (LoadedLibrary)mediaLibraryState;
                    } else {
                        loadedLibrary = null;
                    }
                    ItemHolder selectedVideo = null;
                    if (loadedLibrary != null) {
                        Iterable videos = loadedLibrary.videos;
                        if (videos != null) {
                            // A linear scan stops at the first video whose id equals
                            // route.videoId, and each id must be non-null. With no match or no
                            // videos, selectedVideo stays null and the screen gets only the id.
                            for (Object video : videos) {
                                if (((ItemHolder)video).id.equals(route.videoId)) {
                                    selectedVideo = (ItemHolder)video;
                                    break;
                                }
                            }
                        }
                    }
                    String selectedVideoId = route.videoId;
                    boolean actionInProgress = ((LibraryUiState)uiState.getValue()).mediaFileActionInProgress;
                    boolean browserActive = StateChecks.isActive((BrowserState)browserState.getValue());
                    FlowCollectorAdapter titleState = libraryViewModel.titleState;

                    // Each callback below is cached through rememberedValue and rebuilt only when
                    // what it captures changes. The view-model references depend only on
                    // libraryViewModel, and the navigation ones depend on the controller and,
                    // where captured, the host.
                    boolean invalidClose = $composer3.changedInstance(navController) | $composer3.changed(onBack);
                    Object closeValue = $composer3.rememberedValue();
                    if (invalidClose || closeValue == empty) {
                        closeValue = new ActionInvoker2(4, navController, onBack);
                        $composer3.updateRememberedValue(closeValue);
                    }
                    ValueProducer onClose = (ValueProducer)closeValue;

                    boolean invalidRename = $composer3.changedInstance(libraryViewModel);
                    Object renameValue = $composer3.rememberedValue();
                    if (invalidRename || renameValue == empty) {
                        // The name and signature strings identify which bound view-model method
                        // each reference calls. renameVideo takes two strings, while share,
                        // export, trash and consume each take one argument.
                        renameValue = new BoundFunctionReference(2, libraryViewModel, LibraryViewModel.class, "renameVideo",
                                "renameVideo(Ljava/lang/String;Ljava/lang/String;)V", 0, 6);
                        $composer3.updateRememberedValue(renameValue);
                    }
                    Function2 onRenameVideo = (Function2)(KFunction)renameValue;

                    boolean invalidShare = $composer3.changedInstance(libraryViewModel);
                    Object shareValue = $composer3.rememberedValue();
                    if (invalidShare || shareValue == empty) {
                        shareValue = new MediaActionHandler(1, libraryViewModel, LibraryViewModel.class, "shareVideo", "shareVideo(Ljava/lang/String;)V", 0, 15);
                        $composer3.updateRememberedValue(shareValue);
                    }
                    Callback onShareVideo = (Callback)(KFunction)shareValue;

                    boolean invalidSave = $composer3.changedInstance(libraryViewModel);
                    Object saveValue = $composer3.rememberedValue();
                    if (invalidSave || saveValue == empty) {
                        saveValue = new MediaActionHandler(1, libraryViewModel, LibraryViewModel.class, "exportVideoToGallery",
                                "exportVideoToGallery(Ljava/lang/String;)V", 0, 16);
                        $composer3.updateRememberedValue(saveValue);
                    }
                    Callback onSaveToGallery = (Callback)(KFunction)saveValue;

                    boolean invalidTrash = $composer3.changedInstance(libraryViewModel);
                    Object trashValue = $composer3.rememberedValue();
                    if (invalidTrash || trashValue == empty) {
                        trashValue = new MediaActionHandler(1, libraryViewModel, LibraryViewModel.class, "moveVideoToTrash", "moveVideoToTrash(Ljava/lang/String;)V",
                                0, 17);
                        $composer3.updateRememberedValue(trashValue);
                    }
                    Callback onMoveToTrash = (Callback)(KFunction)trashValue;

                    boolean invalidRerecord = $composer3.changedInstance(navController);
                    Object rerecordValue = $composer3.rememberedValue();
                    if (invalidRerecord || rerecordValue == empty) {
                        // The rerecord, delete and retry callbacks are CallbackFactory instances
                        // over the same controller, differing only in their integer argument of 1,
                        // 2 or 3.
                        rerecordValue = new CallbackFactory(navController, 1);
                        $composer3.updateRememberedValue(rerecordValue);
                    }
                    Callback onRerecord = (Callback)rerecordValue;

                    boolean invalidDelete = $composer3.changedInstance(navController);
                    Object deleteValue = $composer3.rememberedValue();
                    if (invalidDelete || deleteValue == empty) {
                        deleteValue = new CallbackFactory(navController, 2);
                        $composer3.updateRememberedValue(deleteValue);
                    }
                    Callback onDelete = (Callback)deleteValue;

                    boolean invalidNavigate = $composer3.changedInstance(transitionHost) | $composer3.changedInstance(navController);
                    Object navigateValue = $composer3.rememberedValue();
                    if (invalidNavigate || navigateValue == empty) {
                        navigateValue = new StateCallbackLambda(transitionHost, navController, 0);
                        $composer3.updateRememberedValue(navigateValue);
                    }
                    Callback onNavigate = (Callback)navigateValue;

                    boolean changedHost = $composer3.changedInstance(transitionHost) | $composer3.changedInstance(navController);
                    // routeBits of 4 means the route was recorded as changed. Otherwise, if bit 3
                    // is set, changedInstance decides. So the focus target is also rebuilt when
                    // the route changes, unlike the callbacks that capture only the controller.
                    int routeBits = dirty1 & 0xe;
                    boolean invalidFocus = changedHost | (routeBits == 4 || (dirty1 & 8) != 0 && $composer3.changedInstance(route));
                    Object focusValue = $composer3.rememberedValue();
                    if (invalidFocus || focusValue == empty) {
                        focusValue = new FocusTarget(transitionHost, navController, route, 7);
                        $composer3.updateRememberedValue(focusValue);
                    }
                    ValueProducer onFocus = (ValueProducer)focusValue;

                    boolean invalidRetry = $composer3.changedInstance(navController);
                    Object retryValue = $composer3.rememberedValue();
                    if (invalidRetry || retryValue == empty) {
                        retryValue = new CallbackFactory(navController, 3);
                        $composer3.updateRememberedValue(retryValue);
                    }
                    Callback onRetry = (Callback)retryValue;

                    // Uses the same route test as the focus target, combined with the controller
                    // instead of the host.
                    boolean invalidSelect = $composer3.changedInstance(navController) | (routeBits == 4 || (dirty1 & 8) != 0 && $composer3.changedInstance(route));
                    Object selectValue = $composer3.rememberedValue();
                    if (invalidSelect || selectValue == empty) {
                        selectValue = new LambdaHandler(0, navController, route);
                        $composer3.updateRememberedValue(selectValue);
                    }
                    Callback onVideoSelected = (Callback)selectValue;

                    boolean invalidConsume = $composer3.changedInstance(libraryViewModel);
                    Object consumeValue = $composer3.rememberedValue();
                    if (invalidConsume || consumeValue == empty) {
                        consumeValue = new MediaActionHandler(1, libraryViewModel, LibraryViewModel.class, "consumeMediaFileActionEffect",
                                "consumeMediaFileActionEffect(Lcom/zenratia/irecordscreen/media/MediaFileActionEffect;)V",
                                0, 14);
                        $composer3.updateRememberedValue(consumeValue);
                    }
                    // selectedVideo may be null while selectedVideoId always carries the route's
                    // id. onOpenSettings is passed straight from its slot without remembering.
                    VideoPlayerUi.VideoPlayerScreen(selectedVideoId, selectedVideo, actionInProgress, browserActive, titleState, onClose,
                            onRenameVideo, onShareVideo, onSaveToGallery, onMoveToTrash, onRerecord, onDelete, onNavigate, onFocus,
                            onOpenSettings, onRetry, onVideoSelected, (Callback)(KFunction)consumeValue, null, $composer3, 0);
                } else {
                    $composer3.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
