/*
 * Polls the server for the state of the current order and shows the outcome. onCreate keeps the
 * first poll off the main thread. queryPayState reads the order id from the session; on an unpaid
 * state, a bad response or an error it schedules a PayResultRetry on the main handler after
 * retryDelay. A paid state triggers a settings refresh whose callbacks set the message, plus a
 * purchase log using the plan saved by VIPActivity. A failed state shows a retry message, and back
 * always opens an exit dialog.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;

import utils.Analytics;
import utils.Logger;
import utils.PayExitDialog;
import utils.RuntimeUtils;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.vip.VipBean;

import session.AppSession;

import api.ApiClient;
import api.OrderApi;
import api.UserInfoUtils;

import json.HttpResponse;
import json.HttpResponseBody;

import org.json.JSONObject;

import executor.TaskExecutor;

import action.PayResultActionListener;
import action.PayResultBackListener;
import action.PayResultLoader;
import action.PayResultRetry;

public class VIPPayResultActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView actionButton;
    public TextView messageText;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Poll budget. queryPayState runs while the count is not negative, so from 10 it allows 11
     * requests before later calls return at once.
     */
    public volatile int retryCount = 10;
    /**
     * Wait between polls, 15 seconds.
     */
    public volatile long retryDelay = 15000L;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay_result);
        backButton = findViewById(R.id.back_view);
        actionButton = findViewById(R.id.save_view);
        messageText = findViewById(R.id.back_tips);

        backButton.setOnClickListener(new PayResultBackListener(VIPPayResultActivity.this));
        actionButton.setOnClickListener(new PayResultActionListener(VIPPayResultActivity.this));

        // The network poll must not run on the main thread, so from there it goes through
        // PayResultLoader on the executor.
        if (RuntimeUtils.isMainThread()) {
            TaskExecutor.execute(new PayResultLoader(VIPPayResultActivity.this));
        } else {
            queryPayState();
        }
    }

    @WorkerThread
    public final void queryPayState() {
        if (retryCount < 0) {
            return;
        }
        // The count drops before the request, so failed attempts also use up the budget.
        retryCount -= 1;

        try {
            String orderId = AppSession.orderId;
            HttpResponse body = (HttpResponseBody) ApiClient.Holder.INSTANCE.retrofit.create(OrderApi.class).get(orderId).execute().body;
            String respData = "";
            if (body != null) {
                respData = body.toString();
            }
            if (!TextUtils.isEmpty(respData)) {
                JSONObject json = new JSONObject(respData);
                boolean success = json.optBoolean("success", false);
                if (success) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        // A missing payState reads as defaultCode 0, the unpaid case, and is
                        // retried.
                        int payState = data.optInt("payState", defaultCode);
                        // 1 支付成功，0 未支付, 2 支付失败
                        if (payState == 1) {
                            Logger.d("VIPPayResultActivity", "doRequest() 支付成功，调用刷新settings");
                            UserInfoUtils.Holder.INSTANCE.refreshSettings(new UserInfoUtils.SettingsListener() {
                                @Override
                                public void onSuccess() {
                                    showMessage("购买成功!");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    showMessage("支付成功，请前往个人中心查看!");
                                }
                            });

                            // Purchase analytics are logged only if VIPActivity recorded a plan,
                            // and the price is truncated to an int.
                            VipBean vipBean = VIPActivity.selectedVip;
                            if (vipBean != null) {
                                Analytics.logPurchase(vipBean.mTypeName, (int) vipBean.mPrice, VIPActivity.enterFrom);
                            }

                            // Success and failure both return without scheduling a retry, which
                            // ends the polling.
                            return;
                        } else if (payState == 2) {
                            Logger.d("VIPPayResultActivity", "doRequest() 支付失败");
                            showMessage("支付失败，请重试");
                            return;
                        } else if (payState == 0) {
                            Logger.d("VIPPayResultActivity", "doRequest() 未支付，继续轮询，超时2分钟。");
                        }
                    }
                }
            }

            // Reached for unpaid or unknown states and for any empty or non-success response.
            mainHandler.postDelayed(new PayResultRetry(VIPPayResultActivity.this), retryDelay);
            Logger.w("VIPPayResultActivity", "getOrderState response back, filed，返回数据错误");
        } catch (Throwable t) {
            Logger.w("VIPPayResultActivity", t.getLocalizedMessage());
            mainHandler.postDelayed(new PayResultRetry(VIPPayResultActivity.this), retryDelay);
        }
    }

    public final void showMessage(String msg) {
        // Callable from any thread, including the settings callbacks. Off the main thread, the
        // text is posted to the main looper.
        if (RuntimeUtils.isMainThread()) {
            messageText.setText(msg);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    messageText.setText(msg);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        PayExitDialog.show(VIPPayResultActivity.this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and opens the same exit dialog as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PayExitDialog.show(VIPPayResultActivity.this, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
