/*
 * Re-invokes one of six composable content functions with a captured modifier, content and
 * changed-flags value, choosing the function by kind. The captured arguments let the caller run
 * the same content again with just a composer, and every branch returns the shared unit value.
 */
package unnamed;

public final class ComposableDispatcher implements BinaryCallback {
    public final int kind;
    public final UiModifier modifier;
    public final ActionOptions content;
    public final int changed;

    public ComposableDispatcher(UiModifier modifier, ActionOptions content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int changed = this.changed;
        ActionOptions content = this.content;
        UiModifier modifier = this.modifier;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 4 select specific functions; any other value, including a negative one, falls
        // through to ContentCard.
        switch (kind) {
            case 0:
                // changed | 1 forces the lowest bit on before updateChangedFlags, so a stored
                // changed of 6 is passed in as 7.
                ComposeHelpersKt.renderSurface(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                ComposeHelpersKt.renderSurfaceBody(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                ComposeBridgeKt.WrapContent(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                MediaUtils.ProvideDependencyContent(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                MediaUtils.ProvideLocalDependencies(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
            default:
                ShowTouchesAnimationKt.ContentCard(modifier, content, composer, VoiceChangerFactory.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
