/*
 * Checked exception whose message carries a timestamp, or the marker " @UNSET" when no timestamp
 * applies.
 */
package unnamed;

public final class CameraTimeoutException extends Exception {
    public CameraTimeoutException(Throwable th, long timestampNs) {
        // The value -9223372036854775807 is treated as unset and written as " @UNSET"; any other
        // value is joined with " @" by the helper.
        super(timestampNs == -9223372036854775807L ? " @UNSET" : TextHelpers.concatLong(timestampNs, " @"), th);
    }

    public static CameraTimeoutException wrap(long timestampNs, Exception exception) {
        // An exception that already has this type is returned unchanged, so wrapping twice adds no
        // second layer and keeps the first timestamp.
        return exception instanceof CameraTimeoutException ? (CameraTimeoutException) exception : new CameraTimeoutException(exception, timestampNs);
    }

    public CameraTimeoutException(String message) {
        super(message.concat(" @UNSET"));
    }

    public CameraTimeoutException(Throwable th) {
        this(th, -9223372036854775807L);
    }
}
