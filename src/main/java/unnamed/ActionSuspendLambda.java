/*
 * Adapts a five-argument suspend call into one update call on the held MacroUpdater. invoke builds
 * a fresh instance bound to the caller's continuation, copies the session, flag and overrides onto
 * it, and runs its body at once, so no state is shared between calls.
 */
package unnamed;

public final class ActionSuspendLambda extends ArityLambda implements Function5
{
    public SessionState result;
    public boolean originFlags;
    public DeveloperOverrides spilledValues;
    public final MacroUpdater backupPath$delegate;

    public ActionSuspendLambda(MacroUpdater downloadRepository, Continuation continuation) {
        super(5, continuation);
        this.backupPath$delegate = downloadRepository;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        SessionState session = (SessionState)o;
        boolean booleanValue = (Boolean)o2;
        DeveloperOverrides settings = (DeveloperOverrides)o3;
        ((Number)o4).longValue();
        Continuation continuation = (Continuation)o5;
        ActionSuspendLambda lambda = new ActionSuspendLambda(this.backupPath$delegate, continuation);
        lambda.result = session;
        lambda.originFlags = booleanValue;
        lambda.spilledValues = settings;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        SessionState session = this.result;
        boolean booleanValue = this.originFlags;
        DeveloperOverrides settings2 = this.spilledValues;
        // Rethrows a failure carried by the resumed value before the stored fields reach update.
        RuntimeHelpers.throwOnFailure(o);
        return this.backupPath$delegate.update(session, booleanValue, settings2);
    }
}
