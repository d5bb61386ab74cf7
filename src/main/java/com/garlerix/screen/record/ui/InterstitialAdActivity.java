/*
 * Shows the activity_ad layout with a close button. onCreate sets the layout from getLayoutId,
 * then runs initViews and bindListeners in that order, because bindListeners uses the closeButton
 * found in initViews.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.XBEventUtils;

public class InterstitialAdActivity extends BaseActivity {

    public ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        bindListeners();
    }

    public void initViews() {

        ImageView adImageView = findViewById(R.id.iv_ad);

        closeButton = findViewById(R.id.iv_close);

    }

    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    public void bindListeners() {

        // Tapping close finishes the activity and logs an iv_close click; the log call still runs
        // because finish() does not stop this method.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                finish();

                XBEventUtils.logButtonClick(-1, "iv_close", "InterstitialAdActivity");

            }
        });

        // The show event is logged when the listeners are bound, once per onCreate.
        XBEventUtils.logButtonClick(-1, "show", "InterstitialAdActivity");

    }

}
