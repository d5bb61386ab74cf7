/*
 * Holds the arguments of one screen-content call so the call can be repeated with a composer.
 * invoke casts the composer, forces bit 0 on in the stored changed bits, passes them through
 * SerialDescriptors.updateChangedFlags, and calls JobKt.screenContent with the stored fields and
 * default bits.
 */
package unnamed;

public final class ScreenContentLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final ScreenStyle style;
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(
            boolean enabled,
            Modifier modifier,
            boolean selected,
            ScreenStyle style,
            int changedBits,
            int defaultBits
    ) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.style = style;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Sets bit 0 whatever the stored bits are; for example, changedBits 6 becomes 7, and 7
        // stays 7.
        int packed = this.changedBits | 1;
        int updatedFlags = SerialDescriptors.updateChangedFlags(packed);
        JobKt.screenContent(
                this.enabled,
                this.modifier,
                this.selected,
                this.style,
                c,
                updatedFlags,
                this.defaultBits
        );
        return Unit.INSTANCE;
    }
}
