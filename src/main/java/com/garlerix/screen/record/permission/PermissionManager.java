package com.garlerix.screen.record.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks, requests and the answer of the last request. The answer reaches
 * the activity's onRequestPermissionsResult (BaseActivity), which hands it back here.
 */
public class PermissionManager {

    private static final String TAG = "PermissionManager";
    public static final int REQUEST_CODE_DEFAULT = 2001;

    /**
     * The answer of a permission request: granted with the request code, or the first permission
     * that was denied.
     */
    public interface OnRequestPermissionsCallback {
        void onGranted(int requestCode);

        void onDenied(String permission);
    }

    public static final class PermissionManagerHolder {
        public static final PermissionManager INSTANCE = new PermissionManager();
    }

    /**
     * The callback of the pending request, held weakly so a closed screen is not kept alive.
     */
    public WeakReference<OnRequestPermissionsCallback> callbackRef;

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.INSTANCE;
    }

    public static boolean checkPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 10 on, the app writes its videos to its own folders and needs no storage
     * permission.
     */
    public static boolean checkStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context != null;
        }
        return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isStorageAndAudioGranted(Context context) {
        return checkStoragePermission(context) && checkPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public boolean hasStoragePermission(Context context) {
        return checkStoragePermission(context);
    }

    /**
     * What a recording needs besides the microphone: the storage for its file.
     */
    public boolean hasRecordPermission(Context context) {
        return checkStoragePermission(context);
    }

    public boolean hasOverlayPermission(Context context) {
        return context != null && FloatPermissionUtils.hasFloatPermission(context);
    }

    public boolean hasFloatWindowPermission(Context context) {
        return hasOverlayPermission(context);
    }

    public void requestPermissionsWithCallback(Activity activity, String[] permissions, OnRequestPermissionsCallback callback) {
        requestPermissions(activity, permissions, REQUEST_CODE_DEFAULT, callback);
    }

    /**
     * Asks again for permissions, keeping the callback of the pending request.
     */
    public void requestPermissions(Context context, String[] permissions) {
        if (!(context instanceof Activity)) {
            Logger.w(TAG, "requestPermissions() context不是Activity，无法申请权限");
            return;
        }
        OnRequestPermissionsCallback callback = callbackRef != null ? callbackRef.get() : null;
        requestPermissions((Activity) context, permissions, REQUEST_CODE_DEFAULT, callback);
    }

    /**
     * Answers at once when everything is granted already; otherwise asks the system for the
     * missing ones. The overlay permission is no runtime permission: its settings page is opened
     * instead, and the caller checks it again on return.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode, OnRequestPermissionsCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                if (!hasOverlayPermission(activity)) {
                    FloatPermissionCompat5xHelper.jumpPermissionPage2(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                }
            } else if (!checkPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(requestCode);
            }
            return;
        }
        callbackRef = callback != null ? new WeakReference<>(callback) : null;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * All requested permissions were granted.
     */
    public void notifyPermissionGranted(int requestCode) {
        OnRequestPermissionsCallback callback = takeCallback();
        if (callback != null) {
            callback.onGranted(requestCode);
        }
    }

    /**
     * The given permission was denied.
     */
    public void notifyPermissionDenied(String permission) {
        OnRequestPermissionsCallback callback = takeCallback();
        if (callback != null) {
            callback.onDenied(permission);
        }
    }

    private OnRequestPermissionsCallback takeCallback() {
        OnRequestPermissionsCallback callback = callbackRef != null ? callbackRef.get() : null;
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        return callback;
    }

    /**
     * A denied permission can only be granted in the app's system settings: says so and opens
     * them.
     */
    public void guideToSettings(Activity activity, String[] permissions) {
        if (activity == null) {
            return;
        }
        Logger.d(TAG, "guideToSettings() 引导去设置里开启权限");
        XBToast.makeToast(activity, Toast.LENGTH_LONG, UIUtils.getStringRes(R.string.permission_guide_settings)).show();
        FloatPermissionCompat5xHelper.openAppDetailsSettings(activity);
    }

    public void handleDeniedPermissions(Activity activity, String[] permissions) {
        guideToSettings(activity, permissions);
    }
}
