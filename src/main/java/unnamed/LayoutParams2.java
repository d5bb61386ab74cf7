/*
 * Immutable set of named layout values plus a new empty mutable items list. The constructor's bit
 * mask picks which arguments fall back to defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutParams2 {
    public final String name;
    public final float offsetX;
    public final float offsetY;
    public final float paddingStart;
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float elevation;
    public final List children;
    public final ArrayList items;

    public LayoutParams2(
            String name,
            float offsetX,
            float offsetY,
            float paddingStart,
            float scaleX,
            float scaleY,
            float alpha,
            float elevation,
            List children,
            int mask) {
        // Bits 1, 2, 4, 8, 64 and 128 reset name to an empty string and offsetX, offsetY,
        // paddingStart, alpha and elevation to 0. Bits 16 and 32 set the scales to 1, and bit 256
        // swaps children for NoItems.INSTANCE. So a mask of 48 keeps every argument except the two
        // scales, which become 1.
        name = (mask & 1) != 0 ? "" : name;
        offsetX = (mask & 2) != 0 ? 0.0f : offsetX;
        offsetY = (mask & 4) != 0 ? 0.0f : offsetY;
        paddingStart = (mask & 8) != 0 ? 0.0f : paddingStart;
        scaleX = (mask & 16) != 0 ? 1.0f : scaleX;
        scaleY = (mask & 32) != 0 ? 1.0f : scaleY;
        alpha = (mask & 64) != 0 ? 0.0f : alpha;
        elevation = (mask & 128) != 0 ? 0.0f : elevation;
        if ((mask & 256) != 0) {
            int fillType = PathDefaults.defaultFillType;
            children = NoItems.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.paddingStart = paddingStart;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.elevation = elevation;
        this.children = children;
        this.items = list;
    }
}
