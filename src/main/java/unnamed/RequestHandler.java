/*
 * Handles one request and returns its response; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestHandler {
    ResponseHolder handle(RequestData request) throws IOException;
}
