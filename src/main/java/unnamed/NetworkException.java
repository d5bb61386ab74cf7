/*
 * Network error with a numeric code and a subcode. A factory maps an IOException to a code based
 * on the exception's type and message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends BaseException {

    public final int errorSubcode;

    public NetworkException() {
        super(2008);
        this.errorSubcode = 1;
    }

    public NetworkException(IOException exception, int errorCode, int errorSubcode) {
        // Code 2000 together with subcode 1 is stored as 2001; every other pair keeps its code.
        super(exception, errorCode == 2000 && errorSubcode == 1 ? 2001 : errorCode);
        this.errorSubcode = errorSubcode;
    }

    public static NetworkException fromIOException(IOException exception, int subcode) {
        String message = exception.getMessage();
        // Timeouts give 2002 and other interrupted I/O gives 1004. A lowercased message matching
        // "cleartext.*not permitted.*" gives 2007, and anything else, including a null message,
        // gives 2001. SocketTimeoutException is an InterruptedIOException, so it must be tested
        // first.
        int errorCode = exception instanceof SocketTimeoutException ? 2002 : exception instanceof InterruptedIOException ? 1004 : (message == null || !SharedHelpers.toLowerCase(message).matches("cleartext.*not permitted.*")) ? 2001 : 2007;
        if (errorCode == 2007) {
            return new CleartextNetworkException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", exception, 2007);
        }
        return new NetworkException(exception, errorCode, subcode);
    }

    public NetworkException(String message, IOException exception, int errorCode) {
        super(message, exception, errorCode == 2000 ? 2001 : errorCode);
        this.errorSubcode = 1;
    }
}
