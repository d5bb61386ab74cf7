/*
 * Lets an Android text SegmentFinder be served by a BoundaryFinder. Each of the four boundary
 * lookups is forwarded with the same offset, and the delegate's result is returned unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final BoundaryFinder delegate;

    public SegmentFinderAdapter(BoundaryFinder boundaryFinder) {
        this.delegate = boundaryFinder;
    }

    public final int nextEndBoundary(int offset) {
        return this.delegate.findNextEnd(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.delegate.findNextStart(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.delegate.findPrevEnd(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.delegate.findPrevStart(offset);
    }
}
