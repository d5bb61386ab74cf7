/*
 * Network failure that keeps the response status code and headers; its message is built from the
 * code with a fixed prefix.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends NetworkException {
    public final int statusCode;
    public final Map headers;

    public ResponseCodeException(int statusCode, RequestSpec cause, Map headers) {
        super(Hash.prefixed(statusCode, "Response code: "), cause, 2004);
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
