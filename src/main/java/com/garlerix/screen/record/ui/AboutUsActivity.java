/*
 * Shows the About screen and wires its rows in onCreate. The privacy and agreement rows open
 * WebViewActivity with a URL and title. The feedback text opens a URL, and the developer row opens
 * DeveloperActivity. Two rows copy their displayed text to the clipboard and confirm with a toast.
 * The feedback link and the developer section are shown or hidden once, from AppUtils flags, when
 * the screen is created.
 */
package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.settings.UMSettingsManager;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.webview.WebViewActivity;

@Deprecated
public class AboutUsActivity extends BaseActivity {

    /**
     * Despite their names, versionText and versionRow are bound to version_text and copy_qq_id_row
     * and carry the QQ group text set below.
     */
    public TextView versionText;
    public TextView emailText;
    public RelativeLayout versionRow;
    public RelativeLayout emailRow;
    public RelativeLayout privacyRow;
    public RelativeLayout termsRow;
    public LinearLayout developerContainer;
    public RelativeLayout developerRow;
    public TextView feedbackText;

    /**
     * Every view is looked up after setContentView; looking them up earlier would give null, and
     * the listener setup below would throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_about_us_layout);

        versionText = (TextView) findViewById(R.id.version_text);
        emailText = (TextView) findViewById(R.id.email_text);
        versionRow = (RelativeLayout) findViewById(R.id.copy_qq_id_row);
        emailRow = (RelativeLayout) findViewById(R.id.copy_email_row);
        privacyRow = (RelativeLayout) findViewById(R.id.privacy_row);
        termsRow = (RelativeLayout) findViewById(R.id.agreement_row);
        developerContainer = (LinearLayout) findViewById(R.id.developer_container);
        developerRow = (RelativeLayout) findViewById(R.id.developer_row);

        feedbackText = (TextView) findViewById(R.id.feedback_id_text);

        // Only hides the view; its click listener is still attached, but a GONE view receives no
        // taps.
        if (AppUtils.shouldHideFeedback()) {
            feedbackText.setVisibility(View.GONE);
        }

        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UIUtils.getString(R.string.about_feedback_url);
                ScrUtils.openUrl(AboutUsActivity.this, url);
            }
        });

        // The developer row gets a listener only in developer mode; otherwise the whole container
        // is hidden and the row stays unwired.
        if (AppUtils.isDeveloperMode()) {
            developerContainer.setVisibility(View.VISIBLE);
            developerRow.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    startActivity(new Intent(AboutUsActivity.this, DeveloperActivity.class));
                }
            });
        } else {
            developerContainer.setVisibility(View.GONE);
        }

        // The label is the about_qq_group string followed by the configured QQ number, and the
        // copy action below copies this whole trimmed text, label included.
        versionText.setText(UIUtils.getString(R.string.about_qq_group) + UMSettingsManager.getInstance().getFeedbackQQ());

        privacyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ScrUtils.getPrivacyUrl();
                String title = UIUtils.getString(R.string.privacy_policy);
                startActivity(WebViewActivity.createIntent(AboutUsActivity.this, url, title));
            }
        });

        termsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UIUtils.getString(R.string.agreement_content_url);
                String title = UIUtils.getString(R.string.service_agreement);
                startActivity(WebViewActivity.createIntent(AboutUsActivity.this, url, title));
            }
        });

        versionRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Copies the displayed text, so any change to the label format also changes what
                // lands on the clipboard.
                SystemShareUtils.copyToClipboard(versionText.getText().toString().trim());
                XBToast.makeToast(AboutUsActivity.this, Toast.LENGTH_SHORT, UIUtils.getString(R.string.about_copy_qq)).show();
            }
        });

        emailRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // emailText is not assigned anywhere in this class, so the copied address is
                // whatever text the layout supplies.
                SystemShareUtils.copyToClipboard(emailText.getText().toString().trim());
                XBToast.makeToast(AboutUsActivity.this, Toast.LENGTH_SHORT, UIUtils.getString(R.string.about_copy_email)).show();
            }
        });

        final ImageView backButton = (ImageView) findViewById(R.id.back_button);
        // Back only finishes this activity, returning to the screen beneath it.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
    }


}
