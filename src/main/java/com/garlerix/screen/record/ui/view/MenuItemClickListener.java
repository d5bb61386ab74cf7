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
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.CompressActivity;
import com.garlerix.screen.record.ui.EditVideoActivity;
import com.garlerix.screen.record.ui.dialog.ChangeVoiceConfirmDialog;
import com.garlerix.screen.record.ui.dialog.DenoiseConfirmDialog;
import com.garlerix.screen.record.ui.dialog.DetailDialog;
import com.garlerix.screen.record.ui.dialog.RenameFileDialog;
import com.garlerix.screen.record.ui.dialog.SaveOptionDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * The entries of a list item's "more" menu, by index: 0 rename, 1 save to album, 2 move to the
 * recycle bin, 3 delete, 4 share, 5 details, 6 edit (trim), 7 compress, 8 denoise, 9 change voice.
 * Each entry closes the menu first.
 */
public class MenuItemClickListener implements View.OnClickListener {
    private static final String TAG = "MenuPopWindow";

    public final MenuPopupWindow popupWindow;
    public final int index;

    public MenuItemClickListener(MenuPopupWindow popupWindow, int index) {
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        final MenuPopupWindow popup = popupWindow;
        final Context context = popup.context;
        final VideoInfo videoInfo = popup.videoInfo;
        popup.dismiss();
        if (context == null || videoInfo == null) {
            return;
        }
        switch (index) {
            case 0:
                new RenameFileDialog(context, videoInfo, new MenuPopupWindowRenameCallback()).show();
                XBEventUtils.logButtonClick(-1, "rename", TAG);
                break;
            case 1:
                String title = UIUtils.getStringRes(ADManager.isSaveVideoAdEnable2() ? R.string.album_save_text_ad : R.string.album_save_text);
                new SaveOptionDialog(context, title, context.getResources().getString(R.string.save), new MenuPopupWindowSaveToAlbumCallback(popup)).show();
                break;
            case 2:
                // Moved files stay on disk until the retention time runs out; the list drops them.
                new ConfirmDialog(context, UIUtils.getStringRes(R.string.recorder_move_storage),
                        String.format(context.getResources().getString(R.string.recorder_delete_video_tip),
                                ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs)),
                        new ICallback() {
                            @Override
                            public void onConfirm() {
                                ClearCacheManager.addCachePath(videoInfo.path);
                                XBToast.makeToast(context, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.screen_delete_success)).show();
                                if (popup.listener != null) {
                                    popup.listener.onAction();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case 3:
                new ConfirmDialog(context, UIUtils.getStringRes(R.string.delete), UIUtils.getStringRes(R.string.delete_tips),
                        new ICallback() {
                            @Override
                            public void onConfirm() {
                                ClearCacheManager.removeCachePath(videoInfo.path);
                                if (VideoDataUtils.deleteVideoFile(context, videoInfo.path)) {
                                    XBToast.makeToast(context, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.delete_success)).show();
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
                XBToast.makeToast(context, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.share_toast)).show();
                boolean shared = SystemShareUtils.shareVideo2(context, videoInfo.path);
                XBEventUtils.logButtonClick(shared ? 1 : 0, "iv_share", TAG);
                break;
            case 5:
                videoInfo.loadMetadata();
                new DetailDialog(context, UIUtils.getStringRes(R.string.video_detail),
                        VideoDataUtils.formatVideoInfo(videoInfo), null).show();
                break;
            case 6:
                EditVideoActivity.currentVideo = videoInfo;
                context.startActivity(new Intent(context, EditVideoActivity.class));
                break;
            case 7:
                CompressActivity.currentVideo = videoInfo;
                context.startActivity(new Intent(context, CompressActivity.class));
                break;
            case 8:
                new DenoiseConfirmDialog(context, videoInfo).show();
                break;
            case 9:
                new ChangeVoiceConfirmDialog(context, videoInfo).show();
                break;
            default:
                break;
        }
    }
}
