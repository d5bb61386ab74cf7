/*
 * Tells the ad SDK which device data it may read, and supplies some of those values itself.
 * GMAdManager passes an instance into the SDK config, and the SDK then calls these overrides. The
 * android ID is cached in fields on AppUtils that are shared across calls. The preference store is
 * read first and the system setting second. This happens only on the call that finds
 * AppUtils.isFirstReadAndroidId true, and a value from the system is written back to preferences.
 * OAID is withheld for the update_rongyao channel, and MediationPrivacyConfigImpl does the same.
 */
package com.dream.era.ad.gm.manager

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.dream.era.ad.gm.OAIDHelper
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger

class CustomController : TTCustomController() {

    /**
     * 代理广告SDK是否可以收集androidId
     * 返回false，SDK使用getAndroidId()传进去的androidId
     */
    override fun isCanUseAndroidId(): Boolean {
        Logger.log(TAG, "getAndroidId() isCanUseAndroidId() return false;" +
                " 意思是sdk内部不对去androidID，采用我传进去的androidId")
        // Returning false makes the SDK use the value from getAndroidId below instead of reading
        // one itself.
        return false
    }

    // 代理广告SDK是否可以使用WRITE_EXTERNAL权限
    override fun isCanUseWriteExternal(): Boolean {
        return super.isCanUseWriteExternal()
    }

    override fun isCanUseWifiState(): Boolean {
        return true
    }

    override fun getDevOaid(): String {
        // For every channel except update_rongyao the OAID comes from OAIDHelper; that channel
        // gets an empty string here, and isCanUseOaid is false for it too.
        if ("update_rongyao" != AppUtils.getChannel()) {
            Logger.d(TAG, "getDevOaid() 非荣耀渠道，才能够获取")
            return OAIDHelper.getInstance().getOAID()
        }

        return ""
    }

    override fun getMacAddress(): String? {
        return super.getMacAddress()
    }

    override fun isCanUsePermissionRecordAudio(): Boolean {
        return super.isCanUsePermissionRecordAudio()
    }

    // 先读sp缓存，没有再读取系统的androidId并保存到sp，只尝试读取一次
    override fun getAndroidId(): String? {
        val context: Context = GMAdConfigManager.application
        Logger.d("AppUtils", "getAndroidId() called; mAndroidId = " + AppUtils.mAndroidId)
        // A non-empty cached value skips all storage access and is returned as is.
        if (TextUtils.isEmpty(AppUtils.mAndroidId)) {
            // The flag is cleared before reading, so a failed read is never retried. Later calls
            // with an empty cache take the else branch and return an empty string.
            if (AppUtils.isFirstReadAndroidId) {
                AppUtils.isFirstReadAndroidId = false
                try {
                    AppUtils.mAndroidId = SharePrefHelper.getInstance().getString("key_android_id", "")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.d("AppUtils", e.localizedMessage)
                }
                if (!TextUtils.isEmpty(AppUtils.mAndroidId)) {
                    Logger.d("AppUtils", "getAndroidId() sp取到androidID，return: " + AppUtils.mAndroidId)
                } else {
                    try {
                        Logger.d("AppUtils", "getAndroidId() 执行系统方法，读取androidID")
                        AppUtils.mAndroidId = Settings.System.getString(context.contentResolver, "android_id")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.d("AppUtils", e.localizedMessage)
                    }
                    Logger.d("AppUtils", "getAndroidId() androidId = " + AppUtils.mAndroidId)
                    // A null from the system becomes an empty string, so this path never returns
                    // null. Any non-null value is saved to preferences, including an empty one.
                    if (AppUtils.mAndroidId == null) {
                        AppUtils.mAndroidId = ""
                    } else {
                        Logger.d("AppUtils", "getAndroidId() 系统方法取到了androidID，保存sp")
                        try {
                            SharePrefHelper.getInstance().putString("key_android_id", AppUtils.mAndroidId)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.d("AppUtils", e.localizedMessage)
                        }
                    }
                }
            } else {
                AppUtils.mAndroidId = ""
            }
        }
        // Example: on the first call with empty preferences and a system value "abc", "abc" is
        // saved and returned. A second call returns the cached "abc" without touching storage.
        return AppUtils.mAndroidId
    }

    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
        return MediationPrivacyConfigImpl()
    }

    companion object {
        private const val TAG = "CustomController"
    }
}
