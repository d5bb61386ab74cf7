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

import com.bumptech.glide.load.resource.bitmap.a_2;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.manager.DependManager;
import com.garlerix.screen.codec.CodecSDK;
import com.garlerix.screen.codec.manager.CodecManager;
import com.garlerix.screen.codec.utils.CodecLogger;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.receiver.ScrContentReceiver;
import com.garlerix.screen.record.receiver.ScrControlReceiver;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.helper.XBCountDownHelper;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.helper.XBNotificationHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.List;

public class XBMediaService extends Service {

    // 获取当前的Service
    public final ActivityManager.RunningServiceInfo getRunningService2(String serviceName) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(100);
        if ((serviceInfos != null) && (serviceInfos.size() > 0)) {
            for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
                if ((serviceInfo != null) && serviceInfo.service.getClassName().equals(serviceName)) {
                    Logger.d(TAG, "getRunningService() 获取到当前的service");
                    return serviceInfo;
                }
            }
        }
        return null;
    }

    private static final String TAG = "XBMediaService";

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.d(TAG, "pwttest-onCreate() called; 执行");
        // 初始化通知栏并启动前台服务
        XBNotificationHelper notificationHelper = XBNotificationHelper.getInstance();
        if (notificationHelper.mIsInit) {
            Logger.d("XBNotificationHelper", "pwttest,-init 已经初始化，return");
        } else {
            notificationHelper.mIsInit = true;
            notificationHelper.mService = this;
            notificationHelper.mInitStartTime = System.currentTimeMillis();
            XBNotificationHelper.sRemoteViews = new RemoteViews(notificationHelper.mService.getPackageName(), 2131427576);
            Intent screenShotIntent = new Intent("scr_screen_shot");
            PendingIntent screenShotPending = PendingIntent.getBroadcast(notificationHelper.mService, 0, screenShotIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231199, screenShotPending);
            Intent startIntent = new Intent("scr_start");
            PendingIntent startPending = PendingIntent.getBroadcast(notificationHelper.mService, 0, startIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231206, startPending);
            Intent pauseIntent = new Intent("scr_pause");
            PendingIntent pausePending = PendingIntent.getBroadcast(notificationHelper.mService, 0, pauseIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231186, pausePending);
            Intent resumeIntent = new Intent("scr_resume");
            PendingIntent resumePending = PendingIntent.getBroadcast(notificationHelper.mService, 0, resumeIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231196, resumePending);
            Intent stopIntent = new Intent("scr_stop");
            PendingIntent stopPending = PendingIntent.getBroadcast(notificationHelper.mService, 0, stopIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231207, stopPending);
            Intent toolsIntent = new Intent("scr_tools");
            PendingIntent toolsPending = PendingIntent.getBroadcast(notificationHelper.mService, 0, toolsIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231212, toolsPending);
            Intent closeIntent = new Intent("scr_close");
            PendingIntent closePending = PendingIntent.getBroadcast(notificationHelper.mService, 0, closeIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231155, closePending);
            Intent mainIntent = new Intent("scr_main");
            PendingIntent mainPending = PendingIntent.getBroadcast(notificationHelper.mService, 0, mainIntent, 67108864);
            XBNotificationHelper.sRemoteViews.setOnClickPendingIntent(2131231177, mainPending);
            Logger.d("XBNotificationHelper", "pwttest,-init 执行");
            // 注册通知栏按钮的广播
            notificationHelper.mControlReceiver = new ScrControlReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("scr_start");
            filter.addAction("scr_pause");
            filter.addAction("scr_resume");
            filter.addAction("scr_stop");
            filter.addAction("scr_tools");
            filter.addAction("scr_main");
            filter.addAction("scr_close");
            filter.addAction("scr_screen_shot");
            if (Build.VERSION.SDK_INT >= 33) {
                notificationHelper.mService.registerReceiver(notificationHelper.mControlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                notificationHelper.mService.registerReceiver(notificationHelper.mControlReceiver, filter);
            }
            Logger.d("XBNotificationHelper", "createNotificationChannel() called;");
            Notification.Builder builder = new Notification.Builder(notificationHelper.mService.getApplicationContext());
            Intent contentIntent = new Intent(notificationHelper.mService, ScrContentReceiver.class);
            contentIntent.setAction("scr_main");
            builder.setContentIntent(PendingIntent.getBroadcast(notificationHelper.mService, 0, contentIntent, 201326592))
                    .setLargeIcon(BitmapFactory.decodeResource(notificationHelper.mService.getResources(), 2131165546))
                    .setSmallIcon(2131165546).setContentText(notificationHelper.mService.getResources().getString(2131689544))
                    .setAutoCancel(false).setOnlyAlertOnce(true).setOngoing(true).setWhen(System.currentTimeMillis());
            String brand = Build.BRAND;
            if ("huawei".equals(!TextUtils.isEmpty(brand) ? brand.toLowerCase() : "")) {
                Logger.d("XBNotificationHelper", "createNotificationChannel() 华为机型，设置setOngoing(false)");
                builder.setOngoing(false);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                a_2.q(builder);
                notificationHelper.mNotificationManager = (NotificationManager) notificationHelper.mService.getSystemService("notification");
                compat.ChannelSetup.prepare();
                NotificationChannel channel = a_2.c(XBNotificationHelper.sChannelId);
                notificationHelper.mNotificationManager.createNotificationChannel(channel);
            }
            builder.setCustomContentView(XBNotificationHelper.sRemoteViews);
            builder.setCustomBigContentView(XBNotificationHelper.sRemoteViews);
            Notification notification = builder.build();
            notificationHelper.mNotification = notification;
            notification.defaults = 1;
            notificationHelper.mService.startForeground(1199, notification);
            Logger.d("XBNotificationHelper", "pwttest,-startForeground 完成");
            notificationHelper.mNeedStartService = false;
            long costTime = System.currentTimeMillis() - notificationHelper.mInitStartTime;
            XBEventUtils.reportInitCost(costTime, "init");
            if (costTime > 5000L) {
                Logger.e("XBNotificationHelper", "createNotificationChannel() 大于5秒才startForeground，异常了");
            }
            ScrRecorderSDK.addListener(notificationHelper);
            XBEventUtils.reportEvent("xb_show");
        }

        // 初始化录屏
        XBCodecHelper codecHelper = XBCodecHelper.getInstance();
        if (!codecHelper.mIsInit) {
            codecHelper.mIsInit = true;
            codecHelper.mService = this;
            boolean isDebug = AppUtils.isDebug();
            CodecManager manager = CodecManager.getInstance();
            if (!manager.mIsInit) {
                manager.mContext = this;
                manager.mCallback = codecHelper;
                if (isDebug) {
                    CodecLogger.sLogLevel = 3;
                }
                manager.mIsInit = true;
            }
        }

        // 初始化悬浮窗
        XBFloatViewManager.getInstance().init(this);

        // 初始化倒计时
        XBCountDownHelper countDownHelper = XBCountDownHelper.getInstance();
        if (!countDownHelper.mIsInit) {
            countDownHelper.mIsInit = true;
            countDownHelper.mContext = this;
            ScrRecorderSDK.addListener(countDownHelper);
            countDownHelper.mTimerTaskUtil = new TimerTaskUtil(1000L, countDownHelper);
        }
    }

    @Override
    public final void onDestroy() {
        Logger.d(TAG, "pwttest,onDestroy() called; ");
        // 反初始化通知栏
        XBNotificationHelper.getInstance().unInit();

        // 反初始化录屏
        XBCodecHelper codecHelper = XBCodecHelper.getInstance();
        CodecLogger.d("XBRecorderHelper", "onDestroy() called; mIsInit = " + codecHelper.mIsInit);
        if (codecHelper.mIsInit) {
            codecHelper.mIsInit = false;
            AutoStopManager.getInstance().setEnabled(false);
            codecHelper.stopRecord();
            CodecSDK.release();
            codecHelper.mService.stopForeground(true);
            VirtualDisplay virtualDisplay = codecHelper.mVirtualDisplay;
            if (virtualDisplay != null) {
                virtualDisplay.release();
                codecHelper.mVirtualDisplay = null;
            }
            VirtualDisplay shotVirtualDisplay = codecHelper.mShotVirtualDisplay;
            if (shotVirtualDisplay != null) {
                shotVirtualDisplay.release();
                codecHelper.mShotVirtualDisplay = null;
            }
            ImageReader imageReader = codecHelper.mImageReader;
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            MediaProjection mediaProjection = codecHelper.mMediaProjection;
            if (mediaProjection != null) {
                mediaProjection.stop();
                codecHelper.mMediaProjection.unregisterCallback(codecHelper.mProjectionCallback);
                codecHelper.mMediaProjection = null;
            }
        }

        // 反初始化悬浮窗
        XBFloatViewManager floatViewManager = XBFloatViewManager.getInstance();
        Logger.d("XBFloatViewManager", "onDestroy() called; mIsInit = " + floatViewManager.mIsInit);
        if (floatViewManager.mIsInit) {
            floatViewManager.mIsInit = false;
            Logger.d("XBFloatViewManager", "onDestroy() called; 执行移除悬浮窗");
            floatViewManager.mFloatBallView.dismiss();
            floatViewManager.mMenuView.remove();
            floatViewManager.mRecordingView.remove();
            floatViewManager.mPauseView.remove();
            floatViewManager.mCameraView.dismiss();
            floatViewManager.mBrushView.remove();
            floatViewManager.mScreenShotView.dismiss();
            floatViewManager.mToolsView.dismiss();
            floatViewManager.mTipsView.remove();
            floatViewManager.mGuideView.dismiss();
            floatViewManager.mPreviewView.remove();
            floatViewManager.mWatermarkView.remove();
            floatViewManager.mMaskView.remove();
        }

        // 反初始化倒计时
        XBCountDownHelper countDownHelper = XBCountDownHelper.getInstance();
        Logger.d("XBCountDownHelper", "onDestroy() called; mIsInit = " + countDownHelper.mIsInit);
        if (countDownHelper.mIsInit) {
            countDownHelper.mIsInit = false;
            Logger.d("XBCountDownHelper", "onDestroy() called; 执行移除悬浮窗");
        }

        stopForeground(true);//移除通知
        super.onDestroy();
        // 让进程死亡
        IGlobalSDKApi api = DependManager.getGlobalSDKApi();
        if (api != null) {
            api.onKillProcess(this);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final synchronized int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "pwttest,-onStartCommand 开始执行");

        // 判断是否需要显示前台通知
        if (XBNotificationHelper.getInstance().mNeedStartService || (flags == START_FLAG_RETRY) || (intent == null) || (intent.getIntExtra(XBMediaService.KEY_COMMAND_TYPE, -1) == -1)) {
            // 开启通知栏前台服务
            Logger.e(TAG, "pwttest-onStartCommand() needStartService = "
                    + XBNotificationHelper.getInstance().mNeedStartService + ", flags == START_FLAG_RETRY? "
                    + (flags == START_FLAG_RETRY) + ", intent == null? "
                    + ((intent == null) ? true : false) + ", 或者intent的参数KEY_COMMAND_TYPE没有值。");
            XBNotificationHelper.getInstance().startForegroundNotification();
        } else {
            ActivityManager.RunningServiceInfo serviceInfo = getRunningService2(XBMediaService.class.getName());
            boolean needCall = false;
            if (serviceInfo != null) {
                // 先用是否在前台
                needCall = !serviceInfo.foreground;
                Logger.e(TAG, "onStartCommand() 是否在前台: " + serviceInfo.foreground + "，false才需要调用");
            }
            if (serviceInfo == null) {
                Logger.d(TAG, "onStartCommand() serviceInfo 为空了；");
                boolean pending = false;
                Class<?> serviceClass = XBMediaService.class;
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
                XBNotificationHelper.getInstance().startForegroundNotification();
            }

        }

        if (intent != null) {
            int commandType = intent.getIntExtra(KEY_COMMAND_TYPE, -1);
            Logger.d(TAG, "pwttest-onStartCommand() called; commandType = " + commandType);
            if (commandType == COMMAND_INIT) {
                // 已经在onCreate()中初始化了
                XBCodecHelper.getInstance().handleStartCommand(flags, startId, intent);
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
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

    public static final String KEY_COMMAND_TYPE = "command_type";
    public static final int COMMAND_INIT = 1;
}
