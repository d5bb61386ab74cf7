package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Hour, minute and second wheels side by side; every change of a wheel reports all three values.
 */
public class XBTimePicker extends LinearLayout {

    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public OnTimeChangedListener onTimeChangedListener;

    public XBTimePicker(Context context) {
        this(context, null);
    }

    public XBTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = addPicker(context, 23);
        minutePicker = addPicker(context, 59);
        secondPicker = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue());
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * In 24 hour mode the hour wheel runs 0..23, otherwise 0..11.
     */
    public void setIs24HourView(boolean is24HourView) {
        hourPicker.setMaxValue(is24HourView ? 23 : 11);
    }

    public void setCurrentHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setCurrentMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public void setCurrentSecond(int second) {
        secondPicker.setValue(second);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.onTimeChangedListener = listener;
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int hour, int minute, int second);
    }
}
