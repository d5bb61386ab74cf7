/*
 * Final exception type that passes its message straight to BaseMessageException.
 */
package unnamed;

public final class MessageException extends BaseMessageException {
    public MessageException(String message) {
        super(message);
    }
}
