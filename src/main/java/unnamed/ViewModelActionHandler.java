/*
 * Runs one of several two-argument behaviours picked by kind, each acting on the target object
 * held by TaskBase. Kinds 0 and 1 move and resize a floating overlay window. Kinds 2 and 3 react
 * when readiness flips between two LoadResults by activating or releasing observers. Kind 4 picks
 * one entry from an action queue by priority and carries it out. Kinds 5 to 13 and the default
 * unpack typed arguments and forward to view-model methods. The result is Unit unless a suspending
 * call returns COROUTINE_SUSPENDED, which is passed back unchanged.
 */
package unnamed;

import android.view.WindowManager;

import java.util.List;
import java.util.Map;

public final class ViewModelActionHandler extends TaskBase implements Function2 {
    /**
     * Fixed at construction. Values 0 to 13 have their own branch; any other value uses the
     * default branch.
     */
    public final int kind;

    /**
     * receiver becomes the target that every branch casts. Note that super takes flags second and
     * receiver fourth, unlike this constructor's order.
     */
    public ViewModelActionHandler(int arity, Object receiver, Class methodClass, String methodName, String methodDesc, int flags, int kind) {
        super(arity, flags, methodClass, receiver, methodName, methodDesc);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                // Kind 0 (move): deltas are rounded and added to the window position.
                float deltaX = ((Number) arg1).floatValue();
                float deltaY = ((Number) arg2).floatValue();
                FaceCameraOverlay view = (FaceCameraOverlay) this.target;

                WindowManager.LayoutParams params = view.layoutParams;
                // With no layout params nothing moves, and Unit is still returned.
                if (params != null) {
                    params.x += FloatUtils.roundToInt(deltaX);
                    params.y += FloatUtils.roundToInt(deltaY);

                    // Clamping comes after the offset, so updateViewLayout receives the clamped
                    // position.
                    view.clampToScreen(params);

                    ComposeHostView overlay = view.overlayView;
                    if (overlay != null) {
                        // Any Throwable from the window update is discarded, and params keep the
                        // new values anyway.
                        try {
                            view.windowManager.updateViewLayout(overlay, params);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float deltaX = ((Number) arg1).floatValue();
                float deltaY = ((Number) arg2).floatValue();
                FaceCameraOverlay view = (FaceCameraOverlay) this.target;

                WindowManager.LayoutParams params = view.layoutParams;
                if (params != null) {
                    // Kind 1 (resize) uses the smaller of the two deltas. For example, deltaX 10.4
                    // and deltaY -3 give -3, so the window shrinks by 3 pixels.
                    int delta = FloatUtils.roundToInt(Math.min(deltaX, deltaY));
                    int maxSize = view.computeSize();
                    // The lower bound is 96 dp but never more than maxSize, so the clamp range is
                    // never inverted.
                    int minSize = Math.min(view.dpToPx(96), maxSize);

                    // The overlay stays square: the height follows the clamped width
                    params.width = MathUtils.clampValue(params.width + delta, minSize, maxSize);
                    params.height = params.width;

                    view.clampToScreen(params);

                    ComposeHostView overlay = view.overlayView;
                    if (overlay != null) {
                        try {
                            view.windowManager.updateViewLayout(overlay, params);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LoadResult prevState = (LoadResult) arg1;
                LoadResult currentState = (LoadResult) arg2;
                ToggleTarget toggleTarget = (ToggleTarget) this.target;

                // Acts only while the target is enabled and only when isReady differs between the
                // previous and current state. A repeat of the same readiness does nothing.
                if (toggleTarget.enabled) {
                    boolean isLoaded = currentState.isReady();
                    if (isLoaded != prevState.isReady()) {
                        if (isLoaded) {
                            Holder holder = new Holder();
                            // The ObserverAction receives the holder. Whatever it leaves in
                            // holder.value right after observe becomes the disposable kept on the
                            // target, and it may be null.
                            Strings.observe(toggleTarget, new ObserverAction(5, holder, toggleTarget));
                            Disposable disposable = (Disposable) holder.value;
                            if (disposable != null) {
                                disposable.activate();
                            }
                            toggleTarget.disposable = disposable;
                        } else {
                            // When readiness is lost, the stored disposable is deactivated and
                            // cleared, so the next ready transition starts a fresh one.
                            Disposable disposable = toggleTarget.disposable;
                            if (disposable != null) {
                                disposable.deactivate();
                            }
                            toggleTarget.disposable = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The same remuxer is passed to SessionController.sync on both the ready and the
                // not-ready path.
                RecordingRecoveryRemuxer remuxer = RemuxerHolder.DEFAULT;
                LoadResult prevState = (LoadResult) arg1;
                LoadResult currentState = (LoadResult) arg2;
                ImageCapturer capturer = (ImageCapturer) this.target;

                if (capturer.enabled) {
                    boolean isLoaded = currentState.isReady();
                    if (isLoaded != prevState.isReady()) {
                        Callback callback = capturer.callback;
                        if (callback != null) {
                            // The capturer's callback hears the new readiness before any
                            // coroutine, observer or placement work runs.
                            callback.invoke(isLoaded);
                        }

                        if (isLoaded) {
                            FloatUtils.launch(capturer.getScope(), null, null,
                                    new CameraSuspendLambda(capturer, null, 8), 3);

                            Holder holder = new Holder();
                            Strings.observe(capturer, new MultiTask(28, holder, capturer));

                            Disposable pendingHandle = (Disposable) holder.value;
                            if (pendingHandle != null) {
                                pendingHandle.activate();
                            }
                            capturer.pendingHandle = pendingHandle;

                            ActiveSession session = capturer.session;
                            // Syncs only when a session exists and its config is enabled, while on
                            // the not-ready path only capturer.enabled is checked.
                            if (session != null && session.getConfig().enabled && capturer.enabled) {
                                SessionController.sync(capturer, remuxer);
                            }
                        } else {
                            Disposable pendingHandle = capturer.pendingHandle;
                            if (pendingHandle != null) {
                                pendingHandle.deactivate();
                            }
                            capturer.pendingHandle = null;

                            if (capturer.enabled) {
                                SessionController.sync(capturer, remuxer);
                            }
                        }

                        // Runs after the observer and session changes for every readiness flip, in
                        // either direction.
                        ResultKt.notifyChanged(capturer);

                        Alignment anchor = capturer.alignment;
                        if (anchor != null) {
                            Placement currentPlacement = capturer.placement;
                            // On ready, any old placement is removed before a new one is attached,
                            // so this path never leaves two placements attached. On not-ready, the
                            // old one is only removed.
                            if (isLoaded) {
                                if (currentPlacement != null) {
                                    capturer.attach(anchor, new PlacementRemoval(currentPlacement));
                                    capturer.placement = null;
                                }
                                Placement newPlacement = new Placement();
                                capturer.attach(anchor, newPlacement);
                                capturer.placement = newPlacement;
                            } else {
                                if (currentPlacement != null) {
                                    capturer.attach(anchor, new PlacementRemoval(currentPlacement));
                                    capturer.placement = null;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                List queue = (List) arg1;
                Continuation continuation = (Continuation) arg2;
                ActionQueue actionQueue = (ActionQueue) this.target;

                ActionType suspend = ActionType.SUSPEND;
                ActionType remove = ActionType.REMOVE;
                Unit unit = Unit.INSTANCE;
                ActionType clear = ActionType.CLEAR;
                ActionType reset = ActionType.RESET;

                int startIdx;
                // The labelled block exits as soon as startIdx is fixed, so each later rule runs
                // only if every earlier rule found nothing. For example, [Spacer, Config, Capture,
                // Binder] has no control action or stream. The leading run stops at Binder and
                // gives the ConfigItem at index 1.
                found:
                {
                    // An empty queue skips every loop, reaches startIdx 0, and then makes
                    // queue.get throw IndexOutOfBoundsException. Callers must therefore pass at
                    // least one item.
                    if (queue.size() == 1) {
                        startIdx = 0;
                        break found;
                    }

                    // From the end: the last control action wins, else the last stream item
                    int lastStreamIdx = -1;
                    for (int idx = queue.size() - 1; idx >= 0; idx--) {
                        ListItem item = (ListItem) queue.get(idx);
                        if (MediaHelpers.objectsEqual(item, clear) ||
                                MediaHelpers.objectsEqual(item, remove) ||
                                MediaHelpers.objectsEqual(item, reset) ||
                                MediaHelpers.objectsEqual(item, suspend)) {
                            startIdx = idx;
                            break found;
                        }
                        // Because the scan runs backwards, the lastStreamIdx < 0 test keeps the
                        // highest stream index. The scan still continues looking for a control
                        // action earlier in the list.
                        if (item instanceof StreamHolder && lastStreamIdx < 0) {
                            lastStreamIdx = idx;
                        }
                    }
                    if (lastStreamIdx >= 0) {
                        startIdx = lastStreamIdx;
                        break found;
                    }

                    // Leading run of config, capture and spacer items
                    int lastConfigIdx = -1;
                    int lastCaptureIdx = -1;
                    int queueSize = queue.size();
                    for (int idx = 0; idx < queueSize; idx++) {
                        ListItem item = (ListItem) queue.get(idx);
                        if (item instanceof ConfigItem) {
                            lastConfigIdx = idx;
                        } else if (item instanceof AbstractCaptureCallback) {
                            lastCaptureIdx = idx;
                        } else if (!(item instanceof SpacerItem)) {
                            break;
                        }
                    }
                    // A ConfigItem in the leading run is chosen before a capture callback, even if
                    // the capture comes later in the run.
                    if (lastConfigIdx >= 0) {
                        startIdx = lastConfigIdx;
                        break found;
                    }
                    if (lastCaptureIdx >= 0) {
                        startIdx = lastCaptureIdx;
                        break found;
                    }

                    // Binder and detach items are considered only when something is pending and
                    // the policy allows it. Otherwise they are passed over in favour of the spacer
                    // fallback.
                    if (actionQueue.pending != null && actionQueue.policy.allows()) {
                        int pendingSize = queue.size();
                        for (int idx = 0; idx < pendingSize; idx++) {
                            ListItem item = (ListItem) queue.get(idx);
                            if (item instanceof BinderItem || item instanceof DetachItem) {
                                startIdx = idx;
                                break found;
                            }
                        }
                    }

                    int spacerSize = queue.size();
                    int lastSpacerIdx = -1;
                    for (int idx = 0; idx < spacerSize && queue.get(idx) instanceof SpacerItem; idx++) {
                        lastSpacerIdx = idx;
                    }
                    // Picks the last of the leading spacers. If the first item is not a spacer,
                    // index 0 is picked, whatever item it is.
                    startIdx = lastSpacerIdx < 0 ? 0 : lastSpacerIdx;
                }

                ListItem startItem = (ListItem) queue.get(startIdx);

                if (MediaHelpers.objectsEqual(startItem, remove)) {
                    queue.remove(startIdx);
                } else if (MediaHelpers.objectsEqual(startItem, suspend)) {
                    Object result = actionQueue.processSuspended(queue, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                } else if (MediaHelpers.objectsEqual(startItem, clear)) {
                    Job job = actionQueue.job;
                    if (job != null)
                        job.cancel();
                    actionQueue.pending = null;
                    queue.remove(startIdx);
                    // Sweeps the items before the consumed CLEAR: RESET, CLEAR, spacer and detach
                    // items are removed, and binders are unbound and then removed. Each removal
                    // decrements startIdx so the loop ends at the original boundary. For example,
                    // [Spacer, Binder, Stream, CLEAR] ends as [Stream].
                    for (int i = 0; i < startIdx; ) {
                        ListItem item = (ListItem) queue.get(i);
                        if (MediaHelpers.objectsEqual(item, reset) || MediaHelpers.objectsEqual(item, clear)
                                || (item instanceof SpacerItem) || (item instanceof DetachItem)) {
                            queue.remove(i);
                            startIdx--;
                        } else if ((item instanceof BinderItem)) {
                            actionQueue.unbind(null);
                            queue.remove(i);
                            startIdx--;
                        } else {
                            i++;
                        }
                    }
                } else if (MediaHelpers.objectsEqual(startItem, reset)) {
                    Job job = actionQueue.job;
                    if (job != null) {
                        ResourceHolder holder = (ResourceHolder) job.resource;
                        // The job's resource handle is released while holding its lock.
                        synchronized (holder.lock) {
                            holder.toString();
                            holder.handle.release();
                        }
                    }
                    actionQueue.pending = null;
                    queue.remove(startIdx);
                    // The RESET sweep is narrower than the CLEAR sweep: only earlier RESET and
                    // spacer items are removed.
                    for (int i = 0; i < startIdx; ) {
                        ListItem item = (ListItem) queue.get(i);
                        if (MediaHelpers.objectsEqual(item, reset) || (item instanceof SpacerItem)) {
                            queue.remove(i);
                            startIdx--;
                        } else {
                            i++;
                        }
                    }
                } else if (startItem instanceof StreamHolder) {
                    Object result = actionQueue.processStream(queue, startIdx, (StreamHolder) startItem, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                } else if (startItem instanceof BinderItem) {
                    actionQueue.bind(queue, startIdx, (BinderItem) startItem, true);
                } else if (startItem instanceof DetachItem) {
                    actionQueue.detach(queue, startIdx, (DetachItem) startItem);
                } else if (startItem instanceof ConfigItem) {
                    ConfigItem configItem = (ConfigItem) startItem;
                    Map<?, ?> baseSettings = actionQueue.settings;
                    // config and overrides are always replaced. merged is the base settings, or a
                    // new map when there are overrides.
                    actionQueue.config = configItem.value;
                    actionQueue.overrides = configItem.overrides;
                    if (!configItem.overrides.isEmpty()) {
                        // Overrides are put in after the base settings, so on a duplicate key the
                        // override wins.
                        ArrayHashMap<Object, Object> mergedMap = new ArrayHashMap<>();
                        mergedMap.putAll(baseSettings);
                        mergedMap.putAll(configItem.overrides);
                        baseSettings = mergedMap.build();
                    }
                    actionQueue.merged = baseSettings;
                    queue.remove(startIdx);
                    // Earlier ConfigItems are dropped, and applyConfig runs only after the queue
                    // has been cleaned up.
                    for (int i = 0; i < startIdx; ) {
                        if ((queue.get(i) instanceof ConfigItem)) {
                            queue.remove(i);
                            startIdx--;
                        } else {
                            i++;
                        }
                    }
                    actionQueue.applyConfig();
                } else if (startItem instanceof AbstractCaptureCallback) {
                    throw null;
                } else if (startItem instanceof SpacerItem) {
                    actionQueue.dropSpacer(queue, startIdx, true);
                } else {
                    UnreachableUtil.fail();
                    return null;
                }
                return unit;
            }
            // Kinds 5, 6 and 7 behave the same: both paths are null-checked through getClass and
            // then passed to renameItem.
            case 5: {
                String oldPath = (String) arg1;
                String newPath = (String) arg2;
                oldPath.getClass();
                newPath.getClass();
                ((LibraryViewModel) this.target).renameItem(oldPath, newPath);
                return Unit.INSTANCE;
            }
            case 6: {
                String oldPath = (String) arg1;
                String newPath = (String) arg2;
                oldPath.getClass();
                newPath.getClass();
                ((LibraryViewModel) this.target).renameItem(oldPath, newPath);
                return Unit.INSTANCE;
            }
            case 7: {
                String oldPath = (String) arg1;
                String newPath = (String) arg2;
                oldPath.getClass();
                newPath.getClass();
                ((LibraryViewModel) this.target).renameItem(oldPath, newPath);
                return Unit.INSTANCE;
            }
            // Kind 8 requests a thumbnail at a time position. Nothing happens for an unknown path,
            // or for an item that is both pinned and ready.
            case 8: {
                String path = (String) arg1;
                long timeMs = ((Number) arg2).longValue();
                path.getClass();
                LibraryViewModel viewModel = (LibraryViewModel) this.target;

                viewModel.getClass();
                MediaLibrary repository = viewModel.repository;
                repository.getClass();

                ItemHolder itemHolder = repository.find(path);
                if (itemHolder != null && (!itemHolder.pinned || !itemHolder.ready)) {
                    // Negative times are clamped to 0, so -500 and 0 map to the same PositionKey.
                    long normalizedMs = timeMs < 0 ? 0L : timeMs;
                    PositionKey key = new PositionKey(itemHolder.id, normalizedMs);

                    Slot cachedSlot;
                    // The cache lookup locks on repository.slots. The lock is released before the
                    // request is decided.
                    synchronized (repository.slots) {
                        cachedSlot = (Slot) repository.slots.get(key);
                    }

                    // A request is made when the item is unpinned, nothing is cached for the key,
                    // or the cached revision no longer matches the item's revision.
                    if (!itemHolder.pinned || cachedSlot == null || cachedSlot.revision != itemHolder.revision) {
                        Command command = new Command(key, itemHolder.revision);
                        // The work is launched only when pending.add returns true, so a Command
                        // that pending rejects starts no second task.
                        if (repository.pending.add(command)) {
                            FloatUtils.launch(repository.scope, null, null,
                                    new VideoThumbnailSuspendLambda(repository, command, itemHolder, key, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 9 plays a voice preview unless the current state flow value counts as blocking.
            // In that case it only logs a warning.
            case 9: {
                SampleSource voiceRef = (SampleSource) arg1;
                VoicePreset presetRef = (VoicePreset) arg2;
                voiceRef.getClass();
                presetRef.getClass();

                ChannelHolder viewModel = (ChannelHolder) this.target;
                viewModel.getClass();

                MutableStateFlow flow = (MutableStateFlow) viewModel.config.state.flow;
                if (ComposeHelpers.isBlockingState((Configuration2) flow.getValue())) {
                    VendorSettingsHelper.logWarn("VideoEditingViewModel", "playVoicePreview: ignored during active recording");
                } else {
                    viewModel.player.play(voiceRef, presetRef);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                LayoutItem toolType = (LayoutItem) arg1;
                boolean isVisible = ((Boolean) arg2).booleanValue();
                toolType.getClass();

                RecordingOverlayHost overlayHost = (RecordingOverlayHost) this.target;
                overlayHost.getClass();

                // Showing the CAMERA tool goes through isPausedCheck instead. Hiding the camera,
                // or any change to another tool, goes to setFloatingToolVisibility with the host's
                // current settings.
                if (toolType == LayoutItem.CAMERA && isVisible) {
                    VendorSettingsHelper.logInfo("RecordingOverlayHost", "setPanelToolVisibility: requesting foreground camera permission host");
                    overlayHost.isPausedCheck.invoke();
                } else {
                    overlayHost.setFloatingToolVisibility(
                            toolType, isVisible, overlayHost.autoEdgeDrawing,
                            overlayHost.toolStyle, overlayHost.showDuringRecording,
                            overlayHost.drawingConfig, overlayHost.cameraConfig);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutItem id = (LayoutItem) arg1;
                boolean isVisible = (Boolean) arg2;
                id.getClass();
                ((AppViewModel) this.target).loadMedia(id, isVisible);
                return Unit.INSTANCE;
            }
            // Kinds 12 and 13 behave the same, both forwarding to requirePremium after
            // null-checking the feature and the next action.
            case 12: {
                RecordingFeature feature = (RecordingFeature) arg1;
                ValueProducer nextAction = (ValueProducer) arg2;
                feature.getClass();
                nextAction.getClass();
                ((AppViewModel) this.target).requirePremium(feature, nextAction);
                return Unit.INSTANCE;
            }
            case 13: {
                RecordingFeature feature = (RecordingFeature) arg1;
                ValueProducer nextAction = (ValueProducer) arg2;
                feature.getClass();
                nextAction.getClass();
                ((AppViewModel) this.target).requirePremium(feature, nextAction);
                return Unit.INSTANCE;
            }
            // Kind 14, or any other kind, is the voice-preview logic of kind 9 applied to a
            // SettingsViewModel and its store, logged under a different tag.
            default: {
                SampleSource voiceRef = (SampleSource) arg1;
                VoicePreset presetRef = (VoicePreset) arg2;
                voiceRef.getClass();
                presetRef.getClass();

                SettingsViewModel viewModel = (SettingsViewModel) this.target;
                viewModel.getClass();

                MutableStateFlow flow = (MutableStateFlow) viewModel.store.state.flow;
                if (ComposeHelpers.isBlockingState((Configuration2) flow.getValue())) {
                    VendorSettingsHelper.logWarn("SettingsViewModel", "playVoicePreview: ignored during active recording");
                } else {
                    viewModel.player.play(voiceRef, presetRef);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
