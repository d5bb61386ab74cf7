/*
 * Names three subscription commands: start, stop, and stop with replay-cache reset.
 */
package unnamed;

public enum SubscriptionCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
