/*
 * An IllegalStateException subtype offering constructors with and without a message.
 */
package unnamed;

public final class UnsupportedStateException extends IllegalStateException {
    public UnsupportedStateException() {
    }

    public UnsupportedStateException(String message) {
        super(message);
    }
}
