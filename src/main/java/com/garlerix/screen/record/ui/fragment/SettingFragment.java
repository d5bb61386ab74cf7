/*
 * Settings screen for the recorder. initView binds each row, switch and label from
 * activity_setting, gives each control a SettingClickListener with an integer index, and installs
 * an account card view. initData and onVisible then fill those views from the ScrSettingDataHelper
 * and ScrSettingDataUtils singletons, and onVisible repeats that refresh every time the page is
 * shown. The view fields are public because the SettingFragment* callback classes write into them
 * through their owner reference. Those classes also call updateAutoStopText and updateStorageInfo.
 * initData and onVisible use fields set in initView, so initView must run first.
 */
package com.garlerix.screen.record.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.dream.era.global.api.EmptyAccountCard;
import com.dream.era.global.api.GlobalSDK;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.api.IAccountCardApi;
import com.dream.era.global.api.event.UpdateSettingsEvent;
import com.dream.era.global.api.manager.DependManager;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.feature.storage.StorageBean;
import com.garlerix.screen.record.permission.FloatPermissionUtils;
import com.garlerix.screen.record.permission.PermissionHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.utils.StorageUtil;
import com.garlerix.screen.record.utils.SystemShareUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * des: 设置页面
 */
public class SettingFragment extends BaseFragment {

    /**
     * These views are bound in initView. The callback classes in this package also write to
     * several of them directly, including tvDefinition, tvCountDown, tvLanguage, tvMagicPosition,
     * tvShake and ivNotify.
     */
    public RelativeLayout rlDefinition;
    public TextView tvDefinition, tvDefinitionDesc;
    public RelativeLayout rlOrientation;
    public TextView tvOrientation;
    public RelativeLayout rlAudioType;
    public TextView tvAudioType;
    public TextView tvAudioDesc;
    public RelativeLayout rlCountDown;
    public TextView tvCountDown;
    public RelativeLayout rlLanguage;
    public TextView tvLanguage;
    public RelativeLayout rlMagicPosition;
    public TextView tvMagicPosition;
    public ImageView ivMagic;
    public RelativeLayout rlAutoStop;
    public TextView tvAutoStop;
    public RelativeLayout rlMoreSettings;
    public RelativeLayout rlStoragePath;
    public TextView tvVersionName;
    public RelativeLayout rlHelp;
    public RelativeLayout rlFeedback;
    public RelativeLayout rlShare;
    public RelativeLayout rlGrade;
    public RelativeLayout rlUpdateCheck;
    public RelativeLayout rlAbout;
    public TextView tvDeviceInfo;
    public RelativeLayout rlStorage;
    public TextView tvStoragePath, tvStorageName;
    public RelativeLayout rlShake;
    public TextView tvShake;
    public ImageView ivPilot;
    public ImageView ivNotify, ivSuspendViewBorder;
    public RelativeLayout rlPermission;
    public RelativeLayout rlAdFloat;
    public RelativeLayout rlDualCalendar;
    public ImageView ivPreview;
    public TextView tvPreviewTip;
    public ImageView ivScreenshot, ivSuspendView;
    public ImageView ivOffScreen;

    public RelativeLayout rlPromoteBanner;
    public FrameLayout flAccount;
    /**
     * This is never null once initView has run, because a missing SDK or card is replaced with an
     * EmptyAccountCard. onVisible and the main-thread branch of onUpdateSettingsEvent call it
     * without a check and depend on this.
     */
    public IAccountCardApi accountCard;

