/*
 * Tracks file paths in an insertion-ordered map from path to the millisecond time it was first
 * added, and persists the whole map as JSON under one shared-preferences key. Every public method
 * is synchronized on the object, and each change rewrites the full JSON. The init block loads the
 * saved map, then removes paths whose files are gone on the main thread, which saves again.
 */
package com.garlerix.screen.record.feature.cache

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.google.gson.Gson
import com.garlerix.screen.record.recorder.model.VideoInfo

object ClearCacheManager {
    private const val KEY_CACHE_PATHS: String = "key_cache_path_list"
    /**
     * Replaced whole when saved JSON is parsed. Values are Double, which matches what Gson yields
     * for numbers read into a raw map class.
     */
    @JvmField
    var cachePathMap: LinkedHashMap<String, Double> = LinkedHashMap()
    @JvmField
    val mainHandler: Handler

    init {
        mainHandler = Handler(Looper.getMainLooper())
        // Loading reads preferences and checks every file, so on the main thread it moves to a
        // ThreadPlus worker; otherwise it finishes before init returns.
        if (UIUtils.isMainThread()) {
            ThreadPlus.execute { cachePaths() }
        } else {
            cachePaths()
        }
    }

    @JvmStatic
    @Synchronized
    fun addCachePaths(list: ArrayList<VideoInfo>) {
        for (videoInfo in list) {
            // A known path keeps its first timestamp, and one save follows the loop even when
            // nothing was added.
            if (!cachePathMap.containsKey(videoInfo.path)) {
                cachePathMap.put(videoInfo.path, System.currentTimeMillis().toDouble())
            }
        }
        saveCachePaths()
    }

    @JvmStatic
    @Synchronized
    fun addCachePath(path: String?) {
        // A null or already known path causes no change and no write.
        if (path != null && !cachePathMap.containsKey(path)) {
            cachePathMap.put(path, System.currentTimeMillis().toDouble())
            saveCachePaths()
        }
    }

    @JvmStatic
    @Synchronized
    fun removeCachePath(path: String?) {
        if (path != null && cachePathMap.containsKey(path)) {
            cachePathMap.remove(path)
            saveCachePaths()
        }
    }

    @JvmStatic
    @Synchronized
    fun containsCachePath(path: String?): Boolean {
        if (path != null) {
            return cachePathMap.containsKey(path)
        } else {
            return false
        }
    }

    // 初始化时加载缓存路径列表
    @JvmStatic
    @Synchronized
    fun cachePaths() {
        var cachePaths: String? =
            SharePrefHelper.getInstance2().getString(KEY_CACHE_PATHS, "")
        // An empty stored string means nothing was saved, so parsing and file checks are skipped;
        // if parsing throws, the earlier map stays.
        if (!TextUtils.isEmpty(cachePaths)) {
            try {
                cachePathMap = Gson().fromJson<LinkedHashMap<String, Double>>(
                    cachePaths,
                    cachePathMap.javaClass
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // 文件已不存在的路径，在主线程中从列表移除
            val list: MutableList<String> = ArrayList<String>()
            // Stale paths are collected here and removed later, since removing entries during this
            // iteration would throw ConcurrentModificationException.
            for (entry in cachePathMap.entries) {
                try {
                    val isExist: Boolean = FileUtils.isFileExists(entry.key)
                    if (!isExist) {
                        list.add(entry.key)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            if (!list.isEmpty()) {
                // Each removeCachePath call takes the lock and rewrites preferences, so three
                // stale paths mean three writes.
                mainHandler.post {
                    for (path in list) {
                        removeCachePath(path)
                    }
                }
            }
        }
        Logger.d("ClearCacheManager", "doInit() 获取的大小：" + cachePathMap.size)
    }

    // 保存缓存路径列表
    @JvmStatic
    @Synchronized
    fun saveCachePaths() {
        try {
            val gson: Gson = Gson()
            val json: String = gson.toJson(cachePathMap)
            SharePrefHelper.getInstance2().putString(KEY_CACHE_PATHS, json)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
