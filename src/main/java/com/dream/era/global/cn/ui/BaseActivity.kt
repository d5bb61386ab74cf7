/*
 * Makes every activity that extends this class start from a base context wrapped by
 * MultiLanguages.
 */
package com.dream.era.global.cn.ui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.dream.era.common.language.MultiLanguages

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Final, so no subclass can swap out or skip the wrapped context.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.wrapContext(newBase))
    }
}
