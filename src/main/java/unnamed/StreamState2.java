package unnamed;

/**
 * Two-value state: idle or streaming.
 */
public enum StreamState2 {
    IDLE,
    STREAMING
}
