/*
 * Previews a clip handed over through a static field, lets the user flip two options and, on save,
 * hands a ReverseTask to TaskExecutor while a progress layout shows the percentage. When both ad
 * switches are on, a reward ad may be shown alongside the task. The result is handled only once
 * the task has reported completion and no ad is on screen: whichever of the two happens last calls
 * scheduleHandleResult, and its guard lets that run at most once. Exiting while the progress
 * layout is visible asks for confirmation and deletes the output file.
 */
package com.garlerix.screen.record.ui;

import format.MessageFormatter;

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

import androidx.appcompat.app.AppCompatActivity;

import reverse.PathResolver;
import reverse.ReverseTask;

import utils.Analytics;
import utils.CountdownTimer;
import utils.FileUtils;
import utils.Logger;
import utils.Toaster;

import com.bytedance.msdk.api.AdError;
import com.garlerix.screen.record.R;

import support.AdController;
import support.ErrorReporter;

import model.VideoInfo;

import config.AdConfig;

import executor.TaskExecutor;

import progress.ProgressListener;

import action.ResultRunnable;
import action.SaveListener;
import action.SeekListener;

import adsdk.AdManager;
import adsdk.AdSwitch;

import callback.ExitDialogListener;

import adcallback.RewardAdListener;

import dialog.ExitConfirmDialog;
import dialog.SaveConfirmDialog;

import time.TimeFormatter;

import reward.RewardAd;

import java.util.Objects;

