/*
 * A WebView screen loads the URL and title passed in its intent extras, with a back button and a
 * feedback button shown only for one link prefix. onCreate configures the WebView settings and
 * installs a chrome client for file choosing and new windows, plus a view client that keeps
 * navigation in place. It then either POSTs a generated guest identity to links with one prefix or
 * loads the URL normally. A file chooser request stores its callback in filePathCallback and
 * starts a picker with request code 128, and onActivityResult answers and clears that callback.
 * createIntent builds the launching intent, and pages that open new windows are redirected into
 * fresh instances through it.
 */
package com.garlerix.screen.record.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.api.GlobalSDK
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADManager
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.feature.issue.CommonIssueActivity
import com.garlerix.screen.record.utils.GuestInfoHelper
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.UrlUtils

open class WebViewActivity : BaseActivity() {
    lateinit var webView: WebView// 网页视图
    lateinit var titleView: TextView
    lateinit var feedbackButton: TextView
    lateinit var backButton: ImageView
    var url: String? = null// 需要加载的网页地址
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult; null means no chooser is waiting.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results that arrive with no pending chooser are ignored.
        if (filePathCallback == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            // A cancelled or failed pick still answers the page with null, and clearing the field
            // lets a later chooser request start fresh.
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
            return
        }

        if (requestCode == 128) {
            // 从相册回来，拿到数据
            if (filePathCallback != null) {
                var results: Array<Uri>? = null // 获取选择的文件
                if (intent != null) {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    if (clipData != null) {
                        // A multi-select pick arrives as clip data, with one Uri per item.
                        results = Array(clipData.itemCount) { i ->
                            clipData.getItemAt(i).uri
                        }
                    }
                    // When the intent also carries a data string, that single Uri replaces the
                    // clip-data array.
                    if (dataString != null) results = arrayOf(Uri.parse(dataString))
                }
                filePathCallback!!.onReceiveValue(results)
                filePathCallback = null
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // 初始化网页视图
        webView = findViewById(R.id.web_view)
        titleView = findViewById(R.id.title)
        feedbackButton = findViewById(R.id.feedback_btn)
        backButton = findViewById(R.id.back_btn)

        // 获取网页视图的设置对象
        val webSettings = webView.settings
        // 设置javascript可用
        webSettings.javaScriptEnabled = true
        // 设置是否加载图像
        webSettings.loadsImagesAutomatically = true
        // 设置此属性，可任意比例缩放
        webSettings.useWideViewPort = true
        //设置在WebView中加载的页面时允许用户使用缩放手势进行缩放
        webSettings.loadWithOverviewMode = true
        //保存表单数据
        webSettings.saveFormData = true
        //设置浏览器是否具有记住密码的功能
        webSettings.savePassword = true
        //设置加载时的缩放
        val size = ScrUtils.getScreenSize()
        // The density is taken from the third element only when the returned array has exactly
        // three entries, otherwise 0. A value of 0, or any density other than the three below,
        // matches no branch, so defaultZoom keeps its default.
        val density = if (size == null || size.size != 3) 0 else size[2]
        when (density) {
            DisplayMetrics.DENSITY_LOW -> webSettings.defaultZoom = WebSettings.ZoomDensity.CLOSE //最接近原始尺寸
            DisplayMetrics.DENSITY_MEDIUM -> webSettings.defaultZoom =
                WebSettings.ZoomDensity.MEDIUM //默认值缩放比例
            DisplayMetrics.DENSITY_HIGH -> webSettings.defaultZoom = WebSettings.ZoomDensity.FAR //最远视觉比例
        }
        //设置缩放控制
        webSettings.setSupportZoom(true)
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true)
        // 设置缓存模式
        // 有效值有：
        //        1.LOAD_CACHE_ELSE_NETWORK：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //        2.LOAD_DEFAULT：根据cache-control决定是否从网络上取数据。
        //        3.LOAD_CACHE_ONLY:不使用网络，只读取本地缓存数据
        //        4.LOAD_NO_CACHE:不使用缓存，只从网络获取数据
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置数据库可用
        webSettings.databaseEnabled = true
        // 设置dom存储可用
        webSettings.domStorageEnabled = true
        // 是否允许WebView使用File协议
        webSettings.allowFileAccess = true
        // 设置排版结构
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 缩放控制不可见
        webSettings.displayZoomControls = false

        webView.isLongClickable = true
        webView.isScrollbarFadingEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.isDrawingCacheEnabled = true

        // 处理网页中的图片选择以及新窗口的打开
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The callback is kept on the activity so onActivityResult can deliver the pick;
                // returning true tells WebView the app will answer it.
                this@WebViewActivity.filePathCallback = filePathCallback
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "image/*"
                // Request code 128 must match the check in onActivityResult, otherwise the
                // callback is never answered there.
                startActivityForResult(Intent.createChooser(contentSelectionIntent, "Image Chooser"), 128)
                return true
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message,
            ): Boolean {
                // The new WebView is never shown. It only catches the first URL the popup tries to
                // load.
                val newWebView = WebView(view.context)
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        // The popup's URL opens in a new WebViewActivity built by createIntent,
                        // with the feedback menu string as its title, and the hidden view does not
                        // load it.
                        startActivity(
                            createIntent(
                                this@WebViewActivity,
                                url,
                                UIUtils.getStringRes(R.string.menu_feedback)
                            )
                        )
                        Logger.d(
                            "WebViewActivity",
                            "内部链接跳转，使用新activity页面打开，url = $url"
                        )
                        return true
                    }
                }
                @Suppress("DEPRECATION")
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
        }
        // 设置 Web 视图客户端
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                // URLs containing this path are swallowed: returning true without loading leaves
                // the current page as it is.
                if (url.contains("/phone/380833/profile_edit/undefined")) {
                    return true
                }
                // 在当前视图中加载返回的 URL
                view.loadUrl(url)
                return true
            }
        }
        backButton.setOnClickListener { finish() }
        feedbackButton.setOnClickListener { startActivity(Intent(this, CommonIssueActivity::class.java)) }
        // 加载网页
        intent?.let {
            // The extra keys must match the ones written by createIntent.
            val gameName = it.getStringExtra("key_title")
            titleView.text = gameName
            url = it.getStringExtra("key_url")
            // A missing or empty URL returns early, leaving the WebView blank.
            if (TextUtils.isEmpty(url)) {
                Logger.d("WebViewActivity", "init() 连接为空，return;")
                return
            }
            if (url!!.startsWith("https://tb.53kf.com/code/client/")) { // 客服链接，显示反馈按钮
                feedbackButton.visibility = View.VISIBLE
            } else {
                feedbackButton.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(url) && url!!.startsWith("https://support.qq.com/product")) { // 意见反馈链接，走构造登录态
                Logger.d("WebViewActivity", "init() 为意见反馈链接，走构造登录态")
                // Each guest value follows the same pattern: reuse the value cached in
                // GuestInfoHelper, otherwise generate one, store it in both GuestInfoHelper and
                // shared preferences, and use it. For openid the fallbacks are the global SDK
                // device id, and then "default_" followed by the current time in milliseconds.
                val guestOpenIdStr =
                    if (!TextUtils.isEmpty(GuestInfoHelper.openId)) GuestInfoHelper.openId
                    else {
                        // deviceId获取
                        GuestInfoHelper.openId = DependManager.getGlobalSdkApi()
                            ?.getDeviceId(XBApplication.getInstance()) ?: ""
                        if (TextUtils.isEmpty(GuestInfoHelper.openId)) {
                            GuestInfoHelper.openId = "default_${System.currentTimeMillis()}"
                        }
                        SharePrefHelper.getInstance2()
                            .putString("guest_open_id", GuestInfoHelper.openId)
                        GuestInfoHelper.openId
                    }

                val noChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
                val guestNicknameStr = if (!TextUtils.isEmpty(GuestInfoHelper.nickname))
                    GuestInfoHelper.nickname
                else {
                    val sb = StringBuilder()
                    // 0..3 is inclusive, so four random characters from noChar are appended, for
                    // example "游客-aB3x".
                    for (i in 0..3) {
                        val number = noChar.indices.random()
                        sb.append(noChar[number])
                    }
                    GuestInfoHelper.nickname = "游客-${sb}"
                    if (TextUtils.isEmpty(GuestInfoHelper.nickname)) {
                        GuestInfoHelper.nickname = "游客-aaaa"
                    }
                    SharePrefHelper.getInstance2()
                        .putString("guest_nickname", GuestInfoHelper.nickname)
                    GuestInfoHelper.nickname
                }

                val guestAvatarUrlStr = if (!TextUtils.isEmpty(GuestInfoHelper.avatarUrl))
                    GuestInfoHelper.avatarUrl
                else {
                    // The avatar index is drawn from 2 to 260 inclusive; 1 appears only in the
                    // fallback below.
                    val avatar = (2..260).random()
                    GuestInfoHelper.avatarUrl =
                        "https://txc.gtimg.com/static/v2/img/avatar/${avatar}.svg"

                    if (TextUtils.isEmpty(GuestInfoHelper.avatarUrl)) {
                        GuestInfoHelper.avatarUrl =
                            "https://txc.gtimg.com/static/v2/img/avatar/1.svg"
                    }
                    SharePrefHelper.getInstance2()
                        .putString("guest_avatar_url", GuestInfoHelper.avatarUrl)
                    GuestInfoHelper.avatarUrl
                }

                // The three guest fields are joined as key=value pairs separated by & and sent as
                // the POST body. The return skips the plain load at the end.
                val postData = "nickname=$guestNicknameStr&avatar=$guestAvatarUrlStr&openid=$guestOpenIdStr"
                webView.postUrl(url!!, postData.toByteArray())
                return
            }

            webView.loadUrl(url!!)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String, title: String?): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            val intentMapPara: HashMap<String, String> = if (url.startsWith("https://tb.53kf.com/code/client/")) { // 客服链接使用定制的渠道参数
                hashMapOf(
                    "custom_channel" to "${if (AppUtils.getAppName() == "小白录屏" || AppUtils.getAppName() == "iRecorder") "xb" else "ly"}_${AppUtils.getVersionCode()}_${Build.VERSION.SDK_INT}_${Build.BRAND}_${Build.MODEL}_${AppUtils.getChannel()}_${GlobalSDK.isVipUser()}"
                )
            }
            else hashMapOf(
                "clientVersion" to AppUtils.getVersionCode().toString(),
                "os" to android.os.Build.VERSION.RELEASE,
                "osVersion" to android.os.Build.VERSION.SDK_INT.toString(),
                "custom_channel" to AppUtils.getAppName(),
                "clientInfo" to "device_brand: ${Build.BRAND}, system_model: ${Build.MODEL}, channel: ${AppUtils.getChannel()}, isVip: ${GlobalSDK.isVipUser()}, enableAllAD: ${ADManager.isAdAllowed()}, enableSplashAD: ${ADManager.isEnableAdForSplash()}, enableToolsAD: ${ADManager.isEnableAdForTools()}, ",
            )
            // The parameter map and URL are combined by UrlUtils.buildUrl, and onCreate reads the
            // result back from key_url.
            intent.putExtra("key_url", UrlUtils.buildUrl(url, intentMapPara))
            intent.putExtra("key_title", title)
            intent.putExtra("key_is_v", false)
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            return intent
        }
    }
}
