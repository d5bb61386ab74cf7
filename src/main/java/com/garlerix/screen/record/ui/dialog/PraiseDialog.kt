/*
 * Shows a rating prompt whose buttons either snooze it, send the user to an app store page or open
 * feedback. Whether it can be cancelled comes from PraiseDialogManager's canceledOutside value,
 * read once when the content is built. Closing stores the current time and a zero finish count
 * both on the manager singleton and in SharePrefHelper. The comment and later buttons call
 * markDone on the manager instead. The comment path picks a store by build channel and device
 * brand, trying vendor launches in turn and ending with a generic market link.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.praise.PraiseDialogManager
import com.garlerix.screen.record.utils.AppMarketUtils
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.utils.market.AppMarketCommentHelper
import java.util.Locale

open class PraiseDialog(context: Context) : BaseDialog(context) {

    lateinit var closeButton: ImageView

    lateinit var commentButton: TextView

    lateinit var laterButton: TextView

    final override fun getLayoutId(): Int {
        return R.layout.dialog_praise_comment
    }

    final override fun initViews() {
    }

    /**
     * Binds the button fields and their listeners, so the lateinit fields can only be used after
     * this runs. The show event is logged last, after every listener is attached.
     */
    final override fun initContent() {
        setCancelable(PraiseDialogManager.getInstance().canceledOutside)
        setCanceledOnTouchOutside(PraiseDialogManager.getInstance().canceledOutside)

        findViewById<RelativeLayout>(R.id.rl_praise_bg)

        findViewById<TextView>(R.id.tv_praise_title)
        findViewById<TextView>(R.id.tv_praise_content)
        commentButton =
            findViewById<TextView>(R.id.tv_praise_comment)
        laterButton =
            findViewById<TextView>(R.id.tv_praise_later)
        closeButton =
            findViewById(R.id.iv_praise_close)

        findViewById<ImageView>(R.id.iv_praise_icon)

        closeButton.setOnClickListener {
            XBEventUtils.logPraiseDialog("close", "close")

            val manager = PraiseDialogManager.getInstance()
            // Each value is set on the manager and also written to preferences under a fixed key.
            // The timestamp is read back from the manager, so both copies hold the same number.
            manager.cancelTimeMs = System.currentTimeMillis()
            SharePrefHelper.getInstance().putLong(
                manager.cancelTimeMs,
                "xb_cancel_time_ms"
            )

            manager.currentFinishCount = 0
            SharePrefHelper.getInstance().putInt(
                0,
                "xb_cur_finish_count"
            )
            dismiss()
        }

        commentButton.setOnClickListener {
            // The prompt is marked done and dismissed before any store launch, so a launch that
            // fails still leaves it closed and finished.
            PraiseDialogManager.getInstance().markDone()
            dismiss()
            val context = this@PraiseDialog.context
            // Starting store activities needs an AppCompatActivity. Any other context falls back
            // to AppMarketUtils.openAppMarket, and then no goto event is logged.
            if (context is AppCompatActivity) {
                val activity = context as AppCompatActivity
                val packageName = activity.packageName
                val url = ""
                // Tries the vendor store first, then falls back to a generic market link
                run openMarket@{
                    try {
                        val channel = AppUtils.getChannel()
                        val brand = Build.BRAND
                        // A null brand becomes an empty string, which matches no brand check, so
                        // only the channel can then select a vendor path.
                        val lowerCaseBrand = brand?.lowercase(Locale.getDefault()) ?: ""
                        // Huawei is chosen by channel or by brand. If the AppDetail intent throws,
                        // the error is printed and control falls through to the later checks
                        // instead of returning.
                        if ("update_huawei" == channel || lowerCaseBrand == "huawei") {
                            try {
                                val intent = Intent(
                                    "com.huawei.appmarket.intent.action.AppDetail"
                                )
                                intent.setPackage("com.huawei.appmarket")
                                intent.putExtra("APP_PACKAGENAME", packageName)
                                activity.startActivity(intent)
                                return@openMarket
                            } catch (th: Throwable) {
                                th.printStackTrace()
                            }
                        }
                        // OPPO, OnePlus and realme share one path. It returns only when the helper
                        // reports success; otherwise the vivo check and then the generic link
                        // follow.
                        if ((("update_oppo" == channel || lowerCaseBrand == "oppo" || lowerCaseBrand == "oneplus" || lowerCaseBrand == "realme") &&
                                    AppMarketCommentHelper.launchOppoMarketComment(activity))
                        ) {
                            return@openMarket
                        }
                        if (("update_vivo" == channel || lowerCaseBrand == "vivo") &&
                            AppMarketCommentHelper.launchBbkAppStoreComment(
                                activity,
                                packageName
                            )
                        ) {
                            return@openMarket
                        }
                        var url2 = url
                        if (TextUtils.isEmpty(url)) {
                            url2 = "market://details?id="
                        }
                        val intent2 = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url2 + packageName)
                        )
                        intent2.addFlags(268435456)
                        // A failed VIEW launch is only printed here. The outer catch, with its
                        // no-store log message, covers exceptions raised elsewhere in the block.
                        try {
                            activity.startActivity(intent2)
                        } catch (th2: Exception) {
                            th2.printStackTrace()
                        }
                    } catch (th3: Exception) {
                        th3.printStackTrace()
                        Logger.d("LuckyDogUtils", "手机无应用商店")
                    }
                }
                // Logged after the run block, whichever store path returned early.
                XBEventUtils.logPraiseDialog("goto", "comment")
            } else {
                AppMarketUtils.openAppMarket()
            }
        }

        // Also ends the prompt through markDone, but opens feedback rather than a store.
        laterButton.setOnClickListener {
            PraiseDialogManager.getInstance().markDone()
            dismiss()
            AppMarketUtils.openFeedback()
        }
        XBEventUtils.logPraiseDialog("Show", "PraiseDialog")
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
