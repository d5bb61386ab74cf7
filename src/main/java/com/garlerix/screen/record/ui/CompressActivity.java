/*
 * Previews a video handed in through the static currentVideo, lets the user choose a target
 * short-side resolution and a bitrate with two seek bars, and shows an estimated output size for
 * that choice. startCompress may load a reward ad, works out the output width and height, and
 * passes the job to the edit SDK with this activity as its IProcessListener. The SDK's progress,
 * error, cancel and finish callbacks drive the progress layout. Whether the process has finished
 * or an ad has been shown, handleResult opens FinishActivity only once the output file reads back
 * as a valid video. The visibility of progressLayout is the busy flag that the back key checks.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.ICompatRewardAdApi;
import com.dream.era.ad.api.empty.EmptyRewardAdListener;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.tools.edit.api.IXBEditSDKApi;
import com.dream.era.tools.edit.api.api.IProcessListener;
import com.dream.era.tools.edit.api.manager.DependManager;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.editor.VideoEditHelper;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.recorder.helper.AdProgressFloatView;
import com.garlerix.screen.record.recorder.manager.ScrDefinitionCompatHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CompressActivity extends BaseActivity implements IProcessListener {

    private static final String TAG = "CompressActivity";

    /**
     * Must be set before this activity starts, because onCreate finishes at once when it is null.
     * It is static so that the static getMinVideoSide can read it.
     */
    public static VideoInfo currentVideo;
    /**
     * Holds each supportedHeights entry below the source short side in array order, followed by
     * the short side itself. If the heights began 360, 480, 720 and the short side were 600, this
     * would be [360, 480, 600]. If no height reaches the short side, it holds only the 27 heights.
     */
    public ArrayList<Integer> resolutionList = new ArrayList<>();
    public SeekBar resolutionSeekBar;
    public SeekBar bitrateSeekBar;
    public XBSurfaceView videoPlayer;
    public TextView resolutionText;
    public TextView bitrateText;
    public RelativeLayout progressLayout;
    public TextView percentText;
    public ProgressBar progressBar;
    public AdProgressFloatView adProgressView;
    public ImageView playButton;
    public TextView currentTimeText;
    public SeekBar playSeekBar;
    public TextView durationText;
    public ImageView closeButton;
    public TextView cancelButton;
    public TextView infoText;
    public TextView sizeText;
    public TextView startText;
    /**
     * Makes sure the first prepare happens once: onResume and togglePlayback each prepare only
     * while this is true, and then clear it.
     */
    public volatile boolean autoPlay = true;
    public int selectedResolution;
    public int bitrate;
    /**
     * The number of 0.5 M bitrate steps, starting at 1 M, that the bitrate seek bar offers.
     */
    public int maxBitrateLevel;
    public String outputPath;
    /**
     * Wider than tall counts as landscape, so a square video is treated as portrait when sizing
     * the output.
     */
    public volatile boolean isLandscape = false;
    public ICompatRewardAdApi rewardAd;
    /**
     * Is true while the ad listener has marked an ad as up, so that onFinish leaves handleResult
     * to the ad listener.
     */
    public volatile boolean adShowing;
    /**
     * A non-null value means handleResult has already started, so any later call returns early.
     */
    public TimerTaskUtil timerTask;

    /**
     * Progress callbacks post through this handler so that view updates always run on the main
     * thread, whatever thread reports them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress);
        // 非法参数
        if (currentVideo == null) {
            finish();
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_file_source_illegal)).show();
            return;
        }
        // Fills in the metadata, and the checks below depend on it. A width of zero or less, or
        // the error flag, rejects the source just like a null one.
        currentVideo.loadMetadata();
        if (currentVideo == null || currentVideo.width <= 0 || currentVideo.error) {
            finish();
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_file_source_illegal)).show();
            return;
        }
        isLandscape = currentVideo.width > currentVideo.height;
        initViews();
        // 初始化数据
        initData();
        // 初始化事件
        initEvent();
        // 初始化广告
        initAd();
    }

    private void initViews() {
        playButton = findViewById(R.id.play);
        currentTimeText = findViewById(R.id.current_time);
        playSeekBar = findViewById(R.id.play_seek);
        durationText = findViewById(R.id.duration);

        videoPlayer = findViewById(R.id.video_player);
        closeButton = findViewById(R.id.close);
        cancelButton = findViewById(R.id.cancel);
        infoText = findViewById(R.id.info);
        sizeText = findViewById(R.id.size);
        resolutionSeekBar = findViewById(R.id.resolution_seek);
        bitrateSeekBar = findViewById(R.id.bitrate_seek);
        resolutionText = findViewById(R.id.resolution_text);
        bitrateText = findViewById(R.id.bitrate_text);
        progressLayout = findViewById(R.id.progress_layout);
        percentText = findViewById(R.id.percent);
        progressBar = findViewById(R.id.progress);
        startText = findViewById(R.id.start_compress);
    }

    private void initData() {
        videoPlayer.setUrl(currentVideo.path);
        videoPlayer.setOnVideoPlayingListener(new XBSurfaceView.OnVideoPlayingListener() {
            @Override
            public void onPlayStart() {
                playButton.setSelected(true);
                // By the time playback starts, onResume has already cleared autoPlay, so this goes
                // to the togglePlayPause branch and then syncs the button to isPlaying.
                togglePlayback(300);
            }

            @Override
            public void onPlayOver() {
                Logger.d(TAG, "onPlayOver() 播放结束");
                playButton.setSelected(false);
            }

            @Override
            public void onDurationReady(int duration) {
                // Falls back to "00:00" when formatTime yields an empty string.
                durationText.setText(TextUtils.isEmpty(DateUtils.formatTime(duration)) ? "00:00" : DateUtils.formatTime(duration));
                playSeekBar.setMax(duration);
            }

            @Override
            public void onVideoSizeChanged2() {

            }

            @Override
            public void onProgress(int duration, int progress) {
                Logger.d("surface", "播放进度总时长" + duration + " 当前播放进度" + progress);
                playSeekBar.setMax(duration);
                playSeekBar.setProgress(progress);
                currentTimeText.setText(TextUtils.isEmpty(DateUtils.formatTime(progress)) ? "00:00" : DateUtils.formatTime(progress));
            }
        });
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The programmatic setProgress calls in onProgress also reach this listener, so
                // seeking only when fromUser is true keeps playback ticks from seeking the player.
                if (fromUser) {
                    int currentProgress = seekBar.getProgress();
                    videoPlayer.seekTo(currentProgress);
                    currentTimeText.setText(TextUtils.isEmpty(DateUtils.formatTime(currentProgress)) ? "00:00" : DateUtils.formatTime(currentProgress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        XBEventUtils.logButtonClick(-1, "show", TAG);
        String text = UIUtils.getStringRes(R.string.er_compress_info);
        // The format arguments are the file size, the short side in pixels and the source bitrate
        // in M.
        infoText.setText(String.format(text, ScrUtils.formatFileSize(currentVideo.fileSize), getMinVideoSide(), formatSize(currentVideo.bitrate)));
        // 刷新分辨率数组
        ArrayList<Integer> tmp = new ArrayList<>();
        int min = getMinVideoSide();
        for (int i = 0; i < 27; i++) {
            if (min <= ScrDefinitionCompatHelper.supportedHeights[i]) {
                tmp.add(min);
                break;
            }
            tmp.add(ScrDefinitionCompatHelper.supportedHeights[i]);
        }
        // 默认是原始大小
        resolutionList = tmp;
        // Starts on the last entry, which is the source short side, or the largest supported
        // height when the short side is above them all.
        resolutionSeekBar.setMax(resolutionList.size() - 1);
        resolutionSeekBar.setProgress(resolutionList.size() - 1);
        selectedResolution = resolutionList.get(resolutionList.size() - 1);
        resolutionText.setText(selectedResolution + "P");
        // 默认是原始大小
        float mb = currentVideo.bitrate / 1024f / 1024f;
        // Each level adds 0.5 M above 1 M, and the cast rounds down. A 4 M source gives 1 +
        // (int)(3 / 0.5) = 7 levels. A 3.3 M source gives 1 + (int)(2.3 / 0.5) = 5 levels, so its
        // top choice is 3.0 M. Any source at or below 1 M gets a single 1 M level.
        maxBitrateLevel = mb > 1 ? 1 + (int) ((mb - 1) / 0.5f) : 1;
        // 设置最大值
        bitrateSeekBar.setMax(maxBitrateLevel - 1);
        bitrateSeekBar.setProgress(maxBitrateLevel - 1);
        // 刷新比特率文案
        bitrate = (int) ((1 + (maxBitrateLevel - 1) * 0.5f) * 1024 * 1024);
        bitrateText.setText(formatSize(bitrate));

        // 监听器
        resolutionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public  void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only indexes that exist in resolutionList update the choice.
                if (progress < resolutionList.size()) {
                    selectedResolution = resolutionList.get(progress);
                    resolutionText.setText(selectedResolution + "P");

                    updateSizeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bitrateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < maxBitrateLevel) {
                    // Progress 0 is 1 M, and each further step adds 0.5 M. Progress 3, for
                    // example, gives 2.5 M.
                    bitrate = (int) ((1 + progress * 0.5f) * 1024 * 1024);
                    bitrateText.setText(formatSize(bitrate));

                    updateSizeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        updateSizeText();
    }

    /**
     * 刷新预计输出大小文案
     */
    public final void updateSizeText() {
        // Scales the source file size by the bitrate ratio and by the ratio of the chosen short
        // side to the source short side. This is linear in the side, not the area. For example,
        // 100 MB at half the bitrate and 360 of 720 gives 100 × 0.5 × 0.5 = 25 MB.
        float scale = 1f * bitrate / currentVideo.bitrate * 1f;
        long result = (long) (1f * selectedResolution / getMinVideoSide() * 1f * scale * currentVideo.fileSize);
        sizeText.setText(String.format(UIUtils.getStringRes(R.string.er_tailor_capacity), ScrUtils.formatFileSize(result)));
    }

    /**
     * 格式化大小，单位M
     */
    public static String formatSize(int target) {
        // For example, 1572864 gives "1.50M".
        return String.format("%.2fM", target / 1024f / 1024f);
    }

    /**
     * Returns 0 when no video is set. Otherwise it returns the smaller of width and height, which
     * is the side that every resolution choice refers to.
     */
    public static int getMinVideoSide() {
        if (currentVideo == null) {
            return 0;
        }
        return Math.min(currentVideo.width, currentVideo.height);
    }

    private void initEvent() {
        // The integer tells the shared listener class which of the four buttons was clicked.
        closeButton.setOnClickListener(new CompressClickListener(this, 0));
        cancelButton.setOnClickListener(new CompressClickListener(this, 1));
        startText.setOnClickListener(new CompressClickListener(this, 2));
        playButton.setOnClickListener(new CompressClickListener(this, 3));
    }

    /**
     * 切换播放状态。
     */
    public final void togglePlayback(int delay) {
        // The first call prepares the player instead of toggling it. Every later call flips play
        // and pause.
        if (autoPlay) {
            autoPlay = false;
            videoPlayer.prepare();
            playButton.setSelected(true);
        } else {
            videoPlayer.togglePlayPause();
            playButton.setSelected(videoPlayer.isPlaying());
        }
    }

    private void initAd() {
        // When the ad is disabled, rewardAd and adProgressView stay null, and every later use
        // checks for that.
        if (ADManager.isCompressVideoAdEnable2()) {
            rewardAd = DreamAdSDK.getCompatRewardAd();
            adProgressView = new AdProgressFloatView(this);
        }
    }

    public final void startCompress() {
        if (ADManager.isCompressVideoAdEnable2() && rewardAd != null) {
            // Both onAdShow and onFinish can call handleResult, and the timerTask guard makes
            // whichever call comes second do nothing. onAdClick sets adShowing, which makes
            // onFinish leave the result to onAdShow.
            EmptyRewardAdListener listener = new EmptyRewardAdListener() {
                @Override
                public void onAdShow() {
                    Logger.d(TAG, "onInterstitialFullClosed() called;");
                    if (adProgressView != null) {
                        adProgressView.removeView();
                    }
                    adShowing = false;
                    handleResult(outputPath);
                }

                @Override
                public void onAdClick() {
                    Logger.d(TAG, "onInterstitialFullShow() called;");
                    if (adProgressView != null) {
                        adProgressView.addView(null);
                    }
                    adShowing = true;
                }

                @Override
                public void onAdLoadFailed(AdError error) {
                    Logger.d(TAG, "onAdLoadFail() called;");
                    if (adProgressView != null) {
                        adProgressView.removeView();
                    }
                    adShowing = false;
                }
            };
            rewardAd.loadRewardAd(this, ADCodeUtils.getAdCodeApi().getAdSlotF(), listener, listener);
        }
        // The progress layout becomes visible before the path check, which hides it again on an
        // empty path. Its visibility is what showBackDialog2 uses to block the back key.
        progressLayout.setVisibility(View.VISIBLE);
        // Pauses the preview so that it is not left playing during compression.
        if (videoPlayer.isPlaying()) {
            togglePlayback(300);
        }
        // The output path is derived from the source path with an "-edit" marker. An empty result
        // means no target could be made, so the layout is hidden again.
        outputPath = VideoEditHelper.getNewVideoPath(this, currentVideo.path, "-edit");
        if (TextUtils.isEmpty(outputPath)) {
            progressLayout.setVisibility(View.GONE);
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_file_source_illegal)).show();
            return;
        }

        int tmpWidth;
        int tmpHeight;
        // The chosen short side fixes one dimension, and the other keeps the source aspect ratio.
        // A 1920×1080 landscape source at 720 gives a height of 720 and a width of 720 / 0.5625 =
        // 1280. A 1080×1920 portrait source at 720 gives a width of 720 and a height of 1.777… ×
        // 720, which truncates to 1280.
        if (isLandscape) {
            // 横屏，根据高度调整宽度。
            tmpHeight = selectedResolution;
            tmpWidth = (int) (tmpHeight / ((float) currentVideo.height / currentVideo.width));
        } else {
            // 竖屏，根据宽度调整高度。
            tmpWidth = selectedResolution;
            tmpHeight = (int) (((float) currentVideo.height / currentVideo.width) * tmpWidth);
        }
        // This is false only when the user keeps the last entry and that entry is the source short
        // side. A lower choice, or a short side above every supported height, asks the SDK to
        // resize.
        boolean needSetSize = selectedResolution < resolutionList.get(resolutionList.size() - 1)
                || getMinVideoSide() > resolutionList.get(resolutionList.size() - 1);

        IXBEditSDKApi api = DependManager.getInstance();
        // Without an SDK instance, no compression starts.
        if (api == null) {
            return;
        }
        api.compressVideo(this,
                currentVideo.path,
                outputPath,
                tmpWidth, tmpHeight,
                bitrate, 30,
                selectedResolution,
                needSetSize,
                isLandscape,
                this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key to the same busy check as onBackPressed, and consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog2();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        showBackDialog2();
    }

    /**
     * 按键back，重写back回调。
     * 1、压缩中，提示。
     * 2、未压缩，finish。
     */
    public final void showBackDialog2() {
        Logger.d(TAG, "showBackDialog() 返回，在压缩中时，出提示。");
        // 处理中
        if (progressLayout.getVisibility() == View.VISIBLE) {
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_process_alert)).show();
            return;
        }
        // 待处理
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The URL is set again on every resume, but the player is prepared only the first time.
        videoPlayer.setUrl(currentVideo.path);
        if (autoPlay) {
            videoPlayer.prepare();
            autoPlay = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad and removes the floating progress view together with the activity.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        if (adProgressView != null) {
            // 移除进度对话框
            adProgressView.removeView();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // super.finish has already run, so if releasing the player fails, the error is only logged
        // and the activity still closes.
        try {
            videoPlayer.release();
        } catch (Throwable e) {
            Logger.error(TAG, "finish() mXBSurfaceView.finishVideo() 异常了：" + e.getMessage(), e);
        }
    }

    /**
     * Resets the progress UI, deletes any partial output and closes the screen.
     */
    @Override
    public final void onCancel() {
        Logger.d(TAG, "onCancel() called;");
        XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_compress_failed)).show();
        progressLayout.setVisibility(View.GONE);
        progressBar.setProgress(0);
        percentText.setText("0%");
        IOUtils.deleteFile(outputPath);
        finish();
    }

    /**
     * Does the same cleanup as onCancel but keeps the screen open, so the user can adjust the
     * settings and start again.
     */
    @Override
    public final void onError(String msg) {
        Logger.d(TAG, "onError() called; msg = " + msg);
        XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.er_ffmpeg_exception)).show();
        progressLayout.setVisibility(View.GONE);
        progressBar.setProgress(0);
        percentText.setText("0%");
        IOUtils.deleteFile(outputPath);
    }

    @Override
    public final void onProgress2(final int progress) {
        Logger.d(TAG, "onProgress() progress: " + progress);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
                percentText.setText(progress + "%");
                if (adProgressView != null) {
                    adProgressView.setProgress(progress);
                }
            }
        });

    }

    @Override
    public final void onFinish() {
        Logger.d(TAG, "onFinish() called;");
        XBEventUtils.logButtonClick(-1, "cutout_success", TAG);
        if (adProgressView != null) {
            adProgressView.setProgress(100);
        }
        // While an ad is up, the ad listener calls handleResult instead.
        if (!adShowing) {
            handleResult(outputPath);
        }
    }

    /**
     * synchronized together with the timerTask check lets only the first caller start the timer.
     * On each tick the output is read back, and only a result with no error, a positive width and
     * a positive duration triggers the refresh event, FinishActivity, stopping the timer and
     * finishing.
     */
    public final synchronized void handleResult(final String outPath) {
        if (timerTask != null) {
            Logger.error(TAG, "tryHandleRes() 重复调用了，return");
            return;
        }

        timerTask = new TimerTaskUtil(200L, new TimerTaskUtil.ITimerTaskListener() {
            @Override
            public void onTimer() {
                VideoInfo src = VideoDataUtils.getVideoInfo2(CompressActivity.this, outPath, true);
                if (src != null && !src.error && src.width > 0 && src.duration > 0) {
                    EventBus.getDefault().post(new UpdateVideoEvent());
                    startActivity(FinishActivity.createIntent(CompressActivity.this, src));
                    timerTask.stop();
                    finish();
                }
            }
        });
        timerTask.start();
    }

}
