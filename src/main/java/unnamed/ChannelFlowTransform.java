/*
 * Wraps an upstream FlowSource and decides how a collection runs, given this flow's context,
 * capacity and overflow policy. When capacity is -3, it merges its own context into the
 * collector's context. If the merge changes nothing, collectImpl runs directly. If the
 * ConfigKind.KEY element still matches, a CoroutineBody for this transform runs under the merged
 * context through runSuspending. Every other case goes to the superclass collect. A suspension
 * marker is returned unchanged, and any other result becomes Unit.
 */
package unnamed;

public abstract class ChannelFlowTransform extends CameraSetup {
	public final FlowSource collector;

	public ChannelFlowTransform(FlowSource collector, ContextEntry context, int capacity, OverflowPolicy overflow) {
		super(context, capacity, overflow);
		this.collector = collector;
	}

	public abstract Object collectImpl(Emitter emitter, Continuation continuation);

	@Override
	public final String toString() {
		return this.collector + " -> " + super.toString();
	}

	@Override
	public final Object collect(Emitter collector, Continuation continuation) {
		int capacity = this.capacity;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		if (capacity == -3) {
			ContextEntry context = continuation.getContext();
			Boolean initial = Boolean.FALSE;
			ComposeLambdaDispatcher2 operation = new ComposeLambdaDispatcher2(13);
			ContextEntry ownContext = this.context;
			ContextEntry flowContext;
			// When the fold returns false, the contexts are joined with a plain plus; otherwise
			// they are joined with mergeSemantics.
			if (!((Boolean) ownContext.fold(operation, initial)).booleanValue()) {
				flowContext = context.plus(ownContext);
			} else {
				flowContext = ComposeHelpersKt.mergeSemantics(context, ownContext, false);
			}

			// Same context: collect directly without switching.
			if (MediaHelpers.objectsEqual(flowContext, context)) {
				Object collectResult = this.collectImpl(collector, continuation);
				if (collectResult == suspended) {
					return collectResult;
				}
				return Unit.INSTANCE;
			}
			ConfigKind key = ConfigKind.KEY;
			// Same dispatcher: run the collection in the new context without dispatching.
			if (MediaHelpers.objectsEqual(flowContext.get(key), context.get(key))) {
				ContextEntry paramContext = continuation.getContext();
				// A collector that is neither a SuspendingInvoker nor a UnitFunction is wrapped,
				// together with the caller's context, in an AppStateSuspendLambda before it runs
				// in the merged context.
				Emitter emitter = !(collector instanceof SuspendingInvoker) && !(collector instanceof UnitFunction)
						? new AppStateSuspendLambda(collector, paramContext)
						: collector;

				CoroutineBody block = new CoroutineBody(this, null, 13);
				Object runResult = MediaHelpers.runSuspending(flowContext, emitter, SharedHelpers.threadContextCount(flowContext), block, continuation);
				if (runResult == suspended) {
					return runResult;
				}
				return Unit.INSTANCE;
			}
		}

		// Any capacity other than -3, or a merged context whose ConfigKind.KEY element differs,
		// ends up here.
		Object superResult = super.collect(collector, continuation);
		return superResult == suspended ? superResult : Unit.INSTANCE;
	}

	@Override
	public final Object collectTo(JobHandle collector, Continuation continuation) {
		// The job handle is wrapped as a SuspendingInvoker emitter and passed straight to
		// collectImpl, so none of the context checks in collect apply.
		Object collectResult = this.collectImpl(new SuspendingInvoker(collector), continuation);
		return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
	}
}
