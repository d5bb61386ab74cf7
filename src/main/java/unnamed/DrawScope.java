/*
 * Drawing contract for lines, rects, circles, arcs, paths, outlines and images. Offsets and sizes
 * travel as two floats packed into one long, with x in the high 32 bits and y in the low 32 bits.
 * Size and center are read from the draw context. The static helpers that take a mask stand in for
 * default arguments: each bit they test replaces one argument with a fixed default. Defaults
 * include a zero offset, full alpha, a fill style, or the area from the offset to the far edge,
 * found with offsetDifference.
 */
package unnamed;

public interface DrawScope extends DensityConverter {

    CacheResolver getDrawContext();

    LayoutDirection getLayoutDirection();

    void drawLine(
            long color,
            long start,
            long end,
            float width,
            int cap
    );

    void drawRect(
            long color,
            long topLeft,
            long size,
            float alpha,
            int blendMode
    );

    void drawCircle(
            long color,
            float radius,
            long center,
            DrawStyle drawStyle
    );

    void drawRoundRect(
            long color,
            long topLeft,
            long size,
            long cornerRadius,
            DrawStyle drawStyle
    );

    void drawArc(
            long color,
            float startAngle,
            float sweepAngle,
            long topLeft,
            long size,
            float alpha,
            DrawStyle drawStyle
    );

    void drawOutline(
            ComposeScope path,
            Brush brush,
            float alpha,
            DrawStyle drawStyle,
            int blendMode
    );

    void drawPath(
            ComposeScope path,
            long color,
            float alpha,
            DrawStyle drawStyle
    );

    void drawImageRect(
            ImageBitmap imageBitmap,
            long srcOffset,
            long srcSize,
            long dstSize,
            float alpha,
            LayoutBlock layoutBlock,
            int quality
    );

    public static void drawImage(
            NodeDrawScope drawScope,
            Brush brush,
            long dstOffset,
            long dstSize,
            float alpha,
            DrawStyle drawStyle,
            int mask
    ) {
        // Bit 2 draws from the origin. Bit 4 sizes the rect to the rest of the scope's area past
        // the offset; for example, area (100, 50) at offset (10, 20) gives (90, 30). Bit 8 sets
        // alpha to 1 and bit 16 forces a fill.
        long offset = (mask & 2) != 0 ? 0L : dstOffset;
        drawScope.drawRect(brush,
                offset,
                (mask & 4) != 0 ?
                        offsetDifference(drawScope.params.size, offset) : dstSize,
                (mask & 8) != 0 ?
                        1.0f : alpha,
                (mask & 16) != 0 ?
                        Fill.INSTANCE : drawStyle);
    }

    static void drawImageRectWithDefaults(
            DrawScope drawScope,
            ImageBitmap imageBitmap,
            long srcSize,
            long dstSize,
            float alpha,
            LayoutBlock layoutBlock,
            int quality,
            int mask
    ) {
        // The source offset is always zero. Bit 16 reuses the source size as the destination size,
        // bit 32 sets alpha to 1 and bit 512 sets quality to 1.
        drawScope.drawImageRect(imageBitmap,
                0L,
                srcSize,
                (mask & 16) != 0 ?
                        srcSize : dstSize,
                (mask & 32) != 0 ?
                        1.0f : alpha,
                layoutBlock,
                (mask & 512) != 0 ?
                        1 : quality);
    }

    static void drawPathWithDefaults(
            DrawScope drawScope,
            ComposeScope path,
            long color,
            float alpha,
            DrawStyle drawStyle,
            int mask
    ) {
        // Bit 4 sets alpha to 1 and bit 8 forces a fill.
        drawScope.drawPath(path,
                color,
                (mask & 4) != 0 ?
                        1.0f : alpha,
                (mask & 8) != 0 ?
                        Fill.INSTANCE : drawStyle);
    }

    static void drawArcWithDefaults(
            DrawScope drawScope,
            long color,
            float startAngle,
            float sweepAngle,
            long topLeft,
            long size,
            float alpha,
            DrawStyle drawStyle,
            int mask
    ) {
        // Only alpha has a default here (bit 64); the draw style is always passed as given.
        drawScope.drawArc(color,
                startAngle,
                sweepAngle,
                topLeft,
                size,
                (mask & 64) != 0 ?
                        1.0f : alpha,
                drawStyle);
    }

