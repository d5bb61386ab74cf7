/*
 * Measures an embedded Android view for a host layout node by turning layout constraints into
 * View.MeasureSpec values and calling View.measure. Intrinsic queries bound one axis by the given
 * size and the view's layout param, leave the other axis unspecified, and return the measured
 * size. The min and max variants do the same work. The main pass pushes minimum constraints into
 * the first child, measures the view, and reports its measured size with a ViewPlacement for the
 * view and node.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements LayoutMeasurePolicy {
    public final EmbeddedViewHolder view;
    public final HostLayoutNode layoutNode;

    public AndroidViewMeasurePolicy(EmbeddedViewHolder view, HostLayoutNode layoutNode) {
        this.view = view;
        this.layoutNode = layoutNode;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the width returned is what the view
        // wants under only the height bound.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        this.view.measure(unspecified, ViewMeasureSpecs.createMeasureSpec(0, height, layoutParams.height));
        return this.view.getMeasuredWidth();
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        int childCount = this.view.getChildCount();
        EmptyAlignmentLines noAlignmentLines = EmptyAlignmentLines.INSTANCE;
        // With no children there is nothing to measure, so the node takes the smallest allowed
        // size and places nothing.
        if (childCount == 0) {
            return scope.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), noAlignmentLines, SharedLambdas.NO_PLACEMENT);
        }
        // Zero minimums are not written, leaving the child's own minimum untouched. Only the first
        // child receives these minimums.
        if (ConstraintValues.minWidth(constraints) != 0) {
            this.view.getChildAt(0).setMinimumWidth(ConstraintValues.minWidth(constraints));
        }
        if (ConstraintValues.minHeight(constraints) != 0) {
            this.view.getChildAt(0).setMinimumHeight(ConstraintValues.minHeight(constraints));
        }
        int minWidth = ConstraintValues.minWidth(constraints);
        int maxWidth = ConstraintValues.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // Each axis spec combines that axis's constraint range with the view's layout param for
        // the same axis.
        int widthSpec = ViewMeasureSpecs.createMeasureSpec(minWidth, maxWidth, layoutParams.width);
        int minHeight = ConstraintValues.minHeight(constraints);
        int maxHeight = ConstraintValues.maxHeight(constraints);
        ViewGroup.LayoutParams heightLayoutParams = this.view.getLayoutParams();
        this.view.measure(widthSpec, ViewMeasureSpecs.createMeasureSpec(minHeight, maxHeight, heightLayoutParams.height));
        // The node size comes from the view's measured size, not from the constraints.
        // ViewPlacement positions the view and node when placed.
        return scope.layout(this.view.getMeasuredWidth(), this.view.getMeasuredHeight(), noAlignmentLines, new ViewPlacement(this.view, this.layoutNode, 1));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int height) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        this.view.measure(unspecified, ViewMeasureSpecs.createMeasureSpec(0, height, layoutParams.height));
        return this.view.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // Mirrors the width queries: the width is bounded by the given size and the height is left
        // UNSPECIFIED.
        this.view.measure(ViewMeasureSpecs.createMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int width) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        this.view.measure(ViewMeasureSpecs.createMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.view.getMeasuredHeight();
    }
}
