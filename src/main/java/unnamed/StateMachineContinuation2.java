/*
 * Resumption frame for a suspending AnimationListener.execute call. invokeSuspend stores the
 * result it is handed, sets the top bit of stateFlags and re-enters execute with itself as the
 * continuation argument.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationHolder {

	public final AnimationListener owner;

	public int stateFlags;

	public Object result;

	public ArityLambda stateHolder;

	public UserInputPolicy flowCollector;

	public AnimationListener outerStore;

	public StateMachineContinuation2(AnimationListener out, ContinuationHolder store) {
		super(store);
		this.owner = out;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.stateFlags |= 0x80000000;
		return AnimationListener.execute(this.owner, null, null, this);
	}
}
