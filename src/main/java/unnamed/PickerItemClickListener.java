/*
 * Forwards a tapped list row to the dialog's spinner. It selects that position, replays the click
 * to the spinner's own listener if one is set, and then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final PickerDialog dialog;

    public PickerItemClickListener(PickerDialog pickerDialog) {
        this.dialog = pickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PickerDialog pickerDialog = this.dialog;
        AdapterView adapterView2 = pickerDialog.spinner;
        adapterView2.setSelection(i);
        // The click is replayed only when the spinner has a listener. The row id passed along
        // comes from the dialog's adapter, not from the tapped list.
        if (adapterView2.getOnItemClickListener() != null) {
            long itemId = pickerDialog.adapter.getItemId(i);
            AdapterView adapterView3 = pickerDialog.spinner;
            adapterView3.performItemClick(view, i, itemId);
        }
        pickerDialog.dismiss();
    }
}
