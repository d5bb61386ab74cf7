/*
 * Wraps a deferred action that runs only when enabled, choosing by kind what the target is and how
 * to drive it, and always returns the unit result.
 */
package unnamed;

public final class ConditionalInvoker implements ValueProducer {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ConditionalInvoker(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object target = this.target;
        boolean enabled = this.enabled;
        // Kinds 0 and 1 both cast target to a ValueProducer and invoke it, discarding its return
        // value; every other kind treats target as a StreamController.
        switch (kind) {
            case 0:
                ValueProducer valueProducer = (ValueProducer) target;
                if (enabled) {
                    valueProducer.invoke();
                }
                return unit;
            case 1:
                ValueProducer valueProducer2 = (ValueProducer) target;
                if (enabled) {
                    valueProducer2.invoke();
                }
                return unit;
            default:
                StreamController controller = (StreamController) target;
                // When enabled, the unit value is sent into the controller's active stream; if no
                // stream is active, nothing is sent.
                if (enabled) {
                    CameraStream stream = controller.activeStream();
                    if (stream != null) {
                        ((EventChannel) stream).send(unit);
                    }
                }
                return unit;
        }
    }
}
