package com.garlerix.screen.record.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.databinding.ActivityWatermarkSettingBinding;
import com.garlerix.screen.record.event.UpdateWatermarkUIEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * 自定义水印：文字、颜色、透明度、背景框和框的大小；保存后水印浮窗（WatermarkFloatView）按保存的样式显示
 */
public class WatermarkSettingActivity extends BaseActivity {

    static final String TAG = "WatermarkSettingActivity";

    public static final String DEFAULT_WATERMARK_TEXT = "录屏大师";

    private static final String KEY_TEXT = "key_watermark_text";
    private static final String KEY_TEXT_COLOR = "key_watermark_text_color";
    private static final String KEY_TEXT_ALPHA = "key_watermark_text_alpha";
    private static final String KEY_SHOW_BORDER = "key_watermark_show_border";
    private static final String KEY_BORDER_SIZE = "key_watermark_border_size";

    public ActivityWatermarkSettingBinding binding;
    public View borderSwitch;

    public String textColor = "#FFFFFFFF";
    public float textAlpha = 1.0f;
    public boolean showBorder = true;
    public int borderSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatermarkSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        borderSwitch = binding.ivBorderSwitch;

        String text = DEFAULT_WATERMARK_TEXT;
        // 用过自定义水印时，带出上次保存的样式
        if (getIntent().getBooleanExtra("key_intent_use_history", false)) {
            SharePrefHelper sp = SharePrefHelper.getInstance();
            text = sp.getString(KEY_TEXT, DEFAULT_WATERMARK_TEXT);
            textColor = sp.getString(KEY_TEXT_COLOR, textColor);
            textAlpha = sp.getInt(100, KEY_TEXT_ALPHA) / 100f;
            showBorder = sp.getBoolean(KEY_SHOW_BORDER, true);
            borderSize = sp.getInt(10, KEY_BORDER_SIZE);
        }
        binding.etWatermarkText.setText(text);
        binding.etWatermarkText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                refreshPreview();
            }
        });
        binding.colorSelector.setColorResList(Arrays.asList("#FFFFFFFF", "#FF000000", "#FFFF0000",
                "#FFFFEB3B", "#FF4CAF50", "#FF2196F3", "#FF9C27B0"));
        binding.colorSelector.setSelectedColorStr(textColor);
        binding.colorSelector.setSelectorListener(new WatermarkSettingActivityColorSelectListener(this));
        binding.sbAlpha.setMax(100);
        binding.sbAlpha.setProgress((int) (textAlpha * 100));
        binding.sbAlpha.setOnSeekBarChangeListener(new WatermarkSettingActivityAlphaSeekListener(this));
        borderSwitch.setSelected(showBorder);
        borderSwitch.setOnClickListener(new WatermarkSettingActivityBorderSwitchClickListener(this));
        binding.sbBorderSize.setMax(20);
        binding.sbBorderSize.setProgress(borderSize);
        binding.sbBorderSize.setOnSeekBarChangeListener(new WatermarkSettingActivityBorderSizeSeekListener(this));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        refreshPreview();
    }

    public final String getWatermarkText() {
        String text = binding.etWatermarkText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? DEFAULT_WATERMARK_TEXT : text;
    }

    public final void refreshPreview() {
        applyStyle(this, binding.rlPreview, binding.tvPreview, getWatermarkText(), textColor, textAlpha,
                showBorder, borderSize);
    }

    /**
     * 保存样式，并通知水印浮窗显示、刷新
     */
    public final void save() {
        SharePrefHelper sp = SharePrefHelper.getInstance();
        sp.putString(KEY_TEXT, getWatermarkText());
        sp.putString(KEY_TEXT_COLOR, textColor);
        sp.putInt((int) (textAlpha * 100), KEY_TEXT_ALPHA);
        sp.putBoolean(KEY_SHOW_BORDER, showBorder);
        sp.putInt(borderSize, KEY_BORDER_SIZE);
        sp.putBoolean("key_watermark_show_watermark", true);
        Logger.d(TAG, "save() 保存水印设置");
        EventBus.getDefault().post(new UpdateWatermarkUIEvent());
        finish();
    }

    /**
     * 按保存的水印样式设置水印浮窗
     */
    public static void applyWatermarkStyle(Context context, RelativeLayout layout, TextView textView) {
        SharePrefHelper sp = SharePrefHelper.getInstance();
        applyStyle(context, layout, textView, sp.getString(KEY_TEXT, DEFAULT_WATERMARK_TEXT),
                sp.getString(KEY_TEXT_COLOR, "#FFFFFFFF"), sp.getInt(100, KEY_TEXT_ALPHA) / 100f,
                sp.getBoolean(KEY_SHOW_BORDER, true), sp.getInt(10, KEY_BORDER_SIZE));
    }

    static void applyStyle(Context context, RelativeLayout layout, TextView textView, String text, String color,
                           float alpha, boolean showBorder, int borderSize) {
        textView.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        textView.setText(TextUtils.isEmpty(text) ? DEFAULT_WATERMARK_TEXT : text);
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (Throwable t) {
            Logger.e(TAG, t.getLocalizedMessage(), t);
        }
        // 与默认水印（WatermarkFloatView.applyStyles）同样的字号
        textView.setTextSize(UIUtils.dipToPx(context, 5));
        textView.setAlpha(alpha);
        if (showBorder) {
            int padding = (int) UIUtils.dipToPx(context, borderSize);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackground(UIUtils.createRoundRectDrawable(20, Color.parseColor("#FF000000"), 0.3f));
        } else {
            layout.setPadding(0, 0, 0, 0);
            layout.setBackground(null);
        }
    }
}
