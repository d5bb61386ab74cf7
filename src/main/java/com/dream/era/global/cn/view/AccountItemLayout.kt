/*
 * Shows the account row of a screen, and on click opens the account detail screen or the WeChat
 * login screen. Construction inflates the layout, binds the child views, installs a debounced
 * click listener and fills the views once through updateAccount. Login state, membership, avatar
 * URL and nickname all come from SettingsManager, read fresh on every call. Callers call
 * updateAccount again whenever login or membership changes.
 */
package com.dream.era.global.cn.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.R
import com.dream.era.global.cn.network.SettingsManager
import com.dream.era.global.cn.ui.AccountDetailActivity
import com.dream.era.global.cn.ui.WXLoginActivity

class AccountItemLayout @JvmOverloads constructor(
    private var mContext: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(mContext, attrs) {
    //头像，默认头像
    private val ivAvatar: ImageView
    //登录后布局
    private val rlHasLogin: RelativeLayout

    //登录前布局
    private val tvRegisterOrLogin: TextView

    /**
     * Shows the record-count message, which only non-members see.
     */
    private val tvCountMsg: TextView
    private val tvNickname: TextView

    //用户标签，会员标签
    private val ivUserType: ImageView

    private val rlAccount: RelativeLayout

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below find them. The inflate must come first, or those calls return
        // nothing to bind.
        LayoutInflater.from(context).inflate(R.layout.s_account_item_layout, this, true)
        rlAccount = findViewById(R.id.rl_account)
        ivAvatar = findViewById(R.id.iv_avatar)
        rlHasLogin = findViewById(R.id.rl_has_login)
        tvRegisterOrLogin = findViewById(R.id.tv_register_or_login)
        tvCountMsg = findViewById(R.id.tv_count_msg)
        tvNickname = findViewById(R.id.tv_nickname)
        ivUserType = findViewById(R.id.iv_user_type)
        // The debounced listener keeps rapid repeat taps from starting the target activity several
        // times.
        setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                handleAccountClick()
            }
        })
        // Runs once during construction, so the row shows the current account state as soon as it
        // is created.
        updateAccount()
    }

    /**
     * Both branches add FLAG_ACTIVITY_NEW_TASK because mContext may not be an Activity, and
     * starting an activity from such a context needs that flag.
     */
    private fun handleAccountClick() {
        var intent: Intent?=null
        if (SettingsManager.getInstance().isLoggedIn()) {
            intent = Intent(mContext, AccountDetailActivity::class.java)
            intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            Logger.d(
                TAG,
                "handleAccountClick() 点击进行登录，进入登录页面"
            )
            intent = Intent(mContext, WXLoginActivity::class.java)
            intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        mContext.startActivity(intent)
    }

    fun updateAccount() {
        val settings = SettingsManager.getInstance().settings
        val hasLogin = SettingsManager.getInstance().isLoggedIn()
        if (hasLogin) {
            rlHasLogin.visibility = View.VISIBLE
            tvRegisterOrLogin.visibility = View.GONE
            ivUserType.setImageDrawable(
                UIUtils.getDrawableRes(
                    if (SettingsManager.getInstance()
                            .isMember()
                    ) R.mipmap.s_vip_flag_icon else R.mipmap.s_common_user_flag_icon
                )
            )
            // The nickname and avatar are reset first, so a null settings object leaves the
            // defaults showing and never a previous user's data.
            tvNickname.text = ""
            ivAvatar.setImageDrawable(
                UIUtils.getDrawableRes(R.mipmap.s_avatar_default_icon)
            )
            if (settings != null) {
                // The default icon covers loading, failure and a null URL. The circle crop makes
                // the avatar round.
                Glide.with(this)
                    .load(settings.mHeadImgUrl)
                    .error(R.mipmap.s_avatar_default_icon)
                    .placeholder(R.mipmap.s_avatar_default_icon)
                    .fallback(R.mipmap.s_avatar_default_icon)
                    .fitCenter()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ivAvatar)
                tvNickname.text = if (settings.mNickname != null) settings.mNickname else ""
            }
        } else {
            ivAvatar.setImageDrawable(
                UIUtils.getDrawableRes(R.mipmap.s_avatar_default_icon)
            )
            rlHasLogin.visibility = View.GONE
            tvRegisterOrLogin.visibility = View.VISIBLE
        }
        // This check is separate from the login branch, so a logged-out user who is not a member
        // also sees the count message.
        if (SettingsManager.getInstance().isMember()) {
            tvCountMsg.text = ""
            tvCountMsg.visibility = View.GONE
        } else {
            tvCountMsg.visibility = View.VISIBLE
            // The record-count text fills the format string; a missing config gives an empty string.
            tvCountMsg.text = String.format(
                UIUtils.getStringRes(R.string.s_count_msg),
                GlobalCnConfigManager.globalConfig?.appConfig?.getRecordCountText() ?: ""
            )
        }
    }

    companion object {
        private const val TAG = "AccountItemLayout"
    }
}
