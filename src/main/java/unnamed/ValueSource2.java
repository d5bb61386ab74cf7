/*
 * Contract pairing a value with the origin it came from.
 */
package unnamed;

public interface ValueSource2 {
    Object value();

    ValueOrigin source();
}
