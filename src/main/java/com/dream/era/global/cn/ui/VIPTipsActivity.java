/*
 * Shows a static VIP tips page from activity_vip_tips; its close image finishes the activity,
 * returning to the screen that started it.
 */
package com.dream.era.global.cn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.global.cn.R;

public class VIPTipsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_tips);
        ImageView closeButton = findViewById(R.id.cancel_img);
        // The close image is the only control wired here; it finishes the activity.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
    }
}
