/*
 * Click handler with two behaviours chosen by kind. Kind 1 checks whether a write to shared
 * storage needs permission first. On API level 28 and below without WRITE_EXTERNAL_STORAGE, it
 * records the name and sets a boolean state to true; otherwise it passes the name straight to the
 * callback. Kind 0 copies a name and an item's label into two states and sets a third to false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Set;

public final class StoragePermissionCheck implements ValueProducer {
    public final int kind;
    public final String name;
    public final Object source;
    /**
     * target holds a Callback for kind 1 but a MutableState for kind 0, so invoke casts it
     * according to kind.
     */
    public final Object target;
    public final MutableState nameState;
    public final MutableState valueState;

    public StoragePermissionCheck(String showPermissionRequestDialog, Context onRequestPermission, Callback permissionCheck, MutableState name, MutableState showPreview) {
        this.kind = 1;
        this.name = showPermissionRequestDialog;
        this.source = onRequestPermission;
        this.target = permissionCheck;
        this.nameState = name;
        this.valueState = showPreview;
    }

    public StoragePermissionCheck(String showPreview, ItemHolder showPermissionRequestDialog, MutableState uiState, MutableState uiState2, MutableState showPreviewFlag) {
        this.kind = 0;
        this.name = showPreview;
        this.source = showPermissionRequestDialog;
        this.nameState = uiState;
        this.valueState = uiState2;
        this.target = showPreviewFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                Context context = (Context) this.source;
                Callback callback = (Callback) this.target;
                Set set = VideoMediaActionsKt.defaultShareActions;
                // A non-zero permission result is treated as not granted. Above API level 28 the
                // check is skipped and the callback always runs.
                if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    this.nameState.setValue(this.name);
                    this.valueState.setValue(Boolean.TRUE);
                } else {
                    callback.invoke(this.name);
                }
                return Unit.INSTANCE;
            default:
                Set set2 = VideoMediaActionsKt.defaultShareActions;
                ((MutableState) this.nameState).setValue(this.name);
                ((MutableState) this.valueState).setValue(((ItemHolder) this.source).label);
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
