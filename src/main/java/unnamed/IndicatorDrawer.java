/*
 * Draws an animated checkbox-style indicator into the draw scope passed to invoke. Each call reads
 * the current colors, progress and phase from the state holders. It paints a square rounded box
 * sized by the scope's width, then rebuilds a three-point polyline in the shared PathCache and
 * draws only the leading fraction of it set by progress. The cached path, segment and measurer are
 * reused across calls, so each draw resets them before filling them again.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class IndicatorDrawer implements Callback {
    public final StateHolder2 backgroundColor;
    public final StateHolder2 endColor;
    public final StateHolder2 phase;
    public final PathCache pathBundle;
    public final StateHolder2 progress;
    public final StrokeStyle size;
    public final StateHolder2 startColor;
    public final StrokeStyle style;

    public IndicatorDrawer(StateHolder2 startColor, StateHolder2 endColor, StrokeStyle size, StateHolder2 backgroundColor, ValueState progress, ValueState phase, StrokeStyle style, PathCache pathBundle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.progress = progress;
        this.phase = phase;
        this.style = style;
        this.pathBundle = pathBundle;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        DrawHelper drawScope = (DrawHelper) obj;
        long firstColor = ((ColorValue) this.startColor.getValue()).value;
        long secondColor = ((ColorValue) this.endColor.getValue()).value;
        float radius = drawScope.toPx(2.0f);
        float strokeWidth = this.size.width;
        float halfStroke = strokeWidth / 2.0f;
        // Size is packed with width in the high 32 bits. Only width is read, and it is used for
        // both box dimensions.
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        int colorMarker = ColorValue.companionMarker;
        if (LongCompare.areEqual(firstColor, secondColor)) {
            long boxSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(width) & 4294967295L);
            DrawHelper.drawRoundRect(drawScope, firstColor, 0L, boxSize, ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L), FillStyle.INSTANCE, 226);
        } else {
            // Colors differ, so the fill is inset by a full stroke width and its corner radius
            // shrinks by the same amount, floored at 0. Example: width 48, stroke 4 and radius 4
            // give a fill from 4 to 44 with square corners.
            DrawHelper.drawRoundRect(drawScope, firstColor, ((long) Float.floatToRawIntBits(strokeWidth) << 32) | (4294967295L & Float.floatToRawIntBits(strokeWidth)), (Float.floatToRawIntBits(width - (strokeWidth * 2.0f)) & 4294967295L) | ((long) Float.floatToRawIntBits(width - (strokeWidth * 2.0f)) << 32), ((long) Float.floatToRawIntBits(Math.max(0.0f, radius - strokeWidth)) << 32) | (Float.floatToRawIntBits(Math.max(0.0f, radius - strokeWidth)) & 4294967295L), FillStyle.INSTANCE, 224);
            // The outline path sits half a stroke inside the edge, so a stroke centered on it
            // spans exactly 0 to width. With the numbers above the path runs from 2 to 46.
            DrawHelper.drawRoundRect(drawScope, secondColor, (Float.floatToRawIntBits(halfStroke) & 4294967295L) | ((long) Float.floatToRawIntBits(halfStroke) << 32), (Float.floatToRawIntBits(width - strokeWidth) & 4294967295L) | ((long) Float.floatToRawIntBits(width - strokeWidth) << 32), ((long) Float.floatToRawIntBits(radius - halfStroke) << 32) | (Float.floatToRawIntBits(radius - halfStroke) & 4294967295L), this.size, 224);
        }
        // The backgroundColor holder supplies the color of the check line, not of the box.
        long lineColor = ((ColorValue) this.backgroundColor.getValue()).value;
        float progressValue = ((Number) this.progress.getValue()).floatValue();
        float phaseValue = ((Number) this.phase.getValue()).floatValue();
        float checkWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        // Phase moves the points from a bent shape at 0, (0.2,0.5)-(0.4,0.7)-(0.8,0.3), to a
        // straight line at y 0.5 at 1. Coordinates are fractions of the width on both axes.
        float midX = Interpolation.lerp(0.4f, 0.5f, phaseValue);
        float midY = Interpolation.lerp(0.7f, 0.5f, phaseValue);
        float startY = Interpolation.lerp(0.5f, 0.5f, phaseValue);
        float endY = Interpolation.lerp(0.3f, 0.5f, phaseValue);
        PathCache paths = this.pathBundle;
        PathWrapper source = paths.sourcePath;
        PathWrapper segment = paths.segmentPath;
        // Reset first so segments from earlier frames do not pile up in the cached path.
        source.reset();
        PathWrapper sourcePath = paths.sourcePath;
        Path path = sourcePath.path;
        path.moveTo(0.2f * checkWidth, startY * checkWidth);
        sourcePath.lineTo(midX * checkWidth, midY * checkWidth);
        sourcePath.lineTo(0.8f * checkWidth, checkWidth * endY);
        PathMeasureWrapper measureWrapper = paths.measurer;
        PathMeasure pathMeasure = measureWrapper.measure;
        // forceClosed is false, so the measured length covers only the two open legs.
        pathMeasure.setPath(path, false);
        segment.reset();
        // Progress scales the measured length. At width 100 and phase 0 the legs are about 28.3
        // and 56.6, so progress 0.5 stops about 14 units into the second leg.
        measureWrapper.segment(0.0f, pathMeasure.getLength() * progressValue, segment);
        DrawHelper.drawPath(drawScope, segment, lineColor, 0.0f, this.style, 52);
        return Unit.INSTANCE;
    }
}
