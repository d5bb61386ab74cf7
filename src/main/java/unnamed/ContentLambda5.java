/*
 * A two-argument composable body with two variants over one sheet content. Variant 0 wraps a fade
 * container around a nested variant-1 lambda. Any other variant renders the content's body as
 * animated content with the fade spec.
 */
package unnamed;

public final class ContentLambda5 implements TwoArgFunction {
    public final int variant;
    public final SheetContent content;

    public ContentLambda5(SheetContent bottomSheetState, int i) {
        this.variant = i;
        this.content = bottomSheetState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i5 = this.variant;
        if (i5 != 0) {
            UiComposer composer1 = (UiComposer) composer;
            int flags = (Integer) changed;
            // Both branches do their work only when shouldExecute accepts the low flag bit and the
            // check that the two low bits are not 2. Otherwise they skip the group.
            if (composer1.shouldExecute(flags & 1, (flags & 3) != 2)) {
                DefaultStyle.animatedContent(this.content.body, null, false, null, null, null, Action.fadeSpec, composer1, 1572864, 62);
            } else {
                composer1.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
        UiComposer composer2 = (UiComposer) composer;
        int i6 = ((Integer) changed).intValue();
        if (composer2.shouldExecute(i6 & 1, (i6 & 3) != 2)) {
            ComposeContent blurSpec = Action.blurCache;
            // The nested lambda reuses this content with variant 1, so the container's body is the
            // animated-content branch.
            Transitions.fadeContainer(0.0f, 390, 250, RecordingUtils.composableLambda(-805876821, new ContentLambda5(this.content, 1),
                    composer2), blurSpec, null, composer2, null, null, null);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
