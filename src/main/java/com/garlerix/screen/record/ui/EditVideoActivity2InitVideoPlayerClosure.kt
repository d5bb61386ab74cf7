/*
 * Follows XBSurfaceView playback events. Video-size and duration-ready notifications are ignored,
 * which leaves start, progress and play-over as the callbacks with bodies.
 */
package com.garlerix.screen.record.ui

class EditVideoActivity2InitVideoPlayerClosure : XBSurfaceView.OnVideoPlayingListener {

    override fun onPlayStart() {
        throw NullPointerException()
    }

    override fun onProgress(progress: Int, bufferProgress: Int) {
        throw NullPointerException()
    }

    override fun onPlayOver2() {
        throw NullPointerException()
    }

    override fun onVideoSizeChanged2() {
    }

    override fun onDurationReady(duration: Int) {
    }
}
