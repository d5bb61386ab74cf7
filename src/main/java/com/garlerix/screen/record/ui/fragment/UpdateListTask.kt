/*
 * Runs on the main thread with a freshly loaded list and decides whether the shared video list
 * must be replaced. It compares the old and new lists first by size, then item by item on name,
 * path and duration. On a change, it refills the shared list in place, notifies the adapter and
 * updates the count and storage text. Whatever the outcome, it refreshes the empty state and ends
 * the refreshing indicator.
 */
package com.garlerix.screen.record.ui.fragment

import android.text.TextUtils

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.utils.StorageUtil

internal class UpdateListTask(
    private val fragment: MyVideoFragment,
    private val newList: List<VideoInfo>,
    private val startTime: Long
) : Runnable {
    override fun run() {
        val list = MyVideoFragment.videoList
        if (list != null || newList != null) {
            // 比较新旧列表，判断是否需要刷新
            var changed = false
            if (list == null || newList == null) {
                changed = true
                Logger.d(
                    "MyVideoFragment",
                    "checkChanged() 存在一个为空，发生改变了"
                )
            } else {
                if (list.size != newList.size) {
                    changed = true
                    Logger.d(
                        "MyVideoFragment",
                        "checkChanged() 大小不同，发生改变了"
                    )
                } else
                    for (i in list.indices) {
                        // Positions where either item is null are skipped, not counted as a
                        // change.
                        if (list[i] == null || newList[i] == null) continue
                        val oldPath = list[i] as VideoInfo?
                        val newPath = newList[i] as VideoInfo?

                        if (oldPath != null && newPath != null) {
                            val oldInfo: String? = oldPath.name
                            val newInfo: String? = newPath.name
                            // A non-empty new name or path that differs from the old one counts as
                            // a change, as does any difference in duration; an empty new name or
                            // path is ignored. Example: old name a.mp4, new name empty, with the
                            // same path and duration, gives no change.
                            val changedInfo =
                                !TextUtils.isEmpty(newInfo) && !newInfo.equals(
                                    oldInfo
                                ) || !TextUtils.isEmpty(
                                    newPath.path
                                ) && !newPath.path.equals(oldPath.path) || oldPath.duration != newPath.duration
                            if (changedInfo) {
                                changed = true
                                Logger.d(
                                    "MyVideoFragment",
                                    "checkChanged() 名称不同，发生改变了"
                                )
                                break
                            }
                        }
                    }
            }

            if (changed) {
                Logger.d(
                    "MyVideoFragment",
                    "doUpdateData() 发生改变，进行更新"
                )
                list.clear()
                list.addAll(newList)
                fragment.adapter.notifyDataSetChanged()
                fragment.isDataReady = true
                fragment.updateVideoCount()
                fragment.storageText.text = StorageUtil.storagePath
            } else {
                Logger.d("MyVideoFragment", "doUpdateData() 数据没变，返回")
            }
        } else {
            Logger.d("MyVideoFragment", "doUpdateData() 数据没变，返回")
        }
        fragment.updateEmptyState()
        Logger.d("MyVideoFragment", "doUpdateData() 刷新完成")
        // Both the fragment flag and the swipe spinner are cleared on every path, including when
        // nothing changed.
        fragment.isRefreshing = false
        fragment.swipeRefreshLayout!!.isRefreshing = false
        Logger.d(
            "MyVideoFragment",
            ("doUpdateData() 总耗时 " + (System.currentTimeMillis() - startTime))
        )
    }
}
