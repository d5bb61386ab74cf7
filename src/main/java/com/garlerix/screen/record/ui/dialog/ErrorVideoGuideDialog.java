/*
 * Bottom-sheet help guide whose views and click handlers are all set up in setupWindow. It checks
 * whether the app is exempt from battery optimization. If not, it shows a button and hint asking
 * for that exemption and logs a "show" event; if so, it hides the button and shows a general help
 * hint. The other buttons open the online help page in a web view, copy the help URL with a
 * success toast, or close the sheet. The context is cast to Activity in several places, so the
 * dialog must be built with an Activity.
 */
package com.garlerix.screen.record.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BottomDialogBase;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.XBEventUtils;
import com.garlerix.screen.record.webview.WebViewActivity;

public class ErrorVideoGuideDialog extends BottomDialogBase {
    public static final int DEFAULT_STATE;
    public TextView permissionButton;
    public TextView webLinkButton;
    public TextView shareButton;
    public TextView closeButton;
    public TextView hintText;

    static {
        DEFAULT_STATE = 0;
    }

    public ErrorVideoGuideDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_error_video_guide;
    }

    @Override
    public final void setupWindow() {
        super.setupWindow();
        permissionButton = findViewById(R.id.tv_battery_permission);
        webLinkButton = findViewById(R.id.tv_online_help);
        shareButton = findViewById(R.id.tv_copy_link);
        closeButton = findViewById(R.id.tv_ok);
        hintText = findViewById(R.id.tv_guide_hint);
        //检测当前应用有没有加入信任名单
        boolean needQuiet = PermissionHelper.isBatteryOptimizationIgnored((Activity) context);
        if (!needQuiet) {
            permissionButton.setVisibility(View.VISIBLE);
            String text = UIUtils.getStringRes(R.string.error_video_guide_battery_tips);
            hintText.setText(text);
            XBEventUtils.logIgnoreBatteryOpt("show");
        } else {
            permissionButton.setVisibility(View.GONE);
            String text = UIUtils.getStringRes(R.string.error_video_guide_help_tips);
            hintText.setText(text);
        }
        // Debounced handlers keep rapid repeat taps from launching the settings request or web
        // page more than once.
        permissionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                //打开加入信任名单
                PermissionHelper.requestIgnoreBatteryOptimization((Activity) context);
                XBEventUtils.logIgnoreBatteryOpt("click");
            }
        });
        webLinkButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                //转到在线帮助
                String url = UIUtils.getStringRes(R.string.online_help_url);
                String title = UIUtils.getStringRes(R.string.online_help);
                context.startActivity(WebViewActivity.createIntent((Activity) context, url, title));
            }
        });
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // Copies the same URL the online help button opens.
                SystemShareUtils.copyToClipboard(UIUtils.getStringRes(R.string.online_help_url));
                XBToast.makeToast(context, 0, UIUtils.getStringRes(R.string.copy_success)).show();
            }
        });
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                //关闭
                dismiss();
            }
        });
    }
}
