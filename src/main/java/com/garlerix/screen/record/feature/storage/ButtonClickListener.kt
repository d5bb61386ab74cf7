package com.garlerix.screen.record.feature.storage

import android.view.View

/**
 * Bottom buttons of StorageSettingsDialog: 0 (confirm) and 1 (cancel) both close it; a storage is
 * chosen by tapping its row.
 */
class ButtonClickListener(private val dialog: StorageSettingsDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
