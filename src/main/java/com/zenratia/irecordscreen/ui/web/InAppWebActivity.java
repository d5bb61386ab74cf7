/*
 * Hosts a WebView inside Compose content for a page opened by URL, with its behavior set by a
 * PageMode read from the intent. onCreate rejects non-HTTP URLs and customer-service pages on
 * untrusted hosts. It then sets WebView settings, cookies, clients and download handling by mode,
 * and loads the URL last. handleNavigation, handleNewWindow and hideCustomView decide whether a
 * link loads in place, opens in another app or a new in-app page, or is blocked, and how
 * fullscreen content is left. onDestroy tears down webView, popupWindows, fileChooserCallback and
 * the custom-view state together, with popups destroyed before the main view.
 */
package com.zenratia.irecordscreen.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garlerix.screen.record.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultCallback;
import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.ComposeConfiguration;
import unnamed.ComposeHost;
import unnamed.DecorViewWrapper;
import unnamed.DownloadHandler;
import unnamed.EdgeToEdge;
import unnamed.InAppWebLauncher;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.LogHelpers;
import unnamed.MediaHelpers;
import unnamed.MutableStateHolder;
import unnamed.PageChromeClient;
import unnamed.PageMode;
import unnamed.PageWebViewClient;
import unnamed.ResultContract;
import unnamed.Scroller;
import unnamed.TextHelpers;
import unnamed.UriPolicy;
import unnamed.VendorSettingsHelper;
import unnamed.WebContentLambda;
import unnamed.WebSettingsHelper;

