/*
 * Captures arguments and replays them as a call to VideoPlayerUi.IconButton when invoked with a
 * Composer.
 */
package unnamed;

public final class PlaceholderComposable implements Function2 {
    public final int $title;
    public final ValueProducer $subtitle;
    public final int $actions;
    public final boolean $icon;
    public final int $current;


    public PlaceholderComposable(int actions, int current, int title, ValueProducer subtitle, boolean icon) {
        this.$actions = actions;
        this.$current = current;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // $title is used as the flags value: it gets bit 0 set and goes through
        // ChangedFlags.update. The second invoke argument is only unboxed.
        VideoPlayerUi.IconButton(this.$actions, this.$current, ChangedFlags.update(this.$title | 1), this.$subtitle, composer, this.$icon);
        return Unit.INSTANCE;
    }
}
