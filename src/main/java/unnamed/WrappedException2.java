/*
 * Checked exception, created either bare or wrapping a cause.
 */
package unnamed;

public final class WrappedException2 extends Exception {

    public WrappedException2() {}

    public WrappedException2(Throwable cause) {
        super(cause);
    }
}
