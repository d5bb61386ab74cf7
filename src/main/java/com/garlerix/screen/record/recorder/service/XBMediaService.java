/*
 * An Android service that owns the screen-recording session: onCreate builds a foreground
 * notification whose buttons send broadcasts to a receiver it registers, then fills the singleton
 * notification, codec, float-view and countdown helpers with this service as their context. Each
 * helper keeps an init flag, so setup runs once per process and a later onCreate skips it.
 * onStartCommand promotes the service to the foreground again when the notification was released,
 * the start is a retry, the intent lacks a command, or the system says the service is not in the
 * foreground. It then passes COMMAND_INIT intents to the codec helper. onDestroy undoes each
 * helper's setup, stops capture and asks the global SDK to kill the process.
 */
package com.garlerix.screen.record.recorder.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.manager.DependManager;
import com.garlerix.screen.codec.CodecSDK;
import com.garlerix.screen.codec.manager.CodecManager;
import com.garlerix.screen.codec.utils.CodecLogger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.receiver.ScrContentReceiver;
import com.garlerix.screen.record.receiver.ScrControlReceiver;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBCountDownHelper;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.helper.XBNotificationHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.List;

public class XBMediaService extends Service {

    // 获取当前的Service
    public final ActivityManager.RunningServiceInfo getRunningService2(String serviceName) {
        // Scans up to 100 entries from ActivityManager.getRunningServices and returns the first
        // whose component class name equals serviceName. It returns null when the list is null or
        // empty or nothing matches; onStartCommand treats null as "not found" and falls back to
        // the control-panel check.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(100);
        if ((serviceInfos != null) && (serviceInfos.size() > 0)) {
            for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
                // Only the class name is compared, so the component's package plays no part in the
                // match.
                if ((serviceInfo != null) && serviceInfo.service.getClassName().equals(serviceName)) {
                    Logger.d(TAG, "getRunningService() 获取到当前的service");
                    return serviceInfo;
                }
            }
        }
        return null;
    }

    private static final String TAG = "XBMediaService";

    /**
     * The order matters: the notification is built and startForeground is called before the codec,
     * float-view and countdown helpers are set up, so the service is in the foreground before any
     * recording state exists.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.d(TAG, "pwttest-onCreate() called; 执行");
        // 初始化通知栏并启动前台服务
        XBNotificationHelper notificationHelper = XBNotificationHelper.getInstance();
        // The helper is a process-wide singleton. When its flag is already set, none of this block
        // runs, including startForeground, and onStartCommand's isReleased check has to cover that
        // case.
        if (notificationHelper.initialized) {
            Logger.d("XBNotificationHelper", "pwttest,-init 已经初始化，return");
        } else {
            notificationHelper.initialized = true;
            // The service reference stored here is the context for every later call in this block
            // and for the helper's own work after onCreate.
            notificationHelper.service = this;
            notificationHelper.startTimeMillis = System.currentTimeMillis();
            // remoteViews is a static field shared by all helper users. Each button below gets its
            // own broadcast PendingIntent bound to one view id.
            XBNotificationHelper.remoteViews = new RemoteViews(notificationHelper.service.getPackageName(), R.layout.xb_scr_notification);
            Intent screenShotIntent = new Intent("scr_screen_shot");
            // Every button uses request code 0. Their PendingIntents stay distinct only because
            // each Intent has a different action string, and two buttons with the same action
            // would share one PendingIntent.
            PendingIntent screenShotPending = PendingIntent.getBroadcast(notificationHelper.service, 0, screenShotIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_screen_shot, screenShotPending);
            Intent startIntent = new Intent("scr_start");
            PendingIntent startPending = PendingIntent.getBroadcast(notificationHelper.service, 0, startIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_start, startPending);
            Intent pauseIntent = new Intent("scr_pause");
            PendingIntent pausePending = PendingIntent.getBroadcast(notificationHelper.service, 0, pauseIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_pause, pausePending);
            Intent resumeIntent = new Intent("scr_resume");
            PendingIntent resumePending = PendingIntent.getBroadcast(notificationHelper.service, 0, resumeIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_resume, resumePending);
            Intent stopIntent = new Intent("scr_stop");
            PendingIntent stopPending = PendingIntent.getBroadcast(notificationHelper.service, 0, stopIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_stop, stopPending);
            Intent toolsIntent = new Intent("scr_tools");
            PendingIntent toolsPending = PendingIntent.getBroadcast(notificationHelper.service, 0, toolsIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_tools, toolsPending);
            Intent closeIntent = new Intent("scr_close");
            PendingIntent closePending = PendingIntent.getBroadcast(notificationHelper.service, 0, closeIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_close, closePending);
            Intent mainIntent = new Intent("scr_main");
            PendingIntent mainPending = PendingIntent.getBroadcast(notificationHelper.service, 0, mainIntent, 67108864);
            XBNotificationHelper.remoteViews.setOnClickPendingIntent(R.id.xb_scr_notification_main, mainPending);
            Logger.d("XBNotificationHelper", "pwttest,-init 执行");
            // 注册通知栏按钮的广播
            notificationHelper.controlReceiver = new ScrControlReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("scr_start");
            filter.addAction("scr_pause");
            filter.addAction("scr_resume");
            filter.addAction("scr_stop");
            filter.addAction("scr_tools");
            filter.addAction("scr_main");
            filter.addAction("scr_close");
            filter.addAction("scr_screen_shot");
            // Both branches register with the not-exported flag; the platform overload exists from
            // API 33, and older versions go through ContextCompat.
            if (Build.VERSION.SDK_INT >= 33) {
                notificationHelper.service.registerReceiver(notificationHelper.controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(notificationHelper.service, notificationHelper.controlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            Logger.d("XBNotificationHelper", "createNotificationChannel() called;");
            Notification.Builder builder = new Notification.Builder(notificationHelper.service.getApplicationContext());
            // A tap on the notification body is an explicit broadcast to ScrContentReceiver with
            // action scr_main. The buttons are implicit broadcasts caught by the receiver
            // registered above.
            Intent contentIntent = new Intent(notificationHelper.service, ScrContentReceiver.class);
            contentIntent.setAction("scr_main");
            builder.setContentIntent(PendingIntent.getBroadcast(notificationHelper.service, 0, contentIntent, 201326592))
                    .setLargeIcon(BitmapFactory.decodeResource(notificationHelper.service.getResources(), R.drawable.app_logo))
                    .setSmallIcon(R.drawable.app_logo).setContentText(notificationHelper.service.getResources().getString(R.string.app_name))
                    .setAutoCancel(false).setOnlyAlertOnce(true).setOngoing(true).setWhen(System.currentTimeMillis());
            String brand = Build.BRAND;
            // A null or empty brand becomes "", so it never matches. Any brand that lowercases to
            // "huawei" gets a notification the user can swipe away.
            if ("huawei".equals(!TextUtils.isEmpty(brand) ? brand.toLowerCase() : "")) {
                Logger.d("XBNotificationHelper", "createNotificationChannel() 华为机型，设置setOngoing(false)");
                builder.setOngoing(false);
            }
            // From API 26 a channel is required: the low-importance channel is created before
            // build() and startForeground. Below 26 the notificationManager field is not assigned
            // here.
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setChannelId(XBNotificationHelper.sChannelId);
                notificationHelper.notificationManager = (NotificationManager) notificationHelper.service.getSystemService("notification");
                NotificationChannel channel = new NotificationChannel(XBNotificationHelper.sChannelId, XBNotificationHelper.notificationTitle, NotificationManager.IMPORTANCE_LOW);
                notificationHelper.notificationManager.createNotificationChannel(channel);
            }
            // The same RemoteViews serves as both the collapsed and the expanded layout, so both
            // show identical buttons.
            builder.setCustomContentView(XBNotificationHelper.remoteViews);
            builder.setCustomBigContentView(XBNotificationHelper.remoteViews);
            Notification notification = builder.build();
            notificationHelper.notification = notification;
            notification.defaults = 1;
            // 1199 is the notification id passed to startForeground, and any later update meant to
            // replace this notification must post under the same id.
            notificationHelper.service.startForeground(1199, notification);
            Logger.d("XBNotificationHelper", "pwttest,-startForeground 完成");
            // onStartCommand reads isReleased; clearing it here stops the next start command from
            // calling retryStartForeground again.
            notificationHelper.isReleased = false;
            // Time from the start of this block to startForeground is logged as an event. For
            // example, 5200 ms also writes an error log, while exactly 5000 ms does not.
            long costTime = System.currentTimeMillis() - notificationHelper.startTimeMillis;
            XBEventUtils.logNotificationStartTime(costTime, "init");
            if (costTime > 5000L) {
                Logger.e("XBNotificationHelper", "createNotificationChannel() 大于5秒才startForeground，异常了");
            }
            // The helper subscribes to recorder events only during first-time init, so it is never
            // added twice within one process.
            ScrRecorderSDK.addRecorderListener(notificationHelper);
            XBEventUtils.logNotification("xb_show");
        }

        // 初始化录屏
        XBCodecHelper codecHelper = XBCodecHelper.getInstance();
        // Two guards apply here: XBCodecHelper's flag and CodecManager's own isInit. If
        // CodecManager was set up elsewhere first, its context and callback are not replaced by
        // this service and helper.
        if (!codecHelper.initialized) {
            codecHelper.initialized = true;
            codecHelper.service = this;
            boolean isDebug = AppUtils.isDebug();
            CodecManager manager = CodecManager.getInstance();
            if (!manager.isInit) {
                manager.context = this;
                manager.callback = codecHelper;
                // Debug builds raise the codec log level before the manager is marked as
                // initialized.
                if (isDebug) {
                    CodecLogger.logLevel = 3;
                }
                manager.isInit = true;
            }
        }

        // 初始化悬浮窗
        XBFloatViewManager.getInstance().init(this);

        // 初始化倒计时
        XBCountDownHelper countDownHelper = XBCountDownHelper.getInstance();
        // The countdown helper listens for recorder events and gets a TimerTaskUtil built with
        // 1000 ms and itself as the callback. Both happen only on first init.
        if (!countDownHelper.mIsInit) {
            countDownHelper.mIsInit = true;
            countDownHelper.mContext = this;
            ScrRecorderSDK.addRecorderListener(countDownHelper);
            countDownHelper.mTimerTaskUtil = new TimerTaskUtil(1000L, countDownHelper);
        }
    }

    /**
     * Teardown runs in reverse roles: notification, codec, float views, countdown, then foreground
     * removal and process kill. Each section checks its own init flag, so a helper that was never
     * set up is skipped.
     */
    @Override
    public final void onDestroy() {
        Logger.d(TAG, "pwttest,onDestroy() called; ");
        // 反初始化通知栏
        XBNotificationHelper.getInstance().release();

        // 反初始化录屏
        XBCodecHelper codecHelper = XBCodecHelper.getInstance();
        CodecLogger.logDebug("XBRecorderHelper", "onDestroy() called; mIsInit = " + codecHelper.initialized);
        // The flag is cleared first, so a second onDestroy in the same process skips this whole
        // block.
        if (codecHelper.initialized) {
            codecHelper.initialized = false;
            // Auto-recording is turned off before the encoder is stopped and released. The
            // displays and projection that fed it are torn down only after that.
            AutoStopManager.getInstance().setAutoRecording2(false);
            CodecSDK.stopRecording();
            CodecSDK.release();
            codecHelper.service.stopForeground(true);
            VirtualDisplay virtualDisplay = codecHelper.virtualDisplay;
            // Each virtual display is released and its field set to null, so no later code can use
            // a released display.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                codecHelper.virtualDisplay = null;
            }
            VirtualDisplay shotVirtualDisplay = codecHelper.screenshotDisplay;
            if (shotVirtualDisplay != null) {
                shotVirtualDisplay.release();
                codecHelper.screenshotDisplay = null;
            }
            ImageReader imageReader = codecHelper.imageReader;
            // A failure while closing the reader is only printed, so projection teardown below
            // still runs.
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            MediaProjection mediaProjection = codecHelper.mediaProjection;
            // The projection is stopped before its callback is unregistered and the field is set
            // to null.
            if (mediaProjection != null) {
                mediaProjection.stop();
                codecHelper.mediaProjection.unregisterCallback(codecHelper.projectionCallback);
                codecHelper.mediaProjection = null;
            }
        }

        // 反初始化悬浮窗
        XBFloatViewManager floatViewManager = XBFloatViewManager.getInstance();
        Logger.d("XBFloatViewManager", "onDestroy() called; mIsInit = " + floatViewManager.isInit);
        // Every FloatViewEnum value is hidden, whether or not it is showing, before the manager is
        // marked as uninitialized.
        if (floatViewManager.isInit) {
            Logger.d("XBFloatViewManager", "onDestroy() called; 执行移除悬浮窗");
            for (FloatViewEnum floatView : FloatViewEnum.values()) {
                floatViewManager.hideFloatView(floatView);
            }
            floatViewManager.isInit = false;
        }

        // 反初始化倒计时
        XBCountDownHelper countDownHelper = XBCountDownHelper.getInstance();
        Logger.d("XBCountDownHelper", "onDestroy() called; mIsInit = " + countDownHelper.mIsInit);
        if (countDownHelper.mIsInit) {
            countDownHelper.mIsInit = false;
            Logger.d("XBCountDownHelper", "onDestroy() called; 执行移除悬浮窗");
            countDownHelper.cancelCountDown();
        }

        // This runs whatever the codec flag was, so the notification is removed even when the
        // codec block was skipped.
        stopForeground(true);//移除通知
        super.onDestroy();
        // 让进程死亡
        IGlobalSDKApi api = DependManager.getGlobalSdkApi();
        if (api != null) {
            api.onKillProcess(this);
        }
    }

    /**
     * Binding is not supported; the service works only through start commands.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * synchronized keeps overlapping start commands from running the foreground check and command
     * dispatch at the same time.
     */
    @Override
    public final synchronized int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "pwttest,-onStartCommand 开始执行");

        // 判断是否需要显示前台通知
        if (XBNotificationHelper.getInstance().isReleased || (flags == START_FLAG_RETRY) || (intent == null) || (intent.getIntExtra(XBMediaService.KEY_COMMAND_TYPE, -1) == -1)) {
            // 开启通知栏前台服务
            Logger.e(TAG, "pwttest-onStartCommand() needStartService = "
                    + XBNotificationHelper.getInstance().isReleased + ", flags == START_FLAG_RETRY? "
                    + (flags == START_FLAG_RETRY) + ", intent == null? "
                    + ((intent == null) ? true : false) + ", 或者intent的参数KEY_COMMAND_TYPE没有值。");
            XBNotificationHelper.getInstance().retryStartForeground();
        } else {
            // When no condition held, the service looks itself up by class name and re-promotes
            // only if the system reports it as not in the foreground.
            ActivityManager.RunningServiceInfo serviceInfo = getRunningService2(XBMediaService.class.getName());
            boolean needCall = false;
            if (serviceInfo != null) {
                // 先用是否在前台
                needCall = !serviceInfo.foreground;
                Logger.e(TAG, "onStartCommand() 是否在前台: " + serviceInfo.foreground + "，false才需要调用");
            }
            // When the lookup finds nothing, a non-null control-panel PendingIntent for this
            // component also triggers re-promotion. An exception leaves pending false.
            if (serviceInfo == null) {
                Logger.d(TAG, "onStartCommand() serviceInfo 为空了；");
                boolean pending = false;
                Class<?> serviceClass = XBMediaService.class;
                // Despite its name, the variable holds the service's class name, which
                // ComponentName pairs with this context's package.
                String MY_PKG_NAME = serviceClass.getName();
                try {
                    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    // 获取服务的控制面板
                    PendingIntent controlPanel = activityManager.getRunningServiceControlPanel(new ComponentName(this, MY_PKG_NAME));
                    if (controlPanel != null) {
                        pending = true;
                    } else {
                        pending = false;
                    }
                } catch (Throwable th) {
                    Logger.d(TAG, th.getLocalizedMessage());
                }
                if (pending) {
                    needCall = true;
                    Logger.e(TAG, "onStartCommand() check pending 为true了，需要调用");
                }
            }
            if (needCall) {
                // 开启通知栏前台服务
                XBNotificationHelper.getInstance().retryStartForeground();
            }

        }

        // Command dispatch does not depend on the foreground decision above. Only COMMAND_INIT is
        // acted on, and any other value, including -1, is ignored.
        if (intent != null) {
            int commandType = intent.getIntExtra(KEY_COMMAND_TYPE, -1);
            Logger.d(TAG, "pwttest-onStartCommand() called; commandType = " + commandType);
            if (commandType == COMMAND_INIT) {
                // 已经在onCreate()中初始化了
                XBCodecHelper.getInstance().handleCommand2(startId, flags, intent);
            }
        }

        // START_NOT_STICKY means the system will not recreate the service after it kills the
        // process unless a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context becomes the base for every resource lookup in this service,
        // including the notification's strings.
        super.attachBaseContext(MultiLanguages.wrapContext(newBase));
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.d(TAG, "onTrimMemory() called; level = " + level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Logger.d(TAG, "onTrimMemory() 马上会被释放");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Logger.d(TAG, "onTrimMemory() 在后台进程列表的中部");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Logger.d(TAG, "onTrimMemory() 进程已经变成后台进程");
                break;
            default:
                break;
        }
    }

    /**
     * This is the extra key read by onStartCommand. A missing extra reads as -1, which forces the
     * foreground retry path.
     */
    public static final String KEY_COMMAND_TYPE = "command_type";
    /**
     * This is the only command value onStartCommand passes on to XBCodecHelper.handleCommand2.
     */
    public static final int COMMAND_INIT = 1;
}
