/*
 * Measures the child with the incoming constraints, then reports a layout of the child's measured
 * size. Its placement step is a PlacementBlock that carries the stored layout state, the reversed
 * flag, the start offsets and the scope.
 */
package unnamed;

public final class LayoutPassFunction implements ComposeContentFunction {
	public final ErrorState layout;
	public final boolean reversed;
	public final float startX;
	public final float startY;
	public final Measurable scope;

	public LayoutPassFunction(ErrorState layout, boolean reversed, float startX, float startY, Measurable scope) {
		this.layout = layout;
		this.reversed = reversed;
		this.startX = startX;
		this.startY = startY;
		this.scope = scope;
	}

	@Override
	public final Object invoke(Object o, Object o2, Object o1) {
		MeasureScope measureScope = (MeasureScope) o;
		Dimension placed = ((MeasureTarget) o2).measure(((LongValue) o1).value);
		int width = placed.width;
		int height = placed.height;

		PlacementBlock placement = new PlacementBlock(placed, this.layout, this.reversed, this.startX, this.startY, this.scope);
		// An empty map is passed, so no alignment lines are reported.
		return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
	}
}
