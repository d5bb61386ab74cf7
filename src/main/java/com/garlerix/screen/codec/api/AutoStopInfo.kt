/*
 * Holds the segment settings: size per file, root folder and starting file name. The public
 * constructor always fixes maxDurationMs at -1.
 */
package com.garlerix.screen.codec.api

import java.io.File

data class AutoStopInfo private constructor(
    val maxDurationMs: Int,
    val segmentFileSize: Long, //单个文件大小
    val rootFile: File,//根文件夹
    val startFileOnlyName: String, //初始文件名字 纯文件名
) {
    constructor(
        segmentFileSize: Long,
        rootFile: File,
        startFileOnlyName: String,
    ) : this(-1, segmentFileSize, rootFile, startFileOnlyName)
}
