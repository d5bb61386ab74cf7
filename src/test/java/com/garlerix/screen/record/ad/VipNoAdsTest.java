package com.garlerix.screen.record.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dream.era.global.api.GlobalSDK;
import com.dream.era.global.cn.VipTestSupport;
import com.dream.era.global.cn.network.NetWorKManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.ad.manager.NativeAdManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.SplashActivity;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** VIP users get no ads: the switches say no and no ad is requested. */
@RunWith(RobolectricTestRunner.class)
public class VipNoAdsTest {

    @Test
    public void vipUserGetsNoAdsAndNoneIsRequested() throws Exception {
        RecorderServerStandIn server = VipTestSupport.startApp();
        VipTestSupport.loginByWeChat();
        assertTrue(ADManager.isAdAllowed());

        // The member buys a plan on the server; the test's own call marks it paid.
        HashMap<String, Object> order = new HashMap<>();
        order.put("token", WeiXinManager.getInstance().wxToken);
        order.put("memberTypeId", "1");
        String outTradeNo = new JSONObject(NetWorKManager.fetchWxPrePay(order)).getJSONObject("data").getString("outTradeNo");
        assertTrue(server.markPaid(outTradeNo));
        SettingsManager.getInstance().fetchSettings();
        assertTrue(GlobalSDK.isVipUser());

        assertFalse(ADManager.isAdAllowed());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("no splash ad requested", splash.splashAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        NativeAdManager.getInstance().loadNativeAds(splash);
        assertNull("no native ad requested", NativeAdManager.getInstance().nativeAd);
    }
}
