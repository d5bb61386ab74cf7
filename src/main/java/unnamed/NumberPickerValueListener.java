/*
 * Forwards each NumberPicker value change to the callback, boxing the new value as an Integer and
 * discarding the old value.
 */
package unnamed;

import android.widget.NumberPicker;

public final class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {
    public final Callback callback;

    public NumberPickerValueListener(Callback callback) {
        this.callback = callback;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        this.callback.invoke(Integer.valueOf(i2));
    }
}
