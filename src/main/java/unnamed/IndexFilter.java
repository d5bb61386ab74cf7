package unnamed;

// Tests an integer position.
public interface IndexFilter {
    /**
     * Returns whether the given position passes the filter.
     */
    boolean accept(int position);
}
