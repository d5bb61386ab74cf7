/*
 * SurfaceView that, after each draw on API 34, marks the pending SurfaceSyncGroup held in the
 * shared MutableState as ready and then clears that state. A stored group is therefore marked at
 * most once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SyncSurfaceView extends SurfaceView {
    public final MutableState pendingSyncGroup;

    public SyncSurfaceView(Context context, MutableState pendingSyncGroup) {
        super(context);
        this.pendingSyncGroup = pendingSyncGroup;
    }

    @Override // android.view.SurfaceView, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the group is only marked after this frame's drawing is
        // done.
        super.dispatchDraw(canvas);
        // On API 34 the pending sync group is released once the first frame is drawn
        if (Build.VERSION.SDK_INT == 34) {
            MutableState value = pendingSyncGroup;
            SurfaceSyncGroup value2 = (SurfaceSyncGroup) value.getValue();
            if (value2 != null) {
                value2.markSyncReady();
            }
            // The state is cleared even when it already held null, so later draws do nothing until
            // a new group is stored.
            value.setValue(null);
        }
    }
}
