/*
 * Wraps a guarded animation start as a no-argument callback: invoke asks the controller whether
 * the chosen animation may start, launches it in the given scope when allowed, and returns a
 * Boolean telling whether the launch happened. Modes 0 and 2 use the first check and animation,
 * and every other mode uses the second.
 */
package unnamed;

public final class ConditionalLaunchAction implements ValueProducer {
    public final int mode;
    public final AnimationListener controller;
    public final ActionContext scope;

    /**
     * The constructor takes the scope before the controller, the reverse of the field order.
     */
    public ConditionalLaunchAction(int mode, ActionContext scope, AnimationListener controller) {
        this.mode = mode;
        this.controller = controller;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Returns false without launching anything when the check fails, so the caller can tell
        // whether the event was handled.
        switch (mode) {
            case 0:
                if (this.controller.canStartFirst()) {
                    FloatUtils.launch(this.scope, null, null, new StartAnimationLambda(this.controller, null, 0), 3);
                    return true;
                }
                return false;
            case 1:
                if (this.controller.canStartSecond()) {
                    FloatUtils.launch(this.scope, null, null, new StartAnimationLambda(this.controller, null, 1), 3);
                    return true;
                }
                return false;
            case 2:
                if (this.controller.canStartFirst()) {
                    FloatUtils.launch(this.scope, null, null, new StartAnimationLambda(this.controller, null, 0), 3);
                    return true;
                }
                return false;
            case 3:
            default:
                if (this.controller.canStartSecond()) {
                    FloatUtils.launch(this.scope, null, null, new StartAnimationLambda(this.controller, null, 1), 3);
                    return true;
                }
                return false;
        }
    }
}
