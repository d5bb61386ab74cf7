/*
 * Unchecked exception whose four constructors pass an optional message and an optional cause
 * straight to RuntimeException.
 */
package unnamed;

public final class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper() {
    }

    public ExceptionWrapper(String str) {
        super(str);
    }

    public ExceptionWrapper(String str, Throwable th) {
        super(str, th);
    }

    public ExceptionWrapper(Throwable th) {
        super(th);
    }
}
