/*
 * Routes an incoming Intent to one of three dialogs and reports whether one was taken. The guide
 * extra is checked first. "camera" opens a confirm dialog whose confirmation requests the camera
 * permission and then shows or hides the camera float view by the result. "guide_dialog" opens a
 * permission hint whose confirmation passes the crop parameters on to the storage and audio
 * permission flow. Only when neither matches is the dialog-type extra checked for the low record
 * count dialog.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Activity;
import android.content.Intent;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.RecordCountManager;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.permission.PermissionManager;
import com.garlerix.screen.record.ui.dialog.PermissionHintDialog;

import org.json.JSONObject;

/**
 * 处理跳转 页面
 * 1、跳转相机
 * 2、跳转录制
 * 3、次数不足对话框
 */
public class SchemaHelper {

    /**
     * 处理统一的跳转参数；已处理返回 true
     */
    public static boolean handleSchemaIntent(final Activity activity, Intent intent) {
        // A null intent, or one with no matching extra, returns false so the caller can handle it
        // itself.
        if (intent == null) {
            return false;
        }
        String guideType = intent.getStringExtra("guide_float/permission");
        if (guideType == null) {
            guideType = "";
        }
        // 跳转相机
        if ("camera".equals(guideType)) {
            ConfirmDialog dialog = new ConfirmDialog(activity,
                    UIUtils.getStringRes(R.string.camera_permission_title),
                    UIUtils.getStringRes(R.string.camera_permission),
                    new ICallback() {
                        @Override
                        public void onConfirm() {
                            PermissionManager.OnRequestPermissionsCallback callback = new PermissionManager.OnRequestPermissionsCallback() {

                                @Override
                                public void onGranted(int requestCode) {
                                    // A grant shows the camera float view, and a denial hides it.
                                    XBFloatViewManager.Singleton.instance.setFloatViewVisible(FloatViewEnum.CAMERA_FLOAT_VIEW, true);
                                }

                                @Override
                                public void onDenied(String msg) {
                                    XBFloatViewManager.Singleton.instance.setFloatViewVisible(FloatViewEnum.CAMERA_FLOAT_VIEW, false);
                                }
                            };
                            PermissionHelper.requestCameraPermission(activity, callback);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialog.show();
            // Returns true as soon as the dialog is shown, before the user answers.
            return true;
        }
        // 跳转录制
        if ("guide_dialog".equals(guideType)) {
            // Read now but parsed only on confirm; a missing or malformed value makes the
            // JSONObject constructor throw, which is caught, so null is passed on.
            final String json = intent.getStringExtra("record_crop_params");
            PermissionHintDialog dialog = new PermissionHintDialog(activity,
                    new ICallback() {
                        @Override
                        public void onConfirm() {
                            JSONObject cropParamsJson;
                            try {
                                cropParamsJson = new JSONObject(json);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                cropParamsJson = null;
                            }
                            PermissionHelper.tryShowStorageAndAudioPermission2(activity, cropParamsJson);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialog.show();

            return true;
        }
        // 次数不足对话框
        String dialogType = intent.getStringExtra("key_dialog_type");
        if (dialogType == null) {
            dialogType = "";
        }
        if ("dialog_type_less_count".equals(dialogType)) {
            RecordCountManager.getInstance().showRecordCountLessDialog();
            return true;
        }

        return false;
    }
}
