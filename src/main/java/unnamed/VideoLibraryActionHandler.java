/*
 * Routes a video library action for one media item either to the onAction callback or into screen
 * state. Ordinals 6, 8, 9 and 11 only write state: selection with URL, pendingId, errorMessage and
 * failure. Ordinals 7 and 10 forward to onAction on some Android versions and otherwise store a
 * permission request or permission state. Every other ordinal is passed straight to onAction with
 * the item id. The super call names the handleVideoAction function and its full signature.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class VideoLibraryActionHandler extends TaskBase implements Function2 {
    public final MutableState errorMessage;
    public final MutableState videoId;
    public final MutableState permissionId;
    public final MutableState pendingId;
    public final MutableState videoInfo;
    public final MutableState isLoading;
    public final MutableState selectedId;
    public final Context context;
    public final boolean useLegacyStorage;
    public final MutableState permissionGranted;
    public final Function2 onAction;
    public final MutableState failure;
    public final MutableState selectedUrl;

    public VideoLibraryActionHandler(
            Function2 onAction,
            Context context,
            boolean useLegacyStorage,
            MutableState selectedId,
            MutableState selectedUrl,
            MutableState isLoading,
            MutableState errorMessage,
            MutableState failure,
            MutableState videoInfo,
            MutableState videoId,
            MutableState pendingId,
            MutableState permissionId,
            MutableState permissionGranted
    ) {
        super(
                2, BundleDecoder.class, "handleVideoAction",
                "VideoLibraryScreen$handleVideoAction(Lkotlin/jvm/functions/Function2;Landroid/content/Context;ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/zenratia/irecordscreen/media/LibraryVideo;Lcom/zenratia/irecordscreen/ui/video/LibraryVideoUiAction;)V",
                0
        );

        this.onAction = onAction;
        this.context = context;
        this.useLegacyStorage = useLegacyStorage;
        this.selectedId = selectedId;
        this.selectedUrl = selectedUrl;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.failure = failure;
        this.videoInfo = videoInfo;
        this.videoId = videoId;
        this.pendingId = pendingId;
        this.permissionId = permissionId;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String selectedId;
        String selectedUrl;
        Boolean bool;

        MediaItem media = (MediaItem) first;
        VideoLibraryAction action = (VideoLibraryAction) second;

        // Calling getClass() on both arguments throws a NullPointerException at once if either is
        // null.
        media.getClass();
        selectedId = media.id;
        action.getClass();

        switch (action.ordinal()) {
            // Sets the selected id and URL and clears isLoading; onAction is not called.
            case 6:
                this.selectedId.setValue(selectedId);
                selectedUrl = media.url;
                this.selectedUrl.setValue(selectedUrl);
                bool = Boolean.FALSE;
                this.isLoading.setValue(bool);
                break;
            case 7:
                // Up to API 28 the action needs the write-storage permission first
                if (Build.VERSION.SDK_INT > 28 || Toggle.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {

                    Function2 action2 = this.onAction;
                    action2.invoke(media.id, action);
                } else {
                    // Without the permission the action is not run; the item id goes to
                    // permissionId and permissionGranted is set to true instead.
                    this.permissionId.setValue(media.id);
                    bool = Boolean.TRUE;
                    this.permissionGranted.setValue(bool);
                }
                break;
            case 8:
                // Only records the item id as pending; nothing is forwarded.
                this.pendingId.setValue(media.id);
                break;
            case 9:
                // Stores the item id, not a text, in errorMessage.
                this.errorMessage.setValue(media.id);
                break;
            case 10:
                // Below API 28 the action is forwarded at once. From API 28 on, the permission
                // state read with useLegacyStorage goes to videoInfo and the item id to videoId
                // instead.
                if (Build.VERSION.SDK_INT < 28) {
                    Function2 act = this.onAction;
                    act.invoke(media.id, action);
                } else {
                    PermissionState perm = LibraryScreenKt.readPermissionState(this.context, this.useLegacyStorage);
                    this.videoInfo.setValue(perm);
                    this.videoId.setValue(media.id);
                }
                break;
            case 11:
                // Only records the item id in failure; nothing is forwarded.
                this.failure.setValue(media.id);
                break;
            default:
                // Ordinals 0 to 5 and any above 11 reach this branch.
                Function2 action3 = this.onAction;
                action3.invoke(media.id, action);
                break;
        }
        return Unit.INSTANCE;
    }
}
