/*
 * Shows a dialog that cannot be dismissed by the back key or an outside tap. Its body text makes
 * the privacy-policy and service-agreement labels clickable links that open web pages, and each
 * button reports to the optional callback before dismissing. setListeners reads the button fields
 * that initView assigns, so initView must run before it.
 */
package com.dream.era.global.cn.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.model.WebViewType;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.R;

public class LoginByPrivacyDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Optional receiver of the button result; when it is null the buttons still dismiss the
     * dialog.
     */
    public ICallback callback;
    public TextView tvContent;
    public TextView btnConfirm;
    public TextView btnCancel;

    public LoginByPrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_login_privacy_tips;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void setListeners() {
        // The callback fires before dismiss, so any listener it triggers runs while the dialog is
        // still showing.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public final void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.tv_submit);
        btnCancel = findViewById(R.id.tv_cancel);
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();

        // With both of these set, only the confirm and cancel buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        String contentStr = UIUtils.getStringRes(R.string.login_privacy_tip);

        // Span ranges come from searching the tip text for each label. For example, a label found
        // at index 5 with length 14 gives the span 5 to 19.
        int privacyStart = contentStr.indexOf(UIUtils.getStringRes(R.string.settings_lable_privacy));
        // A label missing from the tip text gives -1, which is clamped to 0 so the span starts at
        // the beginning of the text instead of at an invalid index.
        privacyStart = privacyStart >= 0 ? privacyStart : 0;
        int privacyEnd = UIUtils.getStringRes(R.string.settings_lable_privacy).length();
        // An empty label would give a zero-width span that cannot be tapped, so the length is
        // raised to 1.
        privacyEnd = privacyEnd != 0 ? privacyEnd : 1;


        int serviceStart = contentStr.indexOf(UIUtils.getStringRes(R.string.settings_lable_service_agreement));
        serviceStart = serviceStart >= 0 ? serviceStart : 0;
        int serviceEnd = UIUtils.getStringRes(R.string.settings_lable_service_agreement).length();
        serviceEnd = serviceEnd != 0 ? serviceEnd : 1;

        spannableStr.append(contentStr);

        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The cast requires the dialog to have been built with an Activity context; any
                // other context throws here when the link is tapped.
                Activity act = (Activity) mContext;
                GlobalCnConfigManager.openWebView(act, GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_PRIVACY_POLICY), UIUtils.getStringRes(R.string.settings_lable_privacy));
            }
        }, privacyStart, privacyEnd + privacyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Activity act = (Activity) mContext;
                GlobalCnConfigManager.openWebView(act, GlobalCnConfigManager.getWebUrl(WebViewType.TYPE_SERVICE_AGREEMENT), UIUtils.getStringRes(R.string.settings_lable_service_agreement));
            }
        }, serviceStart, serviceStart + serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStr);

        // One color span covers everything from the start of the privacy label to the end of the
        // service label, including any text between them. This relies on the privacy label coming
        // first, because otherwise the end is before the start and setSpan rejects the range.
        spannableStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.link_btn_text_color))
                , privacyStart, serviceStart + serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the text never reach the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again so the TextView shows the color span added after the first
        // setText.
        tvContent.setText(spannableStr);
    }
}
