package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A vector group collects paths and nested groups and draws them under a shared transform and
 * clip path.
 */
public final class VectorGroup extends VectorNode {

    /**
     * Name of the group.
     */
    public String name = "";

    /**
     * The scale fraction on the x-coordinate.
     */
    public float scaleX = 1.0F;

    /**
     * The scale fraction on the y-coordinate.
     */
    public float scaleY = 1.0F;

    /**
     * The horizontal movement.
     */
    public float translationX;

    /**
     * The vertical movement.
     */
    public float translationY;

    /**
     * The rotation angle in degrees around the pivot point.
     */
    public float rotation;

    /**
     * The x-coordinate of the pivot for scaling and rotation.
     */
    public float pivotX;

    /**
     * The y-coordinate of the pivot for scaling and rotation.
     */
    public float pivotY;

    /**
     * A grouped clip path object, created lazily from {@link #pathRecords}.
     */
    public ComposeScope clipPath;
    /**
     * Children are drawn in list order, so later entries paint over earlier ones.
     */
    public final ArrayList children = new ArrayList<>();

    public Callback parent;

    public float[] matrix;
    /**
     * Set whenever a transform field changes; the matrix is only rebuilt in draw while this is
     * true.
     */
    public boolean transformDirty = true;
    public List pathRecords = EmptyCollections.LIST;
    /**
     * The clip path is only rebuilt from the path records in draw while this is true.
     */
    public boolean pathRecordsDirty = true;

    /**
     * Stays true only while every solid fill, stroke and nested group seen so far has the same
     * RGB; alpha is never compared.
     */
    public boolean uniformColor = true;
    public long color = ColorUtils.UNSET;
    public final ParentLink childListener = new ParentLink(18, this);

