package com.garlerix.screen.record.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.issue.CommonIssueActivity;
import com.garlerix.screen.record.feature.storage.StorageSettingsDialog;
import com.garlerix.screen.record.permission.FloatPermissionUtils;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.permission.PermissionManager;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.PilotManager;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.ui.AboutUsActivity2;
import com.garlerix.screen.record.ui.AudioQualityActivity;
import com.garlerix.screen.record.ui.CustomFloatBallActivity;
import com.garlerix.screen.record.ui.DeveloperActivity;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;
import com.garlerix.screen.record.ui.dialog.AutoStopSettingDialog;
import com.garlerix.screen.record.ui.dialog.CommonOptionDialog;
import com.garlerix.screen.record.ui.dialog.DefinitionOptionDialog;
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog;
import com.garlerix.screen.record.ui.dialog.ShakeConfigDialog;
import com.garlerix.screen.record.utils.AppMarketUtils;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

/**
 * Click dispatch of the settings tab, by the index each row was registered with in initView.
 */
class SettingClickListener extends DebouncingOnClickListener {
    public final SettingFragment fragment;
    public final int index;

    public SettingClickListener(SettingFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void doClick(View v) {
        Activity activity = fragment.activity;
        ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
        switch (index) {
            // 清晰度：选择即保存，关闭后刷新文字
            case 0:
                new DefinitionOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_DEFINITION),
                        new SettingFragmentDefinitionOptionCallback(fragment)).show();
                break;
            // 悬浮球：需要悬浮窗权限，设置页里开关、贴边和样式
            case 1:
                if (!FloatPermissionUtils.hasFloatPermission(activity)) {
                    new FloatPermissionGuideDialog(activity, new SettingFragmentFloatBallGuideCallback()).show();
                } else {
                    activity.startActivity(new Intent(activity, CustomFloatBallActivity.class));
                }
                break;
            // 摇一摇停止录制
            case 2:
                new ShakeConfigDialog(activity, new SettingFragmentShakeConfigCallback(fragment)).show();
                break;
            // 录制指示灯
            case 3:
                helper.pilotEnabled = !helper.pilotEnabled;
                SharePrefHelper.getInstance().putBoolean("rec_switch_pilot", helper.pilotEnabled);
                fragment.ivPilot.setImageResource(SettingFragment.getSwitchIcon(helper.pilotEnabled));
                PilotManager.refreshPilotView();
                break;
            // 熄屏停止录制
            case 4:
                helper.screenOffEnabled = !helper.screenOffEnabled;
                SharePrefHelper.getInstance().putBoolean("rec_switch_screen_off", helper.screenOffEnabled);
                fragment.ivOffScreen.setImageResource(SettingFragment.getSwitchIcon(helper.isScreenOffSupported()));
                break;
            // 通知栏：关闭前先确认，打开时申请通知权限
            case 5:
                if (fragment.ivNotify.isSelected()) {
                    new ConfirmDialog(activity, UIUtils.getStringRes(R.string.setting_notify_close_title),
                            UIUtils.getStringRes(R.string.setting_notify_close_content), new SettingFragmentNotifyCloseCallback(fragment)).show();
                } else {
                    fragment.ivNotify.setSelected(true);
                    helper.setNotifyEnabled(true);
                    if (Build.VERSION.SDK_INT >= 33) {
                        PermissionManager.getInstance().requestPermissionsWithCallback(activity,
                                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new SettingFragmentNotifyPermissionCallback(fragment));
                    }
                }
                break;
            // 区域录制边框
            case 6:
                helper.cropBorderEnabled = !helper.cropBorderEnabled;
                SharePrefHelper.getInstance().putBoolean("rec_switch_crop_border", helper.cropBorderEnabled);
                fragment.ivSuspendViewBorder.setSelected(helper.cropBorderEnabled);
                break;
            // 帮助
            case 7:
                activity.startActivity(new Intent(activity, CommonIssueActivity.class));
                break;
            // 意见反馈
            case 8:
                AppMarketUtils.openFeedback();
                break;
            // 分享应用
            case 9:
                SystemShareUtils.shareContent(activity, SystemShareUtils.shareTitle, AppUtils.getAppName(),
                        String.format(UIUtils.getStringRes(R.string.setting_share_content), AppUtils.getAppName()), null);
                break;
            // 评分
            case 10:
                AppMarketUtils.openAppMarket();
                break;
            // 屏幕方向
            case 11:
                new CommonOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_ORIENTATION),
                        new SettingFragmentOrientationOptionCallback(fragment)).show();
                break;
            // 检查更新
            case 12:
                fragment.mainHandler.postDelayed(new SettingFragmentLatestVersionToastRunnable(fragment), 500L);
                break;
            // 连点设备信息 5 次进入开发者页面（仅调试包可用）
            case 13: {
                long now = System.currentTimeMillis();
                fragment.clickCount = now - fragment.lastClickTime < 1000L ? fragment.clickCount + 1 : 1;
                fragment.lastClickTime = now;
                if (fragment.clickCount >= 5) {
                    fragment.clickCount = SettingFragment.DEFAULT_FLAG;
                    activity.startActivity(new Intent(activity, DeveloperActivity.class));
                }
                break;
            }
            // 存储路径
            case 14:
                new ConfirmDialog(activity, UIUtils.getStringRes(R.string.setting_storage_path_title),
                        ScrUtils.getVideoDir().getAbsolutePath(), new SettingFragmentStoragePathCallback()).show();
                break;
            // 更多音频设置
            case 15:
                activity.startActivity(new Intent(activity, AudioQualityActivity.class));
                break;
            // 关于
            case 16:
                activity.startActivity(new Intent(activity, AboutUsActivity2.class));
                break;
            // 存储位置
            case 17:
                new StorageSettingsDialog(activity, new SettingFragmentStorageSelectedCallback(fragment)).show();
                break;
            // 后台运行权限（忽略电池优化）
            case 18:
                XBEventUtils.logPermissionTip("click");
                PermissionHelper.requestIgnoreBatteryOptimization(activity);
                break;
            case 19:
                GlobalSDK.onAdClick(activity, "settings_ad_float");
                break;
            case 20:
                GlobalSDK.onAdClick(activity, "settings_dual_calendar");
                break;
            // 声音来源
            case 21:
                new CommonOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_AUDIO_TYPE),
                        new IOptionDialogCallback() {
                            @Override
                            public void onItemSelected(ItemCore core) {
                                if (core != null) {
                                    ScrSettingDataHelper.getInstance().setAudioType(core.id);
                                    fragment.tvAudioType.setText(core.title);
                                }
                            }
                        }).show();
                break;
            // 倒计时：倒计时浮窗需要悬浮窗权限
            case 22:
                if (!FloatPermissionUtils.hasFloatPermission(activity)) {
                    new FloatPermissionGuideDialog(activity, new SettingFragmentCountDownGuideCallback()).show();
                } else {
                    new CommonOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_COUNT_DOWN),
                            new SettingFragmentCountDownOptionCallback(fragment)).show();
                }
                break;
            // 语言
            case 23:
                new CommonOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_LANGUAGE),
                        new SettingFragmentLanguageOptionCallback(fragment)).show();
                break;
            // 自动停止录制
            case 24:
                new AutoStopSettingDialog(activity, new SettingFragmentAutoStopCallback(fragment)).show();
                break;
            // 魔法按钮位置
            case 25:
                new CommonOptionDialog<>(activity, ScrSettingDataUtils.getDialogData(ScrSettingDataUtils.DIALOG_KEY_MAGIC_POSITION),
                        new SettingFragmentMagicPositionOptionCallback(fragment)).show();
                break;
            // 魔法按钮开关：打开需要悬浮窗权限
            case 26:
                if (!helper.magicEnabled && !FloatPermissionUtils.hasFloatPermission(activity)) {
                    new FloatPermissionGuideDialog(activity, new SettingFragmentMagicFloatGuideCallback()).show();
                    break;
                }
                helper.setMagicEnabled(!helper.magicEnabled);
                fragment.ivMagic.setSelected(helper.magicEnabled);
                if (helper.magicEnabled) {
                    XBFloatViewManager.getInstance().showMagicFloatView();
                } else {
                    XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW);
                }
                break;
            // 录制完成后预览：关闭预览在开启会员限制时只对会员开放
            case 27:
                if (helper.previewEnabled && UMVipSettingsManager.getInstance().isEnableHidePreVideoDialog() && !GlobalSDK.isVip()) {
                    GlobalSDK.openVipPage(activity, "settings_preview");
                    break;
                }
                helper.previewEnabled = !helper.previewEnabled;
                SharePrefHelper.getInstance().putBoolean("rec_switch_preview", helper.previewEnabled);
                fragment.ivPreview.setImageResource(SettingFragment.getSwitchIcon(helper.previewEnabled));
                break;
            // 截图后预览
            case 28:
                helper.screenshotPreviewEnabled = !helper.screenshotPreviewEnabled;
                SharePrefHelper.getInstance().putBoolean("rec_switch_screenshot_preview", helper.screenshotPreviewEnabled);
                fragment.ivScreenshot.setImageResource(SettingFragment.getSwitchIcon(helper.screenshotPreviewEnabled));
                break;
            default:
                break;
        }
    }
}
