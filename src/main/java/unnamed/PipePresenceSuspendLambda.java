/*
 * Three-argument suspend lambda whose variant field picks one of four jobs. Variants 0 and 1
 * return a copy of a RecorderConfig with a new Quality or RecordingFeature, and variant 2 turns a
 * Quality into a DeveloperToolsUiState. Any other variant (3, set by the PipeMonitor constructor)
 * forwards an error to that monitor. invoke never runs the body on its own instance: it builds a
 * fresh instance of the same variant, stores the first input in result and the second in source,
 * and calls invokeSuspend on it, which reads them back with the same casts.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PipePresenceSuspendLambda extends ArityLambda implements ComposeContentFunction {
    /**
     * Per-call first input: the RecorderConfig or DeveloperOverrides, or the Throwable in the
     * error variant; invoke sets it on the fresh copy before invokeSuspend reads it.
     */
    public Object result;
    public final int variant;
    /**
     * Per-call second input (Quality or RecordingFeature), except in the error variant, where it
     * holds the PipeMonitor from the first constructor and is carried into each copy.
     */
    public Object source;

    /**
     * Builds the error-forwarding variant; variants 0 to 2 are created inside invoke by the
     * three-argument constructor.
     */
    public PipePresenceSuspendLambda(PipeMonitor pipeMonitor, Continuation continuation) {
        super(3, continuation);
        this.variant = 3;
        this.source = pipeMonitor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.a;
        switch (variant) {
            case 0: {
                RecorderConfig recorderConfig = (RecorderConfig) obj;
                Quality quality = (Quality) obj2;
                Continuation continuation = (Continuation) obj3;
                PipePresenceSuspendLambda lambda = new PipePresenceSuspendLambda(3, continuation, 0);
                lambda.result = recorderConfig;
                lambda.source = quality;
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                RecorderConfig recorderConfig = (RecorderConfig) obj;
                RecordingFeature recordingFeature = (RecordingFeature) obj2;
                Continuation continuation = (Continuation) obj3;
                PipePresenceSuspendLambda lambda = new PipePresenceSuspendLambda(3, continuation, 1);
                lambda.result = recorderConfig;
                lambda.source = recordingFeature;
                return lambda.invokeSuspend(unit);
            }
            case 2: {
                DeveloperOverrides developerOverrides = (DeveloperOverrides) obj;
                Quality quality = (Quality) obj2;
                Continuation continuation = (Continuation) obj3;
                PipePresenceSuspendLambda lambda = new PipePresenceSuspendLambda(3, continuation, 2);
                lambda.result = developerOverrides;
                lambda.source = quality;
                return lambda.invokeSuspend(unit);
            }
            // Here obj is ignored and the result of invokeSuspend is dropped, so the caller always
            // gets Unit.a.
            default: {
                Throwable error = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                PipePresenceSuspendLambda lambda = new PipePresenceSuspendLambda((PipeMonitor) this.source, continuation);
                lambda.result = error;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                RecorderConfig recorderConfig = (RecorderConfig) this.result;
                Quality quality = (Quality) this.source;
                ResultChecks.D(obj);
                return RecorderConfig.a(recorderConfig, false, false, quality, null, false, false, 479);
            }
            case 1: {
                RecorderConfig recorderConfig = (RecorderConfig) this.result;
                RecordingFeature recordingFeature = (RecordingFeature) this.source;
                ResultChecks.D(obj);
                return RecorderConfig.a(recorderConfig, false, false, null, recordingFeature, false, false, 447);
            }
            case 2: {
                DeveloperOverrides developerOverrides = (DeveloperOverrides) this.result;
                Quality quality = (Quality) this.source;
                ResultChecks.D(obj);
                int value = quality.d;
                // developerOverrides is only dereferenced here, so a null value throws before the
                // state is built; its contents do not shape the result.
                developerOverrides.getClass();
                return new DeveloperToolsUiState(value, quality.e, quality.b(), quality.h, quality.i);
            }
            default: {
                ResultChecks.D(obj);
                Throwable error = (Throwable) this.result;
                PipeMonitor monitor = (PipeMonitor) this.source;
                // Errors reach monitor.f only while the flag in monitor.h is true; otherwise they
                // are logged and dropped, and Unit.a is returned either way.
                if (((AtomicBoolean) monitor.h).get()) {
                    monitor.f(null, error);
                } else {
                    Log.d("PipePresenceSrc", "Ignoring error because monitoring is stopped.");
                }
                return Unit.a;
            }
        }
    }

    /**
     * Used by invoke for the per-call copy; i goes to ArityLambda as the arity, which invoke
     * always passes as 3.
     */
    public PipePresenceSuspendLambda(int i, Continuation continuation, int variant) {
        super(i, continuation);
        this.variant = variant;
    }
}
