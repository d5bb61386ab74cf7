/*
 * Implements IProcessListener with empty progress and cancel handlers. Finish and error carry no
 * result handling here.
 */
package com.garlerix.screen.record.ui

import com.dream.era.tools.edit.api.api.IProcessListener

class EditVideoActivity2DoCutOutVideoClosure : IProcessListener {

    override fun onFinish() {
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
