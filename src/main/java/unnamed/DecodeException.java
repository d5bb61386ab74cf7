/*
 * MediaException subtype that only carries a message and, with the second constructor, a cause.
 */
package unnamed;

public final class DecodeException extends MediaException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
