package com.garlerix.screen.record.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.cn.R;
import com.dream.era.global.cn.ui.VIPPayResultActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果的回调页面（微信客户端启动）：与登录回调同样交给 SDK 解析，支付完成后进入结果页轮询订单状态
 */
public class WXPayEntryActivity extends WXEntryActivity {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(TAG, "onResp() errCode = " + resp.errCode + ", outTradeNo = " + WeiXinManager.outTradeNo);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 以服务端的订单状态为准，结果页轮询 get_trade_state
                startActivity(new Intent(this, VIPPayResultActivity.class));
            } else {
                XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.pay_fail)).show();
            }
        }
        finish();
    }
}
