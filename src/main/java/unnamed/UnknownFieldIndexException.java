/*
 * An exception for an unmatched field index, or one with a message and cause.
 */
package unnamed;

public final class UnknownFieldIndexException extends BaseException {
    public UnknownFieldIndexException(int i) {
        super(Hash.format(i, "An unknown field for index "));
    }

    public UnknownFieldIndexException(String str, Throwable th) {
        super(str, th);
    }
}
