/*
 * Provides one two-argument function object whose behaviour is fixed by an integer variant chosen
 * at construction, holding three captured values whose types depend on that variant. invoke casts
 * the captured values and both call arguments to whatever its branch expects. Most branches emit
 * UI through the Composer passed as the first argument, while three work on other arguments:
 * clamping a dragged offset, routing a media action to view models, and consuming a scroll delta.
 * Composer branches check the change flags, read remembered slots in a fixed order, and rebuild
 * callbacks only when their keys changed, or else skip the group.
 */
package unnamed;

import android.os.Build;

import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Runs one of several composable or callback bodies, picked by {@code variant},
 * with the three captured values.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other value falls to
     * the default branch, which shows the Wi-Fi transfer panel.
     */
    public final int variant;
    /**
     * First captured value; its real type is known only from the cast in the matching branch, so a
     * value that does not fit the variant fails with ClassCastException when invoke runs, not when
     * the object is built.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch in the same way as first.
     */
    public final Object second;
    /**
     * Third captured value, cast per branch in the same way as first.
     */
    public final Object third;

    /**
     * Stores the three values and takes the int as the variant without any check, so a mismatch
     * between values and variant only surfaces once invoke casts them.
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The two arguments depend on variant: most branches get a Composer and an Integer of change
     * flags, variant 9 gets a pointer change and a drag offset, 14 gets a file path and a media
     * action, and 20 gets two Float values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Stays null only when the media-action branch finds no matching ordinal; every other exit
        // returns Unit.INSTANCE.
        Unit result = null;
        // Checked by identity against rememberedValue results: seeing this sentinel means the slot
        // has never been written, so the branch builds the value and stores it with
        // updateRememberedValue.
        CacheSentinel cacheSentinel = ComposeDefaults.EMPTY;
        // Used by variants 22 to 25 as the false outcome of the flags test, which behaves the same
        // as the literal false used elsewhere.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Builds the recording-completion preview: a full-size box holding the preview content
            // and, while processing is true, a storage-permission banner; then it binds the
            // preview and shows a premium prompt while the local dialog flag is set.
            case 0: {
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity = (RecordingCompletionPreviewActivity) this.first;
                LazyHolder requesterLazy = recordingCompletionPreviewActivity.permissionRequester;
                MutableStateHolder mutableStateHolder = recordingCompletionPreviewActivity.processing;
                StateHolder2 stateHolder2 = (StateHolder2) this.second;
                StateHolder2 stateHolder22 = (StateHolder2) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two flag bits are exactly 2:
                // flags 6 give 6 & 3 = 2 and false, flags 3 give true. When shouldExecute returns
                // false, the whole body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Each rememberedValue call in this group reads the next remembered slot, so
                    // these blocks must keep their order; adding, removing or moving one would
                    // pair later reads with the wrong stored values.
                    Object remembered = composer.rememberedValue();
                    if (remembered == cacheSentinel) {
                        // The dialog-visible flag starts at false and persists across
                        // recompositions because it is stored in this slot.
                        remembered = StateFactories.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState dialogVisible = (MutableState) remembered;
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == cacheSentinel) {
                        // Remembered with no key, so the source is created from the activity only
                        // on first composition and reused afterwards.
                        remembered2 = UiDefaults.sourceOf(recordingCompletionPreviewActivity);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Collected on every composition; its current value is handed to
                    // PreviewBinder.bind after the box is closed.
                    CollectedValue collectedValue = ValueCollectors.collect((ValueSource) remembered2, composer);
                    boolean booleanValue = ((Boolean) mutableStateHolder.getValue()).booleanValue();
                    // The callback is rebuilt when the activity differs from the last composition
                    // or on first composition; the same test keys each activity-bound callback
                    // below.
                    boolean changed = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered3 = composer.rememberedValue();
                    if (changed || remembered3 == cacheSentinel) {
                        remembered3 = new ActivityCallback(recordingCompletionPreviewActivity, 1);
                        composer.updateRememberedValue(remembered3);
                    }
                    // The processing flag is read once per composition and passed to the back
                    // handler together with the activity callback.
                    PermissionDialog.backHandler(0, (ValueProducer) remembered3, composer, booleanValue);
                    FillModifier fillModifier = SizeModifiers.fillMaxSize;
                    LayoutPolicy boxPolicy = BoxKit.policy(UiDefaults.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, fillModifier);
                    NodeFactory nodeFactory = NodeOps.createNode;
                    // Starts a reusable layout node: while the composer is inserting a new node is
                    // created from the factory, otherwise the existing node is reused, and in both
                    // cases the setters below then update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash, the attach action and the materialized
                    // modifier are applied in this order to the node just started; the same
                    // sequence appears in every branch that emits a node.
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.update(NodeOps.setLocals, composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdater.update(NodeOps.setKeyHash, composer, keyHash);
                    NodeUpdater.run(composer, NodeOps.onAttach);
                    NodeUpdater.update(NodeOps.setModifier, composer, materialized);
                    RecordingState recordingState = (RecordingState) stateHolder2.getValue();
                    // True only when the audio mode is exactly AudioSourceType.NONE.
                    boolean z4 = recordingCompletionPreviewActivity.audioMode.getValue() == AudioSourceType.NONE;
                    boolean changed2 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered4 = composer.rememberedValue();
                    if (changed2 || remembered4 == cacheSentinel) {
                        // The first of two dismissPreview wrappers, built with trailing int 3; the
                        // second uses 5, and both are passed to previewContent as separate
                        // callbacks.
                        remembered4 = new SwitchedLambda(1, recordingCompletionPreviewActivity, RecordingCompletionPreviewActivity.class, "dismissPreview", "dismissPreview(Z)V", 0, 3);
                        composer.updateRememberedValue(remembered4);
                    }
                    Callback onDismiss = (Callback) ((TaskBase) remembered4);
                    boolean changed3 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered5 = composer.rememberedValue();
                    if (changed3 || remembered5 == cacheSentinel) {
                        remembered5 = new SwitchedLambda(1, recordingCompletionPreviewActivity, RecordingCompletionPreviewActivity.class, "openAudioSettings", "openAudioSettings(Z)V", 0, 4);
                        composer.updateRememberedValue(remembered5);
                    }
                    Callback onAudioSettings = (Callback) ((TaskBase) remembered5);
                    boolean changed4 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered6 = composer.rememberedValue();
                    if (changed4 || remembered6 == cacheSentinel) {
                        remembered6 = new ActivityHandler(recordingCompletionPreviewActivity, 0);
                        composer.updateRememberedValue(remembered6);
                    }
                    Callback handler = (Callback) remembered6;
                    boolean changed5 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered7 = composer.rememberedValue();
                    if (changed5 || remembered7 == cacheSentinel) {
                        remembered7 = new ActivityHandler(recordingCompletionPreviewActivity, 1);
                        composer.updateRememberedValue(remembered7);
                    }
                    Callback handler2 = (Callback) remembered7;
                    // This and the later view-model callbacks are keyed on the view model object
                    // returned here, not on the activity, so they are rebuilt only when
                    // getRecordingViewModel returns a different instance.
                    RecordingPreviewViewModel recordingViewModel = recordingCompletionPreviewActivity.getRecordingViewModel();
                    boolean changed6 = composer.changed(recordingViewModel);
                    Object remembered8 = composer.rememberedValue();
                    if (changed6 || remembered8 == cacheSentinel) {
                        remembered8 = new ActionInvoker(0, recordingViewModel, RecordingPreviewViewModel.class, "prepareShare", "prepareShare()V", 0, 15);
                        composer.updateRememberedValue(remembered8);
                    }
                    ValueProducer onShare = (ValueProducer) ((TaskBase) remembered8);
                    boolean changed7 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered9 = composer.rememberedValue();
                    if (changed7 || remembered9 == cacheSentinel) {
                        remembered9 = new ActionInvoker(0, recordingCompletionPreviewActivity, RecordingCompletionPreviewActivity.class, "exportToGallery", "exportToGallery()V", 0, 16);
                        composer.updateRememberedValue(remembered9);
                    }
                    ValueProducer onExport = (ValueProducer) ((TaskBase) remembered9);
                    RecordingPreviewViewModel recordingViewModel2 = recordingCompletionPreviewActivity.getRecordingViewModel();
                    boolean changed8 = composer.changed(recordingViewModel2);
                    Object remembered10 = composer.rememberedValue();
                    if (changed8 || remembered10 == cacheSentinel) {
                        remembered10 = new ActionInvoker(0, recordingViewModel2, RecordingPreviewViewModel.class, "moveToTrash", "moveToTrash()V", 0, 17);
                        composer.updateRememberedValue(remembered10);
                    }
                    ValueProducer onTrash = (ValueProducer) ((TaskBase) remembered10);
                    boolean changed9 = composer.changed(recordingCompletionPreviewActivity);
                    Object remembered11 = composer.rememberedValue();
                    if (changed9 || remembered11 == cacheSentinel) {
                        remembered11 = new SwitchedLambda(1, recordingCompletionPreviewActivity, RecordingCompletionPreviewActivity.class, "dismissPreview", "dismissPreview(Z)V", 0, 5);
                        composer.updateRememberedValue(remembered11);
                    }
                    Callback onDismiss2 = (Callback) ((TaskBase) remembered11);
                    // Reads the lazily held requester each composition; the request callback is
                    // rebuilt only when that requester instance changes.
                    PermissionRequester permissionRequester = (PermissionRequester) requesterLazy.getValue();
                    boolean changed10 = composer.changed(permissionRequester);
                    Object remembered12 = composer.rememberedValue();
                    if (changed10 || remembered12 == cacheSentinel) {
                        remembered12 = new ActionInvoker(0, permissionRequester, PermissionRequester.class, "request", "request()V", 0, 18);
                        composer.updateRememberedValue(remembered12);
                    }
                    ValueProducer onRequest = (ValueProducer) ((TaskBase) remembered12);
                    RecordingPreviewViewModel recordingViewModel3 = recordingCompletionPreviewActivity.getRecordingViewModel();
                    boolean changed11 = composer.changed(recordingViewModel3);
                    Object remembered13 = composer.rememberedValue();
                    if (changed11 || remembered13 == cacheSentinel) {
                        remembered13 = new ActionInvoker(0, recordingViewModel3, RecordingPreviewViewModel.class, "requestThumbnail", "requestThumbnail()V", 0, 13);
                        composer.updateRememberedValue(remembered13);
                    }
                    ValueProducer onThumbnail = (ValueProducer) ((TaskBase) remembered13);
                    RecordingPreviewViewModel recordingViewModel4 = recordingCompletionPreviewActivity.getRecordingViewModel();
                    boolean changed12 = composer.changed(recordingViewModel4);
                    Object remembered14 = composer.rememberedValue();
                    if (changed12 || remembered14 == cacheSentinel) {
                        remembered14 = new ActionInvoker(0, recordingViewModel4, RecordingPreviewViewModel.class, "clearAction", "clearAction()V", 0, 14);
                        composer.updateRememberedValue(remembered14);
                    }
                    ValueProducer onClearAction = (ValueProducer) ((TaskBase) remembered14);
                    PremiumAccessPolicy premiumAccessPolicy = recordingCompletionPreviewActivity.premiumAccessPolicy;
                    // Stops with an uninitialized-property error when the policy field was never
                    // set; the throw null after it is never reached, since the helper itself
                    // throws.
                    if (premiumAccessPolicy == null) {
                        Objects2.throwUninitialized("premiumAccessPolicy");
                        throw null;
                    }
                    // True when the policy restricts hiding the recording preview; previewContent
                    // receives it as its restriction flag.
                    boolean z5 = FeatureGate.isRestricted(premiumAccessPolicy, RecordingFeature.HIDE_RECORDING_PREVIEW);
                    if (recordingCompletionPreviewActivity.premiumAccessPolicy == null) {
                        Objects2.throwUninitialized("premiumAccessPolicy");
                        throw null;
                    }
                    Object remembered15 = composer.rememberedValue();
                    if (remembered15 == cacheSentinel) {
                        // No key is needed because dialogVisible comes from an earlier slot of
                        // this group and so is the same object on every composition.
                        remembered15 = new StateSetterAction(25, dialogVisible);
                        composer.updateRememberedValue(remembered15);
                    }
                    // All callbacks and flags built above are handed to the preview UI in a single
                    // call; it renders inside the box node opened earlier.
                    VideoPreviewUi.previewContent(recordingState, z4, onDismiss, onAudioSettings, handler, handler2, onShare, onExport, onTrash, onDismiss2, onRequest, onThumbnail, onClearAction, z5, (ValueProducer) remembered15, composer, 8);
                    // Each branch opens its own replace group with a distinct constant key, so
                    // switching processing on or off swaps whole groups rather than mixing their
                    // slots.
                    if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-150327486);
                        String title = StringResources.stringResource(R.string.system_access_storage, composer);
                        String purpose = StringResources.stringResource(R.string.permission_purpose_video_export_storage, composer);
                        BoxAlignment overlayAlignment = UiDefaults.overlayAlignment;
                        Modifier aligned = BoxScopeImpl.INSTANCE.align(emptyModifier, overlayAlignment);
                        WeakHashMap holders = InsetsRegistry.holders;
                        // The banner is aligned inside the box, padded past the navigation-bar
                        // insets and then given 16 and 12 of further padding, using title and
                        // purpose strings from resources.
                        PermissionDialog.purposeBanner(title, purpose, Paddings.padding(UiKit.windowInsetsPadding(aligned, Insets.current(composer).navigationBars), 16.0f, 12.0f), composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-149731666);
                        composer.end(false);
                    }
                    // Closes the box node, so PreviewBinder.bind and the premium prompt below are
                    // emitted after the box rather than inside it.
                    composer.end(true);
                    // Binds the activity to the current requester, the quality read from the third
                    // captured value and the collected value; the trailing ints are passed
                    // unchanged.
                    PreviewBinder.bind(recordingCompletionPreviewActivity, (PermissionRequester) requesterLazy.getValue(), (Quality) stateHolder22.getValue(), collectedValue.value, false, composer, 64, 16);
                    // Shown only while the dialog flag is true, again under its own replace-group
                    // key, with an empty group in the else branch.
                    if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                        composer.startReplaceGroup(801150014);
                        Object remembered16 = composer.rememberedValue();
                        if (remembered16 == cacheSentinel) {
                            remembered16 = new StateSetterAction(26, dialogVisible);
                            composer.updateRememberedValue(remembered16);
                        }
                        ValueProducer onDialogDismiss = (ValueProducer) remembered16;
                        boolean changed13 = composer.changed(recordingCompletionPreviewActivity);
                        Object remembered17 = composer.rememberedValue();
                        if (changed13 || remembered17 == cacheSentinel) {
                            // Rebuilt when the activity changes; it receives the activity and the
                            // dialog flag so that it can act on both.
                            remembered17 = new PaymentStateAction(18, recordingCompletionPreviewActivity, dialogVisible);
                            composer.updateRememberedValue(remembered17);
                        }
                        PremiumPrompt.show(RecordingFeature.HIDE_RECORDING_PREVIEW, onDialogDismiss, (ValueProducer) remembered17, composer, 54);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(801743912);
                        composer.end(false);
                    }
                } else {
                    // Skipping keeps the previously emitted UI and remembered slots untouched for
                    // this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Variants of this shape only cast the captured values and delegate; the incoming
                // flags are read but not forwarded, and ChangedFlags.update(1) is passed in their
                // place.
                Session session = (Session) this.first;
                Callback callback = (Callback) this.second;
                ValueProducer action = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RecorderUi.sessionRow(session, callback, action, composer, ChangedFlags.update(1));
                return unit;
            }
            case 2: {
                // Emits a box whose modifier reports through a remembered setter into state, then
                // runs body inside that box.
                Modifier modifier = (Modifier) this.first;
                MutableState state = (MutableState) this.second;
                ComposableBody body = (ComposableBody) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == cacheSentinel) {
                        // Remembered on first composition only, with no key, so later compositions
                        // keep the setter that was first built.
                        remembered = new StateSetterAction2(0, state);
                        composer.updateRememberedValue(remembered);
                    }
                    // The callback is attached before materializing, so the node receives the
                    // modifier that carries it.
                    Modifier observed = ModifierExt.withCallback(modifier, (Callback) remembered);
                    LayoutPolicy boxPolicy = BoxKit.policy(UiDefaults.boxAlignment, true);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, observed);
                    NodeFactory nodeFactory = NodeOps.createNode;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.update(NodeOps.setLocals, composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdater.update(NodeOps.setKeyHash, composer, keyHash);
                    NodeUpdater.run(composer, NodeOps.onAttach);
                    NodeUpdater.update(NodeOps.setModifier, composer, materialized);
                    // The body is invoked after every node setter has run, so its content is
                    // emitted as children of this box.
                    ContentInvoker.invokeContent(0, body, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                TabItem tabItem = (TabItem) this.first;
                ValueProducer action = (ValueProducer) this.second;
                ValueProducer action2 = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                VideoPreviewUi.tabEntry(tabItem, action, action2, composer, ChangedFlags.update(1));
                return unit;
            }
            case 4: {
                // Emits one tab for each item in the list, selecting the tab whose index equals
                // the pager's current page.
                List list = (List) this.first;
                PagerController pager = (PagerController) this.second;
                ScopeHandle scope = (ScopeHandle) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (Object item : list) {
                        int next = index + 1;
                        // index can only go negative after int overflow from a list with more than
                        // Integer.MAX_VALUE items, in which case the helper throws.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        TabItem tabItem = (TabItem) item;
                        // With three items and currentPage() returning 1, only the second tab,
                        // index 1, is selected.
                        boolean selected = pager.currentPage() == index;
                        // Non-short-circuit | makes every check run even after an earlier one
                        // reports a change; a change in scope, pager or index rebuilds the click
                        // action for that tab.
                        boolean changed = composer.changed(scope) | composer.changedInstance(pager) | composer.changedInt(index);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == cacheSentinel) {
                            remembered = new AnimationLambda(index, scope, pager);
                            composer.updateRememberedValue(remembered);
                        }
                        // The tab content is wrapped by rememberLambda around the item, so each
                        // tab shows its own TabItem.
                        TabKit.tab(selected, (ValueProducer) remembered, null, false, ComposableLambdas.rememberLambda(-1013111806, new ContentLambda(tabItem), composer), 0L, 0L, composer, 24576);
                        index = next;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Modifier modifier = (Modifier) this.first;
                LifecycleBinder binder = (LifecycleBinder) this.second;
                ComposableBody body = (ComposableBody) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates with ChangedFlags.update(385) instead of the incoming flags.
                ScopedContent.content(modifier, binder, body, composer, ChangedFlags.update(385));
                return unit;
            }
            case 6: {
                MutableState state = (MutableState) this.first;
                DataStoreWrapper dataStore = (DataStoreWrapper) this.second;
                // The button built below is enabled only while membershipState.busy is false.
                DomesticMembershipState membershipState = (DomesticMembershipState) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The action is rebuilt when the state instance or the data store changes, and
                    // on first composition.
                    boolean changed = composer.changedInstance(state) | composer.changed(dataStore);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new MembershipAction(dataStore, state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    UiKit.button((ValueProducer) remembered, null, !membershipState.busy, null, null, null, VideoPreviewUi.buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                String str = (String) this.first;
                ValueProducer action = (ValueProducer) this.second;
                String str2 = (String) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MembershipPageKt2.section(str, action, str2, composer, ChangedFlags.update(1));
                return unit;
            }
            case 8: {
                ValueProducer action = (ValueProducer) this.first;
                ValueProducer action2 = (ValueProducer) this.second;
                DataStoreWrapper dataStore = (DataStoreWrapper) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the data-store dialog content with the two actions and the store,
                // passing ChangedFlags.update(1).
                DataStoreDialog.content(action, action2, dataStore, composer, ChangedFlags.update(1));
                return unit;
            }
            case 9: {
                // Moves the stored offset by the drag delta, kept inside the container minus the content size.
                MutableState offsetState = (MutableState) this.first;
                StateHolder2 containerSize = (MutableState) this.second;
                StateHolder2 contentSize = (MutableState) this.third;
                PointerChange change = (PointerChange) obj;
                DragOffset dragOffset = (DragOffset) obj2;
                // The change is consumed before any state is read, so it is consumed even when no
                // offset has been stored yet.
                change.consume();
                int toolbarFlags = ToolbarComponents.flags;
                CachedOffset current = (CachedOffset) offsetState.getValue();
                // A null offset means nothing has been placed yet; the drag is then ignored and
                // the state is left unchanged.
                if (current != null) {
                    long j = current.packed;
                    // Sizes and offsets pack two ints into one long, x in the high 32 bits and y
                    // in the low 32; a negative difference, when content is larger than the
                    // container, is floored to 0 so the clamp range never inverts.
                    int i7 = (int) (((Size2) containerSize.getValue()).packed >> 32) - (int) (((Size2) contentSize.getValue()).packed >> 32);
                    int maxX = i7 < 0 ? 0 : i7;
                    int i8 = (int) (((Size2) containerSize.getValue()).packed & 4294967295L) - (int) (((Size2) contentSize.getValue()).packed & 4294967295L);
                    int maxY = i8 < 0 ? 0 : i8;
                    int x = (int) (j >> 32);
                    // The drag x is stored as float bits, rounded, added to the current x and
                    // clamped: for container width 1000, content 300, x 650 and drag 80.6, maxX is
                    // 700 and 650 + 81 = 731 is clamped to 700.
                    int newX = MathUtils.coerceIn(KotlinHelpers.roundToInt(Float.intBitsToFloat((int) (dragOffset.packed >> 32))) + x, 0, maxX);
                    // y is clamped the same way, masked to the low 32 bits and combined with newX
                    // shifted into the high half; for container height 500, content 200, y 10 and
                    // drag -30.2, -30 + 10 = -20 is clamped to 0.
                    long packed = MathUtils.coerceIn(KotlinHelpers.roundToInt(Float.intBitsToFloat((int) (dragOffset.packed & 4294967295L)))
                            + (int) (j & 4294967295L), 0, maxY) & 4294967295L | (long) newX << 32;
                    // A new CachedOffset is stored each time, so state readers see a new object.
                    offsetState.setValue(new CachedOffset(packed));
                }
                return unit;
            }
            case 10: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the labeled row with both strings and the modifier, passing
                // ChangedFlags.update(1).
                UiHelpersKt.labeledRow(str, str2, modifier, composer, ChangedFlags.update(1));
                return unit;
            }
            case 11: {
                ToolMode toolMode = (ToolMode) this.first;
                Callback callback = (Callback) this.second;
                StopCheck stopCheck = (StopCheck) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FloatingToolsKt.toolPanel(toolMode, callback, stopCheck, composer, ChangedFlags.update(1));
                return unit;
            }
            case 12: {
                ParcelableTag tag = (ParcelableTag) this.first;
                Function2 content = (Function2) this.second;
                ComposableBody body = (ComposableBody) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates with ChangedFlags.update(393) instead of the incoming flags.
                ComposableLambdas.provideContent(tag, content, body, composer, ChangedFlags.update(393));
                return unit;
            }
            case 13: {
                String str = (String) this.first;
                Callback callback = (Callback) this.second;
                Integer num = (Integer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                IntOptionUi.optionRow(str, callback, num, composer, ChangedFlags.update(1));
                return unit;
            }
            case 14: {
                Manager manager = (Manager) this.first;
                AppViewModel appViewModel = (AppViewModel) this.second;
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.third;
                // This branch is a plain callback with no Composer: it takes a file path and a
                // media action, and it returns Unit only when an ordinal matched.
                String filePath = (String) obj;
                MediaAction action = (MediaAction) obj2;
                // Dispatches on the enum ordinal, so reordering the MediaAction constants would
                // quietly change which operation each action runs.
                switch (action.ordinal()) {
                    case 0:
                        manager.dispatch(new PathEvent(filePath));
                        break;
                    case 1:
                        manager.dispatch(new EditEvent(MergeStrategy.TRIM, filePath));
                        break;
                    case 2:
                        manager.dispatch(new EditEvent(MergeStrategy.COMPRESS, filePath));
                        break;
                    case 3:
                        // The denoise and voice-changer actions go through runWithFeature with
                        // their own feature, so the feature check happens in the app view model
                        // before the manager is reached.
                        appViewModel.runWithFeature(RecordingFeature.VIDEO_VOICE_DENOISE, new VoiceOptionAction(manager, filePath, 0));
                        break;
                    case 4:
                        appViewModel.runWithFeature(RecordingFeature.VOICE_CHANGER, new VoiceOptionAction(manager, filePath, 1));
                        break;
                    case 5:
                        // Share, export, trash and permanent delete all go through runOperation
                        // with the path and a LibraryAction whose trailing int differs for each.
                        libraryViewModel.runOperation(FileOperation.SHARE, filePath, new LibraryAction(libraryViewModel, filePath, null, 5));
                        break;
                    case 6:
                    // Ordinals 6 and 8 match on purpose and do nothing, still returning Unit.
                    case 8:
                        break;
                    case 7:
                        libraryViewModel.runOperation(FileOperation.EXPORT_TO_GALLERY, filePath, new LibraryAction(libraryViewModel, filePath, null, 2));
                        break;
                    case 9:
                        libraryViewModel.runOperation(FileOperation.MOVE_TO_TRASH, filePath, new LibraryAction(libraryViewModel, filePath, null, 3));
                        break;
                    case 10: {
                        FlowState recoveryState = libraryViewModel.recoveryState;
                        JobHandle job = libraryViewModel.recoveryJob;
                        // A recovery that is already running is not restarted; the call only logs,
                        // and neither the state nor the job changes.
                        if (job != null && job.isActive()) {
                            Logger.debug("LibraryViewModel", "recoverCorruptVideo: ignored while recovery is active");
                            break;
                        }
                        // Below API level 28 no job is started; the failure is published to the
                        // recovery state instead.
                        if (Build.VERSION.SDK_INT < 28) {
                            Logger.warn("LibraryViewModel", "recoverCorruptVideo: unsupported Android version");
                            RecoveryFailed failed = new RecoveryFailed(RecoveryError.UNSUPPORTED_ANDROID_VERSION);
                            recoveryState.updateState(null, failed);
                            break;
                        }
                        // The state shows progress 0 before the job is launched, so observers see
                        // a running recovery before any work has happened.
                        RecoveryProgress progress = new RecoveryProgress(0);
                        recoveryState.updateState(null, progress);
                        // The launched job is stored so that a later call while it is still active
                        // takes the ignore path above.
                        libraryViewModel.recoveryJob = KotlinHelpers.launch(ScopedContent.scopeOf(libraryViewModel), null, null, new RecoveryTask(libraryViewModel, filePath, null, 1), 3);
                        break;
                    }
                    case 11:
                        libraryViewModel.runOperation(FileOperation.DELETE_PERMANENTLY, filePath, new LibraryAction(libraryViewModel, filePath, null, 0));
                        break;
                    default:
                        // No ordinal outside 0 to 11 has a branch; this calls the no-match helper
                        // and then returns null.
                        Errors.noWhenBranchMatched();
                        return result;
                }
                result = unit;
                return result;
            }
            case 15: {
                DisplaySettings settings = (DisplaySettings) this.first;
                Callback callback = (Callback) this.second;
                Callback callback2 = (Callback) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the settings panel with the settings and both callbacks, passing
                // ChangedFlags.update(1).
                MagicControlScreens.settingsPanel(settings, callback, callback2, composer, ChangedFlags.update(1));
                return unit;
            }
            case 16: {
                MembershipState membershipState = (MembershipState) this.first;
                Callback callback = (Callback) this.second;
                ValueProducer action = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the plan card with the membership state, callback and action, passing
                // ChangedFlags.update(1).
                MembershipPageKt.planCard(membershipState, callback, action, composer, ChangedFlags.update(1));
                return unit;
            }
            case 17: {
                ConsentState consentState = (ConsentState) this.first;
                ValueProducer action = (ValueProducer) this.second;
                ValueProducer action2 = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the consent dialog with its state and both actions, passing
                // ChangedFlags.update(1).
                ConsentDialog.dialog(consentState, action, action2, composer, ChangedFlags.update(1));
                return unit;
            }
            case 18: {
                // Emits a padded row holding an icon, a weighted column with a title and a
                // formatted summary, and a trailing chevron.
                String str = (String) this.first;
                String str2 = (String) this.second;
                RecordingConfig config = (RecordingConfig) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The row's padding is 14 and 10 on an empty modifier.
                    Modifier padded = Paddings.padding(emptyModifier, 14.0f, 10.0f);
                    VerticalAlignment rowAlignment = UiDefaults.rowAlignment;
                    // The row measure policy comes from the shared row arrangement and vertical
                    // alignment, so its children are laid out side by side.
                    RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(UiKit.rowArrangement, rowAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                    NodeFactory nodeFactory = NodeOps.createNode;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                    NodeUpdater.update(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = NodeOps.setLocals;
                    NodeUpdater.update(setLocals, composer, localMap);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = NodeOps.setKeyHash;
                    NodeUpdater.update(setKeyHash, composer, keyHash);
                    NodeAction onAttach = NodeOps.onAttach;
                    NodeUpdater.run(composer, onAttach);
                    NodeSetter setModifier = NodeOps.setModifier;
                    NodeUpdater.update(setModifier, composer, materialized);
                    ImagePainter icon = StateFactories.painterResource(R.drawable.ic_auto_stop, 0, composer);
                    CompositionLocalKey colorsKey = ColorLocals.current;
                    // The icon colour is read from the current colour scheme, so it follows theme
                    // changes.
                    long iconColor = ((ColorScheme) composer.consume(colorsKey)).onSurface;
                    IconUi.icon(icon, null, SizeModifiers.size(emptyModifier, 24.0f), iconColor, composer, 440, 0);
                    // Weight 1.0 lets this column take the row space the two icons leave, and it
                    // is padded with 10 as its first padding value.
                    Modifier columnModifier = Paddings.paddingWithMask(new WeightModifier(1.0f, true), 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(UiKit.columnArrangement, UiDefaults.columnAlignment, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap1 = composer.currentLocals();
                    Modifier materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    // The nested column node uses the same create-or-reuse sequence as the row,
                    // with the same node factory.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.update(setLocals, composer, localMap1);
                    // Applies the key hash and runs the attach action for the column in one helper
                    // call, replacing the two separate calls used for the row.
                    NodeHelpers.setKeyHash(hashCode1, composer, setKeyHash, composer, onAttach);
                    NodeUpdater.update(setModifier, composer, materialized1);
                    String title = StringResources.stringResource(R.string.timed_recording_title, composer);
                    CompositionLocalKey typographyKey = TypographyLocals.current;
                    TextStyle titleStyle = ((TypographySet) composer.consume(typographyKey)).titleStyle;
                    TextUi.text(title, null, 0L, 0L, FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                            131006);
                    // The summary is formatted from the two strings and the config label in that
                    // order, in the scheme's onSurfaceVariant colour.
                    TextUi.text(StringResources.stringResourceFormat(R.string.recording_setup_timed_summary, new Object[]{str, str2, config.label}, composer), null,
                            ((ColorScheme) composer.consume(colorsKey)).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            ((TypographySet) composer.consume(typographyKey)).bodyStyle, composer, 0, 24960, 110586);
                    // Closes the column only; the chevron below is then emitted as the row's third
                    // child.
                    composer.end(true);
                    ImagePainter chevron = StateFactories.painterResource(R.drawable.ic_material_chevron_right, 0, composer);
                    long chevronColor = ((ColorScheme) composer.consume(colorsKey)).onSurfaceVariant;
                    IconUi.icon(chevron, null, SizeModifiers.size(emptyModifier, 18.0f), chevronColor, composer, 440, 0);
                    // Closes the row node opened at the start of this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                String str = (String) this.first;
                Callback callback = (Callback) this.second;
                Callback callback2 = (Callback) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the result row with the string and both callbacks, passing
                // ChangedFlags.update(1).
                ResultUi.resultRow(str, callback, callback2, composer, ChangedFlags.update(1));
                return unit;
            }
            case 20: {
                FloatHolder holder = (FloatHolder) this.first;
                FloatUtilsHolder logic = (FloatUtilsHolder) this.second;
                FloatUtilsHolder2 target = (FloatUtilsHolder2) this.third;
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                // The delta between the new float value and the value consumed so far is passed
                // through reverseIfNeeded and turned into an offset before dispatch.
                long h = logic.toOffset(logic.reverseIfNeeded(floatValue - holder.value));
                FloatUtilsHolder inner = target.logic;
                // The scroll is dispatched through the target's own logic and scope, and the
                // consumed amount is converted back to a float.
                float consumed = logic.reverseIfNeeded(logic.toFloat(inner.dispatchScroll(inner.scope, h, 1)));
                // Only the consumed part is added: with value 10, a new float of 25 and 12
                // consumed, value becomes 22, so the remaining 3 is part of the next delta.
                holder.value += consumed;
                return unit;
            }
            case 21: {
                Function2 content = (Function2) this.first;
                ComposableBody body = (ComposableBody) this.second;
                FloatProvider floatProvider = (FloatProvider) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates with the content, body and float provider, passing
                // ChangedFlags.update(1).
                MathUtils.contentWithFloat(content, body, floatProvider, composer, ChangedFlags.update(1));
                return unit;
            }
            case 22: {
                MutableState state = (MutableState) this.first;
                Callback callback = (Callback) this.second;
                String str = (String) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The action is rebuilt when any of the state, callback or string instances
                    // change, and on first composition.
                    boolean changed = composer.changedInstance(state) | composer.changedInstance(callback) | composer.changedInstance(str);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new FocusTarget(callback, str, state, 23);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProducer action = (ValueProducer) remembered;
                    ButtonConfig defaults = CommonCompose.DEFAULTS;
                    // The button colours use the scheme's error colour, read when the branch runs,
                    // and the third argument is false.
                    UiKit.button(action, null, false, null, CommonCompose.colors(((ColorScheme) composer.consume(ColorLocals.current)).error, 0L, composer, 13), null, RecorderUi.buttonContent, composer, 805306368,
                            494);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                MutableState state = (MutableState) this.first;
                Function2 content = (Function2) this.second;
                String str = (String) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Keyed on the state, the content function and the string, so a new content
                    // function rebuilds the trash request action.
                    boolean changed = composer.changedInstance(state) | composer.changedInstance(content) | composer.changedInstance(str);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new TrashRequestAction(content, str, state, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    UiKit.button((ValueProducer) remembered, null, false, null, null, null, UiKit.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                MutableState state = (MutableState) this.first;
                MutableState state2 = (MutableState) this.second;
                Callback callback = (Callback) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ButtonConfig defaults = CommonCompose.DEFAULTS;
                    ButtonColors colors = CommonCompose.colors(((ColorScheme) composer.consume(ColorLocals.current)).error, 0L, composer, 13);
                    // The test tag marks the trash-confirm button so that UI tests can find it.
                    Modifier tagged = VideoPreviewUi.testTag(emptyModifier, "video_manage_trash_confirm");
                    // Keyed on both states and the callback; the action is built with the callback
                    // first and the two states after it.
                    boolean changed = composer.changedInstance(state) | composer.changedInstance(state2) | composer.changedInstance(callback);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new FocusTarget(callback, state, state2, 25);
                        composer.updateRememberedValue(remembered);
                    }
                    // Unlike the other button branches this one passes the tagged modifier rather
                    // than null, together with the error colours.
                    UiKit.button((ValueProducer) remembered, tagged, false, null, colors, null, TrashDialogContent.buttonContent, composer, 805306416, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                MutableState state = (MutableState) this.first;
                MutableState state2 = (MutableState) this.second;
                ValueProducer action = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Keyed on both states and the wrapped action; ConfirmAction gets the action
                    // first and then both states.
                    boolean changed = composer.changedInstance(state) | composer.changedInstance(state2) | composer.changedInstance(action);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new ConfirmAction(action, state, state2, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    UiKit.button((ValueProducer) remembered, null, false, null, null, null, DialogLabels.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ValueProducer action = (ValueProducer) this.first;
                ValueProducer action2 = (ValueProducer) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates with ChangedFlags.update(385) instead of the incoming flags.
                VideoSettingsUi.settingsRow(action, action2, modifier, composer, ChangedFlags.update(385));
                return unit;
            }
            case 27: {
                ToolMode toolMode = (ToolMode) this.first;
                Callback callback = (Callback) this.second;
                ValueProducer action = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the mode row with the tool mode, callback and action, passing
                // ChangedFlags.update(1).
                VideoSettingsUi.modeRow(toolMode, callback, action, composer, ChangedFlags.update(1));
                return unit;
            }
            case 28: {
                String str = (String) this.first;
                Callback callback = (Callback) this.second;
                ValueProducer action = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Delegates the watermark row with the string, callback and action, passing
                // ChangedFlags.update(1).
                WatermarkComponentsKt.watermarkRow(str, callback, action, composer, ChangedFlags.update(1));
                return unit;
            }
            default: {
                // Reached for any variant without its own case, including negative values and
                // values above 28.
                WifiState wifiState = (WifiState) this.first;
                ValueProducer action = (ValueProducer) this.second;
                ValueProducer action2 = (ValueProducer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WifiTransferComposables.transferPanel(wifiState, action, action2, composer, ChangedFlags.update(1));
                return unit;
            }
        }
    }

    /**
     * Takes the variant from the last int argument; the three values keep their first, second and
     * third order.
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
