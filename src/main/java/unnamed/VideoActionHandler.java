/*
 * Turns a video UI action into its effect for one video path. Some actions pass the path to a
 * supplied callback, or call the delete callback; others write Compose state that chooses a
 * dialog. The action is chosen by its ordinal, so each case number follows the declaration order
 * of LibraryVideoUiAction. On API 28 and below, export first checks the write-storage permission
 * and can show a permission dialog instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class VideoActionHandler extends TaskBase implements Callback {
    public final ValueProducer onDelete;
    public final Callback onShare;
    public final String videoPath;
    public final Callback onOpen;
    public final Callback onRename;
    public final Callback onCopy;
    public final MutableState showRenameDialog;
    public final MutableState selectedAction;
    public final Context context;
    public final Callback onExport;
    public final MutableState pendingPath;
    public final MutableState showPermissionDialog;


    public VideoActionHandler(ValueProducer onDelete, Callback onShare, String videoPath, Callback onOpen, Callback onRename, Callback onCopy, MutableState mutableState, MutableState mutableState2, Context context, Callback callback, MutableState mutableState3, MutableState mutableState4) {
        super(1, BundleDecoder.class, "handleVideoAction", "VideoPlayerScreen$handleVideoAction(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/zenratia/irecordscreen/ui/video/LibraryVideoUiAction;)V", 0);
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.videoPath = videoPath;
        this.onOpen = onOpen;
        this.onRename = onRename;
        this.onCopy = onCopy;
        this.showRenameDialog = mutableState;
        this.selectedAction = mutableState2;
        this.context = context;
        this.onExport = callback;
        this.pendingPath = mutableState3;
        this.showPermissionDialog = mutableState4;
    }


    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        LibraryVideoUiAction p0 = (LibraryVideoUiAction)obj;
        // A null action throws here, before dispatch.
        p0.getClass();
        int ordinal = p0.ordinal();

        // Cases 6, 8 and 9 set this state to pick which dialog mode shows.
        MutableState mutableState = selectedAction;
        String videoPath = this.videoPath;
        switch (ordinal) {
            // Ordinals 0, 10 and 11 have no effect.
            case 0:
            break;
            case 1:
                {
                    onRename.invoke(videoPath);
                    break;
                }
            case 2:
                {
                    onCopy.invoke(videoPath);
                    break;
                }
            case 3:
                {
                    // The delete callback takes no argument; the path is not passed.
                    onDelete.invoke();
                    break;
                }
            case 4:
                {
                    onShare.invoke(videoPath);
                    break;
                }
            case 5:
                {
                    onOpen.invoke(videoPath);
                    break;
                }
            // This is the only case that writes two states: showRenameDialog becomes false and
            // selectedAction becomes RENAME.
            case 6:
                {
                    Boolean b = Boolean.FALSE;
                    showRenameDialog.setValue(b);
                    mutableState.setValue(DialogMode.RENAME);
                    break;
                }
            case 7:
                {
                    // On API 28 or lower with a non-zero permission result, the path is stored in
                    // pendingPath and the permission dialog shows instead of exporting; otherwise
                    // onExport runs. For example, API 27 with no grant shows the dialog, while API
                    // 30 exports directly.
                    if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        pendingPath.setValue(videoPath);
                        Boolean b = Boolean.TRUE;
                        showPermissionDialog.setValue(b);
                        break;
                    }
                    else onExport.invoke(videoPath);
                    break;
                }
            // Details and delete only choose a dialog mode; the onDelete call is in case 3.
            case 8:
                mutableState.setValue(DialogMode.DETAILS);
                break;
            case 9:
                mutableState.setValue(DialogMode.DELETE);
                break;
            case 10:
            case 11:
            break;
            default:
                // An ordinal outside 0–11 goes to noWhenBranchMatched, and null is returned if
                // that call returns.
                UnreachableUtil.noWhenBranchMatched();
                return null;
        }
        return Unit.INSTANCE;
    }
}
