/*
 * Per-request-index callbacks for start, data, end, error and progress. Each receives the request
 * and the ImageCallbacks; error adds an IOException and a flag, and progress adds a count.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallbacks {
    void onStart(final int index, final Request request, final ImageCallbacks callbacks);

    void onData(final int index, final Request request, final ImageSource source, final ImageCallbacks callbacks);

    void onEnd(final int index, final Request request, final ImageSource source, final ImageCallbacks callbacks);

    void onError(final int index, final Request request, final ImageSource source, final ImageCallbacks callbacks, final IOException error, final boolean flag);

    void onProgress(final int index, final Request request, final ImageSource source, final ImageCallbacks callbacks, final int count);
}
