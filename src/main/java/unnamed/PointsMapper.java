/*
 * Placement callback that puts each non-null PlacedItem into the given LayoutScope. Positions come
 * from the shaper context's alignment, using left-to-right direction.
 */
package unnamed;

public final class PointsMapper extends LambdaBase implements Callback {
    public final PlacedItem[] points;
    public final Shaper shaper;
    public final int offsetY;
    public final int offsetX;

    public PointsMapper(PlacedItem[] points, Shaper shaper, int offsetY, int offsetX) {
        super(1);
        this.points = points;
        this.shaper = shaper;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutScope placementScope = (LayoutScope) obj;
        PlacedItem[] points = this.points;
        int i = 0;
        int count = points.length;
        while (i < count) {
            PlacedItem point = points[i];
            if (point != null) {
                AndroidOutlineContext context = this.shaper.context;
                // Sizes and offsets are packed as (high << 32) | low.
                long position = context.alignment.align((point.height & 4294967295L) | (((long) point.width) << 32), ((this.offsetY & 4294967295L) | (((long) this.offsetX) << 32)), DirectionKind.Ltr);
                LayoutScope.place(placementScope, point, (int) (position >> 32), (int) (position & 4294967295L));
            }
            i++;
        }
        return UnitValue.INSTANCE;
    }
}
