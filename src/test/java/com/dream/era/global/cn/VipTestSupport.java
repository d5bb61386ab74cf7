package com.dream.era.global.cn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.vip.VipDataManager;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.wxapi.WXEntryActivity;
import com.garlerix.screen.record.wxapi.WeiXinManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the VIP tests: the server stand-in, the privacy consent, waiting for the app's
 * background requests, the WeChat app's answers, and the activities the app starts.
 */
public final class VipTestSupport {
    /** One stand-in a test class: the app reads its address once. */
    private static RecorderServerStandIn server;

    private VipTestSupport() {
    }

    /** Once a test class: starts the stand-in serving the given remote config (key, value pairs), then consents. */
    public static RecorderServerStandIn startApp(String... config) throws Exception {
        if (server != null) {
            return server;
        }
        server = RecorderServerStandIn.start();
        for (int i = 0; i + 1 < config.length; i += 2) {
            server.setConfig(config[i], config[i + 1]);
        }
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(RuntimeEnvironment.getApplication());
        waitFor(() -> SettingsManager.getInstance().settings != null && VipDataManager.getInstance().getFirstVip() != null);
        return server;
    }

    /** Runs the main looper until the condition holds (background requests finish meanwhile). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A WeChat app is on the device (not the real one: the SDK sends it nothing). */
    public static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature(new byte[] {1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Logs out, then logs in again through WeChat's answer: a fresh account, not a member. */
    public static void loginByWeChat() throws Exception {
        WeiXinManager.getInstance().logout();
        answerWeChatLogin();
        waitFor(() -> SettingsManager.getInstance().isLoggedIn());
    }

    /** The WeChat app's answer to a login request: the user agreed, here is the auth code. */
    public static void answerWeChatLogin() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth_code";
        entry.onResp(resp);
    }

    /** Builds the next activity the app started, which must be of the given class. */
    public static <T extends Activity> T nextStarted(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " started", intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
