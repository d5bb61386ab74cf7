/*
 * A no-op IAccountCardApi that returns no account view, so callers must handle null; updateAccount
 * and destroy do nothing.
 */
package com.dream.era.global.api

import android.content.Context
import android.view.ViewGroup
import com.dream.era.global.api.api.IAccountCardApi

class EmptyAccountCard : IAccountCardApi {
    override fun getAccountView(context: Context): ViewGroup? {
        return null
    }

    override fun updateAccount() { }

    override fun destroy() { }
}
