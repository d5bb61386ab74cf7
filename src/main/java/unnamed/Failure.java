/*
 * Wraps the Throwable of a failed result as a plain value.
 */
package unnamed;

public final class Failure {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

}
