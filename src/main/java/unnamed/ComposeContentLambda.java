/*
 * Holds one of eleven composable bodies in a single class: a constructor records a switchId and
 * four captured values, and invoke casts those values and its three call arguments (a scope or
 * modifier, a Composer, and an Integer of change flags) to the types the chosen body needs. Most
 * bodies follow the same pattern. They merge the argument's change bits, ask the composer whether
 * to run, and read remembered slots in a fixed order. A callback is rebuilt only when its keys
 * changed or its slot still holds the ComposeDefaults.EMPTY sentinel; the body then emits layout
 * nodes or passes the callbacks to a screen composable. Because rememberedValue is called
 * repeatedly with no key and each call yields a differently typed object, slots are read by
 * position, so the sequence of these calls inside a body must not change between compositions.
 * Case 7 alone returns a Modifier; every other body returns Unit.
 */
package unnamed;

import android.view.View;

import com.garlerix.screen.record.R;

import java.util.List;

/**
 * Composable lambda bodies shared by one class; {@code switchId} selects which body runs.
 */
public final class ComposeContentLambda implements ComposeContentFunction {
    /**
     * Picks the branch of invoke that runs: 0 to 9 select their cases, and any other value,
     * including the 10 set by the TransferState constructor, falls to the default branch.
     */
    public final int switchId;
    /**
     * Captured value whose type depends on switchId; for example it is a TransferState for the
     * default branch, a Player for case 9 and a Function2 label for case 4.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch; for case 9 it must be a Modifier, for cases 3 and 4
     * a ValueProducer.
     */
    public final Object second;
    /**
     * Third captured value, cast per branch; for case 9 it is the Callback passed into the seek
     * callbacks, for case 3 the List of items.
     */
    public final Object third;
    /**
     * Fourth captured value, cast per branch; for case 9 it is the Scroller given to the
     * remembered transform, for case 2 the String label.
     */
    public final Object fourth;

    /**
     * Builds the default-branch variant: invoke later casts these four values back in the same
     * order and hands them to WifiTransferComposables.screen.
     */
    public ComposeContentLambda(TransferState transferState, ValueProducer onToggleFavorite, Callback onBack, Callback onGoToRecord) {
        this.switchId = 10;
        this.first = transferState;
        this.second = onToggleFavorite;
        this.third = onBack;
        this.fourth = onGoToRecord;
    }

