package unnamed;

public interface TimedReader {

    TimeSpan getSpan();

    Object valueAt(long time);

    Object getCurrent();

    long getTime();

    boolean isFinished();

    AnimationTrack readAt(long time);

    /**
     * Ready once the requested time reaches the reader's own time.
     */
    default boolean isReadyAt(long time) {
        return time >= getTime();
    }
}
