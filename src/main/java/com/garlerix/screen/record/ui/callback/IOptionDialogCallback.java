/*
 * Callback that receives the ItemCore chosen in an option dialog; T is unused here.
 */
package com.garlerix.screen.record.ui.callback;

import com.garlerix.screen.record.recorder.model.ItemCore;

public interface IOptionDialogCallback<T> {

    void onItemSelected(ItemCore core);
}
