package com.garlerix.screen.record.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import b5.Analytics;

import com.garlerix.screen.record.R;

import v4.BaseActivity;

import z3.SingleClickListener;

/**
 * Ad screen whose shown image gets no click handling; only the close button reacts.
 */
public class InterstitialAdActivity extends BaseActivity {

    public ImageView closeButton;

    @Override
    public void initViews() {

        ImageView adImageView = findViewById(R.id.iv_ad);

        closeButton = findViewById(R.id.iv_close);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void bindListeners() {

        closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClick(@NonNull View v) {

                // The close event is logged after finish(); finish() does not end the method, so
                // the log line still runs.
                finish();

                Analytics.logEvent("iv_close", "InterstitialAdActivity", -1);

            }
        });

        // The show event is logged when listeners are bound, once per screen setup.
        Analytics.logEvent("show", "InterstitialAdActivity", -1);

    }

}
