/*
 * Shows a WeChat sign-in screen with a logo, a consent sentence holding two tappable links, a
 * consent toggle and a login button. Login is gated on consent: entering the page, or tapping
 * login while agreed is false, opens a privacy dialog whose confirm callback sets agreed and
 * starts the login. startWeiXinLogin blocks re-entry through loginInProgress, which SDK callbacks
 * or a two-second delayed task clear, and then either reports WeChat as missing or sends an auth
 * request with its listener stored on the shared WeiXinManager. A successful auth starts an async
 * settings fetch, and either outcome of that fetch shows a toast and closes the screen. The nested
 * helpers are static classes that reach the activity through an explicit reference;
 * SettingsCallback goes through its owning login callback.
 */
package com.dream.era.global.cn.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.api.ISettingsListener;
import com.dream.era.global.api.config.GlobalConfig;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.R;
import com.dream.era.global.cn.network.SettingsManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garlerix.screen.record.wxapi.IWXLoginListener;
import com.garlerix.screen.record.wxapi.WeiXinManager;

/**
 * 微信登录页面，UI主线程运行
 */

public class WXLoginActivity extends BaseActivity {
    /**
     * Lower bound that indexOf results are clamped to, so a phrase missing from the consent text
     * yields index 0 instead of -1.
     */
    public static final int ZERO_INDEX = 0;

    public ImageView agreeCheckBox;
    public TextView agreeLabel;
    public TextView loginButton;
    public ImageView logoImage;
    public TextView policyText;

    /**
     * Re-entry guard for startWeiXinLogin; volatile because it is written from SDK callbacks and
     * from a posted Runnable, not only from click handlers.
     */
    public volatile boolean loginInProgress;

    /**
     * Consent state read by LoginClickListener; set by the toggle and by confirming the privacy
     * dialog.
     */
    public boolean agreed;

    /**
     * Bound to the main looper so the delayed reset and off-thread toasts run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.wx_login_layout);
        agreeCheckBox = (ImageView) findViewById(R.id.iv_agree);
        logoImage = (ImageView) findViewById(R.id.image_logo);
        agreeLabel = (TextView) findViewById(R.id.text_agree);
        policyText = (TextView) findViewById(R.id.text_policy);
        loginButton = (TextView) findViewById(R.id.text_login_wx);
        Drawable logo = null;
        // The logo is optional; with no config or no drawable the layout's default image stays in
        // place.
        GlobalConfig globalConfig = GlobalCnConfigManager.globalConfig;
        if (globalConfig != null && globalConfig.appConfig != null) {
            logo = globalConfig.appConfig.getLogo();
        }
        if (logo != null) {
            logoImage.setImageDrawable(logo);
        }

        TextView backView = (TextView) findViewById(R.id.back_view);
        backView.setOnClickListener(new FinishActivityListener(this));

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String protocolTip = UIUtils.getStringRes(R.string.agree_string);

        // 隐私政策开始下标
        int startPolicyIndex = protocolTip.indexOf(UIUtils.getStringRes(R.string.privacy_policy));
        // indexOf returns -1 when the privacy phrase is absent, so the span falls back to start at
        // 0 instead of getting a negative index.
        if (startPolicyIndex < ZERO_INDEX) {
            startPolicyIndex = ZERO_INDEX;
        }

        // 隐私政策结束下标
        int endPolicyIndex = startPolicyIndex
                + (UIUtils.getStringRes(R.string.privacy_policy).length() == 0 ? 1
                        : UIUtils.getStringRes(R.string.privacy_policy).length());

        // 服务协议开始下标
        int startAgreementIndex = protocolTip.indexOf(UIUtils.getStringRes(
                R.string.service_agreement));
        // Same clamp for the service phrase; if the phrase is absent, its span also starts at 0.
        if (startAgreementIndex < ZERO_INDEX) {
            startAgreementIndex = ZERO_INDEX;
        }

        // 服务协议结束下标
        int endAgreementIndex = startAgreementIndex
                + (UIUtils.getStringRes(R.string.service_agreement).length() == 0 ? 1
                        : UIUtils.getStringRes(R.string.service_agreement).length());
        // The text must be appended before setSpan, because span bounds are checked against the
        // current text length.
        ssb.append(protocolTip);
        // Example: a phrase found at 5 with length 4 gets a clickable range 5 to 9; an empty
        // phrase resource gives a one-character range instead of a zero-length one.
        ssb.setSpan(new PrivacyPolicySpan(this), startPolicyIndex, endPolicyIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ServiceAgreementSpan(this), startAgreementIndex, endAgreementIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.setText(ssb);
        // The color covers one continuous range from the start of the privacy phrase to the end of
        // the service phrase, so any text between them is colored too; this relies on the privacy
        // phrase coming first.
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.spannable_color));
        ssb.setSpan(policyColorSpan, startPolicyIndex, endAgreementIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps on the TextView to the ClickableSpans; without it
        // the links do nothing.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the TextView shows the builder after the color span was added following the
        // first setText.
        policyText.setText(ssb);

        agreeCheckBox.setOnClickListener(new AgreeCheckClickListener(this));
        agreeLabel.setOnClickListener(new AgreeLabelClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));

        // 进入页面时显示隐私政策协议弹框
        AgreePrivacyCallback callback = new AgreePrivacyCallback(this);
        // Consent is asked on every entry; confirming starts login at once via
        // AgreePrivacyCallback, and cancelling leaves the screen open.
        LoginByPrivacyDialog mLoginByPrivacyDialog = new LoginByPrivacyDialog(this);
        mLoginByPrivacyDialog.callback = callback;
        mLoginByPrivacyDialog.show();
    }

    /**
     * Static entry point reached from the login button (once agreed) and from the dialog's confirm
     * callback.
     */
    public static void startWeiXinLogin(WXLoginActivity activity) {
        Logger.d("WXLoginInActivity", "同意了隐私协议，执行微信登录");
        // A second tap within the guard window is ignored; the guard clears on any SDK callback or
        // after 2000 ms, whichever comes first.
        if (activity.loginInProgress) {
            Logger.d("WXLoginInActivity", "登录执行中，return");
            return;
        }
        activity.loginInProgress = true;

        // 两秒之后，重置loginInProgress为false，防止卡住
        activity.mainHandler.postDelayed(new ResetLoadingTask(activity), 2000);

        //调用微信登录
        WeiXinManager manager = WeiXinManager.getInstance();
        WeiXinLoginCallback callback = new WeiXinLoginCallback(activity);
        // With WeChat missing no request is sent; handleNotInstalled clears the guard, shows a
        // toast and closes the screen.
        if (!AppUtils.isWeChatInstalled(GlobalCnConfigManager.application)) {
            callback.handleNotInstalled();
        } else {
            // The listener is stored on the shared WeiXinManager instance, so each attempt
            // replaces the one stored before it.
            manager.loginListener = callback;
            // scope asks for user-info authorization; state is a fixed tag that the auth response
            // is expected to carry back.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "xiaobailuping_wx_login";
            manager.wxApi.sendReq(req);
        }
    }

