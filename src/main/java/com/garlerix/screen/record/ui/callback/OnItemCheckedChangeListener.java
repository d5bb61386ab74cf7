/*
 * Listener told, with no arguments, that an item's checked state changed.
 */
package com.garlerix.screen.record.ui.callback;

public interface OnItemCheckedChangeListener {

    void onItemCheckedChanged();

}
