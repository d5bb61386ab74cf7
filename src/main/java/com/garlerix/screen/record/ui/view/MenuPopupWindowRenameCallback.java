/*
 * Rename-dialog callback that ignores cancel and, after a rename, posts an UpdateVideoEvent on the
 * default EventBus.
 */
package com.garlerix.screen.record.ui.view;

import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.ui.dialog.RenameFileDialog;

import org.greenrobot.eventbus.EventBus;

class MenuPopupWindowRenameCallback implements RenameFileDialog.IEditTextCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRenamed(String newName) {
        UpdateVideoEvent event = new UpdateVideoEvent();
        // The flag is set before posting so subscribers see it; newName itself is not copied into
        // the event.
        event.onlyNotifyDataSetChanged = true;
        EventBus.getDefault().post(event);
    }

    public MenuPopupWindowRenameCallback() {
    }
}
