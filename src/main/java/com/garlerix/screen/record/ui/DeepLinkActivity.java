/*
 * Handles activity launches that carry a link URI. While the stored privacy-agreement flag is
 * false it sends the user to SplashActivity, otherwise it opens the main screen through ScrUtils,
 * and in either case it finishes itself right away, so it never stays on the back stack.
 */
package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.utils.ScrUtils;

public class DeepLinkActivity
        extends BaseActivity {
    private static final String TAG = "DeepLinkActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String soltStr = uri.toString();
        }
        // The default is false, so a missing key counts as not agreed and the user goes to the
        // splash screen.
        if (!SharePrefHelper.getInstance().getBoolean("key_privacy_agree", Boolean.valueOf(false))) {
            Logger.d(TAG, "handSchema() 隐私弹窗没同意，进入 splash 页面");
            Intent i2 = new Intent(this, SplashActivity.class);
            i2.setFlags(268435456);
            startActivity(i2);
        } else {
            Logger.d(TAG, "handSchema() 进入首页");
            ScrUtils.startMainActivity(this, null);
        }
        finish();
    }
}
