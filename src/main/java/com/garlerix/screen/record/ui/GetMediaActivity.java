package com.garlerix.screen.record.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.service.XBMediaService;

/**
 * 透明页面：向用户申请录屏（MediaProjection）授权，把授权结果交给录屏服务（命令 99），然后继续录屏或截屏
 */
public class GetMediaActivity extends Activity {
    private static final String TAG = "GetMediaActivity";
    private static final int REQUEST_CODE_MEDIA_PROJECTION = 1001;

    /** key_intent_type: intent_screen_recorder 录屏，intent_screen_shot 截屏 */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentType = getIntent().getStringExtra("key_intent_type");
        if (savedInstanceState != null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE_MEDIA_PROJECTION);
        } catch (Throwable e) {
            Logger.e(TAG, "onCreate() 无法打开录屏授权", e);
            onDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_MEDIA_PROJECTION) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            Logger.d(TAG, "onActivityResult() 用户拒绝了录屏授权; resultCode = " + resultCode);
            onDenied();
            return;
        }
        Logger.d(TAG, "onActivityResult() 录屏授权成功; type = " + intentType);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        Intent intent = new Intent(this, XBMediaService.class);
        intent.putExtra(XBMediaService.KEY_COMMAND_TYPE, XBMediaService.COMMAND_INIT);
        intent.putExtra("recorder_status", 99);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("resultData", data);
        // The recorder takes the portrait size and swaps it for landscape itself.
        intent.putExtra("mScreenWidth", Math.min(metrics.widthPixels, metrics.heightPixels));
        intent.putExtra("mScreenHeight", Math.max(metrics.widthPixels, metrics.heightPixels));
        intent.putExtra("mScreenDensity", metrics.densityDpi);
        ContextCompat.startForegroundService(this, intent);

        ScrRecorderManager manager = ScrRecorderManager.getInstance();
        manager.setGrantedMediaPermission(true);
        if ("intent_screen_shot".equals(intentType)) {
            manager.startScreenShot();
        } else {
            manager.startScreenRecord(manager.cropBorderParams);
        }
        finish();
    }

    /**
     * 拒绝授权：清除请求中的标记，本次录屏或截屏不再继续
     */
    private void onDenied() {
        ScrRecorderManager.getInstance().setGrantedMediaPermission(false);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
