/*
 * Runs as a composable lambda that either skips or emits content driven by the state, choosing one
 * of two group paths by whether the packed size equals the unset marker. Both paths keep a kf
 * built from the state in the composer's slot and pass it to ComposeMutation.q with the centered
 * flag. The sized path also opens a row node and wraps that content in it; the node's modifier
 * takes its height and width from the packed size.
 */
package unnamed;

/**
 * Composable content that emits the control either directly or, when a size is set,
 * inside a sized row node.
 */
public final class BorderedBoxContent implements d72 {

    public final long size;

    public final boolean centered;

    public final ph3 modifier;

    public final qs3 state;

    public BorderedBoxContent(long size, boolean centered, ph3 modifier, qs3 state) {
        this.size = size;
        this.centered = centered;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i82 composerObj = (i82) composer;
        int intChanged = ((Integer) changed).intValue();

        // The changed flags' low bit, and whether their low two bits differ from 2, are passed to
        // V; when V returns false the body is skipped and only Y is called.
        if (composerObj.V(intChanged & 1, (intChanged & 3) != 2)) {
            // Unpack fields into local variables for clarity
            long sizeVal = this.size;
            boolean centeredVal = this.centered;
            ph3 modifierVal = this.modifier;
            qs3 stateVal = this.state;
            CacheSentinel sentinel = ComposeDefaults.a;

            // 9205357640488583168L marks an unset size
            if (sizeVal == 9205357640488583168L) {
                composerObj.e0(4389176);
                boolean changedState = composerObj.h(stateVal);
                Object nextValue = composerObj.Q();

                // The stored value is rebuilt only when h returns true for the state or Q still
                // returns the cache sentinel; otherwise the kf from an earlier run is reused.
                if (changedState || nextValue == sentinel) {
                    nextValue = new kf(stateVal, 1);
                    composerObj.n0(nextValue);
                }

                ComposeMutation.q(0, (ValueProducer) nextValue, composerObj, modifierVal, centeredVal);
                composerObj.q(false);

            } else {
                // Sized path: emit a row node around the content
                composerObj.e0(3458246);

                // Centered picks ListUtils.b_3 as the row arrangement, otherwise ListUtils.a.
                tp arrangement = centeredVal ? ListUtils.b_3 : ListUtils.a;

                // Height and width are both unpacked from the single long size, so the row is
                // sized by it.
                ph3 sizedModifier = ed5.i(modifierVal, PackedDpSize.heightOf(sizeVal), PackedDpSize.widthOf(sizeVal), 0.0f, 0.0f, 12);

                fv4 measurePolicy = ev4.a(arrangement, ConfigKind.l, composerObj, 0);

                int hashCode = Long.hashCode(composerObj.T);
                n24 contentState = composerObj.l();

                ph3 interactiveModifier = ky.B(composerObj, sizedModifier);

                Themes.i0.getClass();

                EmptyContext rootContext = Keys.b;
                composerObj.h0();

                // The node is created through k with the root context only when S is set;
                // otherwise q0 is called instead.
                if (composerObj.S) {
                    composerObj.k(rootContext);
                } else {
                    composerObj.q0();
                }

                // These values are written after h0 starts the node, in a fixed order: measure
                // policy, content state, hash, side effect, then modifier.
                CommonUtils.updateComposerValue(Keys.f, composerObj, measurePolicy);
                CommonUtils.updateComposerValue(Keys.e, composerObj, contentState);
                CommonUtils.updateComposerValue(Keys.g, composerObj, Integer.valueOf(hashCode));

                CommonUtils.registerSideEffect(composerObj, Keys.h);
                CommonUtils.updateComposerValue(Keys.d, composerObj, interactiveModifier);

                boolean changedState2 = composerObj.h(stateVal);
                Object nextValue2 = composerObj.Q();

                // Same caching rule as the unsized path, but here kf gets 0 instead of 1.
                if (changedState2 || nextValue2 == sentinel) {
                    nextValue2 = new kf(stateVal, 0);
                    composerObj.n0(nextValue2);
                }

                ComposeMutation.q(6, (ValueProducer) nextValue2, composerObj, Dimens.a, centeredVal);

                // Two q calls follow here, one more than the unsized path, which opened no node
                // with h0.
                composerObj.q(true);
                composerObj.q(false);
            }
        } else {
            composerObj.Y();
        }

        return j66.a;
    }
}
