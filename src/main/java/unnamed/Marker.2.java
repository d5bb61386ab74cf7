package unnamed;

/**
 * A marker interface with no members; only its type is used.
 */
public interface Marker {
}
