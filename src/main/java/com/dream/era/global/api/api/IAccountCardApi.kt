/*
 * Contract for an account card: provide its view, refresh it in updateAccount, release it in
 * destroy.
 */
package com.dream.era.global.api.api

import android.content.Context
import android.view.ViewGroup

interface IAccountCardApi {

    /**
     * 获取账户信息的组件
     */
    fun getAccountView(context: Context): ViewGroup?

    /**
     * 更新账户信息
     */
    fun updateAccount()

    /**
     * 退出界面后销毁相关内容
     */
    fun destroy()

}
