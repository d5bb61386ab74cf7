package unnamed;

/**
 * Single-method function from one long to another long.
 */
public interface LongUnaryOp {
    long apply(long p);
}
