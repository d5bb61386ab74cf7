/*
 * Runs one of two log tasks for a DiagnosticViewModel as a resumable coroutine body. Mode 0 clears
 * the stored logs, and any other mode loads the list of log files. invoke calls k to build a fresh
 * instance that holds the scope as receiver, then runs invokeSuspend from state 0. Each mode
 * writes copies of viewModel.uiState.value and may hand a value to viewModel.effects. After a
 * suspension there, the next resume enters the state 1 branch, which skips the work already done.
 * A state other than 0 or 1 is reported through Logger2.fail and yields null.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class DiagnosticLogsJob(
    val viewModel: DiagnosticViewModel,
    continuation: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * 0 means the body has not run yet, 1 means it stopped at the effects call, and any other
     * value is treated as misuse.
     */
    var state: Int = 0
    var receiver: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return (k(p2, p1) as DiagnosticLogsJob).invokeSuspend(Unit)
    }

    /**
     * Each invocation gets its own instance with state 0, keeping the same viewModel and mode, so
     * reused instances never share progress.
     */
    override fun k(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val job = DiagnosticLogsJob(viewModel, completion as Continuation<Any?>?, mode)
        job.receiver = value
        return job
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = null
        when (mode) {
            0 -> {
                val scope = receiver as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return unit
                    }
                    gn2.D(result)
                } else {
                    gn2.D(result)
                    // Set loading.
                    val uiState = viewModel.uiState
                    // The flag goes up before the deletion and comes down again below on both the
                    // success path and the failure path.
                    uiState.value = uiState.value.copy(isClearingLogs = true)
                    // Do clearing.
                    val vm = viewModel
                    // Any Throwable in the block becomes a Failure value instead of propagating,
                    // so the loading flag is still cleared afterwards.
                    val outcome: Any? = try {
                        val lock = LogCache
                        val context: Context = vm.context
                        // The delete, the reset and the reload run under one lock on LogCache, so
                        // other code holding the same lock never sees a partly cleared state.
                        synchronized(lock) {
                            LogFileHelper.deleteAll(context)
                            LogFileHelper.reset()
                            LogCache.reload(context)
                        }
                        // Update state on success.
                        val stateOnSuccess = vm.uiState
                        stateOnSuccess.value = stateOnSuccess.value.copy(
                            logFiles = emptyList(),
                        )
                        // This is reached only if all three steps and the logFiles update finished
                        // without throwing.
                        ClearSucceeded
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    val error = mt4.a(outcome)
                    // A null from mt4.a means the outcome is ClearSucceeded and passes on
                    // unchanged; otherwise the error is logged and ClearFailed is sent instead.
                    val clearResult = if (error == null) {
                        outcome as ClearResult
                    } else {
                        AppLog.error("DiagnosticInfoVM", "clearLogs: failed", error)
                        ClearFailed
                    }
                    // Clear loading.
                    val stateOnDone = viewModel.uiState
                    stateOnDone.value = stateOnDone.value.copy(
                        isClearingLogs = false,
                    )
                    // Send effect on complete.
                    val effects = viewModel.effects
                    // receiver is dropped and state is set before the call, so a later resume
                    // finishes with Unit without clearing again.
                    this.receiver = null
                    state = 1
                    if (effects.l(this, clearResult) === suspended) {
                        return suspended
                    }
                }
                unit = Unit
                return unit
            }

            else -> {
                val vm = viewModel
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return unit
                    }
                    gn2.D(result)
                    // On a resume after the LoadLogsRequest effect suspended, the list shown is
                    // empty.
                    outcome = emptyList<LogFile>()
                } else {
                    gn2.D(result)
                    outcome = try {
                        LogCache.listLogFiles(vm.context)
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    val error = mt4.a(outcome)
                    // On failure, the error is logged and a LoadLogsRequest effect is sent before
                    // an empty list is shown.
                    if (error != null) {
                        AppLog.error("DiagnosticInfoVM", "loadLogFiles: failed", error)
                        val effects = vm.effects
                        val request = LoadLogsRequest
                        receiver = null
                        state = 1
                        if (effects.l(this, request) === suspended) {
                            return suspended
                        }
                        outcome = emptyList<LogFile>()
                    }
                }
                val list = outcome as List<*>
                val uiState = vm.uiState
                // isLoading becomes false on every path that reaches here, including failure,
                // where logFiles ends up empty.
                uiState.value = uiState.value.copy(logFiles = list, isLoading = false)
                unit = Unit
                return unit
            }
        }
    }
}
