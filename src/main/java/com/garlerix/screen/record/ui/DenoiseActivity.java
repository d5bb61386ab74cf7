/*
 * Runs a denoise job on the video in the static videoInfo field, writes the result to an "-edit"
 * output path, and moves the user on when the job reports back. The caller must set videoInfo
 * before onCreate; if it is null, the activity closes and shows a toast. The volatile denoising
 * flag links the job callbacks to the back handling: cancel, error and finish clear it, and back
 * will not leave while it is set. On finish, the output file is parsed again: success opens
 * FinishActivity, and failure shows the same toast as an error.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;

import d2.LogUtil;
import d2.ResUtil;
import d2.ToastUtil;

import e6.Completion;

import f0.PathUtil;

import java.io.File;
import java.util.LinkedHashMap;

import k5.VideoInfoUtil;

import o2.VideoDenoiser;

import p2.DenoiseListener;

import r2.DenoiserHolder;

import w4.VideoInfo;

import x1.BackClickListener;

public final class DenoiseActivity extends BaseActivity implements DenoiseListener {
    private static final String TAG = "DenoiseActivity";

    /**
     * Static hand-off from the launching screen; onCreate reads it and nothing here clears it.
     */
    public static VideoInfo videoInfo;

    public String editPath;
    /**
     * Declared volatile so that a write made by a callback on any thread is seen by the back-key
     * check.
     */
    public volatile boolean denoising = false;


    public DenoiseActivity() {
        super();
        new LinkedHashMap<>();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denoise);
        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(new BackClickListener(this));

        VideoInfo videoInfo = DenoiseActivity.videoInfo;
        if (videoInfo == null) {
            finish();
            ToastUtil.makeText(this, ResUtil.getString(R.string.denoise_activity_finish_2), Toast.LENGTH_SHORT).show();
            return;
        }

        // PathUtil derives the output from the input path with an "-edit" marker, and onFinish
        // parses this same field.
        editPath = PathUtil.buildOutputPath(this, videoInfo.path, "-edit");
        String inPath = DenoiseActivity.videoInfo.path;
        String outPath = editPath;

        // Working directory for the intermediate PCM/WAV audio
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File wavRootFile = new File(externalFilesDir, "edit_pcm");
        if (!wavRootFile.exists()) {
            wavRootFile.mkdirs();
        }

        // If the holder returns no denoiser, no job starts and the screen stays idle with back
        // free to close it.
        VideoDenoiser denoiser = DenoiserHolder.getDenoiser();
        if (denoiser != null) {
            // This activity is passed as both the context and the listener, so the callbacks below
            // receive the job's outcome.
            denoiser.denoiseVideo(this, inPath, outPath, wavRootFile, this);
        }
        // Set only when a denoiser runs the job; with none, no callback would clear it and back
        // stays free.
        this.denoising = denoiser != null;
    }

    @Override // p2.DenoiseListener
    public void onProgress(int progress, long timestampMs) {
    }

    public final void showBackDialog2() {
        LogUtil.d(TAG, "showBackDialog() 返回,出提示。");
        // While a job runs, back only shows a toast; otherwise it closes the activity.
        if (this.denoising) {
            ToastUtil.makeText(this, ResUtil.getString(R.string.f_toast_run_in_goround_1), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    public void onCancel() {
        // Cancel only clears the flag, which leaves the user on this screen with back enabled
        // again.
        denoising = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy() called;");
    }

    @Override
    public void onError(String msg) {
        LogUtil.d(TAG, "onError() msg: " + msg);
        this.denoising = false;
        ToastUtil.makeText(this, ResUtil.getString(R.string.denoise_activity_finish_1), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        LogUtil.d(TAG, "处理完成。");
        this.denoising = false;
        // Parses the written file; a null result sends control to the failure toast below.
        VideoInfo parseResult = VideoInfoUtil.parseVideoInfo(this, editPath);

        Completion completion = null;
        if (parseResult != null) {
            LogUtil.d(TAG, "onFinish() 进入完成页面");
            startActivity(FinishActivity.createIntent(this, parseResult));
            finish();
            // completion only marks that the success branch ran, and it stays null when parsing
            // failed.
            completion = Completion.INSTANCE;
        }
        if (completion == null) {
            LogUtil.d(TAG, "onFinish() 解析 videoInfo失败，提示失败；");
            ToastUtil.makeText(this, ResUtil.getString(R.string.denoise_activity_finish_1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; every other key goes to the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        showBackDialog2();
        // Returning true consumes the back press, so the default finish does not happen.
        return true;
    }

}
