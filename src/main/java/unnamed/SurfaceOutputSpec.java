/*
 * Describes an output surface that is either a Surface known up front or one still to be supplied
 * by a SurfaceSink. kind records which constructor ran, and provideSurface answers accordingly.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputSpec extends SurfaceSpecBase {

    public final int kind;
    public final Object source;

    public SurfaceOutputSpec(Surface surface, Size size, int format) {
        super(format, size);
        this.kind = 0;
        this.source = surface;
    }

    public SurfaceOutputSpec(SurfaceSink vo, Size size) {
        // The sink form always uses the fixed format 34 instead of a value passed by the caller.
        super(34, size);
        this.kind = 1;
        this.source = vo;
    }

    @Override
    public final ObservableFuture provideSurface() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // A surface that is already available is wrapped in an already-completed future.
                return ImmediateFutures.immediate((Surface) source);
            default:
                // The sink's own future is returned as it is, so callers wait for whatever
                // completes it.
                return ((SurfaceSink) source).future;
        }
    }
}
