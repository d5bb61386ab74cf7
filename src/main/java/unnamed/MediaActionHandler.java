/*
 * Routes one incoming value to an action chosen by actionId, with the target stored by TaskBase as
 * receiver. Each case casts the value and target to the types that action expects, so actionId,
 * target and value must match or a ClassCastException follows. The actions cover starting and
 * stopping capture, payment refresh, preview rebinding, stream events, error reporting, view-model
 * launches, library media operations, overlay region selection, notification controls and compress
 * retries. Most cases call getClass on value and target only so that null throws at once. Every
 * case returns Unit.
 */
package unnamed;

import android.net.Uri;
import android.provider.Settings;

import com.zenratia.irecordscreen.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaActionHandler extends TaskBase implements Callback {
    public final int actionId;

    public MediaActionHandler(int kind, Object target, Class ownerClass, String name,
                              String description, int arity, int actionId) {
        super(kind, arity, ownerClass, target, name, description);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke(Object value) {
        int actionId = this.actionId;
        FileOperation exportToGallery = FileOperation.EXPORT_TO_GALLERY;
        FileOperation share = FileOperation.SHARE;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                boolean recording = ((Boolean) value);
                SessionController controller = (SessionController) target;
                ItemMap items = controller.items;
                // True starts capture. False stops it: only when pending is non-null, a release
                // job is launched for each stored item and for current, and then the map is
                // cleared.
                if (recording) {
                    controller.startCapture();
                } else {
                    if (controller.pending != null) {
                        Object[] keys = items.keys;
                        long[] metadata = items.metadata;
                        // Groups 0 through cap = metadata.length - 2 are scanned; a metadata array
                        // shorter than 2 skips the scan.
                        int cap = metadata.length - 2;
                        if (cap >= 0) {
                            int index = 0;
                            while (true) {
                                long group = metadata[index];
                                // The group of eight control bytes is examined only if some byte
                                // is not of the form high bit set and low bit clear. Groups where
                                // every byte has that form are skipped whole.
                                if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                                    // j is 8 for groups before cap and 7 for the group at cap. For
                                    // example, index equal to cap gives ~0 >>> 31 = 1, so j = 7,
                                    // and the break below then ends the scan.
                                    int j = 8 - (~(index - cap) >>> 31);
                                    for (int k = 0; k < j; k++) {
                                        // Only bytes below 128 select a slot; its key index is
                                        // index * 8 + k, and the group shifts right 8 bits to
                                        // bring the next byte down.
                                        if ((group & 255) < 128) {
                                            ItemRecord item = (ItemRecord) keys[(index << 3) + k];
                                            // Each job holds its own ItemRecord reference, so the
                                            // items.clear call afterwards does not take away what
                                            // the launched blocks received.
                                            FloatUtils.launch(controller.scope(), null, null, new ReleaseBlock(controller, item, null, 0), 3);
                                        }
                                        group >>= 8;
                                    }
                                    if (j != 8) {
                                        break;
                                    }
                                }
                                if (index == cap) break;
                                index++;
                            }
                        }
                        ItemRecord current = controller.current;
                        if (current != null) {
                            FloatUtils.launch(controller.scope(), null, null, new ReleaseBlock(controller, current, null, 1), 3);
                        }
                    }
                    // Clearing the map and nulling current happen whether or not pending was set;
                    // finishStop runs last.
                    items.clear();
                    controller.current = null;
                    controller.finishStop();
                }
                return unit;
            }
            case 1: {
                String message = (String) value;
                message.getClass();
                PaymentViewModel viewModel = (PaymentViewModel) target;
                viewModel.getClass();
                MutableStateFlow state = viewModel.state;
                state.getClass();
                // The message goes into the state flow with a null first argument, and billing
                // refresh is requested afterwards.
                state.updateState(null, message);
                viewModel.billing.refresh();
                return unit;
            }
            case 2: {
                CameraPreviewView previewView = (CameraPreviewView) value;
                previewView.getClass();
                FaceCameraOverlay overlay = (FaceCameraOverlay) target;
                // Rebinds only when an overlay view exists and the preview is a different
                // instance, so repeated delivery of the same view does nothing.
                if (overlay.overlayView != null && overlay.previewView != previewView) {
                    overlay.previewView = previewView;
                    overlay.bindCamera();
                }
                return unit;
            }
            case 3: {
                List events = (List) value;
                events.getClass();
                EventHost host = (EventHost) target;
                host.getClass();
                Iterator iterator = events.iterator();
                // Events are handled in list order. A ResetEvent clears the host, a StreamHolder
                // is launched in the host's scope with UNDISPATCHED start, and any other event
                // type is ignored.
                while (iterator.hasNext()) {
                    StreamEvent event = (StreamEvent) iterator.next();
                    if (event instanceof ResetEvent) {
                        host.clear(null);
                    } else if (event instanceof StreamHolder) {
                        ActionContext scope = host.scope;
                        CameraSuspendLambda lambda = new CameraSuspendLambda((StreamHolder) event, null, 9);
                        FloatUtils.launch(scope, null, CoroutineStart.UNDISPATCHED, lambda, 1);
                    }
                }
                return unit;
            }
            case 4: {
                Throwable throwable = (Throwable) value;
                ((ErrorSink) target).report(throwable);
                return unit;
            }
            case 5: {
                AudioSourceType audioSource = (AudioSourceType) value;
                audioSource.getClass();
                AppViewModel viewModel = (AppViewModel) target;
                viewModel.getClass();
                // Cases 5 through 8 each launch a SuspendBranchLambda in the view model's scope.
                // Each carries the value and a differing last argument (2, 5, 3, 4) that
                // SuspendBranchLambda receives.
                viewModel.launchInScope(new SuspendBranchLambda(viewModel, audioSource, null, 2));
                return unit;
            }
            case 6: {
                PlaybackItem item = (PlaybackItem) value;
                item.getClass();
                AppViewModel viewModel = (AppViewModel) target;
                viewModel.getClass();
                viewModel.launchInScope(new SuspendBranchLambda(viewModel, item, null, 5));
                return unit;
            }
            case 7: {
                EncodeMode encodeMode = (EncodeMode) value;
                encodeMode.getClass();
                AppViewModel viewModel = (AppViewModel) target;
                viewModel.getClass();
                viewModel.launchInScope(new SuspendBranchLambda(viewModel, encodeMode, null, 3));
                return unit;
            }
            case 8: {
                RecordingConfig config = (RecordingConfig) value;
                config.getClass();
                AppViewModel viewModel = (AppViewModel) target;
                viewModel.getClass();
                viewModel.launchInScope(new SuspendBranchLambda(viewModel, config, null, 4));
                return unit;
            }
            case 9: {
                List uris = (List) value;
                uris.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                BatchLambda lambda = new BatchLambda(library, uris, null, 0);
                library.runMediaAction(FileOperation.BATCH_EXPORT_TO_GALLERY, "media://batch", lambda);
                return unit;
            }
            case 10: {
                List uris = (List) value;
                uris.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                BatchLambda lambda = new BatchLambda(library, uris, null, 1);
                library.runMediaAction(FileOperation.BATCH_MOVE_TO_TRASH, "media://batch", lambda);
                return unit;
            }
            case 11: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                // Cases 11, 22, 23, 24 and 26 do the same thing: select the given URI in the
                // repository.
                library.repository.selectItem(wallpaperUri);
                return unit;
            }
            case 12: {
                RatioPresets preset = (RatioPresets) value;
                preset.getClass();
                MainActivity activity = (MainActivity) target;
                boolean sharedFlag = MainActivity.sharedFlag;
                activity.getClass();
                // With overlay permission, the pending selection is cleared and the selector opens
                // for the preset. Without it, the preset is kept as pending and only a log line is
                // written here.
                if (Settings.canDrawOverlays(activity)) {
                    activity.setPendingRegionSelection(null);
                    activity.showRegionSelector(preset);
                } else {
                    activity.setPendingRegionSelection(preset);
                    VendorSettingsHelper.logInfo("MainActivity", "regionOverlayPermissionGuide: shown source=settings");
                }
                return unit;
            }
            case 13: {
                boolean overlayEnabled = ((Boolean) value);
                MainActivity activity = (MainActivity) target;
                boolean sharedFlag = MainActivity.sharedFlag;
                activity.getClass();
                VendorSettingsHelper.logInfo("MainActivity", "setNotificationQuickControlsEnabled: requested=".concat(overlayEnabled ? "true" : "false"));
                // Disabling takes effect at once in the settings state. Enabling only records the
                // request as pending and launches NotificationSyncLambda on the activity's
                // lifecycle scope.
                if (!overlayEnabled) {
                    activity.pendingNotificationQuickControlsEnable = false;
                    ((QuickControlsState) activity.settingsViewModel.getValue()).setEnabled(false);
                } else {
                    activity.pendingNotificationQuickControlsEnable = true;
                    FloatUtils.launch(MetadataParser.lifecycleScope(activity), null, null, new NotificationSyncLambda(activity, null, 2), 3);
                }
                return unit;
            }
            case 14: {
                MediaActionResult result = (MediaActionResult) value;
                result.getClass();
                ((LibraryViewModel) target).consumeMediaActionResult(result);
                return unit;
            }
            case 15: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                // Share (cases 15 and 20), export (16 and 19), trash (17), restore (28) and the
                // default permanent delete each pass the URI both as the action key and into a
                // MediaLambda. The MediaLambda's last argument differs per operation.
                library.runMediaAction(share, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 5));
                return unit;
            }
            case 16: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(exportToGallery, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 2));
                return unit;
            }
            case 17: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(FileOperation.MOVE_TO_TRASH, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 3));
                return unit;
            }
            case 18: {
                CompressRequestInfo request = (CompressRequestInfo) value;
                request.getClass();
                ChannelHolder holder = (ChannelHolder) target;
                holder.getClass();
                CompressRequestInfo retryRequest;
                // A single request is rebuilt with SingleRequest.copy and flag 31. A batch has
                // each item copied with zeros and nulls under flag 3, and then the batch itself is
                // copied with the new list under flag 3.
                if (request instanceof SingleRequest) {
                    retryRequest = SingleRequest.copy((SingleRequest) request, null, 31);
                } else if (request instanceof BatchRequest) {
                    BatchRequest batchRequest = (BatchRequest) request;
                    Iterable items = batchRequest.items;
                    ArrayList out = new ArrayList(Action.sizeOrDefault(items, 10));
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        BatchItem item = (BatchItem) it.next();
                        out.add(BatchItem.copy(item, 0L, 0L, null, null, 3));
                    }
                    retryRequest = BatchRequest.copy(batchRequest, out, 3);
                } else {
                    // Any other request type is logged and dropped, and nothing is sent.
                    VendorSettingsHelper.logWarn("VideoEditingViewModel", "retryExact: ignored unsupported request");
                    return unit;
                }
                VendorSettingsHelper.logInfo("VideoEditingViewModel", "retryExact: requested, type=" + request.getClass().getSimpleName());
                // The rebuilt copy, not the request that came in, is what goes onto the holder's
                // channel.
                holder.channel.send(retryRequest);
                return unit;
            }
            case 19: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(exportToGallery, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 2));
                return unit;
            }
            case 20: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(share, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 5));
                return unit;
            }
            case 21: {
                MediaActionResult result = (MediaActionResult) value;
                result.getClass();
                ((LibraryViewModel) target).consumeMediaActionResult(result);
                return unit;
            }
            case 22: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.repository.selectItem(wallpaperUri);
                return unit;
            }
            case 23: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.repository.selectItem(wallpaperUri);
                return unit;
            }
            case 24: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.repository.selectItem(wallpaperUri);
                return unit;
            }
            case 25: {
                Uri uri = (Uri) value;
                uri.getClass();
                ((LibraryViewModel) target).importVideo(uri);
                return unit;
            }
            case 26: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.repository.selectItem(wallpaperUri);
                return unit;
            }
            case 27: {
                MediaActionResult result = (MediaActionResult) value;
                result.getClass();
                ((LibraryViewModel) target).consumeMediaActionResult(result);
                return unit;
            }
            case 28: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(FileOperation.RESTORE_FROM_TRASH, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 4));
                return unit;
            }
            // Any actionId outside 0 to 28 lands here and deletes the URI permanently, so an
            // unlisted id is not a no-op.
            default: {
                String wallpaperUri = (String) value;
                wallpaperUri.getClass();
                LibraryViewModel library = (LibraryViewModel) target;
                library.getClass();
                library.runMediaAction(FileOperation.DELETE_PERMANENTLY, wallpaperUri, new MediaLambda(library, wallpaperUri, null, 1));
                return unit;
            }
        }
    }
}
