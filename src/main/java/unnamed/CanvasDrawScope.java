/*
 * Draws circles, arcs, rectangles, rounded rectangles, lines, paths and images onto the canvas
 * held in drawParams. It reuses one lazily created fill paint and one stroke paint across every
 * call. Each draw method first brings the chosen paint into the state it needs, through
 * selectPaint followed by configurePaint or configureBrushPaint, and then hands that paint to the
 * canvas. Each paint property is written only when its current value differs. Because both paints
 * are shared and changed in place, each draw resets the properties it depends on, so settings left
 * by the previous shape do not carry into the next one. Position and size arguments are longs that
 * pack two floats: x or width in the high 32 bits, and y or height in the low 32 bits.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    /**
     * Created once with this scope as its argument, and returned unchanged by getDrawContext.
     */
    public final SharedNode drawContext;
    public final DrawParams drawParams;
    public PaintWrapper fillPaint;
    public PaintWrapper strokePaint;

    /**
     * Starts with the default density, left-to-right layout, the CanvasHolder.EMPTY canvas and a
     * packed size of zero, so any drawing done before drawParams.canvas is replaced goes to that
     * empty holder.
     */
    public CanvasDrawScope() {
        Density density = BundleDecoder.defaultDensity;
        DrawParams drawParams = new DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = CanvasHolder.EMPTY;
        drawParams.size = 0L;
        this.drawParams = drawParams;
        this.drawContext = new SharedNode(this);
    }

    /**
     * Prepares the paint for a solid-color draw. It picks the fill or stroke paint by style and
     * scales the color's own alpha by f when f is not 1. It also clears any shader and color
     * filter left by an earlier brush draw, applies blend mode i if it differs, and turns bitmap
     * filtering on if it is off. For example, f 0.5 and a color with alpha 0.8 give the same color
     * with alpha 0.4.
     */
    public static PaintWrapper configurePaint(CanvasDrawScope canvasDrawScope, long j, DrawStyle drawStyle, float f, int i) {
        PaintWrapper selectPaint = canvasDrawScope.selectPaint(drawStyle);
        Paint nativePaint = (Paint) selectPaint.nativePaint;
        if (f != 1.0f) {
            j = ColorUtils.withAlpha(ColorUtils.alphaOf(j) * f, j);
        }
        // Comparing first skips the setter when the paint already holds this exact color.
        if (!ColorComparator.areEqual(BundleDecoder.toColor(nativePaint.getColor()), j)) {
            selectPaint.setColor(j);
        }
        if ((Shader) selectPaint.shader != null) {
            selectPaint.setShader(null);
        }
        if (!MediaHelpers.objectsEqual((LayoutBlock) selectPaint.colorFilter, null)) {
            selectPaint.setColorFilter(null);
        }
        if (selectPaint.blendMode != i) {
            selectPaint.setBlendMode(i);
        }
        if (!nativePaint.isFilterBitmap()) {
            selectPaint.setFilterQuality(1);
        }
        return selectPaint;
    }

    /**
     * Draws at full alpha with blend mode 3, the blend mode the solid draws here use unless the
     * caller passes one, as drawRect does.
     */
    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style) {
        this.drawParams.canvas.drawCirclePaint(radius, center, configurePaint(this, color, style, 1.0f, 3));
    }

    /**
     * With a brush, the brush writes its own settings into the paint for the size returned by
     * getSize(). Without one, the shader is removed, the color is reset to ColorUtils.Unspecified
     * and the alpha is set to the given fraction. In both cases the color filter, blend mode and
     * filter quality are then matched to the arguments.
     */
    public final PaintWrapper configureBrushPaint(Brush brush, DrawStyle style, float alpha, LayoutBlock colorFilter, int blendMode, int filterQuality) {
        PaintWrapper selectPaint = selectPaint(style);
        Paint nativePaint = (Paint) selectPaint.nativePaint;
        if (brush != null) {
            brush.applyTo(alpha, getSize(), selectPaint);
        } else {
            if ((Shader) selectPaint.shader != null) {
                selectPaint.setShader(null);
            }
            if (!ColorComparator.areEqual(BundleDecoder.toColor(nativePaint.getColor()), ColorUtils.Unspecified)) {
                selectPaint.setColor(ColorUtils.Unspecified);
            }
            // The paint stores alpha as 0..255, so dividing by 255 puts it on the same 0..1 scale
            // as alpha. For example, 128 / 255 is about 0.502, so an alpha of 0.5 still calls
            // setAlpha.
            if (nativePaint.getAlpha() / 255.0f != alpha) {
                selectPaint.setAlpha(alpha);
            }
        }
        if (!MediaHelpers.objectsEqual((LayoutBlock) selectPaint.colorFilter, colorFilter)) {
            selectPaint.setColorFilter(colorFilter);
        }
        if (selectPaint.blendMode != blendMode) {
            selectPaint.setBlendMode(blendMode);
        }
        // Filter quality is compared as 1 when bitmap filtering is on and 0 when it is off, so any
        // other requested value always calls setFilterQuality.
        if ((nativePaint.isFilterBitmap() ? 1 : 0) != filterQuality) {
            selectPaint.setFilterQuality(filterQuality);
        }
        return selectPaint;
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawStyle style) {
        Canvas canvas = this.drawParams.canvas;
        // Unpacks the corners. For example, topLeft holding 10f high and 20f low, with size
        // holding 30f high and 40f low, gives left 10, top 20, right 40, bottom 60.
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 4294967295L);
        float top = Float.intBitsToFloat(yBits);
        float right = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (4294967295L & size));
        PaintWrapper paint = configurePaint(this, color, style, alpha, 3);
        canvas.drawArcPaint(left, top, right, bottom, startAngle, sweepAngle, paint);
    }

    @Override
    public final void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, LayoutBlock colorFilter, int filterQuality) {
        Canvas canvas = this.drawParams.canvas;
        // Images use the fill paint with no brush, so the brush-less branch applies the caller's
        // alpha, color filter and filter quality.
        PaintWrapper paint = configureBrushPaint(null, Fill.INSTANCE, alpha, colorFilter, 3, filterQuality);
        canvas.drawImageRectPaint(image, srcOffset, srcSize, dstSize, paint);
    }

    /**
     * Uses the stroke paint directly instead of going through selectPaint. It always sets miter 4,
     * join 0, no path effect, no shader and no color filter, plus the given width and cap, because
     * an earlier stroked shape may have left other values. The color is applied as given, with no
     * alpha scaling.
     */
    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap) {
        Canvas canvas = this.drawParams.canvas;
        // The same lazy creation as in selectPaint; style 1 is the value selectPaint gives the
        // stroke paint.
        PaintWrapper paint = this.strokePaint;
        if (paint == null) {
            paint = Toggle.createPaint();
            paint.setStyle(1);
            this.strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.nativePaint;
        if (!ColorComparator.areEqual(BundleDecoder.toColor(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
        if (!MediaHelpers.objectsEqual((LayoutBlock) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0f) {
            nativePaint.setStrokeMiter(4.0f);
        }
        if (paint.getStrokeCap() != cap) {
            paint.setStrokeCap(cap);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!MediaHelpers.objectsEqual((PathEffect) paint.pathEffect, null)) {
            paint.setPathEffect(null);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLinePaint(start, end, paint);
    }

    @Override
    public final void drawOutline(ComposeScope path, Brush brush, float alpha, DrawStyle style, int blendMode) {
        // Outlines pass no color filter and filter quality 1 to the brush setup, together with the
        // caller's blend mode.
        this.drawParams.canvas.drawPathPaint(path, configureBrushPaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public final void drawPath(ComposeScope path, long color, float alpha, DrawStyle style) {
        this.drawParams.canvas.drawPathPaint(path, configurePaint(this, color, style, alpha, 3));
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, int blendMode) {
        Canvas canvas = this.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 4294967295L);
        float top = Float.intBitsToFloat(yBits);
        float right = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (4294967295L & size));
        // Always fills, whatever style was used last, and passes on the caller's blend mode.
        PaintWrapper paint = configurePaint(this, color, Fill.INSTANCE, alpha, blendMode);
        canvas.drawRectPaint(left, top, right, bottom, paint);
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        Canvas canvas = this.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 4294967295L);
        float top = Float.intBitsToFloat(yBits);
        float right = Float.intBitsToFloat(xBits) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat(yBits) + Float.intBitsToFloat((int) (size & 4294967295L));
        // cornerRadius packs the x radius in the high bits and the y radius in the low bits, the
        // same layout as topLeft.
        float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (cornerRadius & 4294967295L));
        // Alpha is fixed at 1 here, while drawArc and drawPath take it from the caller.
        PaintWrapper paint = configurePaint(this, color, style, 1.0f, 3);
        canvas.drawRoundRectPaint(left, top, right, bottom, radiusX, radiusY, paint);
    }

    /**
     * Returns the shared fill paint for Fill.INSTANCE or the shared stroke paint for any
     * StrokeStyle, creating each on first use. For strokes it copies width, cap, miter, join and
     * path effect from the style, each only when it differs. Any other style reaches
     * UnreachableUtil.unreachable.
     */
    public final PaintWrapper selectPaint(DrawStyle style) {
        if (MediaHelpers.objectsEqual(style, Fill.INSTANCE)) {
            PaintWrapper paintWrapper = this.fillPaint;
            if (paintWrapper == null) {
                paintWrapper = Toggle.createPaint();
                paintWrapper.setStyle(0);
                this.fillPaint = paintWrapper;
            }
            return paintWrapper;
        } else if (style instanceof StrokeStyle) {
            PaintWrapper paintWrapper2 = this.strokePaint;
            if (paintWrapper2 == null) {
                paintWrapper2 = Toggle.createPaint();
                paintWrapper2.setStyle(1);
                this.strokePaint = paintWrapper2;
            }
            Paint nativePaint = (Paint) paintWrapper2.nativePaint;
            if (!(nativePaint.getStrokeWidth() == ((StrokeStyle) style).width)) {
                paintWrapper2.setStrokeWidth(((StrokeStyle) style).width);
            }
            int strokeCap = paintWrapper2.getStrokeCap();
            int i = ((StrokeStyle) style).cap;
            if (!(strokeCap == i)) {
                paintWrapper2.setStrokeCap(i);
            }
            if (!(nativePaint.getStrokeMiter() == ((StrokeStyle) style).miter)) {
                nativePaint.setStrokeMiter(((StrokeStyle) style).miter);
            }
            int strokeJoin = paintWrapper2.getStrokeJoin();
            int i2 = ((StrokeStyle) style).join;
            if (!(strokeJoin == i2)) {
                paintWrapper2.setStrokeJoin(i2);
            }
            if (!MediaHelpers.objectsEqual((PathEffect) paintWrapper2.pathEffect, ((StrokeStyle) style).pathEffect)) {
                paintWrapper2.setPathEffect(((StrokeStyle) style).pathEffect);
            }
            return paintWrapper2;
        } else {
            UnreachableUtil.unreachable();
            return null;
        }
    }

    @Override
    public final float getDensity() {
        // Density and font scale both come from drawParams.density, so replacing that object
        // changes both together.
        return this.drawParams.density.getDensity();
    }

    @Override
    public final SharedNode getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }
}
