package com.garlerix.screen.record.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dream.era.common.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录授权的回调页面（微信客户端启动），把结果交给 WeiXinManager
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            if (!WeiXinManager.getInstance().wxApi.handleIntent(intent, this)) {
                finish();
            }
        } catch (Throwable tr) {
            Logger.e(TAG, tr.getLocalizedMessage());
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(TAG, "onResp() errCode = " + resp.errCode);
        WeiXinManager manager = WeiXinManager.getInstance();
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    manager.onWXClientSuccess2(((SendAuth.Resp) resp).code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    manager.onCancel();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    manager.onAuthCancel();
                    break;
                default:
                    manager.onError(resp.errStr);
                    break;
            }
        }
        finish();
    }
}
