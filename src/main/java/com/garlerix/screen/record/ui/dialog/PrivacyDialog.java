/*
 * Shows the privacy consent dialog, which back and outside touches cannot cancel, so only its two
 * buttons close it. findViews builds the body from string resources. It turns the privacy-policy
 * and service-agreement phrases into clickable spans that open WebViewActivity, and tints them.
 * bindListeners wires the buttons: agree stores "key_privacy_agree" as true and then notifies the
 * optional callback, while disagree only notifies. Showing and each button press are logged
 * through XBEventUtils.
 */
package com.garlerix.screen.record.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;
import com.garlerix.screen.record.webview.WebViewActivity;

public class PrivacyDialog extends BaseDialog {
   public static final int DEFAULT_VALUE = 0;
   /**
    * This is optional; both buttons check it for null before calling onConfirm or onCancel.
    */
   public ICallback callback;
   public TextView contentView;
   public TextView agreeButton;
   public TextView disagreeButton;

   public PrivacyDialog(Context context) {
      super(context);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_privacy;
   }

   @Override
   public void findViews() {
      TextView titleView = (TextView)this.findViewById(R.id.tv_title);
      this.contentView = (TextView)this.findViewById(R.id.tv_content);
      this.agreeButton = (TextView)this.findViewById(R.id.tv_ok);
      this.disagreeButton = (TextView)this.findViewById(R.id.tv_cancel);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      // One flag picks both the body text and the two link phrases, so each phrase is searched for
      // in the body it belongs to.
      boolean alternative = AppUtils.useAlternativeTexts();
      int textRes;
      if(alternative) {
         textRes = R.string.privacy_dialog_content_alt;
      } else {
         textRes = R.string.privacy_dialog_content;
      }

      Context dialogContext = this.context;
      String text = dialogContext.getString(textRes);
      int firstLinkRes;
      if(alternative) {
         firstLinkRes = R.string.privacy_policy_alt;
      } else {
         firstLinkRes = R.string.privacy_policy;
      }

      String firstLink = dialogContext.getString(firstLinkRes);
      // If the phrase isn't in the body, indexOf gives -1 and the span falls back to start at 0,
      // so setSpan never gets a negative index.
      int firstFound = text.indexOf(firstLink);
      int firstStart = firstFound;
      if(firstFound < 0) {
         firstStart = 0;
      }

      int firstLinkLength = firstLink.length();
      byte minLength = 1;
      int firstLength = firstLinkLength;
      // An empty phrase would give a zero-length span, so length 1 keeps the span at least one
      // character long. For example, a phrase found at 12 with length 6 gives a span from 12 to
      // 18.
      if(firstLinkLength == 0) {
         firstLength = 1;
      }

      int secondLinkRes;
      if(alternative) {
         secondLinkRes = R.string.service_agreement_alt;
      } else {
         secondLinkRes = R.string.service_agreement;
      }

      String secondLink = dialogContext.getString(secondLinkRes);
      int secondFound = text.indexOf(secondLink);
      int secondStart = secondFound;
      if(secondFound < 0) {
         secondStart = 0;
      }

      int secondLinkLength = secondLink.length();
      int secondLength = minLength;
      if(secondLinkLength != 0) {
         secondLength = secondLinkLength;
      }

      builder.append(text);
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not added
      // to the span.
      builder.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            Context spanContext = PrivacyDialog.this.context;
            // The cast requires the dialog's context to be an Activity; any other context throws
            // ClassCastException when the link is tapped.
            spanContext.startActivity(WebViewActivity.createIntent((Activity)spanContext, ScrUtils.getPolicyUrl(), UIUtils.getStringRes(R.string.privacy_policy)));
         }
      }, firstStart, firstStart + firstLength, 33);
      builder.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            Context spanContext = PrivacyDialog.this.context;
            spanContext.startActivity(WebViewActivity.createIntent((Activity)spanContext, UIUtils.getStringRes(R.string.agreement_content_url), UIUtils.getStringRes(R.string.service_agreement)));
         }
      }, secondStart, secondStart + secondLength, 33);
      this.contentView.setText(builder);
      // The colour runs from the start of the first phrase to the end of the second, so text
      // between them is tinted too. For example, links at 12–18 and 23–35 give colour on 12–35.
      builder.setSpan(new ForegroundColorSpan(dialogContext.getResources().getColor(R.color.privacy_link_color)), firstStart, secondStart + secondLength, 33);
      // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods.
      this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
      // The text is set again so the view shows the colour span added after the first setText.
      this.contentView.setText(builder);
      XBEventUtils.logPrivacyDialog("xb_show");
   }

   @Override
   public void onPrepare() {
   }

   @Override
   public void bindListeners() {
      this.agreeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Consent is stored before the callback runs, so code in onConfirm can already read it
            // as true.
            SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
            if(PrivacyDialog.this.callback != null) {
               PrivacyDialog.this.callback.onConfirm();
            }

            XBEventUtils.logPrivacyDialog("xb_ok");
            PrivacyDialog.this.dismiss();
         }
      });
      this.disagreeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(PrivacyDialog.this.callback != null) {
               PrivacyDialog.this.callback.onCancel();
            }

            XBEventUtils.logPrivacyDialog("xb_no");
            PrivacyDialog.this.dismiss();
         }
      });
   }
}