    /**
     * Toasts can be requested from network or SDK callbacks, so off-main-thread calls are posted
     * to mainHandler instead of shown directly.
     */
    public static void showToast(WXLoginActivity activity, String msg) {
        if (UIUtils.isMainThread()) {
            XBToast.makeToast(activity, Toast.LENGTH_SHORT, msg).show();
        } else {
            activity.mainHandler.post(new ShowToastTask(activity, msg));
        }
    }

    /**
     * Opens the privacy-policy web page, titled with the same string resource that the span range
     * was located by.
     */
    private static class PrivacyPolicySpan extends ClickableSpan {

        private final WXLoginActivity activity;

        private PrivacyPolicySpan(WXLoginActivity activity) {
            this.activity = activity;
        }

        /** 
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(View widget) {
            String url = GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_PRIVACY_POLICY);
            String title = UIUtils.getStringRes(R.string.privacy_policy);
            GlobalCnConfigManager.openWebView(activity, url, title);
        }
    }

    /**
     * Opens the service-agreement web page, titled with the same string resource that the span
     * range was located by.
     */
    private static class ServiceAgreementSpan extends ClickableSpan {

        private final WXLoginActivity activity;

        private ServiceAgreementSpan(WXLoginActivity activity) {
            this.activity = activity;
        }

        /** 
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(View widget) {
            String url = GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_SERVICE_AGREEMENT);
            String title = UIUtils.getStringRes(R.string.service_agreement);
            GlobalCnConfigManager.openWebView(activity, url, title);
        }
    }

    private static class FinishActivityListener extends DebouncingOnClickListener {

        private final WXLoginActivity activity;

        private FinishActivityListener(WXLoginActivity activity) {this.activity = activity;}

        @Override
        public void doClick(View v) {
            activity.finish();
        }
    }

    private static class AgreeCheckClickListener extends DebouncingOnClickListener {

        private final WXLoginActivity activity;

        private AgreeCheckClickListener(WXLoginActivity activity) {this.activity = activity;}

        @Override
        public void doClick(View v) {
            AgreeCheck(activity);
        }

    }

    private static class AgreeLabelClickListener extends DebouncingOnClickListener {

        private final WXLoginActivity activity;

        private AgreeLabelClickListener(WXLoginActivity activity) {this.activity = activity;}

        @Override
        public void doClick(View v) {
            AgreeCheck(activity);
        }
    }

    /**
     * Shared by the icon and its label so both toggle one state; agreed is copied from the view's
     * selected flag so the two cannot drift apart.
     */
    private static void AgreeCheck(WXLoginActivity activity) {
        activity.agreeCheckBox.setSelected(!activity.agreeCheckBox.isSelected());
        activity.agreed = activity.agreeCheckBox.isSelected();
    }

    private static class LoginClickListener extends DebouncingOnClickListener {

        private final WXLoginActivity activity;

