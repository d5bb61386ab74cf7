/*
 * Timed task base: start time, paused flag, and abstract start/stop hooks.
 */
package unnamed;

public abstract class TimedTask extends TimedBase {
    public long startTimeMs;
    public boolean isPaused;

    public abstract void start();
    public abstract void stop();
}
