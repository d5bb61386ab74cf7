/*
 * Draws two arcs on the draw scope passed to invoke: one for the progress portion and one for the
 * rest of the circle. The progress value from rotationState is scaled to degrees. The start offset
 * is turned from a length into degrees using the scope's size. The sum of the two other state
 * values is applied through the node's n63 before both arcs are drawn with the shared stroke
 * style.
 */
package unnamed;

public final class ArcDrawBlock implements p62 {
    public final tj5 rotationState;
    public final int sweepMode;
    public final float startAngle;
    public final float sweepGap;
    public final tj5 sweepOffsetState;
    public final tj5 sweepState;
    public final long rotationColor;
    public final sl5 strokeStyle;
    public final long sweepColor;

    public ArcDrawBlock(
            vk2 scaleState,
            int axisType,
            float startOffset,
            float range,
            vk2 pivotState,
            vk2 progressState,
            long normalColor,
            sl5 strokeStyle,
            long trackColor) {
        this.rotationState = scaleState;
        this.sweepMode = axisType;
        this.startAngle = startOffset;
        this.sweepGap = range;
        this.sweepOffsetState = pivotState;
        this.sweepState = progressState;
        this.rotationColor = normalColor;
        this.strokeStyle = strokeStyle;
        this.sweepColor = trackColor;
    }

    @Override
    public Object invoke(Object arg) {
        long circleColor = this.rotationColor;
        sl5 strokeStyle = this.strokeStyle;
        long arcColor = this.sweepColor;
        dj1 drawScope = (dj1) arg;
        // A state value of 0.25 gives a progress arc of 90 degrees.
        float fullArc = ((Number) this.rotationState.getValue()).floatValue() * 360.0F;
        float baseStart = this.startAngle;
        float baseSweep = this.sweepGap;

        // e() packs two floats into a long, read from the high 32 bits and the low 32 bits. When
        // sweepMode is not 0, the gap is added to the start unless the low-half value is strictly
        // greater than the high-half value.
        if (this.sweepMode != 0
                && !(Float.intBitsToFloat((int) (drawScope.e() & 4294967295L))
                > Float.intBitsToFloat((int) (drawScope.e() >> 32)))) {
            baseStart += baseSweep;
        }

        float centerX = (float) (drawScope.S(
                Float.intBitsToFloat((int) (drawScope.e() >> 32)))
                * 3.141592653589793D);
        // The high-half value, passed through S and multiplied by pi, turns a length into degrees;
        // if S returns 100, a start of 8.73 becomes about 10 degrees.
        float normalizedStart = baseStart / centerX * 360.0F;
        float pivotOffset =
                ((Number) this.sweepOffsetState.getValue()).floatValue()
                        + ((Number) this.sweepState.getValue()).floatValue();

        long drawWidth = drawScope.u0();
        in node = drawScope.h0();
        // kv0.v gets the handle from N() in the finally block, so it runs even if drawing throws.
        long restoreHandle = node.N();

        node.F().h();
        try {
            n63 matrix = (n63) node.b_3;
            matrix.P(pivotOffset, drawWidth);
            float topClamped = Math.min(fullArc, normalizedStart);
            // For a 90-degree progress arc and a 10-degree start, topClamped is 10, so the
            // remaining arc starts at 100 and sweeps 250, leaving a 10-degree gap at each end.
            float sweepSize = 360.0F - fullArc - topClamped * 2.0F;
            mc4.e(drawScope, topClamped + fullArc, sweepSize, circleColor, strokeStyle);
            mc4.e(drawScope, 0.0F, fullArc, arcColor, strokeStyle);
        } finally {
            kv0.v(node, restoreHandle);
        }
        return j66.a;
    }
}
