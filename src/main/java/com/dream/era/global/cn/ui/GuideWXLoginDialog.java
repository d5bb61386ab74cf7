/*
 * Dialog that prompts the user to log in with WeChat. The close button dismisses it, and the login
 * button opens WXLoginActivity and then dismisses it. Touching outside does not cancel it.
 */
package com.dream.era.global.cn.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.global.cn.R;

public class GuideWXLoginDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;

    public ImageView closeButton;
    public TextView loginView;

    public GuideWXLoginDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_guide_wx_login;
    }

    @Override
    public final void initView() {
        closeButton = findViewById(R.id.btn_close);
        loginView = findViewById(R.id.tv_login);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void initListener() {
        // Uses the views found in initView, so it relies on initView having run first.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Starts the login page from the dialog's context before the dialog is dismissed.
                context.startActivity(new Intent(context, WXLoginActivity.class));
                dismiss();
            }
        });
    }
}
