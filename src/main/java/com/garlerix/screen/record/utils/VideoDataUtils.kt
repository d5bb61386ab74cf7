/*
 * Finds the screen recordings in the video folder, reads their metadata with
 * MediaMetadataRetriever and keeps one JPEG cover per video in the cover folder. A cover is named
 * after the video file plus ".jpg". It is read from disk when present and otherwise made from a
 * decoded frame, either on the caller's thread or through ThreadPlus. listVideosByFile drives the
 * list: it sorts files newest first, purges expired ClearCacheManager entries, filters by
 * VideoStatus, builds each VideoInfo with getVideoInfo2, and once per process deletes covers that
 * match no video. State shared across threads lives in companion fields such as loading,
 * coversLoaded and preloadDone.
 */
package com.garlerix.screen.record.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.cache.ClearCacheManager
import com.garlerix.screen.record.recorder.api.IGetImageListener
import com.garlerix.screen.record.recorder.helper.XBCodecHelper
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.recorder.model.VideoInfo
import java.io.File
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class VideoDataUtils {
    companion object {
        private const val TAG = "VideoDataUtils"

        /**
         * 是否需要检查清除多余的封面图，只检查一次
         */
        @JvmField
        var needCoverCheck = true

        /**
         * Decodes a frame on the calling thread and writes it to the cover folder, creating the
         * folder if needed. Results go only through done, which may be null: onError for an empty
         * path, a null context or a failed decode, and onImage with the bitmap otherwise.
         */
        @JvmStatic
        fun saveFirstFrame(mContext: Context?, mUri: String?, done: IGetImageListener?) {
            if (TextUtils.isEmpty(mUri) || mContext == null) {
                if (done != null) {
                    done.onError("参数错误")
                }
                return
            }
            val bitmap = getVideoThumbnail2(mUri)
            if (bitmap != null) {
                //保存图片
                val dir = ScrUtils.getCoverDir(mContext)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The cover name is the IOUtils.getFileName result for the video path plus ".jpg",
                // the same rule getCoverImagePath and loadCoverImage use; the save result is only
                // logged.
                Logger.debug(TAG, "getBitmap() 取到首帧图片，保存结果：" + ImageSaveHelper.saveBitmapToFile2(File(dir, "${IOUtils.getFileName(mUri!!, true)}.jpg").absolutePath, bitmap))
                done?.onImage(bitmap)
            } else {
                if (done != null) {
                    done.onError("图片为空了")
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getCoverBitmap(mContext: Context?, mUri: String?): Bitmap? {
            if (!TextUtils.isEmpty(mUri)) {
                val file = File(mUri!!)
                if (!file.exists()) {
                    return null
                }

                //先查看有没有已保存的图片
                val coverBitmap = loadCoverBitmap(mContext, file.name)
                if (coverBitmap != null) {
                    return coverBitmap
                }

                Logger.debug(TAG, "getBitmap() 通过名称没有取到，执行耗时取首帧图片")
                //没有的话就生成
                val lock = CountDownLatch(1)
                // One-slot holder shared with the task; whatever is in slot 0 when the wait ends
                // is returned, so a timeout leaves the caller with null unless the slot was
                // already filled.
                val bm = arrayOfNulls<Bitmap>(1)
                ThreadPlus.execute(VideoDataUtilsCoverBitmapTask(bm, mUri, mContext, file, lock))
                try {
                    // Waits at most 3000 ms; the boolean from await is ignored, so a timeout and a
                    // finished task are handled alike.
                    lock.await(3000, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                Logger.debug(TAG, "getBitmap() 返回bm is null ? ${bm[0] == null}")
                return bm[0]
            }
            return null
        }

        /**
         * Same lookup as getCoverBitmap, but it reports through done instead of blocking. done can
         * run on the caller's thread (bad input, missing file, cached cover, or async loading
         * disabled) or on a ThreadPlus thread, so callers must not assume which.
         */
        @JvmStatic
        fun getCoverBitmapAsync(mContext: Context?, mUri: String?, done: IGetImageListener) {
            if (TextUtils.isEmpty(mUri) || mContext == null) {
                done.onError("参数错误")
                return
            }

            val file = File(mUri!!)
            if (!file.exists()) {
                done.onError("参数错误，视频文件不存在")
                return
            }

            //先查看有没有已保存的图片
            val coverBitmap = loadCoverBitmap(mContext, file.name)
            if (coverBitmap != null) {
                done.onImage(coverBitmap)
                return
            }

            Logger.debug(TAG, "getBitmap() 通过名称没有取到，执行耗时取首帧图片")
            //没有的话就生成
            if(ScrUtils.isAsyncLoadEnabled()){
                ThreadPlus.execute(VideoDataUtilsSaveFirstFrameTask(mContext, mUri, done))
            }else{
                saveFirstFrame(mContext, mUri, done)
            }
        }

        /**
         * Returns the absolute path of an existing cover, or an empty string for bad input or when
         * no cover file exists; it never generates one.
         */
        @JvmStatic
        fun getCoverImagePath(mContext: Context?, mUri: String?): String{
            if(TextUtils.isEmpty(mUri) || mContext == null){
                return ""
            }
            val name = IOUtils.getFileName(mUri!!, true)
            Logger.debug(TAG, "getCoverImagePathCheckExists() called; name = $name")
            if (TextUtils.isEmpty(name)) {
                return ""
            }

            val dir = ScrUtils.getCoverDir(mContext)

            val coverImage = File(dir, "$name.jpg")
            if(coverImage.exists()){
                return coverImage.absolutePath
            }
            return ""
        }

        /**
         * Decodes the saved cover <name>.jpg from the cover folder. It returns null for a null
         * context, an empty name, a missing folder or a missing file, and BitmapFactory.decodeFile
         * can also yield null for an unreadable image.
         */
        @JvmStatic
        fun loadCoverBitmap(mContext: Context?, name: String?): Bitmap? {
            if (mContext == null || TextUtils.isEmpty(name)) {
                return null
            }

            val dir = ScrUtils.getCoverDir(mContext)
            if (!dir.exists()) {
                return null
            }

            val coverImage = File(dir, "$name.jpg")
            if (coverImage.exists()) {
                return BitmapFactory.decodeFile(coverImage.absolutePath)
            }
            return null
        }

        /**
         * Builds a VideoInfo for one recording. It returns null for an empty path or a file of
         * 1024 bytes or less. Otherwise error is set on any retriever failure or a duration below
         * 1, and parsed is set only when reading reaches the end with a positive duration.
         */
        @JvmStatic
        fun getVideoInfo2(mContext: Context?, mUri: String?, loadCover: Boolean): VideoInfo? {
            Logger.debug(TAG, "getVideoInfoIgnoreError() called; mUri = $mUri")
            if (TextUtils.isEmpty(mUri)) {
                return null
            }
            val videoInfo = VideoInfo()
            videoInfo.path = mUri!!
            videoInfo.name = IOUtils.getFileName(mUri, false)
            videoInfo.fileSize = File(mUri).length()
            // Example: a 1024-byte file returns null and a 1025-byte file continues. File.length()
            // gives 0 for a missing file, so missing paths also return null here.
            if (videoInfo.fileSize <= 1024L) {
                Logger.debug(TAG, "getVideoInfoIgnoreError 文件大小为0，不展示。存在音频被占用，导致录制失败，但是文件已经创建了")
                return null
            }
            //获取封面图路径
            val imagePath = getCoverImagePath(mContext, mUri)
            Logger.debug(TAG, "getVideoInfoIgnoreError coverImage: $imagePath")
            videoInfo.coverPath = imagePath

            // With loadCover false, only path, name, size and any existing cover path are filled;
            // no retriever is opened.
            if (!loadCover) {
                return videoInfo
            }

            var mRetr: MediaMetadataRetriever? = null
            try {
                //在加载视频信息
                mRetr = MediaMetadataRetriever()
                mRetr.setDataSource(mUri)
                val sDuration: String? = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val sWidth: String? = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                // Each numeric field is parsed in its own try, so one malformed value is logged
                // and leaves only that field unchanged while the rest are still read.
                if (!TextUtils.isEmpty(sWidth)) {
                    try {
                        videoInfo.width = sWidth!!.toInt()
                    } catch (tr: Throwable) {
                        Logger.error(TAG, tr.localizedMessage, tr)
                    }
                }

                val sHeight: String? = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                if (!TextUtils.isEmpty(sHeight)) {
                    try {
                        videoInfo.height = sHeight!!.toInt()
                    } catch (tr: Throwable) {
                        Logger.error(TAG, tr.localizedMessage, tr)
                    }
                }

                val bitrate = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                if (!TextUtils.isEmpty(bitrate)) {
                    try {
                        // Read through toFloat so both integer and decimal strings are accepted,
                        // and toInt then truncates; a frame rate of "29.97" becomes 29.
                        videoInfo.bitrate = bitrate!!.toFloat().toInt()
                    } catch (tr: Throwable) {
                        Logger.error(TAG, tr.localizedMessage, tr)
                    }
                }

                val frameRate = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
                if (!TextUtils.isEmpty(frameRate)) {
                    try {
                        videoInfo.frameRate = frameRate!!.toFloat().toInt()
                    } catch (tr: Throwable) {
                        Logger.error(TAG, tr.localizedMessage, tr)
                    }
                }

                //获取mime_type
                videoInfo.mimeType = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                //获取时间
                val sDate = mRetr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
                //构建成long
                val date = DateUtils.parseDate(sDate)
                // A parsed date of 0 or below falls back to the file's modified time.
                videoInfo.date = if (date <= 0) {
                    FileUtils.getModifiedTime(mUri)
                } else {
                    date
                }

                var du : Long = 0
                try {
                    if(!TextUtils.isEmpty(sDuration)){
                        du = sDuration!!.toLong()
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    Logger.exception(TAG, t.localizedMessage + "；" + "duration: $sDuration", t)
                }
                // A missing, unparsable or non-positive duration leaves du below 1, so the item is
                // flagged error and returned without duration or parsed being set.
                if (du < 1) {
                    Logger.debug(TAG, "getVideoInfo() 时长小于1，标记异常，返回")
                    videoInfo.error = true
                    return videoInfo
                }
                videoInfo.duration = du
                videoInfo.parsed = true
                return videoInfo
            } catch (e: Exception) {
                Logger.warn("TAG", "MediaMetadataRetriever exception $e")
                videoInfo.error = true
                return videoInfo
            } finally {
                // 每条路径都只释放一次
                try {
                    // Any Throwable from release is logged and swallowed, so it cannot replace the
                    // value returned by the try or catch block.
                    mRetr!!.release()
                } catch (tr: Throwable) {
                    Logger.error(TAG, tr.localizedMessage, tr)
                }
            }
        }

        /**
         * Fills the R.string.extra_info_format template by position, so the argument order must
         * match its placeholders. Bitrate goes through the file-size formatter and the date is
         * shown as yyyy-MM-dd HH:mm:ss. Returns an empty string for null.
         */
        @JvmStatic
        fun formatVideoInfo(item: VideoInfo?): String {
            if (item == null) {
                return ""
            }
            return String.format(
                UIUtils.getStringRes(R.string.extra_info_format),
                item.name,
                DateUtils.formatDuration(item.duration),
                "${item.width}x${item.height}",
                ScrUtils.formatFileSize(item.fileSize),
                item.mimeType,
                ScrUtils.formatFileSize(item.bitrate.toLong()),
                item.frameRate,
                DateUtils.formatDate(item.date, "yyyy-MM-dd HH:mm:ss"),
                item.path
            )
        }

        /**
         * Returns true when there is nothing to delete (empty path, null context or missing
         * video). Otherwise the result reflects only the video deletion: the cover <video
         * name>.jpg is removed if present and its outcome is ignored. Any exception gives false.
         */
        @JvmStatic
        fun deleteVideoFile(mContext: Context?, uri: String?) : Boolean {
            if (TextUtils.isEmpty(uri) || mContext == null) {
                return true
            }

            try{
                //删除短视频文件
                var deleteSuccess = false
                val videoFile = File(uri!!)
                if(videoFile.exists()){
                    deleteSuccess = videoFile.delete()
                }else{
                    return true
                }

                //删除短视频封面
                val dir = ScrUtils.getCoverDir(mContext)
                if(!dir.exists()){
                    return deleteSuccess
                }
                val coverBitmapFile = File(dir, videoFile.name + ".jpg")
                if (coverBitmapFile.exists()) {
                    coverBitmapFile.delete()
                }

                return deleteSuccess
            }catch (t: Throwable) {
                Logger.error(TAG, t.localizedMessage, t)
                return false
            }

        }

        /**
         * Lists recordings in the video folder, newest first, skipping the path equal to
         * XBCodecHelper's outputPath. co is passed to getVideoInfo2 as loadCover and so decides
         * whether metadata is read, and files that getVideoInfo2 rejects are left out.
         */
        @JvmStatic
        fun listVideosByFile(
            context: Context,
            videoStatus: VideoStatus,
            co: Boolean
        ): ArrayList<VideoInfo> {
            Logger.debug(TAG, "getVideoListByFile() called;")
            //读取文件夹下的视频文件
            val result = ArrayList<VideoInfo>()
            val getVideoListByFileStartMs = System.currentTimeMillis()
            val videoDir = ScrUtils.getVideoDir(context)
            val files = videoDir.listFiles()
            if (files == null) {
                Logger.warn(TAG, "getVideoByFile() 没有数据 return")
                return result
            }
            val getFileListCostMs = System.currentTimeMillis()
            Logger.debug(TAG, "getVideoByFile() 获取文件list耗时: ${getFileListCostMs - getVideoListByFileStartMs}")

            Arrays.sort(files, VideoDataUtilsNewestFirstComparator())
            val getVideoListByFileSortEndMs = System.currentTimeMillis()
            Logger.debug(TAG, "getVideoByFile() 排序耗时: ${getVideoListByFileSortEndMs - getFileListCostMs}")

            for (file: File? in files) {
                if (file == null) {
                    Logger.debug(TAG, "getVideoListByFile() 文件为空，continue")
                    continue
                }
                val uri = file.absolutePath
                if (TextUtils.isEmpty(uri) || uri == XBCodecHelper.getInstance().outputPath) {
                    Logger.debug(TAG, "getVideoListByFile() uri 为空，或者为正在录制的文件，continue")
                    continue
                }
                // ClearCacheManager holds deleted paths with a saved timestamp; once an entry is
                // older than cacheDurationMs, the file and its cover are removed for good and
                // skipped. Example: saved 1000, duration 500, now 1501 is purged, while now 1500
                // is kept.
                if (ClearCacheManager.containsCachePath(uri) && ClearCacheManager.cachePathMap[uri] != null) {
                    val curMs = System.currentTimeMillis()
                    // Read through Number, so any boxed numeric type works, and a fraction is
                    // truncated.
                    val saveMs = (ClearCacheManager.cachePathMap[uri] as Number).toDouble().toLong()
                    if (curMs > (saveMs + ScrSettingDataHelper.getInstance().cacheDurationMs)) {
                        Logger.debug(TAG, "getVideoListByFile() 删除的文件，且过期了，执行删除")
                        ClearCacheManager.removeCachePath(uri)
                        deleteVideoFile(context, uri)
                        continue
                    }
                }
                // ALL keeps every file, NOT_DELETE drops paths in ClearCacheManager and
                // ONLY_DELETE keeps only those. A non-null stopListRequest means skip and also
                // carries the log message.
                var stopListRequest: String? = null
                if (videoStatus == VideoStatus.ALL) {
                    Logger.debug(TAG, "getVideoListByFile() 所有，包含错误的")
                } //排除掉删除的文件
                if (videoStatus == VideoStatus.NOT_DELETE) {
                    Logger.debug(TAG, "getVideoListByFile() 不包含删除的")
                    if (ClearCacheManager.containsCachePath(uri)) {
                        stopListRequest = "getVideoListByFile() 为删除文件，continue"
                    }
                } //获取删除的文件
                if (stopListRequest == null && videoStatus == VideoStatus.ONLY_DELETE) {
                    Logger.debug(TAG, "getVideoListByFile() 只取删除的")
                    if (!ClearCacheManager.containsCachePath(uri)) {
                        stopListRequest = "getVideoListByFile() 不是删除文件，continue"
                    }
                }
                if (stopListRequest != null) {
                    Logger.debug(TAG, stopListRequest)
                    continue
                }

                //添加数据
                val item = getVideoInfo2(context, uri, co)
                if (item != null) {
                    result.add(item)
                }
            }
            val getVideoFromListEndMs = System.currentTimeMillis()
            Logger.debug(TAG, "getVideoByFile() 获取videoList耗时: ${getVideoFromListEndMs - getVideoListByFileSortEndMs}")
            Logger.debug(TAG, "getVideoByFile() 总耗时: ${getVideoFromListEndMs - getVideoListByFileStartMs}")

            //判断是否需要检查清除多余的封面
            if (needCoverCheck && files.isNotEmpty()) {
                needCoverCheck = false
                //清理一下缓存图片
                val needClearCoverList: MutableList<String> = ArrayList()
                for (file: File? in files) {
                    if(file == null){
                        continue
                    }
                    needClearCoverList.add("${IOUtils.getFileName(file.absolutePath, true)}.jpg")
                }

                if(needClearCoverList.size > 0){
                    val coverDir = ScrUtils.getCoverDir(context)
                    val listFiles = coverDir.listFiles()
                    if(listFiles != null && listFiles.isNotEmpty()){
                        for (index in listFiles.size - 1 downTo 0) {
                            val cover = listFiles[index] ?: continue
                            val fileName = IOUtils.getFileName(cover.absolutePath, true)
                            // A cover is deleted when its name, as IOUtils.getFileName returns it,
                            // matches none of the expected names.
                            if (!needClearCoverList.contains(fileName)) {
                                IOUtils.deleteFile(cover)
                                Logger.debug(TAG, "tryCheckCoverImage() 删除不用的封面图：fileName: $fileName")
                            }
                        }
                    }
                }
            }
            return result
        }

        /**
         * 获取短视频的第一帧封面图
         */
        @JvmStatic
        fun getVideoThumbnail2(mUri: String?): Bitmap? {
            if (TextUtils.isEmpty(mUri)) {
                return null
            }
            try {
                if (!File(mUri!!).exists()) {
                    return null
                }
                Logger.debug(TAG, "getVideoThumbnail() called; 获取高清模式封面图。开始")
                val startMs = System.currentTimeMillis()
                val retriever = MediaMetadataRetriever()
                val bitmap = try {
                    retriever.setDataSource(mUri)
                    retriever.frameAtTime
                } finally {
                    try {
                        retriever.release()
                    } catch (tr: Throwable) {
                        Logger.error(TAG, tr.localizedMessage, tr)
                    }
                }
                Logger.debug(
                    TAG, "getVideoThumbnail() called; 获取成功，图片大小：" + bitmap +
                            "获取高清模式封面图。结束，耗时：${System.currentTimeMillis() - startMs}"
                )
                return bitmap
            } catch (tr: Throwable) {
                Logger.error(TAG, tr.localizedMessage, tr)
            }
            return null
        }

        @JvmField
        var videoList: MutableList<VideoInfo> = ArrayList()

        @JvmField
        @Volatile
        var loading = false

        @JvmStatic
        fun loadCoverImagesAsync(activity: Activity, newVideoList: ArrayList<VideoInfo>) {
            ThreadPlus.execute(VideoDataUtilsLoadCoversTask(activity, newVideoList))
        }

        /**
         * Set to true by loadCoverImages after a pass completes without throwing; this class never
         * sets it back to false.
         */
        @JvmField
        @Volatile
        var coversLoaded : Boolean = false

        /**
         * Fills coverPath through loadCoverImage for each item that has no error, is not marked
         * loaded and has no cover yet, changing list items in place. It returns early while
         * loading is true or for a null or empty list.
         */
        @JvmStatic
        @Synchronized
        fun loadCoverImages(context: Context?, list: List<VideoInfo>?) {
            if (loading) {
                Logger.debug(TAG, "doLoadCoverImage() 加载中，return")
                return
            }
            if (list == null || list.isEmpty()) {
                Logger.debug(TAG, "doLoadCoverImage() list为空，return")
                return
            }
            // loading is cleared after the try, so a Throwable during the pass, which is caught
            // and logged, does not leave it stuck at true; coversLoaded is not set in that case.
            loading = true
            try {
                val list2 = list
                if (list2.isNotEmpty()) {
                    var size = list2.size
                    var count = 0
                    for (item: VideoInfo in list2) {
                        Logger.debug(TAG, "doLoadCoverImage() 开始$count/$size")
                        if (!item.error && !item.loaded && TextUtils.isEmpty(item.coverPath)) {
                            Logger.debug(TAG, "doLoadCoverImage() 需要加载 $count/$size")
                            item.coverPath = loadCoverImage(context, item.path)
                        }
                        count++
                    }
                }
                coversLoaded = true
            } catch (tr: Throwable) {
                Logger.debug(TAG, "doLoadCoverImage 异常，可能线程崩溃了：" + tr.localizedMessage)
            }
            loading = false
            Logger.debug(TAG, "doLoadCoverImage() 加载完成")
        }

        @JvmField
        @Volatile
        var preloadDone: Boolean = false

        /**
         * Starts a background preload through ThreadPlus unless preloadDone is already true;
         * nothing in this class sets preloadDone.
         */
        @JvmStatic
        fun preloadVideoList(context: Context?){
            Logger.debug(TAG, "tryPreloadVideoList() 预加载视频列表")
            if(preloadDone){
                Logger.debug(TAG, "tryPreloadVideoList() 预取完成，return")
                return
            }
            ThreadPlus.execute(VideoDataUtilsPreloadVideoListTask(context))
        }

        /**
         * Returns the path of the video's cover, generating and saving it from a decoded frame
         * when it is absent. It returns an empty string for an empty or missing video path, a
         * missing cover folder (which is not created here, unlike in saveFirstFrame) or a failed
         * decode. Runs on the calling thread.
         */
        @JvmStatic
        fun loadCoverImage(mContext: Context?, mUri: String?): String {
            Logger.debug(TAG, "tryLoadCoverImg() called;")
            if (TextUtils.isEmpty(mUri)) return ""
            //path存在吗
            val videoFile = File(mUri!!)
            if(!videoFile.exists()){
                return ""
            }
            val dir = ScrUtils.getCoverDir(mContext)
            if (dir.exists()) {
                val filePrefix = IOUtils.getFileName(mUri, true)
                val coverImage = File(dir, "$filePrefix.jpg")
                if (coverImage.exists()) {
                    Logger.debug(TAG, "tryLoadCoverImg() 图片存在，return")
                    return coverImage.absolutePath
                }
                //加载视频封面
                val bitmap = getVideoThumbnail2(mUri)
                if(bitmap != null){
                    Logger.debug(TAG, "getBitmap() 取到首帧图片，保存结果：" + ImageSaveHelper.saveBitmapToFile2(coverImage.absolutePath, bitmap))
                    return coverImage.absolutePath
                }else{
                    Logger.debug(TAG, "getBitmap() 取到首帧图片失败")
                }
            } else {
                Logger.debug(TAG, "tryLoadCoverImg() 存储图片的文件路径不存在，return")
            }
            return ""
        }
    }

    /**
     * Filter for listVideosByFile, based on membership in ClearCacheManager's path set.
     */
    enum class VideoStatus {
        ALL, ONLY_DELETE, NOT_DELETE
    }
}
