/*
 * Central singleton that reacts to recorder, shake and screenshot events. Recorder status
 * callbacks may arrive off the UI thread, so onStatusChanged stores the elapsed time and posts the
 * rest to the main-looper handler as a task. A shake stops recording when the shake setting is on,
 * then detaches this listener. Screenshot events arrive on the main thread through EventBus, may
 * open a preview activity, and end with a result toast.
 */
package com.garlerix.screen.record.recorder.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.ScreenshotEvent;
import com.garlerix.screen.record.receiver.ScreenStatusReceiver;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.shake.IShakeListener;
import com.garlerix.screen.record.shake.VibrateManager;
import com.garlerix.screen.record.shake.XBShakeManager;
import com.garlerix.screen.record.ui.dialog.PreviewImageDialog;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ScrRecorderController implements IShakeListener, IScrRecorderListener {
    /**
     * Volatile because the status callback writes it and other threads can read it.
     */
    public volatile long recordTime = 0;
    public volatile ScrRecorderStatus status = ScrRecorderStatus.NORMAL;
    /**
     * Bound to the main looper, so every posted status task runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int sessionId = -1;
    public int pendingId = -1;
    public volatile boolean recording;
    public volatile boolean paused;
    public ScreenStatusReceiver screenStatusReceiver;

    public static ScrRecorderController getInstance() {
        return Singleton.instance;
    }

    @Override
    public final void onShake() {
        if (ScrSettingDataHelper.Singleton.instance.shakeEnabled) {
            VibrateManager.getInstance().startVibrate2(300L);
            ScrRecorderSDK.stopRecording();
        }

        // Runs whether or not shake is enabled, so one shake ends listening until the listener is
        // added again.
        XBShakeManager.getInstance().removeShakeListener("scr_recorder");
    }

    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long totalTime, File file, JSONObject extra) {
        Logger.d("ScrRecorderController", "onRecording() called;");
        // Stored before posting, so the latest time is readable before the main-thread task runs.
        recordTime = totalTime;
        // The new status is handled on the main thread
        handler.post(new ScrRecorderControllerStatusChangeTask(this, status, totalTime, file, extra));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onScreenshotEvent(ScreenshotEvent event) {
        Logger.d("ScrRecorderController", "tryShowImagePreview() called; ");

        if (event == null) {
            return;
        }

        // Preview image
        if (ScrSettingDataHelper.Singleton.instance.screenshotPreviewEnabled) {
            Context context = XBApplication.instance;
            Bitmap bitmap = event.getBitmap();
            boolean success = event.isSuccess();
            Intent intent;
            // With no application context the intent stays null and no activity is started.
            if (context == null) {
                intent = null;
            } else {
                // The dialog gets its bitmap and result through static fields, which must be set
                // before the activity starts.
                PreviewImageDialog.previewBitmap = bitmap;
                PreviewImageDialog.previewSuccess = success;
                intent = new Intent(context, PreviewImageDialog.class);
                // Needed because the activity is started from the application context, not from an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent != null) {
                context.startActivity(intent);
            }
        }

        // Show toast
        int stringRes = event.isSuccess() ? R.string.scr_screenshot_success : R.string.scr_screenshot_fail;
        String msg = UIUtils.getStringRes(stringRes);
        XBToast.makeToast(XBApplication.instance, 0, msg).show();
    }

    /**
     * The JVM initialises this holder class lazily and once, so the instance is created on the
     * first getInstance call.
     */
    public static final class Singleton {
        public static final ScrRecorderController instance = new ScrRecorderController();
    }
}
