/*
 * Runs one of four reads of a shared f9 state, chosen by classId. Cases 0 and 1 return the value
 * in state.h when it is non-null. Otherwise they derive a value from the float offset in state.k
 * and the current value in state.g. Case 2 returns state.d(). Any other classId pairs state.d()
 * with state.j's value in a new c04.
 */
package unnamed;

public final class StateValueLambda implements n62 {
    public final int classId;
    public final f9 $state;

    public StateValueLambda(f9 state, int classId) {
        this.classId = classId;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        f9 state = this.$state;
        switch (classId) {
            case 0:
                {
                    // A non-null value in state.h takes priority, and neither the offset nor
                    // state.g is read in that case.
                    Object value = ((r04) state.h).getValue();
                    if (value == null) {
                        float offset = ((n04) state.k).g();
                        boolean offsetUnset = Float.isNaN(offset);
                        r04 currentState = (r04) state.g;
                        if (!offsetUnset) {
                            // The offset, 0.0F and the current value go to state.c. A NaN offset
                            // skips c and returns the current value unchanged.
                            value = state.c(offset, 0.0F, currentState.getValue());
                        } else {
                            value = currentState.getValue();
                        }
                    }
                    return value;
                }
            case 1:
                {
                    Object value = ((r04) state.h).getValue();
                    if (value == null) {
                        float offset = ((n04) state.k).g();
                        boolean offsetUnset = Float.isNaN(offset);
                        r04 currentState = (r04) state.g;
                        if (!offsetUnset) {
                            Object currentValue = currentState.getValue();
                            u63 anchors = state.d();
                            float anchorPosition = anchors.d(currentValue);
                            // Look for the next anchor in the direction of the offset
                            if (anchorPosition != offset && !Float.isNaN(anchorPosition)) {
                                if (anchorPosition < offset) {
                                    // The boolean passed to anchors.b depends only on which side
                                    // of the current anchor the offset lies.
                                    value = anchors.b(offset, true);
                                    if (value != null) {
                                        return value;
                                    }
                                } else {
                                    value = anchors.b(offset, false);
                                    if (value != null) {
                                        return value;
                                    }
                                }
                            }
                            value = currentValue;
                        } else {
                            value = currentState.getValue();
                        }
                    }
                    return value;
                }
            case 2:
                return state.d();
            default:
                {
                    u63 anchors = state.d();
                    Object value = ((t91) state.j).getValue();
                    // A new c04 is built on every call from the current anchors and state.j's
                    // value.
                    return new c04(anchors, value);
                }
        }
    }
}
