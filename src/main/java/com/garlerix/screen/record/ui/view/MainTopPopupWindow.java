/*
 * Builds the main screen's drop-down menu from a layout and wires its six rows to actions. The
 * rows open the quality setting, an auto-stop dialog, the cache-clearing screen, an online service
 * web page, the common-issue screen and the settings tab. Every click handler starts its action
 * from the host activity and then dismisses the popup. The only state kept outside the window is a
 * four-digit random code in shared preferences, which is reused in the online service link.
 */
package com.garlerix.screen.record.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.manager.CommonManager;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.issue.CommonIssueActivity;
import com.garlerix.screen.record.ui.ClearCacheActivity;
import com.garlerix.screen.record.ui.dialog.AutoStopSettingDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBUtils;
import com.garlerix.screen.record.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Random;

public class MainTopPopupWindow extends PopupWindow {
    public final Activity activity;

    public MainTopPopupWindow(final MainActivity activity) {
        super(activity);
        this.activity = activity;
        // -2 is the wrap-content size, so the popup takes the size of the inflated layout in both
        // directions.
        setHeight(-2);
        setWidth(-2);
        // Making the popup focusable and outside-touchable, with a non-null transparent
        // background, lets a tap outside it or the back key close it while the layout's own shape
        // shows through.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_main_top, null, false);
        setContentView(inflate);
        LinearLayout ll_popup_quality = (LinearLayout) inflate.findViewById(R.id.ll_popup_quality);
        LinearLayout ll_popup_auto_stop = (LinearLayout) inflate.findViewById(R.id.ll_popup_auto_stop);
        LinearLayout ll_popup_clear_cache = (LinearLayout) inflate.findViewById(R.id.ll_popup_clear_cache);
        LinearLayout ll_popup_online_service = (LinearLayout) inflate.findViewById(R.id.ll_popup_online_service);
        LinearLayout ll_popup_problem_ficeback = (LinearLayout) inflate.findViewById(R.id.ll_popup_problem_ficeback);
        LinearLayout ll_popup_settings = (LinearLayout) inflate.findViewById(R.id.ll_popup_settings);
        ll_popup_quality.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                ScrUtils.showQualitySetting(MainTopPopupWindow.this.activity);
                MainTopPopupWindow.this.dismiss();
            }
        });
        ll_popup_auto_stop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // The dialog is shown from the activity, so it stays up after the popup is
                // dismissed. Cancel does nothing, and confirm only shows a toast with the set
                // string.
                AutoStopSettingDialog autoStopSettingDialog = new AutoStopSettingDialog(MainTopPopupWindow.this.activity, new ICallback() {
                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onConfirm() {
                        XBToast.makeToast(MainTopPopupWindow.this.activity, 0, UIUtils.getStringRes(R.string.xb_set)).show();
                    }
                });
                autoStopSettingDialog.show();
                MainTopPopupWindow.this.dismiss();
            }
        });
        ll_popup_clear_cache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                MainTopPopupWindow.this.activity.startActivity(new Intent(MainTopPopupWindow.this.activity, ClearCacheActivity.class));
                MainTopPopupWindow.this.dismiss();
            }
        });
        ll_popup_online_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                Activity hostActivity = MainTopPopupWindow.this.activity;
                String sharedPath = XBUtils.sharedPath;
                String baseUrl;
                String language;
                // An English interface gets the base URL ending in 2 and the language tag en. Any
                // other language gets the one ending in 1 with cn.
                if (AppUtils.isEnglish()) {
                    baseUrl = "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/2";
                    language = "en";
                } else {
                    baseUrl = "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1";
                    language = "cn";
                }
                String vipFlag = GlobalSDK.isVip() ? "1" : "0";
                // Dots are dropped from the version name, so 2.3.1 becomes 231 in the customer
                // name.
                String version = AppUtils.getVersionName().replace(".", "");
                // A random code is kept per install so the customer service can tell users apart
                SharedPreferences sharedPreferences = CommonManager.application.getSharedPreferences("xb_customer_service", 0);
                String randomCode = sharedPreferences.getString("random_code", null);
                // The code is created only when none is stored yet. nextInt(10000) gives 0 to
                // 9999, and %04d pads it to four digits, so 42 becomes 0042. The same stored code
                // is reused on every later open.
                if (randomCode == null) {
                    randomCode = String.format("%04d", new Random().nextInt(10000));
                    sharedPreferences.edit().putString("random_code", randomCode).apply();
                }
                // Joins a fixed prefix, the language, the VIP flag, the version and the code with
                // underscores. For an English VIP user on 2.3.1 with code 0042, this gives
                // lp_a_en_1_231_0042.
                String customerName = "lp_a_" + language + "_" + vipFlag + "_" + version + "_" + randomCode;
                // The Android release is followed by the device model with its spaces removed, so
                // the model forms a single token.
                String channel = "Android" + Build.VERSION.RELEASE + "_" + Build.MODEL.replace(" ", "");
                // Both values pass through Uri.encode, so characters in the model or release
                // cannot break the query string.
                String url = baseUrl + "?u_cust_id=999&u_cust_name=" + Uri.encode(customerName) + "&custom_channel=" + Uri.encode(channel);
                hostActivity.startActivity(WebViewActivity.createIntent(hostActivity, url, UIUtils.getStringRes(R.string.setting_online_service)));
                MainTopPopupWindow.this.dismiss();
            }
        });
        ll_popup_problem_ficeback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                MainTopPopupWindow.this.activity.startActivity(new Intent(MainTopPopupWindow.this.activity, CommonIssueActivity.class));
                MainTopPopupWindow.this.dismiss();
            }
        });
        ll_popup_settings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                HashMap hashMap = new HashMap();
                hashMap.put("key_tab_position", "TAB_SETTINGS");
                ScrUtils.startWithParams(MainTopPopupWindow.this.activity, hashMap);
                MainTopPopupWindow.this.dismiss();
            }
        });
    }
}
