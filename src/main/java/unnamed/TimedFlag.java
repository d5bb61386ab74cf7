/*
 * StateEvent carrying a duration and an initial boolean flag, with no behaviour of its own.
 */
package unnamed;

public final class TimedFlag extends StateEvent {
    public final long duration;
    public final boolean init;

    public TimedFlag(long duration, boolean init) {
        this.duration = duration;
        this.init = init;
    }
}
