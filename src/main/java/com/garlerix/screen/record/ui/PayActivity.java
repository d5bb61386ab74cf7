/*
 * Builds the payment screen: it finds the back and pay buttons and two payment-option rows, each
 * with a check image, and gives all click handling to listener objects that receive this activity.
 */
package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlerix.screen.record.R;

import s4.BackClickListener;
import s4.PayClickListener;
import s4.AlipayOptionListener;
import s4.WechatOptionListener;

public class PayActivity extends AppCompatActivity {

    /**
     * The fields are public, so these views are reachable from the listener classes that are given
     * this activity.
     */
    public ImageView backButton;
    public TextView payButton;

    public RelativeLayout wechatOption;
    public RelativeLayout alipayOption;

    public ImageView wechatCheck;
    public ImageView alipayCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay);

        backButton = findViewById(R.id.ivBack);

        payButton = findViewById(R.id.button_text);

        wechatOption = findViewById(R.id.wechat_option);
        alipayOption = findViewById(R.id.alipay_option);

        wechatCheck = findViewById(R.id.wechat_check);
        alipayCheck = findViewById(R.id.alipay_check);

        // The first option's check starts selected and the second starts cleared, so one option is
        // already chosen before any tap.
        wechatCheck.setSelected(true);
        alipayCheck.setSelected(false);

        wechatOption.setOnClickListener(new WechatOptionListener(this));
        alipayOption.setOnClickListener(new AlipayOptionListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

    }

}
