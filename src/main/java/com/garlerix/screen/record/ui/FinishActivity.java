/*
 * Shows the result screen for one recorded video, held in the static videoInfo field. onCreate
 * checks it, fills in the name, size, resolution and duration, loads a cover in the background and
 * wires the buttons. The play card opens XBSurfaceActivity with the file path. The edit icon opens
 * a rename dialog. The delete button opens a confirmation that copies the video to the album
 * through ThreadPlus. Share hands the file to the system share. A native ad is shown when ads are
 * allowed and destroyed in onDestroy.
 */
package com.garlerix.screen.record.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.INativeAdApi;
import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.praise.PraiseDialogManager;
import com.garlerix.screen.record.recorder.api.IGetImageCallback;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.dialog.RenameFileDialog;
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog;
import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.EventBus;

public class FinishActivity extends com.garlerix.screen.record.BaseActivity {

    /**
     * Set by createIntent rather than sent as an intent extra, so it must be assigned before this
     * activity starts. onCreate finishes at once when it is null or marked error.
     */
    public static VideoInfo videoInfo;

    public TextView titleView;
    public TextView infoView;
    public TextView durationView;
    public ImageView coverView;
    public ImageView renameButton;
    public CardView playCard;
    public TextView deleteButton;
    public TextView shareButton;
    public TextView closeButton;

    public FrameLayout adContainer;

    public INativeAdApi adApi;

    // 保存视频进度框
    public SaveLoadingDialog loadingDialog;

    /**
     * Main-looper handler that moves the cover result and the save result back onto the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stores videoInfo in the static field and returns an intent with no extras. The caller still
     * has to start it.
     */
    public static Intent createIntent(Context context, VideoInfo videoInfo) {
        Intent intent = new Intent(context, FinishActivity.class);
        FinishActivity.videoInfo = videoInfo;

        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finish);

        // 必须非空
        if (videoInfo == null || videoInfo.error) {
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getString(R.string.finish_video_invalid)).show();

