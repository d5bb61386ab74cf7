package com.garlerix.screen.record.feature

/**
 * Region (crop) recordings made so far, shown beside the region-recording limit in the account
 * card's count text.
 */
object CropRecordOptManager {
    @JvmStatic
    var cropRecordCount: Int = 0
}
