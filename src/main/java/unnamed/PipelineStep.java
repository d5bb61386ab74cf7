/*
 * Captures a fixed set of pipeline values at construction and, each time it is invoked as a
 * two-argument function with a Composer, passes all of them on to PipelineBuilder.runStep.
 */
package unnamed;

/**
 * Composable lambda that forwards its captured arguments to
 * {@code PipelineBuilder.runStep}.
 */
public final class PipelineStep implements Function2 {
    /**
     * All eleven fields are final and are forwarded in the order given to the constructor, so the
     * order there must match runStep's parameter order.
     */
    public final String name;
    public final ScanResult provider;
    public final ActionHandler stream;
    public final Callback onStart;
    public final Callback onStop;
    public final ValueProducer onFrame;
    public final Timer timer;
    public final Callback onReady;
    public final ValueProducer onProgress;
    public final ValueProducer onComplete;
    public final Modifier handle;

    public PipelineStep(String name, ScanResult provider, ActionHandler stream,
                     Callback onStart, Callback onStop,
                     ValueProducer onFrame, Timer timer,
                     Callback onReady, ValueProducer onProgress,
                     ValueProducer onComplete, Modifier handle, int flags) {
        this.name = name;
        this.provider = provider;
        this.stream = stream;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onFrame = onFrame;
        this.timer = timer;
        this.onReady = onReady;
        this.onProgress = onProgress;
        this.onComplete = onComplete;
        this.handle = handle;
    }

    @Override
    public Object invoke(Object composerObj, Object $changed) {
        // The first argument must be a Composer, and the second must be an Integer; any other type
        // throws ClassCastException.
        Composer $composer = (Composer) composerObj;
        ((Integer) $changed).intValue();
        // The change mask passed on always comes from changedBits(1), whatever $changed holds.
        int $dirty = FlagUtils.changedBits(1);
        PipelineBuilder.runStep(this.name, this.provider, this.stream,
                this.onStart, this.onStop, this.onFrame, this.timer,
                this.onReady, this.onProgress, this.onComplete, this.handle,
                $composer, $dirty);
        // Returns Unit so the call fits the Function2 contract, which has no other result.
        return Unit.INSTANCE;
    }
}
