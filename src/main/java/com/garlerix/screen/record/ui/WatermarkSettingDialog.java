/*
 * Shows a dialog-style screen that adds or hides the floating watermark, depending on whether it
 * is visible, and links to the full watermark settings. initData2 binds the three buttons and
 * picks the confirm label, and initView then attaches listeners to them, so initData2 must run
 * first. Hiding can be gated behind a rewarded ad, whose API and loading dialog exist only when
 * that option is on. hideWatermark stores the hidden flag and posts an update event so other UI
 * refreshes.
 */
package com.garlerix.screen.record.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.ICompatRewardAdApi;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BaseDialogActivity;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.event.UpdateWatermarkUIEvent;
import com.garlerix.screen.record.recorder.helper.AdCountDownFloatView;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.ui.dialog.LoadingDialog;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 水印设置弹窗
 */
public class WatermarkSettingDialog extends BaseDialogActivity {

    static final String TAG = "WatermarkSettingDialog";

    public static final int DEFAULT_STATE;

    public TextView confirmButton;
    public TextView settingsButton;
    public ImageView closeButton;

    public ICompatRewardAdApi rewardAdApi;

    public AdCountDownFloatView countDownView;

    public LoadingDialog loadingDialog;
    /**
     * Bound to the main looper so the delayed hide task posted by the ad listener runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_watermark_dialog_setting;
    }


    @Override
    public final void initView() {
        closeButton.setOnClickListener(new WatermarkSettingDialogCloseClickListener(this));

        confirmButton.setOnClickListener(new WatermarkSettingDialogToggleClickListener(this));

        settingsButton.setOnClickListener(new WatermarkSettingDialogSettingsClickListener(this));

        countDownView = new AdCountDownFloatView(this, UIUtils.getStringRes(R.string.teallivideo_history_notice),UIUtils.getStringRes(R.string.teallivideo_watermark_notice_hide));
        // With the option off, both stay null, and the toggle listener then hides the watermark
        // without an ad.
        if (ADManager.isWatermarkRemoveAdEnable2()){
            loadingDialog = new LoadingDialog(this, UIUtils.getStringRes(R.string.teallivideo_rewarded_msg_loading));
            rewardAdApi = DreamAdSDK.getCompatRewardAd();
        }

        XBEventUtils.logButtonClick(-1, "show", TAG);

    }

    @Override
    public final void initData2() {
        confirmButton = findViewById(R.id.confirm_btn);
        settingsButton = findViewById(R.id.settings_btn);
        closeButton = findViewById(R.id.close_btn);
        // 当前有水印，显示隐藏水印
        // 当前没水印，显示添加水印
        boolean containWatermark = XBFloatViewManager.getInstance().isFloatViewVisible(FloatViewEnum.WATERMARK_FLOAT_VIEW);

        if (containWatermark) {
            Logger.d(TAG, "已经显示水印");
            // With the reward option on, the label switches to the variant for hiding through an
            // ad. Adding a watermark never needs an ad.
            if (!ADManager.isWatermarkRemoveAdEnable2()) {
                confirmButton.setText(UIUtils.getStringRes(R.string.teallivideo_watermark_dialog_watermark_hide));
            }else{
                confirmButton.setText(UIUtils.getStringRes(R.string.teallivideo_watermark_dialog_watermark_hide_reward));
            }
        } else {
            confirmButton.setText(UIUtils.getStringRes(R.string.teallivideo_watermark_dialog_watermark_show));
        }
    }

    public final void dismissLoadingDialog() {
        // 关闭当前弹窗
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Static so the ad listener and the delayed task can reach it through their dialog reference.
     * It does not finish the dialog and leaves that to the callers.
     */
    public static void hideWatermark(WatermarkSettingDialog dialog){
        dialog.dismissLoadingDialog();
        // 存储不显示水印
        SharePrefHelper.getInstance2().putBoolean("key_watermark_show_watermark", false);
        // 发布事件
        EventBus.getDefault().post(new UpdateWatermarkUIEvent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();

        if (rewardAdApi != null) {
            rewardAdApi.destroy();
        }
    }
}
