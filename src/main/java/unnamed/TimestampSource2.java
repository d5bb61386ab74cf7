package unnamed;

/**
 * Supplies a single long value on demand through currentValue.
 */
public interface TimestampSource2 {
	long currentValue();
}
