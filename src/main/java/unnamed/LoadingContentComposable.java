/*
 * Composable body that shows a loading layout until the account is initialized and the full
 * content after that. It reads accountInitialized from DomesticMembershipState on each run to
 * decide which one to show.
 */
package unnamed;

public final class LoadingContentComposable implements ComposeContentFunction {
    public final ValueProducer $bottomBar;
    public final ValueProducer $compactContent;
    public final ValueProducer $content;
    public final Quality $contentModifier;
    public final boolean $enabled;
    public final DomesticMembershipState $state;
    public final ValueProducer $topBar;

    public LoadingContentComposable(DomesticMembershipState state, boolean enabled, ValueProducer compactContent, ValueProducer content, Quality contentModifier, ValueProducer topBar, ValueProducer bottomBar) {
        this.$state = state;
        this.$enabled = enabled;
        this.$compactContent = compactContent;
        this.$content = content;
        this.$contentModifier = contentModifier;
        this.$topBar = topBar;
        this.$bottomBar = bottomBar;
    }


    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Composer composer = (Composer) object2;
        int intValue = (Integer) object3;
        // When shouldExecute declines, skipToGroupEnd keeps the previous output and neither layout
        // is emitted again.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            DomesticMembershipState state = this.$state;
            if (!state.accountInitialized) {
                // Each branch opens a group with its own key and closes it with end(false), so the
                // loading and loaded layouts sit in separate groups.
                composer.startGroup(-1583255641);
                ThemeColor color = Preconditions.resolveColor(ColorTokens.SURFACE, composer);
                // Before initialization, only the bottom bar lambda is shown. It is wrapped in an
                // animated visibility that uses the surface color and the slow and fast spring
                // specs.
                Transitions.animatedVisibility(MediaHelpers.springSlow, null, MediaHelpers.springFast, null,
                        ComposeMutation.composableLambda(1920339105, new LambdaBlock(4, state, this.$bottomBar), composer),
                        color, composer, 199686, 406);
                composer.end(false);
            } else {
                composer.startGroup(-1582402459);
                // isCompact picks which content producer goes to the status header. The same
                // enabled flag goes to both the header and the control row, and the control row
                // also receives the top bar.
                ValueProducer content = state.isCompact() ? this.$compactContent : this.$content;
                boolean enabled = this.$enabled;
                DefaultStyle.statusHeader(state, enabled, content, composer, 0);
                SheetLayouts.divider(null, 0.0F, ((Palette) composer.consume(ColorLocals.CURRENT)).divider, composer, 0, 3);
                DefaultStyle.controlRow(enabled, this.$contentModifier, this.$topBar, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
