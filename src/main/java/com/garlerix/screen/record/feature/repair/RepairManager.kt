/*
 * Keeps a list of VideoMinBean entries for recordings, persisted as JSON in preferences. First use
 * of the object runs doInit, which reloads the list. It then drops entries whose files are gone
 * and saves the rest, both on the main thread. saveErrorList rewrites the stored JSON from the
 * current list, and findMinBeanList looks entries up by path.
 */
package com.garlerix.screen.record.feature.repair

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object RepairManager {
  @JvmField
  val mainHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Copy-on-write, so loops iterate a snapshot while main-thread removals run.
   */
  val errorVideoList = CopyOnWriteArrayList<VideoMinBean?>()


  @JvmStatic
  fun doInit() {
    val errorListStr =
      SharePrefHelper.getInstance2().getString("key_repair_error_path_list", "")
    errorVideoList.clear()
    // An empty stored string skips parsing and the missing-file pass, leaving the list empty.
    if (!TextUtils.isEmpty(errorListStr)) {
      try {
        val list = Gson().fromJson<MutableList<VideoMinBean?>?>(
          errorListStr, object : TypeToken<ArrayList<VideoMinBean?>?>() {
          }.type
        )
        if (list != null) {
          for (errorVideo in list) {
            if (errorVideo != null) {
              errorVideoList.add(errorVideo)
            }
          }
        }
      } catch (th: Throwable) {
        th.printStackTrace()
      }
      val deleteList: MutableList<VideoMinBean?> =
        ArrayList<VideoMinBean?>()

      for (errorVideo in errorVideoList) {
        // Entries without a path are never pruned.
        if (errorVideo?.mPathName == null) continue
        try {
          if (!FileUtils.isFileExists(errorVideo.mPathName)) {
            deleteList.add(errorVideo)
          }
        } catch (th: Throwable) {
          th.printStackTrace()
        }
      }
      if (!deleteList.isEmpty()) {
        // Removal and save run later on the main thread, so the size logged below may still count
        // pruned entries.
        mainHandler.post {
          errorVideoList.removeAll(deleteList)
          saveErrorList()
        }
      }
    }
    Logger.d("RepairManager", "doInit() 获取的大小：" + errorVideoList.size)
  }

  @JvmStatic
  fun saveErrorList() {
    try {
      val errorListStr =
        Gson().toJson(errorVideoList)
      SharePrefHelper.getInstance2()
        .putString("key_repair_error_path_list", errorListStr)
    } catch (th: Throwable) {
      th.printStackTrace()
    }
  }

  /**
   * 修复列表里这个文件的录制信息（尺寸等），没有则为 null。
   */
  @JvmStatic
  fun findMinBeanList(path: String?): VideoMinBean? {
    // Uses plain equality, so a null path matches the first entry whose path is null.
    return errorVideoList.firstOrNull { it?.mPathName == path }
  }

  @JvmStatic
  fun getFileSize(file: File): Long {
    // File.length returns 0 for a missing file.
    return file.length()
  }

  init {
    // On the main thread the load goes to ThreadPlus. Otherwise it runs inline during the object's
    // initialization.
    if (UIUtils.isMainThread()) {
      ThreadPlus.execute { doInit() }
    } else {
      doInit()
    }
  }


}
