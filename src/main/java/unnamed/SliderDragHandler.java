/*
 * A callback whose kind picks one of two behaviours over a shared slider. Kind 0 takes a Float
 * drag delta and keeps its fractional remainder in slider.pending. It clamps the whole part to the
 * slider's bounds and updates the direction flags. It then either steps the snap targets or shifts
 * the holder's offset, and returns how much of the delta was consumed. Any other kind runs a
 * ValueReceiver against slider.dragScope, with the current snapshot entered for the duration of
 * the call.
 */
package unnamed;

public final class SliderDragHandler implements Callback {

	public final int kind;

	public final AnimationListener slider;

	public SliderDragHandler(AnimationListener slider, int kind) {
		this.kind = kind;
		this.slider = slider;
	}

	@Override
	public final Object invoke(Object receiver) {
		Unit unit = Unit.INSTANCE;
		Callback readObserver = null;
		SnapTarget snapTarget = null;
		AnimationListener slider = this.slider;
		switch (this.kind) {
		case 0: {
			Float delta = (Float) receiver;
			Number consumed = delta;
			float floatValue = delta;
			long jTotalDurationUs = VendorSettingsHelper.totalDurationUs(slider);
			float fPendingMs = slider.pending + floatValue;
			long whole = FloatUtils.wholePart(fPendingMs);
			// The fraction left after taking the whole part carries over to the next call, even
			// when the delta is too small to act on.
			slider.pending = fPendingMs - whole;
			// Deltas under 1e-4 in magnitude move nothing and are returned as given.
			if (!(Math.abs(floatValue) < 1.0E-4f)) {
				long requested = jTotalDurationUs + whole;
				// Example: total 100, whole 30 and bounds 0 to 120 give requested 130, clamped
				// 120, applied 20 and wasClamped true.
				long clamped = MathUtils.coerceInLong(requested, slider.minBound, slider.maxBound);
				boolean wasClamped = requested != clamped;
				long applied = clamped - jTotalDurationUs;
				float appliedFloat = applied;
				slider.lastDelta = appliedFloat;
				// The direction flags change only when a nonzero amount was actually applied.
				if (Math.abs(applied) != 0L) {
					slider.forward.setValue(appliedFloat > 0.0f);
					slider.backward.setValue(appliedFloat < 0.0f);
				}
				SnapTarget current = (SnapTarget) slider.snapState.getValue();
				int step = (int) applied;
				int backStep = -step;
				// Both targets step by the negated applied amount.
				SnapTarget snapTargetStep = current.step(backStep);
				// the fallback target has to be able to step as well
				if (snapTargetStep != null) {
					SnapTarget fallback = slider.fallbackTarget;
					// If a fallback exists but cannot step, snapTarget stays null, and the offset
					// path below runs instead of snapping.
					if (fallback != null) {
						SnapTarget fallbackStep = fallback.step(backStep);
						if (fallbackStep != null) {
							slider.fallbackTarget = fallbackStep;
							snapTarget = snapTargetStep;
						}
					} else {
						snapTarget = snapTargetStep;
					}
				} else {
					snapTarget = snapTargetStep;
				}
				if (snapTarget != null) {
					slider.snapTo(snapTarget, slider.mode, true);
					slider.dragging.setValue(unit);
				} else {
					ScrollHolder holder = slider.holder;
					AnimationListener owner = holder.state;
					OffsetState offset = holder.offset;
					// The offset moves by step divided by the item size. A zero item size moves
					// nothing, which avoids dividing by zero.
					float fStepPx = owner.itemSize() != 0 ? (float) step / owner.itemSize() : 0.0f;
					offset.setFloatValue(offset.getFloatValue() + fStepPx);
					LayoutDirectionHolder layoutDirectionHolder = (LayoutDirectionHolder) slider.holderState.getValue();
					if (layoutDirectionHolder != null) {
						layoutDirectionHolder.dismiss();
					}
				}
				// Returns the applied amount when clamping occurred, otherwise the original delta.
				// The example above returns 20.
				floatValue = (wasClamped ? Long.valueOf(applied) : consumed).floatValue();
			}
			return floatValue;
		}
		default: {
			ValueReceiver valueReceiver = (ValueReceiver) receiver;
			// run the receiver with the current snapshot entered
			StateSnapshot snapshot = RuntimeHelpers.currentSnapshot();
			if (snapshot != null) {
				readObserver = snapshot.readObserver();
			}
			StateSnapshot previous = RuntimeHelpers.makeCurrent(snapshot);
			try {
				valueReceiver.accept(slider.dragScope);
			} finally {
				// Runs in finally, so the previous snapshot and read observer come back even if
				// accept throws.
				RuntimeHelpers.restoreSnapshot(snapshot, previous, readObserver);
			}
			return unit;
		}
		}

	}
}
