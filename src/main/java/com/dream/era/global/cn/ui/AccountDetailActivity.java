/*
 * Shows the signed-in account's avatar, nickname and membership validity from the cached settings,
 * lists recharge records, and offers actions for going back, feedback, unbinding WeChat, deleting
 * the account, coupons and customer service. onCreate binds the views and adapter, fills them from
 * SettingsManager, wires the click listeners and then starts fetchRechargeList on a worker thread.
 * The network calls in fetchRechargeList and deleteAccount run off the main thread, and their
 * results come back through mainHandler, which runs posted work on the main looper. rechargeList
 * is shared with the adapter and is changed only inside those posted runnables.
 */
package com.dream.era.global.cn.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.GlobalSDK;
import com.dream.era.global.api.config.IAppConfig;
import com.dream.era.global.api.model.SettingsData;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.feature.CouponManager;
import com.dream.era.global.cn.network.NetWorKManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.vip.VipRechargeBean;
import com.dream.era.global.cn.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账号信息页面
 */
public class AccountDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    private static final String TAG = "AccountDetailActivity";

    public ImageView backButton;
    public ImageView serviceButton;
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView validityView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView feedbackView;
    public TextView couponView;
    public TextView unbindView;
    /**
     * The same instance is handed to the adapter as its dataList; it is changed only inside
     * runnables posted to mainHandler.
     */
    public final ArrayList<VipRechargeBean> rechargeList = new ArrayList<>();
    public RechargeAdapter adapter;

    /**
     * Bound to the main looper so worker threads can hand UI work, such as toasts and list
     * updates, back to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TextView deleteAccountView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1、设置视图
        setContentView(R.layout.activity_account_detail);
        // 2、查找控件
        backButton = findViewById(R.id.btn_back);
        serviceButton = findViewById(R.id.btn_service);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        validityView = findViewById(R.id.tv_validity);
        feedbackView = findViewById(R.id.tv_feedback);
        couponView = findViewById(R.id.tv_coupon);
        unbindView = findViewById(R.id.tv_unbind);
        deleteAccountView = findViewById(R.id.tv_delete);
        recyclerView = findViewById(R.id.rv_recharge_detail);
        emptyView = findViewById(R.id.tv_empty_recharge_list);
        // 3、设置控件
        adapter = new RechargeAdapter();
        // Assigns the reference, so later edits to rechargeList are what the adapter shows once it
        // is notified.
        adapter.dataList = rechargeList;
        adapter.inflater = LayoutInflater.from(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Needs the adapter set above, since it calls notifyDataSetChanged; with the list still
        // empty, the empty-state text starts visible.
        refreshEmptyState();
        // 7、读取数据绑定UI
        SettingsData settingsData = SettingsManager.getInstance().settings;
        // When settings are not loaded yet, avatar, nickname and validity keep whatever the layout
        // defines. Otherwise the avatar is drawn as a circle, with the default WeChat avatar while
        // loading, on error and when the URL is null.
        if (settingsData != null) {
            // 设置头像
            Glide.with(AccountDetailActivity.this).load(settingsData.mHeadImgUrl)
                    .placeholder(R.drawable.wx_default_avatar)
                    .error(R.drawable.wx_default_avatar)
                    .fallback(R.drawable.wx_default_avatar)
                    .fitCenter()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(avatarView);
            // 设置昵称
            if (settingsData.mNickname != null) {
                // A null nickname leaves the layout's text in place.
                nicknameView.setText(settingsData.mNickname);
            }
            // 设置有效期
            String date;
            // VIP status comes from GlobalSDK, while the day count comes from the cached settings.
            if (GlobalSDK.isVip()) {
                final String HAS_VIP = UIUtils.getStringRes(R.string.vip_date_background);
                // More than 365 * 4 = 1460 remaining days counts as lifetime: 1461 shows the
                // lifetime label, while 1460 shows the number 1460 after the VIP prefix.
                if (settingsData.mSurplusDays > 365 * 4) {
                    date = new StringBuilder(HAS_VIP).append(UIUtils.getStringRes(R.string.lifetime_membership)).toString();
                } else {
                    date = new StringBuilder(HAS_VIP).append(settingsData.mSurplusDays).toString();
                }
            } else {
                final String NO_VIP = UIUtils.getStringRes(R.string.vip_date_no_background);
                // Either the global config or its appConfig may be absent. A missing count text
                // becomes "" so String.format always gets an argument for the NO_VIP pattern.
                final IAppConfig config = GlobalCnConfigManager.globalConfig != null ? GlobalCnConfigManager.globalConfig.appConfig : null;
                String countText = config != null ? config.getRecordCountText() : null;
                if (countText == null) {
                    countText = "";
                }
                date = String.format(NO_VIP, countText);
            }
            validityView.setText(date);
        }
        // 4、设置事件
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the dialog that lets the user copy the feedback email.
                final FeedbackVipGuideDialog dialog = new FeedbackVipGuideDialog(AccountDetailActivity.this);
                dialog.show();
            }
        });
        unbindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final String TITLE = UIUtils.getStringRes(R.string.prompt);
                final String CONFIRM_UNBIND_WX_TIPS = UIUtils.getStringRes(R.string.confirm_unbind_wx_tips);
                final ICallback callback = new ICallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Clears the local WeChat login and closes this page; cancel leaves
                        // everything as it is.
                        WeiXinManager.getInstance().logout();
                        finish();
                    }
                };
                final ConfirmDialog dialog = new ConfirmDialog(AccountDetailActivity.this, TITLE, CONFIRM_UNBIND_WX_TIPS, callback);
                dialog.show();
            }
        });
        deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final String TITLE = UIUtils.getStringRes(R.string.prompt);
                final AppCompatActivity activity = AccountDetailActivity.this;
                final String CONFIRM_DELETE_ACCOUNT = activity.getResources().getString(R.string.confirm_delete_account);
                final ICallback callback = new ICallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // 因为是网络操作需要放到子线程中去处理
                        if (UIUtils.isMainThread()) {
                            // onConfirm may run on the main thread, where the synchronous network
                            // call in deleteAccount must not run, so it goes to ThreadPlus; off
                            // the main thread it runs directly.
                            ThreadPlus.submit(new Runnable() {
                                @Override
                                public void run() {
                                    deleteAccount();
                                }
                            });
                        } else {
                            deleteAccount();
                        }
                    }
                };
                final ConfirmDialog dialog = new ConfirmDialog(activity, TITLE, CONFIRM_DELETE_ACCOUNT, callback);
                dialog.show();
            }
        });
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CouponManager.openVipActivity(AccountDetailActivity.this, "account_detail");
            }
        });
        // The label is chosen once, by VIP status at creation, and is not updated later on this
        // page.
        couponView.setText(GlobalSDK.isVip() ? UIUtils.getStringRes(R.string.apple_vip_account_detail_no_buy) : UIUtils.getStringRes(R.string.wx_vip_account_detail_coupon_no_buy));

        serviceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final AppCompatActivity activity = AccountDetailActivity.this;
                final String TITLE = activity.getResources().getString(R.string.start_counselling);
                final String DESC = activity.getResources().getString(R.string.start_counselling_desc);
                final ICallback callback = new ICallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Opens the TYPE_CALL web URL, passing the start_counselling_failed text
                        // for the case where it cannot be opened.
                        GlobalCnConfigManager.openWebView(
                                AccountDetailActivity.this,
                                GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_CALL),
                                UIUtils.getStringRes(R.string.start_counselling_failed)
                        );
                    }
                };
                final ConfirmDialog dialog = new ConfirmDialog(activity, TITLE, DESC, callback);
                dialog.show();
            }
        });

        // The recharge list is loaded off the main thread so its synchronous network call does not
        // block the UI; results return through mainHandler.
        if (UIUtils.isMainThread()) {
            ThreadPlus.submit(new Runnable() {
                @Override
                public void run() {
                    fetchRechargeList();
                }
            });
        } else {
            fetchRechargeList();
        }
    }

    /**
     * Asks the server to cancel the membership, and in each case ends by showing a toast and
     * finishing the page. Success needs a non-empty response whose JSON has "success" true; then
     * the local WeChat login is cleared. An empty body, a false or missing flag, or any thrown
     * error, JSON parse errors included, falls through to the failure toast.
     */
    public final void deleteAccount() {
        try {
            // 1、调用子线程请求网络接口
            String result = NetWorKManager.cancelMember();
            // 3、解析返回结果
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optBoolean("success", false)) {
                    Logger.d(TAG, "删除token成功，注销成功");
                    // 4、清理本地保存的账号信息
                    WeiXinManager.getInstance().logout();
                    // 5、提示结束当前页面
                    final String TOKEN_INVALID = UIUtils.getStringRes(R.string.success_no_wx_bind_check_vip);
                    // On the main thread the toast uses this activity; from a worker thread it is
                    // posted to mainHandler and built with GlobalCnConfigManager.application
                    // instead.
                    if (UIUtils.isMainThread()) {
                        XBToast.makeToast(AccountDetailActivity.this, 0, TOKEN_INVALID).show();
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                XBToast.makeToast(GlobalCnConfigManager.application, 0, TOKEN_INVALID).show();
                            }
                        });
                    }
                    finish();
                    // Returning here keeps the success path from also reaching the failure toast
                    // below.
                    return;
                }
            }
            Logger.e(TAG, "getOrderState response back, filed，返回数据错误");
        } catch (Throwable error) {
            // Catching any Throwable means a failed request or malformed JSON ends in the failure
            // toast rather than a crash on the worker thread.
            Logger.e(TAG, error.getLocalizedMessage());
        }
        // 提示失败并结束当前页面
        final String TOKEN_INVALID = UIUtils.getStringRes(R.string.no_aip_token_check_vip_failed);
        // Same thread split as the success toast above.
        if (UIUtils.isMainThread()) {
            XBToast.makeToast(AccountDetailActivity.this, 0, TOKEN_INVALID).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    XBToast.makeToast(GlobalCnConfigManager.application, 0, TOKEN_INVALID).show();
                }
            });
        }
        finish();
    }

    /**
     * Loads recharge records: on a non-empty response with "success" true, the "datas" field is
     * parsed by Gson into a list of VipRechargeBean and handed to the main thread. Failures and
     * thrown errors are only logged, leaving the current list unchanged.
     */
    public final void fetchRechargeList() {
        try {
            // 1、调用子线程请求网络接口
            String result = NetWorKManager.fetchRechargeList();
            // 3、解析返回结果
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optBoolean("success", false)) {
                    // optString gives an empty string when "datas" is absent, and Gson returns
                    // null for empty input, which the null checks below handle.
                    result = jsonObject.optString("datas");
                    final List<VipRechargeBean> list = new Gson().fromJson(result, new TypeToken<ArrayList<VipRechargeBean>>() {
                    }.getType());
                    Logger.d(TAG, list != null ? "doRequest() list.size = " + list.size() : "doRequest() list 为空了");
                    // The list is swapped on the main thread because the adapter reads
                    // rechargeList there.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            rechargeList.clear();
                            // With a null or empty result only the clear runs, and
                            // refreshEmptyState is not called.
                            if (list != null && list.size() > 0) {
                                rechargeList.addAll(list);
                                refreshEmptyState();
                            }
                        }
                    });
                    return;
                }
            }
            Logger.e(TAG, "getOrderState response back, filed，返回数据错误");
        } catch (Throwable error) {
            Logger.e(TAG, error.getLocalizedMessage());
        }
    }

    public final void refreshEmptyState() {
        // Shows the empty-state text when rechargeList has no items, then redraws the whole list;
        // it touches views, so call it on the main thread after changing rechargeList.
        emptyView.setVisibility((rechargeList == null || rechargeList.size() <= 0) ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
