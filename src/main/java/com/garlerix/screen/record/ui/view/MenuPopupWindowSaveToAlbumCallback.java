/*
 * Runs the save-to-album flow for a MenuPopupWindow when a confirm dialog calls onConfirm. It
 * posts an ad event, shows the owner's loading dialog, and submits the copy to ThreadPlus. It then
 * posts to the owner's handler to dismiss the dialog and toast the outcome. Every piece of state
 * comes from the owner's public fields, so context, handler and videoInfo must be set before
 * confirming.
 */
package com.garlerix.screen.record.ui.view;

import android.app.Activity;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.event.SaveVideoAdEvent;
import com.garlerix.screen.record.feature.praise.PraiseDialogManager;
import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.EventBus;

class MenuPopupWindowSaveToAlbumCallback implements ICallback {
    public final MenuPopupWindow owner;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        EventBus.getDefault().post(new SaveVideoAdEvent());
        // The dialog is shown only when not already visible, so a repeated confirm does not show
        // it twice.
        if (this.owner.saveLoadingDialog != null && !this.owner.saveLoadingDialog.isShowing()) {
            this.owner.saveLoadingDialog.show();
        }

        ThreadPlus.submit(new Runnable() {
            public final void run() {
                int saved;
                // A null videoInfo is logged below as a failed save, but nothing is posted to the
                // handler.
                if (owner.videoInfo == null) {
                    saved = 0;
                } else {
                    String videoPath = owner.videoInfo.path;
                    // The boolean result becomes 1 or 0 because logButtonClick below takes an int.
                    saved = FileSaveHelper.saveVideoToAlbum(owner.context, videoPath) ? 1 : 0;
                    final boolean success = saved != 0;
                    // Dialog dismissal and toasts are posted to owner.handler rather than run
                    // inside the submitted task.
                    owner.handler.post(new Runnable() {
                        public final void run() {
                            // Dismissal is wrapped so that an exception is printed and the result
                            // toast still follows.
                            if (owner.saveLoadingDialog != null && owner.saveLoadingDialog.isShowing()) {
                                try {
                                    owner.saveLoadingDialog.dismiss();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            if (success) {
                                XBToast.makeToast(owner.context, 1, UIUtils.getStringRes(R.string.the_recorded_video_has_been_saved_to_album)).show();
                                Logger.d("MenuPopWindow", "视频已保存到相册！");
                                // The praise prompt needs an Activity, so it is skipped for any
                                // other Context.
                                if (owner.context instanceof Activity) {
                                    PraiseDialogManager.getInstance().tryShowPraiseDialog2((Activity)owner.context);
                                }
                            } else {
                                XBToast.makeToast(owner.context, 1, UIUtils.getStringRes(R.string.video_saved_failed)).show();
                                Logger.d("MenuPopWindow", "保存失败！");
                            }

                        }
                    });
                }

                // This logging follows the post without waiting for it, so it may run before the
                // toast appears.
                XBEventUtils.logButtonClick(saved, "iv_save", "MenuPopWindow");
                XBEventUtils.logSaveEvent("MenuPopWindow", saved != 0);
            }
        });
    }

    public MenuPopupWindowSaveToAlbumCallback(MenuPopupWindow owner) {
        this.owner = owner;
    }
}
