package com.garlerix.screen.record.ui;

import android.os.Bundle;
import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.databinding.ActivityWifiShareBinding;
import com.garlerix.screen.record.tools.WifiShareHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * WiFi传输：开启或关闭 WifiShareHelper 的网页服务，并显示电脑浏览器要打开的地址。
 * The server keeps running after this page closes (the Tools tab shows it); the close button here
 * or the main screen's exit stops it.
 */
public class WiFiShareActivity extends BaseActivity {

    public ActivityWifiShareBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWifiShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        binding.tvSwitch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (WifiShareHelper.getInstance().running) {
                    WifiShareHelper.getInstance().stopService();
                } else {
                    startShare();
                }
                updateStatus();
            }
        });
        // SaveOptionDialog opens this page asking for the open state.
        if ("key_status_open".equals(getIntent().getStringExtra("key_default_status"))) {
            startShare();
        }
        updateStatus();
    }

    public void startShare() {
        boolean started = WifiShareHelper.getInstance().startService2(this);
        if (!started) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.wifi_share_no_wifi)).show();
        }
        XBEventUtils.logButtonClick(started ? 1 : 0, "wifi_share_open", "WiFiShareActivity");
    }

    public void updateStatus() {
        boolean running = WifiShareHelper.getInstance().running;
        binding.tvStatus.setText(running ? R.string.wifi_share_running : R.string.wifi_share_closed);
        binding.tvAddress.setText(running ? "http://" + WifiShareHelper.getLocalIp(this) + ":" + WifiShareHelper.PORT : "");
        binding.tvAddress.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.tvSwitch.setText(running ? R.string.wifi_share_close : R.string.wifi_share_open);
    }
}
