/*
 * Flow step built on CameraPipeline3 whose emission is delegated entirely to the inherited
 * dispatchers source.
 */
package unnamed;

public final class CoroutineUnitAction extends CameraPipeline3 {
    /**
     * Builds a fresh instance that shares the same dispatchers source and takes the given context,
     * state and body.
     */
    @Override
    public final CameraSetup f(ContextEntry info, int completionState, CoroutineBody index) {
        return new CoroutineUnitAction(this.dispatchers, info, completionState, index);
    }

    @Override
    public final FlowSource h() {
        return this.dispatchers;
    }

    /**
     * Passes the suspension marker through unchanged so the caller suspends; any other emit result
     * is replaced by Unit.
     */
    @Override
    public final Object j(Emitter emitter, Continuation continuation) {
        Object emit = this.dispatchers.emit(emitter, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public CoroutineUnitAction(FlowSource fence, ContextEntry reconciler, int interceptor, CoroutineBody continuation) {
        super(fence, reconciler, interceptor, continuation);
    }
}