public final class InAppWebActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Stays null when onCreate stops at a URL check, which is why every lifecycle method tests it
     * first.
     */
    public WebView webView;
    /**
     * Pending file-chooser callback; onDestroy answers it with null so the page's request does not
     * stay open.
     */
    public ValueCallback fileChooserCallback;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final Scroller scroller = new Scroller(0);
    public final MutableStateHolder pageLoading = Assertions.mutableStateOf(Boolean.FALSE);
    public final MutableStateHolder customView = Assertions.mutableStateOf(null);
    /**
     * Kept for handleNewWindow, which passes it to the in-app page it opens for trusted
     * destinations.
     */
    public String title = "";
    public PageMode mode = PageMode.LEGAL;
    /**
     * Extra child windows; each is stopped and destroyed either in handleNewWindow or in
     * onDestroy.
     */
    public final LinkedHashSet popupWindows = new LinkedHashSet<>();
    public final ActivityLauncher fileChooserLauncher;

    public InAppWebActivity() {
        ResultContract contract = new ResultContract(3);
        // Registered in the constructor because activity-result launchers have to be registered
        // before the activity is started.
        fileChooserLauncher = registerForActivityResult(new ActivityResultCallback(19, this), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String initialUrl = getIntent().getStringExtra("in_app_web_url");
        if (initialUrl == null) {
            initialUrl = "";
        }
        Uri parsedInitialUrl = Uri.parse(initialUrl);
        // A missing extra becomes an empty string and goes through the same check; rejection
        // finishes before any WebView exists.
        if (!UriPolicy.isHttpUrl(parsedInitialUrl)) {
            VendorSettingsHelper.logWarn("InAppWebActivity", "onCreate: rejected invalid initial URL");
            finish();
            return;
        }
        String incomingTitle = getIntent().getStringExtra("in_app_web_title");
        title = incomingTitle != null ? incomingTitle : "";
        String modeValue = getIntent().getStringExtra("in_app_web_mode");
        PageMode requestedMode = null;
        // Compares the extra with each PageMode name in turn; a missing or unmatched value leaves
        // requestedMode null, which falls back to LEGAL.
        Iterator iterator = PageMode.ENTRIES.iterator();
        while (iterator.hasNext()) {
            PageMode entry = (PageMode) iterator.next();
            if (MediaHelpers.objectsEqual(entry.name(), modeValue)) {
                requestedMode = entry;
                break;
            }
        }
        mode = requestedMode != null ? requestedMode : PageMode.LEGAL;
        // Customer-service mode also requires the initial URL itself to be on a trusted
        // customer-service host.
        if (mode == PageMode.CUSTOMER_SERVICE && !UriPolicy.isTrustedCustomerService(parsedInitialUrl)) {
            VendorSettingsHelper.logWarn("InAppWebActivity", "onCreate: rejected untrusted customer-service URL");
            finish();
            return;
        }
        VendorSettingsHelper.logInfo("InAppWebActivity",
                "onCreate: mode=" + mode + ", restored=" + (savedInstanceState != null));
        EdgeToEdge.enable(this);
        WebView view = new WebView(this);
        // -1 is MATCH_PARENT for both sides, and -1 as a color is opaque white.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.setBackgroundColor(-1);
        webView = view;
        // Legal pages run without JavaScript; only customer service may open extra windows.
        boolean javaScriptEnabled = mode != PageMode.LEGAL;
        boolean multipleWindowsEnabled = mode == PageMode.CUSTOMER_SERVICE;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setJavaScriptCanOpenWindowsAutomatically(javaScriptEnabled);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(multipleWindowsEnabled);
        // -1 is LOAD_DEFAULT, so caching follows normal HTTP rules in every mode.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(javaScriptEnabled);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(javaScriptEnabled);
        // Mode 1 is MIXED_CONTENT_NEVER_ALLOW, applied whatever the page mode.
        settings.setMixedContentMode(1);
        // Playback needs a user gesture exactly when JavaScript is off, which is LEGAL mode.
        settings.setMediaPlaybackRequiresUserGesture(!javaScriptEnabled);
        if (Build.VERSION.SDK_INT >= 26) {
            WebSettingsHelper.applyRecommendedSettings(settings);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies follow the JavaScript flag, so LEGAL pages never accept them.
        cookieManager.setAcceptThirdPartyCookies(webView, javaScriptEnabled);
        webView.setWebViewClient(new PageWebViewClient(this, 1));
        webView.setWebChromeClient(new PageChromeClient(this));
        // LEGAL pages get no download listener at all.
        if (javaScriptEnabled) {
            webView.setDownloadListener(new DownloadHandler(this));
        }
        WebContentLambda webContentLambda = new WebContentLambda(this, 0);
        ComposeHost.setContent(this, new ComposeConfiguration(webContentLambda, true, -1861078443));
        webView.loadUrl(initialUrl);
    }

    @Override
    public final void onDestroy() {
        VendorSettingsHelper.logInfo("InAppWebActivity", "onDestroy: releasing WebView");
        // Answered with null and then cleared, so the same callback is never answered twice.
        ValueCallback callback = fileChooserCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        fileChooserCallback = null;
        // Leaves fullscreen first, which also brings the system bars back if a custom view was
        // showing.
        hideCustomView();
        Collection windows = popupWindows;
        // Each popup is removed from the set, stopped, given a plain WebViewClient and destroyed
        // before the main WebView is touched.
        for (WebView window : (List<WebView>) CollectionUtils.toList(windows)) {
            windows.remove(window);
            window.stopLoading();
            window.setWebViewClient(new WebViewClient());
            window.destroy();
        }
        WebView view = webView;
        if (view != null) {
            view.stopLoading();
            view.setWebChromeClient(null);
            // Clearing the chrome client and swapping in a plain WebViewClient before destroy
            // sends late page events to default handlers instead of this activity.
            view.setWebViewClient(new WebViewClient());
            view.removeAllViews();
            view.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // webView is null when onCreate finished early, so pause and resume skip it.
        WebView view = webView;
        if (view != null) {
            view.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView view = webView;
        if (view != null) {
            view.onResume();
        }
    }

    /**
     * Returns false to let the WebView load the URL in place and true when the activity opened it
     * elsewhere or refused it. Example: in LEGAL mode any HTTP(S) link returns false; in
     * CUSTOMER_SERVICE mode a link to an untrusted host goes to openExternally instead.
     */
    public final boolean handleNavigation(Uri uri, String currentUrl) {
        boolean isHttp = UriPolicy.isHttpUrl(uri);
        PageMode currentMode = mode;
        if (isHttp) {
            // Web links load in place unless a customer-service page leaves the trusted hosts.
            if (currentMode != PageMode.CUSTOMER_SERVICE || UriPolicy.isTrustedCustomerService(uri)) {
                return false;
            }
            boolean opened = UriPolicy.openExternally(this, uri);
            LogHelpers.logWithFlag("navigation: opened external HTTPS destination=", "InAppWebActivity", opened);
            // A successful external open falls through to the final return true with no toast.
            if (!opened) {
                Toast.makeText(this, R.string.about_link_unavailable, 0).show();
                return true;
            }
        } else {
            // QQ and WeChat links are only followed from a trusted customer-service page.
            boolean currentTrustedCustomerService = false;
            // Trust is judged from the page currently shown, not from the link, and is only
            // checked in CUSTOMER_SERVICE mode.
            if (currentMode == PageMode.CUSTOMER_SERVICE) {
                Uri parsedCurrentUrl = Uri.parse(currentUrl == null ? "" : currentUrl);
                currentTrustedCustomerService = UriPolicy.isTrustedCustomerService(parsedCurrentUrl);
            }
            String scheme = uri.getScheme();
            // Lowercasing with Locale.ROOT makes scheme matching case-insensitive; a URI with no
            // scheme skips the switch and counts as not opened.
            String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
            boolean opened = false;
            if (lowerScheme != null) {
                Intent intent = null;
                // Example: tel:123 becomes an ACTION_DIAL intent, and mailto, sms and smsto become
                // ACTION_SENDTO. The two messaging schemes get an ACTION_VIEW pinned to one
                // package, but only from a trusted page; any other scheme leaves intent null.
                switch (lowerScheme) {
                    case "mailto":
                    case "sms":
                    case "smsto":
                        intent = new Intent("android.intent.action.SENDTO", uri);
                        break;
                    case "tel":
                        intent = new Intent("android.intent.action.DIAL", uri);
                        break;
                    case "mqqwpa":
                        if (currentTrustedCustomerService) {
                            intent = new Intent("android.intent.action.VIEW", uri).setPackage("com.tencent.mobileqq");
                        }
                        break;
                    case "weixin":
                        if (currentTrustedCustomerService) {
                            intent = new Intent("android.intent.action.VIEW", uri).setPackage("com.tencent.mm");
                        }
                        break;
                    default:
                        break;
                }
                if (intent != null) {
                    // Clearing component and selector leaves action, data and any set package to
                    // decide which app receives the intent.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                        opened = true;
                    } catch (ActivityNotFoundException | SecurityException e) {
                        opened = false;
                    }
                }
            }
            String blockedScheme = uri.getScheme();
            // Every non-HTTP link is logged here, including ones that opened; the opened flag
            // tells them apart.
            VendorSettingsHelper.logWarn("InAppWebActivity", "navigation: blocked scheme="
                    + (blockedScheme != null ? blockedScheme : "") + ", openedExternally=" + opened);
            if (!opened) {
                Toast.makeText(this, R.string.about_link_unavailable, 0).show();
            }
        }
        return true;
    }

    public final void hideCustomView() {
        MutableStateHolder state = customView;
        // Does nothing when no custom view is shown; state and callback are cleared before
        // onCustomViewHidden, so a nested call finds nothing to hide.
        if (state.getValue() != null) {
            state.setValue(null);
            WebChromeClient.CustomViewCallback callback = customViewCallback;
            customViewCallback = null;
            applySystemBarsMode(true);
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        }
    }

    public final boolean handleNewWindow(WebView window, Uri destination) {
        // about: URLs return false and leave the new window alive and in popupWindows; any other
        // destination destroys the window before deciding where the URL goes.
        if (TextHelpers.equalsIgnoreCase(destination.getScheme(), "about")) {
            return false;
        }
        popupWindows.remove(window);
        window.stopLoading();
        window.setWebViewClient(new WebViewClient());
        window.destroy();
        if (UriPolicy.isTrustedCustomerService(destination)) {
            // A trusted customer-service destination opens as a fresh in-app page with the same
            // title instead of a popup.
            InAppWebLauncher.openInAppPage(this, title, destination.toString(), PageMode.CUSTOMER_SERVICE);
            VendorSettingsHelper.logInfo("InAppWebActivity", "createWindow: opened trusted customer-service destination");
            return true;
        }
        if (UriPolicy.isHttpUrl(destination)) {
            boolean opened = UriPolicy.openExternally(this, destination);
            LogHelpers.logWithFlag("createWindow: opened external HTTPS destination=", "InAppWebActivity", opened);
            if (!opened) {
                Toast.makeText(this, R.string.about_link_unavailable, 0).show();
            }
            return true;
        }
        // Other schemes go through handleNavigation with the main page's URL, so messaging-app
        // schemes open only when that page is trusted; its return value is ignored because the
        // window is already gone.
        handleNavigation(destination, webView.getUrl());
        return true;
    }

    public final void applySystemBarsMode(boolean showBars) {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        // Pick the insets controller that matches the running API level.
        VendorSettingsHelper controller;
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, decorViewWrapper, 1);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, decorViewWrapper, 1);
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window, decorViewWrapper, 0);
        } else {
            controller = new InsetsControllerApi30(window, decorViewWrapper, 0);
        }
        // Showing returns straight after showSystemBars; hiding first sets behavior value 2 on the
        // controller, then hides both bars.
        if (showBars) {
            controller.showSystemBars();
            return;
        }
        controller.setSystemBarsBehavior(2);
        controller.hideSystemBars();
    }
}
