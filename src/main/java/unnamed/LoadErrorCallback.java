/*
 * Holds the details of one failed or cancelled load and replays them through two entry points.
 * accept reads target as an EventBroadcaster and passes its index and key, with the load details,
 * to a ResponseCallbacks; invoke reads target as the ImageRequest2 and reports to an
 * ImageLoadListener.
 */
package unnamed;

import java.io.IOException;

public final class LoadErrorCallback implements LoadCallback, Consumer2 {
    /**
     * Its type depends on which entry point is used, so calling the other one fails the cast.
     */
    public final Object target;
    public final ImageSource loadInfo;
    public final ImageCallbacks loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorCallback(Object obj, ImageSource imageSource, ImageCallbacks imageCallbacks, IOException iOException, boolean z) {
        this.target = obj;
        this.loadInfo = imageSource;
        this.loadData = imageCallbacks;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override
    public void accept(Object obj) {
        EventBroadcaster eventBroadcaster = (EventBroadcaster) this.target;
        ((ResponseCallbacks) obj).onError(eventBroadcaster.eventIndex, eventBroadcaster.eventKey, this.loadInfo, this.loadData, this.error, this.wasCanceled);
    }

    @Override
    public void invoke(Object obj) {
        ((ImageLoadListener) obj).onLoadError((ImageRequest2) this.target, this.loadInfo, this.loadData, this.error, this.wasCanceled);
    }
}
