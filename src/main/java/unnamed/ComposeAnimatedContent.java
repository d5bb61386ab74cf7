/*
 * Composable two-argument lambda over a screen state, with behaviour chosen by mode. Mode 0 wraps
 * an animated layout whose content is a remembered mode-1 instance sharing the same state. Any
 * other mode renders the state's value with the shared label content. Both paths skip to the group
 * end when shouldExecute allows it.
 */
package unnamed;

public final class ComposeAnimatedContent implements Function2 {
    public final int mode;
    public final ScreenState state;

    public ComposeAnimatedContent(ScreenState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        ScreenState screenState1 = this.state;
        // Mode 0 is the outer wrapper; every other value, not only 1, takes the render path.
        if (mode == 0) {
            Composer screenState = (Composer) obj;
            int changed = (Integer) obj2;
            if (screenState.shouldExecute(changed & 1, (changed & 3) != 2)) {
                ActionOptions placeholder = CoroutineConstants.placeholderContent;
                AnimatedLayouts.animated(0.0F, 390, 250, ComposableLambdas.rememberLambda(1436392668, new ComposeAnimatedContent(screenState1, 1), screenState), placeholder, null, screenState, null, null, null);
            } else {
                screenState.skipToGroupEnd();
            }
            return unit;
        } else {
            Composer screenState = (Composer) obj;
            int changed = (Integer) obj2;
            if (screenState.shouldExecute(changed & 1, (changed & 3) != 2)) {
                DefaultStyle.render(screenState1.value, null, false, null, null, null, CoroutineConstants.labelContent, screenState, 1572864, 62);
                return unit;
            }
            screenState.skipToGroupEnd();
            return unit;
        }
    }
}
