/*
 * Shows a spinner's choices as a single-choice dialog. show builds the dialog from the stored
 * adapter and hint, with the spinner's current selection checked. onClick writes the picked
 * position back to the spinner and closes the dialog, and dismiss drops the dialog reference. The
 * offset and background setters do nothing, and getWidth, getHorizontalOffset and getBackground
 * return fixed values.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public final class PopupMenuPresenter implements SelectionPopup, DialogInterface.OnClickListener {
    public final CompatSpinner anchorView;
    public ChoiceDialog dialog;
    public SpinnerListAdapter adapter;
    public CharSequence title;

    public PopupMenuPresenter(CompatSpinner anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final boolean isShowing() {
        ChoiceDialog dialog = this.dialog;
        // With no dialog built, this reports not showing.
        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
    }

    @Override
    public final CharSequence getHint() {
        return title;
    }

    @Override
    public final void dismiss() {
        ChoiceDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            // The reference is cleared, so isShowing reports false and a later show builds a fresh
            // dialog.
            this.dialog = null;
        }
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setHint(CharSequence hint) {
        title = hint;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setVerticalOffset(int offset) {
    }

    @Override
    public final void setHorizontalOriginalOffset(int offset) {
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        // Without an adapter there is nothing to list, so no dialog is built.
        if (adapter == null) {
            return;
        }
        CompatSpinner anchor = anchorView;
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(anchor.getPopupContext());
        CharSequence hint = title;
        if (hint != null) {
            builder.setTitle(hint);
        }
        SpinnerListAdapter listAdapter = adapter;
        int selectedPosition = anchor.getSelectedItemPosition();
        ChoiceDialogParams params = builder.params;
        params.adapter = listAdapter;
        params.clickListener = this;
        params.checkedItem = selectedPosition;
        params.singleChoice = true;
        dialog = builder.create();

        // Text direction and alignment are applied to the dialog's list view after create and
        // before show.
        View listView = dialog.controller.listView;
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);

        dialog.show();
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        adapter = (SpinnerListAdapter) listAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CompatSpinner anchor = anchorView;
        // The selection is set first. The item-click callback fires only when a listener is
        // registered, and it receives the adapter's id for that position before the dialog closes.
        anchor.setSelection(which);
        if (anchor.getOnItemClickListener() != null) {
            anchor.performItemClick(null, which, adapter.getItemId(which));
        }
        dismiss();
    }
}
