/*
 * Polls the server for the payment state of the current WeChat order and shows the outcome on
 * screen. onCreate moves the first queryPayState call off the main thread. Each call fetches the
 * trade state once; on a pending, malformed or failed response it schedules the next call
 * pollDelay later through the main-thread handler, which hands the network work back to
 * ThreadPlus. Polling stops on state 1 or 2 or when retryCount is used up, and results reach
 * statusText through showStatus. The two exit buttons call attachContext on the app config and
 * finish, while the back key only calls attachContext and leaves the screen open.
 */
package com.dream.era.global.cn.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.api.ISettingsListener;
import com.dream.era.global.api.config.GlobalConfig;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.R;
import com.dream.era.global.cn.manager.VipSubmitHelper;
import com.dream.era.global.cn.network.NetWorKManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.utils.EventUtils;
import com.dream.era.global.cn.vip.VipBean;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import org.json.JSONObject;

public class VIPPayResultActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView backButton;
    public TextView confirmButton;
    public TextView statusText;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Remaining poll budget, volatile because worker threads running queryPayState read and
     * decrement it; with the check-then-decrement in queryPayState, calls proceed while it is 10
     * down to 0, so 11 requests at most.
     */
    public volatile int retryCount = 10;
    /**
     * Gap between polls; with 11 requests, the last one starts about 10 × 15 s = 150 s after the
     * first, plus network time.
     */
    public volatile long pollDelay = 15 * 1000;//15秒调一次

    /**
     * Does not call super, so the system back action does not finish the activity; it only passes
     * this activity to attachContext when the global config and its appConfig exist.
     */
    @Override
    public final void onBackPressed() {
        GlobalConfig config = GlobalCnConfigManager.globalConfig;
        if (config != null && config.appConfig != null) {
            config.appConfig.attachContext(VIPPayResultActivity.this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay_result);

        backButton = findViewById(R.id.cancel_img);
        confirmButton = findViewById(R.id.bottom_btn);
        statusText = findViewById(R.id.tips_text);

        // Both exit buttons follow the same two steps: pass this activity to attachContext when
        // the config exists, then finish.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                GlobalConfig config = GlobalCnConfigManager.globalConfig;
                if (config != null && config.appConfig != null) {
                    config.appConfig.attachContext(VIPPayResultActivity.this);
                }
                finish();
            }
        });

        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                GlobalConfig config = GlobalCnConfigManager.globalConfig;
                if (config != null && config.appConfig != null) {
                    config.appConfig.attachContext(VIPPayResultActivity.this);
                }
                finish();
            }
        });

        // queryPayState makes a blocking network request, so when onCreate runs on the main thread
        // the call is handed to ThreadPlus.
        if (UIUtils.isMainThread()) {
            ThreadPlus.execute(new Runnable() {
                @Override
                public void run() {
                    queryPayState();
                }
            });
        } else {
            queryPayState();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key so it counts as handled here after attachContext, without
        // finishing; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GlobalConfig config = GlobalCnConfigManager.globalConfig;
            if (config != null && config.appConfig != null) {
                config.appConfig.attachContext(VIPPayResultActivity.this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public final void queryPayState() {
        // Once the budget is spent this returns without scheduling another call, which ends the
        // polling chain.
        if (retryCount < 0) {
            return;
        }
        //每次调用减1，计数小于0后停止轮询
        retryCount--;
        try {
            // Fetches the state for the static outTradeNo held by WeiXinManager; an empty response
            // skips parsing and falls through to the retry below.
            String response = NetWorKManager.fetchTradeState(WeiXinManager.outTradeNo);
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);

                // Only a response with success true and a data object is read; anything else
                // counts as not yet known and is polled again.
                if (jsonObject.optBoolean("success", false)) {
                    JSONObject resultObj = jsonObject.optJSONObject("data");
                    if (resultObj != null) {
                        int payState = resultObj.optInt("payState", 0);
                        // State 1: settings are refreshed first, and the pay_success text appears
                        // only after that refresh succeeds; if it fails, the pay_await_des text is
                        // shown instead.
                        if (payState == 1) {
                            Logger.d("VIPPayResultActivity", "doRequest() 支付成功，调用刷新settings");
                            SettingsManager.getInstance().fetchSettingsAsync(new ISettingsListener() {

                                @Override
                                public void onSuccess() {
                                    showStatus(UIUtils.getStringRes(R.string.pay_success));
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    showStatus(UIUtils.getStringRes(R.string.pay_await_des));
                                }
                            });
                            //支付成功，数据上报
                            VipBean selectedVip = VipSubmitHelper.selectedVip;
                            // The plan comes from VipSubmitHelper's static selectedVip, so the
                            // report describes whichever plan was last stored there; nothing is
                            // reported when it is null.
                            if (selectedVip != null) {
                                String vipName = selectedVip.mTypeName;
                                int price = (int) selectedVip.mPrice;
                                EventUtils.reportPayVipEvent(price, vipName, VipSubmitHelper.eventSource);
                            }
                            // Returning here skips the delayed retry below, so a paid order stops
                            // the polling; state 2 returns the same way after showing pay_fail.
                            return;
                        } else if (payState == 2) {
                            Logger.d("VIPPayResultActivity", "doRequest() 支付失败");
                            showStatus(UIUtils.getStringRes(R.string.pay_fail));
                            return;
                        } else if (payState == 0) {
                            Logger.d("VIPPayResultActivity", "doRequest() 未支付，继续轮询，超时2分钟。");
                        }
                    }
                }
            }
            // The runnable runs on the main looper, so isMainThread is true there and the next
            // queryPayState goes to ThreadPlus; the else branch runs it inline only when that
            // check is false.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.d("VIPPayResultActivity", "延迟后，轮询拉取状态");
                    if (UIUtils.isMainThread()) {
                        ThreadPlus.execute(new Runnable() {
                            @Override
                            public void run() {
                                queryPayState();
                            }
                        });
                    } else {
                        queryPayState();
                    }
                }
            }, pollDelay);
            Logger.e("VIPPayResultActivity", "getOrderState response back, filed，返回数据错误");
        } catch (Throwable throwable) {
            Logger.e("VIPPayResultActivity", throwable.getLocalizedMessage());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.d("VIPPayResultActivity", "延迟后，轮询拉取状态");
                    if (UIUtils.isMainThread()) {
                        ThreadPlus.execute(new Runnable() {
                            @Override
                            public void run() {
                                queryPayState();
                            }
                        });
                    } else {
                        queryPayState();
                    }
                }
            }, pollDelay);
        }
    }

    /**
     * Callers may be on any thread, such as the polling thread or the settings callbacks, and
     * TextView must be changed on the main thread, so calls made elsewhere are posted to the
     * main-looper handler.
     */
    public final void showStatus(final String msg) {
        if (UIUtils.isMainThread()) {
            statusText.setText(msg);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    statusText.setText(msg);
                }
            });
        }
    }
}
