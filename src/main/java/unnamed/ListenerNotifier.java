/*
 * Delivers one stored event to a listener: invoke casts its argument to ImageLoadListener and
 * calls the callback picked by mode. It passes the stored ImageRequest2 and, for most callbacks,
 * the stored int value. Modes 0 to 5 each map to one callback; mode 6 and any other value fall to
 * the default branch.
 */
package unnamed;

public final class ListenerNotifier implements LoadCallback {
    public final int mode;
    public final ImageRequest2 timeline;
    public final int value;

    public ListenerNotifier(ImageRequest2 images, int size, int i) {
        this.mode = i;
        this.timeline = images;
        this.value = size;
    }

    @Override
    public final void invoke(Object obj) {
        int currentMode = this.mode;
        int currentValue = this.value;
        ImageRequest2 imageRequest2 = this.timeline;
        ImageLoadListener listener = (ImageLoadListener) obj;
        switch (currentMode) {
            case 0: {
                listener.onTimelineChanged(imageRequest2, currentValue);
                return;
            }
            case 1: {
                listener.onPlaybackSuppressionReasonChanged(imageRequest2, currentValue);
                return;
            }
            case 2: {
                listener.onDroppedSeeksWhileScrubbing(imageRequest2, currentValue);
                return;
            }
            case 3: {
                listener.onPlaybackStateChanged(imageRequest2, currentValue);
                return;
            }
            case 4: {
                listener.onAudioSessionIdChanged(imageRequest2, currentValue);
                return;
            }
            case 5: {
                listener.onRepeatModeChanged(imageRequest2, currentValue);
                return;
            }
            default: {
                // The default branch calls both onDrmSessionAcquired overloads in order, the
                // one-argument form first, so the listener receives two calls for one event.
                listener.onDrmSessionAcquired(imageRequest2);
                listener.onDrmSessionAcquired(imageRequest2, currentValue);
                return;
            }
        }
    }
}
