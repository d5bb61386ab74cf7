/*
 * IllegalStateException subtype that passes its message and cause straight to the superclass.
 */
package unnamed;

public final class RecordingStateException extends IllegalStateException {

  public RecordingStateException(String message, Throwable cause) {
    super(message, cause);
  }
}
