/*
 * Implements IProcessListener where progress and cancel notifications are ignored. Neither finish
 * nor error passes a result on to any other code.
 */
package com.garlerix.screen.record.ui

import com.dream.era.tools.edit.api.api.IProcessListener

import java.util.ArrayList

class EditVideoActivity2DoCutOutVideoOnFinishClosure1x1 : IProcessListener {

    override fun onFinish() {
        ArrayList<String>()
        throw NullPointerException()
    }

    override fun onProgress2(progress: Int) {
    }

    override fun onError(error: String?) {
        throw NullPointerException()
    }

    override fun onCancel() {
    }
}
