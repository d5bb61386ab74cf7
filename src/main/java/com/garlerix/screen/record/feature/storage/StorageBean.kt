/*
 * Holds one storage location's name, optional path, free and total byte counts and three flags,
 * and renders the sizes as a localized label. Equality, hashing and the text form all cover every
 * one of the seven properties, so the mutable selection flag takes part in each.
 */
package com.garlerix.screen.record.feature.storage

import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.StorageUtil

/**
 * 描述：存储信息Bean
 */
class StorageBean(
    val name: String,
    val path: String?,
    val availableSize: Long,
    val totalSize: Long,
    val isInternalType: Boolean = false,
    var isSelected: Boolean = false,
    val isEnable: Boolean = true
) {

    /**
     * Fills the localized template with the formatted available size first and the total size
     * second. Both byte counts are turned into Float before formatting.
     */
    fun getSizeLabel(): String {
        return String.format(
            UIUtils.getStringRes(R.string.setting_storage_total),
            StorageUtil.formatSize(availableSize.toFloat()),
            StorageUtil.formatSize(totalSize.toFloat())
        )
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null path adds 0, so beans with a null path still hash consistently with equals, which
        // treats two null paths as equal.
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + availableSize.hashCode()
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + isInternalType.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isEnable.hashCode()
        return result
    }

    /**
     * Because isSelected is compared too, the same location in a different selection state is not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorageBean) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (availableSize != other.availableSize) return false
        if (totalSize != other.totalSize) return false
        if (isInternalType != other.isInternalType) return false
        if (isSelected != other.isSelected) return false
        if (isEnable != other.isEnable) return false

        return true
    }

    override fun toString(): String {
        return """
                name=$name
                path=$path
                availableSize=$availableSize
                totalSize=$totalSize
                isInternalType=$isInternalType
                isSelected=$isSelected
                isEnable=$isEnable
                """.trimIndent()
    }


}
