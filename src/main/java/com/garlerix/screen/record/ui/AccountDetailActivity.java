/*
 * Shows the account screen: the avatar, nickname and membership text taken from the settings
 * cached in UserInfoUtils, a list of recharge entries, and buttons for back, about, logout,
 * account deletion, buying or renewing membership, and customer service. Blocking network work
 * (loading the recharge list and deleting the account) runs off the main thread, through a
 * TaskExecutor task when RuntimeUtils.isLoggedIn() is true and on a new plain thread otherwise.
 * Worker code returns to the UI through handler, which runs on the main looper. refreshList must
 * follow any change to rechargeList so the empty view and adapter match it.
 */
package com.garlerix.screen.record.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.Logger;
import b5.RuntimeUtils;
import b5.Toaster;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.network.model.SettingsData;
import com.garlerix.screen.record.vip.RecordCountManager;
import com.garlerix.screen.record.vip.VipRechargeBean;
import com.garlerix.screen.record.webview.WebViewActivity;

import d5.AppSession;

import e0.k_2;

import g4.AccountService;
import g4.ApiClient;
import g4.OrderApi;
import g4.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import k2.i_2;
import k2.q_2;

import org.json.JSONObject;

import q2.a_2;

import q4.TaskExecutor;

import s4.CancelAccountTask;
import s4.LoadRechargeListTask;

import t4.VipRechargeAdapter;

import u0.e_2;

import u4.ExitDialogListener;

import v4.AboutDialog;
import v4.ExitConfirmDialog;

import y.b_2;
import y.f_2;
import y.g_2;

import z3.SingleClickListener;

