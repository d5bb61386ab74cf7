/*
 * Click handler for the developer screen's close button; a click finishes the given
 * DeveloperActivity.
 */
package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener

class CloseClickListener(private val activity: DeveloperActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        activity.finish()
    }
}
