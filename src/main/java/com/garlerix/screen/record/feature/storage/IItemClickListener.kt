/*
 * Contract that hands a tapped storage entry to whoever listens.
 */
package com.garlerix.screen.record.feature.storage

interface IItemClickListener {
    fun onItemClick(storageBean: StorageBean)
}
