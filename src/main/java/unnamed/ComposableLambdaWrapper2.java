/*
 * Holds every argument of one Tab.render call and replays them each time the callable is invoked
 * with a Composer, so the same tab can be rendered again with identical inputs.
 */
package unnamed;

public final class ComposableLambdaWrapper2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final boolean enabled;
    public final String contentDescription;
    public final Integer badgeCount;
    public final boolean selected;
    public final TextStyle leadingIcon;
    public final TextStyle trailingIcon;
    public final Modifier modifier;
    public final Integer trailingCount;
    public final boolean visible;
    public final ValueProducer onClick;
    /**
     * paddingStart and paddingEnd are not used as sizes. invoke turns both into flag ints for
     * Tab.render.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int flags;

    public ComposableLambdaWrapper2(String title, String subtitle, int iconRes, boolean enabled, String contentDescription, Integer badgeCount, boolean selected, TextStyle leadingIcon, TextStyle trailingIcon, Modifier modifier, Integer trailingCount, boolean visible, ValueProducer onClick, int paddingStart, int paddingEnd, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.trailingCount = trailingCount;
        this.visible = visible;
        this.onClick = onClick;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.flags = flags;
    }

    /**
     * The int passed to invoke is not forwarded. paddingStart gets bit 0 set before
     * FlagUtils.updateChangedFlags, paddingEnd is converted as is, and flags goes through raw. For
     * example, paddingStart 0 is converted from 1, while paddingEnd 0 is converted from 0.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int it = ((Integer) p2).intValue();
        Tab.render(this.title, this.subtitle, this.iconRes, this.enabled, this.contentDescription, this.badgeCount, this.selected, this.leadingIcon, this.trailingIcon, this.modifier, this.trailingCount, this.visible, this.onClick, $composer, FlagUtils.updateChangedFlags(this.paddingStart | 1), FlagUtils.updateChangedFlags(this.paddingEnd), this.flags);
        return Unit.INSTANCE;
    }
}
