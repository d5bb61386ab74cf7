/*
 * Lets the user trim the video held in the static currentVideo, preview it, set a speed and export
 * the result through the edit SDK while a progress layout covers the screen. onCreate loads
 * metadata, sets the cut range to the whole video and hands views to listener objects that call
 * back into this activity's public fields and methods. startCutout picks the range to cut and
 * makes either one cut, or, when needMerge is set and both outer parts exist, a chain of left cut,
 * right cut and merge. SDK callbacks land in onProgress2, onFinish, onError and onCancel.
 * onFinish, or the reward ad's close, calls tryHandleRes, which polls the output until it reads as
 * a valid video and then opens the finish screen.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.ICompatRewardAdApi;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.FileUtils;
import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.tools.edit.api.IXBEditSDKApi;
import com.dream.era.tools.edit.api.XBEditSDK;
import com.dream.era.tools.edit.api.api.IProcessListener;
import com.dream.era.tools.edit.api.manager.DependManager;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.editor.VideoEditHelper;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.recorder.helper.AdProgressFloatView;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.dialog.ConfirmWithADDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 编辑视频，截取片段，倍速播放
 */
public class EditVideoActivity extends BaseActivity implements IProcessListener {

    private static final String TAG = "EditVideoActivity";

    /**
     * Must be set before this activity starts: onCreate finishes at once when it is null or its
     * metadata cannot be read, and onResume reads its path.
     */
    public static VideoInfo currentVideo = null;

    /**
     * 上面Preview预览播放的层
     */
    public XBSurfaceView videoView;
    /**
     * 下面进行播放 暂停
     */
    public ImageView playButton;
    /**
     * 播放进度
     */
    public TextView currentTimeText;
    /**
     * 总的播放时间
     */
    public TextView durationLabel;

    /**
     * 播放进度
     */
    public SeekBar progressSeekBar;

    public ImageView backButton;

    public TextView doneButton;
    public LinearLayout keepSelectedLayout;
    public LinearLayout cutSelectedLayout;
    public LinearLayout ffmpegLayout;
    public LinearLayout speedLayout;
    public LinearLayout saveLayout;
    public LinearLayout reverseLayout;

    public TextView ffmpegButton;

    /**
     * 进度条布局
     */
    public RelativeLayout progressLayout;
    /**
     * 进度百分比数字Text
     */
    public TextView percentText;
    /**
     * 进度条
     */
    public ProgressBar progressBar;
    public TextView cancelButton;

    //开始时间的Text
    public TextView startTimeText;
    //时长的Text
    public TextView leftDurationText;
    //结束时间的Text
    public TextView endTimeText;

    //执行开始往左移动的按钮
    public ImageView startLeftButton;
    //执行开始往右移动的按钮
    public ImageView startRightButton;
    //执行结束往左移动的按钮
    public ImageView endLeftButton;
    //执行结束往右移动的按钮
    public ImageView endRightButton;

    //开始时间的进度条
    public SeekBar seekBarCutStart;
    //结束时间的进度条
    public SeekBar seekBarCutEnd;

    //播放速度的进度条
    public SeekBar speedSeekBar;
    //播放速度的Text
    public TextView speedText;
    public ImageView closeButton;

    /**
     * 长按到修剪-开始时间，持续一直减去1秒
     */
    private static final String ACTION_MINUS_CUT_START_TIME = "minusCutStartTime";
    /**
     * 长按到修剪-开始时间，持续一直加上1秒
     */
    private static final String ACTION_PLUS_CUT_START_TIME = "plusCutStartTime";
    /**
     * 长按到修剪-结束时间，持续一直减去1秒
     */
    private static final String ACTION_MINUS_CUT_END_TIME = "minusCutEndTime";
    /**
     * 长按到修剪-结束时间，持续一直加上1秒
     */
    private static final String ACTION_PLUS_CUT_END_TIME = "plusCutEndTime";

    /**
     * 长按时是否持续调整
     */
    public boolean repeating = false;
    /**
     * 持续调整的间隔，逐渐加快，最小10毫秒
     */
    public long repeatDelayMs = 100L;

