/*
 * Value describing one drawn stroke: tool, start and end points, color and width in pixels.
 * Equality and hashing cover all five fields.
 */
package unnamed;

import android.graphics.PointF;

public final class StrokeShape implements ShapeSpec {
    public final int color;
    public final PointF end;
    public final DrawingTool mode;
    public final PointF start;
    public final float widthPx;

    public StrokeShape(DrawingTool drawingTool, PointF start, PointF end, int color, float widthPx) {
        // A null tool fails fast here with a NullPointerException. start and end are not checked,
        // yet equals and hashCode dereference them.
        drawingTool.getClass();
        this.mode = drawingTool;
        this.start = start;
        this.end = end;
        this.color = color;
        this.widthPx = widthPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeShape)) {
            return false;
        }
        StrokeShape shape = (StrokeShape) other;
        // Float.compare treats two NaN widths as equal and tells 0.0 apart from -0.0, unlike ==.
        return this.mode == shape.mode && this.start.equals(shape.start) && this.end.equals(shape.end) && this.color == shape.color && Float.compare(this.widthPx, shape.widthPx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.widthPx) + TextHelpers.combineHash(this.color, (this.end.hashCode() + ((this.start.hashCode() + (this.mode.hashCode() * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Shape(mode=" + this.mode + ", start=" + this.start + ", end=" + this.end + ", color=" + this.color + ", widthPx=" + this.widthPx + ")";
    }
}
