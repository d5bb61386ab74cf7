/*
 * Callback that takes an argument holding a float array and hands that array to the owner's
 * current value, but only when a value exists and its p() check returns true.
 */
package unnamed;

public final class LocalToScreenFunction extends TaskBase implements Callback {
    public final ProcessorHost owner;

    public LocalToScreenFunction(ProcessorHost owner) {
        super(1, BundleDecoder.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        r73 range = (r73) argument;
        float[] values = range.a;
        Value value = (Value) this.owner.r.getValue();
        // A null value and one whose p() is false both end up null here, so the array is dropped
        // and j() is not called.
        if (value != null && value.p()) {
        } else {
            value = null;
        }

        if (value != null) {
            value.j(values);
        }
        // The same result object is returned whether or not the array was forwarded.
        return j66.a;
    }
}
