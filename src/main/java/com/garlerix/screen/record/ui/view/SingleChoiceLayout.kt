/*
 * Inflates a titled option layout into itself and exposes its title view and option container for
 * other code to fill. Selection is recorded only by writing the given code into commonData, so
 * setSelectedCode does nothing until a commonData has been assigned and redraws nothing itself.
 */
package com.garlerix.screen.record.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback
import com.garlerix.screen.record.ui.dialog.CommonOptionDialog

/**
 * A null context fails the non-null assertion before the parent constructor runs.
 */
class SingleChoiceLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context!!, attrs) {
    val title: TextView
    val container: LinearLayout
    var commonData: CommonOptionDialog.CommonData<*>? = null
    val inflater: LayoutInflater = LayoutInflater.from(this.context)
    var callback: IOptionDialogCallback<*>? = null

    init {
        inflater.inflate(R.layout.layout_single_choice, this, true)
        title = findViewById(R.id.title_tv)
        container = findViewById(R.id.container_layout)
    }

    fun setSelectedCode(code: Int) {
        if (commonData != null) {
            commonData!!.selectedType = code
        }

    }

    companion object {
        const val defaultCode = 0
    }

}