        @Override
        public synchronized void doClick(View v) {
            if (!activity.agreed) {
                //判断状态，弹框，同意隐私协议，并且登录
                AgreePrivacyCallback callback = new AgreePrivacyCallback(activity);
                LoginByPrivacyDialog mLoginByPrivacyDialog = new LoginByPrivacyDialog(activity);
                mLoginByPrivacyDialog.callback = callback;
                mLoginByPrivacyDialog.show();
            } else {
                //微信登录
                startWeiXinLogin(activity);
            }
        }

        private LoginClickListener(WXLoginActivity activity) {this.activity = activity;}
    }

    /**
     * onCancel does nothing, so declining keeps agreed false and the page open; onConfirm sets
     * both the flag and the icon before starting login.
     */
    private static class AgreePrivacyCallback implements ICallback {

        private final WXLoginActivity activity;

        @Override
        public void onCancel() {
            // 此处不做任何操作
        }

        /** 
         * 同意协议，并且执行微信登录操作
         */
        @Override
        public void onConfirm() {
            Logger.d("WXLoginInActivity", "同意隐私政策，并登录");
            activity.agreed = true;
            activity.agreeCheckBox.setSelected(true);
            //微信登录
            startWeiXinLogin(activity);
        }

        private AgreePrivacyCallback(WXLoginActivity activity) {this.activity = activity;}
    }

    /**
     * Clears the guard unconditionally after the delay, even if a login request is still running.
     */
    private static class ResetLoadingTask implements Runnable {

        private final WXLoginActivity activity;

        @Override
        public void run() {
            Logger.d("WXLoginInActivity", "延迟2秒执行，赋值mIsLoginLoading 为"
                    + "false，防止卡住");
            activity.loginInProgress = false;
        }

        public ResetLoadingTask(WXLoginActivity activity) {this.activity = activity;}
    }

    /**
     * Each SDK outcome clears loginInProgress, so a new attempt is allowed as soon as a result
     * arrives, before the two-second reset.
     */
    private static class WeiXinLoginCallback implements IWXLoginListener {

        private final WXLoginActivity activity;

        /**
         * Called directly by startWeiXinLogin, not by the SDK, when the app check fails.
         */
        public void handleNotInstalled() {
            Logger.d("WXLoginInActivity", "onNotInstalled()");
            activity.loginInProgress = false;
            showToast(activity, UIUtils.getStringRes(R.string.login_not_install_wx));
            // Closing here means the user cannot retry from this screen without WeChat installed.
            activity.finish();
        }

        /** 
          * 取消授权
          */
        @Override
        public void onAuthCancel() {
            Logger.d("WXLoginInActivity", "onDenied() ");
            activity.loginInProgress = false;
        }

        /**
         * The auth code is only logged about; membership data is refreshed through
         * SettingsManager, whose callback closes the screen.
         */
        @Override
        public void onSuccess(String code) {
            Logger.d("WXLoginInActivity", "onSuccess() 微信登录成功，请求更新会员信息");
            activity.loginInProgress = false;
            //请求接口，更新会员信息
            SettingsManager.getInstance().fetchSettingsAsync(new SettingsCallback(this));
        }

        /**
         * Only clears the guard; the screen stays open.
         */
        @Override
        public void onWXClientSuccess2(String code) {
            Logger.d("WXLoginInActivity", "onWXClientSuccess()");
            activity.loginInProgress = false;
        }

        /**
         * The screen stays open after a failed auth, so the user can try again.
         */
        @Override
        public void onError(String msg) {
            Logger.d("WXLoginInActivity", "onError(), msg = " + msg);
            activity.loginInProgress = false;
            showToast(activity, UIUtils.getStringRes(R.string.login_failed));
        }

        @Override
        public void onCancel() {
            Logger.d("WXLoginInActivity", "onCancel() ");
            activity.loginInProgress = false;
        }

        private WeiXinLoginCallback(WXLoginActivity activity) {this.activity = activity;}
    }

    /**
     * Both outcomes close the screen after the toast; the activity is reached through the owning
     * login callback.
     */
    private static class SettingsCallback implements ISettingsListener {

        private final WeiXinLoginCallback owner;

        @Override
        public void onFailed(int code, String errorMsg) {
            Logger.d("WXLoginInActivity", "onFailed(); code = " + code
                    + ", errorMsg = " + errorMsg);
            showToast(owner.activity, UIUtils.getStringRes(R.string.get_user_info_failed));
            owner.activity.finish();
        }

        @Override
        public void onSuccess() {
            Logger.d("WXLoginInActivity",
                    "onSuccess(); 服务端登录成功，拉取会员信息成功，关闭页面");
            showToast(owner.activity, UIUtils.getStringRes(R.string.get_user_info_success));
            owner.activity.finish();
        }

        private SettingsCallback(WeiXinLoginCallback owner) {this.owner = owner;}
    }

    /**
     * Captures the message so the toast can be shown later on the main thread.
     */
    private static class ShowToastTask implements Runnable {

        private final WXLoginActivity activity;

        private final String msg;

        public ShowToastTask(WXLoginActivity activity, String msg) {
            this.activity = activity;
            this.msg = msg;
        }

        @Override
        public void run() {
            XBToast.makeToast(activity, Toast.LENGTH_SHORT, msg).show();
        }
    }

}
