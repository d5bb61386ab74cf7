/*
 * Coroutine body that reacts when a recording engine fails for one session. invoke builds a fresh
 * copy bound to the given continuation and runs invokeSuspend on it. invokeSuspend ignores the
 * failure unless the engine is still current for sessionId. Otherwise it logs the failure and then
 * either retries the projection or releases the projection and reports the failure through
 * runtime.fail.
 */
package unnamed;

import java.util.Set;

public final class EngineFailureHandler extends SuspendingLambda implements TwoArgFunction {
    public final RecordingRuntime runtime;
    public final long sessionId;
    public final ObjectHolder engineHolder;
    public final EngineFailure failure;
    public final RecordingRequest request;

    public EngineFailureHandler(RecordingRuntime runtime, long sessionId, ObjectHolder engineHolder, EngineFailure failure,
            RecordingRequest request, CoroutineContinuation continuation) {
        super(2, continuation);
        this.runtime = runtime;
        this.sessionId = sessionId;
        this.engineHolder = engineHolder;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchScope launchScope = (LaunchScope) scope;
        // create copies the captured fields and ignores the scope value.
        EngineFailureHandler handler = (EngineFailureHandler) create((CoroutineContinuation) continuation, launchScope);
        UnitValue unit = UnitValue.INSTANCE;
        // invokeSuspend returns Unit on every path, so invoke returns Unit without inspecting the
        // result.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object value) {
        EngineFailure failure = this.failure;
        RecordingRequest request = this.request;
        return new EngineFailureHandler(runtime, sessionId, engineHolder, failure, request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EngineFailure failure = this.failure;
        EngineErrorCode code = failure.code;
        ResultChecks.throwOnFailure(result);
        // The engine is read from the holder when the body runs, not when the handler is built.
        RecordingEngine engine = (RecordingEngine) engineHolder.value;
        Set adaptableCodes = RecordingRuntime.adaptableErrorCodes;
        RecordingRuntime runtime = this.runtime;
        long sessionId = this.sessionId;
        boolean current = runtime.isCurrentEngine(sessionId, engine);
        UnitValue unit = UnitValue.INSTANCE;
        // When isCurrentEngine is false the body returns at once: nothing is logged, released or
        // failed.
        if (!current) {
            return unit;
        }
        InsetsControllerBase.log("RecordingRuntime", "engine: failed, session=" + sessionId + ", code=" + code);
        EngineErrorCode unavailable = EngineErrorCode.PROJECTION_UNAVAILABLE;
        // A retry needs three things: the code is PROJECTION_UNAVAILABLE, the request allows a
        // retry, and there is no active session (null or inactive). retryProjection then takes the
        // place of the fail path entirely.
        if (code == unavailable) {
            RecordingRequest request = this.request;
            if (request.retryOnProjectionLoss) {
                ScreenRecorderSession session = runtime.activeSession;
                if (session == null || !session.active) {
                    runtime.retryProjection(request, failure);
                    return unit;
                }
            }
        }
        // This is reached with PROJECTION_UNAVAILABLE only when the retry was not taken; the
        // projection controller is released and the grant is reset before fail is called.
        if (code == unavailable) {
            runtime.projectionController.release();
            runtime.projectionGrant.reset();
        }
        // Every other error code goes straight here, and so does the unavailable code once the
        // cleanup above has run.
        runtime.fail(failure);
        return unit;
    }
}
