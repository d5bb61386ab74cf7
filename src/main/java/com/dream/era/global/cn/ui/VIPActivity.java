/*
 * Lists VIP plans from the list shared by VipDataManager, tracks the plan the user picks, and on
 * submit requests a WeChat prepay order and hands it to WeiXinManager for payment. The activity is
 * registered with EventBus from onCreate until onDestroy, and each VipListEvent refreshes the list
 * and the empty hint. Submission first checks login and then whether WeChat is installed,
 * reporting a click event on every path. The order request runs off the main thread, and failures
 * are shown as toasts posted back through mainHandler.
 */
package com.dream.era.global.cn.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.model.WXOrderBean;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.network.NetWorKManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.utils.EventUtils;
import com.dream.era.global.cn.vip.VipAdapter;
import com.dream.era.global.cn.vip.VipBean;
import com.dream.era.global.cn.vip.VipDataManager;
import com.dream.era.global.cn.vip.VipListEvent;
import com.dream.era.global.cn.R;
import com.google.gson.Gson;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the adapter's item-click listener, which is how selectedVip changes after the screen
 * opens.
 */
@Deprecated
public class VIPActivity extends BaseActivity implements
    VipAdapter.OnVipItemClickListener {
  private static final String TAG = "VIPActivity";

  public static final int DEFAULT_FLAG = 0;

  public ImageView ivBack;
  public ImageView ivClose;
  public TextView tvSubmit;
  public TextView tvTips;
  public TextView tvProtocol;
  public TextView tvEmptyHint;
  public VipAdapter adapter;
  public RecyclerView recyclerView;
  /**
   * Starts as the manager's first plan; createWeChatOrder reads its id.
   */
  public VipBean selectedVip;

  /**
   * Bound to the main looper so the order request, which may run on a worker thread, can show
   * toasts.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void onItemClick(VipBean vipBean) {
    this.selectedVip = vipBean;
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vip);
    // Paired with the unregister in onDestroy, so list updates are received only while the
    // activity exists.
    EventBus.getDefault().register(this);
    ivBack = findViewById(R.id.iv_back);
    ivClose = findViewById(R.id.iv_close);
    tvSubmit = findViewById(R.id.tv_submit);
    tvTips = findViewById(R.id.tv_content);
    tvProtocol = findViewById(R.id.tv_protocol);
    tvEmptyHint = findViewById(R.id.tv_empty_hint);

    tvProtocol.setMovementMethod(ScrollingMovementMethod.getInstance());

    recyclerView = findViewById(R.id.recycler_view);

    selectedVip = VipDataManager.getInstance().getFirstVip();
    // The adapter holds the manager's list object itself, so changes to that list appear after
    // notifyDataSetChanged. A CopyOnWriteArrayList lets the adapter read it while another thread
    // changes it.
    CopyOnWriteArrayList vipList = VipDataManager.getInstance().vipList;
    VipAdapter vipAdapter = new VipAdapter();
    vipAdapter.mContext = this;
    vipAdapter.mData = vipList;
    vipAdapter.mSelectedVipBean = selectedVip;
    vipAdapter.inflater = LayoutInflater.from(this);
    adapter = vipAdapter;
    recyclerView.setAdapter(vipAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter.itemClickListener = this;
    adapter.notifyDataSetChanged();
    // The empty hint reflects the list size right after the refresh request, and
    // onVipListDataUpdate sets it again when an update event arrives.
    VipDataManager.getInstance().updateVipList();
    if (VipDataManager.getInstance().vipList.size() > 0) {
      tvEmptyHint.setVisibility(View.GONE);
    } else {
      tvEmptyHint.setVisibility(View.VISIBLE);
    }
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        finish();
      }
    });
    tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        onSubmit();
      }
    });
    // setFlags replaces all paint flags with the underline flag rather than adding it to the
    // existing ones.
    tvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvTips.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent it = new Intent(VIPActivity.this, VIPTipsActivity.class);
        VIPActivity.this.startActivity(it);
      }
    });
    ivClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Asks whether the user needs help with recharging; confirming opens the contact web page,
        // and cancelling just closes the dialog.
        new ConfirmDialog(VIPActivity.this,
                VIPActivity.this.getResources().getString(R.string.help),
                VIPActivity.this.getResources().getString(R.string.recharge_has_problem),
                new ICallback() {
                  @Override
                  public void onCancel() {

                  }

                  @Override
                  public void onConfirm() {
                    String url = GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_CALL);
                    GlobalCnConfigManager.openWebView(VIPActivity.this, url, UIUtils.getStringRes(R.string.contract_us));
                  }
                }).show();
      }
    });
    EventUtils.reportVipActivityShowEvent(null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVipListDataUpdate(VipListEvent event) {
    adapter.notifyDataSetChanged();
    if (VipDataManager.getInstance().vipList.size() > 0) {
      tvEmptyHint.setVisibility(View.GONE);
    } else {
      tvEmptyHint.setVisibility(View.VISIBLE);
    }
  }

  private void onSubmit() {
    Logger.d(TAG, "onSubmit() called;");
    // The last argument of each report call is true here, false when WeChat is missing, and true
    // when the order is requested. The third argument is the login state at the moment of the
    // report.
    if (!SettingsManager.getInstance().isLoggedIn()) {
      Logger.d(TAG, "onSubmit() 未登录，先弹窗引导登录");
      new GuideWXLoginDialog(this).show();
      EventUtils.reportVipActivityClickEvent(null,
              selectedVip != null ? selectedVip.mTypeName : "",
              SettingsManager.getInstance().isLoggedIn(),
              true);
      return;
    }
    if (!AppUtils.isWeChatInstalled(this)) {
      XBToast.makeToast(this, Toast.LENGTH_SHORT,
              UIUtils.getStringRes(R.string.wallet_not_install)).show();
      EventUtils.reportVipActivityClickEvent(null,
              selectedVip != null ? selectedVip.mTypeName : "",
              SettingsManager.getInstance().isLoggedIn(),
              false);
      return;
    }
    EventUtils.reportVipActivityClickEvent(null,
            selectedVip != null ? selectedVip.mTypeName : "",
            SettingsManager.getInstance().isLoggedIn(),
            true);
    // The network request must not block the UI thread, so from the main thread it goes to
    // ThreadPlus; from any other thread it runs inline.
    if (UIUtils.isMainThread()) {
      ThreadPlus.submit(new Runnable() {
        @Override
        public void run() {
          createWeChatOrder();
        }
      });
    }
    else {
      createWeChatOrder();
    }
  }

  public final void createWeChatOrder() {
    String text = "";
    boolean succeed = false;
    try {
      HashMap params = new HashMap<>();
      // The prepay request sends the stored WeChat token and the selected plan's id.
      params.put("token", WeiXinManager.getInstance().wxToken);
      params.put("memberTypeId", selectedVip.mId);
      // The reply is expected to be JSON with a boolean "success" and a "data" string that holds
      // the order JSON.
      String msg = NetWorKManager.fetchWxPrePay(params);
      if (!TextUtils.isEmpty(msg)) {
        JSONObject jsonObject = new JSONObject(msg);
        // A missing "success" field counts as failure and selects the product-list-failed message.
        boolean success = jsonObject.optBoolean("success", false);
        if (success) {
          // A missing "data" gives an empty string, Gson then returns null, and the
          // order-data-empty message is chosen.
          String data = jsonObject.optString("data");
          WXOrderBean orderBean = new Gson().fromJson(data,
              WXOrderBean.class);
          if (orderBean != null) {
            WeiXinManager.getInstance().pay(orderBean);
            // Returning here skips the toast below, so only failure paths reach it.
            return;
          }
          else {
            text = UIUtils.getStringRes(R.string.web_chrome_view_order_data_empty);
          }
        }
        else {
          text = UIUtils.getStringRes(R.string.web_chrome_view_get_vip_product_list_failed);
        }
      }
      else {
        text = UIUtils.getStringRes(R.string.web_chrome_view_vip_msg);
      }
      // Reached by all three failure branches, logging the raw reply.
      Logger.e(TAG, "get_settings response back, "
          + "filed，返回数据错误; msg = " + msg);
    } catch (Throwable e) {
      Logger.e(TAG, e.getLocalizedMessage());
      text = UIUtils.getStringRes(R.string.web_chrome_view_get_vip_error);
    }
    if (!succeed) {
      final String finalText = text;
      // Posted to the main thread because this method may be running on a ThreadPlus worker.
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          XBToast.makeToast(VIPActivity.this, Toast.LENGTH_SHORT,
              finalText).show();
        }
      });
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
