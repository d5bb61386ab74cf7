/*
 * Coordinates screen recording and screenshots by checking preconditions and then sending numbered
 * commands to XBMediaService through one reused Intent. init must run first, because every entry
 * point returns early until the initialized flag is set. It registers listeners, may start the
 * foreground service and looks up AVC and AAC encoders. startScreenRecord and startScreenShot
 * check permissions, the notification switch and free counts, and report failures through
 * ScrRecorderStatusManager. Without media permission they open GetMediaActivity. With it they
 * continue on the main thread, where startAfterChecks leads to doStart and postCommand(100).
 * requestStop sends 101 and screenshots send 201.
 */
package com.garlerix.screen.record.recorder.manager;

import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dream.era.common.lifecycle.LifecycleSDK;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.codec.Utils;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.feature.RecordCountManager;
import com.garlerix.screen.record.permission.FloatPermissionUtils;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.permission.PermissionManager;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.helper.XBCountDownHelper;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderConfig;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.recorder.service.XBMediaService;
import com.garlerix.screen.record.settings.SafeParamsHelper;
import com.garlerix.screen.record.ui.GetMediaActivity;
import com.garlerix.screen.record.utils.ScrUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrRecorderManager implements IScrRecorderListener {
    private static final String TAG = "ScrRecorderManager";

    /**
     * Bound to the main looper in Singleton, so work posted here, such as startAfterChecks,
     * doStart and the float permission recheck, runs on the UI thread.
     */
    public Handler mainHandler;

    public Context context;
    /**
     * Shared by initServiceNotify and postCommand: whichever runs first creates it, and each later
     * service start reuses the same object with its extras overwritten.
     */
    public Intent serviceIntent;

    public CropBorderParams cropBorderParams;

    /**
     * Set while GetMediaActivity is being shown for a permission grant; setGrantedMediaPermission
     * clears it and sets both granted flags to the same value.
     */
    public volatile boolean permissionRequesting;
    public volatile boolean mediaPermissionGranted;
    public volatile boolean screenShotPermissionGranted;

    /**
     * Filled in init by the callbacks passed to Utils.findEncoders; they stay null until those
     * callbacks run.
     */
    public String videoCodecName;
    public String audioCodecName;

    public volatile boolean initialized = false;
    public volatile boolean serviceStarted = false;

    public static ScrRecorderManager getInstance() {
        return Singleton.instance;
    }

    public final void init(final XBApplication xbApplication, final ScrRecorderConfig config) {
        Logger.d(TAG, "init() called");
        // Only the first call does any work, so a config passed to a later call is ignored.
        if (initialized) {
            Logger.d(TAG, "pwttest-init() 已经初始化过了，return");
            return;
        }

        initialized = true;
        this.context = xbApplication;
        ScrRecorderConfigManager configManager = ScrRecorderConfigManager.Singleton.sInstance;
        configManager.context = xbApplication;
        // depend is copied only if the config manager was not already marked initialized, while
        // the context is replaced regardless.
        if (!configManager.initialized) {
            configManager.initialized = true;
            configManager.depend = config.depend;
        }

        // The foreground service starts here only when the notification switch is on. Otherwise
        // startScreenRecord and startScreenShot report NOTIFY_CLOSE until initServiceNotify has
        // run.
        if (ScrSettingDataHelper.getInstance().notifyEnabled) {
            initServiceNotify();
        } else {
            Logger.d(TAG, "init() 通知开关关闭了，不初始化 service notify");
        }

        ScrRecorderSDK.addRecorderListener(this);
        // The controller shows the results on the UI, stops on shake, and previews screenshots.
        ScrRecorderSDK.addRecorderListener(ScrRecorderController.getInstance());
        EventBus.getDefault().register(ScrRecorderController.getInstance());

        File file = ScrUtils.getRecordDir(context);
        file.mkdirs();

        // If either codec name is empty, both lookups run again, so a video name that is already
        // set can be reassigned.
        if (android.text.TextUtils.isEmpty(videoCodecName) || android.text.TextUtils.isEmpty(audioCodecName)) {
            Logger.d(TAG, "init() mVideoCodecName 存在空，执行赋值");
            Utils.findEncoders(MediaFormat.MIMETYPE_VIDEO_AVC, value -> videoCodecName = value);

            Utils.findEncoders(MediaFormat.MIMETYPE_AUDIO_AAC, value -> audioCodecName = value);
        }
    }

    /**
     * Checks run in a fixed order: initialization, permissions, the notification switch or
     * service, the free count, then codec status. The first check that fails notifies listeners,
     * except for codec status, and ends the call.
     */
    public final synchronized void startScreenRecord(CropBorderParams border) {
        if (!initialized) {
            return;
        }
        cropBorderParams = border;

        // Needs the record permission plus either audio permission or audioType 100. For example,
        // with audioType 100 and no audio permission, the call still goes on.
        if (!PermissionManager.getInstance().hasRecordPermission(context) || !(PermissionHelper.checkAudioPermission2(context) || ScrSettingDataHelper.getInstance().audioType == 100)) {
            Logger.d(TAG, "startScreenRecord() 开始录屏，没有必要的权限，回调权限问题");
            ScrRecorderStatusManager.getInstance().notifyPermissionError(border);
            return;
        }

        if (!ScrSettingDataHelper.getInstance().notifyEnabled && !serviceStarted) {
            Logger.d(TAG, "startScreenRecord() 通知栏开关被关闭了，没有启动 service 和 notify");
            ScrRecorderStatusManager.getInstance().notifySwitchError(border);
            return;
        }

        if (RecordCountManager.getInstance().isForceVip2()) {
            Logger.d(TAG, "startScreenRecord() 免费次数不够，提示开VIP");
            ScrRecorderStatusManager.getInstance().notifyFreeCountExhausted();
            return;
        }

        // This float permission recheck does not block the call. It runs 2000 ms later on the main
        // handler and only updates XBFloatViewManager, so this call's outcome is the same either
        // way.
        if (!XBFloatViewManager.getInstance().hasPermission) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean hasFloatPermission = FloatPermissionUtils.hasFloatPermission(context);
                    XBFloatViewManager.getInstance().setHasPermission2(hasFloatPermission);
                }
            }, 2000);
        }

        // Later steps run only while XBCodecHelper status is 101, the same value doStart requires.
        // With any other status the call ends quietly and no listener is told.
        if (XBCodecHelper.getInstance().status == 101) {
            if (!mediaPermissionGranted) {
                if (!permissionRequesting) {
                    permissionRequesting = true;
                    Intent intent = new Intent(context, GetMediaActivity.class);
                    intent.putExtra("key_intent_type", "intent_screen_recorder");
                    // The context is the application, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    permissionRequesting = false;
                    Logger.d(TAG, "startScreenShot() 请求权限中，return;");
                }
            } else {
                // startAfterChecks creates a Handler without a looper argument, which binds to the
                // calling thread's looper, so it is moved to the main thread when called from
                // elsewhere.
                if (ScrUtils.isMainThread()) {
                    startAfterChecks();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startAfterChecks();
                        }
                    });
                }
            }
        }
    }

    public final synchronized void startScreenShot() {
        if (!initialized) {
            return;
        }

        // A screenshot needs only the storage and float permissions; the null border means
        // listeners get no crop data with PERMISSION_ERROR.
        if (!PermissionHelper.checkStorageAndFloatPermission2(context)) {
            Logger.d(TAG, "startScreenShot() 没有截图需要的权限，返回false");
            ScrRecorderStatusManager.getInstance().notifyPermissionError(null);
            return;
        }

        if (!ScrSettingDataHelper.getInstance().notifyEnabled && !serviceStarted) {
            Logger.d(TAG, "startScreenShot() 通知栏开关被关闭了，没有启动 service 和 notify");
            ScrRecorderStatusManager.getInstance().notifySwitchError(null);
            return;
        }

        // On API 34 and later, a screenshot is refused while recording or paused and a toast is
        // shown for 2000 ms instead.
        if (Build.VERSION.SDK_INT >= 34) {
            ScrRecorderController controller = ScrRecorderController.Singleton.instance;
            if (controller.status == ScrRecorderStatus.RECORDING || controller.status == ScrRecorderStatus.PAUSE) {
                Logger.d(TAG, "tryScreenShot() 为 android 14及以上系统；录制时不支持截图；toast 提示用户");
                ScrUtils.showToast(context, UIUtils.getString(R.string.record_screenshot_unsupported), 2000);
                return;
            }
        }

        if (!screenShotPermissionGranted) {
            if (!permissionRequesting) {
                permissionRequesting = true;
                Intent intent = new Intent(context, GetMediaActivity.class);
                intent.putExtra("key_intent_type", "intent_screen_shot");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                permissionRequesting = false;
                Logger.d(TAG, "startScreenShot() 请求权限中，return;");
            }
        } else {
            if (ScrUtils.isMainThread()) {
                // 201 is the screenshot command read by XBMediaService from recorder_status.
                postCommand(201);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postCommand(201);
                    }
                });
            }
        }
    }

    /**
     * Runs once permission is known. It may jump to the home screen, warns when storage is low and
     * resets the auto-stop counter, then starts after a countdown or a short delay.
     */
    public final void startAfterChecks() {
        // The jump to the home screen needs both the app in the foreground and auto_goto_desktop
        // true in the saved config.
        if (LifecycleSDK.isForeground()) {
            if (isAutoGotoDesktop()) {
                Logger.d(TAG, "doStart() 满足跳转桌面条件，跳转到桌面");
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_HOME);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent2);
            }
        }

        File dataDirectory = Environment.getDataDirectory();
        StatFs fs = new StatFs(dataDirectory.getPath());
        long blockSizeLong = fs.getBlockSizeLong();
        long availableBlocksLong = fs.getAvailableBlocksLong();
        // The threshold is 104,857,600 bytes. For example, 20,000 free blocks of 4096 bytes give
        // 81,920,000 bytes, which shows the toast, but recording still goes on.
        if (availableBlocksLong * blockSizeLong < 100 * 1024 * 1024) {
            XBToast.makeToast(context, Toast.LENGTH_SHORT, UIUtils.getString(R.string.record_storage_low)).show();
        }

        AutoStopManager autoStopManager = AutoStopManager.getInstance();
        autoStopManager.curCount = 0;
        autoStopManager.setAutoRecording2(true);

        ScrDefinitionCompatHelper.Singleton.sInstance.initDefinition();

        // A countdown value of zero or less skips the countdown and calls doStart after 200 ms. A
        // positive value starts the countdown helper, which calls doStart when it finishes.
        if (ScrSettingDataUtils.getSelectedCountDown().value <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doStart(ScrRecorderManager.this);
                }
            }, 200);
        } else {
            int count = ScrSettingDataUtils.getSelectedCountDown().value;
            XBCountDownHelper.getInstance().startCountDown2(count, new XBCountDownHelper.ICallback() {

                @Override
                public void onFinish() {
                    doStart(ScrRecorderManager.this);
                }
            });
        }
    }

    /**
     * Used for repeated recordings: it skips the permission, storage and countdown steps and goes
     * straight to doStart on the main thread.
     */
    public final void startRecorderForCycle() {
        Logger.d(TAG, "startRecorderForCycle() called; post执行");
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ScrRecorderManager.doStart(ScrRecorderManager.this);
            }
        });
    }

    /**
     * Status is checked again at send time, so if it changed away from 101 during the countdown or
     * delay, no record command is sent.
     */
    public static void doStart(ScrRecorderManager manager) {
        if (XBCodecHelper.getInstance().status == 101) {
            Logger.d(TAG, "doStart() 执行postCommand发送录制命令");
            manager.postCommand(100);
        } else {
            Logger.d(TAG, "doStart() 当前不是停止状态，不能录制，跳过");
        }
    }

    /**
     * Sends stop command 101 unless the codec status is already 101.
     */
    public final void requestStop() {
        int statusCopy = XBCodecHelper.getInstance().status;
        if (statusCopy != 101) {
            postCommand(101);
        }
    }

    /**
     * One grant covers both recording and screenshots, so both flags always hold the same value
     * after this call.
     */
    public final void setGrantedMediaPermission(boolean granted) {
        Logger.d(TAG, "setGrantedMediaPermission() called; granted = " + granted);
        permissionRequesting = false;
        mediaPermissionGranted = granted;
        screenShotPermissionGranted = granted;
    }

    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long durationS, File file, JSONObject extraObj) {
        Logger.d(TAG, "onRecording() called; status = " + status);
    }

    /**
     * Returns true only when the saved config is non-empty, parses as JSON and has
     * auto_goto_desktop true. A missing key or malformed JSON gives false.
     */
    private boolean isAutoGotoDesktop() {
        String configJson = SafeParamsHelper.getInstance().loadConfig();
        Logger.d("SafeParamsHelper", "isAutoGotoDesktop() called; config : " + configJson);
        if (TextUtils.isEmpty(configJson)) {
            return false;
        }
        try {
            JSONObject configObj = new JSONObject(configJson);
            return configObj.optBoolean("auto_goto_desktop", false);
        } catch (JSONException e) {
            Logger.logErrorWithThrowable("SafeParamsHelper", e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Starts XBMediaService at most once, and only after init. Its command_type is 101, unlike the
     * 1 used by postCommand.
     */
    public final void initServiceNotify() {
        if (!initialized) {
            Logger.d(TAG, "initServiceNotify() sdk 还没初始化，return;");
            return;
        }
        if (serviceStarted) {
            Logger.d(TAG, "initServiceNotify() service notify已经初始化过了，return");
            return;
        }

        serviceStarted = true;
        serviceIntent = new Intent(context, XBMediaService.class);
        serviceIntent.putExtra("command_type", 101);
        Logger.d(TAG, "pwttest-init() 执行 startForegroundService ");
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * The instance is built when this holder class is first loaded by getInstance, and its main
     * handler is attached at that point.
     */
    public static final class Singleton {
        public static final ScrRecorderManager instance;

        static {
            instance = new ScrRecorderManager();
            instance.mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Falls back to XBApplication.instance when called before init. If no context exists at all,
     * it logs and sends nothing.
     */
    public final synchronized void postCommand(int command) {
        if (serviceIntent == null) {
            if (context == null) {
                context = XBApplication.instance;
            }
            if (context == null) {
                Logger.logError(TAG, "postCommand() 异常");
                return;
            }
            serviceIntent = new Intent(context, XBMediaService.class);
        }

        // The shared Intent's extras are overwritten. For example, after initServiceNotify,
        // command_type changes from 101 to 1 and recorder_status is set to the given command. The
        // method is synchronized so two calls cannot mix their extras.
        serviceIntent.putExtra("command_type", 1);
        serviceIntent.putExtra("recorder_status", command);
        // From API 26 the service is started as a foreground service through ContextCompat, and
        // below that with startService.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
