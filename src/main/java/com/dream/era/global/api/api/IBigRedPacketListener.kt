package com.dream.era.global.api.api

/**
 * 描述:大红包弹窗的回调
 */
interface IBigRedPacketListener {

    /**
     * 显示
     */
    fun onShow()

    /**
     * 关闭
     */
    fun onClose()

    /**
     * 不允许显示
     */
    fun canNotShow()

    /**
     * 显示关闭的回调
     */
    fun dismiss()

}