public class ReverseVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ReverseVideoActivity";
    /**
     * Static hand-off of the clip to edit. It must be set before the activity starts; onCreate
     * finishes at once when it is null, has no positive duration or is flagged broken.
     */
    public static VideoInfo videoInfo;

    public XBSurfaceView videoView;
    public ImageView playButton;
    public ImageView backButton;
    public TextView saveButton;
    public TextView exitButton;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView durationText;
    public RelativeLayout bottomLayout;
    public ImageView option1View;
    public ImageView option2View;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Both options start on and are flipped by taps on their views. startReverse reads them once,
     * when it launches the task.
     */
    public volatile boolean option1On = true;
    public volatile boolean option2On = true;

    /**
     * True until playback has been started once, by onResume or by a play tap. togglePlay treats
     * it as not yet playing.
     */
    public volatile boolean firstPlay = true;

    public RewardAd rewardAd;
    public AdController adController;
    /**
     * Set by the reward-ad callbacks. While true, a finished reverse waits for the ad to close
     * before its result is handled.
     */
    public volatile boolean adShowing;
    /**
     * Set once the reverse reports completion, so that closing an ad afterwards can still deliver
     * the result.
     */
    private volatile boolean reverseDone;
    /**
     * Output path chosen by startReverse. It is also deleted when the user confirms exit during a
     * reverse.
     */
    public String filePath;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);
        // Validation runs after setContentView but before any view lookup, so an invalid clip
        // never reaches the player.
        if (videoInfo == null || videoInfo.duration <=0 || videoInfo.broken) {
            finish();
            Toaster.makeText(this, "异常文件，无法操作！", Toast.LENGTH_SHORT).show();
            return;
        }

        playButton = findViewById(R.id.play_view);
        currentTimeText = findViewById(R.id.time_start);
        seekBar = findViewById(R.id.time_change);
        durationText = findViewById(R.id.time_end);
        videoView = findViewById(R.id.video_player);
        backButton = findViewById(R.id.back_view);
        saveButton = findViewById(R.id.save_view);
        exitButton = findViewById(R.id.exit_view);
        option1View = findViewById(R.id.option_choice1);
        option2View = findViewById(R.id.option_choice2);
        bottomLayout = findViewById(R.id.bottom_layout);
        progressText = findViewById(R.id.task_progress);
        progressBar = findViewById(R.id.progress_bar);

        videoView.setUrl(videoInfo.url);
        videoView.setOnVideoPlayingListener(new VideoPlayingListener(ReverseVideoActivity.this));

        seekBar.setOnSeekBarChangeListener(new SeekListener(ReverseVideoActivity.this));

        Analytics.log("show", TAG, -1);

        option1View.setSelected(option1On);
        option2View.setSelected(option2On);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);

        // Ad objects exist only when both switches are on, and every later ad call checks them for
        // null. With ads off, saving goes straight to startReverse.
        if (AdConfig.Holder.INSTANCE.isEnabled() && AdSwitch.Holder.INSTANCE.isEnabled()) {
            rewardAd = new RewardAd(this, AdManager.getInstance());
            adController = new AdController(this);
        }
    }

    // 300 requests a play/pause toggle of the preview
    public void togglePlay(int id) {
        // Any id other than 300 is ignored.
        switch (id) {
            case 300: {
                // A tap starts playback when the preview is not playing.
                // Other taps call pause and show the state the view itself reports.
                if (firstPlay || !videoView.playing) {
                    firstPlay = false;
                    videoView.play();
                    playButton.setSelected(true);
                } else {
                    videoView.pause();
                    playButton.setSelected(videoView.playing);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_view:
                togglePlay(300);
                break;
            case R.id.back_view:
            case R.id.exit_view:
                showBackDialog2();
                break;
            case R.id.option_choice1:
                // The new state is the inverse of the view's current selection, so selected true
                // becomes false. It is stored in the field and mirrored back onto the view.
                option1On = !v.isSelected();
                v.setSelected(option1On);
                break;
            case R.id.option_choice2:
                option2On = !v.isSelected();
                v.setSelected(option2On);
                break;
            // With ads on, the confirm dialog's SaveListener decides what follows; otherwise the
            // reverse starts immediately.
            case R.id.save_view: {
                if (AdConfig.Holder.INSTANCE.isEnabled() && rewardAd != null) {
                    SaveConfirmDialog saveDialog = new SaveConfirmDialog(
                            this,
                            "看5秒广告保存",
                            "",
                            "reverse",
                            new SaveListener(ReverseVideoActivity.this));
                    saveDialog.show();
                } else {
                    startReverse();
                }
                break;
            }
        }
    }

    public final void startReverse() {
        // The ad is shown alongside the reverse, not before it. The task below is started whether
        // or not the ad appears.
        if (AdConfig.Holder.INSTANCE.isEnabled() && rewardAd != null) {
            rewardAd.show(new RewardAdListener() {
                @Override
                public void onError(AdError err, String msg) {
                    Logger.d(TAG, "onClose() called;");
                    if (adController != null) {
                        adController.close();
                    }
                    // An ad error clears the flag without handling the result. A reverse that
                    // finishes later then handles the result itself, because adShowing is false.
                    adShowing = false;
                }

                @Override
                public void onShow() {
                    Logger.d(TAG, "onShow() called;");
                    if (adController != null) {
                        adController.show(null);
                    }
                    adShowing = true;
                }

                @Override
                public void onClose() {
                    Logger.d(TAG, "onClose() called;");
                    if (adController != null) {
                        adController.close();
                    }
                    adShowing = false;

                    // If the reverse finished while the ad covered the screen, closing the ad is
                    // what delivers the result.
                    if (reverseDone) {
                        scheduleHandleResult(ReverseVideoActivity.this, filePath);
                    }
                }

                @Override
                public void onReward() {
                    Logger.d(TAG, "onClose() called;");
                }

            });
        }

        // Showing the progress layout also makes back and exit ask for confirmation in
        // showBackDialog2.
        bottomLayout.setVisibility(View.VISIBLE);
        // Pauses the preview during the reverse: togglePlay with 300 pauses when the view is
        // playing and firstPlay is false.
        if (videoView.playing) {
            togglePlay(300);
        }

        // An empty path stops here with a toast, before any task is started.
        filePath = PathResolver.resolve(this, videoInfo);
        if (TextUtils.isEmpty(filePath)) {
            Toaster.makeText(this, "文件路径异常，请退出重试", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressListener listener = new ProgressListener() {
            // Keeps a second completion report from running the completion branch again.
            public volatile boolean finished = false;
            @Override
            public void onProgress(float progress) {
                Logger.d(TAG, "onProgress() progress: " + progress);
                // Progress is a fraction. 1.0 gives 100 and completes, while 0.456 gives 45 and
                // shows "45%". The completion branch runs on the reporting thread and is not
                // posted to the main handler.
                if (progress * 100f >= 100f && !finished) {
                    finished = true;
                    reverseDone = true;
                    Logger.d(TAG, "倒序完成，跳转完成页面");
                    Analytics.log("reverse_finish", TAG, -1);
                    if (adController != null) {
                        adController.updateProgress(100);
                    }

                    // Result handling waits while an ad is showing. The guard in
                    // scheduleHandleResult keeps this call and the ad-close call from both running
                    // it.
                    if (!adShowing) {
                        scheduleHandleResult(ReverseVideoActivity.this, filePath);
                    }
                } else {
                    // View updates are posted to the main looper, because views must be changed on
                    // the UI thread.
                    mainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            int intProgress = (int) (progress * 100f);
                            progressBar.setProgress(intProgress);
                            progressText.setText(intProgress + "%");
                            if (adController != null) {
                                adController.updateProgress(intProgress);
                            }
                        }
                    });
                }
            }
        };
        VideoInfo info = videoInfo;
        String path = filePath;
        // Options are captured now, so taps during the reverse do not affect it. ReverseTask takes
        // option2On before option1On.
        boolean reverseOption2 = option2On;
        boolean reverseOption1 = option1On;
        boolean answer;
        // answer records whether the task was submitted. Failure shows a toast; success logs
        // reverse_start.
        if (info != null) {
            if (!TextUtils.isEmpty(path)) {
                TaskExecutor.execute(new ReverseTask(info, this, path, reverseOption2, reverseOption1, listener));
                answer = true;
            } else {
                Logger.d("RepairVideoManager", "tryReverseVideo() 参数错误");
                answer = false;
            }
        } else {
            answer = false;
        }
        if (!answer) {
            Toaster.makeText(this, "倒序失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            Analytics.log("reverse_start", TAG, -1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The url is set again on every resume, but autoplay happens only while firstPlay is still
        // true.
        videoView.setUrl(videoInfo.url);
        if (firstPlay) {
            videoView.play();
            firstPlay = false;
        }
    }

    public final void showBackDialog2() {
        Logger.d(TAG, "showBackDialog() 返回，在倒序中时，出提示。");
        // A visible progress layout means a reverse was started. Exiting then asks first, and on
        // confirmation deletes the output at filePath.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            ExitConfirmDialog dialog = new ExitConfirmDialog(
                    this,
                    "退出将无法保存",
                    "确认退出? ",
                    new ExitDialogListener() {
                @Override
                public void onOk() {
                    FileUtils.delete(filePath);
                    finish();
                }
                @Override
                public void onNo() {
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // The player is released after super.finish. Any throwable is reported and swallowed, so
        // finishing itself does not fail.
        super.finish();
        try {
            videoView.release();
        } catch (Throwable t) {
            ErrorReporter.report(t, MessageFormatter.create("finish() mXBSurfaceView.finishVideo() 异常了："), TAG, t);
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ad objects are null when ads were disabled in onCreate.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        if (adController != null) {
            adController.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through the same confirmation as the back and
        // exit buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog2();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static String formatTime(ReverseVideoActivity activity, long timeMs) {
        // The activity is only null-checked. An empty formatted time falls back to "00:00".
        Objects.requireNonNull(activity);
        String time = TimeFormatter.format(timeMs);
        if (TextUtils.isEmpty(time)) {
            return "00:00";
        }
        return time;
    }

    /**
     * Non-null once a result handler has been scheduled. It is never cleared, so the result is
     * handled at most once per activity instance.
     */
    public CountdownTimer scheduledTask;

    public static void scheduleHandleResult(ReverseVideoActivity activity, String filePath) {
        // Both the ad close callback and the progress listener call this, possibly from different
        // threads, so the activity is locked. The first caller wins; later calls log a warning and
        // return.
        synchronized (activity) {
            if (activity.scheduledTask != null) {
                Logger.w(TAG, "tryHandleRes() 重复调用了，return");
                return;
            }
            // Result handling is deferred through a 200 ms CountdownTimer carrying a
            // ResultRunnable with the output path.
            activity.scheduledTask = new CountdownTimer(200L, new ResultRunnable(activity, filePath));
            activity.scheduledTask.start();
        }
    }
}
