/*
 * Bottom dialog where the user picks auto-stop limits for recording: a file size in MB, a duration
 * in seconds and a cyclic count, chosen from fixed option tables with three sliders, plus a
 * separate duration picker. The constructor fills the tables, seeds the working fields sizeMb,
 * durationSec and cyclicCount from the AutoStopManager singleton, positions each slider and wires
 * the listeners. Moving a slider or confirming the picker only updates the working fields and
 * calls refreshLabels. Save, which requires VIP, copies changed positive values into
 * AutoStopManager and shared preferences, reports an event and then notifies the callback.
 */
package com.garlerix.screen.record.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BottomDialogBase;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.utils.AppLogUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * 自动停止录制设置对话框。
 * <p>
 * 提供大小/时长/循环次数的三个滑块，底部"保存"将当前选择持久化到 AutoStopManager。
 */
public class AutoStopSettingDialog extends BottomDialogBase {

    /**
     * Size steps in MB, filled by the constructor. The array is static, so every dialog instance
     * rewrites the same shared table.
     */
    public static final long[] SIZE_OPTIONS_MB = new long[9];
    /**
     * Duration steps in seconds; for example, index 3 is 3600 s, which is one hour.
     */
    public static final long[] DURATION_OPTIONS_S = new long[7];
    /**
     * Cyclic count steps. The last entry, 99, is also the slider's position when the stored count
     * matches no step.
     */
    public static final int[] CYCLIC_COUNT_OPTIONS = new int[7];
    /**
     * Optional; both Save and Cancel check it for null before calling it.
     */
    public final ICallback callback;

    public final SeekBar sizeSeekBar;
    public final SeekBar durationSeekBar;
    public final SeekBar cyclicSeekBar;
    public final TextView saveButton;
    public final TextView cancelButton;
    public final TextView summaryText;

    public final TextView durationText;
    public final TextView durationPickButton;

    /**
     * Working duration in seconds. The picker can set a value that is not in DURATION_OPTIONS_S.
     */
    public long durationSec;
    public int cyclicCount;

    /**
     * Working size limit in MB. It is written to AutoStopManager only on Save.
     */
    public long sizeMb;



