/*
 * Checks and requests the runtime permissions that recording needs: camera, audio, storage and the
 * floating window. It also checks or requests exemption from battery optimization. The main path
 * is tryShowStorageAndAudioPermission2. It parses the crop params and starts recording at once if
 * storage and audio are both held. Otherwise it requests the missing permissions with code 2002.
 * On an AppCompatActivity it first shows an indefinite tip snackbar, which it stores in
 * PermissionTopSnackBarFactory, and SnackBarCallback dismisses that snackbar before acting on the
 * result. Each callback class carries the state a request needs until PermissionManager reports
 * back.
 */
package com.garlerix.screen.record.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.google.android.material.snackbar.Snackbar
import com.garlerix.screen.codec.api.CropBorderParams
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.croprecord.CropRecorderManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager

import org.json.JSONObject

object PermissionHelper {
    private const val TAG = "PermissionHelper"

    @JvmStatic
    fun checkCameraPermission2(context: Context?): Boolean {
        // A null context is treated as not granted, and PermissionManager is never called.
        if (context == null) {
            Logger.w(TAG, "checkCameraPermission() context为空了，返回false")
            return false
        }
        return PermissionManager.checkPermission(context, Manifest.permission.CAMERA)
    }

    @JvmStatic
    fun checkAudioPermission2(context: Context?): Boolean {
        Logger.d(TAG, "checkAudioPermission() called")
        // The context goes to PermissionManager as given, with no null check here.
        val res = PermissionManager.checkPermission(context, Manifest.permission.RECORD_AUDIO)
        Logger.d(TAG, "checkAudioPermission() 最终返回权限结果：res = $res")
        return res
    }

    @JvmStatic
    fun checkStorageAndFloatPermission2(context: Context?): Boolean {
        if (context == null) {
            Logger.w(TAG, "checkStorageAndFloatPermission() context为空了，返回false")
            return false
        }
        val checkStoragePermission = PermissionManager.checkStoragePermission(context)
        val hasFloatPermission = FloatPermissionUtils.hasFloatPermission(context)
        // Both must hold. For example, storage granted but no floating window gives false.
        val res = checkStoragePermission && hasFloatPermission
        Logger.d(TAG, "checkStorageAndFloatPermission() res: $res")
        return res
    }

    @JvmStatic
    fun checkRecordNeedPermission2(activity: Activity?): Boolean {
        if (activity == null) {
            Logger.w(TAG, "checkRecordNeedPermission() context为空了，返回false")
            return false
        }
        // Both checks run before the && is applied, so the audio check and its logs happen even
        // when storage is missing. The floating-window permission is not part of this result.
        val storagePermission = PermissionManager.checkStoragePermission(activity)
        val audioPermission = checkAudioPermission2(activity)
        val res = storagePermission && audioPermission
        Logger.d(TAG, "checkRecordNeedPermission() 最终返回权限结果：res = $res")
        return res
    }

    @JvmStatic
    fun requestCameraPermission(
        activity: Activity,
        callback: PermissionManager.OnRequestPermissionsCallback?
    ) {
        if (PermissionManager.checkPermission(activity, Manifest.permission.CAMERA)) {
            // When the permission is already held, a null callback is skipped; 0 is
            // passed as the needed count.
            callback?.onGranted(0)
            return
        }
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // The callback is wrapped so that a denial also sends the user to the settings page.
        PermissionManager.PermissionManagerHolder.INSTANCE.requestPermissions(
            activity,
            permissions,
            2002,
            CameraPermissionCallback(callback, activity, permissions)
        )
    }

    /**
     * 尝试显示悬浮窗授权页面，如果没有权限的话
     *
     * @param activity activity
     */
    @JvmStatic
    fun tryShowFloatPermission2(activity: Activity) {
        Logger.d(TAG, "tryShowFloatPermission() called;")
        val hasFloatPermission: Boolean = FloatPermissionUtils.hasFloatPermission(activity)
        if (!hasFloatPermission) {
            FloatPermissionUtils.showFloatPermissionDialog(activity)
        }
        // The flag records the state from before any dialog, so after the user grants in that
        // dialog it stays false until this method runs again.
        XBFloatViewManager.getInstance().setHasPermission2(hasFloatPermission)
    }

