package unnamed;

/**
 * Contract for an item reporting a long timestamp and a name.
 */
public interface CompressRequestInfo {
    long getTimestamp();

    String getName();
}
