/*
 * Callbacks through which an edit job reports errors, finish, progress and cancellation.
 */
package com.dream.era.tools.edit.api.api

interface IProcessListener {
    fun onError(msg: String?)

    fun onFinish()

    fun onProgress2(progress: Int)

    fun onCancel()
}
