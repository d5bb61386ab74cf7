package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.dream.era.ad.api.SplashAdListener;
import com.dream.era.ad.api.SplashAdLoadCallback;
import com.dream.era.ad.api.api.IDreamAdSDKApi;
import com.dream.era.ad.api.api.ISplashAdApi;
import com.dream.era.ad.api.model.AdError;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.databinding.ActivitySplashBinding;
import com.garlerix.screen.record.ui.dialog.PrivacyDialog;
import com.garlerix.screen.record.utils.ScrUtils;

/**
 * The launcher: on the first start the privacy consent, then the splash ad when there is one,
 * then the main screen.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    public ActivitySplashBinding binding;
    public ISplashAdApi splashAd;
    private boolean mainStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (SharePrefHelper.getInstance2().getBoolean("key_privacy_agree", false)) {
            showSplashAd();
            return;
        }
        Logger.d(TAG, "onCreate() 未同意隐私政策，弹出隐私弹窗");
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.callback = new ICallback() {
            @Override
            public void onConfirm() {
                // The dialog stored key_privacy_agree already: the modules may start now.
                ContextManager.init2(getApplication());
                showSplashAd();
            }

            @Override
            public void onCancel() {
                XBToast.makeToast(SplashActivity.this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.privacy_disagree_tip)).show();
                finish();
            }
        };
        dialog.show();
    }

    /**
     * Hands over to the ad module's splash ad; without one, or when it fails or has no fill, the
     * main screen opens at once.
     */
    public void showSplashAd() {
        if (ADManager.isEnableAdForSplash()) {
            IDreamAdSDKApi adApi = com.dream.era.ad.api.manager.DependManager.getSdkImpl();
            if (adApi != null) {
                splashAd = adApi.createSplashAd();
            }
        }
        if (splashAd == null) {
            goMain();
            return;
        }
        splashAd.loadAndShow(this, ADCodeUtils.getAdCodeApi().getAdSlotD(), "", binding.splashContainer,
                new SplashAdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // The ad shows in the container; the main screen follows on its dismiss.
                    }

                    @Override
                    public void onAdLoadFailed(AdError error) {
                        Logger.d(TAG, "onAdLoadFailed() 开屏广告加载失败，进入首页");
                        goMain();
                    }
                },
                new SplashAdListener() {
                    @Override
                    public void onAdDismiss() {
                        goMain();
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }
                });
    }

    public void goMain() {
        if (mainStarted || isFinishing()) {
            return;
        }
        mainStarted = true;
        ScrUtils.startMainActivity(this, null);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAd != null) {
            splashAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splashAd != null) {
            splashAd.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (splashAd != null) {
            splashAd.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