    @Override
    public final void draw(DrawHelper canvas) {
        // Rebuild order is translate by translation plus pivot, rotate, scale, then translate back
        // by the pivot, so rotation and scale act around the pivot.
        if (transformDirty) {
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = MatrixHelper.identity();
                this.matrix = matrix;
            } else {
                MatrixHelper.reset(matrix);
            }
            MatrixHelper.translate(matrix, translationX + pivotX, translationY + pivotY);
            // Rotate around the z axis
            float rotation = this.rotation;
            // Rotation and scale write the first twelve entries directly, so a matrix shorter than
            // 16 entries skips both steps.
            if (matrix.length >= 16) {
                // Converts degrees to radians; for example 90 degrees gives sin 1 and cos 0, which
                // swaps the first two rows with one sign flip.
                double radians = rotation * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m0 = matrix[0];
                float m4 = matrix[4];
                float negSin = -sin;
                float m1 = matrix[1];
                float m5 = matrix[5];
                float m2 = matrix[2];
                float m6 = matrix[6];
                float m3 = matrix[3];
                float m7 = matrix[7];
                matrix[0] = sin * m4 + cos * m0;
                matrix[1] = sin * m5 + cos * m1;
                matrix[2] = sin * m6 + cos * m2;
                matrix[3] = sin * m7 + cos * m3;
                matrix[4] = m4 * cos + m0 * negSin;
                matrix[5] = m5 * cos + m1 * negSin;
                matrix[6] = m6 * cos + m2 * negSin;
                matrix[7] = cos * m7 + negSin * m3;
            }
            // Scale on x and y
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            if (matrix.length >= 16) {
                matrix[0] *= scaleX;
                matrix[1] *= scaleX;
                matrix[2] *= scaleX;
                matrix[3] *= scaleX;
                matrix[4] *= scaleY;
                matrix[5] *= scaleY;
                matrix[6] *= scaleY;
                matrix[7] *= scaleY;
                // The z row is multiplied by one, so it stays as it is.
                matrix[8] *= 1.0F;
                matrix[9] *= 1.0F;
                matrix[10] *= 1.0F;
                matrix[11] *= 1.0F;
            }
            MatrixHelper.translate(matrix, -pivotX, -pivotY);
            transformDirty = false;
        }
        if (pathRecordsDirty) {
            // With no path records the existing clip path is left as it was, and the clip step
            // below is skipped.
            if (!pathRecords.isEmpty()) {
                ComposeScope clipPath = this.clipPath;
                if (clipPath == null) {
                    clipPath = ComposeScopeFactory.create();
                    this.clipPath = clipPath;
                }
                FlagUtils.apply(pathRecords, clipPath);
            }
            pathRecordsDirty = false;
        }
        DrawContext drawContext = canvas.getDrawContext();
        long previousSize = drawContext.getSize();
        // The save is paired with the restore in the finally block, so the transform and clip are
        // undone even when a child throws.
        drawContext.getCanvas().save();
        try {
            DrawContext transformContext = (DrawContext) ((DrawTransform) drawContext.transform).drawContext;
            float[] matrix = this.matrix;
            if (matrix != null) {
                transformContext.getCanvas().concat(matrix);
            }
            ComposeScope clipPath = this.clipPath;
            // The clip is applied only when there are records and a clip path exists.
            if (!pathRecords.isEmpty() && clipPath != null) {
                transformContext.getCanvas().clipPath(clipPath);
            }
            ArrayList children = this.children;
            int size = children.size();
            for (int i = 0; i < size; i++) {
                ((VectorNode) children.get(i)).draw(canvas);
            }
        } finally {
            // Also puts back the size that was read before drawing.
            CanvasStateHelper.restore(drawContext, previousSize);
        }
    }

    @Override
    public final Callback getParent() {
        return parent;
    }

    @Override
    public final void setParent(ParentLink parent) {
        this.parent = parent;
    }

    /**
     * An index inside the list replaces the child at that position; any larger index appends, so
     * the list never has gaps.
     */
    public final void addChildAt(int index, VectorNode node) {
        ArrayList children = this.children;
        if (index < children.size()) {
            children.set(index, node);
        } else {
            children.add(node);
        }
        // Color is merged before the parent link is set and before invalidation, so the group's
        // color is already current when it redraws.
        accumulateColor(node);
        node.setParent(childListener);
        invalidate();
    }

    public final void mergeColor(long newColor) {
        // A value of 16 is treated as no color: as input it is ignored, and as the current value
        // the next color is taken as is.
        if (uniformColor && newColor != 16L) {
            long current = this.color;
            if (current == 16L) {
                // This is the first color we've seen. Take it as the current color
                this.color = newColor;
                // Only red, green and blue are compared below, so colors that differ only in alpha
                // still count as uniform.
                return;
            }
            // Compare the new color with the current color
            if (ColorUtils.red(current) != ColorUtils.red(newColor)
                    || ColorUtils.green(current) != ColorUtils.green(newColor)
                    || ColorUtils.blue(current) != ColorUtils.blue(newColor)) {
                // Not the same color: stop comparing and use ColorUtils.UNSET as the final color.
                uniformColor = false;
                this.color = ColorUtils.UNSET;
            }
        }
    }

    public final void accumulateColor(VectorNode node) {
        if (node instanceof VectorPath) {
            VectorPath path = (VectorPath) node;
            // Merge the fill color if present
            PaintSource fill = path.fill;
            // Once uniformity is lost, later paints are not examined.
            if (this.uniformColor && fill != null) {
                if (fill instanceof SolidColorBrush) {
                    mergeColor(((SolidColorBrush) fill).color);
                } else {
                    // The fill is not a solid color, so no single color can be taken from it.
                    uniformColor = false;
                    color = ColorUtils.UNSET;
                }
            }

            // Merge the stroke color if present, same logic as for fills
            PaintSource stroke = path.stroke;
            if (this.uniformColor && stroke != null) {
                if (stroke instanceof SolidColorBrush) {
                    mergeColor(((SolidColorBrush) stroke).color);
                    return;
                }
                uniformColor = false;
                color = ColorUtils.UNSET;
                return;
            }
        } else if (node instanceof VectorGroup) {
            VectorGroup group = (VectorGroup) node;
            // Both are uniform, merge the colors
            if (group.uniformColor && this.uniformColor) {
                mergeColor(group.color);
                return;
            }
            uniformColor = false;
            color = ColorUtils.UNSET;
        }
    }

    @Override
    public final String toString() {
        // Each child is added after a tab and followed by a newline; the group name is not
        // followed by a newline.
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(name);
        ArrayList children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            VectorNode child = (VectorNode) children.get(i);
            builder.append("\t");
            builder.append(child.toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
