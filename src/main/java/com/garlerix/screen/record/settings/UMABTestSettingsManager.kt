/*
 * Holds an A/B test config string in memory for the whole process; it stays empty until some
 * caller assigns it.
 */
package com.garlerix.screen.record.settings

object UMABTestSettingsManager {
    var abTestConfig: String = ""
}
