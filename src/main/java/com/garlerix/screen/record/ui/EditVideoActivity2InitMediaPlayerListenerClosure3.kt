/*
 * A DebouncingOnClickListener subclass that supplies only doClick; the base class decides when
 * doClick is called.
 */
package com.garlerix.screen.record.ui

import android.view.View

import com.dream.era.common.listener.DebouncingOnClickListener

class EditVideoActivity2InitMediaPlayerListenerClosure3 : DebouncingOnClickListener() {

    override fun doClick(v: View) {
        throw NullPointerException()
    }

}