            // Returning right after finish() keeps the rest of onCreate from reading a null or
            // broken videoInfo.
            finish();
            return;
        }

        closeButton = findViewById(R.id.tv_close);
        deleteButton = findViewById(R.id.tv_delete);
        shareButton = findViewById(R.id.tv_share);
        playCard = findViewById(R.id.cv_play); // 预览布局
        titleView = findViewById(R.id.tv_title); // 视频文件名
        durationView = findViewById(R.id.tv_duration); // 视频时长: 00:00:00
        infoView = findViewById(R.id.tv_info); // 视频信息: 文件大小 分辨率
        coverView = findViewById(R.id.iv_cover); // 预览视频封面
        renameButton = findViewById(R.id.iv_edit); // 编辑按钮 => 重命名文件
        adContainer = findViewById(R.id.ad_container); // 广告

        titleView.getPaint().setFakeBoldText(true);

        titleView.setText(videoInfo.name);
        final String info = String.format(UIUtils.getString(R.string.video_size_resolution_format),
                ScrUtils.formatFileSize(videoInfo.fileSize), videoInfo.width, videoInfo.height);
        infoView.setText(info);

        // The cover arrives through a callback. Posting to the handler makes the ImageView update
        // run on the main thread, and a null bitmap leaves the cover unchanged.
        videoInfo.loadBitmap2(this, new IGetImageCallback() {
            @Override
            public void onImage(Bitmap bm) {
                Logger.d("FinishActivity", "加载封面图片成功，进行绑定");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bm != null) {
                            coverView.setImageBitmap(bm);
                        }
                    }
                });
            }
        });

        final String duration = String.format(
                UIUtils.getString(R.string.video_duration_format), DateUtils.formatTime(videoInfo.duration));
        durationView.setText(duration);

        playCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // XBSurfaceActivity receives the file path under the "video_file_path" extra.
                Intent intent = new Intent();
                intent.putExtra("video_file_path", videoInfo.path);
                intent.setClass(FinishActivity.this, XBSurfaceActivity.class);
                startActivity(intent);
            }
        });

        renameButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showRenameFileDialog();
                XBEventUtils.logButtonClick(-1, "edit_title", "FinishActivity");
            }
        });

        // This button opens the dialog built in showDeleteFileDialog, which saves the video to the
        // album. Nothing in this class removes the file.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteFileDialog();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVideo();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The ad is requested only when ads are allowed, so adApi stays null otherwise. The width
        // passed is the screen width less 26.
        if (ADManager.isAdAllowed()) {
            adApi = DreamAdSDK.getNativeAd();
            adApi.showAd(this, adContainer, ADCodeUtils.getAdCodeApi().getNativeAdId(),
                    UIUtils.getScreenWidth(this, false) - 26.0F, 0);
        }

        // The loading dialog is built once here and is shown and dismissed around each save.
        loadingDialog = new SaveLoadingDialog(this, UIUtils.getString(R.string.finish_saving));

        XBEventUtils.logButtonClick(-1, "show", "FinishActivity");
    }

    /**
     * Shows a toast first, then asks SystemShareUtils to share the file path. The boolean it
     * returns is logged and recorded as 1 or 0 for the iv_share event.
     */
    private void shareVideo() {
        final String filePath = videoInfo.path;

        XBToast.makeToast(this, Toast.LENGTH_LONG, UIUtils.getString(R.string.finish_sharing)).show();

        boolean success = SystemShareUtils.shareVideo2(this, filePath);
        Logger.d("FinishActivity", success ? "分享成功" : "分享失败");

        XBEventUtils.logButtonClick(success ? 1 : 0, "iv_share", "FinishActivity");
    }

    // 重命名文件
    private void showRenameFileDialog() {
        // On a successful rename, the title shows the new name and an UpdateVideoEvent goes out on
        // the default EventBus so subscribers can reload. Cancel does nothing.
        RenameFileDialog dialog = new RenameFileDialog(this, videoInfo, new RenameFileDialog.IEditTextCallback() {
            @Override
            public void onRenamed(String name) {
                titleView.setText(name);
                EventBus.getDefault().post(new UpdateVideoEvent());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    // 确认后保存视频到相册
    private void showDeleteFileDialog() {
        // Only the confirm callback does work. It shows the loading dialog, then hands the album
        // save to ThreadPlus.execute.
        final ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.finish_save_album_title)
                , getResources().getString(R.string.finish_save_album_tips), new ICallback() {
            @Override
            public void onConfirm() {
                // The dialog is shown only while the activity is alive and not already showing, so
                // repeated confirms don't stack it.
                if (!isFinishing() && !isDestroyed()) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }

                ThreadPlus.execute(new Runnable() {
                    @Override
                    public void run() {
                        int result;
                        // With no videoInfo, nothing is saved or posted, and only the events below
                        // are logged, with result 0.
                        if (videoInfo == null) {
                            result = 0;
                        } else {
                            final boolean success = FileSaveHelper.saveVideoToAlbum(FinishActivity.this,
                                    videoInfo.path);
                            result = success ? 1 : 0;
                            // The outcome is posted to the main thread. There the dialog is
                            // dismissed if the activity is still alive, and a success or failure
                            // toast is shown. Success also offers the praise dialog.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing() && !isDestroyed()) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    if (success) {
                                        XBToast.makeToast(FinishActivity.this, Toast.LENGTH_LONG, UIUtils.getString(
                                                R.string.the_recorded_video_has_been_saved_to_album)).show();
                                        Logger.d("FinishActivity", "视频已保存到相册！");
                                        PraiseDialogManager.getInstance().tryShowPraiseDialog2(FinishActivity.this);
                                    } else {
                                        XBToast.makeToast(FinishActivity.this, Toast.LENGTH_LONG, UIUtils.getString(
                                                R.string.toast_save_failure)).show();
                                        Logger.d("FinishActivity", "保存失败！");
                                    }
                                }
                            });
                        }
                        // These log calls run in the same Runnable right after the save, apart
                        // from the posted UI update. They record 1 for a saved video and 0
                        // otherwise.
                        XBEventUtils.logButtonClick(result, "iv_save", "FinishActivity");
                        XBEventUtils.logSaveEvent("FinishActivity", result != 0);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // adApi is set only when an ad was requested in onCreate. The null check covers the cases
        // where ads were not allowed or onCreate finished early.
        if (adApi != null) {
            adApi.destroy();
        }
    }
}
