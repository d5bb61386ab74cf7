/*
 * Shows a finished recording as a preview dialog with a cover image and actions to play, edit,
 * share or save the video to the album, plus a toggle that feeds the preview setting. initData2
 * binds the views and keeps the launching intent. initView then reads the file path from that
 * intent and wires every handler; onNewIntent repeats this with the new intent. Slow work (loading
 * the cover, reading video info, saving to the album) runs off the UI thread, and its results are
 * posted back to the main looper. onDestroy writes the inverse of the toggle into
 * ScrSettingDataHelper and persists it only when it changed, and onResume closes the dialog once
 * the file shows up in ClearCacheManager's cache paths.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.INativeAdApi;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BaseDialogActivity;
import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.ad.manager.PreviewAdManager;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.feature.praise.PraiseDialogManager;
import com.garlerix.screen.record.recorder.api.IGetImageListener;
import com.garlerix.screen.record.recorder.api.IGetVideoInfoListener;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.ui.AudioQualityActivity;
import com.garlerix.screen.record.ui.EditVideoActivity;
import com.garlerix.screen.record.ui.XBSurfaceActivity;
import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

public class PreviewVideoDialog extends BaseDialogActivity {

    /**
     * Path of the video being previewed, taken from the "file_path_name" extra in initView and
     * read by every action; an empty value makes the dialog finish before any handler is wired.
     */
    public String filePath;
    /**
     * Flipped by the toggle row; onDestroy stores its inverse as previewEnabled. It starts false
     * on each creation, so closing without touching the toggle yields previewEnabled = true.
     */
    public boolean recordSwitchOff = false;
    public LinearLayout toggleLayout;
    public LinearLayout hintLayout;
    public ImageView coverImage;
    public ImageView closeButton;
    public ImageView optionButton;
    public ImageView editButton;
    public ImageView shareButton;
    public ImageView saveButton;
    public TextView titleText;
    public TextView audioQualityText;
    public TextView vipBadge;
    public ImageView toggleIcon;
    public ScrollView adContainer;
    /**
     * Only assigned when preview ads are enabled, so it stays null otherwise; onDestroy destroys
     * it when set.
     */
    public INativeAdApi nativeAdApi;
    /**
     * Created at the end of initView and replaced on every re-run. The save flow checks it for
     * null and for its showing state before using it.
     */
    public SaveLoadingDialog loadingDialog;

    /**
     * Latest intent delivered to this activity; onNewIntent overwrites it before calling initView
     * so the new file path is read.
     */
    public Intent intent;
    /**
     * Delivers results from background callbacks to the UI thread, since the views may only be
     * changed there.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final int getLayoutResId() {
        // The layout must match ADManager.isEnableAdForPreview() as checked in initView. The ad layout is
        // the one that provides container_ad for the native ad.
        return ADManager.isEnableAdForPreview() ? R.layout.pre_video_dialog_ad_layout : R.layout.pre_video_dialog_layout;
    }

    /**
     * Binds every view field and keeps the intent. initView uses these fields without null checks,
     * so they must be bound before it runs.
     */
    @Override
    public final void initData2() {
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        optionButton = (ImageView) findViewById(R.id.iv_option);
        editButton = (ImageView) findViewById(R.id.iv_edit);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        toggleLayout = (LinearLayout) findViewById(R.id.ll_cover_checkbox);
        hintLayout = (LinearLayout) findViewById(R.id.ll_hint);
        titleText = (TextView) findViewById(R.id.tv_title);
        audioQualityText = (TextView) findViewById(R.id.tv_audio_quality);
        vipBadge = (TextView) findViewById(R.id.tv_vip);
        toggleIcon = (ImageView) findViewById(R.id.iv_cover_checkbox);
        adContainer = (ScrollView) findViewById(R.id.container_ad);
        intent = getIntent();
        outsideTouchClose = true;
    }

    /**
     * Reuses the live dialog for a new recording: the stored intent is swapped, then initView
     * re-reads the path and reassigns all listeners and the loading dialog.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        initView();
    }

    @Override
    public final void initView() {
        // With no intent, nothing is read or wired.
        if (intent == null) return;
        filePath = intent.getStringExtra("file_path_name");
        if (TextUtils.isEmpty(filePath)) {
            Logger.warn("PreviewVideoDialog", "initData() pathName为空，finish");
            finish();
            return;
        }
        // When audioType equals 100, the title and the audio-quality link switch to alternate
        // strings and the hint row is shown; any other value hides the hint.
        if (ScrSettingDataHelper.getInstance().audioType == 100) {
            titleText.setText(UIUtils.getStringRes(R.string.pre_video_dialog_title4));
            audioQualityText.setText(UIUtils.getStringRes(R.string.audio_quality_title2));
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }
        Logger.d("PreviewVideoDialog", "tryShowAd() 更新广告");
        // Only the ad layout returned by getLayoutResId supplies container_ad, so this check has
        // to agree with the layout choice.
        if (ADManager.isEnableAdForPreview()) {
            nativeAdApi = DreamAdSDK.getNativeAd();
            adContainer.setVisibility(View.VISIBLE);
            PreviewAdManager.getInstance().showAD(this, adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // setFlags replaces every paint flag with the underline alone, so anti-aliasing is
        // switched back on afterwards.
        audioQualityText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        audioQualityText.getPaint().setAntiAlias(true);
        audioQualityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreviewVideoDialog.this, AudioQualityActivity.class);
                // NEW_TASK lets the screen start from this dialog-style activity whatever task it
                // sits in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The cover is decoded asynchronously and the callback may arrive off the UI thread, so it
        // is posted to mainHandler. A null bitmap leaves whatever the ImageView already shows, and
        // errors are only logged.
        VideoDataUtils.getCoverBitmapAsync(this, filePath, new IGetImageListener() {
            @Override
            public void onImage(final Bitmap bitmap) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                Logger.d("PreviewVideoDialog", "封面图加载错误， ".concat(error));
            }
        });
        // The VIP badge is shown whenever hiding the preview is configured as a VIP feature.
        if (UMVipSettingsManager.getInstance().isEnableHidePreVideoDialog()) {
            vipBadge.setVisibility(View.VISIBLE);
        } else {
            vipBadge.setVisibility(View.GONE);
        }
        toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the option is VIP-gated and the user is not VIP, the VIP page opens and the
                // toggle stays as it was. Otherwise the flag flips, and the icon's selected state
                // mirrors it, so selected means recordSwitchOff is true.
                if (UMVipSettingsManager.getInstance().isEnableHidePreVideoDialog() && !GlobalSDK.isVip()) {
                    GlobalSDK.startVipActivity(PreviewVideoDialog.this, "PreviewVideoDialog");
                    return;
                }
                recordSwitchOff = !recordSwitchOff;
                toggleIcon.setSelected(recordSwitchOff);
            }
        });
        // Tapping the cover opens the player for this file and closes the preview. The debouncing
        // listener guards against repeated taps.
        coverImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("video_file_path", filePath);
                intent.setClass(PreviewVideoDialog.this, XBSurfaceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                XBEventUtils.logButtonClick(-1, "iv_cover", "PreviewVideoDialog");
            }
        });
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                XBEventUtils.logButtonClick(-1, "iv_close", "PreviewVideoDialog");
                PraiseDialogManager.getInstance();
                finish();
            }
        });
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The toast appears before the share call returns. The logged result is 1 for
                // success and 0 for failure.
                XBToast.makeToast(PreviewVideoDialog.this, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.share_opening)).show();
                boolean success = SystemShareUtils.shareVideo2(PreviewVideoDialog.this, filePath);
                Logger.d("PreviewVideoDialog", "分享" + (success ? "成功" : "失败"));
                XBEventUtils.logButtonClick(success ? 1 : 0, "iv_share", "PreviewVideoDialog");
            }
        });
        editButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures the path at click time, so the background lookup is not affected if
                // onNewIntent later changes filePath.
                final String path = filePath;
                final IGetVideoInfoListener listener = new IGetVideoInfoListener() {
                    @Override
                    public void onVideoInfo(VideoInfo info) {
                        // An error result, including the placeholder built when no info was
                        // returned, only shows a toast.
                        if (info.error) {
                            XBToast.makeToast(PreviewVideoDialog.this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.video_open_error)).show();
                        } else {
                            Intent intent = new Intent(PreviewVideoDialog.this, EditVideoActivity.class);
                            // The video info is handed to the editor through this static field,
                            // set before the activity starts.
                            EditVideoActivity.currentVideo = info;
                            PreviewVideoDialog.this.startActivity(intent);
                            XBEventUtils.logButtonClick(-1, "video_edit", "PreviewVideoDialog");
                        }
                    }
                };
                // Video info is read on a worker thread. A null result is replaced with an
                // error-flagged VideoInfo carrying the path, so the listener always receives a
                // non-null object, and it runs on the main thread via mainHandler.
                ThreadPlus.execute(new Runnable() {
                    @Override
                    public void run() {
                        VideoInfo info = VideoDataUtils.getVideoInfo2(PreviewVideoDialog.this, path, true);
                        if (info == null) {
                            info = new VideoInfo();
                            info.path = path;
                            info.error = true;
                        }
                        final VideoInfo result = info;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoInfo(result);
                            }
                        });
                    }
                });
                // finish() runs right after the lookup is queued, so the dialog closes while the
                // info loads; the posted listener later starts EditVideoActivity using this
                // activity as context.
                finish();
            }
        });
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Saving starts only after the user confirms; cancelling does nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(PreviewVideoDialog.this, getResources().getString(R.string.tip_is_save2),
                        getResources().getString(R.string.tip_save_content2),
                        new ICallback() {
                            @Override
                            public void onConfirm() {
                                // The loading dialog is shown only while the activity is alive and
                                // the dialog exists and is not already showing.
                                if (!isFinishing() && !isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                                ThreadPlus.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Copying to the album runs on a ThreadPlus worker; the
                                        // outcome is handed to a main-looper handler for the UI
                                        // updates.
                                        final boolean saved = FileSaveHelper.saveVideoToAlbum(PreviewVideoDialog.this, filePath);
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Dismissal gets the same liveness checks, and any
                                                // throwable from dismiss is caught and printed so
                                                // the result toast still appears.
                                                if (!isFinishing() && !isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                                                    try {
                                                        loadingDialog.dismiss();
                                                    } catch (Throwable e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (saved) {
                                                    XBToast.makeToast(PreviewVideoDialog.this, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.file_save_successful)).show();
                                                    Logger.d("PreviewVideoDialog", "视频已保存到相册！");
                                                    PraiseDialogManager.getInstance();
                                                } else {
                                                    XBToast.makeToast(PreviewVideoDialog.this, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.file_save_fail)).show();
                                                    Logger.d("PreviewVideoDialog", "保存失败！");
                                                }
                                            }
                                        });
                                        // These events are logged on the worker thread right after
                                        // posting, without waiting for the UI update; 1 means
                                        // saved and 0 means failed.
                                        XBEventUtils.logButtonClick(saved ? 1 : 0, "iv_save", "PreviewVideoDialog");
                                        XBEventUtils.logSaveEvent("PreviewVideoDialog", saved);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                confirmDialog.show();
            }
        });
        optionButton.setOnClickListener(new PreviewVideoDialogRecycleClickListener(this));
        // Built after the listeners; until it exists, the null check in onConfirm skips showing
        // it.
        loadingDialog = new SaveLoadingDialog(this, UIUtils.getStringRes(R.string.please_wait));
        // Logged on every initView run, so a new intent records another show event.
        XBEventUtils.logButtonClick(-1, "show", "PreviewVideoDialog");
    }

    @Override
    public final void onClickOutside() {
        finish();
        PraiseDialogManager.getInstance();
    }

    /**
     * For example, toggling once makes recordSwitchOff true, so previewEnabled is false; if the
     * helper held true, it becomes false and is stored under "rec_switch_preview". An equal value
     * skips the preference write.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAdApi != null) {
            nativeAdApi.destroy();
        }
        ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
        boolean previewEnabled = !recordSwitchOff;
        if (helper.previewEnabled != previewEnabled) {
            helper.previewEnabled = previewEnabled;
            SharePrefHelper.getInstance().putBoolean("rec_switch_preview", helper.previewEnabled);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        //判断视频是否被移到垃圾桶
        Logger.d("PreviewVideoDialog", "onResume() called 判断视频是否被移到垃圾桶");
        // Checked on every resume, so returning from another screen after the file was moved to
        // the cache list closes this dialog.
        if (ClearCacheManager.containsCachePath(filePath)) {
            Logger.d("PreviewVideoDialog", "onResume() 被删除了，finish");
            finish();
        }
    }
}
