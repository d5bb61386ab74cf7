/*
 * Runs one of several repository calls on controller as a resumable coroutine body, chosen by
 * mode. invoke builds a fresh instance through k and runs it from state 0. Modes 0, 3 and 4 call
 * refresh with different flag pairs. Mode 1 returns the result of load(true). Mode 2 first waits
 * on repository.job and then calls load(false). Any other mode calls commit(true). Each step sets
 * state before its call so that a resume continues after it. An unexpected state is reported and
 * yields null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ToggleJob(
    val controller: CoroutineRepository,
    continuation: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    /**
     * Counts the suspending calls already started. Only mode 2 goes past 1.
     */
    var state: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return (k(p2, p1) as ToggleJob).invokeSuspend(Unit)
    }

    /**
     * The scope value is ignored, and only controller and mode carry over to the new instance.
     */
    override fun k(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return ToggleJob(controller, completion as Continuation<Any?>?, mode)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val repository = controller
        when (mode) {
            0 -> {
                if (state != 0) {
                    if (state == 1) {
                        gn2.D(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    gn2.D(result)
                    // Setting state before the call means a resume takes the state 1 branch and
                    // returns Unit without calling refresh again.
                    state = 1
                    if (repository.refresh(true, true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                if (state != 0) {
                    if (state == 1) {
                        gn2.D(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    gn2.D(result)
                    state = 1
                    val r = repository.load(true, this)
                    // Without a suspension, the value from load is returned directly as this
                    // body's result.
                    return if (r === suspended) {
                        return suspended
                    } else {
                        r
                    }
                }
                // On a resume, the value handed to resume is the load result, so it is returned as
                // is.
                return result
            }

            2 -> {
                if (state != 0) {
                    if (state != 1) {
                        // State 2 means load already ran, so the resume just finishes with Unit.
                        if (state == 2) {
                            gn2.D(result)
                        } else {
                            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        return Unit
                    }
                    // A resume in state 1 means the wait on repository.job ended, so control falls
                    // through to load.
                    gn2.D(result)
                } else {
                    gn2.D(result)
                    val job = repository.job
                    state = 1
                    if (job.D(this) === suspended) {
                        return suspended
                    }
                }
                // Set before load so that a resume lands in the state 2 branch instead of
                // repeating the wait.
                state = 2
                // Unlike mode 1, the value from load is discarded and Unit is returned.
                return if (repository.load(false, this) !== suspended) {
                    Unit
                } else {
                    suspended
                }
            }

            3 -> {
                if (state != 0) {
                    if (state == 1) {
                        gn2.D(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    gn2.D(result)
                    state = 1
                    // Same pattern as mode 0, with the first refresh flag false instead of true.
                    if (repository.refresh(false, true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            4 -> {
                if (state != 0) {
                    if (state == 1) {
                        gn2.D(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    gn2.D(result)
                    state = 1
                    // Same pattern as mode 0, with the second refresh flag false instead of true.
                    if (repository.refresh(true, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                if (state != 0) {
                    if (state == 1) {
                        gn2.D(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    gn2.D(result)
                    state = 1
                    // Modes other than 0 to 4 all end up here, calling commit(true) with the same
                    // resume handling.
                    if (repository.commit(true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
