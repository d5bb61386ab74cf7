/*
 * An immutable holder of a width, a height, an alignment-line map and a placement callback, each
 * returned unchanged through the f83 getters: k gives the width, j the height, b the map and c the
 * callback.
 */
package unnamed;

import java.util.Map;

public final class FixedMeasureResult implements f83 {
    public final Map alignmentLines;
    public final int height;
    public final Callback placementScope;
    public final int width;

    public FixedMeasureResult(int i, int i2, Map map, Callback callback) {
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
        this.placementScope = callback;
    }

    @Override
    public final Map b() {
        return this.alignmentLines;
    }

    @Override
    public final int j() {
        return this.height;
    }

    @Override
    public final Callback c() {
        return this.placementScope;
    }

    @Override
    public final int k() {
        return this.width;
    }

    /**
     * Empty body, so calling it changes nothing.
     */
    @Override
    public final void a() {
    }
}
