/*
 * Builds an overlay window that lets the user pause, resume or stop a screen recording, or close
 * the overlay. addView inflates the layout, wires the tap, long-press and close handlers to the
 * recorder controls, then adds the view through the window manager and reports the result to the
 * callback. removeView detaches the view, unregisters the change helper and sends the callback's
 * dismissal. The added flag guards both methods: addView does nothing when the view is already
 * added, and removeView does nothing when it is not. The service field must be set before addView,
 * because its context supplies the window manager and the inflater.
 */
package com.garlerix.screen.record.recorder.helper;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.utils.XBEventUtils;

public class MagicFloatView extends BaseFloatView {


    public TextView statusText;//按钮
    public ImageView closeButton;//关闭悬浮窗
    public ImageView iconView;//图标
    public TextView hintText;
    public ImageView arrowView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public View contentView;
    public IAddFloatViewCallback addCallback;

    public View attachedView;

    public FloatViewChangeHelper changeHelper;
    /**
     * True only after windowManager.addView has succeeded; volatile so that reads from other
     * threads see the latest value.
     */
    public volatile boolean added;
    /**
     * Cleared by removeInnerView.
     */
    public volatile boolean shown;

    public Service service;

    @SuppressLint("InflateParams")
    @Override
    public final void addView(IAddFloatViewCallback cb) {
        if (added) {
            Logger.d("MagicFloatView", "addView() 已经添加了，返回");
            return;
        }
        // Stored so that removeView can later call onDismiss on the same callback that received
        // onResult.
        addCallback = cb;
        Context context = service;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        XBApplication.instance.getResources().getDisplayMetrics();
        int paramType;
        // The overlay type depends on the API level: from Android O (API 26) on, app overlays must
        // use TYPE_APPLICATION_OVERLAY; earlier versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            paramType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // These flags let touches outside the overlay reach the windows beneath it and keep the
        // overlay from taking key focus.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, paramType,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        // The stored corner index picks the gravity: 0 is top-left, 1 top-right, 2 bottom-left and
        // 3 bottom-right; any other value falls back to top-right, the same as 1.
        int position = ScrSettingDataHelper.getInstance().magicPosition;
        switch (position) {
            case 0:
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 1:

                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case 2:
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case 3:
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            default:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_magic_item, null);
        statusText = contentView.findViewById(R.id.status_text);
        closeButton = contentView.findViewById(R.id.close_button);

        // The helper is built around this contentView and is unregistered in removeView.
        changeHelper = new FloatViewChangeHelper(contentView, FloatViewEnum.MAGIC_FLOAT_VIEW);

        // A tap toggles the recording: while RECORDING it pauses and sets the resume action text,
        // while PAUSE it resumes and sets the pause action text, and in any other status it resets
        // the recorder. In every case removeInnerView runs afterwards.
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MagicManager.incrementClickCount();
                // 录制中或暂停时切换暂停/继续
                if (ScrRecorderController.getInstance().status == ScrRecorderStatus.RECORDING
                        || ScrRecorderController.getInstance().status == ScrRecorderStatus.PAUSE) {
                    // Status was just checked to be RECORDING or PAUSE, so the else branch here
                    // means PAUSE.
                    if (ScrRecorderController.getInstance().status == ScrRecorderStatus.RECORDING) {
                        ScrRecorderSDK.pauseRecording();
                        statusText.setText(UIUtils.getStringRes(R.string.xb_recorder_notification_action_resume));
                        XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "xb_pause", added);
                    } else {
                        ScrRecorderSDK.resumeRecording();
                        statusText.setText(UIUtils.getStringRes(R.string.xb_recorder_notification_action_pause));
                        XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "xb_resume", added);
                    }

                } else {
                    ScrRecorderSDK.reset();
                }
                removeInnerView();
            }
        });
        // Closing turns the feature off in settings before hiding the overlay, then resumes
        // recording and logs the close.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrSettingDataHelper.getInstance().setMagicEnabled(false);
                XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW);
                ScrRecorderSDK.resumeRecording();
                XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "xb_close", added);
            }
        });
        // A long press stops recording. Returning true consumes the event, so the tap handler does
        // not also run for the same touch.
        statusText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MagicManager.incrementClickCount();
                ScrRecorderSDK.stopRecording();
                XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "xb_stop", added);
                return true;
            }
        });

        // Adding can throw, for example when overlay permission is missing. Any Throwable is
        // caught, so a failure becomes a false result rather than a crash.
        boolean allGranted = true;
        try {
            windowManager.addView(contentView, layoutParams);
        } catch (Throwable e) {
            allGranted = false;
            Logger.e("MagicFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
        }
        added = allGranted;
        // The callback receives the result on both success and failure.
        if (addCallback != null) {
            addCallback.onResult(added);
        }
        if (added) {
            Logger.d("MagicFloatView", "addView() 添加成功，注册监听，开始透明动画");
        } else {
            // On failure the user sees a toast with the no-permission string.
            XBToast.makeToast(context, 1, context.getResources().getString(R.string.xb_recorder_pilot_notification_no_permission)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "addView", added);
    }


    /**
     * Detaches attachedView only while it is attached to a window, so a repeat call, or a call
     * before anything was attached, does nothing harmful. If removal throws, the method returns
     * early and shown keeps its value.
     */
    public final void removeInnerView() {
        if (windowManager != null && attachedView != null) {
            try {
                if (attachedView.isAttachedToWindow()) {
                    windowManager.removeView(attachedView);
                }
            } catch (Throwable e) {
                Logger.e("MagicFloatView", e.getLocalizedMessage(), e);
                return;
            }
        }
        shown = false;

    }


    /**
     * If removing contentView throws, added stays true, contentView is kept and onDismiss is not
     * sent, so a later call can retry. removeInnerView runs either way, and the final log records
     * the resulting added value.
     */
    public final void removeView() {
        if (!added) {
            Logger.d("MagicFloatView", "removeView() 没有添加，return");
            return;
        }
        boolean removed = true;
        if (null != windowManager && null != contentView) {
            try {
                windowManager.removeView(contentView);
            } catch (Throwable e) {
                Logger.e("MagicFloatView", e.getLocalizedMessage(), e);
                removed = false;
            }
        }
        removeInnerView();
        if (removed) {
            if (changeHelper != null) {
                changeHelper.unregister();
            }
            added = false;
            contentView = null;
            if (addCallback != null) {
                addCallback.onDismiss();
            }
        }
        XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "removeView", added);
    }


}
