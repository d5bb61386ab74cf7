/*
 * Shows a payment-method screen with two rows whose check icons act as a pair. Tapping a row
 * selects its icon and clears the other, so exactly one method stays selected. The back icon
 * closes the screen.
 */
package com.dream.era.global.cn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.global.cn.R;

public class PayActivity extends BaseActivity {

    /**
     * View references are looked up once in onCreate and are then read by the click listeners.
     */
    public ImageView ivBack;
    public RelativeLayout layoutWeixin;
    public RelativeLayout layoutZhifubao;
    public ImageView ivWeixinCheck;
    public ImageView ivZhifubaoCheck;
    public TextView tvPay;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvPay = (TextView) findViewById(R.id.tv_submit);
        layoutWeixin = (RelativeLayout) findViewById(R.id.rl_weixin_pay);
        layoutZhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao_pay);

        ivWeixinCheck = (ImageView) findViewById(R.id.iv_weixin_check);
        ivZhifubaoCheck = (ImageView) findViewById(R.id.iv_zhifubao_check);

        // 默认选中微信支付
        ivWeixinCheck.setSelected(true);
        ivZhifubaoCheck.setSelected(false);

        // Each row sets both icons explicitly rather than toggling one, so repeated taps on the
        // same row keep the state consistent.
        layoutWeixin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ivWeixinCheck.setSelected(true);
                ivZhifubaoCheck.setSelected(false);
            }
        });

        layoutZhifubao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ivZhifubaoCheck.setSelected(true);
                ivWeixinCheck.setSelected(false);
            }
        });

        tvPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            }
        });

        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // finish() returns to the previous screen without any result.
                finish();
            }
        });
    }
    /**
     * The two payment methods offered by the rows on this screen.
     */
    public enum PayType {
        WeiXin, ZhiFuBao
    }


}
