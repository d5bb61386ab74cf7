package com.garlerix.screen.record.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.AppUtils;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.feature.issue.CommonIssueActivity;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.AboutUsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Web pages of the app: the URL the code computes, and what the in-app browser does with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void consent() throws Exception {
        RecorderServerStandIn.start();
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(app);
    }

    @Test
    public void privacyAndAgreementRowsOpenTheirPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        tap(about.privacyRow);
        WebViewActivity privacy = open(next(WebViewActivity.class));
        assertEquals("隐私政策", privacy.titleView.getText().toString());
        assertPage(privacy, "https://www.recorder-service.example/privacy.html");

        tap(about.termsRow);
        WebViewActivity terms = open(next(WebViewActivity.class));
        assertEquals("用户协议", terms.titleView.getText().toString());
        assertPage(terms, "https://www.recorder-service.example/agreement.html");
        assertEquals(View.GONE, terms.feedbackButton.getVisibility());
    }

    @Test
    public void customerServicePageLeadsToTheFaq() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened besides the main screen
        }
        tap(main.findViewById(R.id.top_right_icon));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.ll_popup_online_service));

        WebViewActivity service = open(next(WebViewActivity.class));
        Uri url = Uri.parse(shadowOf(service.webView).getLastLoadedUrl());
        assertEquals("/code/client/YOUR_53KF_CLIENT_ID/1", url.getPath());
        assertTrue(url.getQueryParameter("u_cust_name").startsWith("lp_a_cn_0_100_"));
        // The page keeps its own channel; the app's is not added a second time.
        assertEquals(1, url.getQueryParameters("custom_channel").size());
        assertEquals(View.VISIBLE, service.feedbackButton.getVisibility());

        tap(service.feedbackButton);
        CommonIssueActivity faq = Robolectric.buildActivity(CommonIssueActivity.class, next(CommonIssueActivity.class)).setup().get();
        idle();
        TabLayout tabs = faq.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(app.getString(R.string.category_basic_setup), tabs.getTabAt(0).getText().toString());
    }

    private static void assertPage(WebViewActivity page, String address) {
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(address + "?"));
        assertEquals(String.valueOf(AppUtils.getVersionCode()), Uri.parse(loaded).getQueryParameter("clientVersion"));
    }

    private WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private Intent next(Class<? extends Activity> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        idle();
    }
}
