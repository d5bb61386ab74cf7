/*
 * Shows a short toast naming the current storage type. The storage bean gives position 2 when
 * isInternalType is true and 1 when it is false. A null bean also gives 1, so unknown storage is
 * reported as external.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View
import android.widget.Toast

import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.utils.StorageUtil

/**
 * 点击存储空间的监听器
 */
internal class MyVideoFragmentStorageTypeClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        val storageBean = StorageUtil.getStorageBean(XBApplication.instance)
        val position: Int = if (storageBean != null) if (!storageBean.isInternalType) 1 else 2 else 1
        XBToast.makeToast(
            if (position == 2) fragment.activity else fragment.activity,
            Toast.LENGTH_SHORT,
            UIUtils.getStringRes(if (position == 2) R.string.storage_is_internal else R.string.storage_is_external)
        ).show()
    }
}
