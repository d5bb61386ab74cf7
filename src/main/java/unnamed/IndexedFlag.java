package unnamed;

/**
 * IndexedFlag holds an index and an enabled flag.
 *
 * <p>Both fields are public and immutable. The constructor's first argument
 * is accepted but not stored.
 */
public final class IndexedFlag {

    /** The index associated with this flag. */
    public final int index;

    /** True if this flag is enabled. */
    public final boolean enabled;

    /**
     * Create a new IndexedFlag.
     *
     * @param value   ignored
     * @param index   the index this flag refers to
     * @param enabled whether the flag is enabled
     */
    public IndexedFlag(int value, int index, boolean enabled) {
        // The first constructor argument is dropped; only index and enabled are kept.
        this.index = index;
        this.enabled = enabled;
    }
}
