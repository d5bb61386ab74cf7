/*
 * Captures the arguments of a sheet layout and replays them as a call to SheetLayouts.sheet each
 * time it is invoked with a Composer.
 */
package unnamed;

public final class SheetContentComposable implements Function2 {
    public final ValueProducer $contentWindowInsets;
    public final ItemHolder $model;
    public final boolean $shape;
    public final int $sheetState;
    public final Callback $tonalElevation;
    public final ActionHandler $properties;
    public final ValueProducer $onDismiss;
    public final boolean $colors;
    public final int $$dirty;


    public SheetContentComposable(ItemHolder model, int sheetState, boolean shape, ActionHandler properties, Callback tonalElevation, ValueProducer onDismiss, ValueProducer contentWindowInsets, boolean colors, int dirty) {
        this.$model = model;
        this.$sheetState = sheetState;
        this.$shape = shape;
        this.$properties = properties;
        this.$tonalElevation = tonalElevation;
        this.$onDismiss = onDismiss;
        this.$contentWindowInsets = contentWindowInsets;
        this.$colors = colors;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The stored dirty flags get bit 0 set and go through ChangedFlags.update. The second
        // argument is only unboxed and otherwise unused. The other arguments keep their
        // constructor order.
        SheetLayouts.sheet(this.$model, this.$sheetState, this.$shape, this.$properties, this.$tonalElevation, this.$onDismiss, this.$contentWindowInsets, this.$colors, composer, ChangedFlags.update(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
