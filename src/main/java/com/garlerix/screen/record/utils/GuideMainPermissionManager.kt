/*
 * Holds one mutable process-wide flag, true until a caller clears it.
 */
package com.garlerix.screen.record.utils

object GuideMainPermissionManager {
    var canShow = true

}
