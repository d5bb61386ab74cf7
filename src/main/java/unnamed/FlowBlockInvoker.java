/*
 * Captures the arguments of one of three composable render calls and replays the call when it is
 * invoked with a Composer. The constructor that is used sets variant: 0 for renderButton, 1 for
 * SlotLayouts.render and 2 for PlayerViews.render. Its arguments are stored in the generic scope,
 * first to fourth fields. invoke casts those fields back to the types that constructor stored. On
 * every branch it forces the low bit of bits on, passes the result through FlagUtils.updateFlags,
 * and forwards index unchanged.
 */
package unnamed;

public final class FlowBlockInvoker implements Function2 {
	/**
	 * Only the constructors set this value, and invoke branches on it.
	 */
	public final int variant;
	public final TargetBase scope;
	public final Modifier context;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final int bits;
	public final int index;

	/**
	 * Variant 1 stores ActionOptions in scope and three Function2 slots plus a ComposableSlot in
	 * first through fourth.
	 */
	public FlowBlockInvoker(ActionOptions scope, Modifier context, Function2 first, Function2 second, Function2 third, ComposableSlot fourth, int bits, int index) {
		this.variant = 1;
		this.scope = scope;
		this.context = context;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.bits = bits;
		this.index = index;
	}
	/**
	 * Variant 0 stores the button's measurable, colors, sizes and border in first through fourth,
	 * and its ActionOptions in scope.
	 */
	public FlowBlockInvoker(Modifier context, Measurable first, ButtonColors second, ScaledSizes third, ButtonBorder fourth, ActionOptions scope, int bits, int index) {
		this.variant = 0;
		this.context = context;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.scope = scope;
		this.bits = bits;
		this.index = index;
	}
	/**
	 * Variant 2 stores the Player in first and a Callback in second. Two Function2 slots go in
	 * third and fourth, and a second Callback goes in scope.
	 */
	public FlowBlockInvoker(Player first, Modifier context, Callback second, Function2 third, Function2 fourth, Callback scope, int bits, int index) {
		this.variant = 2;
		this.first = first;
		this.context = context;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.scope = scope;
		this.bits = bits;
		this.index = index;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Every branch reads only the first argument, as the Composer; the second argument is
		// ignored.
		switch (variant) {
			case 0: {
				Measurable measurable = (Measurable) first;
				ButtonColors buttonColors = (ButtonColors) second;
				ScaledSizes scaledSizes = (ScaledSizes) third;
				ButtonBorder border = (ButtonBorder) fourth;
				ActionOptions scope = (ActionOptions) this.scope;
				Composer composer = (Composer) o;
				int flags = FlagUtils.updateFlags(this.bits | 0x00000001);
				SharedHelpers.renderButton(this.context, measurable, buttonColors, scaledSizes, border, scope, composer, flags, this.index);
				return Unit.INSTANCE;
			}
			case 1: {
				ActionOptions scope = (ActionOptions) this.scope;
				Function2 first = (Function2) this.first;
				Function2 second = (Function2) this.second;
				Function2 third = (Function2) this.third;
				ComposableSlot fourth = (ComposableSlot) this.fourth;
				Composer composer = (Composer) o;
				int flags = FlagUtils.updateFlags(this.bits | 0x00000001);
				SlotLayouts.render(scope, this.context, first, second, third, fourth, composer, flags, this.index);
				return Unit.INSTANCE;
			}
			// Any variant other than 0 or 1 is read as the player layout, with third and fourth
			// passed on as the two Function2 slots.
			default: {
				Player player = (Player) first;
				Callback callback = (Callback) second;
				Function2 first = (Function2) this.third;
				Function2 second = (Function2) this.fourth;
				Callback scope = (Callback) this.scope;
				Composer composer = (Composer) o;
				int flags = FlagUtils.updateFlags(this.bits | 0x00000001);
				PlayerViews.render(player, this.context, callback, first, second, scope, composer, flags, this.index);
				return Unit.INSTANCE;
			}
		}
	}
}
