/*
 * Opens the VIP purchase screen and shows the big red-packet dialog, storing coupon state and the
 * first-VIP-view time through SharePrefHelper. The host IAppConfig decides which VIP activity is
 * used and whether the dialog may appear. When no config is set, the default is to open
 * VIPActivity3 and to show the dialog.
 */
package com.dream.era.global.cn.feature

import android.content.Context
import android.content.Intent
import com.dream.era.common.SharePrefHelper
import com.dream.era.global.api.api.IBigRedPacketListener
import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.ui.BigRedPacketDialog
import com.dream.era.global.cn.ui.VIPActivity2
import com.dream.era.global.cn.ui.VIPActivity3

object CouponManager {
    var firstShowVipTime: Long = 0 // 如果有值说明用户第一次打开了续费界面

    var couponReceived = true
    var couponExpiredTime: Long = 0
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    const val COUPON_PERIOD_MILLIS = 1000L * 60 * 60 * 24

    private lateinit var redPacketDialog: BigRedPacketDialog
    private var redPacketListener: IBigRedPacketListener? = null

    /**
     * Runs on first access of the object and loads the coupon flag (default true) and the two
     * stored times from SharePrefHelper.
     */
    init {
        couponReceived = SharePrefHelper.getInstance2().getBoolean("key_coupon_is_get", true)
        couponExpiredTime = SharePrefHelper.getInstance2().getLong(0, "key_coupon_expired_time")
        firstShowVipTime = SharePrefHelper.getInstance2().getLong(0, "key_first_show_vip_time")
    }

    @JvmStatic
    fun openVipActivity(context: Context?, source: String?) {
        GlobalCnConfigManager.globalConfig?.appConfig?.let {
            if (it.useVipActivityTwo()) {
                context?.let {
                    VIPActivity2.source = source
                    val intent = Intent(context, VIPActivity2::class.java)
                    // NEW_TASK lets a non-activity context, such as the Application, start the
                    // screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                return@openVipActivity
            }
        }
        context?.let {
            val lastSource = VIPActivity3.sourceTag
            val intent = Intent(context, VIPActivity3::class.java)
            // The source is passed through a static field rather than the intent, so each launch
            // overwrites the value seen by any screen already open.
            VIPActivity3.sourceTag = source
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * 大红包弹窗是否正在显示
     */
    fun isBigRedPacketShowing(): Boolean {
        // isInitialized guards the lateinit field, which stays unset until showBigRedPacket first
        // runs.
        return this::redPacketDialog.isInitialized && redPacketDialog.isShowing
    }

    fun showBigRedPacket(context: Context, source: String?, listener: IBigRedPacketListener?) {
        GlobalCnConfigManager.globalConfig?.appConfig?.let {
            if (!it.canShowRedPacket()) {
                listener?.canNotShow()
                return@showBigRedPacket
            }
        }
        redPacketListener = listener
        // Each call builds a new dialog and replaces the reference, so the showing check only
        // reflects the latest dialog.
        redPacketDialog = BigRedPacketDialog(context, source, listener)
        redPacketDialog.show()
        // Records the first-show time once; later calls leave the stored positive value alone.
        if (firstShowVipTime <= 0) {
            firstShowVipTime = System.currentTimeMillis()
            SharePrefHelper.getInstance2().putLong(firstShowVipTime, "key_first_show_vip_time")
        }
    }

}
