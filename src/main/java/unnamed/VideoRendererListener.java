/*
 * Forwards video frame events to one renderer. Size changes are ignored. Errors become pending
 * playback exceptions, and first-frame and dropped-frame bookkeeping happens only while a display
 * surface is set.
 */
package unnamed;

public final class VideoRendererListener implements VideoFrameListener {
    public final VideoRenderer renderer;

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    public VideoRendererListener(VideoRenderer videoRenderer) {
        this.renderer = videoRenderer;
    }

    @Override
    public final void onError(RendererError error) {
        Range2 format = error.format;
        VideoRenderer videoRenderer = this.renderer;
        // Wraps the error with code 7001 and its format, then stores it as the renderer's pending
        // exception instead of throwing.
        videoRenderer.setPendingPlaybackException(videoRenderer.createRendererException(error, format, 7001));
    }

    @Override
    public final void onFirstFrameRendered() {
        VideoRenderer videoRenderer = this.renderer;
        // Without a display surface, the first frame is not reported.
        if (videoRenderer.displaySurface != null) {
            VideoRenderer.notifyFirstFrame(videoRenderer);
        }
    }

    @Override
    public final void onFrameAvailableForRendering() {
        WakeupListener wakeupListener = this.renderer.getWakeupListener();
        // Wakes the renderer only when a wakeup listener is registered.
        if (wakeupListener != null) {
            ((WakeupHandler) wakeupListener).onWakeup();
        }
    }

    @Override
    public final void onFrameDropped() {
        VideoRenderer videoRenderer = this.renderer;
        if (videoRenderer.displaySurface != null) {
            // Counts one dropped buffer, passing 0 as the other count, only while a surface is
            // set.
            videoRenderer.updateDroppedBufferCounters(0, 1);
        }
    }
}
