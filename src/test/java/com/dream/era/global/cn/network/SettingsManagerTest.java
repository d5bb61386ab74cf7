package com.dream.era.global.cn.network;

import static com.dream.era.global.cn.VipTestSupport.loginByWeChat;
import static com.dream.era.global.cn.VipTestSupport.startApp;
import static com.dream.era.global.cn.VipTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    /** A token the server refuses (403 unknown, 405 cancelled) logs the user out at the next settings refresh. */
    @Test
    public void refusedTokenLogsOut() throws Exception {
        startApp();
        WeiXinManager weiXin = WeiXinManager.getInstance();
        weiXin.updateWXToken2("token-the-server-never-gave");
        waitFor(() -> SettingsManager.getInstance().settings == null);
        assertEquals("", SharePrefHelper.getInstance2().getString("key_weixin_token", "x"));

        loginByWeChat();
        assertTrue(SharePrefHelper.getInstance2().getString("key_settings_data", "").contains("微信用户"));
        assertTrue(NetWorKManager.cancelMember().contains("\"success\":true"));
        SettingsManager.getInstance().fetchSettings();
        assertFalse(SettingsManager.getInstance().isLoggedIn());
        assertEquals("", SharePrefHelper.getInstance2().getString("key_weixin_token", "x"));
        assertEquals("", SharePrefHelper.getInstance2().getString("key_settings_data", "x"));
    }
}
