/*
 * One row of the issue list: either a header carrying name, or an item carrying title and HTML
 * tips; isFold true means the tips are collapsed.
 */
package com.garlerix.screen.record.feature.issue

data class IssueBean(
    val name: String?,
    val title: String?,
    val tips: String?,
    // 不是标题的话就是Item类型
    private val isTitleType: Boolean = false,
    private var isFold: Boolean = true,
) {
    fun isTitleType(): Boolean {
        return this.isTitleType
    }

    fun isFold(): Boolean {
        return this.isFold
    }

    fun setFold(fold: Boolean) {
        this.isFold = fold
    }
}
