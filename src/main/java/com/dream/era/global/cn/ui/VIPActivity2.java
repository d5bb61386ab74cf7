/*
 * Shows the list of VIP plans and lets the user pick one and submit it for purchase. onCreate
 * wires the views, preselects the manager's first plan, binds VipAdapter2 directly to the
 * manager's list, and then asks the manager to update that list. Each VipListEvent from EventBus
 * refreshes the rows and the empty label. Item taps arrive in onItemClick and set selectedVip,
 * which the bottom button hands to VipSubmitHelper. The activity is registered with EventBus from
 * onCreate until onDestroy, so list updates reach it only during that span.
 */
package com.dream.era.global.cn.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.R;
import com.dream.era.global.cn.manager.VipSubmitHelper;
import com.dream.era.global.cn.utils.EventUtils;
import com.dream.era.global.cn.vip.VipAdapter;
import com.dream.era.global.cn.vip.VipAdapter2;
import com.dream.era.global.cn.vip.VipBean;
import com.dream.era.global.cn.vip.VipDataManager;
import com.dream.era.global.cn.vip.VipListEvent;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPActivity2 extends BaseActivity implements VipAdapter.OnVipItemClickListener {

    /**
     * Static, so it keeps the last value assigned across all instances; onCreate passes it to
     * reportVipActivityShowEvent each time the screen opens.
     */
    public static String source;

    private Handler handler = new Handler(Looper.getMainLooper());
    public RecyclerView recyclerView;
    public VipAdapter2 adapter;
    public TextView emptyView;
    public TextView submitButton;
    public VipBean selectedVip;
    public TextView tipsText;
    public ImageView confirmButton;
    public ImageView closeButton;

    /**
     * Called by VipAdapter2 through itemClickListener, set in onCreate; the bean stored here is
     * what the bottom button submits.
     */
    @Override
    public final void onItemClick(VipBean vipBean) {
        selectedVip = vipBean;
        // 刷新列表
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip2);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        closeButton = findViewById(R.id.cancel_img);
        confirmButton = findViewById(R.id.confirm_img);
        submitButton = findViewById(R.id.bottom_btn);
        tipsText = findViewById(R.id.tips_text);

        emptyView = findViewById(R.id.empty_txt);

        recyclerView = findViewById(R.id.vip_recyclerView);

        // Preselects the manager's first plan so submitting works without a tap; if this is null,
        // the bottom button shows the vip_activity_str1 toast instead of submitting.
        selectedVip = VipDataManager.getInstance().getFirstVip();
        CopyOnWriteArrayList resultJsonArrayList = VipDataManager.getInstance().vipList;

        adapter = new VipAdapter2();
        adapter.mContext = this;
        // The adapter shares the manager's live list instead of a copy, so later updates show up
        // after notifyDataSetChanged.
        adapter.mData = resultJsonArrayList;
        adapter.mSelectedVipBean = selectedVip;
        adapter.inflater = LayoutInflater.from(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.itemClickListener = this;
        adapter.notifyDataSetChanged(); // 刷新数据

        // The empty check right after this reflects the list at this moment; onVipListDataUpdate
        // repeats the same check whenever a VipListEvent arrives.
        VipDataManager.getInstance().updateVipList();
        if (VipDataManager.getInstance().vipList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });

        // With a selection, the purchase is handed to VipSubmitHelper tagged "VIPActivity2" as its
        // source; with none, a short toast is shown and nothing is submitted.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (selectedVip != null) {
                    VipSubmitHelper.instance.submit(VIPActivity2.this, selectedVip, "VIPActivity2");
                } else {
                    XBToast.makeToast(VIPActivity2.this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.vip_activity_str1)).show();
                }
            }
        });

        // Underlines the tips text so it reads as a link; tapping it opens VIPTipsActivity.
        tipsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tipsText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                startActivity(new Intent(VIPActivity2.this, VIPTipsActivity.class));
            }
        });

        // Opens a confirm dialog built from the exit_vip strings; confirming opens the TYPE_CALL
        // web URL in a web view, while onCancel is empty and starts nothing.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                new ConfirmDialog(VIPActivity2.this, getResources().getString(R.string.exit_vip_title), getResources().getString(R.string.exit_vip_content), new ICallback() {
                    @Override
                    public void onConfirm() {
                        String uri = GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_CALL);
                        GlobalCnConfigManager.openWebView(VIPActivity2.this, uri, UIUtils.getStringRes(R.string.exit_vip_call_us));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        EventUtils.reportVipActivityShowEvent(source);
    }

    // 订阅事件，主线程中回调数据更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipListDataUpdate(VipListEvent event) {
        // The event's contents are not read; the adapter already holds the manager's list, so
        // notifying it and rechecking the size is enough.
        adapter.notifyDataSetChanged();
        if (VipDataManager.getInstance().vipList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus holds registered subscribers, so
        // without this it would keep delivering events to a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