    /**
     * Handler tied to the main looper. onUpdateSettingsEvent uses it to move account refreshes
     * onto the UI thread. SettingFragmentLanguageOptionCallback posts its delayed app restart on
     * it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_FLAG = 0;
    public long lastClickTime = 0L;
    public int clickCount = 0;
    private static final String TAG = "SettingFragment";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // The tip is hidden with INVISIBLE rather than GONE, so it keeps its layout space in both
        // states.
        if (UMVipSettingsManager.getInstance().isEnableHidePreVideoDialog()) {
            tvPreviewTip.setVisibility(View.VISIBLE);
        } else {
            tvPreviewTip.setVisibility(View.INVISIBLE);
        }
        // Switches are set here when the page is first shown. onVisible sets most of them again,
        // but ivPilot and ivOffScreen are set only here.
        ivPreview.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().previewEnabled));
        ivScreenshot.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().screenshotPreviewEnabled));
        ivSuspendView.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().floatViewEnabled));
        ivPilot.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().pilotEnabled));
        ivOffScreen.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().isScreenOffSupported()));
        // These two switches show their state through isSelected rather than an image.
        // SettingFragmentNotifyCloseCallback reads ivNotify.isSelected back when it saves the
        // notify setting.
        ivNotify.setSelected(ScrSettingDataHelper.getInstance().notifyEnabled);
        ivSuspendViewBorder.setSelected(ScrSettingDataHelper.getInstance().cropBorderEnabled);
        tvVersionName.setText(AppUtils.getVersionName());
        tvDefinition.setText(ScrSettingDataUtils.getSelectedDefinition().title);
        tvDefinitionDesc.setText(ScrSettingDataUtils.getSelectedDefinition().desc);
        tvOrientation.setText(ScrSettingDataUtils.getSelectedOrientation().title);
        tvLanguage.setText(ScrSettingDataUtils.getSelectedLanguage().title);
        // The battery-optimization row is shown only while the app is not exempt. The "show" event
        // is logged only here; onVisible repeats the visibility check without logging.
        if (!PermissionHelper.isBatteryOptimizationIgnored(activity)) {
            rlPermission.setVisibility(View.VISIBLE);
            XBEventUtils.logPermissionTip("show");
        } else {
            rlPermission.setVisibility(View.GONE);
        }
        // The auto-stop label is set only here and from SettingFragmentAutoStopCallback.onConfirm,
        // not in onVisible.
        updateAutoStopText();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // accountCard is still null if initView never ran.
        if (accountCard != null) {
            accountCard.destroy();
        }
    }

    @Override
    public final void initView() {
        // Some fields are bound to ids with different names, for example rlLanguage to
        // R.id.rl_magic_position and tvAutoStop to R.id.tv_size_limit. The rest of the class uses
        // only the field names.
        rlDefinition = rootView.findViewById(R.id.rl_resolution);
        tvDefinition = rootView.findViewById(R.id.tv_definition);
        tvDefinitionDesc = rootView.findViewById(R.id.tv_desc_definition);
        rlOrientation = rootView.findViewById(R.id.rl_orientation);
        tvOrientation = rootView.findViewById(R.id.tv_orientation);
        rlAudioType = rootView.findViewById(R.id.rl_audio_type);
        tvAudioType = rootView.findViewById(R.id.tv_audio_type);
        tvAudioDesc = rootView.findViewById(R.id.tv_desc_audio_type);
        rlCountDown = rootView.findViewById(R.id.rl_count_down);
        tvCountDown = rootView.findViewById(R.id.tv_count_down);
        rlLanguage = rootView.findViewById(R.id.rl_magic_position);
        tvLanguage = rootView.findViewById(R.id.tv_magic_position);
        rlMagicPosition = rootView.findViewById(R.id.rl_magic_enable);
        tvMagicPosition = rootView.findViewById(R.id.tv_magic_enable);
        ivMagic = rootView.findViewById(R.id.iv_magic);
        rlAutoStop = rootView.findViewById(R.id.rl_size_limit);
        tvAutoStop = rootView.findViewById(R.id.tv_size_limit);
        rlMoreSettings = rootView.findViewById(R.id.rl_language);
        rlStoragePath = rootView.findViewById(R.id.rl_storage_path);

        tvVersionName = rootView.findViewById(R.id.tv_ad_msg);
        rlHelp = rootView.findViewById(R.id.rl_help);
        rlFeedback = rootView.findViewById(R.id.rl_feedback);
        rlShare = rootView.findViewById(R.id.rl_share);
        rlGrade = rootView.findViewById(R.id.rl_grade);
        rlUpdateCheck = rootView.findViewById(R.id.rl_update_check);
        rlAbout = rootView.findViewById(R.id.rl_about);
        tvDeviceInfo = rootView.findViewById(R.id.tv_device_info);
        // This builds two lines of version text, which the long-press handler below trims and
        // copies to the clipboard.
        tvDeviceInfo.setText("versionCode: " + AppUtils.getVersionCode() + "\n"
                + "versionName: " + AppUtils.getVersionName());
        rlStorage = rootView.findViewById(R.id.rl_storage);
        tvStoragePath = rootView.findViewById(R.id.tv_storage_path);
        tvStorageName = rootView.findViewById(R.id.tv_storage_size);

        ivPreview = rootView.findViewById(R.id.iv_preview);
        tvPreviewTip = rootView.findViewById(R.id.tv_preview_tip);
        ivScreenshot = rootView.findViewById(R.id.iv_screenshot);
        ivSuspendView = rootView.findViewById(R.id.iv_suspend_view);
        rlShake = rootView.findViewById(R.id.rl_shake);
        tvShake = rootView.findViewById(R.id.tv_shake);
        ivPilot = rootView.findViewById(R.id.iv_pilot);
        ivOffScreen = rootView.findViewById(R.id.iv_off_screen);
        ivNotify = rootView.findViewById(R.id.iv_notify);
        ivSuspendViewBorder = rootView.findViewById(R.id.iv_suspend_view_border);
        rlPermission = rootView.findViewById(R.id.rl_permission);
        rlAdFloat = rootView.findViewById(R.id.rl_ad_float);
        rlDualCalendar = rootView.findViewById(R.id.rl_dual_calendar);
        flAccount = rootView.findViewById(R.id.fl_account);

        // If the SDK or its card is missing, EmptyAccountCard is used instead, so accountCard is
        // non-null from this point on.
        IGlobalSDKApi sdkApi = DependManager.getGlobalSdkApi();
        accountCard = sdkApi != null ? sdkApi.getAccountCard() : null;
        if (accountCard == null) {
            accountCard = new EmptyAccountCard();
        }
        ViewGroup accountView = accountCard.getAccountView(activity);
        // A null account view leaves the container unchanged. Otherwise old children are removed
        // first, so calling initView again does not stack a second card.
        if (accountView != null) {
            flAccount.removeAllViews();
            flAccount.addView(accountView);
        }

        rlPromoteBanner = rootView.findViewById(R.id.ll_promote_banner);

        // The integer passed with each view selects that view's action. Indices must stay unique
        // across all the SettingClickListener calls.
        rlDefinition.setOnClickListener(new SettingClickListener(this, 0));
        rlOrientation.setOnClickListener(new SettingClickListener(this, 11));
        rlAudioType.setOnClickListener(new SettingClickListener(this, 21));
        rlCountDown.setOnClickListener(new SettingClickListener(this, 22));
        rlLanguage.setOnClickListener(new SettingClickListener(this, 23));
        rlAutoStop.setOnClickListener(new SettingClickListener(this, 24));
        rlMagicPosition.setOnClickListener(new SettingClickListener(this, 25));
        ivMagic.setOnClickListener(new SettingClickListener(this, 26));
        ivPreview.setOnClickListener(new SettingClickListener(this, 27));
        ivScreenshot.setOnClickListener(new SettingClickListener(this, 28));
        ivSuspendView.setOnClickListener(new SettingClickListener(this, 1));
        rlShake.setOnClickListener(new SettingClickListener(this, 2));
        ivPilot.setOnClickListener(new SettingClickListener(this, 3));
        ivOffScreen.setOnClickListener(new SettingClickListener(this, 4));
        ivNotify.setOnClickListener(new SettingClickListener(this, 5));
        ivSuspendViewBorder.setOnClickListener(new SettingClickListener(this, 6));
        rlHelp.setOnClickListener(new SettingClickListener(this, 7));
        rlFeedback.setOnClickListener(new SettingClickListener(this, 8));
        rlShare.setOnClickListener(new SettingClickListener(this, 9));
        rlGrade.setOnClickListener(new SettingClickListener(this, 10));
        rlUpdateCheck.setOnClickListener(new SettingClickListener(this, 12));

        tvDeviceInfo.setOnClickListener(new SettingClickListener(this, 13));
        rlStoragePath.setOnClickListener(new SettingClickListener(this, 14));
        rlMoreSettings.setOnClickListener(new SettingClickListener(this, 15));
        rlAbout.setOnClickListener(new SettingClickListener(this, 16));
        rlStorage.setOnClickListener(new SettingClickListener(this, 17));
        rlPermission.setOnClickListener(new SettingClickListener(this, 18));
        rlAdFloat.setOnClickListener(new SettingClickListener(this, 19));
        rlDualCalendar.setOnClickListener(new SettingClickListener(this, 20));

        // The banner does not use SettingClickListener. It reports clicks straight to GlobalSDK
        // with the label "settings_banner".
        rlPromoteBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalSDK.onBannerClick(activity, "settings_banner");
            }
        });

        tvDeviceInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String copyStr = tvDeviceInfo.getText().toString().trim();
                Logger.d(TAG, "长按复制设备信息 text: " + copyStr);
                SystemShareUtils.copyToClipboard(copyStr);
                XBToast.makeToast(activity, Toast.LENGTH_SHORT,
                        UIUtils.getStringRes(R.string.copy_success)).show();
                // Returning true consumes the long press, so the index-13 click listener on the
                // same view is not also triggered.
                return true;
            }
        });

        // VIP status is checked only here, when the views are built, so later onVisible calls do
        // not change the banner's visibility.
        if (GlobalSDK.isVip()) {
            rlPromoteBanner.setVisibility(View.GONE);
        } else {
            rlPromoteBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onVisible() {
        super.onVisible();

        Logger.d(TAG, "onVisible() called 可见了");
        // update storage UI
        StorageBean storageBean = StorageUtil.getStorageBean(activity);
        // The storage info is read again each time the page becomes visible, so a location changed
        // elsewhere appears here.
        updateStorageInfo(storageBean);

        tvDefinition.setText(ScrSettingDataUtils.getSelectedDefinition().title);
        tvDefinitionDesc.setText(ScrSettingDataUtils.getSelectedDefinition().desc);
        // Shake is shown as on/off text rather than an icon. SettingFragmentShakeConfigCallback
        // uses the same expression.
        tvShake.setText(UIUtils.getStringRes(ScrSettingDataHelper.getInstance().shakeEnabled
                ? R.string.setting_switch_on : R.string.setting_switch_off));

        ivPreview.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().previewEnabled));
        ivScreenshot.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().screenshotPreviewEnabled));
        ivNotify.setSelected(ScrSettingDataHelper.getInstance().notifyEnabled);
        ivSuspendViewBorder.setSelected(ScrSettingDataHelper.getInstance().cropBorderEnabled);

        // There is no null check here; this relies on initView having set accountCard.
        accountCard.updateAccount();

        if (!PermissionHelper.isBatteryOptimizationIgnored(activity)) {
            rlPermission.setVisibility(View.VISIBLE);
        } else {
            rlPermission.setVisibility(View.GONE);
        }

        // Without the float permission reported by FloatPermissionUtils, the count-down row shows
        // a permission prompt instead of the chosen value. This is checked again on every visit.
        if (!FloatPermissionUtils.hasFloatPermission(activity)) {
            tvCountDown.setText(UIUtils.getStringRes(R.string.setting_count_down_need_permission));
        } else {
            tvCountDown.setText(ScrSettingDataUtils.getSelectedCountDown().title);
        }
        tvMagicPosition.setText(ScrSettingDataUtils.getSelectedMagicPosition().title);
        ivMagic.setSelected(ScrSettingDataHelper.getInstance().magicEnabled);

        tvAudioType.setText(ScrSettingDataUtils.getSelectedAudioType().title);
        boolean stereo = ScrSettingDataHelper.getInstance().audioStereo;
        // The sample rate and channel count give the bitrate below. For example, 44100 Hz stereo
        // gives 44100*16*2/1000 = 1411, because integer division drops the .2.
        int sampleRate = ScrSettingDataHelper.getInstance().audioSampleRate;
        // 码率 kbps：采样率 * 16 位 * 声道数 / 1000
        int bitrate = sampleRate * 16 * (ScrSettingDataHelper.getInstance().audioStereo
                ? 2 : 1) / 1000;
        String stereoStr = UIUtils.getStringRes(stereo ? R.string.audio_channel_stereo
                : R.string.audio_channel_mono);
        // The arguments must be in the order channel label, sample rate, bitrate, to match the
        // placeholders in setting_audio_desc. For example, 48000 Hz mono shows a bitrate of 768.
        String audio = String.format(
                activity.getResources().getString(R.string.setting_audio_desc),
                stereoStr, sampleRate, bitrate);
        tvAudioDesc.setText(audio);

        ivSuspendView.setImageResource(getSwitchIcon(ScrSettingDataHelper.getInstance().floatViewEnabled));
    }

    /**
     * 开关状态对应的图标
     */
    public static int getSwitchIcon(boolean isEnable) {
        // initData and onVisible both use this to choose a switch image. It is static, so it needs
        // no instance.
        if (isEnable) {
            return R.drawable.ic_switch_on;
        } else {
            return R.drawable.ic_switch_off;
        }
    }