    public AutoStopSettingDialog(Activity context, ICallback callback) {
        super(context);
        this.callback = callback;

        sizeSeekBar = findViewById(R.id.sb_size);
        durationSeekBar = findViewById(R.id.sb_duration);
        cyclicSeekBar = findViewById(R.id.sb_cyclic);
        saveButton = findViewById(R.id.bottom_dialog_base_tv_save);
        cancelButton = findViewById(R.id.bottom_dialog_base_tv_cancel);
        summaryText = findViewById(R.id.autostop_summary);

        durationText = findViewById(R.id.autostop_duration_value);
        durationPickButton = findViewById(R.id.autostop_duration_pick_btn);

        // The tables are filled here rather than in a static initializer, so they hold zeros until
        // the first dialog is constructed.
        SIZE_OPTIONS_MB[0] = 10L;
        SIZE_OPTIONS_MB[1] = 100L;
        SIZE_OPTIONS_MB[2] = 500L;
        SIZE_OPTIONS_MB[3] = 1024L;
        SIZE_OPTIONS_MB[4] = 1536L;
        SIZE_OPTIONS_MB[5] = 2048L;
        SIZE_OPTIONS_MB[6] = 3072L;
        SIZE_OPTIONS_MB[7] = 3891L;

        SIZE_OPTIONS_MB[8] = 101376L;

        DURATION_OPTIONS_S[0] = 600L;
        DURATION_OPTIONS_S[1] = 1800L;
        DURATION_OPTIONS_S[2] = 2700L;
        DURATION_OPTIONS_S[3] = 3600L;
        DURATION_OPTIONS_S[4] = 5400L;
        DURATION_OPTIONS_S[5] = 7200L;
        DURATION_OPTIONS_S[6] = 10800L;

        CYCLIC_COUNT_OPTIONS[0] = 1;
        CYCLIC_COUNT_OPTIONS[1] = 2;
        CYCLIC_COUNT_OPTIONS[2] = 3;
        CYCLIC_COUNT_OPTIONS[3] = 5;
        CYCLIC_COUNT_OPTIONS[4] = 8;
        CYCLIC_COUNT_OPTIONS[5] = 10;
        CYCLIC_COUNT_OPTIONS[6] = 99;

        // Seeding from the current limits means a Save with no slider changes writes nothing.
        this.sizeMb = AutoStopManager.getInstance().sizeLimitMb;
        this.durationSec = AutoStopManager.getInstance().durationLimitS;
        this.cyclicCount = AutoStopManager.getInstance().cyclicCount;

        // Falls back to the last index, 8, when the stored size matches no step. Duration and
        // cycles below fall back the same way, to 6.
        int sizeIndex = 8;
        for (int i = 0; i < SIZE_OPTIONS_MB.length; i++) {
            if (SIZE_OPTIONS_MB[i] == sizeMb) { sizeIndex = i; break; }
        }
        // Only the slider moves here. No listener is attached yet, so sizeMb keeps its stored
        // value even on the fallback index: a stored 200 MB shows index 8 but stays 200.
        sizeSeekBar.setProgress(sizeIndex);

        int durIndex = DURATION_OPTIONS_S.length - 1;
        for (int i = 0; i < DURATION_OPTIONS_S.length; i++) {
            if (DURATION_OPTIONS_S[i] == durationSec) { durIndex = i; break; }
        }
        durationSeekBar.setProgress(durIndex);

        int cycIndex = CYCLIC_COUNT_OPTIONS.length - 1;
        for (int i = 0; i < CYCLIC_COUNT_OPTIONS.length; i++) {
            if (CYCLIC_COUNT_OPTIONS[i] == cyclicCount) { cycIndex = i; break; }
        }
        cyclicSeekBar.setProgress(cycIndex);

        // Fills both labels once from the seeded values, before the user can interact.
        refreshLabels(this);

        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A non-VIP user is sent to the VIP page and the dialog stays open with nothing
                // saved.
                if (!GlobalSDK.isVip()) {
                    GlobalSDK.openVipPage(context, "AutoStopSettingDialog");
                    return;
                }
                AutoStopManager mgr = AutoStopManager.getInstance();
                // Zero or negative values are never stored. A value is written only when it
                // differs from the manager's current one, and the same rule applies to duration
                // and count below.
                if (sizeMb > 0L) {
                    if (sizeMb != mgr.sizeLimitMb) {
                        mgr.sizeLimitMb = sizeMb;
                        SharePrefHelper.getInstance2().putLong(mgr.sizeLimitMb, "auto_stop_size_mb");
                        // A new size limit also needs the manager to recompute its size margin.
                        mgr.updateSizeMargin();
                    }
                }
                AutoStopManager mgr1 = AutoStopManager.getInstance();
                if (durationSec > 0L) {
                    if (durationSec != mgr1.durationLimitS) {
                        mgr1.durationLimitS = durationSec;
                        SharePrefHelper.getInstance2().putLong(mgr1.durationLimitS, "auto_stop_duration_v2_s");
                    }
                }
                AutoStopManager mgr2 = AutoStopManager.getInstance();
                if (cyclicCount > 0) {
                    if (mgr2.cyclicCount != cyclicCount) {
                        mgr2.cyclicCount = cyclicCount;
                        SharePrefHelper.getInstance2().putInt(mgr2.cyclicCount, "auto_cyclic_count");
                    }
                }
                // The event is sent even when nothing changed. It reports the working values,
                // which may differ from what was stored if any value was zero or negative.
                HashMap<String, Object> params = XBEventUtils.createCommonParams();
                params.put("auto_stop_enable", 1);
                params.put("size_mb", sizeMb);
                params.put("duration_s", durationSec);
                params.put("cyclic_count", cyclicCount);
                AppLogUtils.logEvent("auto_stop_setting_dialog", params);
                XBEventUtils.reportEvent("auto_stop_setting_dialog", params);
                // The callback runs after all writes and before dismiss, so it can read the new
                // limits from AutoStopManager.
                if (callback != null) callback.onConfirm();
                dismiss();
            }
        });

        // Cancel discards the working values; nothing is stored.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onCancel();
                dismiss();
            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Guards the array index. Progress past the table leaves sizeMb unchanged, but the
                // labels are still refreshed.
                if (progress < SIZE_OPTIONS_MB.length) {
                    sizeMb = SIZE_OPTIONS_MB[progress];
                }
                refreshLabels(AutoStopSettingDialog.this);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < DURATION_OPTIONS_S.length) {
                    durationSec = DURATION_OPTIONS_S[progress];
                }
                refreshLabels(AutoStopSettingDialog.this);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        cyclicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < CYCLIC_COUNT_OPTIONS.length) {
                    cyclicCount = CYCLIC_COUNT_OPTIONS[progress];
                }
                refreshLabels(AutoStopSettingDialog.this);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        durationPickButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String title = UIUtils.getStringRes(R.string.autostop_duration_title);
                // The picker starts from the current working duration. On confirm it replaces
                // durationSec, possibly with a value that is not a slider step, and the slider
                // itself is not moved.
                long duration = durationSec;
                PickerDurationDialog.IPickerDurationCallback pickerCallback = new PickerDurationDialog.IPickerDurationCallback() {
                    @Override
                    public void onConfirm(long durationSec) {
                        // The field is qualified because the callback parameter of the same name
                        // shadows it.
                        AutoStopSettingDialog.this.durationSec = durationSec;
                        refreshLabels(AutoStopSettingDialog.this);
                    }
                    @Override
                    public void onCancel() {}
                };
                PickerDurationDialog pickerDialog = new PickerDurationDialog(context);
                pickerDialog.callback = pickerCallback;
                pickerDialog.title = title;
                pickerDialog.durationSeconds = duration;
                pickerDialog.show();
            }
        });
    }

    /**
     * Rebuilds both labels from the working fields, converting seconds to milliseconds for
     * DateUtils.formatDuration; for example, 3600 s becomes 3600000 ms.
     */
    public static void refreshLabels(AutoStopSettingDialog dialog) {
        String display = String.format(UIUtils.getStringRes(R.string.autostop_duration_set), DateUtils.formatDuration(dialog.durationSec * 1000L));
        dialog.durationText.setText(display);
        // The summary uses the default locale and the manager's size formatting, and passes the
        // raw cyclic count as the third argument.
        String text = String.format(Locale.getDefault(),
                dialog.context.getResources().getString(R.string.autostop_rule_summary),
                AutoStopManager.getInstance().formatSize(dialog.sizeMb),
                DateUtils.formatDuration(dialog.durationSec * 1000L),
                dialog.cyclicCount);
        dialog.summaryText.setText(text);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.auto_stop_setting_dialog;
    }
}
