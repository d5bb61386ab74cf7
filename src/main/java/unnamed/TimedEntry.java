/*
 * SuspendFrame that holds a payload filter, a timestamp and a running flag.
 */
package unnamed;

public final class TimedEntry extends SuspendFrame {
    public ItemFilter payload;
    public long timestamp;
    public boolean running;
}