    /**
     * Draws a seek bar bound to a SeekController: obj is the controller, obj2 the Composer and
     * obj3 the change flags, while the captured slots supply the Modifier, Player, Callback and
     * Scroller. It keeps a Boolean state and a local float so the displayed position can differ
     * from the controller's position, and it remembers the two callbacks it passes to
     * SeekBarComponent.SeekBar.
     */
    private final Object renderPreviewContent(Object obj, Object obj2, Object obj3) {
        Modifier it = (Modifier) this.second;
        Player player = (Player) this.first;
        Callback timingFunction = (Callback) this.third;
        Scroller scroller = (Scroller) this.fourth;
        SeekController seekController = (SeekController) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        // getClass on a null controller throws NullPointerException, so a missing controller fails
        // here before any slot is read or written.
        seekController.getClass();
        int compositeComposable = changedFlags;
        // If the caller left bits 1 and 2 (mask 6) clear, the controller's change state is unknown
        // and is computed here: bit 3 (value 8) selects changedInstance over changed, and the
        // result adds 4 when changed or 2 when unchanged. With flags 0 and an unchanged controller
        // the value becomes 2.
        if ((changedFlags & 6) == 0) {
            compositeComposable = changedFlags | (((changedFlags & 8) == 0 ? composer.changed(seekController) : composer.changedInstance(seekController)) ? 4 : 2);
        }

        // The second argument is false only when bits 0, 1 and 4 equal 0, 1 and 1 (flags & 19 is
        // 18); for flags 2 it is 2, so the test is true. When shouldExecute returns false, the
        // group is skipped and nothing below is read.
        if (composer.shouldExecute(compositeComposable & 1, (compositeComposable & 19) != 18)) {
            // First slot: a Boolean state created as false once and then reused; it decides
            // whether the local float overrides the controller's position.
            Object dismiss = composer.rememberedValue();
            CacheSentinel cacheHolder = ComposeDefaults.EMPTY;
            if (dismiss == cacheHolder) {
                dismiss = ResourceHelpers.createState(Boolean.FALSE);
                composer.updateRememberedValue(dismiss);
            }
            MutableState mutableState = (MutableState) dismiss;
            // Second slot: the local float, starting at 0.0, that the seek callbacks write into
            // while the Boolean state is true.
            Object updaterClass = composer.rememberedValue();
            if (updaterClass == cacheHolder) {
                updaterClass = new MutableFloatState(0.0f);
                composer.updateRememberedValue(updaterClass);
            }
            MutableFloatState mutableFloatState = (MutableFloatState) updaterClass;
            // While the Boolean state is true the bar shows the local float; otherwise it shows
            // seekController.positionFraction. For example, with the flag false and
            // positionFraction at 0.25, the bar shows 0.25.
            float floatValue = ((Boolean) mutableState.getValue()).booleanValue() ? mutableFloatState.getFloatValue() : seekController.positionFraction.getFloatValue();
            // Third slot: the IntSetterLambda over the Scroller is created only on the first run
            // and has no keys, so a later Scroller passed through this lambda's captured value
            // would not reach it.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == cacheHolder) {
                rememberedValue = new IntSetterLambda(scroller, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier transformedModifier = MediaHelpers.withTransform(it, (Callback) rememberedValue);
            boolean booleanValue = (Boolean) seekController.isSeeking.getValue();
            ColorDefaults colorDefaults = ColorDefaults.INSTANCE;
            // Colour set built from white at full alpha and at 0.36, 0.38, 0.38 and 0.18 alpha;
            // the final 660 is the flags argument passed along with the composer.
            TenValues colors = ColorDefaults.colors(ColorValues.WHITE, ColorValues.WHITE, ColorValues.copyWithAlpha(0.36f, ColorValues.WHITE), ColorValues.copyWithAlpha(0.38f, ColorValues.WHITE), ColorValues.copyWithAlpha(0.38f, ColorValues.WHITE), ColorValues.copyWithAlpha(0.18f, ColorValues.WHITE), composer, 660);
            // The value-change callback is rebuilt when the player, the timing callback or the
            // controller changed; seekFlags == 4 means the caller already reported the controller
            // as changed, and bit 8 means an instance comparison is still needed.
            boolean callbacksChanged = composer.changedInstance(player) | composer.changed(timingFunction);
            int seekFlags = compositeComposable & 14;
            boolean shouldRecreate = callbacksChanged | (seekFlags == 4 || (compositeComposable & 8) != 0 && composer.changedInstance(seekController));
            Object onSeekFinished = composer.rememberedValue();
            Object lambda;
            MutableFloatState mutableFloatState2;
            // Reuse the stored callback only if no key changed and the slot is filled; in both
            // branches mutableFloatState2 ends up referring to the same local float state.
            if (!shouldRecreate && onSeekFinished != cacheHolder) {
                lambda = onSeekFinished;
                mutableFloatState2 = mutableFloatState;
            } else {
                lambda = new LambdaArgs(player, timingFunction, seekController, mutableState, mutableFloatState2 = mutableFloatState, 10);
                composer.updateRememberedValue(lambda);
            }
            Callback callback = (Callback) lambda;
            // Same key test as above, computed again for the finish callback, which ActionLambda
            // builds from the controller, player, timing callback and both local states.
            boolean actionChanged = (seekFlags == 4 || (compositeComposable & 8) != 0 && composer.changedInstance(seekController)) | composer.changedInstance(player) | composer.changed(timingFunction);
            Object func = composer.rememberedValue();
            if (actionChanged || func == cacheHolder) {
                func = new ActionLambda(seekController, player, timingFunction, mutableFloatState2, mutableState, 4);
                composer.updateRememberedValue(func);
            }
            // The remembered callback goes second and the remembered ValueProducer seventh; the
            // isSeeking value fills the fourth argument and 3888 is the trailing flags value.
            SeekBarComponent.SeekBar(floatValue, callback, transformedModifier, booleanValue, null, 0, (ValueProducer) func, colors, 0L, 0.0f, 0.0f, null, composer, 0, 0, 3888);
        } else {
            // Nothing changed, so the previous output of this group is kept without running the
            // body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for every variant: obj is the scope, modifier or other receiver, obj2 the
     * Composer and obj3 the change flags, except that case 1 and case 7 ignore the flags value
     * after a null check.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = switchId;
        // Base modifier that layouts start from; case 7 also returns it unchanged when its
        // conditions are not met.
        Modifier baseModifier = Dimens.INSTANCE;
        CacheSentinel cacheHolder = ComposeDefaults.EMPTY;
        Unit result = Unit.INSTANCE;
        // The four captured slots are copied into locals once, and each case casts them to its own
        // types.
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (variant) {
            // Full-screen layout: a box padded by the volume value, holding a column capped by
            // widthIn at 840 that contains a back button, an app bar and a lazy column, all driven
            // by the captured AnimationListener, List and ActionContext.
            case 0: {
                ValueProducer callback = (ValueProducer) secondArg;
                AnimationListener animationListener = (AnimationListener) firstArg;
                List alphabet = (List) thirdArg;
                ActionContext actions = (ActionContext) fourthArg;
                FloatProvider volume = (FloatProvider) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                // Fails with NullPointerException before any composer work if the receiver is
                // null.
                volume.getClass();
                int compositeComposable = changedFlags;
                // Same bit merge as in renderPreviewContent, but always with composer.changed,
                // since this branch has no instance-comparison bit.
                if ((changedFlags & 6) == 0) {
                    compositeComposable = changedFlags | (composer.changed(volume) ? 4 : 2);
                }

                // Runs the body unless bits 0, 1 and 4 show an unchanged argument; otherwise it
                // jumps past the group.
                if (composer.shouldExecute(compositeComposable & 1, (compositeComposable & 19) != 18)) {
                    SizeHelper wrapContent = Dp.FILL_MAX_SIZE;
                    // Outer box modifier: the fill-max-size helper padded by the receiver; the box
                    // policy aligns its child at top centre.
                    Modifier onPasswordChange = RecordingComposables.applyPadding(wrapContent, volume);
                    Scope boxPolicy = Remember.boxMeasurePolicy(LogCache.TOP_CENTER, false);
                    int getHashCode = Long.hashCode(composer.compoundKeyHash);
                    ContentState currentLocalMap = composer.currentLocalMap();
                    Modifier composedModifier = CloseableKt.composedModifier(composer, onPasswordChange);
                    Themes.INSTANCE.getClass();

                    EmptyContext constructorKey = Keys.constructorKey;
                    // startNode opens a layout node that is created when the composer is inserting
                    // and reused otherwise; it is closed by the first endGroup(true) at the end of
                    // this branch.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructorKey);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setter = Keys.measurePolicyKey;
                    // The node is configured in order: measure policy, current locals, compound
                    // key hash, the sentinel side effect and then the composed modifier, using the
                    // setters read from Keys.
                    CommonUtils.updateComposerValue(setter, composer, boxPolicy);
                    NodeSetter setter2 = Keys.localsKey;
                    CommonUtils.updateComposerValue(setter2, composer, currentLocalMap);
                    Integer num = getHashCode;
                    NodeSetter setter3 = Keys.densityKey;
                    CommonUtils.updateComposerValue(setter3, composer, num);
                    Empty empty = Keys.sentinelKey;
                    CommonUtils.registerSideEffect(composer, empty);
                    NodeSetter setter4 = Keys.modifierKey;
                    CommonUtils.updateComposerValue(setter4, composer, composedModifier);

                    // Inner column width is capped at 840 before filling the remaining size, and
                    // it stacks its children from the top with start alignment.
                    Modifier paddingAll = Dp.widthIn(baseModifier, 840.0f, 1).then(wrapContent);
                    MeasureResult measurer = ColumnMeasurer.columnMeasurePolicy(Arrangements.TOP, LogCache.START, composer, 0);
                    int etValue3 = Long.hashCode(composer.compoundKeyHash);
                    ContentState currentLocalMap3 = composer.currentLocalMap();
                    Modifier composedModifier3 = CloseableKt.composedModifier(composer, paddingAll);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructorKey);
                    } else {
                        composer.useNode();
                    }

                    CommonUtils.updateComposerValue(setter, composer, measurer);
                    CommonUtils.updateComposerValue(setter2, composer, currentLocalMap3);
                    // Applies the inner node's key hash through the same densityKey setter and
                    // sentinel that the outer node used step by step.
                    TextHelpers.applyLayout(etValue3, composer, setter3, composer, empty);
                    CommonUtils.updateComposerValue(setter4, composer, composedModifier3);

                    Modifier cornerRadius = Dp.fillMaxWidth(baseModifier, 1.0f);
                    float dC1 = 20.0f;
                    float dC0 = 10.0f;
                    // Full-width modifier with 20 horizontal and 10 vertical padding for the back
                    // button, whose click runs the captured ValueProducer.
                    Modifier paddingSymmetric = RecordingComposables.paddingSymmetric(cornerRadius, dC1, dC0);

                    Arrangements.iconButton(callback, paddingSymmetric, false, null, null, null, null, ChannelsKt.BACK_ICON_CONTENT, composer, 805306416);
                    // The app bar reads the listener's current state, and its trailing content is
                    // a wrapped ComposeLambdaDispatcher over the same list, listener and actions.
                    AppBarComponents.appBar(16.0f, 0.0f, animationListener.currentState(), 818085888, 0L, 0L, ChannelsKt.TITLE_CONTENT, ComposeHelpers.renderWrapped(-1262195603, new ComposeLambdaDispatcher(alphabet, animationListener, actions, 4), composer), null, composer, null, null);

                    // The list fills the width and takes the remaining height through
                    // ScaleElement(1.0f, true).
                    Modifier indication = Dp.fillMaxWidth(baseModifier, 1.0f).then(new ScaleElement(1.0f, true));

                    // The lazy column's content is a LambdaDispatcher over the captured list, and
                    // the same AnimationListener is passed in as well.
                    Fonts.lazyColumn(0, 16380, null, null, ComposeHelpers.renderWrapped(1601657702, new LambdaDispatcher(1, alphabet), composer), composer, indication, null, null, null, null, animationListener, null, false);

                    // Two endGroup(true) calls close the column node and then the box node,
                    // matching the two startNode calls above.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }

            // Lazy layout host with prefetch: remembers an ObservedState and a ScopeObserver,
            // registers a disposable effect when a PreviewState is present, and passes the
            // modifier and a remembered content lambda to ChannelsKt.lazyLayout. This case reads
            // no change bits and never skips.
            case 1: {
                PrefetchScheduler prefetchScheduler = null;
                PreviewState state = (PreviewState) secondArg;
                Modifier modifier = (Modifier) firstArg;
                Callbacks callbacks = (Callbacks) thirdArg;
                MutableState mutableState = (MutableState) fourthArg;
                ComposeState composeState = (ComposeState) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // First slot: an ObservedState built once around the receiver and a
                // StateSetterAction that writes into the captured MutableState.
                Object cached = composer2.rememberedValue();
                if (cached == cacheHolder) {
                    StateSetterAction stateSetter = new StateSetterAction(20, mutableState);
                    cached = new ObservedState(composeState, stateSetter);
                    composer2.updateRememberedValue(cached);
                }
                ObservedState observedState = (ObservedState) cached;
                // Second slot: an AnimationHost that holds the ObservedState and a fresh
                // StateHolder, wrapped in a ScopeObserver; it is created once and reused
                // afterwards.
                Object cachedHolder = composer2.rememberedValue();
                if (cachedHolder == cacheHolder) {
                    AnimationHost animationHost = new AnimationHost();
                    animationHost.observedState = observedState;
                    StateHolder stateHolder = StateHolderFactory.DEFAULT;
                    animationHost.holder = new StateHolder();
                    cachedHolder = new ScopeObserver(animationHost);
                    composer2.updateRememberedValue(cachedHolder);
                }
                ScopeObserver scopeObserver = (ScopeObserver) cachedHolder;
                // With a state present, three replaceable groups are opened here; two close after
                // the scheduler is chosen and the outermost closes after the effect is registered.
                if (state != null) {
                    composer2.startReplaceableGroup(1743490539);
                    composer2.startReplaceableGroup(887527095);
                    // A non-null DEFAULT_SCHEDULER takes priority; only when it is null is a
                    // scheduler looked up on the host view.
                    PrefetchScheduler scheduler = RobolectricCheck.DEFAULT_SCHEDULER;
                    if (scheduler != null) {
                        composer2.startReplaceableGroup(1345554384);
                    } else {
                        composer2.startReplaceableGroup(1345603457);
                        // The current View comes from the LOCAL_VIEW composition local, and a
                        // change of view forces the lookup to run again.
                        View view = (View) composer2.consume(CompositionLocals.LOCAL_VIEW);
                        boolean viewChanged = composer2.changed(view);
                        Object tagCached = composer2.rememberedValue();
                        if (viewChanged || tagCached == cacheHolder) {
                            // Reuse the scheduler stored on the view, or create and store one
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof PrefetchScheduler) {
                                prefetchScheduler = (PrefetchScheduler) tag;
                            }
                            // A missing or foreign tag causes a new PrefetchSchedulerImpl to be
                            // created and stored on the view, so later compositions on the same
                            // view share one scheduler.
                            if (prefetchScheduler == null) {
                                prefetchScheduler = new PrefetchSchedulerImpl(view);
                                view.setTag(R.id.compose_prefetch_scheduler, prefetchScheduler);
                            }
                            tagCached = prefetchScheduler;
                            composer2.updateRememberedValue(tagCached);
                        }
                        // Either the stored scheduler or the one just remembered is used below.
                        scheduler = (PrefetchScheduler) tagCached;
                    }
                    // Closes the two inner groups opened for the scheduler choice; the outer state
                    // group stays open until the effect is registered.
                    composer2.endGroup(false);
                    composer2.endGroup(false);

                    // Keys of the disposable effect: a change to any of the four restarts it.
                    Object[] onNotificationAction = {state, observedState, scopeObserver, scheduler};
                    boolean keyUpdated = composer2.changed(state) | composer2.changedInstance(observedState);
                    boolean keyUpdated2 = keyUpdated | composer2.changedInstance(scopeObserver);
                    boolean keyUpdated3 = keyUpdated2 | composer2.changedInstance(scheduler);
                    Object effectRegister = composer2.rememberedValue();
                    // The effect body is a DrawHook over the same four objects, rebuilt when any
                    // key changed.
                    if (keyUpdated3 || effectRegister == cacheHolder) {
                        DrawHook onSeek = new DrawHook(state, observedState, scopeObserver, scheduler, 5);
                        composer2.updateRememberedValue(onSeek);
                        effectRegister = onSeek;
                    }
                    Callback keyed = (Callback) effectRegister;

                    CoroutineBuilders.disposableEffect(onNotificationAction, keyed, composer2);
                    // Closes the outer group opened when state was non-null.
                    composer2.endGroup(false);
                } else {
                    // The null case opens and closes an empty group with a different key, keeping
                    // both branches' group structure distinct.
                    composer2.startReplaceableGroup(1744076749);
                    composer2.endGroup(false);
                }
                int etProgress2 = Constants.DEFAULT_VALUE;
                // When a state exists, the modifier is extended with a ModifierFactory over it
                // before being passed to the layout.
                if (state != null) {
                    Modifier it = modifier.then(new ModifierFactory(state));
                    if (it == null) {
                        it = modifier;
                    }
                    modifier = it;
                }

                // The content lambda is rebuilt when the ObservedState or the captured Callbacks
                // change, and 8 is the flags value passed to lazyLayout.
                boolean keyUpdated4 = composer2.changed(observedState) | composer2.changed(callbacks);
                Object composableContent = composer2.rememberedValue();
                if (keyUpdated4 || composableContent == cacheHolder) {
                    composableContent = new LambdaBlock(19, observedState, callbacks);
                    composer2.updateRememberedValue(composableContent);
                }
                ChannelsKt.lazyLayout(scopeObserver, modifier, (Function2) composableContent, composer2, 8);
                return result;
            }

            // Preview dialog body: a header row with a title and close button, a 260 by 160
            // clipped box hosting an Android view, a checkbox row bound to the captured
            // MutableState, and a button that runs the captured erase callback.
            case 2: {
                MutableState mutableState2 = (MutableState) secondArg;
                Callback eraseCallback = (Callback) firstArg;
                Callback callback2 = (Callback) thirdArg;
                String labelCallback = (String) fourthArg;
                ComposeModifiers composeModifiers = (ComposeModifiers) obj;
                Composer composer3 = (Composer) obj2;
                int routeString = (Integer) obj3;
                composeModifiers.getClass();
                int localState = routeString;
                // Standard merge: adds 4 or 2 depending on whether the ComposeModifiers receiver
                // changed, if the caller has not already set bits 1 and 2.
                if ((routeString & 6) == 0) {
                    localState = routeString | (composer3.changed(composeModifiers) ? 4 : 2);
                }

                // Skips the whole dialog body when bits 0, 1 and 4 show an unchanged argument.
                if (composer3.shouldExecute(localState & 1, (localState & 19) != 18)) {
                    Dimens dimens = Dimens.INSTANCE;
                    float dimens1 = 1.0f;
                    Modifier navigate = Dp.fillMaxWidth(dimens, dimens1);
                    float launchSingleTop = 0.0f;
                    float w1 = 15.0f;
                    // Header row fills the width, has 15 top padding and a height of 32, and
                    // centres its children vertically.
                    Modifier applyFlag = RecordingComposables.paddingOfDefault(navigate, launchSingleTop, w1, launchSingleTop, launchSingleTop, 13);
                    float h1 = 32.0f;
                    Modifier padding = Dp.height(applyFlag, h1);

                    Alignment alignment = LogCache.CENTER_VERTICALLY;
                    VerticalArrangement bottom = Arrangements.START;
                    RowColumnLayout setOf = RowColumnKt.rowMeasurePolicy(bottom, alignment, composer3, 48);
                    int navOptions = Long.hashCode(composer3.compoundKeyHash);
                    ContentState state4 = composer3.currentLocalMap();
                    Modifier expand = CloseableKt.composedModifier(composer3, padding);

                    Themes.INSTANCE.getClass();
                    EmptyContext content = Keys.constructorKey;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(content);
                    } else {
                        composer3.useNode();
                    }

                    NodeSetter pushEntry = Keys.measurePolicyKey;
                    CommonUtils.updateComposerValue(pushEntry, composer3, setOf);
                    NodeSetter clearRoot = Keys.localsKey;
                    CommonUtils.updateComposerValue(clearRoot, composer3, state4);
                    Integer launchGlobal = navOptions;
                    NodeSetter navigateBack = Keys.densityKey;
                    CommonUtils.updateComposerValue(navigateBack, composer3, launchGlobal);
                    Empty getRoute1 = Keys.sentinelKey;
                    CommonUtils.registerSideEffect(composer3, getRoute1);
                    NodeSetter template = Keys.modifierKey;
                    CommonUtils.updateComposerValue(template, composer3, expand);

                    // Title text from screenshot_preview_title, shifted 20 from the start and
                    // taking the remaining width through ScaleElement.
                    int herd = R.string.screenshot_preview_title;
                    String contentPlayback = StringResources.stringResource(herd, composer3);
                    float zeroPadding = 0.0f;
                    Modifier itemKey = RecordingComposables.paddingOfDefault(new ScaleElement(1.0f, true), 20.0f, zeroPadding, zeroPadding, zeroPadding, 14);
                    long h = HelpersKt.color(4280293913L);

                    TextComponents.text(contentPlayback, itemKey, h, Fonts.sp(14), DefaultStyle.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 1597824, 0, 262056);

                    Modifier applyLight = Dp.size(dimens, 32.0f);
                    // Close action: a CompletionLambda over callback2 and the MutableState,
                    // rebuilt when either changes.
                    boolean shouldTypeAhead = composer3.changed(callback2) | composer3.changed(mutableState2);
                    Object rememberedValue = composer3.rememberedValue();
                    if (shouldTypeAhead || rememberedValue == cacheHolder) {
                        rememberedValue = new CompletionLambda(callback2, mutableState2, 6);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    boolean useSound = false;
                    // The close box is a 32-size clickable area, centred, holding a 22-size close
                    // icon.
                    Modifier logProductCard = ClickHelpers.clickable(applyLight, useSound, null, null, (ValueProducer) rememberedValue, 15);
                    QualityKey center = LogCache.CENTER;
                    Scope logStoriesImpression = Remember.boxMeasurePolicy(center, false);
                    int logStoriesTransitionImpression = Long.hashCode(composer3.compoundKeyHash);
                    ContentState contentState2 = composer3.currentLocalMap();
                    Modifier amazonSystem = CloseableKt.composedModifier(composer3, logProductCard);

                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(content);
                    } else {
                        composer3.useNode();
                    }

                    CommonUtils.updateComposerValue(pushEntry, composer3, logStoriesImpression);
                    CommonUtils.updateComposerValue(clearRoot, composer3, contentState2);
                    TextHelpers.applyLayout(logStoriesTransitionImpression, composer3, navigateBack, composer3, getRoute1);
                    CommonUtils.updateComposerValue(template, composer3, amazonSystem);
                    Icons.icon(ResourceHelpers.painterResource(R.drawable.ic_material_close, 0, composer3), StringResources.stringResource(R.string.recording_completion_preview_close, composer3), Dp.size(dimens, 22.0f), HelpersKt.color(4280821800L), composer3, 3464, 0);
                    // The first endGroup closes the close-button box and the second closes the
                    // header row.
                    composer3.endGroup(true);
                    composer3.endGroup(true);
                    // A height-15 spacer separates each block of the dialog.
                    CommonUtils.spacer(composer3, Dp.height(dimens, 15.0f));

                    // Preview area is 260 wide and 160 high, centred horizontally inside the
                    // column scope, and clipped so the hosted view cannot draw outside it.
                    Modifier update = Dp.width(dimens, 260.0f);
                    float pathPlayback = 160.0f;
                    Modifier travelLabel = Dp.height(update, pathPlayback);
                    Modifier block = composeModifiers.align(travelLabel, LogCache.CENTER_HORIZONTALLY);
                    Modifier progressBar = Modifiers.clipToBounds(block);
                    Scope linear2style = Remember.boxMeasurePolicy(LogCache.TOP_START, useSound);
                    int p = Long.hashCode(composer3.compoundKeyHash);
                    ContentState contentState3 = composer3.currentLocalMap();
                    Modifier localeUtils = CloseableKt.composedModifier(composer3, progressBar);

                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(content);
                    } else {
                        composer3.useNode();
                    }

                    CommonUtils.updateComposerValue(pushEntry, composer3, linear2style);
                    CommonUtils.updateComposerValue(clearRoot, composer3, contentState3);
                    TextHelpers.applyLayout(p, composer3, navigateBack, composer3, getRoute1);
                    CommonUtils.updateComposerValue(template, composer3, localeUtils);
                    SizeHelper mode = Dp.FILL_MAX_SIZE;
                    // The view factory ArityLambda(3) is remembered once with no keys.
                    Object route = composer3.rememberedValue();
                    if (route == cacheHolder) {
                        route = new ArityLambda(3);
                        composer3.updateRememberedValue(route);
                    }
                    Callback delegateFactory2 = (Callback) route;
                    // The update callback wraps the label string and is rebuilt only when that
                    // string changes, so the hosted view is refreshed for a new label.
                    boolean parseOptions = composer3.changed(labelCallback);
                    Object rememberedValue2 = composer3.rememberedValue();

                    if (parseOptions || rememberedValue2 == cacheHolder) {
                        rememberedValue2 = new StringHolder(labelCallback, 18);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Callback keyed2 = (Callback) rememberedValue2;

                    // Hosts the Android view at full size inside the preview box; 54 and 0 are the
                    // flags passed along with the composer.
                    ChannelsKt.androidView(delegateFactory2, mode, keyed2, composer3, 54, 0);
                    // Closes the preview box.
                    composer3.endGroup(true);
                    CommonUtils.spacer(composer3, Dp.height(dimens, 15.0f));

                    Modifier logEvent = RecordingComposables.paddingSymmetricDefault(dimens, 20.0f, 0.0f, 2);
                    // Current checkbox value; toggling goes through the StateSetterAction2
                    // remembered below, keyed on the MutableState.
                    boolean shouldTrack5 = (Boolean) mutableState2.getValue();
                    Ripple logEvent2 = new Ripple(1);
                    boolean shouldTrack6 = composer3.changed(mutableState2);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (shouldTrack6 || rememberedValue3 == cacheHolder) {
                        rememberedValue3 = new StateSetterAction2(13, mutableState2);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    // The whole row, with 20 horizontal padding, is toggleable with a Ripple(1)
                    // indication, so a tap anywhere on it flips the state.
                    Modifier clickableSingle2 = ColorHelpers.toggleable(logEvent, shouldTrack5, false, logEvent2, (Callback) rememberedValue3, 10);
                    RowColumnLayout arrangement = RowColumnKt.rowMeasurePolicy(bottom, LogCache.TOP, composer3, 0);
                    int track = Long.hashCode(composer3.compoundKeyHash);
                    ContentState pathTransitionPlayback2 = composer3.currentLocalMap();
                    Modifier amazonDirectPath = CloseableKt.composedModifier(composer3, clickableSingle2);

                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(content);
                    } else {
                        composer3.useNode();
                    }

                    CommonUtils.updateComposerValue(pushEntry, composer3, arrangement);
                    CommonUtils.updateComposerValue(clearRoot, composer3, pathTransitionPlayback2);
                    TextHelpers.applyLayout(track, composer3, navigateBack, composer3, getRoute1);
                    CommonUtils.updateComposerValue(template, composer3, amazonDirectPath);

                    // The checkbox icon is chosen by the state: the selected drawable when true,
                    // the normal one when false.
                    int getRoute = ((Boolean) mutableState2.getValue()).booleanValue() ? R.drawable.ic_completion_preview_checkbox_selected : R.drawable.ic_completion_preview_checkbox_normal;
                    int getScreenTitle = 0;

                    Icons.icon(ResourceHelpers.painterResource(getRoute, getScreenTitle, composer3), null, Dp.size(dimens, 22.0f), ColorValues.UNSPECIFIED, composer3, 3512, 0);
                    int checkboxPlayback = R.string.screenshot_preview_do_not_show_again;
                    String playbackStrategy2 = StringResources.stringResource(checkboxPlayback, composer3);
                    float dimens3 = 5.0f;
                    float dimens4 = 3.0f;
                    float dimens5 = 0.0f;
                    Modifier logQualitySelectionRoute2 = RecordingComposables.paddingOfDefault(dimens, dimens3, dimens4, dimens5, dimens5, 12);
                    long target = ColorValues.BLACK;

                    TextComponents.text(playbackStrategy2, logQualitySelectionRoute2, target, Fonts.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 25008, 0, 262120);
                    // Closes the checkbox row.
                    composer3.endGroup(true);
                    CommonUtils.spacer(composer3, Dp.height(dimens, 15.0f));
                    Modifier progressBar2 = RecordingComposables.paddingSymmetricDefault(dimens, 20.0f, 0.0f, 2);
                    float width = 1.0f;
                    Modifier hair = Dp.fillMaxWidth(progressBar2, width);
                    float strokeWidth = 6.0f;
                    // The button fills the width, with 20 horizontal padding, is clipped to
                    // 6-radius corners and then given a rectangular background colour, so the clip
                    // rounds the fill.
                    Modifier mirrorRtl = Modifiers.clip(hair, Shapes.roundedCorner(strokeWidth));
                    long androidDeviceChain = HelpersKt.color(4278222043L);
                    Modifier dpToPx = ColorHelpers.background(mirrorRtl, androidDeviceChain, Palette.RECTANGLE);
                    // Button action: a CompletionLambda over the erase callback and the
                    // MutableState, rebuilt when either changes.
                    boolean enhancedChain = composer3.changed(eraseCallback) | composer3.changed(mutableState2);
                    Object rememberedValue4 = composer3.rememberedValue();

                    if (enhancedChain || rememberedValue4 == cacheHolder) {
                        rememberedValue4 = new CompletionLambda(eraseCallback, mutableState2, 7);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    ValueProducer keyed3 = (ValueProducer) rememberedValue4;

                    Modifier callback3 = ClickHelpers.clickable(dpToPx, false, null, null, keyed3, 15);
                    Modifier contentScrolled = RecordingComposables.paddingAll(callback3, 8.0f);
                    Scope launchMediaRouter = Remember.boxMeasurePolicy(center, false);
                    int scheduleDelay = Long.hashCode(composer3.compoundKeyHash);
                    ContentState handleScroll = composer3.currentLocalMap();
                    Modifier outdent = CloseableKt.composedModifier(composer3, contentScrolled);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(content);
                    } else {
                        composer3.useNode();
                    }

                    CommonUtils.updateComposerValue(pushEntry, composer3, launchMediaRouter);
                    CommonUtils.updateComposerValue(clearRoot, composer3, handleScroll);
                    TextHelpers.applyLayout(scheduleDelay, composer3, navigateBack, composer3, getRoute1);
                    CommonUtils.updateComposerValue(template, composer3, outdent);

                    TextComponents.text(StringResources.stringResource(R.string.screenshot_preview_view, composer3), null, HelpersKt.color(4294309365L), Fonts.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 24960, 0, 262122);
                    // Closes the button box, whose content is the screenshot_preview_view text.
                    composer3.endGroup(true);
                    // A final height-20 spacer ends the dialog content below the button.
                    CommonUtils.spacer(composer3, Dp.height(dimens, 20.0f));
                } else {
                    composer3.skipToGroupEnd();
                }
                return result;
            }

            // Lazy list of items: the modifier is extended to fill the maximum size, and the
            // captured list, two fixed callbacks and one item action are passed to
            // Layouts.lazyList.
            case 3: {
                List targets = (List) thirdArg;
                ConfigHolder configHolder = (ConfigHolder) firstArg;
                RecorderConfig callback4 = (RecorderConfig) fourthArg;
                ValueProducer factory = (ValueProducer) secondArg;
                Modifier modifier2 = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                int flags2 = (Integer) obj3;
                modifier2.getClass();
                int importKeyGroups = flags2;
                // Standard merge for the Modifier receiver, which was null-checked just above.
                if ((flags2 & 6) == 0) {
                    importKeyGroups = flags2 | (composer4.changed(modifier2) ? 4 : 2);
                }

                if (composer4.shouldExecute(importKeyGroups & 1, (importKeyGroups & 19) != 18)) {
                    // The caller's modifier comes first and the fill-max-size helper is added
                    // after it.
                    Modifier restartPlayerForConfigChange = modifier2.then(Dp.FILL_MAX_SIZE);
                    // The two ParamLambda instances, 22 and 23, are created once with no keys and
                    // reused for every later composition.
                    Object rememberedValue5 = composer4.rememberedValue();
                    if (rememberedValue5 == cacheHolder) {
                        rememberedValue5 = new ParamLambda(22);
                        composer4.updateRememberedValue(rememberedValue5);
                    }
                    Callback callback5 = (Callback) rememberedValue5;
                    Object onStartPlayback = composer4.rememberedValue();
                    if (onStartPlayback == cacheHolder) {
                        onStartPlayback = new ParamLambda(23);
                        composer4.updateRememberedValue(onStartPlayback);
                    }
                    Callback callback6 = (Callback) onStartPlayback;
                    // The item action is rebuilt when configHolder, the RecorderConfig or the
                    // factory changed; the first two are compared by instance and the factory with
                    // changed.
                    boolean importTier = composer4.changedInstance(configHolder) | composer4.changedInstance(callback4);
                    importTier |= composer4.changed(factory);
                    Object launchAdd1 = composer4.rememberedValue();
                    if (importTier || launchAdd1 == cacheHolder) {
                        launchAdd1 = new ScreenLambda(configHolder, callback4, factory, 4);
                        composer4.updateRememberedValue(launchAdd1);
                    }
                    // 113246208 is the trailing flags value passed with the composer.
                    Layouts.lazyList(targets, restartPlayerForConfigChange, null, null, null, callback5, callback6, null, (ValueProducer) launchAdd1, composer4, 113246208);
                } else {
                    composer4.skipToGroupEnd();
                }
                return result;
            }

            // Labelled item: invokes the captured Function2 to get the label text, reports a blank
            // label, and renders the item through ItemDefaults.DEFAULT with the ButtonState
            // receiver.
            case 4: {
                Function2 function2 = (Function2) firstArg;
                CallbackHolder callbackHolder = (CallbackHolder) thirdArg;
                ComposeContentFunction composeContentFunction = (ComposeContentFunction) fourthArg;
                ValueProducer valueProducer = (ValueProducer) secondArg;
                ButtonState buttonState = (ButtonState) obj;
                Composer composer5 = (Composer) obj2;
                int changedFlags2 = (Integer) obj3;
                // Standard merge for the ButtonState receiver; unlike most cases there is no null
                // check first.
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer5.changed(buttonState) ? 4 : 2;
                }
                if (composer5.shouldExecute(changedFlags2 & 1, (changedFlags2 & 19) != 18)) {
                    // The label composable is called with this composer and 0 flags, and its
                    // result is cast to String.
                    String str = (String) function2.invoke(composer5, 0);
                    // A blank label is reported through Logger2 but rendering still continues with
                    // that label.
                    if (StringUtils.isBlank(str)) {
                        Logger2.reportError("Label must not be blank");
                    }
                    callbackHolder.getClass();
                    // The shift and mask move bits 1 to 3 of the flags into bits 10 to 12: for
                    // example, flags 4 become 2048, and flags 2 become 1024.
                    ItemDefaults.DEFAULT.render(str, Boolean.TRUE, buttonState, composeContentFunction, valueProducer, composer5, (changedFlags2 << 9) & 7168);
                } else {
                    composer5.skipToGroupEnd();
                }
                return result;
            }

            // Voice preview screen: reads the current RecorderConfig, collects the preset and
            // preview flows, builds screen callbacks that target ScreenState and passes everything
            // to RecordingComposables.voicePreviewScreen.
            case 5: {
                StateHolder2 mutableState3 = (MutableState) secondArg;
                ScreenState screenState = (ScreenState) firstArg;
                AppViewModel appViewModel = (AppViewModel) thirdArg;
                ConfigHolder configHolder2 = (ConfigHolder) fourthArg;
                VoicePresetGroup voicePresetGroup = (VoicePresetGroup) obj;
                Composer composer6 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                voicePresetGroup.getClass();
                // This branch uses mask 17 and skips when the result equals 16: it does not work
                // out the receiver's own change state, so only bits 0 and 4 matter.
                if (composer6.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    RecorderConfig recorderConfig = (RecorderConfig) mutableState3.getValue();
                    // Both flows are collected as state, so a new emission from either recomposes
                    // this body.
                    StateHolder2 mutableState4 = Palette.collectAsState(screenState.presetState, composer6);
                    StateHolder2 mutableState5 = Palette.collectAsState(screenState.previewState, composer6);
                    VoicePreset launchRecordingScreen4 = ((PresetHolder) mutableState4.getValue()).state.preset;
                    UiStateHolder uiStateHolder = (UiStateHolder) mutableState5.getValue();
                    // True when the config holds a user voice that is not null or blank.
                    boolean route3 = !TextChecks.isNullOrBlank(recorderConfig.userVoice);

                    // Each of the next six callbacks is keyed only on the ScreenState instance and
                    // is rebuilt when a different ScreenState is captured; their order of reads
                    // must stay fixed because the slots are positional.
                    boolean setCallback3 = composer6.changedInstance(screenState);
                    Object rememberedValue = composer6.rememberedValue();
                    if (setCallback3 || rememberedValue == cacheHolder) {
                        Callback0 callback0 = new Callback0(0, screenState, ScreenState.class, "prepareVoicePreviewPage", "prepareVoicePreviewPage()V", 0, 26);
                        composer6.updateRememberedValue(callback0);
                        rememberedValue = callback0;
                    }
                    ValueProducer onPrepare = (ValueProducer) rememberedValue;

                    boolean setOnEraseLongClick = composer6.changedInstance(screenState);
                    Object startPlayback = composer6.rememberedValue();
                    if (setOnEraseLongClick || startPlayback == cacheHolder) {
                        Callback0 callback02 = new Callback0(0, screenState, ScreenState.class, "startUserVoiceRecording", "startUserVoiceRecording()V", 0, 27);
                        composer6.updateRememberedValue(callback02);
                        startPlayback = callback02;
                    }
                    ValueProducer onStartRecording = (ValueProducer) startPlayback;

                    boolean openVideoPlaybackPage = composer6.changedInstance(screenState);
                    Object mainActivityModuleResultLauncher4 = composer6.rememberedValue();
                    if (openVideoPlaybackPage || mainActivityModuleResultLauncher4 == cacheHolder) {
                        Callback0 callback03 = new Callback0(0, screenState, ScreenState.class, "stopUserVoiceRecording", "stopUserVoiceRecording()V", 0, 28);
                        composer6.updateRememberedValue(callback03);
                        mainActivityModuleResultLauncher4 = callback03;
                    }
                    ValueProducer onStopRecording = (ValueProducer) mainActivityModuleResultLauncher4;

                    boolean refreshVideo = composer6.changedInstance(screenState);
                    Object monitorImageEntry = composer6.rememberedValue();
                    if (refreshVideo || monitorImageEntry == cacheHolder) {
                        ViewModelActionHandler viewModelActionHandler = new ViewModelActionHandler(2, screenState, ScreenState.class, "playVoicePreview", "playVoicePreview(Lcom/zenratia/irecordscreen/recording/voice/VoiceSampleId;Lcom/zenratia/irecordscreen/recording/VoiceChangerPreset;)V", 0, 14);
                        composer6.updateRememberedValue(viewModelActionHandler);
                        monitorImageEntry = viewModelActionHandler;
                    }
                    Function2 function22 = (Function2) monitorImageEntry;

                    boolean disableAutoplay = composer6.changedInstance(screenState);
                    Object setLabel = composer6.rememberedValue();
                    if (disableAutoplay || setLabel == cacheHolder) {
                        Callback0 callback05 = new Callback0(0, screenState, ScreenState.class, "stopVoicePreview", "stopVoicePreview()V", 0, 29);
                        composer6.updateRememberedValue(callback05);
                        setLabel = callback05;
                    }
                    ValueProducer value22 = (ValueProducer) setLabel;

                    boolean isAllowBatteryOptimizationsShown = composer6.changedInstance(screenState);
                    Object display2 = composer6.rememberedValue();
                    if (isAllowBatteryOptimizationsShown || display2 == cacheHolder) {
                        Callback0Holder callback0Holder = new Callback0Holder(0, screenState, ScreenState.class, "releaseVoicePreviewPage", "releaseVoicePreviewPage()V", 0, 0);
                        composer6.updateRememberedValue(callback0Holder);
                        display2 = callback0Holder;
                    }
                    ValueProducer value23 = (ValueProducer) display2;

                    // The close callback depends on the view model, the screen state and the
                    // config holder, and is rebuilt if any of the three instances changes.
                    boolean maybeRequestBatteryOptimizations = composer6.changedInstance(appViewModel);
                    maybeRequestBatteryOptimizations |= composer6.changedInstance(screenState);
                    maybeRequestBatteryOptimizations |= composer6.changedInstance(configHolder2);
                    Object tryShow = composer6.rememberedValue();
                    if (maybeRequestBatteryOptimizations || tryShow == cacheHolder) {
                        int logKidsCameraTransitionImpression = 25;
                        tryShow = new ViewLambda(appViewModel, screenState, configHolder2, logKidsCameraTransitionImpression);
                        composer6.updateRememberedValue(tryShow);
                    }
                    Callback onClose2 = (Callback) tryShow;

                    // The limited-monitor action is an ActionFactory with id 17 over the config
                    // holder and is rebuilt only when that holder changes.
                    boolean setScreenPlaybackState3 = composer6.changedInstance(configHolder2);
                    Object canvasWrapper2 = composer6.rememberedValue();
                    if (setScreenPlaybackState3 || canvasWrapper2 == cacheHolder) {
                        int logKidsSdkTransitionImpression = 17;
                        canvasWrapper2 = new ActionFactory(configHolder2, logKidsSdkTransitionImpression);
                        composer6.updateRememberedValue(canvasWrapper2);
                    }
                    ValueProducer onShowLimitedMonitor = (ValueProducer) canvasWrapper2;

                    int sourcePlayback = 0;
                    // The preset comes from the collected preset holder and the UI state from the
                    // preview flow; the trailing 0 is the flags value.
                    RecordingComposables.voicePreviewScreen(launchRecordingScreen4, uiStateHolder, route3, onPrepare, onStartRecording, onStopRecording, function22, value22, value23, onClose2, onShowLimitedMonitor, null, composer6, sourcePlayback);
                } else {
                    composer6.skipToGroupEnd();
                }
                return result;
            }

            // Playback settings: reads the playback config from the captured state, builds five
            // ActionFactory callbacks with ids 20 to 24 over the config holder, and passes them,
            // together with the two captured producers, to EmptyActions.show.
            case 6: {
                StateHolder2 mutableState6 = (MutableState) firstArg;
                ConfigHolder configHolder3 = (ConfigHolder) thirdArg;
                ValueProducer reconfigurePlayer = (ValueProducer) secondArg;
                ValueProducer canvasWrapper = (ValueProducer) fourthArg;
                ObjectHolder valueProducer2 = (ObjectHolder) obj;
                Composer composer7 = (Composer) obj2;
                int routeString2 = (Integer) obj3;
                valueProducer2.getClass();
                // Mask 17 test as in case 5: the ObjectHolder receiver's change state is never
                // computed here.
                if (composer7.shouldExecute(routeString2 & 1, (routeString2 & 17) != 16)) {
                    // The config is read at composition time, so a change to the MutableState
                    // recomposes this body with the new playbackConfig.
                    PlaybackConfig filePlayback = ((RecorderConfig) mutableState6.getValue()).playbackConfig;

                    // Each ActionFactory below is keyed only on the config holder instance, and
                    // the integer it receives (20 to 24) is its only difference.
                    boolean mainActivityModuleResultLauncher3 = composer7.changedInstance(configHolder3);
                    Object enableAutoplay = composer7.rememberedValue();
                    if (mainActivityModuleResultLauncher3 || enableAutoplay == cacheHolder) {
                        int setCallbackFromString2 = 20;
                        enableAutoplay = new ActionFactory(configHolder3, setCallbackFromString2);
                        composer7.updateRememberedValue(enableAutoplay);
                    }
                    ValueProducer onSave = (ValueProducer) enableAutoplay;

                    boolean setUseSoundEnabled = composer7.changedInstance(configHolder3);
                    Object setMediaRouter = composer7.rememberedValue();
                    if (setUseSoundEnabled || setMediaRouter == cacheHolder) {
                        int setScreensPath = 21;
                        setMediaRouter = new ActionFactory(configHolder3, setScreensPath);
                        composer7.updateRememberedValue(setMediaRouter);
                    }
                    ValueProducer display = (ValueProducer) setMediaRouter;

                    boolean screenState = composer7.changedInstance(configHolder3);
                    Object isTtsEnabled = composer7.rememberedValue();
                    if (screenState || isTtsEnabled == cacheHolder) {
                        int setMemory2 = 22;
                        isTtsEnabled = new ActionFactory(configHolder3, setMemory2);
                        composer7.updateRememberedValue(isTtsEnabled);
                    }
                    ValueProducer onNoteChange2 = (ValueProducer) isTtsEnabled;

                    boolean onFilenameChange = composer7.changedInstance(configHolder3);
                    Object setScreensOrientation = composer7.rememberedValue();
                    if (onFilenameChange || setScreensOrientation == cacheHolder) {
                        int display3 = 23;
                        setScreensOrientation = new ActionFactory(configHolder3, display3);
                        composer7.updateRememberedValue(setScreensOrientation);
                    }
                    ValueProducer setScreenPlaybackState = (ValueProducer) setScreensOrientation;

                    boolean canvasWrapper3 = composer7.changedInstance(configHolder3);
                    Object monitorImageEntry2 = composer7.rememberedValue();
                    if (canvasWrapper3 || monitorImageEntry2 == cacheHolder) {
                        int setScreensPath2 = 24;
                        monitorImageEntry2 = new ActionFactory(configHolder3, setScreensPath2);
                        composer7.updateRememberedValue(monitorImageEntry2);
                    }
                    ValueProducer defaultQualitySelectionRoute = (ValueProducer) monitorImageEntry2;

                    // Argument order mixes remembered and captured producers: the captured
                    // reconfigure action goes fourth and the captured canvasWrapper last.
                    EmptyActions.show(filePlayback, onSave, display, reconfigurePlayer, onNoteChange2, setScreenPlaybackState, defaultQualitySelectionRoute, canvasWrapper, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return result;
            }

            // Returns a Modifier rather than drawing: when the window and settings are focused,
            // the selection is collapsed and the brush is a real colour, it starts an effect and
            // wraps the modifier with a callback; otherwise it returns the base modifier.
            case 7: {
                PainterSource painterSource = (PainterSource) secondArg;
                SettingsState settingsState = (SettingsState) firstArg;
                ComposeContext composeContext = (ComposeContext) thirdArg;
                long composeContext2 = composeContext.selection;
                FlingResult flingResult = (FlingResult) fourthArg;
                Modifier modifier3 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // This replaceable group is opened on every path and closed just before the
                // return.
                composer8.startReplaceableGroup(-84507373);
                // The enabled flag from LOCAL_ENABLED keys the holder below, so a change of the
                // flag replaces the StateSetterActionHolder.
                boolean hasOneTap = (Boolean) composer8.consume(LocalFlags.LOCAL_ENABLED);
                boolean enabledChanged = composer8.changed(hasOneTap);
                Object screenState2 = composer8.rememberedValue();
                // The holder is rebuilt when the enabled flag changes or on the first run.
                if (enabledChanged || screenState2 == cacheHolder) {
                    screenState2 = new StateSetterActionHolder(hasOneTap);
                    composer8.updateRememberedValue(screenState2);
                }

                StateSetterActionHolder skipByGesture = (StateSetterActionHolder) screenState2;
                // 16L is the packed value of an unspecified color
                int openSlotManagement = painterSource instanceof SolidColorBrush && ((SolidColorBrush) painterSource).value == 16L ? 0 : 1;

                // All four tests must pass: window focus, settings focus, a collapsed selection
                // and openSlotManagement set to 1 by a brush that is not the unspecified solid
                // colour.
                if ((Boolean) ((ConfigHolder2) composer8.consume(LocalFlags.LOCAL_WINDOW_INFO)).focused.getValue() && settingsState.isFocused() && ProgressHelpers.isCollapsed(composeContext2) && openSlotManagement != 0) {
                    composer8.startReplaceableGroup(-707487962);
                    TextValue isPaywallEnabled = composeContext.text;
                    ProgressHelpers progressHelpers = new ProgressHelpers(composeContext2);
                    // The effect body ProgressLambda over the holder is rebuilt only when the
                    // holder instance changes.
                    boolean isInAppRatingV3Enabled = composer8.changedInstance(skipByGesture);
                    Object inAppRatingV3Enabled = composer8.rememberedValue();

                    if (isInAppRatingV3Enabled || inAppRatingV3Enabled == cacheHolder) {
                        inAppRatingV3Enabled = new ProgressLambda(skipByGesture, null, 6);
                        composer8.updateRememberedValue(inAppRatingV3Enabled);
                    }
                    // The effect is keyed on the text and the selection, so typing or moving the
                    // cursor restarts it.
                    CoroutineBuilders.launchedEffect(isPaywallEnabled, progressHelpers, (Function2) inAppRatingV3Enabled, composer8);

                    // The modifier callback is rebuilt when the holder, fling result, context,
                    // settings state or brush changes; the context and brush use changed, the
                    // others changedInstance.
                    boolean monitorImageEntry3 = composer8.changedInstance(skipByGesture);
                    monitorImageEntry3 |= composer8.changedInstance(flingResult);
                    monitorImageEntry3 |= composer8.changed(composeContext);
                    monitorImageEntry3 |= composer8.changedInstance(settingsState);
                    monitorImageEntry3 |= composer8.changed(painterSource);

                    Object enableSwap2 = composer8.rememberedValue();
                    if (monitorImageEntry3 || enableSwap2 == cacheHolder) {
                        LambdaArgs lambdaArgs = new LambdaArgs(skipByGesture, flingResult, composeContext, settingsState, painterSource, 8);
                        composer8.updateRememberedValue(lambdaArgs);
                        enableSwap2 = lambdaArgs;
                    }
                    Callback safeRoot = (Callback) enableSwap2;

                    // Only this branch replaces baseModifier, so the other branch returns
                    // Dimens.INSTANCE as it was.
                    baseModifier = MediaHelpers.withCallback(modifier3, safeRoot);
                    composer8.endGroup(false);
                } else {
                    // An empty group with a different key keeps the false branch's group structure
                    // separate from the true branch's.
                    composer8.startReplaceableGroup(-705473241);
                    composer8.endGroup(false);
                }

                // Closes the group opened at the start of this case.
                composer8.endGroup(false);
                return baseModifier;
            }

            // Card layout: a column holding a box with a clipped thumbnail and a corner badge,
            // then a title and an optional description, drawn from the captured strings and
            // ActionOptions.
            case 8: {
                String title2 = (String) secondArg;
                String description = (String) firstArg;
                ActionOptions actionOptions = (ActionOptions) thirdArg;
                String onActionString = (String) fourthArg;
                ComposeModifiers backportFactory = (ComposeModifiers) obj;
                Composer composer9 = (Composer) obj2;
                int mediaRouter3 = (Integer) obj3;
                backportFactory.getClass();
                // Mask 17 test again: the ComposeModifiers receiver is only null-checked, and its
                // change state is not computed.
                if (composer9.shouldExecute(mediaRouter3 & 1, (mediaRouter3 & 17) != 16)) {
                    Modifier button = RecordingComposables.paddingAll(baseModifier, 4.0f);
                    // Column arrangement built from a Wrap with 4 spacing and a
                    // SpacingAlignment(6); the column has 4 padding on all sides.
                    Wrap webViewTypeface = new Wrap(4.0f, true, new SpacingAlignment(6));
                    MeasureResult screenPlaybackState3 = ColumnMeasurer.columnMeasurePolicy(webViewTypeface, LogCache.START, composer9, 6);
                    int screenPlaybackState2 = Long.hashCode(composer9.compoundKeyHash);
                    ContentState screenState3 = composer9.currentLocalMap();
                    Modifier wrapPlaybackState = CloseableKt.composedModifier(composer9, button);

                    Themes.INSTANCE.getClass();
                    EmptyContext recorderPlaybackState = Keys.constructorKey;
                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(recorderPlaybackState);
                    } else {
                        composer9.useNode();
                    }

                    NodeSetter forComposer = Keys.measurePolicyKey;
                    CommonUtils.updateComposerValue(forComposer, composer9, screenPlaybackState3);
                    NodeSetter nodeSetter = Keys.localsKey;
                    CommonUtils.updateComposerValue(nodeSetter, composer9, screenState3);
                    Integer screenCaptureState2 = screenPlaybackState2;
                    NodeSetter from2 = Keys.densityKey;
                    CommonUtils.updateComposerValue(from2, composer9, screenCaptureState2);
                    Empty screenCaptureState = Keys.sentinelKey;
                    CommonUtils.registerSideEffect(composer9, screenCaptureState);
                    NodeSetter forScreenState = Keys.modifierKey;
                    CommonUtils.updateComposerValue(forScreenState, composer9, wrapPlaybackState);
                    // The inner box aligns its children at the top start, and the badge uses the
                    // same key to sit in that corner.
                    QualityKey qualityKey = LogCache.TOP_START;
                    Scope menubarItem = Remember.boxMeasurePolicy(qualityKey, false);
                    int currentRoute = Long.hashCode(composer9.compoundKeyHash);
                    ContentState currentRoute2 = composer9.currentLocalMap();
                    Modifier modifier4 = CloseableKt.composedModifier(composer9, baseModifier);

                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(recorderPlaybackState);
                    } else {
                        composer9.useNode();
                    }

                    CommonUtils.updateComposerValue(forComposer, composer9, menubarItem);
                    CommonUtils.updateComposerValue(nodeSetter, composer9, currentRoute2);
                    TextHelpers.applyLayout(currentRoute, composer9, from2, composer9, screenCaptureState);
                    CommonUtils.updateComposerValue(forScreenState, composer9, modifier4);

                    float mainAccessibilityOverlaySamsungEffectPlayer = 8.0f;
                    // The thumbnail uses the fixed Colors size with 8-radius corners, and
                    // ActionOptions.draw paints into that modifier.
                    Modifier paddingAll = Dp.height(Dp.width(baseModifier, Colors.THUMBNAIL_WIDTH), Colors.THUMBNAIL_HEIGHT);
                    Modifier rippleAlpha = Modifiers.clip(paddingAll, Shapes.roundedCorner(mainAccessibilityOverlaySamsungEffectPlayer));
                    actionOptions.draw(rippleAlpha, composer9, 0);

                    // The badge is placed with the box scope's align, padded by 4, sized to 20
                    // with a 6-radius background, and shows the fourth captured string.
                    Modifier searchScreenPlaybackState = BoxScopeImpl.INSTANCE.align(baseModifier, qualityKey);
                    Modifier historyHostPlaybackState = RecordingComposables.paddingAll(searchScreenPlaybackState, 4.0f);
                    Modifier searchCallbacksPlaybackState = Dp.size(historyHostPlaybackState, 20.0f);
                    Modifier searchParamsPlaybackState = Dp.wrapContentSize(ColorHelpers.background(searchCallbacksPlaybackState, Colors.BADGE_COLOR, Shapes.roundedCorner(6.0f)), null, 3);
                    TextStyle textStyle5 = Colors.SMALL_TEXT_STYLE;
                    // Closing the thumbnail box after the badge keeps the badge inside the same
                    // box, so it is drawn above the thumbnail.
                    TextComponents.text(onActionString, searchParamsPlaybackState, ColorValues.WHITE, 0L, DefaultStyle.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle5, composer9, 1573248, 0, 131000);
                    composer9.endGroup(true);
                    Modifier titlePlayback = Dp.fillMaxWidth(baseModifier, 1.0f);
                    TextStyle titlePlaybackState = Colors.TITLE_TEXT_STYLE;
                    ThemeLocalKey paddingAll2 = ThemeLocals.LOCAL_COLORS;
                    ThemeColors currentConfigWrapper = (ThemeColors) composer9.consume(paddingAll2);

                    // The title uses the primaryText colour from LOCAL_COLORS and a bold weight,
                    // and fills the width.
                    TextComponents.text(title2, titlePlayback, currentConfigWrapper.primaryText, 0L, DefaultStyle.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, titlePlaybackState, composer9, 1572912, 24960, 110520);
                    // A null description opens and closes an empty group; a non-null one opens
                    // group 4552586 and draws it in the secondaryText colour with the small text
                    // style.
                    if (description == null) {
                        composer9.startReplaceableGroup(4552585);
                        composer9.endGroup(false);
                    } else {
                        composer9.startReplaceableGroup(4552586);

                        Modifier ordering = Dp.fillMaxWidth(baseModifier, 1.0f);
                        ThemeColors themeColors = (ThemeColors) composer9.consume(paddingAll2);

                        TextComponents.text(description, ordering, themeColors.secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle5, composer9, 48, 24960, 110584);
                        composer9.endGroup(false);
                    }
                    // Closes the column opened at the start of this case.
                    composer9.endGroup(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return result;
            }

            // Case 9 is handled by renderPreviewContent, which reads the captured slots itself.
            case 9:
                return renderPreviewContent(obj, obj2, obj3);

            // Any switchId outside 0 to 9, including the 10 set by the TransferState constructor,
            // runs the transfer screen within a BoxScope.
            default: {
                TransferState transferState = (TransferState) firstArg;
                ValueProducer onPause = (ValueProducer) secondArg;
                Callback transferCallback2 = (Callback) thirdArg;
                Callback callback3 = (Callback) fourthArg;
                BoxScope boxScope = (BoxScope) obj;
                Composer playerListener = (Composer) obj2;
                int previewDeviceInfo = (Integer) obj3;
                boxScope.getClass();
                // Mask 17 test as in cases 5, 6 and 8: only bits 0 and 4 decide whether the body
                // can be skipped.
                if (playerListener.shouldExecute(previewDeviceInfo & 1, (previewDeviceInfo & 17) != 16)) {
                    // The four captured values go through unchanged, and 0 is the flags value.
                    WifiTransferComposables.screen(transferState, onPause, transferCallback2, callback3, playerListener, 0);
                } else {
                    playerListener.skipToGroupEnd();
                }
                return result;
            }
        }
    }

    /**
     * Builds the case 6 variant; the MutableState goes to first, the config holder to third, and
     * the two producers to second and fourth, matching the casts in that case.
     */
    public ComposeContentLambda(MutableState state, ConfigHolder configHolder, ValueProducer primaryAction, ValueProducer secondaryAction) {
        this.switchId = 6;
        this.first = state;
        this.third = configHolder;
        this.second = primaryAction;
        this.fourth = secondaryAction;
    }

    /**
     * Builds the case 4 variant; the click ValueProducer is stored in second and the content
     * function in fourth, which is how case 4 reads them back.
     */
    public ComposeContentLambda(Function2 label, CallbackHolder callbackHolder, ComposeContentFunction content, ValueProducer onClick) {
        this.switchId = 4;
        this.first = label;
        this.third = callbackHolder;
        this.fourth = content;
        this.second = onClick;
    }

    /**
     * General constructor for any switchId; note that its first parameter fills second and its
     * second parameter fills first, so callers must pass values in that order to match each case's
     * casts.
     */
    public ComposeContentLambda(Object secondValue, Object firstValue, Object thirdValue, Object fourthValue, int switchId) {
        this.switchId = switchId;
        this.second = secondValue;
        this.first = firstValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
    }

    /**
     * Builds the case 3 variant; the items list goes to third and the RecorderConfig to fourth, as
     * case 3 expects.
     */
    public ComposeContentLambda(List items, ConfigHolder configHolder, RecorderConfig config, ValueProducer onItemAction) {
        this.switchId = 3;
        this.third = items;
        this.first = configHolder;
        this.fourth = config;
        this.second = onItemAction;
    }
}
