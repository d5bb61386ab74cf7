/*
 * Runs one of many bound actions on a stored receiver, selected by the type code fixed at
 * construction. The constructor forwards arity, flags, owner, receiver, name and descriptor to
 * TaskBase and keeps only the code. invoke() casts the receiver to the class its case expects, so
 * the receiver and code must be paired correctly or the cast throws ClassCastException. Cases 0, 2
 * and 13 return a computed value; every other case returns Unit.INSTANCE after its side effects.
 * Any code outside 0 to 28 falls to the default branch, which treats the receiver as an
 * AppViewModel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.contentcapture.ContentCaptureSession;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenratia.irecordscreen.projection.FloatingPermissionActivity;
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Objects;

public final class FunctionReference extends TaskBase implements ValueProducer {
    /**
     * Final, so a given instance always runs the same branch of invoke().
     */
    public final int type;
    public FunctionReference(int arity, Object receiver, Class owner, String name, String descriptor, int flags, int type) {
        super(arity, flags, owner, receiver, name, descriptor);
        this.type = type;
    }
    @Override
    public final Object invoke() {
        int type = this.type;
        switch (type) {
            // Returns null below API 29 or when the view has no content-capture session. On API 30
            // and later the view first goes through ViewHelper.prepare, and on API 29 or later a
            // found session is returned in a MultiRoleHolder together with the view.
            case 0: {
                View view = (View) receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    ViewHelper.prepare(view);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession session = ContentCaptureHelper.getSession(view);
                    if (session != null) return new MultiRoleHolder(17, session, view, false);
                }
                return null;
            }
            // Cases 1, 3, 4 and 5 act on a PaymentViewModel: case 1 loads, cases 3 and 4 both
            // connect its billing client, and case 5 disconnects.
            case 1:
                ((PaymentViewModel) receiver).load();
                return Unit.INSTANCE;
            case 2:
                // Returns whatever the DataSource reads, not Unit.
                return ((DataSource) receiver).read();
            case 3:
                ((PaymentViewModel) receiver).billingClient.connect();
                return Unit.INSTANCE;
            case 4:
                ((PaymentViewModel) receiver).billingClient.connect();
                return Unit.INSTANCE;
            case 5:
                ((PaymentViewModel) receiver).disconnect();
                return Unit.INSTANCE;
            case 6: {
                DrawingCanvasView canvas = (DrawingCanvasView) receiver;
                ArrayList canvasStrokes = canvas.strokes;
                // Undo: drops only the last stroke, then calls clearDrawing, notifies content and
                // invalidates so the view redraws. With three strokes, the one at index 2 is
                // removed and the log shows remaining=2. An empty list leaves the canvas
                // untouched.
                if (!canvasStrokes.isEmpty()) {
                    canvasStrokes.remove(ListUtils.lastIndex(canvasStrokes));
                    canvas.clearDrawing();
                    VendorSettingsHelper.logInfo("DrawingCanvas", "undo: remaining=" + canvasStrokes.size());
                    canvas.notifyHasContent();
                    canvas.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                DrawingCanvasView canvas = (DrawingCanvasView) receiver;
                ArrayList canvasStrokes = canvas.strokes;
                if (!canvasStrokes.isEmpty()) {
                    // The size is taken before clear(), so the log reports how many strokes were
                    // removed rather than zero.
                    int size = canvasStrokes.size();
                    canvasStrokes.clear();
                    canvas.clearDrawing();
                    VendorSettingsHelper.logInfo("DrawingCanvas", "clear: removed=" + size);
                    canvas.notifyHasContent();
                    canvas.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                FaceCameraOverlay overlay = (FaceCameraOverlay) receiver;
                ViewLifecycleOwner owner = overlay.cancellable;
                Context context = overlay.context;
                // Ends without change if a settings window was already added or there is no
                // overlay view. settingsOverlay is set only after a successful add, so this guard
                // also prevents a second window on repeat calls.
                if (overlay.settingsOverlay != null) return Unit.INSTANCE;
                if (overlay.overlayView == null) return Unit.INSTANCE;
                // Without overlay permission no add is attempted, and the overlay reports itself
                // unavailable instead.
                boolean canDraw = Settings.canDrawOverlays(context);
                if (!canDraw) {
                    VendorSettingsHelper.logWarn("FaceCameraOverlay", "showSettings: blocked without overlay permission");
                    overlay.notifyUnavailable();
                    return Unit.INSTANCE;
                }
                // A null token drops every pending callback and message on the handler before the
                // overlay is hidden.
                overlay.handler.removeCallbacksAndMessages(null);
                overlay.setVisible(false);
                ComposeHostView composeView = new ComposeHostView(context);
                // A view added straight to the window manager has no parent to inherit these
                // owners from, so they are set as tags on the view itself.
                composeView.setTag(R.id.view_tree_lifecycle_owner, owner);
                composeView.setTag(R.id.view_tree_saved_state_registry_owner, owner);
                composeView.setViewCompositionStrategy(AudioModeParser.DEFAULT_STRATEGY);
                composeView.setContent(new ActionOptions(new OverlayContent(overlay, 1), true, 400961010));
                // The window type depends on the API level: one value from API 26 on, another
                // before it.
                int windowType = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, windowType, 264, -3);
                params.gravity = 8388659;
                Object result;
                // A thrown error becomes a FailureResult2, is logged, and then maps to false,
                // giving a single success flag for the cleanup below.
                try {
                    overlay.windowManager.addView(composeView, params);
                    overlay.settingsOverlay = composeView;
                    VendorSettingsHelper.logInfo("FaceCameraOverlay", "showSettings: window added");
                    result = Boolean.TRUE;
                } catch (Throwable e) {
                    result = new FailureResult2(e);
                }
                Throwable exception = LoadResult.exceptionOf(result);
                if (exception != null) {
                    VendorSettingsHelper.logErrorWithCause("FaceCameraOverlay", "showSettings: window add failed", exception);
                }
                if (result instanceof FailureResult2) result = Boolean.FALSE;
                boolean added = (Boolean) result;
                // On failure the unused composition is disposed, and the original overlay is shown
                // again with its auto-hide rescheduled, restoring the state from before the
                // attempt.
                if (!added) {
                    composeView.disposeComposition();
                    overlay.setVisible(true);
                    overlay.scheduleAutoHide();
                }
                return Unit.INSTANCE;
            }
            // Cases 9 and 11 both call cancelAndFinish(true) on the activity.
            case 9: {
                FloatingPermissionActivity activity = (FloatingPermissionActivity) receiver;
                activity.cancelAndFinish(true);
                return Unit.INSTANCE;
            }
            case 10: {
                Unit kUnit = Unit.INSTANCE;
                FloatingPermissionActivity activity = (FloatingPermissionActivity) receiver;
                activity.getClass();
                Object result;
                try {
                    // Builds a package: URI for this app and launches the app details settings
                    // screen through storageLauncher. Any throwable from parsing or launching is
                    // caught as a FailureResult2.
                    String uriString = "package:" + activity.getPackageName();
                    Uri uri = Uri.parse(uriString);
                    Objects.requireNonNull(uri);
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    activity.storageLauncher.launch(intent);
                    result = kUnit;
                } catch (Throwable e) {
                    result = new FailureResult2(e);
                }
                Throwable exception = LoadResult.exceptionOf(result);
                if (exception != null) {
                    VendorSettingsHelper.logErrorWithCause("FloatingPermission", "openAppPermissionSettings: failed", exception);
                }
                // On failure a toast is shown. If a command is pending, showAppPermissionSettings
                // is also called with the permission mapped from that command; with no command,
                // only the toast appears.
                if (result instanceof FailureResult2) {
                    Toast.makeText(activity, R.string.app_permission_settings_unavailable, 1).show();
                    PermissionCommand command = activity.command;
                    if (command != null) {
                        String perm = FloatingPermissionActivity.permissionFor(command);
                        activity.showAppPermissionSettings(perm);
                    }
                }
                return kUnit;
            }
            case 11: {
                FloatingPermissionActivity activity = (FloatingPermissionActivity) receiver;
                activity.cancelAndFinish(true);
                return Unit.INSTANCE;
            }
            case 12: {
                // Recomputes states for the providers collected in visitedSet. With no root, all
                // of them go Inactive. With an attached root, providers found on the root's
                // ancestor chain get the root's computed state or ActiveParent, and the rest go
                // Inactive. An unattached root skips both steps.
                FocusStatus newState = FocusStatus.Inactive;
                TraversalState propertyWalker = (TraversalState) receiver;
                ObjectSet nodesWithInvalidatedState = propertyWalker.attachedSet;
                ObjectSet invalidatedProviders = propertyWalker.visitedSet;
                NodeOwner owner = propertyWalker.owner;
                TreeNode node = owner.getRoot();
                if (node == null) {
                    // reset every provider still in the set to the inactive state
                    Object[] sourcesVisited = invalidatedProviders.values;
                    long[] stateMetadata = invalidatedProviders.controls;
                    // Groups 0 through length-2 are scanned, each a 64-bit word of eight one-byte
                    // slot markers. With four control words, groups 0, 1 and 2 are read; a length
                    // below two skips the scan.
                    int sourcesVisitedSize = stateMetadata.length - 2;
                    if (sourcesVisitedSize >= 0) {
                        int sourcesVisitedIndex = 0;
                        while (true) {
                            long stateMetadataWord = stateMetadata[sourcesVisitedIndex];
                            // A word for which this mask test holds is skipped without reading any
                            // of its slots.
                            if (((((~stateMetadataWord) << 7) & stateMetadataWord) & -9187201950435737472L) != -9187201950435737472L) {
                                // limit is 1 only on the last group and 0 before it, so the last
                                // word has 7 slots read rather than 8. With sourcesVisitedSize 2,
                                // index 0 gives ~(-2)>>>31 = 0 and index 2 gives ~0>>>31 = 1.
                                int limit = ((sourcesVisitedIndex - sourcesVisitedSize) ^ -1) >>> 31;
                                for (int i = 0; i < 8 - limit; i++) {
                                    // A low byte under 128 marks a filled slot, whose value sits
                                    // at group*8 + slot in values; for group 1, slot 3, that is
                                    // index 11.
                                    if ((255 & stateMetadataWord) < 128) {
                                        int index = (sourcesVisitedIndex << 3) + i;
                                        StateNode visitedNode = (StateNode) sourcesVisited[index];
                                        visitedNode.setState(newState);
                                    }
                                    stateMetadataWord >>= 8;
                                }
                                // Reached only on the last group, where fewer than eight slots
                                // were read, so the scan ends.
                                if (8 - limit != 8) break;
                            }
                            if (sourcesVisitedIndex == sourcesVisitedSize) break;
                            sourcesVisitedIndex++;
                        }
                    }
                } else if (node.attached) {
                    // If the root is among the invalidated nodes, it is invalidated before its
                    // state is computed, so resultState reflects the change.
                    boolean contains = nodesWithInvalidatedState.contains(node);
                    if (contains) node.invalidateNode();
                    FocusStatus resultState = node.computeState();
                    boolean nodeWrapperAttached = node.head.attached;
                    // Walking ancestors needs the root's head node attached; otherwise
                    // Assertions.fail is called.
                    if (!nodeWrapperAttached) {
                        Assertions.fail("visitAncestors called on an unattached node");
                    }
                    Ref$ObjectRef nextNode = node.head;
                    NodeCoordinator inner = Toggle.coordinatorOf(node);
                    int count = 0;
                    // Climbs from the root's coordinator through each parent. A coordinator's node
                    // chain is walked only when its aggregate mask shares a bit with 5120, and
                    // within it only nodes sharing such a bit are examined.
                    while (inner != null) {
                        int kindSet = ((Ref$ObjectRef) inner.wrapper.head).aggregateMask;
                        if ((kindSet & 5120) != 0) {
                            for (; nextNode != null; nextNode = nextNode.next) {
                                int kind = nextNode.kindSet;
                                if ((5120 & kind) != 0) {
                                    // count tallies the nodes with bit 1024 seen so far, including
                                    // the current one. A matching provider reached while count is
                                    // at most 1 takes resultState, and later ones take
                                    // ActiveParent; for example, the second 1024 node makes count
                                    // 2.
                                    if ((kind & 1024) != 0) {
                                        count++;
                                    }
                                    if (nextNode instanceof StateNode) {
                                        StateNode stateMatcher = (StateNode) nextNode;
                                        boolean matches = invalidatedProviders.contains(stateMatcher);
                                        if (matches) {
                                            if (count <= 1) {
                                                StateNode activeMatcher = (StateNode) nextNode;
                                                activeMatcher.setState(resultState);
                                            } else {
                                                StateNode parentMatcher = (StateNode) nextNode;
                                                parentMatcher.setState(FocusStatus.ActiveParent);
                                            }
                                            // Removing a matched provider means the reset pass
                                            // below turns only unclaimed providers Inactive.
                                            invalidatedProviders.remove(nextNode);
                                        }
                                    }
                                }
                            }
                        }
                        inner = inner.getParent();
                        LayoutWrapper chain = inner == null ? null : inner.wrapper;
                        // The next coordinator's chain starts from its tail node. With no parent,
                        // both become null and the loop ends.
                        nextNode = chain != null ? (TailNode) chain.node : null;
                    }
                    // reset the providers that no ancestor claimed to the inactive state
                    Object[] sourcesVisited = invalidatedProviders.values;
                    // Same slot scan as in the no-root branch, now over the providers left after
                    // the ancestor walk.
                    long[] stateMetadata = invalidatedProviders.controls;
                    int sourcesVisitedSize = stateMetadata.length - 2;
                    if (sourcesVisitedSize >= 0) {
                        int sourcesVisitedIndex = 0;
                        while (true) {
                            long stateMetadataWord = stateMetadata[sourcesVisitedIndex];
                            if (((((~stateMetadataWord) << 7) & stateMetadataWord) & -9187201950435737472L) != -9187201950435737472L) {
                                int limit = ((sourcesVisitedIndex - sourcesVisitedSize) ^ -1) >>> 31;
                                for (int i = 0; i < 8 - limit; i++) {
                                    if ((255 & stateMetadataWord) < 128) {
                                        int index = (sourcesVisitedIndex << 3) + i;
                                        StateNode visitedNode = (StateNode) sourcesVisited[index];
                                        visitedNode.setState(newState);
                                    }
                                    stateMetadataWord >>= 8;
                                }
                                if (8 - limit != 8) break;
                            }
                            if (sourcesVisitedIndex == sourcesVisitedSize) break;
                            sourcesVisitedIndex++;
                        }
                    }
                }
                // update() runs when there is no root, or when the root ended Inactive.
                if (owner.getRoot() == null || owner.root.computeState() == newState) {
                    owner.update();
                }
                // Both sets are cleared and dirty is reset after every run, whichever branch was
                // taken, so each run starts from empty sets.
                nodesWithInvalidatedState.clear();
                invalidatedProviders.clear();
                propertyWalker.dirty = false;
                return Unit.INSTANCE;
            }
            case 13: {
                ImageCapturer capturer = (ImageCapturer) receiver;
                // Returns the capturer's pending value as wrapped by TreeNode.wrap.
                return TreeNode.wrap(capturer.pending);
            }
            case 14: {
                SurfaceBinding binding = (SurfaceBinding) receiver;
                // Only an attached binding is detached, so calls after the first do nothing. A
                // null surface skips the detach call but still marks the binding detached.
                if (!binding.attached) return Unit.INSTANCE;
                Surface surface = binding.surface;
                // Any error from detaching is ignored, so the binding is always marked detached
                // below.
                if (surface != null) {
                    try {
                        ((ScreenCaptureSession) binding.session).detachDisplay(surface);
                    } catch (Throwable t) {
                    }
                }
                binding.attached = false;
                return Unit.INSTANCE;
            }
            // Cases 15, 16 and 17 make the same call on the preferences repository, passing true.
            case 15:
                ((PreferencesRepository) receiver).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            case 16:
                ((PreferencesRepository) receiver).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            case 17:
                ((PreferencesRepository) receiver).warnBackgroundLaunchEnqueueFailed(true);
                return Unit.INSTANCE;
            case 18: {
                InAppWebActivity inAppWebActivity = (InAppWebActivity) receiver;
                // Back handling: a shown custom view (non-null holder value) is hidden first.
                // Otherwise the web view goes back in its history when it can, and the activity
                // finishes when it cannot.
                Object state = inAppWebActivity.customViewHolder.getValue();
                if (state != null) {
                    inAppWebActivity.hideCustomView();
                } else {
                    WebView webViewNullable = inAppWebActivity.webView;
                    // A null webView is reported through MediaHelpers.throwUninitialized; the
                    // field is checked again before goBack.
                    if (webViewNullable == null) {
                        MediaHelpers.throwUninitialized("webView");
                        throw null;
                    }
                    if (webViewNullable.canGoBack()) {
                        WebView currentWebView = inAppWebActivity.webView;
                        if (currentWebView == null) {
                            MediaHelpers.throwUninitialized("webView");
                            throw null;
                        }
                        currentWebView.goBack();
                    } else {
                        inAppWebActivity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                AppViewModel viewModel = (AppViewModel) receiver;
                viewModel.getClass();
                SuspendDispatch refreshHandler = new SuspendDispatch(viewModel, null, 0);
                // Hands a SuspendDispatch for this view model to launchInScope rather than doing
                // the work inline.
                viewModel.launchInScope(refreshHandler);
                return Unit.INSTANCE;
            }
            case 20: {
                AppViewModel viewModel = (AppViewModel) receiver;
                RecordingController settingsStore = viewModel.settingsStore;
                StoppedState stoppedState = StoppedState.INSTANCE;
                RecordingState stoppingState = StoppingState.INSTANCE;
                // snapshotElapsed returns the old and new recording states as a pair, and the
                // transition between them is logged.
                RatioButton elapsedSnapshot = settingsStore.snapshotElapsed();
                RecordingState oldState = (RecordingState) elapsedSnapshot.first;
                RecordingState newState = (RecordingState) elapsedSnapshot.second;
                VendorSettingsHelper.logInfo("RecordingController", "stop: " + oldState + " -> " + newState);
                // The timer is cancelled whenever the new state is Stopping or Stopped, even when
                // no stop command follows.
                if (MediaHelpers.objectsEqual(newState, stoppingState) || MediaHelpers.objectsEqual(newState, stoppedState)) {
                    settingsStore.cancelTimer();
                }
                // The stop command is sent only for a fresh move into Stopped, or when the old
                // state was an ActiveState; otherwise the case returns here after any timer
                // cancel.
                boolean transitionedToStopped = MediaHelpers.objectsEqual(newState, stoppedState) && !MediaHelpers.objectsEqual(oldState, stoppedState);
                if (transitionedToStopped) {}
                else if (oldState instanceof ActiveState) {}
                else return Unit.INSTANCE;
                Object attempt;
                // Any error thrown by startService becomes a FailureResult2 instead of escaping.
                try {
                    Context context = settingsStore.context;
                    Intent intent = new Intent(context, ScreenRecordingService.class)
                            .setAction("com.zenratia.irecordscreen.recording.service.action.STOP");
                    attempt = context.startService(intent);
                } catch (Throwable e) {
                    attempt = new FailureResult2(e);
                }
                Throwable failure = LoadResult.exceptionOf(attempt);
                // A failed command is reported to the controller as an ENCODING_FAILED failure.
                // When the exception has no message, its simple class name is used instead.
                if (failure != null) {
                    VendorSettingsHelper.logErrorWithCause("RecordingController", "stop: service command failed", failure);
                    String msg = failure.getMessage();
                    if (msg == null) msg = failure.getClass().getSimpleName();
                    RecordingFailure error = new RecordingFailure(FailureKind.ENCODING_FAILED, msg, null);
                    settingsStore.onEngineFailed(error);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                LibraryViewModel viewModel = (LibraryViewModel) receiver;
                viewModel.getClass();
                SuspendCacheClear cacheClearAlias = new SuspendCacheClear(viewModel, null, 0);
                viewModel.runMediaAction(FileOperation.CLEAR_CACHE, "cache://managed", cacheClearAlias);
                return Unit.INSTANCE;
            }
            case 22: {
                LibraryViewModel viewModel = (LibraryViewModel) receiver;
                CompletableDeferred mediaJobNullable = viewModel.mediaJob;
                // Completes any pending media job with null so that anything waiting on it
                // resumes; with no job, nothing happens.
                if (mediaJobNullable != null) {
                    mediaJobNullable.complete(null);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                LibraryViewModel viewModel = (LibraryViewModel) receiver;
                MutableStateFlow selectionState = viewModel.selection;
                Object currentSelection = selectionState.getValue();
                // Only a SelectedItem selection is reset to SelectionStates.NONE; any other
                // selection is left as is.
                boolean isSelectedItem = currentSelection instanceof SelectedItem;
                if (isSelectedItem) {
                    LibrarySelectionState nextSelection = SelectionStates.NONE;
                    // compareAndSet against the value read above only succeeds when the selection
                    // has not changed since it was read.
                    selectionState.compareAndSet(currentSelection, nextSelection);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                AppViewModel viewModel = (AppViewModel) receiver;
                RecordingController settingsStore = viewModel.settingsStore;
                boolean isRunning;
                // The running check reads the state while holding the controller's lock.
                synchronized (settingsStore.lock) {
                    StateFlow stateFlow = settingsStore.state;
                    RunningState runningState = RunningState.INSTANCE;
                    Object currentState = stateFlow.getValue();
                    isRunning = MediaHelpers.objectsEqual(currentState, runningState);
                }
                // When the state is not Running, only a debug line naming the current state's
                // class is logged, and no command is sent.
                if (!isRunning) {
                    StateFlow stateFlow = settingsStore.state;
                    Object currentState = stateFlow.getValue();
                    String stateName = currentState.getClass().getSimpleName();
                    String msg = "pause: ignored, state=" + stateName;
                    VendorSettingsHelper.logDebug("RecordingController", msg);
                } else {
                    VendorSettingsHelper.logInfo("RecordingController", "pause: sending service command");
                    Context context = settingsStore.context;
                    Intent pauseIntent = new Intent(context, ScreenRecordingService.class)
                            .setAction("com.zenratia.irecordscreen.recording.service.action.PAUSE");
                    // The PAUSE action reaches the recording service through the controller's
                    // sendServiceCommand.
                    settingsStore.sendServiceCommand(pauseIntent);
                }
                return Unit.INSTANCE;
            }
            // Mirrors case 24: RESUME is sent only when the state equals Paused under the lock;
            // otherwise a debug line with the state's class name is logged.
            case 25: {
                AppViewModel viewModel = (AppViewModel) receiver;
                RecordingController settingsStore = viewModel.settingsStore;
                boolean isPaused;
                synchronized (settingsStore.lock) {
                    StateFlow stateFlow = settingsStore.state;
                    PausedState pausedState = PausedState.INSTANCE;
                    Object currentState = stateFlow.getValue();
                    isPaused = MediaHelpers.objectsEqual(currentState, pausedState);
                }
                if (!isPaused) {
                    StateFlow stateFlow = settingsStore.state;
                    Object currentState = stateFlow.getValue();
                    String stateName = currentState.getClass().getSimpleName();
                    String msg = "resume: ignored, state=" + stateName;
                    VendorSettingsHelper.logDebug("RecordingController", msg);
                } else {
                    VendorSettingsHelper.logInfo("RecordingController", "resume: sending service command");
                    Context context = settingsStore.context;
                    Intent resumeIntent = new Intent(context, ScreenRecordingService.class)
                            .setAction("com.zenratia.irecordscreen.recording.service.action.RESUME");
                    settingsStore.sendServiceCommand(resumeIntent);
                }
                return Unit.INSTANCE;
            }
            // Case 26 and the default refresh the AppViewModel's settings; cases 27 and 28 refresh
            // the LibraryViewModel.
            case 26:
                ((AppViewModel) receiver).refreshSettings();
                return Unit.INSTANCE;
            case 27:
                ((LibraryViewModel) receiver).refresh();
                return Unit.INSTANCE;
            case 28:
                ((LibraryViewModel) receiver).refresh();
                return Unit.INSTANCE;
            default:
                ((AppViewModel) receiver).refreshSettings();
                return Unit.INSTANCE;
        }
    }
}
