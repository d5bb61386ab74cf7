/*
 * Forwards each reported error to the Poolable it was built with, and also carries an int index.
 */
package unnamed;

public final class ErrorForwarder implements IndexedHandler, ErrorCallback {
    public final int index;
    public final Poolable poolable;

    public ErrorForwarder(Poolable poolable, int index) {
        this.index = index;
        this.poolable = poolable;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        int index = this.index;
        poolable.onError(errorInfo);
    }
}
