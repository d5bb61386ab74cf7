package com.garlerix.screen.record

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.ui.view.MainTopPopupWindow

/**
 * The top bar's "more" icon: the menu of quality, auto stop, recycle bin, service, FAQ and settings.
 */
class MainActivityMoreClickListener(private val activity: MainActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        if (activity.isFinishing || v == null) {
            return
        }
        MainTopPopupWindow(activity).showAsDropDown(v)
    }
}
