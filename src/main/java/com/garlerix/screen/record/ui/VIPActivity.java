/*
 * Shows the list of membership plans, records a show event with the user's membership and
 * recording counters, and can request a payment order for the chosen plan. The entry source and
 * the ordered plan are kept in static fields, which VIPPayResultActivity reads for purchase
 * analytics. Clicks are handled by separate listener objects bound to this activity.
 * requestVipOrder does blocking network I/O meant for a worker thread and saves the parsed order
 * in the session on success.
 */
package com.garlerix.screen.record.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.Analytics;
import utils.Logger;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.network.model.WXOrderBean;
import com.garlerix.screen.record.vip.RecordCountManager;
import com.garlerix.screen.record.vip.VipBean;
import com.garlerix.screen.record.vip.VipDataManager;

import session.AppSession;

import api.ApiClient;
import api.OrderApi;
import api.UserInfoUtils;

import maps.MapFactory;

import json.HttpResponse;
import json.HttpResponseBody;
import json.JsonParser;

import org.json.JSONObject;

import action.AgreementClickListener;
import action.BackClickListener;
import action.PayClickListener;
import action.VipClickListener;

import adapter.VipAdapter;

import tracking.EventTracker;

import java.util.HashMap;

public class VIPActivity extends AppCompatActivity implements VipAdapter.VipSelectListener {

    /**
     * Set by createIntent before the activity starts. It is sent in the show event and in the
     * purchase log.
     */
    public static String enterFrom;
    /**
     * Static copy of the plan being ordered, read by VIPPayResultActivity when a payment succeeds.
     */
    public static VipBean selectedVip;

    public ImageView backButton, closeButton;
    public TextView payButton;
    public TextView linkText;
    public RecyclerView vipList;
    public VipAdapter vipAdapter;
    /**
     * Starts as the data manager's default selection; it is the plan requestVipOrder orders.
     */
    public VipBean selectedBean;

    public static Intent createIntent(Context context, String from) {
        // The source is stored statically rather than as an intent extra, so the value from the
        // last caller wins.
        enterFrom = from;
        Intent intent = new Intent(context, VIPActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        backButton = findViewById(R.id.back_view);
        closeButton = findViewById(R.id.close_view);
        payButton = findViewById(R.id.save_view);
        linkText = findViewById(R.id.back_tips);
        vipList = findViewById(R.id.vip_list);
        selectedBean = VipDataManager.getInstance().getDefaultSelected();
        vipAdapter = new VipAdapter(
                VIPActivity.this, VipDataManager.getInstance().getVipBeanList(), selectedBean);
        vipList.setAdapter(vipAdapter);
        vipList.setLayoutManager(new LinearLayoutManager(VIPActivity.this));
        // The adapter reports selections back through this activity as its select listener.
        vipAdapter.selectListener = VIPActivity.this;
        vipAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new VipClickListener(VIPActivity.this));
        payButton.setOnClickListener(new PayClickListener(VIPActivity.this));
        // Underlines the agreement link text.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.setOnClickListener(new AgreementClickListener(VIPActivity.this));
        closeButton.setOnClickListener(new BackClickListener(VIPActivity.this));

        HashMap<String, String> params = MapFactory.create(
                "enter_From", enterFrom
        );

        // Flags are sent as "1" or "0" strings and counts as decimal strings, all in one map
        // shared by both trackers.
        params.put("is_vip", UserInfoUtils.Holder.INSTANCE.isVip() ? "1" : "0");
        params.put("record_count_days", String.valueOf(RecordCountManager.getInstance().getCountDays()));
        params.put("record_all_count", String.valueOf(RecordCountManager.getInstance().getRecordAllCount()));
        params.put("is_force_vip", RecordCountManager.getInstance().isForceVip() ? "1" : "0");

        EventTracker.track("vip_activity_show_event", params);
        Analytics.logMap("vip_activity_show_event", params);
    }

    @WorkerThread
    public final void requestVipOrder() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            AppSession session = AppSession.Holder.INSTANCE;
            params.put("token", session.token);
            params.put("memberTypeId", selectedBean.mId);
            // Published before the request, so it is set even when the order fails.
            VIPActivity.selectedVip = selectedBean;
            HttpResponse body = (HttpResponseBody) ApiClient.Holder.INSTANCE.retrofit.create(OrderApi.class).post(params).execute().body;
            String respData = "";
            if (body != null) {
                respData = body.toString();
            }
            // An order is saved only when the body is non-empty, its JSON has success true and
            // data parses into an order bean. Every other path falls through to the warning.
            if (!TextUtils.isEmpty(respData)) {
                JSONObject json = new JSONObject(respData);
                boolean success = json.optBoolean("success", false);
                if (success) {
                    String data = json.optString("data");
                    WXOrderBean bean = new JsonParser().fromJson(data, WXOrderBean.class);
                    if (bean != null) {
                        session.saveWxOrder(bean);
                        return;
                    }
                }
            }
            Logger.w("VIPActivity", "get_settings response back, filed，返回数据错误");
        } catch (Throwable t) {
            Logger.w("VIPActivity", t.getLocalizedMessage());
        }
    }
}
