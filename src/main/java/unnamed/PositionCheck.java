/*
 * A producer whose kind selects the test. Kind 0 reports whether the state's offset is below
 * maxOffset, and any other kind reports whether the offset is above zero. Each result is a boxed
 * Boolean.
 */
package unnamed;

public final class PositionCheck implements ValueProducer {

	public final int kind;

	public final PositionState state;

	public PositionCheck(PositionState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		case 0:

			return Boolean.valueOf(this.state.offset.getFloatValue() < this.state.maxOffset.getFloatValue());

		default:

			return Boolean.valueOf(this.state.offset.getFloatValue() > 0);

		}

	}
}
