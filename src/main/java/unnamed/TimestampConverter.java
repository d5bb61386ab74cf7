/*
 * Kind 0 creates a read-only snapshot; any other kind rescales a long for the delegate.
 */
package unnamed;

public final class TimestampConverter implements Callback
{
    public final int kind;
    public final Callback delegate;

    public TimestampConverter(int kind, Callback delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                final SnapshotInvalidSet invalid = (SnapshotInvalidSet)o;
                final long id;
                synchronized (SnapshotGlobals.lock) {
                    // The id is taken and incremented under the global lock, so concurrent callers
                    // get distinct ids.
                    id = SnapshotGlobals.nextSnapshotId++;
                }
                return new ReadonlySnapshot(id, invalid, delegate);
            }
            default: {
                // Divides by 1,000,000 with truncation; for example, 2,500,000 becomes 2 before it
                // reaches the delegate.
                return delegate.invoke(((Number)o).longValue() / 1000000L);
            }
        }
    }
}
