/*
 * Orders files by last-modified time, newest first.
 */
package com.garlerix.screen.record.utils

import java.io.File
import java.util.Comparator

internal class VideoDataUtilsNewestFirstComparator : Comparator<File> {
    override fun compare(file1: File, file2: File): Int {
        val result = file1.lastModified() - file2.lastModified()
        // Maps the Long time difference to -1, 0 or 1, since the difference itself may not fit the
        // Int return type.
        return if (result > 0) {
            -1
        } else if (result == 0L) {
            0
        } else {
            1
        }
    }

    override fun equals(other: Any?): Boolean {
        return true
    }

}
