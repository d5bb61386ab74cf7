/*
 * Shows a static membership tips layout whose back view is handled by a TipsBackListener bound to
 * this activity.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlerix.screen.record.R;

import action.TipsBackListener;

public class VIPTipsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_tips);
        ImageView backView = findViewById(R.id.back_view);
        backView.setOnClickListener(new TipsBackListener(VIPTipsActivity.this));
    }
}
