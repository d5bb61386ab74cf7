package unnamed;

/**
 * LaunchOnceAction
 *
 * Action with two variants:
 *  - state == 0: hands the block, scope, launched state and target to ComposeMutation.
 *  - state != 0: if the launched state is false, sets it to true and launches a
 *    SuspendActionRunner on the scope.
 */
public final class LaunchOnceAction implements ValueProducer {

    // variant selector (0 => ComposeMutation path, non-zero => SuspendActionRunner path)
    public final int state;

    // the work to run
    public final ValueProducer block;
    // scope used when launching
    public final ActionContext scope;
    // state tracking whether the work has been launched
    public final ql3 launched;
    // target object passed into ComposeMutation / SuspendActionRunner
    public final ModalSheetState target;

    /**
     * Variant that delegates to ComposeMutation.
     */
    public LaunchOnceAction(ValueProducer block, ActionContext scope, ModalSheetState target, ql3 launched) {
        // Constructor argument order (target before launched) is what picks this variant over the
        // other one.
        this.state = 0; // zero selects the ComposeMutation path
        this.block = block;
        this.scope = scope;
        this.target = target;
        this.launched = launched;
    }

    /**
     * Variant that launches a SuspendActionRunner when the "launched" flag is false.
     */
    public LaunchOnceAction(ValueProducer block, ActionContext scope, ql3 launched, ModalSheetState target) {
        // Swapped parameter order from the other constructor selects this variant; keep the two
        // signatures distinct.
        this.state = 1; // non-zero selects the SuspendActionRunner behavior
        this.block = block;
        this.scope = scope;
        this.launched = launched;
        this.target = target;
    }

    /**
     * Runs the selected variant and returns the unit value.
     */
    @Override
    public final Object invoke() {
        j66 unit = j66.a;

        switch (this.state) {
            case 0:
                ComposeMutation.run(new SwitchingInvoker(4, this.block), this.scope, this.launched, this.target);
                return unit;

            default:
                // SuspendActionRunner path
                ql3 launchedFlag = this.launched;
                // The flag is read and set before launching, so repeated invocations launch the
                // runner at most once while the flag stays true.
                boolean alreadyLaunched = ((Boolean) launchedFlag.getValue()).booleanValue();
                if (!alreadyLaunched) {
                    // Set before the launch call so a re-entrant invoke during launch sees it
                    // already true.
                    launchedFlag.setValue(Boolean.TRUE);
                    // Launch the runner on the scope.
                    q73.T(
                            this.scope,
                            null,
                            null,
                            new SuspendActionRunner(this.target, this.block, this.launched, null, 1),
                            3
                    );
                }
                return unit;
        }
    }
}
