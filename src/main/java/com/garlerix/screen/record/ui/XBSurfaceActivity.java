/*
 * Player page for one recorded video file. onCreate checks the path passed in the intent, wires
 * each control to a small listener class that calls back into this activity's public fields and
 * methods, and loads an optional banner ad. Playback is prepared in the first onResume only. The
 * control bars auto-hide 3 seconds after the last interaction through showControls and
 * hideControlsTask on the main handler. While the page is visible the recorder float view is
 * hidden, and it is re-added at its saved position in onStop. The EventBus registration made in
 * onCreate is released in onDestroy.
 */
package com.garlerix.screen.record.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.PopupWindowCompat;

import com.dream.era.ad.api.api.IBannerAdApi;
import com.dream.era.ad.api.api.IDreamAdSDKApi;
import com.dream.era.ad.api.empty.EmptyBannerAd;
import com.dream.era.ad.api.manager.DependManager;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog;
import com.garlerix.screen.record.ui.view.DenoisePopupWindow;
import com.garlerix.screen.record.ui.view.MarqueeTextView;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XBSurfaceActivity extends BaseActivity {
    private static final String TAG = "XBSurfaceActivity";

    public static final int ZERO_OFFSET = 0;

    public RelativeLayout playerContainer;
    public RelativeLayout deletedTipLayout;
    public LinearLayout topBar;
    public LinearLayout bottomBar;
    public boolean fullScreen;
    public boolean landscape;
    public ImageView playButton;
    public ImageView fullScreenButton;
    public TextView speedText;
    public ImageView rewindButton;
    public ImageView forwardButton;
    public TextView deleteText;
    public TextView doneText;
    public MarqueeTextView titleText;
    public SeekBar progressBar;
    public TextView durationText;
    public TextView currentTimeText;
    public XBSurfaceView surfaceView;
    public ImageView saveToAlbumButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView moreButton;
    public ImageView denoiseButton;
    public RelativeLayout bottomControls;
    public FrameLayout adContainer;

    /**
     * Mirrors the last value passed to setControlsVisible. It is volatile like the other state
     * flags below.
     */
    public volatile boolean controlsVisible;
    /**
     * Set by the first onResume so that later resumes do not call setUrl and prepare again.
     */
    public volatile boolean playerStarted;
    /**
     * Becomes true in onStart when the float view was visible and got hidden. onStop uses it to
     * put the float view back.
     */
    public volatile boolean floatViewWasShown = false;
    /**
     * Saved float view position. It stays -1 until onStart finds the float view visible and its
     * layout params non-null.
     */
    public volatile int floatViewX = -1;
    public volatile int floatViewY = -1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showControls to hide the bars after 3 seconds. It runs on the main looper, so it
     * may touch views.
     */
    public final Runnable hideControlsTask = new Runnable() {
        @Override
        public final void run() {
            XBSurfaceActivity.this.setControlsVisible(false);
        }
    };
    public SaveLoadingDialog loadingDialog;
    public VideoInfo videoInfo;
    public String filePath;

    // 降噪气泡提示
    public DenoisePopupWindow denoisePopup;

    public IBannerAdApi bannerAd;

    /**
     * Sets RESULT_OK with an intent extra on the parent when there is one, and also on this
     * activity. Then it finishes and releases the surface view. A failure in release is only
     * logged, so finish still completes.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("test_key", "test_value");

        if (getParent() == null) {
            setResult(RESULT_OK, intent);
        } else {
            getParent().setResult(RESULT_OK, intent);
        }
        setResult(RESULT_OK, intent);

        super.finish();
        try {
            surfaceView.release();
        } catch (Throwable e) {
            Logger.e(TAG, "finish() mXBSurfaceView.finishVideo() 异常了：" + e.getLocalizedMessage(), e);
        }

        // 埋点
        XBEventUtils.logVideoPlayPage("xb_play_finish");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Short-edges cutout mode plus stable fullscreen layout flags let the video draw under a
        // display cutout. Older SDKs only get FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            View decorView = window.getDecorView();
            {
                int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOption);
            }
        }

        setContentView(R.layout.activity_video_view);
        playerContainer = findViewById(R.id.player_container);
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new XBSurfaceActivityBackClickListener(this));
        fullScreenButton = findViewById(R.id.full_screen_button);
        speedText = findViewById(R.id.speed_text);
        rewindButton = findViewById(R.id.rewind_button);
        forwardButton = findViewById(R.id.forward_button);
        fullScreenButton.setOnClickListener(new XBSurfaceActivityFullScreenClickListener(this));
        progressBar = findViewById(R.id.progress_bar);
        durationText = findViewById(R.id.duration_text);
        currentTimeText = findViewById(R.id.current_time_text);
        surfaceView = findViewById(R.id.xb_surface_view);
        deletedTipLayout = findViewById(R.id.deleted_tip_layout);
        deleteText = findViewById(R.id.save_text);
        doneText = findViewById(R.id.done_text);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        playButton = findViewById(R.id.play_button);
        bottomControls = findViewById(R.id.bottom_controls);
        playButton.setOnClickListener(new XBSurfaceActivityPlayClickListener(this));
        playerContainer.setOnClickListener(new XBSurfaceActivityControlsToggleListener(this));
        saveToAlbumButton = findViewById(R.id.edit_button);
        shareButton = findViewById(R.id.share_button);
        deleteButton = findViewById(R.id.delete_button);
        moreButton = findViewById(R.id.more_button);
        denoiseButton = findViewById(R.id.settings_button);
        saveToAlbumButton.setOnClickListener(new XBSurfaceActivitySaveClickListener(this));
        shareButton.setOnClickListener(new XBSurfaceActivityShareClickListener(this));
        deleteButton.setOnClickListener(new XBSurfaceActivityRecycleClickListener(this));
        speedText.setOnClickListener(new XBSurfaceActivitySpeedClickListener(this));
        rewindButton.setOnClickListener(new XBSurfaceActivityRewindClickListener(this));
        forwardButton.setOnClickListener(new XBSurfaceActivityForwardClickListener(this));
        moreButton.setOnClickListener(new XBSurfaceActivityMoreClickListener(this));
        denoiseButton.setOnClickListener(new XBSurfaceActivityDenoiseClickListener(this));
        deleteText.setOnClickListener(new XBSurfaceActivityDeleteClickListener(this));
        doneText.setOnClickListener(new XBSurfaceActivityDoneClickListener(this));
        titleText = findViewById(R.id.title_text);
        adContainer = findViewById(R.id.ad_container);
        // When ads are allowed, bannerAd is never left null: it falls back to an EmptyBannerAd if
        // the SDK is missing or returns null. When ads are not allowed it stays null, which is why
        // later uses check for null.
        if (ADManager.isAdAllowed()) {
            bannerAd = null;
            IDreamAdSDKApi api = DependManager.getSdkImpl();
            if(null != api) {
                this.bannerAd = api.createBannerAd();
            }
            if(null == bannerAd) {
                this.bannerAd = new EmptyBannerAd();
            }
        }

        // The page locks itself to whatever orientation it opened in. fullScreen and the view's
        // firstFull flag both start as true only for a landscape start, and toggleFullScreen
        // relies on that flag.
        int orientation = getResources().getConfiguration().orientation;
        landscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        fullScreen = landscape;
        surfaceView.setFirstFull(fullScreen);
        fullScreenButton.setSelected(fullScreen);

        // A missing intent, an empty path, a file that no longer exists or a null VideoInfo all
        // end the page. For the last three cases the path is also removed from the cache list and
        // a "video deleted" toast is shown.
        Intent intent = getIntent();
        if (intent == null) {
            Logger.e(TAG, "initData() intent为空，finish");
            finish();
        } else {
            filePath = intent.getStringExtra("video_file_path");
            videoInfo = VideoDataUtils.getVideoInfo2(this, filePath, true);
            if (TextUtils.isEmpty(filePath) || !(new File(filePath)).exists() || videoInfo == null) {
                Logger.e(TAG, "initData() mFilePath为空，或者文件不存在，finish");
                ClearCacheManager.removeCachePath(filePath);
                XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.video_deleted_tip)).show();
                finish();
            } else {
                surfaceView.setUrl(filePath);
                titleText.setText(videoInfo.name);

                // The ad is only requested for a valid video, into adContainer, with the slot code
                // from ADCodeUtils.
                if (ADManager.isAdAllowed() && bannerAd != null) {
                    bannerAd.loadAd(this, adContainer, ADCodeUtils.getAdCodeApi().getAdSlotN());
                }
                loadingDialog = new SaveLoadingDialog(this, UIUtils.getStringRes(R.string.save_loading_text));

                // A path still in the cache list is a deleted video kept for playback, so save to
                // album, more and denoise are hidden.
                if (ClearCacheManager.containsCachePath(filePath)) {
                    // 已经被删除的视频不展示编辑/更多/设置按钮
                    Logger.d(TAG, "initData() 为删除视频播放；");
                    deletedTipLayout.setVisibility(View.VISIBLE);

                    // 隐藏 编辑、更多、设置 按钮
                    saveToAlbumButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    denoiseButton.setVisibility(View.GONE);
                } else {
                    Logger.d(TAG, "initData() 正常视频播放；");

                    deletedTipLayout.setVisibility(View.GONE);
                    saveToAlbumButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.VISIBLE);
                    denoiseButton.setVisibility(View.VISIBLE);

                    // The denoise tip is delayed by 300 ms because showDenoiseTips reads the
                    // button's screen location and width, which need the button laid out. It is
                    // only scheduled for videos that are not deleted.
                    mainHandler.postDelayed(new XBSurfaceActivityDenoiseTipsTask(this), 300);
                }
            }
        }

        // These listeners are attached on every path, including the ones that already called
        // finish.
        surfaceView.setOnVideoPlayingListener(new XBSurfaceActivityPlaybackListener(this));
        progressBar.setOnSeekBarChangeListener(new XBSurfaceActivitySeekBarListener(this));

        // 埋点
        XBEventUtils.logVideoPlayPage("xb_show");
    }

    /**
     * The title and the page's path follow a rename of videoInfo; videoInfo itself is not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideo(UpdateVideoEvent event) {
        titleText.setText(videoInfo.name);
        filePath = videoInfo.path;
    }

    /**
     * Returns "00:00" when DateUtils gives an empty string. The activity argument is not read.
     */
    public static String formatTime(XBSurfaceActivity activity, long time) {
        String timeFormat = DateUtils.formatDuration(time);
        return TextUtils.isEmpty(timeFormat) ? "00:00" : timeFormat;
    }

    /**
     * Each call restarts the countdown. Removing the pending hide before posting a new one means
     * the bars disappear 3 s after the latest tap, not the first one.
     */
    public void showControls() {
        setControlsVisible(true);
        mainHandler.removeCallbacks(hideControlsTask);
        mainHandler.postDelayed(hideControlsTask, 3000L);
    }

    /**
     * Hiding also dismisses the denoise tip if it is showing. Failures in isShowing or dismiss are
     * only printed, so hiding the bars always finishes and controlsVisible is updated.
     */
    public void setControlsVisible(boolean visible) {
        if (visible) {
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            if (denoisePopup != null) {
                try {
                    if (denoisePopup.isShowing()) {
                        try {
                            denoisePopup.dismiss();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        controlsVisible = visible;
    }

    /**
     * Flips between portrait and landscape and resizes the surface view to match. With firstFull
     * true (opened in landscape), going to landscape uses viewWidth/viewHeight and going to
     * portrait uses screenHeight as width and screenWidth as height. With firstFull false it is
     * the reverse. Afterwards the button state and the bars are refreshed, and the new mode is
     * logged.
     */
    public void toggleFullScreen() {
        if (fullScreen) {
            ((Activity) surfaceView.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            float width;
            float height;
            if (surfaceView.firstFull) {
                width = surfaceView.screenHeight;
                height = surfaceView.screenWidth;
            } else {
                width = surfaceView.viewWidth;
                height = surfaceView.viewHeight;
            }
            surfaceView.adjustSize(width, height);
            fullScreen = false;
        } else {
            ((Activity) surfaceView.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            float width;
            float height;
            if (surfaceView.firstFull) {
                width = surfaceView.viewWidth;
                height = surfaceView.viewHeight;
            } else {
                width = surfaceView.screenHeight;
                height = surfaceView.screenWidth;
            }
            surfaceView.adjustSize(width, height);
            fullScreen = true;
        }
        fullScreenButton.setSelected(fullScreen);
        showControls();

        // 埋点
        XBEventUtils.logVideoPlayPage(fullScreen ? "xb_full_play" : "xb_not_full");
    }

    /**
     * Action codes: 100 forces play, 200 forces pause, and 300 toggles. Other values change
     * nothing in playback but still show the controls and log the resulting state. Delete and
     * share pass 200 so the video is paused behind their dialogs.
     */
    public void handleAction(int action) {
        switch (action) {
            case 100:
                if (!surfaceView.isPlaying()) {
                    surfaceView.togglePlayPause();
                }
                playButton.setSelected(true);
                break;
            case 200:
                if (surfaceView.isPlaying()) {
                    surfaceView.togglePlayPause();
                }
                playButton.setSelected(false);
                break;
            // For 300 the button state is read back from the view after toggling rather than
            // assumed.
            case 300:
                surfaceView.togglePlayPause();
                playButton.setSelected(surfaceView.isPlaying());
                break;
        }
        showControls();
        // 埋点
        XBEventUtils.logVideoPlayPage(surfaceView.isPlaying() ? "xb_playing" : "xb_pause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 埋点
        XBEventUtils.logVideoPlayPage("xb_close");
        EventBus.getDefault().unregister(this);
        // bannerAd is null whenever ads were not allowed in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume prepares playback. Coming back from another screen keeps the
        // existing player state.
        if (playerStarted) return;
        playerStarted = true;
        surfaceView.setUrl(filePath);
        surfaceView.prepare();
    }

    /**
     * If the recorder float view is showing, its window position is saved before it is hidden. If
     * params are null, the coordinates stay at -1.
     */
    @Override
    public void onStart() {
        super.onStart();
        XBFloatViewManager floatViewManager = XBFloatViewManager.getInstance();
        FloatViewEnum type = FloatViewEnum.RECORDER_FLOAT_VIEW;

        boolean floatViewShown = floatViewManager.isFloatViewShown(type);
        boolean floatViewVisible = floatViewShown && XBFloatViewManager.getInstance().isFloatViewVisible(type);
        // 浮窗正在展示时，先移除浮窗，页面不可见后再重新展示
        if (floatViewVisible) {
            WindowManager.LayoutParams params = XBFloatViewManager.getInstance().getLayoutParams();
            if (params != null) {
                floatViewX = params.x;
                floatViewY = params.y;
            }
            XBFloatViewManager.getInstance().hideFloatView(type);
            floatViewWasShown = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The float view is re-added at the coordinates saved in onStart. floatViewWasShown is not
        // cleared here.
        if (floatViewWasShown) {
            // 重新添加浮窗
            XBFloatViewManager.getInstance().addFloatViewAt(
                    floatViewX, floatViewY, FloatViewEnum.RECORDER_FLOAT_VIEW, null);
        }
    }

    /**
     * Shows the denoise bubble centred horizontally over the button and raised by 8 dp. For
     * example, a 200 px wide bubble over a 48 px button gives xOffset = -100 + 24 = -76. Nothing
     * is shown if the "key_can_show_denoise_tips" preference is false or the activity is finishing
     * or destroyed.
     */
    public static void showDenoiseTips(XBSurfaceActivity activity, ImageView button) {
        Logger.d(TAG, "tryDenoiseTips() called;");
        if (!SharePrefHelper.getInstance().getBoolean("key_can_show_denoise_tips", true)) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        Logger.d(TAG, "more, 弹窗展示更多");
        activity.denoisePopup = new DenoisePopupWindow(activity);
        // The content is measured first so that its measured width is available for the offset
        // before the popup is shown.
        activity.denoisePopup.getContentView().measure(toMeasureSpec(activity.denoisePopup.getWidth()), toMeasureSpec(activity.denoisePopup.getHeight()));
        int[] location = new int[2];
        button.getLocationOnScreen(location);

        int yOffset = -(int) UIUtils.dp2px(activity, 8f);
        int xOffset = -activity.denoisePopup.getContentView().getMeasuredWidth() / 2 + button.getWidth() / 2;

        PopupWindowCompat.showAsDropDown(activity.denoisePopup, button, xOffset, yOffset, Gravity.START);
    }

    /**
     * Turns a popup's width or height into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so the
     * content picks its own size; any other value is measured EXACTLY at getSize of that value.
     */
    public static int toMeasureSpec(int size) {
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
}
