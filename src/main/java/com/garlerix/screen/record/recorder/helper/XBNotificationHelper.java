/*
 * Drives the screen recording notification as one shared listener instance. handleAction turns
 * notification button intents into recorder SDK calls and analytics events, but only while
 * initialized is true. onStatusChanged, on API 26 and above, switches the RemoteViews layout
 * between idle, recording and paused and reposts the notification under id 1199. notificationState
 * remembers the last layout so repeated statuses do not redraw. release clears the flags and
 * unregisters the control receiver. retryStartForeground calls startForeground again with the same
 * id and reports the elapsed time.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.receiver.ScrControlReceiver;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.json.JSONObject;

public class XBNotificationHelper implements IScrRecorderListener {
    /**
     * Notification that is both reposted by onStatusChanged and passed to startForeground, always
     * under id 1199, so each post replaces the previous one.
     */
    public Notification notification;
    public NotificationManager notificationManager;
    public Service service;
    public ScrControlReceiver controlReceiver;
    /**
     * Gate for handleAction; release sets it to false, so intents that arrive afterwards are only
     * logged.
     */
    public volatile boolean initialized;
    /**
     * Last layout drawn: 0 for the start buttons, 1 for recording, 2 for paused. It starts at 0,
     * so an idle status before any recording causes no redraw and no notify.
     */
    public volatile int notificationState;
    public long startTimeMillis;
    /**
     * Static and shared by the whole process. onStatusChanged dereferences it, so it must be set
     * before a status arrives with notificationManager present.
     */
    public static RemoteViews remoteViews;
    /** 录屏通知的渠道 */
    public static final String sChannelId = "xb_scr_recorder";
    /**
     * True after construction and after release; only retryStartForeground sets it back to false.
     */
    public volatile boolean isReleased;
    /**
     * Resolved once, when the class is loaded.
     */
    public static final String notificationTitle = UIUtils.getStringRes(R.string.app_label);

    /**
     * The instance is built the first time the nested Singleton class is touched, and the JVM
     * makes that initialization thread-safe.
     */
    public static XBNotificationHelper getInstance() {
        return Singleton.sInstance;
    }

    private XBNotificationHelper() {
        notificationState = 0;
        startTimeMillis = 0L;
        isReleased = true;
    }

    /**
     * Expects the control intents sent from the notification buttons. A null intent or a call
     * before initialization only logs, and an empty action returns before the status bar is
     * touched.
     */
    public final void handleAction(Intent intent) {
        if (intent != null && this.initialized) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                Logger.d("XBNotificationHelper", "handleAction() action is null; return ");
                return;
            }
            // If service is null, the getSystemService call below throws inside the try, and the
            // exception is only logged.
            Context context = this.service;
            // Collapse the status bar panel via reflection
            try {
                // Collapses the status bar by calling collapsePanels by reflection. Any failure is
                // only logged, and the action is still dispatched.
                Object statusBarService = context.getSystemService("statusbar");
                statusBarService.getClass().getMethod("collapsePanels").invoke(statusBarService);
            } catch (Exception e) {
                Logger.e("XBNotificationHelper", e.getLocalizedMessage(), e);
            }
            Logger.d("XBNotificationHelper", "handleAction() called; action = " + action);
            String event;
            switch (action) {
                case "scr_resume":
                    ScrRecorderSDK.resumeRecording();
                    event = "xb_resume";
                    break;
                case "scr_screen_shot":
                    // new Handler() binds to the calling thread's Looper. The screenshot is taken
                    // 800 ms later rather than at once, after the collapse requested above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScrRecorderManager.getInstance().startScreenShot();
                        }
                    }, 800L);
                    event = "xb_screen_shot";
                    break;
                case "scr_main":
                    ScrUtils.startMainActivity(this.service);
                    event = "xb_goto_main";
                    break;
                case "scr_stop":
                    ScrRecorderSDK.stopRecording();
                    event = "xb_stop";
                    break;
                // Releases before closing the app and returns, so no notification event is logged
                // for a close.
                case "scr_close":
                    release();
                    ScrUtils.closeApp();
                    return;
                case "scr_pause":
                    ScrRecorderSDK.pauseRecording();
                    event = "xb_pause";
                    break;
                // Logs its own start events and returns, so the shared logging at the end is
                // skipped.
                case "scr_start":
                    ScrRecorderSDK.reset();
                    XBEventUtils.logNotification("xb_start");
                    XBEventUtils.logButtonClick(-1, "xb_start", "XBNotificationHelper");
                    return;
                case "scr_tools":
                    XBFloatViewManager.Singleton.instance.addFloatView(FloatViewEnum.TOOLS_FLOAT_VIEW, null);
                    event = "xb_tools";
                    break;
                // Unknown actions are dropped without logging an event.
                default:
                    return;
            }
            XBEventUtils.logNotification(event);
            return;
        }
        Logger.i("XBNotificationHelper", "handleAction() intent为空，或者没有初始化，return;");
    }

    /**
     * Can be called more than once: controlReceiver is never nulled, so a second unregister
     * throws, and that throw is caught and printed.
     */
    public final void release() {
        this.isReleased = true;
        Logger.d("XBNotificationHelper", "pwttest,-onDestroy 执行销毁，mIsInit = " + this.initialized);
        this.initialized = false;
        if (this.controlReceiver != null) {
            try {
                this.service.unregisterReceiver(this.controlReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long duration, File file, JSONObject jsonObject) {
        if (Build.VERSION.SDK_INT < 26) return;
        if (notificationManager == null) return;

        switch (status.ordinal()) {
            case 0:
            case 3:
            case 4:
                // A status whose layout is already showing returns early, which avoids repeated
                // notify calls.
                if (this.notificationState == 0) return;
                this.notificationState = 0;
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_start, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_ongoing, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_layout, View.GONE);
                // Clears the text as well as hiding it, so a stale recording or paused label
                // cannot show when the view becomes visible again.
                remoteViews.setTextViewText(R.id.xb_scr_notification_state_text, "");
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_text, View.GONE);
                break;
            case 2:
                if (this.notificationState == 2) return;
                this.notificationState = 2;
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_start, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_ongoing, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_layout, View.VISIBLE);
                remoteViews.setTextViewText(R.id.xb_scr_notification_state_text, this.service.getResources().getString(R.string.ScreenRecordNotificationStateTextPause));
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_text, View.VISIBLE);
                break;
            case 1:
                if (this.notificationState == 1) return;
                this.notificationState = 1;
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_start, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_ongoing, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_record_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_layout, View.VISIBLE);
                remoteViews.setTextViewText(R.id.xb_scr_notification_state_text, this.service.getResources().getString(R.string.ScreenRecordNotificationStateTextRecord));
                remoteViews.setViewVisibility(R.id.xb_scr_notification_state_text, View.VISIBLE);
                break;
        }
        // Reposting under the same id updates the shown notification in place; any failure is only
        // printed.
        try {
            this.notificationManager.notify(1199, this.notification);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the milliseconds since startTimeMillis, tagged retry_success or retry_error.
     * isReleased becomes false in both branches, even when startForeground is never called.
     */
    public final void retryStartForeground() {
        if (this.service != null && this.notification != null) {
            Logger.i("XBNotificationHelper", "retryStartForeground() 执行补调用mService.startForeground,报异常统计量级");
            this.service.startForeground(1199, this.notification);
            XBEventUtils.logNotificationStartTime(System.currentTimeMillis() - this.startTimeMillis, "retry_success");
        } else {
            Logger.i("XBNotificationHelper", "retryStartForeground() mService为空，理论上不存在，报异常统计点");
            XBEventUtils.logNotificationStartTime(System.currentTimeMillis() - this.startTimeMillis, "retry_error");
        }
        this.isReleased = false;
    }

    public static final class Singleton {
        public static final XBNotificationHelper sInstance = new XBNotificationHelper();
    }
}
