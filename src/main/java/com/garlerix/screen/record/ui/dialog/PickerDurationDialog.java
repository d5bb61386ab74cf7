/*
 * Dialog for picking a duration as hours, minutes and seconds. findViews reads title and
 * durationSeconds, so the caller must set both before the views are prepared. findViews splits the
 * seconds into the picker's fields and shows the formatted value. Each picker change recomputes
 * durationSeconds and the label. Confirm hands the current seconds to the optional callback and
 * cancel calls onCancel, both then dismissing.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.view.XBTimePicker;

public class PickerDurationDialog extends BaseDialog {

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleText;
    public TextView durationText;
    public XBTimePicker timePicker;

    public String title;
    public long durationSeconds; // 单位: 秒


    public IPickerDurationCallback callback;

    public PickerDurationDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_picker_duration;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                if (callback != null) {
                    // Reports the last value from the picker listener, or the initial
                    // durationSeconds if the picker never changed.
                    callback.onConfirm(durationSeconds);
                }
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        timePicker.setOnTimeChangedListener(new XBTimePicker.OnTimeChangedListener() {
            @Override
            public final void onTimeChanged(int hour, int minute, int second) {
                Logger.d("PickerDurationDialog", "hour:" + hour + ", minute:" + minute + ",second:" + second);
                // For example, 1:02:03 gives 3600 + 120 + 3 = 3723 seconds.
                durationSeconds = hour * 60 * 60 + minute * 60 + second;
                // The label uses the same seconds-times-1000 conversion as findViews, so both
                // paths format alike.
                durationText.setText(String.format(UIUtils.getStringRes(R.string.picker_duration_value)
                        , DateUtils.formatDuration(durationSeconds * 1000)));
            }
        });
    }

    @Override
    public final void findViews() {
        confirmButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
        titleText = findViewById(R.id.tv_title);
        durationText = findViewById(R.id.tv_content);
        timePicker = findViewById(R.id.time_picker);

        titleText.setText(title);
        timePicker.setIs24HourView(true);
        int hourOfDay;
        int minute;
        int second;
        // For example, 3723 seconds splits into hour 1, minute 62 % 60 = 2 and second 3; hours
        // above 23 are passed to the picker unchanged.
        hourOfDay = (int) (durationSeconds / 60 / 60);
        minute = (int) (durationSeconds / 60) % 60;
        second = (int) (durationSeconds % 60);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        timePicker.setCurrentSecond(second);
        durationText.setText(String.format(UIUtils.getStringRes(R.string.picker_duration_value)
                , DateUtils.formatDuration(durationSeconds * 1000)));
    }

    /**
     * Receives the chosen duration in seconds on confirm, or a cancel notice.
     */
    public interface IPickerDurationCallback {
        void onConfirm(long confirmDurationSeconds);

        void onCancel();
    }
}
