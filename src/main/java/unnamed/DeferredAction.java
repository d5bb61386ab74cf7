/*
 * Runs one of two deferred actions chosen by kind: kind 0 switches off both parts of a
 * StateHolder, and any other kind stops a video player after saving where playback stood.
 */
package unnamed;

public final class DeferredAction implements ActionCallback {
    public final int kind;
    public final Object target;

    /**
     * actionSource is not kept, and the type of the target must match kind or the cast in
     * runAction throws ClassCastException.
     */
    public DeferredAction(ActionSource actionSource, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ActionCallback
    public final void runAction() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StateHolder stateHolder = (StateHolder) obj;
                stateHolder.primary.setActive(false);
                stateHolder.secondary.setEnabled(false);
                return;
            default:
                VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) obj;
                Player player = videoPlayerViewModel.player;
                // The flag is cleared first, so a second call does nothing until surfaceReady is
                // set again. The play-when-ready state and the position are saved before pause and
                // stop, with a negative position stored as 0 (for example, -1 becomes 0).
                if (videoPlayerViewModel.surfaceReady) {
                    videoPlayerViewModel.surfaceReady = false;
                    if (player != null) {
                        videoPlayerViewModel.playWhenReady = player.getPlayWhenReady();
                        long currentPosition = player.getCurrentPosition();
                        if (currentPosition < 0) {
                            currentPosition = 0;
                        }
                        videoPlayerViewModel.resumePosition = currentPosition;
                    }
                    if (player != null) {
                        player.pause();
                    }
                    if (player != null) {
                        player.stop();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
