package com.dream.era.global.cn.vip

import android.view.View
import com.garlerix.screen.record.feature.storage.StorageBean
import com.garlerix.screen.record.feature.storage.StorageListAdapter

/**
 * Row tap of the storage list: hands the row's storage to the adapter's listener.
 */
class StorageItemClickListener(
    private val adapter: StorageListAdapter,
    private val position: Int,
    private val storageBean: StorageBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener.onItemClick(storageBean)
    }
}
