/*
 * Takes an immutable snapshot of a back-gesture event. The constructor copies the touch
 * coordinates, progress, swipe edge and frame time out of a RawBackEvent, and toString prints all
 * five values.
 */
package unnamed;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventData(RawBackEvent event) {
        super();
        // This is a null check on the source event: getClass throws NullPointerException before
        // any field is copied.
        event.getClass();
        this.touchX = event.touchX;
        this.touchY = event.touchY;
        this.progress = event.progress;
        this.swipeEdge = event.swipeEdge;
        this.frameTimeMillis = event.frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
