/*
 * Builds an XBShakeDetector for a listener. A sensitivity of 1 or more fills a ShakeConfigBean and
 * copies its values into the detector, converting milliseconds to nanoseconds; any lower value
 * returns a detector with its own defaults.
 */
package com.garlerix.screen.record.shake

object XBShakeDetectorFactory {
    @JvmStatic
    fun createDetector(tag: String?, sensityy: Int, listener: IShakeListener): XBShakeDetector {
        var config: ShakeConfigBean? = null
        if (sensityy >= 1) {
            config = ShakeConfigBean().apply {
                shakeType = sensityy
                // 灵敏度越高，加速度阈值越低
                when (sensityy) {
                    1 -> { accThreshold = 15 }
                    2 -> { accThreshold = 13 }
                    3 -> { accThreshold = 11 }
                }
                minWindowSizeMs = 250
                maxWindowSizeMs = 500
                sensorSampleIntervalMs = 1
            }
        }
        return if (config != null) XBShakeDetector(listener).apply {
            val accThreshold = config.accThreshold
            this.accThreshold = accThreshold
            // For example, sensitivity 2 gives a threshold of 13 and a squared value of 169.
            accThresholdSquared = accThreshold * accThreshold
            // The Long literals make the product a Long. For example, 250 ms becomes 250,000,000
            // ns and 500 ms becomes 500,000,000 ns.
            sampleQueue.minWindowSize = config.minWindowSizeMs * 1000L * 1000L
            sampleQueue.maxWindowSize = config.maxWindowSizeMs * 1000L * 1000L
            sampleIntervalNs = config.sensorSampleIntervalMs * 1000L * 1000L
            businessName = tag
        } else XBShakeDetector(listener)
    }
}
