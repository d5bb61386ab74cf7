/*
 * Builds a Modifier inside its own composer group. It reuses a remembered InteractionTracker or
 * creates one, keys the base modifier with that tracker and source, and appends a
 * RememberedContentNode carrying enabled, handler and onDismiss.
 */
package unnamed;

public final class RememberedContentFactory implements ComposeContentFunction {
    public final boolean enabled;
    public final HandlerRef handler;
    public final ValueProducer onDismiss;
    public final ModifierSource source;

    public RememberedContentFactory(ModifierSource source, boolean enabled, HandlerRef handler, ValueProducer onDismiss) {
        this.source = source;
        this.enabled = enabled;
        this.handler = handler;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object flag) {
        return createBounds((Modifier) modifier, (Composer) composer, ((Number) flag).intValue());
    }

    public final Modifier createBounds(Modifier modifier, Composer composer, int flag) {
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // The EMPTY sentinel means nothing has been remembered at this slot yet, so a tracker is
        // created through the composer.
        InteractionTracker interactions = (InteractionTracker) (remembered == ComposeDefaults.EMPTY ? MessageBuilder.createRemembered(composer) : remembered);
        Modifier base = ModifierHelpers.applyKey(EmptyModifier.INSTANCE, interactions, this.source);
        Modifier result = base.then(new RememberedContentNode(interactions, null, false, this.enabled, null, this.handler, this.onDismiss));
        // The group opened at the start must be closed before returning, so that later composer
        // slots stay aligned.
        composer.endGroup(false);
        return result;
    }
}
