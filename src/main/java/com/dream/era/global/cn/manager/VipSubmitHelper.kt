/*
 * Starts a WeChat Pay purchase for a selected VipBean. When the user is logged in and WeChat is
 * installed, it requests a prepay order off the main thread and hands the parsed order to
 * WeiXinManager. When the user is not logged in, it shows a login dialog and keeps the choice in
 * static fields. The shared instance, registered on EventBus, resumes the purchase when an
 * UpdateSettingsEvent arrives with the user logged in. Failures are shown as toasts posted to the
 * main thread.
 */
package com.dream.era.global.cn.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.api.event.UpdateSettingsEvent
import com.dream.era.global.api.model.WXOrderBean
import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.R
import com.dream.era.global.cn.network.NetWorKManager
import com.dream.era.global.cn.network.SettingsManager
import com.dream.era.global.cn.ui.GuideWXLoginDialog
import com.dream.era.global.cn.utils.EventUtils
import com.dream.era.global.cn.vip.VipBean
import com.google.gson.Gson
import com.garlerix.screen.record.wxapi.WeiXinManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class VipSubmitHelper {

    /**
     * Posts toasts and logout back to the main thread, because submitOrder may run on a worker
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "VipSubmitHelper"
        @JvmField
        var selectedVip: VipBean? = null
        @JvmField
        var eventSource: String? = null
        // Set when submit waits for login, and cleared before resubmitting so a later settings
        // event does not start a second purchase.
        var waitingForLogin = false
        @JvmField
        val instance = VipSubmitHelper()

        // Registers the shared instance once, when the companion is first initialized.
        init {
            EventBus.getDefault().register(instance)
        }
    }

    fun submit(context: Context, selectedVip: VipBean, eventSource: String?) {
        Logger.d(TAG, "onSubmit() called;")
        VipSubmitHelper.selectedVip = selectedVip
        VipSubmitHelper.eventSource = eventSource
        if (SettingsManager.getInstance().isLoggedIn()) {
            // Without WeChat the click is reported with false, and no order is requested.
            if (!AppUtils.isWeChatInstalled(context)) {
                XBToast.makeToast(
                    context,
                    0,
                    UIUtils.getStringRes(R.string.global_cn_payment_failed)
                )
                    .show()
                EventUtils.reportVipActivityClickEvent(
                    eventSource,
                    VipSubmitHelper.selectedVip?.mTypeName,
                    SettingsManager.getInstance().isLoggedIn(),
                    false
                )
                return
            }
            EventUtils.reportVipActivityClickEvent(
                eventSource,
                VipSubmitHelper.selectedVip?.mTypeName,
                SettingsManager.getInstance().isLoggedIn(),
                true
            )
            // submitOrder performs the network request synchronously, so it is moved off the main
            // thread; on a worker thread it runs inline.
            if (UIUtils.isMainThread()) {
                ThreadPlus.submit {
                    submitOrder(
                        context
                    )
                }
            } else {
                submitOrder(context)
            }
        } else {
            Logger.d(TAG, "onSubmit() 未登录，先弹窗引导登录")
            GuideWXLoginDialog(context).show()
            // The login result arrives later through UpdateSettingsEvent, which onUpdateAccount
            // handles.
            waitingForLogin = true
            EventUtils.reportVipActivityClickEvent(
                eventSource,
                VipSubmitHelper.selectedVip?.mTypeName,
                SettingsManager.getInstance().isLoggedIn(),
                true
            )
        }
    }

    private fun submitOrder(context: Context) {
        var msg = ""
        var success = false
        try {
            val params : HashMap<String, String> = HashMap()
            params["token"] = WeiXinManager.getInstance().wxToken
            // submit stores selectedVip before calling this, so the !! holds for calls made
            // through submit.
            params["memberTypeId"] = selectedVip!!.mId
            val response = NetWorKManager.fetchWxPrePay(params)
            if (!TextUtils.isEmpty(response)) {
                val resultObject = JSONObject(response)
                success = resultObject.optBoolean("success", false)
                if (!success) {
                    val errorCode = resultObject.optInt("errorCode", -1)
                    when (errorCode) {
                        400 -> {
                            msg = "没有token"
                            Logger.d(TAG, msg)
                        }
                        403 -> {
                            msg = "token无效，错误token"
                            Logger.d(TAG, msg)
                        }
                        405 -> {
                            msg = "token已经注销了"
                            Logger.d(TAG, msg)
                        }
                    }
                    // Example: errorCode 403 logs the user out on the main thread and returns
                    // early, so no toast is shown. Codes 400 and 405 only log a message, then fall
                    // through to the generic failed2 message.
                    if (errorCode == 403) {
                        // token错误，清空token， 跳转
                        mainHandler.post {
                            WeiXinManager.getInstance().logout()
                        }
                        return
                    }
                    msg = UIUtils.getStringRes(R.string.global_cn_payment_failed2)
                } else {
                    val data = resultObject.optString("data")
                    val wxResult = Gson().fromJson(data, WXOrderBean::class.java)
                    // A null parse result falls through to the failed3 message; a successful pay
                    // hand-off returns without a toast.
                    if (wxResult != null) {
                        WeiXinManager.getInstance().pay(wxResult)
                        return
                    } else {
                        msg = UIUtils.getStringRes(R.string.global_cn_payment_failed3)
                    }
                }
            } else {
                msg = UIUtils.getStringRes(R.string.global_cn_payment_failed5)
            }

            Logger.e(
                TAG,
                "get_settings response back, filed，返回数据错误; msg = $response"
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e.localizedMessage)
            // Any throw, such as a missing selectedVip or malformed JSON, ends here with the
            // failed4 message.
            msg = UIUtils.getStringRes(R.string.global_cn_payment_failed4)
        }
        // Toasts only when the server did not report success, using the application context rather
        // than the caller's context.
        if (!success) {
            // 提示错误
            mainHandler.post {
                XBToast.makeToast(
                    GlobalCnConfigManager.application,
                    0,
                    msg
                ).show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAccount(event: UpdateSettingsEvent) {
        // The event can arrive for reasons other than login, so the purchase is replayed only when
        // submit has stored a choice and is waiting.
        if (SettingsManager.getInstance().isLoggedIn() && waitingForLogin && selectedVip != null) {
            waitingForLogin = false
            submit(
                GlobalCnConfigManager.application!!, selectedVip!!,
                VipSubmitHelper.eventSource ?: ""
            )
        }
    }
}
