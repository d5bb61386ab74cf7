/*
 * Commits a recording limit and may start an asynchronous follow-up. invoke turns the megabyte
 * limit into bytes and multiplies the duration provider's value by 1000 for durationMs. It builds
 * a new RecordingConfig with the stored index and hands it to the callback. A SuspendActionRunner
 * is launched only if the running flag was false.
 */
package unnamed;

public final class StorageLimitEnforcer implements ValueProducer {

    public final long limitMb;
    public final RecordingConfig config;
    public final int index;
    public final Callback callback;
    public final ValueProducer provider;
    public final LongPayload durationProvider;
    public final CoroutineScope3 scope;
    public final ObservableState running;
    public final ModalSheetState sheetState;

    public StorageLimitEnforcer(
            long limitMb,
            RecordingConfig config,
            int index,
            Callback action,
            ValueProducer provider,
            LongPayload lazyGetter,
            CoroutineScope3 scope,
            ObservableState holder,
            ModalSheetState listener
    ) {
        this.limitMb = limitMb;
        this.config = config;
        this.index = index;
        this.callback = action;
        this.provider = provider;
        this.durationProvider = lazyGetter;
        this.scope = scope;
        this.running = holder;
        this.sheetState = listener;
    }

    @Override
    public final Object invoke() {
        // For example, limitMb 500 gives 500 × 1048576 = 524288000 bytes.
        long limitBytes = this.limitMb * 1048576L;
        long durationMs = this.durationProvider.current() * 1000L;
        this.config.getClass();
        RecordingConfig updatedConfig = new RecordingConfig(this.index, durationMs, limitBytes);
        this.callback.invoke(updatedConfig);

        ObservableState runningState = this.running;
        boolean isRunning = (Boolean) runningState.getValue();
        // running is set to true before the launch, so later calls made while it stays true only
        // update the config and start no new job.
        if (!isRunning) {
            runningState.setValue(Boolean.TRUE);
            SuspendActionRunner action = new SuspendActionRunner(this.sheetState, this.provider, runningState, null, 1);
            FloatUtils.launch(this.scope, null, null, action, 3);
        }
        return UnitResult.INSTANCE;
    }
}