    /**
     * 修剪使用，修剪开始时间
     */
    public long cutStartMs;
    /**
     * 修剪使用，修剪结束时间
     */
    public long cutEndMs;
    /**
     * 播放速度
     */
    public float playSpeed = 1f;
    /**
     * 是否裁切左右两个区间
     */
    public volatile boolean needMerge;
    /**
     * 保留音频数据
     */
    public boolean keepAudio;
    /**
     * 修剪，输出路径
     */
    public String outputPath;
    /**
     * 激励广告
     */
    public ICompatRewardAdApi compatRewardAd;
    /**
     * 看广告时候，出现的播放进度
     */
    public AdProgressFloatView adProgressView;
    /**
     * 是否在显示广告中
     */
    public volatile boolean adShowing;

    /**
     * 定时查询输出文件是否处理完成
     */
    public TimerTaskUtil timerTask;

    /**
     * 第一次播放时需要先准备播放器
     */
    public volatile boolean firstPlay = true;

    /**
     * Bound to the main looper, so SDK progress and the long-press repeat steps posted here run on
     * the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * super.finish() runs first, so the activity still closes if releasing the player throws.
     * videoView is null when onCreate rejects the video before the views are found, hence the
     * check.
     */
    @Override
    public final void finish() {
        super.finish();
        try {
            if (videoView != null) {
                videoView.release();
            }
        } catch (Throwable e) {
            Logger.error(TAG, "finish() mXBSurfaceView.finishVideo() 异常了：" + e.getMessage(), e);
        }
    }


    /**
     * Pauses through action 200, as onPause does, so preview playback stops whenever the screen
     * leaves the foreground.
     */
    @Override
    public final void onStop() {
        super.onStop();
        //暂停
        handlePlayAction(200);
    }

