/*
 * Coroutine emitter whose kind picks the behaviour: kind 0 forwards owner updates and results to
 * the owner only when their id matches the owner's current request, and any other kind dispatches
 * a reset for each emitted value.
 */
package unnamed;

public final class ResultHandler implements Emitter {

    public final int kind;

    public final CoroutineOwner owner;

    public ResultHandler(CoroutineOwner coroutineOwner, int n) {
        super();
        this.kind = n;
        this.owner = coroutineOwner;
    }

    @Override
    public final Object handle(Object i, final Continuation continuation) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final CoroutineOwner owner = this.owner;
        switch (kind) {
            case 0: {
                final OwnerEvent event = (OwnerEvent) i;
                final Request d = owner.request;
                // Updates compare ids with equals and results with areEqual; any other event type
                // is ignored and returns Unit.
                if (event instanceof OwnerUpdate) {
                    if (((OwnerUpdate) event).id.equals(d.id)) {
                        owner.dispatch(event);
                        return unit;
                    }
                    // On an id mismatch the check failure is reported and, if reporting returns,
                    // null is returned instead of Unit.
                    Logger2.fail("Check failed.");
                } else {
                    if (!(event instanceof OwnerResult)) {
                        return unit;
                    }
                    if (Objects2.areEqual(((OwnerResult) event).id, d.id)) {
                        owner.dispatch(event);
                        return unit;
                    }
                    Logger2.fail("Check failed.");
                }
                return null;
            }
            default: {
                final Unit value = (Unit) i;
                owner.dispatch(OwnerReset.INSTANCE);
                return unit;
            }
        }
    }
}
