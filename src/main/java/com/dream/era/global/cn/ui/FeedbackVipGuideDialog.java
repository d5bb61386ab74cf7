/*
 * Dialog that lets the user copy the feedback email address to the clipboard, or close it.
 * initView finds the close and copy views, wires both, and allows dismissal by touching outside
 * the dialog.
 */
package com.dream.era.global.cn.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.config.IAppConfig;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.R;

public class FeedbackVipGuideDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;

    public ImageView closeButton;
    public TextView copyEmailView;

    public FeedbackVipGuideDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_feedback_guide;
    }

    @Override
    public final void initView() {
        closeButton = findViewById(R.id.btn_close);
        copyEmailView = findViewById(R.id.tv_copy);
        // 4、设置事件
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        copyEmailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The address is read from the web-URL table under TYPE_FEEDBACK_EMAIL and copied
                // through the app config. With no config nothing is copied, yet the toast and the
                // dismiss still run.
                String email = GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_FEEDBACK_EMAIL);
                final IAppConfig config = GlobalCnConfigManager.globalConfig != null ? GlobalCnConfigManager.globalConfig.appConfig : null;
                if (config != null) {
                    config.copyToClipboard(email);
                }
                XBToast.makeToast(context, 0, UIUtils.getStringRes(R.string.copy_email)).show();
                FeedbackVipGuideDialog.this.dismiss();
            }
        });
    }
}
