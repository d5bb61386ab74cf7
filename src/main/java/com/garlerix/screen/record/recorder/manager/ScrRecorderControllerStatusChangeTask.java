package com.garlerix.screen.record.recorder.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.lifecycle.LifecycleSDK;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.RecordCountManager;
import com.garlerix.screen.record.receiver.ScreenStatusReceiver;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.shake.XBShakeManager;
import com.garlerix.screen.record.ui.FinishActivity;
import com.garlerix.screen.record.ui.dialog.AudioErrorActivityDialog;
import com.garlerix.screen.record.ui.dialog.PermissionHintDialog;
import com.garlerix.screen.record.ui.dialog.PreviewVideoDialog;
import com.garlerix.screen.record.ui.dialog.RecordErrorActivityDialog;
import com.garlerix.screen.record.ui.dialog.RecordErrorStopActivityDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles one recorder status on the main thread: keeps the controller's state, listens for shakes
 * and screen-off while recording, and after the recording shows the preview or the finish screen,
 * or the dialog that the error names.
 */
class ScrRecorderControllerStatusChangeTask implements Runnable {
    private static final String TAG = "ScrRecorderController";

    public final ScrRecorderController controller;
    public final ScrRecorderStatus status;
    public final long totalTime;
    public final File file;
    public final JSONObject extra;

    ScrRecorderControllerStatusChangeTask(ScrRecorderController controller, ScrRecorderStatus status, long totalTime, File file, JSONObject extra) {
        this.controller = controller;
        this.status = status;
        this.totalTime = totalTime;
        this.file = file;
        this.extra = extra;
    }

    @Override
    public final void run() {
        controller.status = status;
        Context context = XBApplication.instance;
        switch (status) {
            case RECORDING:
                controller.paused = false;
                if (!controller.recording) {
                    controller.recording = true;
                    startListening(context);
                }
                break;
            case PAUSE:
                controller.paused = true;
                break;
            case FINISH:
                // Only a recording this controller saw start ends here; a replayed FINISH is ignored.
                if (controller.recording) {
                    stopListening(context);
                    onFinish(context);
                }
                break;
            case ERROR:
                stopListening(context);
                onError(context);
                break;
            case PERMISSION_ERROR:
                showPermissionGuide(context);
                break;
            case NOTIFY_CLOSE:
                showNotifySwitchGuide();
                break;
            default:
                break;
        }
    }

    /**
     * 录制中：摇一摇停止、息屏停止
     */
    private void startListening(Context context) {
        ScrSettingDataHelper settings = ScrSettingDataHelper.getInstance();
        if (settings.shakeEnabled) {
            XBShakeManager.getInstance().addShakeListener2("scr_recorder", settings.shakeType, controller);
        }
        if (context != null && controller.screenStatusReceiver == null) {
            ScreenStatusReceiver receiver = new ScreenStatusReceiver();
            receiver.excludedAction = Intent.ACTION_SCREEN_ON;
            receiver.targetAction = Intent.ACTION_SCREEN_OFF;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            context.registerReceiver(receiver, filter);
            controller.screenStatusReceiver = receiver;
        }
    }

    private void stopListening(Context context) {
        controller.recording = false;
        controller.paused = false;
        XBShakeManager.getInstance().removeShakeListener("scr_recorder");
        if (context != null && controller.screenStatusReceiver != null) {
            try {
                context.unregisterReceiver(controller.screenStatusReceiver);
            } catch (Throwable e) {
                Logger.e(TAG, "unregisterReceiver() 异常", e);
            }
            controller.screenStatusReceiver = null;
        }
    }

    /**
     * 录制完成：计入今天的录制次数，刷新视频列表，打开预览弹窗或完成页；没有可用的文件时提示录制异常中断
     */
    private void onFinish(Context context) {
        boolean preview = ScrSettingDataHelper.getInstance().previewEnabled;
        VideoInfo videoInfo = file == null ? null : VideoDataUtils.getVideoInfo2(context, file.getAbsolutePath(), !preview);
        EventBus.getDefault().post(new UpdateVideoEvent());
        if (videoInfo == null) {
            Logger.d(TAG, "onFinish() 没有生成有效的视频文件");
            startActivity(context, new Intent(context, RecordErrorStopActivityDialog.class));
            return;
        }
        RecordCountManager.getInstance().addRecordCount();
        Intent intent;
        if (preview) {
            intent = new Intent(context, PreviewVideoDialog.class);
            intent.putExtra("file_path_name", file.getAbsolutePath());
        } else {
            intent = FinishActivity.createIntent(context, videoInfo);
        }
        startActivity(context, intent);
    }

    private void onError(Context context) {
        if (extra != null && "less_free_count".equals(extra.optString("err_msg"))) {
            RecordCountManager.showRecordCountLessDialog();
            return;
        }
        // The microphone could not be started, e.g. another app holds it.
        if (extra != null && "mic_start_error".equals(extra.optString("key_err_msg"))) {
            startActivity(context, new Intent(context, AudioErrorActivityDialog.class));
            return;
        }
        RecordErrorActivityDialog.errorInfo = extra;
        startActivity(context, new Intent(context, RecordErrorActivityDialog.class));
    }

    /**
     * 缺少录音或存储权限：在前台页面弹出权限说明，确认后申请；没有前台页面时由首页弹出
     */
    private void showPermissionGuide(Context context) {
        Activity activity = LifecycleSDK.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            new PermissionHintDialog(activity, new ScrRecorderControllerPermissionHintCallback(this, activity)).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("guide_float/permission", "guide_dialog");
        if (extra != null) {
            params.put("record_crop_params", extra.toString());
        }
        ScrUtils.startMainActivity(context, params);
    }

    /**
     * 通知栏开关关闭时录制不了：询问是否开启
     */
    private void showNotifySwitchGuide() {
        Activity activity = LifecycleSDK.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            Logger.d(TAG, "showNotifySwitchGuide() 没有前台页面，return");
            return;
        }
        new ConfirmDialog(activity, UIUtils.getStringRes(R.string.notification_perm_title),
                UIUtils.getStringRes(R.string.record_notify_close_content), new ScrRecorderControllerNotifySwitchCallback()).show();
    }

    private static void startActivity(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
