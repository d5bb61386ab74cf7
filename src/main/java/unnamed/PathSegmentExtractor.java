/*
 * Copies the stretch of a measured path between two distances into the scope's path, starting it
 * with a move-to; getSegment's boolean result is not used.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathSegmentExtractor {

    public final PathMeasure pathMeasure;

    public PathSegmentExtractor(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void extractSegment(float startDistance, float stopDistance, ComposeScope scope) {
        Path destination = scope.a;
        boolean startWithMoveTo = true;
        pathMeasure.getSegment(startDistance, stopDistance, destination, startWithMoveTo);
    }

}
