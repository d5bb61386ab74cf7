/*
 * Coroutine body with two variants selected by kind, both working on a ViewModelOwner's
 * pendingRequest. Kind 0 creates a request when none is pending and emits it on the owner's
 * channel. The other kind turns the pending request into an update, emits that and clears it.
 * invoke creates a fresh copy for the continuation and runs its body at once.
 */
package unnamed;

public final class ViewModelCollectorLambda extends ArityLambda implements Function2 {
    public final int kind;
    public final ViewModelOwner owner;

    public ViewModelCollectorLambda(ViewModelOwner viewModelOwner, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = viewModelOwner;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // The copy keeps kind and owner, so it runs the same branch; the ActionContext
                // argument is not stored.
                return new ViewModelCollectorLambda(this.owner, continuation, 0);
            default:
                return new ViewModelCollectorLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ActionContext actionContext = (ActionContext) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((ViewModelCollectorLambda) create(continuation, actionContext)).invokeSuspend(unit);
                return unit;
            default:
                ((ViewModelCollectorLambda) create(continuation, actionContext)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ViewModelOwner viewModelOwner = this.owner;
        switch (i) {
            case 0:
                ResultHelpers.throwOnFailure(obj);
                // A request is created only when none is pending, so repeated kind-0 runs before a
                // kind-1 run emit nothing more.
                if (viewModelOwner.pendingRequest == null) {
                    final PreferenceRequest preferenceRequest = new PreferenceRequest();
                    final RequestChannel alignment = viewModelOwner.alignment;
                    if (alignment != null) {
                        // Emission runs in a coroutine launched on the view model scope and may
                        // finish after this body returns. pendingRequest is set even when the
                        // channel is null.
                        FloatUtils.launch(viewModelOwner.getViewModelScope(), null, null, new ChannelEmitTask(alignment, preferenceRequest, null, 0), 3);
                    }
                    viewModelOwner.pendingRequest = preferenceRequest;
                }
                return unit;
            default:
                ResultHelpers.throwOnFailure(obj);
                PreferenceRequest preferenceRequest2 = viewModelOwner.pendingRequest;
                if (preferenceRequest2 != null) {
                    final PreferenceUpdate preferenceUpdate = new PreferenceUpdate(preferenceRequest2);
                    final RequestChannel alignment2 = viewModelOwner.alignment;
                    if (alignment2 != null) {
                        FloatUtils.launch(viewModelOwner.getViewModelScope(), null, null, new ChannelEmitTask(alignment2, preferenceUpdate, null, 1), 3);
                    }
                    // Clearing the pending request lets the next kind-0 run create a new one.
                    viewModelOwner.pendingRequest = null;
                }
                return unit;
        }
    }
}
