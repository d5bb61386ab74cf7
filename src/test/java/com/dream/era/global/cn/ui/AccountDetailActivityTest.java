package com.dream.era.global.cn.ui;

import static com.dream.era.global.cn.VipTestSupport.loginByWeChat;
import static com.dream.era.global.cn.VipTestSupport.nextStarted;
import static com.dream.era.global.cn.VipTestSupport.startApp;
import static com.dream.era.global.cn.VipTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dream.era.global.api.GlobalSDK;
import com.dream.era.global.api.manager.DependManager;
import com.dream.era.global.cn.R;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    /** The settings' account card → account page → cancel the membership: the server cancels it, the app logs out. */
    @Test
    public void cancelMembershipLogsOut() throws Exception {
        startApp();
        loginByWeChat();
        DependManager.getGlobalSdkApi().getAccountCard().getAccountView(RuntimeEnvironment.getApplication()).performClick();
        AccountDetailActivity account = nextStarted(AccountDetailActivity.class);
        assertEquals("微信用户", ((TextView) account.findViewById(R.id.tv_nickname)).getText().toString());

        account.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(account::isFinishing);
        waitFor(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(GlobalSDK.isLogin());
        assertEquals("", WeiXinManager.getInstance().wxToken);
    }
}