    @Override
    public final void onPause() {
        super.onPause();
        //暂停
        handlePlayAction(200);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        // Checked before loadMetadata because that call needs an object. The return skips all view
        // setup, so no listener or player is created for a rejected video.
        if (currentVideo == null) {
            finish();
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.text_video_unsupported_format)).show();
            return;
        }
        // Fills width, duration and the error flag that the next check reads; a width of 0 or a
        // set error flag means the file cannot be edited.
        currentVideo.loadMetadata();
        if (currentVideo == null || currentVideo.width <= 0 || currentVideo.error) {
            finish();
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.text_video_unsupported_format)).show();
            return;
        }

        playButton = findViewById(R.id.playButton);
        currentTimeText = findViewById(R.id.currentTimeText);
        progressSeekBar = findViewById(R.id.progressSeekBar);
        durationLabel = findViewById(R.id.durationLabel);
        videoView = findViewById(R.id.videoView);
        backButton = findViewById(R.id.backButton);
        doneButton = findViewById(R.id.doneButton);
        ffmpegButton = findViewById(R.id.ffmpegButton);

        startTimeText = findViewById(R.id.startTimeText);
        leftDurationText = findViewById(R.id.leftDurationText);
        endTimeText = findViewById(R.id.endTimeText);
        startLeftButton = findViewById(R.id.startLeftButton);
        startRightButton = findViewById(R.id.startRightButton);
        endLeftButton = findViewById(R.id.endLeftButton);
        endRightButton = findViewById(R.id.endRightButton);
        seekBarCutStart = findViewById(R.id.seekBarCutStart);
        seekBarCutEnd = findViewById(R.id.seekBarCutEnd);
        speedSeekBar = findViewById(R.id.speedSeekBar);
        speedText = findViewById(R.id.speedText);
        closeButton = findViewById(R.id.closeButton);
        keepSelectedLayout = findViewById(R.id.cutStartLayout);
        cutSelectedLayout = findViewById(R.id.cutEndLayout);
        ffmpegLayout = findViewById(R.id.ffmpegLayout);
        speedLayout = findViewById(R.id.speedLayout);
        saveLayout = findViewById(R.id.saveLayout);
        reverseLayout = findViewById(R.id.exportLayout);

        progressLayout = findViewById(R.id.progressLayout);
        percentText = findViewById(R.id.percentText);
        progressBar = findViewById(R.id.progressBar);
        cancelButton = findViewById(R.id.cancelButton);

        //国际版（codec）隐藏ffmpeg入口
        IXBEditSDKApi editSdkApi = DependManager.getInstance();
        // A null edit name becomes "", so only a backend that reports exactly "codec" hides the
        // ffmpeg button and layout.
        String editName = "";
        if (editSdkApi != null) {
            String name = editSdkApi.getEditName();
            editName = name == null ? "" : name;
        }
        if ("codec".equals(editName)) {
            Logger.d(TAG, "为google国际版，隐藏");
            ffmpegButton.setVisibility(View.GONE);
            ffmpegLayout.setVisibility(View.GONE);
        } else {
            Logger.d(TAG, "为国内版，ffmpeg，展示");
            ffmpegButton.setVisibility(View.VISIBLE);
            ffmpegLayout.setVisibility(View.VISIBLE);
        }

        // Only the source is set here; the player is prepared in onResume or on the first play
        // action, as firstPlay decides.
        videoView.setUrl(currentVideo.path);
        videoView.setOnVideoPlayingListener(new XBSurfaceView.OnVideoPlayingListener() {
            @Override
            public void onVideoSizeChanged2() {
            }

            // The seek bar works in milliseconds, so its max is the duration itself, for example
            // 65400 for a 65.4 s video.
            @Override
            public void onDurationReady(int durationMs) {
                String text = DateUtils.formatDuration(durationMs);
                durationLabel.setText(TextUtils.isEmpty(text) ? "00:00" : text);
                progressSeekBar.setMax(durationMs);
            }

            @Override
            public void onProgress(int totalDurationMs, int currentPosition) {
                Logger.d("surface", "播放进度总时长" + totalDurationMs + " 当前播放进度" + currentPosition);
                // Max is set again on every tick so that it follows the total the player reports
                // even if onDurationReady did not run first.
                progressSeekBar.setMax(totalDurationMs);
                progressSeekBar.setProgress(currentPosition);
                String text = DateUtils.formatDuration(currentPosition);
                currentTimeText.setText(TextUtils.isEmpty(text) ? "00:00" : text);
            }

            @Override
            public void onPlayStart() {
                playButton.setSelected(true);
                // Action 300 prepares the player while firstPlay is still true; otherwise it
                // toggles play and pause and sets the button from isPlaying().
                handlePlayAction(300);
            }

            @Override
            public void onPlayOver() {
                Logger.d(TAG, "onPlayOver() 播放结束");
                playButton.setSelected(false);
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new EditVideoActivityProgressSeekListener(this));

        XBEventUtils.logButtonClick(-1, "show", "EditVideoActivity");

        // The cut range starts as the whole video, 0 to duration ms, so a save without changes
        // finds no cut in startCutout.
        cutStartMs = 0;
        cutEndMs = currentVideo.duration;
        startTimeText.setText(DateUtils.formatDuration(0L));
        endTimeText.setText(DateUtils.formatDuration(cutEndMs));
        leftDurationText.setText(DateUtils.formatDuration(cutEndMs - cutStartMs));

        // The two cut seek bars work in whole seconds and drop the rest: a 65400 ms video gives
        // max 65, with the end bar starting at 65.
        int seconds = (int) (currentVideo.duration / 1000);
        seekBarCutStart.setMax(seconds);
        seekBarCutStart.setProgress(0);
        seekBarCutEnd.setMax(seconds);
        seekBarCutEnd.setProgress(seconds);

        seekBarCutStart.setOnSeekBarChangeListener(new EditVideoActivityCutStartSeekListener(this));
        seekBarCutEnd.setOnSeekBarChangeListener(new EditVideoActivityCutEndSeekListener(this));

        speedSeekBar.setMax(20);
        // Progress 3 is the starting position, paired with a playSpeed of 1; the speed listener
        // maps later bar moves to playSpeed.
        speedSeekBar.setProgress(3);
        playSpeed = 1f;
        speedText.setText(String.format(UIUtils.getStringRes(R.string.edit_video_play_speed), FileUtils.formatFloat(playSpeed)));
        speedSeekBar.setOnSeekBarChangeListener(new EditVideoActivitySpeedSeekListener(this));

        //点击事件按序号分发
        backButton.setOnClickListener(new EditVideoViewClickListener(this, 0));
        // Each listener gets this activity and an index, and the index alone picks the action run
        // on a click.
        doneButton.setOnClickListener(new EditVideoViewClickListener(this, 3));
        ffmpegButton.setOnClickListener(new EditVideoViewClickListener(this, 4));
        cancelButton.setOnClickListener(new EditVideoViewClickListener(this, 5));
        playButton.setOnClickListener(new EditVideoViewClickListener(this, 6));
        closeButton.setOnClickListener(new EditVideoViewClickListener(this, 7));
        keepSelectedLayout.setOnClickListener(new EditVideoViewClickListener(this, 8));
        cutSelectedLayout.setOnClickListener(new EditVideoViewClickListener(this, 9));
        ffmpegLayout.setOnClickListener(new EditVideoViewClickListener(this, 10));
        speedLayout.setOnClickListener(new EditVideoViewClickListener(this, 11));
        saveLayout.setOnClickListener(new EditVideoViewClickListener(this, 1));
        reverseLayout.setOnClickListener(new EditVideoViewClickListener(this, 2));

        // Ad objects exist only when the edit ad is enabled; checkAndStartCutout and startCutout
        // check the same flag and a non-null compatRewardAd before using them.
        if (ADManager.isEditVideoAdEnable2()) {
            compatRewardAd = DreamAdSDK.getCompatRewardAd();
            adProgressView = new AdProgressFloatView(this);
        }

        // The arrow buttons take touch rather than click listeners so that a long press can set
        // repeating and drive repeatAdjustCutTime.
        startLeftButton.setOnTouchListener(new EditVideoActivityCutStartMinusTouchListener(this));
        startRightButton.setOnTouchListener(new EditVideoActivityCutStartPlusTouchListener(this));
        endLeftButton.setOnTouchListener(new EditVideoActivityCutEndMinusTouchListener(this));
        endRightButton.setOnTouchListener(new EditVideoActivityCutEndPlusTouchListener(this));

        // Creates the edit temp folder early; a failure is only printed, and startCutout tries
        // again before a merge.
        try {
            File appExportFolder = ScrUtils.getEditTempDir(this);
            IOUtils.createDirs(appExportFolder);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves one cut seek bar by one second per call, then posts itself again through mainHandler,
     * so the steps go on until repeating turns false. Static, taking the activity, so the posted
     * Runnable can call it again with the same action.
     */
    public static void repeatAdjustCutTime(EditVideoActivity editVideoActivity, String action) {
        if (editVideoActivity.repeating) {
            switch (action) {
                case ACTION_MINUS_CUT_START_TIME:  //On modifie le début de la découpe
                {
                    int cutStart = editVideoActivity.seekBarCutStart.getProgress();
                    // The start bar does not drop below 1 on this path: progress 1 stays at 1,
                    // progress 5 becomes 4.
                    if (cutStart > 1) {
                        cutStart--;
                    }
                    editVideoActivity.seekBarCutStart.setProgress(cutStart);
                    break;
                }
                case ACTION_PLUS_CUT_START_TIME: {
                    int cutStart = editVideoActivity.seekBarCutStart.getProgress();
                    // Progress max-1 becomes max, and max stays max, so the bar never passes the
                    // video's length in seconds.
                    if (cutStart <= editVideoActivity.seekBarCutStart.getMax() - 1) {
                        cutStart++;
                    }
                    editVideoActivity.seekBarCutStart.setProgress(cutStart);
                    break;
                }
                case ACTION_MINUS_CUT_END_TIME: //on modifie la fin de la découpe
                {
                    int cutEnd = editVideoActivity.seekBarCutEnd.getProgress();
                    if (cutEnd > 1)
                        cutEnd--;
                    editVideoActivity.seekBarCutEnd.setProgress(cutEnd);
                    break;
                }
                case ACTION_PLUS_CUT_END_TIME: {
                    int cutEnd = editVideoActivity.seekBarCutEnd.getProgress();
                    if (cutEnd <= editVideoActivity.seekBarCutEnd.getMax() - 1)
                        cutEnd++;
                    editVideoActivity.seekBarCutEnd.setProgress(cutEnd);
                    break;
                }
            }
            // The delay shrinks by 3 ms each step, speeding up a long press: 100 reaches 10 after
            // 30 steps. A value of 11 drops to 8 and the next check raises it back to 10.
            if (editVideoActivity.repeatDelayMs > 10) {
                editVideoActivity.repeatDelayMs -= 3;
            }
            if (editVideoActivity.repeatDelayMs < 10) {
                editVideoActivity.repeatDelayMs = 10;
            }
            editVideoActivity.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatAdjustCutTime(editVideoActivity, action);
                }
            }, editVideoActivity.repeatDelayMs);
        }
    }

    /**
     * Set right after the cut starts; onFinish logs the elapsed time from it.
     */
    public long startTimeMs = 0;

    @Override
    public final void onProgress2(final int percent) {
        Logger.d(TAG, "onProgress() progress: " + percent);
        // Posted to the main handler so the progress views are changed on the UI thread whatever
        // thread the SDK reports from.
        mainHandler.post(new EditVideoActivityProgressUpdateTask(this, percent));
    }

    /**
     * Also receives the merge result in the two-part chain. While a reward ad is showing, result
     * handling waits; the ad listener's onAdClose then calls tryHandleRes.
     */
    @Override
    public final void onFinish() {
        Logger.d(TAG, "onFinish() called; 耗时：" + (System.currentTimeMillis() - startTimeMs));
        XBEventUtils.logButtonClick(-1, "cutout_success", "EditVideoActivity");
        if (adProgressView != null) {
            adProgressView.setProgress(100);
        }
        if (!adShowing) {
            tryHandleRes(outputPath);
        }
    }

    @Override
    public final void onError(final String msg) {
        EditVideoActivity.handleError(this, msg);
    }

    /**
     * Used for the single cut and, through the chain listeners, after they delete their part
     * files. The activity closes on cancel.
     */
    @Override
    public final void onCancel() {
        Logger.d(TAG, "onCancel() called;");
        XBToast.makeToast(EditVideoActivity.this, 0, UIUtils.getStringRes(R.string.edit_video_cancel_tip)).show();

        progressLayout.setVisibility(View.GONE);
        progressBar.setProgress(0);
        percentText.setText("0%");
        // 中断的时候，输出的也需要直接删除了。
        IOUtils.deleteFile(outputPath);
        // 取消的时候，直接退出了；
        finish();
    }

    /**
     * Static so the anonymous listeners in startCutout can share it. Unlike cancel, it leaves the
     * activity open and resets the progress UI so the user can try again.
     */
    public static void handleError(EditVideoActivity editVideoActivity, String msg) {
        Logger.d(TAG, "onError() called; msg = " + msg);
        XBToast.makeToast(editVideoActivity, 0, UIUtils.getStringRes(R.string.text_edit_video_fail)).show();

        editVideoActivity.progressLayout.setVisibility(View.GONE);
        editVideoActivity.progressBar.setProgress(0);
        editVideoActivity.percentText.setText("0%");
        // 出错了，需要直接删除掉output_path
        IOUtils.deleteFile(editVideoActivity.outputPath);
    }

    /**
     * Both onFinish and the ad close may call this; the synchronized check on timerTask lets only
     * the first start a poller, and timerTask stays set after stop, so later calls return early.
     */
    public final synchronized void tryHandleRes(final String path) {
        if (timerTask != null) {
            Logger.w(TAG, "tryHandleRes() 重复调用了，return");
            return;
        }
        timerTask = new TimerTaskUtil(200, new TimerTaskUtil.ITimerTaskListener() {

            @Override
            public void onTimer() {
                // Each tick, with period 200, reads the output's info; a file still being written
                // gives no width or duration and is retried on the next tick.
                VideoInfo info = VideoDataUtils.getVideoInfo2(EditVideoActivity.this, path, true);
                if (info != null && !info.error && info.width > 0 && info.duration > 0) {
                    // After a readable result the update event is posted, the finish screen opens
                    // with that info, polling stops and this screen closes.
                    EventBus.getDefault().post(new UpdateVideoEvent());
                    startActivity(FinishActivity.createIntent(EditVideoActivity.this, info));
                    timerTask.stop();
                    finish();
                }
            }
        }
        );

        timerTask.start();
    }

    /**
     * Frees the reward ad and takes the ad progress view off the window.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (compatRewardAd != null) {
            compatRewardAd.destroy();
        }
        if (adProgressView != null) {
            adProgressView.removeView();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The source is set again on each resume, but prepare runs only once; firstPlay turns
        // false only when prepare does not throw, so a failure is retried on the next resume or
        // play press.
        videoView.setUrl(currentVideo.path);
        if (firstPlay) {
            //进入播放界面，马上播放；
            try {
                videoView.prepare();
                firstPlay = false;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A visible progress layout means an edit is running, so back only shows a toast then;
     * otherwise the screen closes.
     */
    public final void showBackDialog() {
        Logger.d(TAG, "showBackDialog() 返回,出提示。");
        if (progressLayout.getVisibility() == View.VISIBLE) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.tip_cannot_return_when_done)).show();
        } else {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the check in showBackDialog runs instead of the default
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        showBackDialog();
    }

    /**
     * The reward ad load starts at the same time as the edit; its listener sets adShowing, which
     * decides whether onFinish or onAdClose handles the result.
     */
    public final void startCutout() {
        if (ADManager.isEditVideoAdEnable2()) {
            if (compatRewardAd != null) {
                EditVideoRewardAdListener listener = new EditVideoRewardAdListener(this);
                compatRewardAd.loadRewardAd(this, ADCodeUtils.getAdCodeApi().getAdSlotE(), listener, listener);
            }
        }

        progressLayout.setVisibility(View.VISIBLE);

        // Action 300 toggles when the player is prepared, so a playing preview is paused before
        // the edit starts.
        if (videoView.isPlaying()) {
            handlePlayAction(300);
        }

        outputPath = VideoEditHelper.getNewVideoPath(this, currentVideo.path, "-edit");
        // An empty output path stops the edit here and hides the progress layout shown above.
        if (TextUtils.isEmpty(outputPath)) {
            progressLayout.setVisibility(View.GONE);
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.text_video_unsupported_format)).show();
            return;
        }

        // A range within 100 ms of both ends counts as the whole video. With duration 10000, start
        // 80 and end 9950 give 80 <= 100 and 9950 >= 9900, so isCut is false; start 500 makes it
        // true.
        boolean isCut = !(cutStartMs <= 100 && cutEndMs >= currentVideo.duration - 100);

        // Defaults for the single-cut call below; each branch sets them again.
        String inputPath = currentVideo.path;
        String cutOutputPath = outputPath;
        boolean isCutSegment = isCut;
        long endTime = currentVideo.duration;
        long startTime = 0;
        IProcessListener processListener = this;

        // needMerge keeps the two outer parts and drops the middle. A side counts only when it is
        // more than 100 ms long: with duration 10000, start 2000 and end 9950, only the left part
        // exists.
        if (needMerge) {
            final boolean leftAvailable = cutStartMs > 100;
            final boolean rightAvailable = cutEndMs < currentVideo.duration - 100;
            if (leftAvailable && rightAvailable) {
                try {
                    File appExportFolder = ScrUtils.getEditTempDir(this);
                    IOUtils.createDirs(appExportFolder);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                File parentDir = ScrUtils.getEditTempDir(this);
                // Part files go in the edit temp folder, named after the source file with -left or
                // -right added.
                File leftFile = new File(parentDir, IOUtils.getFileName(currentVideo.path, false) + "-left.mp4");

                inputPath = currentVideo.path;
                cutOutputPath = leftFile.getAbsolutePath();
                // For these cut calls endTime is the end of the range, not a length: the
                // left part is the range 0..cutStartMs.
                endTime = cutStartMs;
                startTime = 0;
                isCutSegment = isCut;

                // 先剪左边，再剪右边，最后合并
                processListener = new IProcessListener() {
                    @Override
                    public void onProgress2(int i) {
                    }

                    @Override
                    public void onFinish() {
                        File rightFile = new File(parentDir, IOUtils.getFileName(currentVideo.path, false) + "-right.mp4");
                        //编辑 右边的
                        XBEditSDK.cutoutVideo(EditVideoActivity.this, currentVideo.path, rightFile.getAbsolutePath(), isCut, cutEndMs, currentVideo.duration, playSpeed, keepAudio, new IProcessListener() {
                            @Override
                            public void onProgress2(int i) {
                            }

                            @Override
                            public void onFinish() {
                                //合并
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(leftFile.getAbsolutePath());
                                paths.add(rightFile.getAbsolutePath());

                                // The list file holds one file line per part in the concat format;
                                // the order of the lines sets the order of the parts in the
                                // output. The timestamp name keeps separate runs apart.
                                File txtFile = new File(ScrUtils.getEditTempDir(EditVideoActivity.this), DateUtils.getTimeStamp() + ".txt");
                                try {
                                    String fileListContent = String.format("file '%s'\nfile '%s'",
                                            leftFile.getAbsoluteFile(),
                                            rightFile.getAbsoluteFile());
                                    IOUtils.writeFile(txtFile.getAbsolutePath(), fileListContent);
                                    XBEditSDK.mergeVideo(EditVideoActivity.this, paths, txtFile.getAbsolutePath(), outputPath, EditVideoActivity.this);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    EditVideoActivity.handleError(EditVideoActivity.this, e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onError(String message) {
                                EditVideoActivity.handleError(EditVideoActivity.this, message);
                            }

                            @Override
                            public void onCancel() {
                                // Both part files are removed before onCancel deletes outputPath
                                // and closes the screen.
                                IOUtils.deleteFile(leftFile.getAbsolutePath());
                                IOUtils.deleteFile(rightFile.getAbsolutePath());
                                EditVideoActivity.this.onCancel();
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        EditVideoActivity.handleError(EditVideoActivity.this, message);
                    }

                    @Override
                    public void onCancel() {
                        IOUtils.deleteFile(leftFile.getAbsolutePath());
                        EditVideoActivity.this.onCancel();
                    }
                };
            } else if (leftAvailable) {
                inputPath = currentVideo.path;
                cutOutputPath = outputPath;
                isCutSegment = isCut;
                endTime = cutStartMs;
                startTime = 0;
            } else {//rightAvailable
                inputPath = currentVideo.path;
                cutOutputPath = outputPath;
                isCutSegment = isCut;
                endTime = currentVideo.duration;
                startTime = cutEndMs;
            }
        } else {
            // Without needMerge the selected range itself is kept.
            inputPath = currentVideo.path;
            cutOutputPath = outputPath;
            isCutSegment = isCut;
            endTime = cutEndMs;
            startTime = cutStartMs;
        }

        // Starts the one cut, or, in the two-part case, the left cut, whose listener carries the
        // chain on to the right cut and the merge.
        XBEditSDK.cutoutVideo(this, inputPath, cutOutputPath, isCutSegment, startTime, endTime, playSpeed, keepAudio, processListener);
        startTimeMs = System.currentTimeMillis();
    }


    /**
     * 200 pauses and clears the button; 300 prepares on the first play or toggles play and pause.
     * Other values do nothing, and player errors are only printed.
     */
    public final void handlePlayAction(int action) {
        switch (action) {
            case 200:
                try {
                    videoView.pause();
                    playButton.setSelected(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 300:
                try {
                    if (firstPlay) {
                        videoView.prepare();
                        firstPlay = false;
                        playButton.setSelected(true);
                    } else {
                        videoView.togglePlayPause();
                        playButton.setSelected(videoView.isPlaying());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Videos shorter than 1000 ms are refused. When the ad is on, the edit starts only from the
     * dialog's confirm; cancel does nothing.
     */
    public final void checkAndStartCutout() {
        if (currentVideo == null || currentVideo.duration < 1000) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.edit_video_less_one_second)).show();
            return;
        }

        if (ADManager.isEditVideoAdEnable2() && compatRewardAd != null) {
            ConfirmWithADDialog dialog = new ConfirmWithADDialog(this, UIUtils.getStringRes(R.string.text_video_title), "editVideo", new ICallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    startCutout();
                }

            });
            dialog.show();
        } else {
            startCutout();
        }
    }
}
