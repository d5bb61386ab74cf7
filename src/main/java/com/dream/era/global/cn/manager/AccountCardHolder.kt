/*
 * Builds account views on request and keeps the latest one, so updateAccount can refresh it and
 * destroy can release it.
 */
package com.dream.era.global.cn.manager

import android.content.Context
import android.view.ViewGroup
import com.dream.era.global.api.api.IAccountCardApi
import com.dream.era.global.cn.view.AccountItemLayout

class AccountCardHolder : IAccountCardApi {
    private var accountView: AccountItemLayout? = null
    override fun destroy() {
        accountView = null
    }

    /**
     * A second call replaces the held view, and earlier views stop receiving updates.
     */
    override fun getAccountView(context: Context): ViewGroup {
        return AccountItemLayout(context).apply {
            accountView = this
        }
    }

    override fun updateAccount() {
        accountView?.updateAccount()
    }

    companion object
}
