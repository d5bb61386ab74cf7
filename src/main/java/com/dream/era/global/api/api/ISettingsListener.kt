/*
 * Result callback of a settings fetch: success, or failure with code and message.
 */
package com.dream.era.global.api.api

/**
 * 描述:拉取配置的回调
 */
interface ISettingsListener {

    fun onSuccess()

    fun onFailed(code: Int, msg: String?)
}