    /**
     * 更新 存储 UI
     */
    public final void updateStorageInfo(StorageBean storageBean) {
        // A null bean is ignored and the previous labels stay. Otherwise the path and its size
        // label are shown on two lines of tvStoragePath.
        if (storageBean != null) {
            tvStorageName.setText(storageBean.getName());
            String path = storageBean.getPath() + "\n" + storageBean.getSizeLabel();
            tvStoragePath.setText(path);
        }
    }

    /**
     * EventBus's default thread mode delivers events on the thread that posted them, so the
     * handler checks for the main thread. The posted runnable checks accountCard again because it
     * runs later.
     */
    @Subscribe
    public void onUpdateSettingsEvent(UpdateSettingsEvent event) {
        Logger.d(TAG, "onUpdateSettingsEvent() called;");
        if (UIUtils.isMainThread()) {
            accountCard.updateAccount();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (accountCard != null) {
                        accountCard.updateAccount();
                    }
                }
            });
        }
    }

    /**
     * Builds the auto-stop summary from AutoStopManager's size limit, duration limit and cyclic
     * count. It is called from initData and from SettingFragmentAutoStopCallback.onConfirm.
     */
    public final void updateAutoStopText() {
        String sizeStr = AutoStopManager.formatSize(AutoStopManager.getInstance().sizeLimitMb);
        // durationLimitS is in seconds. Multiplying by 1000L does the math in long, so 600 s
        // becomes 600000 ms and large values cannot overflow int.
        String durStr = DateUtils.formatDuration(AutoStopManager.getInstance().durationLimitS * 1000L);
        String format = activity.getResources().getString(R.string.autostop_rule_summary);
        int cyclic = AutoStopManager.getInstance().cyclicCount;
        // The arguments must follow the size, duration, count order of the autostop_rule_summary
        // placeholders.
        String stopInfo = String.format(format, sizeStr, durStr, cyclic);
        tvAutoStop.setText(stopInfo);
    }
}