    @JvmStatic
    fun tryShowStorageAndAudioPermission2(activity: Activity, jsonCropParams: JSONObject?) {
        Logger.d(TAG, "tryShowStorageAndAudioPermission() called;")
        Logger.d(TAG, "tryShowStorageAndAudioPermission() Android 10+ 不需要存储权限")
        // From Android 10 on, only RECORD_AUDIO is requested, but the check below still calls
        // checkStorageAndFloat's storage helper on every version.
        val needPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // Parsed once up front, so the direct start and every callback use the same crop params.
        val cropParams: CropBorderParams? = CropRecorderManager.parseCropBorderParams(jsonCropParams)
        val permissionManager = PermissionManager.PermissionManagerHolder.INSTANCE
        val hasStoragePermission = PermissionManager.checkStoragePermission(activity)
        val hasAudioPermission = PermissionManager.checkPermission(activity, Manifest.permission.RECORD_AUDIO)
        // With both already held, recording starts with no request and no snackbar.
        if (hasStoragePermission && hasAudioPermission) {
            Logger.d(TAG, "tryShowStorageAndAudioPermission() 本来有权限 检查悬浮窗")
            ScrRecorderManager.getInstance()
                .startScreenRecord(cropParams)
        } else {
            // Only an AppCompatActivity gets the tip snackbar. Any other activity goes straight to
            // the request with AudioPermissionCallback.
            if (activity is AppCompatActivity) {
                val pendingRequest = StorageAudioPermissionListener(activity, needPermissions, cropParams)
                // Any earlier tip is dismissed before the shared reference is replaced, so only
                // the latest snackbar is tracked.
                PermissionTopSnackBarFactory.dismissSnackbar()
                // Any Throwable while building the snackbar gives null. The tip is then skipped,
                // but the permission request still goes ahead.
                val snackbar = try {
                    Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        UIUtils.getStringRes(R.string.permission_storage_audio),
                        Snackbar.LENGTH_INDEFINITE
                    ).also { snackbar1 ->
                        (snackbar1.view as Snackbar.SnackbarLayout).run {
                            // The stock text and action are hidden and the background made
                            // transparent, so only the inflated tip layout is visible.
                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            setPadding(0, 0, 0, 0)
                            findViewById<View>(R.id.snackbar_text).visibility = View.INVISIBLE
                            findViewById<View>(R.id.snackbar_action).visibility = View.INVISIBLE
                            // Because the root is non-null, inflate attaches the tip layout and
                            // returns the root itself, so view is the snackbar layout. The width
                            // and gravity set below therefore apply to the whole snackbar.
                            val view = LayoutInflater.from(activity).inflate(R.layout.xb_record_permission_tip, this)
                            val permissionRecordTipContainer = view.findViewById<LinearLayout>(R.id.permission_record_tip_container)
                            val permissionAudioTipContainer = view.findViewById<LinearLayout>(R.id.permission_audio_tip_container)
                            // Each tip row shows only for a permission that is missing. For
                            // example, with storage held and audio missing, only the audio row is
                            // visible.
                            permissionRecordTipContainer.visibility = if (hasStoragePermission)View.GONE else View.VISIBLE
                            permissionAudioTipContainer.visibility = if (hasAudioPermission)View.GONE else View.VISIBLE
                            (view.layoutParams as FrameLayout.LayoutParams).run {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.TRANSPARENT))
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // Assigned even when null, so a failed build also clears the old reference.
                PermissionTopSnackBarFactory.snackbar = snackbar
                snackbar?.show()
                // Uses the same activity and permissions as needPermissions, taken from the
                // pending request that SnackBarCallback keeps.
                PermissionManager.PermissionManagerHolder.INSTANCE.requestPermissions(
                    pendingRequest.activity,
                    pendingRequest.permissions,
                    2002,
                    SnackBarCallback(pendingRequest)
                )
            } else {
                permissionManager.requestPermissions(
                    activity, needPermissions, 2002,
                    AudioPermissionCallback(cropParams, activity)
                )
            }
        }
    }

    @JvmStatic
    fun isBatteryOptimizationIgnored(activity: Activity): Boolean {
        // A missing PowerManager counts as not exempt.
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager?.isIgnoringBatteryOptimizations(AppUtils.getPackageName()) ?: false
    }

    @JvmStatic
    fun requestIgnoreBatteryOptimization(activity: Activity?){
        // A null activity throws inside the try, and so does a device with no screen for this
        // settings action. In both cases the exception is only logged.
        try {
            val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            intent.data = Uri.parse("package:" + AppUtils.getPackageName())
            activity!!.startActivity(intent)
        } catch (e: Exception) {
            Logger.d(TAG, e.localizedMessage)
        }
    }

    /**
     * Holds the activity, the permissions and the crop params of one pending request, for
     * SnackBarCallback. The interface adds no methods.
     */
    class StorageAudioPermissionListener(val activity: Activity, val permissions: Array<String>, val params: CropBorderParams?) : IPermissionListener

    /**
     * Used when no snackbar was shown. A denial sends the user to settings for the one denied
     * permission, and a grant starts recording with the stored crop params.
     */
    class AudioPermissionCallback(
        private val params: CropBorderParams?,
        private val activity: Activity
    ) :
        PermissionManager.OnRequestPermissionsCallback {
        override fun onDenied(denied: String?) {
            Logger.d(
                TAG,
                "tryShowStorageAndAudioPermission() onDenied() 授权失败，引导去设置里开启权限"
            )
            PermissionManager.PermissionManagerHolder.INSTANCE.guideToSettings(activity, arrayOf(denied))
        }

        override fun onGranted(neededPermissionCount: Int) {
            Logger.d(
                TAG,
                "tryShowStorageAndAudioPermission() onGranted() 有权限了直接开始"
            )
            ScrRecorderManager.getInstance().startScreenRecord(params)
        }
    }

    /**
     * Acts like AudioPermissionCallback, except that it first passes each result to
     * PermissionTopSnackBarFactory. That way the tip is dismissed before the settings page opens
     * or recording starts.
     */
    class SnackBarCallback(private val pendingRequest: StorageAudioPermissionListener) : PermissionManager.OnRequestPermissionsCallback {
        private val snackBarCallback: PermissionManager.OnRequestPermissionsCallback = PermissionTopSnackBarFactory
        override fun onDenied(denied: String?) {
            snackBarCallback.onDenied(denied)
            Logger.d(
                TAG,
                "tryShowStorageAndAudioPermission() onDenied() 授权失败，引导去设置里开启权限"
            )
            PermissionManager.PermissionManagerHolder.INSTANCE.guideToSettings(pendingRequest.activity, arrayOf(denied))
        }

        override fun onGranted(neededPermissionCount: Int) {
            snackBarCallback.onGranted(neededPermissionCount)
            Logger.d(
                TAG,
                "tryShowStorageAndAudioPermission() onGranted() 有权限了直接开始"
            )
            ScrRecorderManager.getInstance().startScreenRecord(pendingRequest.params)
        }
    }

    /**
     * On a denial, settings guidance covers the whole requested array rather than just the denied
     * permission, and only then is the caller's callback told. A grant is simply passed on to the
     * caller's callback, if it is not null.
     */
    class CameraPermissionCallback(
        private val callback: PermissionManager.OnRequestPermissionsCallback?,
        private val activity: Activity,
        private val permissions: Array<String>
    ) :
        PermissionManager.OnRequestPermissionsCallback {
        override fun onDenied(denied: String?) {
            PermissionManager.PermissionManagerHolder.INSTANCE.guideToSettings(activity, permissions)
            callback?.onDenied(denied)
        }

        override fun onGranted(neededPermissionCount: Int) {
            callback?.onGranted(neededPermissionCount)
        }
    }
}
