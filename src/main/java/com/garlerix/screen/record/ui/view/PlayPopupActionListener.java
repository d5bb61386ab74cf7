package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.CompressActivity;
import com.garlerix.screen.record.ui.EditVideoActivity;
import com.garlerix.screen.record.ui.dialog.DenoiseConfirmDialog;
import com.garlerix.screen.record.ui.dialog.DetailDialog;
import com.garlerix.screen.record.ui.dialog.RenameFileDialog;
import com.garlerix.screen.record.ui.dialog.SaveOptionDialog;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * The actions of the player's "more" popup, by index: 0 rename, 1 details, 2 share, 3 delete,
 * 4 save to album, 5 compress, 6 edit (trim), 7 denoise. Each action closes the popup first; after
 * a delete the popup's listener closes the player.
 */
public class PlayPopupActionListener implements View.OnClickListener {
    private static final String TAG = "PlayPopupWindow";

    public final PlayPopupWindow popupWindow;
    public final int index;

    public PlayPopupActionListener(PlayPopupWindow popupWindow, int index) {
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        final PlayPopupWindow popup = popupWindow;
        final Context context = popup.context;
        final VideoInfo videoInfo = popup.videoInfo;
        popup.dismiss();
        if (context == null || videoInfo == null) {
            return;
        }
        switch (index) {
            case 0:
                new RenameFileDialog(context, videoInfo, new PlayPopupWindowRenameCallback()).show();
                XBEventUtils.logButtonClick(-1, "rename", TAG);
                break;
            case 1:
                new DetailDialog(context, UIUtils.getStringRes(R.string.video_detail),
                        VideoDataUtils.formatVideoInfo(videoInfo), null).show();
                break;
            case 2:
                XBToast.makeToast(context, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.recorder_sharing)).show();
                boolean shared = SystemShareUtils.shareVideo2(context, videoInfo.path);
                XBEventUtils.logButtonClick(shared ? 1 : 0, "iv_share", TAG);
                break;
            case 3:
                new ConfirmDialog(context, UIUtils.getStringRes(R.string.delete), UIUtils.getStringRes(R.string.delete_tips),
                        new ICallback() {
                            @Override
                            public void onConfirm() {
                                ClearCacheManager.removeCachePath(videoInfo.path);
                                if (VideoDataUtils.deleteVideoFile(context, videoInfo.path)) {
                                    if (popup.listener != null) {
                                        popup.listener.onAction();
                                    }
                                } else {
                                    XBToast.makeToast(context, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.delete_fail)).show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case 4:
                String title = UIUtils.getStringRes(ADManager.isSaveVideoAdEnable2() ? R.string.album_save_text_ad : R.string.album_save_text);
                new SaveOptionDialog(context, title, context.getResources().getString(R.string.save), new PlayPopupWindowSaveToAlbumCallback(popup)).show();
                break;
            case 5:
                CompressActivity.currentVideo = videoInfo;
                context.startActivity(new Intent(context, CompressActivity.class));
                break;
            case 6:
                EditVideoActivity.currentVideo = videoInfo;
                context.startActivity(new Intent(context, EditVideoActivity.class));
                break;
            case 7:
                new DenoiseConfirmDialog(context, videoInfo).show();
                break;
            default:
                break;
        }
    }
}