    // Component-wise difference of two packed float pairs.
    static long offsetDifference(long first, long second) {
        // Both values carry x in the high word and y in the low word; for example, (100, 50) minus
        // (10, 20) gives (90, 30).
        float dx = Float.intBitsToFloat((int) (first >> 32))
                - Float.intBitsToFloat((int) (second >> 32));
        float dy = Float.intBitsToFloat((int) (first & 0xFFFFFFFFL))
                - Float.intBitsToFloat((int) (second & 0xFFFFFFFFL));
        // Masking dy to the low word keeps a negative dy's sign-extended bits from overwriting dx
        // in the high word.
        return (long) Float.floatToRawIntBits(dx) << 32
                | Float.floatToRawIntBits(dy) & 0xFFFFFFFFL;
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    default long getCenter() {
        // The center is derived from the draw context's size on each call, not stored.
        return SizeMath.center(getDrawContext().getSize());
    }

    static void drawOutlineWithDefaults(
            DrawScope drawScope,
            ComposeScope path,
            Brush brush,
            float alpha,
            StrokeStyle strokeStyle,
            int mask
    ) {
        // Bit 4 sets alpha to 1 and bit 8 forces a fill. The blend mode is 3 when bit 32 is set
        // and 0 otherwise, since no caller value for it is taken.
        drawScope.drawOutline(path,
                brush,
                (mask & 4) != 0 ?
                        1.0f : alpha,
                (mask & 8) != 0 ?
                        Fill.INSTANCE : strokeStyle,
                (mask & 32) != 0 ?
                        3 : 0);
    }

    static void drawRectWithDefaults(
            DrawScope drawScope,
            long color,
            long topLeft,
            long size,
            float alpha,
            int mask
    ) {
        // The offset is settled first, so the bit 4 size default (scope size minus this offset)
        // measures from where drawing starts. Bit 8 sets alpha to 1 and bit 64 picks blend mode 3
        // instead of 0.
        long offset = (mask & 2) != 0 ?
                0L : topLeft;
        drawScope.drawRect(color,
                offset,
                (mask & 4) != 0 ?
                        offsetDifference(drawScope.getSize(), offset) : size,
                (mask & 8) != 0 ?
                        1.0f : alpha,
                (mask & 64) != 0 ?
                        3 : 0);
    }

    static void drawCircleWithDefaults(
            DrawScope drawScope,
            long color,
            float radius,
            long center,
            DrawStyle drawStyle,
            int mask
    ) {
        // Bit 4 centers the circle in the scope through getCenter, and bit 16 forces a fill.
        drawScope.drawCircle(color,
                radius,
                (mask & 4) != 0 ?
                        drawScope.getCenter() : center,
                (mask & 16) != 0 ?
                        Fill.INSTANCE : drawStyle);
    }

    public static void drawImageWithOffset(
            NodeDrawScope drawScope,
            Brush brush,
            long dstOffset,
            long dstSize,
            long cornerRadius,
            DrawStyle drawStyle,
            int mask
    ) {
        // Uses the same offset and size defaults as drawImage. Alpha is always 1, and bit 32
        // forces a fill.
        long offset = (mask & 2) != 0 ? 0L : dstOffset;
        drawScope.drawRoundRect(brush,
                offset,
                (mask & 4) != 0 ?
                        offsetDifference(drawScope.params.size, offset) : dstSize,
                cornerRadius,
                1.0f,
                (mask & 32) != 0 ?
                        Fill.INSTANCE : drawStyle);
    }

    static void drawImageWithScale(
            NodeDrawScope drawScope,
            ImageBitmap imageBitmap,
            ImageOptions options
    ) {
        // Draws the bitmap directly on the canvas in the node's draw params, using a paint
        // configured for fill at alpha 1 with the given options.
        DrawParams params = drawScope.params;
        params.canvas.drawImage(imageBitmap, drawScope.canvasScope.configureBrushPaint(null, Fill.INSTANCE, 1.0f, options, 3, 1));
    }

    static void drawLineWithDefaults(
            DrawScope drawScope,
            long color,
            long start,
            long end,
            float width,
            int cap,
            int mask
    ) {
        // Bit 16 resets the cap to 0.
        drawScope.drawLine(color,
                start,
                end,
                width,
                (mask & 16) != 0 ?
                        0 : cap);
    }

    static void drawRoundRectWithDefaults(
            DrawScope drawScope,
            long color,
            long topLeft,
            long size,
            long cornerRadius,
            DrawStyle drawStyle,
            int mask
    ) {
        // topLeft is reset before the size default is computed, so with bits 2 and 4 both set the
        // rect spans the whole scope. The draw style is always passed as given.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        drawScope.drawRoundRect(color,
                topLeft,
                (mask & 4) != 0 ?
                        offsetDifference(drawScope.getSize(), topLeft) : size,
                cornerRadius,
                drawStyle);
    }

}
