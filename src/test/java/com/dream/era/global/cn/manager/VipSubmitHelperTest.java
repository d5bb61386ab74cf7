package com.dream.era.global.cn.manager;

import static com.dream.era.global.cn.VipTestSupport.answerWeChatLogin;
import static com.dream.era.global.cn.VipTestSupport.installWeChat;
import static com.dream.era.global.cn.VipTestSupport.loginByWeChat;
import static com.dream.era.global.cn.VipTestSupport.nextStarted;
import static com.dream.era.global.cn.VipTestSupport.startApp;
import static com.dream.era.global.cn.VipTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.global.api.GlobalSDK;
import com.dream.era.global.cn.R;
import com.dream.era.global.cn.ui.GuideWXLoginDialog;
import com.dream.era.global.cn.ui.VIPActivity3;
import com.dream.era.global.cn.ui.VIPPayResultActivity;
import com.dream.era.global.cn.ui.WXLoginActivity;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.wxapi.WXPayEntryActivity;
import com.garlerix.screen.record.wxapi.WeiXinManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipSubmitHelperTest {
    private RecorderServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = startApp();
        WeiXinManager.outTradeNo = null;
    }

    @Test
    public void buyingWithoutWeChatIsRefusedAndOrdersNothing() throws Exception {
        loginByWeChat();
        buyFirstPlan();
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());
        assertNull(WeiXinManager.outTradeNo);
        assertFalse(GlobalSDK.isVipUser());
    }

    @Test
    public void paidOrderTurnsVipOn() throws Exception {
        installWeChat();
        loginByWeChat();
        assertTrue(ADManager.isAdAllowed());
        buyFirstPlan();
        waitFor(() -> WeiXinManager.outTradeNo != null);
        assertTrue(server.markPaid(WeiXinManager.outTradeNo));

        VIPPayResultActivity result = answerWeChatPay();
        TextView status = result.findViewById(R.id.tips_text);
        waitFor(() -> "支付成功，会员已开通".contentEquals(status.getText()));
        assertTrue(GlobalSDK.isVipUser());
        assertFalse(ADManager.isAdAllowed());
    }

    /** WeChat's "paid" alone grants nothing: the result page waits for the server's trade state. */
    @Test
    public void weChatAnswerWithoutServerPaymentKeepsVipOff() throws Exception {
        installWeChat();
        loginByWeChat();
        buyFirstPlan();
        waitFor(() -> WeiXinManager.outTradeNo != null);

        VIPPayResultActivity result = answerWeChatPay();
        waitFor(() -> result.retryCount < 9);
        assertEquals("正在查询支付结果，请稍候…", ((TextView) result.findViewById(R.id.tips_text)).getText().toString());
        assertFalse(GlobalSDK.isVipUser());
    }

    /** Logged out, buying asks for the WeChat login first, and the order follows the login. */
    @Test
    public void buyingLoggedOutLogsInFirstThenOrders() throws Exception {
        installWeChat();
        WeiXinManager.getInstance().logout();
        buyFirstPlan();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideWXLoginDialog);
        guide.findViewById(R.id.tv_login).performClick();

        WXLoginActivity login = nextStarted(WXLoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue(login.agreed);
        answerWeChatLogin();
        waitFor(() -> WeiXinManager.outTradeNo != null);
        waitFor(login::isFinishing);
    }

    private static void buyFirstPlan() throws Exception {
        GlobalSDK.openVipPage(RuntimeEnvironment.getApplication(), "test");
        VIPActivity3 page = nextStarted(VIPActivity3.class);
        RecyclerView plans = page.findViewById(R.id.recyclerView);
        waitFor(() -> plans.getChildCount() > 0);
        page.findViewById(R.id.tv_ok).performClick();
    }

    private static VIPPayResultActivity answerWeChatPay() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        return nextStarted(VIPPayResultActivity.class);
    }
}
