/*
 * Player listener that records whether the video surface has a usable size. When it does, it asks
 * PreviewPlayback to start the player if the start state also allows it.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class VideoPreviewSurfaceListener implements PlayerListener {
    public final ExoPlayer player;
    public final BooleanHolder startState;
    public final BooleanHolder surfaceState;

    public VideoPreviewSurfaceListener(BooleanHolder surfaceState, BooleanHolder startState, ExoPlayer player) {
        super();
        this.surfaceState = surfaceState;
        this.startState = startState;
        this.player = player;
    }

    @Override  // unnamed.PlayerListener
    public final void onSurfaceSizeChanged(int width, int height) {
        boolean hasSize = false;
        // Both dimensions must be positive. For example, 1920x0 stores false and makes no start
        // attempt, while 1920x1080 stores true and tries to start.
        if(width > 0 && height > 0) {
            hasSize = true;
        }

        this.surfaceState.value = hasSize;
        boolean started = this.startState.value;
        VendorSettingsHelper.logDebug("VideoPreviewPlayer", TextHelpers.newBuilderWithParts(width, height, "surface: ", "x", ", started=").append(started).toString());
        if(this.surfaceState.value) {
            PreviewPlayback.startIfReady(this.startState, this.surfaceState, this.player);
        }
    }
}
