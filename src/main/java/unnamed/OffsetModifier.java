/*
 * Layout modifier that insets its child by four pixel-rounded paddings. It measures the child with
 * the constraints shrunk by the paddings, reports the child size plus the paddings clamped to the
 * constraints, and places the child through a LambdaHandler.
 */
package unnamed;

public final class OffsetModifier extends ModifierNodeBase implements LayoutNodeModifier {
    public boolean trimEdges;
    public float startPadding;
    public float topPadding;
    public float endPadding;
    public float bottomPadding;

    @Override
    public final LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints) {
        int start = scope.roundToPx(this.startPadding);
        int horizontal = scope.roundToPx(this.endPadding) + start;
        int top = scope.roundToPx(this.topPadding);
        int vertical = scope.roundToPx(this.bottomPadding) + top;
        Dimension placeable = measurable.measure(ConstraintMath.offset(-horizontal, constraints, -vertical));
        // For example, start 8 px and end 4 px give horizontal 12. A child measured 100 wide then
        // reports 112, or less if the constraints cap the width.
        return scope.layout(ConstraintMath.constrainWidth(placeable.width + horizontal, constraints), ConstraintMath.constrainHeight(placeable.height + vertical, constraints), EmptyMap.INSTANCE, new LambdaHandler(10, this, placeable));
    }
}
