package unnamed;

/**
 * Restart lambda that calls Action.iconRow again with the captured icon, texts, click handler,
 * modifier and flags. The incoming int is ignored. paddingStart, with its lowest bit set, passes
 * through FlagUtils.updateChangedFlags, while paddingEnd is handed over unchanged as the last
 * argument.
 */
public final class IconRowComposable implements Function2 {
    public final ImageRequest2 icon;
    public final String title;
    public final String subtitle;
    public final ValueProducer onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long duration;
    public final Color2 shape;
    public final boolean selected;
    public final int paddingStart;
    public final int paddingEnd;

    public IconRowComposable(ImageRequest2 icon, String title, String subtitle,
                             ValueProducer onClick, Modifier modifier,
                             boolean enabled, boolean viewModel,
                             long job, Color2 job2,
                             int paddingStart, int paddingEnd) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        // The constructor parameters viewModel, job and job2 are stored as selected, duration and
        // shape.
        this.selected = viewModel;
        this.duration = job;
        this.shape = job2;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer c = (Composer) o;
        ((Integer) o2).intValue();
        int u = FlagUtils.updateChangedFlags(this.paddingStart | 1);
        Action.iconRow(this.icon, this.title, this.subtitle, this.onClick, this.modifier, this.enabled, this.selected, this.duration, this.shape, c, u, this.paddingEnd);
        return Unit.INSTANCE;
    }
}
