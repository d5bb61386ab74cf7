/*
 * A two-value choice between Restart and Reverse, carrying no extra data.
 */
package unnamed;

public enum RestartOrReverse {
    Restart,
    Reverse
}