public class AccountDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Backing list for the adapter. loadRechargeList clears and refills it from a runnable posted
     * to handler, so changes happen on the main thread that also draws the RecyclerView.
     */
    public List<VipRechargeBean> rechargeList = new ArrayList<>();
    public ImageView backButton;
    public ImageView serviceButton;
    public TextView vipButton;

    public ImageView avatarView;
    public TextView nicknameView, memberInfoView, logoutButton, deleteAccountButton,
        aboutButton;

    public RecyclerView recyclerView;
    public VipRechargeAdapter adapter;
    public TextView emptyView;

    /**
     * Bound to the main looper, so runnables posted from worker threads run on the UI thread,
     * where views and rechargeList may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Blocks on the delete-account request, so it must run off the main thread; the delete
     * button's fallback starts it on a new thread. Success needs a non-empty response whose JSON
     * has success set to true: the token is cleared, a success toast is queued and the activity
     * finishes. Any other response, including a false or missing flag, and any thrown error such
     * as malformed JSON end in the retry toast and finish, so the screen closes in every case.
     */
    @WorkerThread
    public final void cancelAccount() {

        try {

            String result = AccountService.deleteAccount();

            if (!TextUtils.isEmpty(result)) {

                JSONObject json = new JSONObject(result);

                if (json.optBoolean("success", false)) {

                    Logger.debug("AccountDetailActivity", "删除token成功，注销成功");

                    UserInfoUtils.Holder.INSTANCE.clearToken(null);

                    showToast("注销成功!");
                    finish();
                    // Returning here skips the failure log, toast and second finish below; without
                    // it the user would see both toasts.
                    return;
                }

            }

            Logger.error("AccountDetailActivity", "getOrderState response back, filed，返回数据错误");

        } catch (Throwable tr) {
            Logger.error("AccountDetailActivity", tr.getLocalizedMessage());
        }

        showToast("注销异常，请重试!");
        finish();
    }

    /**
     * Fetches the recharge list synchronously with the session token from AppSession, so it must
     * run on a worker thread. For a non-empty body whose JSON has success true, the datas string
     * is parsed into VipRechargeBean items and handed to handler. An empty body, a false flag or
     * an exception only produces log output and leaves rechargeList as it was.
     */
    @WorkerThread
    public final void loadRechargeList() {

        try {

            // Starts empty so that a null body fails the isEmpty check below and nothing is
            // parsed.
            String result = "";

            ApiClient client = ApiClient.Holder.INSTANCE;

            OrderApi orderApi = client.retrofit.b(OrderApi.class);

            // run the request synchronously and take the response body
            q_2 responseBody = (q_2) orderApi.getRechargeList(AppSession.Holder.INSTANCE.token).U().b;

            if (null != responseBody) {
                result = responseBody.toString();
            }

            if (!TextUtils.isEmpty(result)) {

                JSONObject json = new JSONObject(result);

                if (json.optBoolean("success", false)) {

                    final String datas = json.optString("datas");

                    // The anonymous subclass records the ArrayList<VipRechargeBean> type argument
                    // in its class metadata, where it survives erasure; its getType() result is
                    // passed along with the datas string.
                    List<VipRechargeBean> list =
                        (List<VipRechargeBean>) new i_2().c(datas, new a_2<ArrayList<VipRechargeBean>>() {
                        }.getType());

                    Logger.debug(
                        "AccountDetailActivity", list != null ? "doRequest() list.size = " + list.size() :
                            "doRequest() list 为空了");

                    // The parsed list is captured by this runnable, which runs later on the main
                    // thread, so rechargeList changes there rather than on the network thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing first makes a reload replace rather than append: 3 old
                            // entries and 2 new ones leave 2. refreshList, which syncs the empty
                            // view and notifies the adapter, is called only when the new list has
                            // at least one item.
                            rechargeList.clear();

                            if (null != list && list.size() > 0) {
                                rechargeList.addAll(list);
                                refreshList();
                            }
                        }
                    });
                }
            }

            Logger.error("AccountDetailActivity", "getOrderState response back, filed，返回数据错误");

        } catch (Throwable tr) {
            Logger.error("AccountDetailActivity", tr.getLocalizedMessage());
        }

    }

    /**
     * Finds every view before anything uses it, fills the profile section, wires the click
     * handlers, and starts the recharge list load last, once adapter and emptyView exist for the
     * result to update.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_detail);

        backButton = findViewById(R.id.ivBack);
        serviceButton = findViewById(R.id.btnContact);

        avatarView = findViewById(R.id.ivAvatar);
        nicknameView = findViewById(R.id.tvName);
        memberInfoView = findViewById(R.id.tvMemberInfo);

        aboutButton = findViewById(R.id.about_text);

        vipButton = findViewById(R.id.vip_button);

        logoutButton = findViewById(R.id.logout_button);

        deleteAccountButton = findViewById(R.id.user_account_delete_tv);

        recyclerView = findViewById(R.id.recyclerView);

        emptyView = findViewById(R.id.empty_view);

        // The adapter is built over rechargeList, the same list object that loadRechargeList later
        // clears and refills before calling refreshList.
        adapter = new VipRechargeAdapter(this, rechargeList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs while rechargeList is still empty, so the empty view stays visible until a
        // non-empty list is loaded.
        refreshList();

        // member info
        UserInfoUtils instance = UserInfoUtils.Holder.INSTANCE;

        // When settingsData is null, the whole profile block is skipped and the avatar, nickname
        // and member text keep what the layout gives them.
        SettingsData settings = instance.settingsData;
        if (settings != null) {
            // load the avatar with placeholders and a circular transform
            g_2 requestManager = b_2.b(this).f.d(this);
            f_2 requestBuilder = new f_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b);
            requestBuilder.F = settings.mHeadImgUrl;
            requestBuilder.H = true;
            f_2 avatarRequest = (f_2) ((f_2) ((f_2) ((f_2) ((f_2) ((f_2) requestBuilder
                .g(R.drawable.vip_default_avatar_round_ic))
                .n(R.drawable.vip_default_avatar_round_ic))
                .h(R.drawable.vip_default_avatar_round_ic))
                .j())
                .c())
                .f(k_2.a);
            avatarRequest.b((e_2) new e_2().t(new l0.k_2(), true)).A(avatarView);

            // A null nickname leaves the view's layout text in place.
            if (null != settings.mNickname) {

                nicknameView.setText(settings.mNickname);
            }

            String info;

            // Members see the remaining days unless the count is above 1460, in which case a fixed
            // permanent-member label is shown instead: 2000 gives the label, while 1460 and 30
            // show the number.
            if (instance.isMember()) {

                if (settings.mSurplusDays > 1460) {
                    info = "会员剩余天数: 永久会员";
                } else {
                    info = "会员剩余天数: " + settings.mSurplusDays;
                }

            } else {

                // Non-members see the recordable-count string resource, a newline, then today's
                // used record count from RecordCountManager.
                info = getResources()
                    .getString(R.string.vip_setting_recordable_count)
                    + "\n今日已用录制次数: "
                    + RecordCountManager.getInstance().getRecordCountInfo();
            }

            memberInfoView.setText(info);
        }

        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                finish();
            }
        });

        aboutButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                new AboutDialog(AccountDetailActivity.this).show();
            }
        });

        logoutButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {

                // Logging out needs confirmation: onOk ends the session through AppSession and
                // closes the screen, while onNo does nothing.
                new ExitConfirmDialog(
                    AccountDetailActivity.this, "提示", "确定要退出登录吗?", new ExitDialogListener() {
                    @Override
                    public void onOk() {
                        AppSession.Holder.INSTANCE.logout();
                        finish();
                    }

                    @Override
                    public void onNo() {
                    }
                }).show();
            }
        });

        deleteAccountButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {

                // Deletion is confirmed with a dialog whose message comes from the
                // user_account_cancel_hint string; onNo does nothing.
                new ExitConfirmDialog(
                    AccountDetailActivity.this,
                    "提示",
                    getResources().getString(R.string.user_account_cancel_hint),
                    new ExitDialogListener() {
                        @Override
                        public void onOk() {

                            // When RuntimeUtils.isLoggedIn() is true the call runs on the
                            // executor. Otherwise cancelAccount() runs on a separate thread,
                            // since it does blocking network work.
                            if (RuntimeUtils.isLoggedIn()) {
                                // 注销
                                TaskExecutor.execute(new CancelAccountTask(AccountDetailActivity.this));
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelAccount();
                                    }
                                }).start();
                            }

                        }

                        @Override
                        public void onNo() {
                        }
                    }).show();
            }
        });

        vipButton.setOnClickListener(new SingleClickListener() {

            @Override
            public void onClick(@NonNull View v) {
                // Opens VIPActivity with the source tag account_detail.
                startActivity(VIPActivity.createIntent(AccountDetailActivity.this, "account_detail"));
            }
        });

        // The label is set once in onCreate from isMember(): the renew-now text for members, the
        // buy-now text otherwise.
        if (instance.isMember()) {
            vipButton.setText("立即续费");
        } else {
            vipButton.setText("立即购买");
        }

        serviceButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {

                // Customer service also goes through a confirmation dialog; only onOk opens
                // WebViewActivity with a fixed page and the online-service title.
                new ExitConfirmDialog(
                    AccountDetailActivity.this,
                    getResources().getString(R.string.cus_service_hint_title),
                    getResources().getString(R.string.cus_service_hint_message),
                    new ExitDialogListener() {
                        @Override
                        public void onNo() {
                        }

                        @Override
                        public void onOk() {

                            String webUrl =
                                "https://www2.53kf.com/webCompany.php?arg=YOUR_53KF_ARG&kf_sign=YOUR_53KF_SIGN&style=1";
                            String title = "在线客服";

                            startActivity(WebViewActivity.createIntent(
                                    AccountDetailActivity.this, webUrl, title));

                        }
                    }).show();

            }
        });

        // Same split as the account deletion: a background task in one case and a separate
        // thread in the other.
        if (RuntimeUtils.isLoggedIn()) {
            TaskExecutor.execute(new LoadRechargeListTask(this));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRechargeList();
                }
            }).start();
        }

    }

    /**
     * One branch posts the toast to the main looper with this activity. The other posts it to the
     * main looper with the application context, so it can be called from a worker thread and still
     * show after finish().
     */
    public final void showToast(String message) {

        if (RuntimeUtils.isLoggedIn()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toaster.make(AccountDetailActivity.this, message, 0).show();
                }
            });
        } else {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toaster.make(XBApplication.context, message, 0).show();
                }
            });
        }

    }

    /**
     * Must run on the main thread because it touches emptyView and the adapter. It shows emptyView
     * when rechargeList is null or has no items and hides it otherwise, then notifies the adapter
     * in both cases so rows are redrawn from the current list.
     */
    public final void refreshList() {

        if (null == rechargeList || rechargeList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

    }

}
