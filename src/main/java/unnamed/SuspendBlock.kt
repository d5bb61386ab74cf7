/*
 * Holds seven suspendable routines selected by switchId 0 to 6. They emit a press start and then
 * its release; delegate to SessionProcessor.process; classify text; save a screenshot and report
 * it; animate a scroll; run an optional gesture start and then a handler; and replace a pending
 * press. Each routine reads its inputs from first, second, sessionId and the mutable scope field.
 * Each uses label as its resume point, putting anything needed after a suspension into scope.
 * invoke casts its first argument for the routine and runs a fresh copy from create with the same
 * switchId.
 */
package unnamed

import android.graphics.Bitmap
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import com.garlerix.screen.record.R
import java.util.Collections

/**
 * Several coroutine blocks share this class; [switchId] selects which one runs.
 */
class SuspendBlock(
    scope: Any?,
    @JvmField val sessionId: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: ContinuationBase?,
    @JvmField val switchId: Int,
) : SuspendLambdaBase(2, completion), BiInvokable {
    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = scope

    /**
     * Leaves scope null; routines 0, 4 and 6 are rebuilt through this constructor.
     */
    constructor(first: Any?, sessionId: Long, second: Any?, completion: ContinuationBase?, switchId: Int) :
        this(null, sessionId, first, second, completion, switchId)

    /**
     * Fixes switchId to 2, the text-classification routine.
     */
    constructor(sessionId: Long, completion: ContinuationBase?, first: TextClassificationHelper, second: CharSequence) :
        this(null, sessionId, first, second, completion, 2)

    /**
     * Only the cast of p1 differs between branches; a receiver of the wrong type fails with a cast
     * error before any copy is created.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitBase.INSTANCE
        return when (switchId) {
            0 -> {
                val coroutineScope = p1 as CoroutineScopeBase
                (create(p2 as ContinuationBase, coroutineScope) as SuspendBlock).invokeSuspend(unit)
            }
            1 -> {
                val coroutineScope = p1 as CoroutineScopeBase
                (create(p2 as ContinuationBase, coroutineScope) as SuspendBlock).invokeSuspend(unit)
            }
            2 -> {
                val classifier = p1 as TextClassifier
                (create(p2 as ContinuationBase, classifier) as SuspendBlock).invokeSuspend(unit)
            }
            3 -> {
                val coroutineScope = p1 as CoroutineScopeBase
                (create(p2 as ContinuationBase, coroutineScope) as SuspendBlock).invokeSuspend(unit)
            }
            4 -> {
                val scrollScope = p1 as ScrollScopeBase
                (create(p2 as ContinuationBase, scrollScope) as SuspendBlock).invokeSuspend(unit)
            }
            5 -> {
                val coroutineScope = p1 as CoroutineScopeBase
                (create(p2 as ContinuationBase, coroutineScope) as SuspendBlock).invokeSuspend(unit)
            }
            else -> {
                val coroutineScope = p1 as CoroutineScopeBase
                (create(p2 as ContinuationBase, coroutineScope) as SuspendBlock).invokeSuspend(unit)
            }
        }
    }

    /**
     * Routines 1, 3 and 5 carry this instance's scope into the copy. Routines 2 and 4 take the
     * invoke argument as scope. Routines 0 and 6 start with scope null.
     */
    override fun create(completion: ContinuationBase, value: Any?): ContinuationBase {
        return when (switchId) {
            0 -> {
                val gate = first as PressGate
                val sink = second as InteractionSink
                SuspendBlock(gate, sessionId, sink, completion, 0)
            }
            1 -> {
                val processor = scope as SessionProcessor
                val input = first as ProcessInput
                val options = second as ProcessOptions
                SuspendBlock(processor, sessionId, input, options, completion, 1)
            }
            2 -> {
                val helper = first as TextClassificationHelper
                val sequence = second as CharSequence
                val block = SuspendBlock(sessionId, completion, helper, sequence)
                // The TextClassifier given to invoke is kept in scope and read back when the
                // routine runs.
                block.scope = value
                block
            }
            3 -> {
                val bitmap = scope as Bitmap
                val runtime = first as VendorSettingsHelperBridge
                val mode = second as OverlayMode
                SuspendBlock(bitmap, sessionId, runtime, mode, completion, 3)
            }
            4 -> {
                val controller = first as ScrollController
                val ref = second as FloatBox
                val block = SuspendBlock(controller, sessionId, ref, completion, 4)
                block.scope = value
                block
            }
            5 -> {
                val config = scope as GestureConfig
                val handler = first as GestureHandler
                val event = second as GestureEvent
                SuspendBlock(config, sessionId, handler, event, completion, 5)
            }
            else -> {
                val holder = first as MutableValueHolder
                val sink = second as InteractionSink?
                SuspendBlock(holder, sessionId, sink, completion, 6)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitBase.INSTANCE
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        when (switchId) {
            0 -> {
                // Labels 0 and 1 cover waiting on gate.awaitReady. Label 2 resumes after the start
                // emit with the PressRelease held in scope. Label 3 resumes after the release emit
                // and simply returns Unit.
                val sink = second as InteractionSink
                val state = label
                val release: PressRelease
                if (state == 2) {
                    release = scope as PressRelease
                    ResultChecks.throwOnFailure(result)
                } else {
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val gate = first as PressGate
                        label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else if (state == 3) {
                        ResultChecks.throwOnFailure(result)
                        return outcome
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The release is built from the press before the first emit, so that after a
                    // suspension it can be read back from scope at label 2.
                    val press = PressStart(sessionId)
                    release = PressRelease(press)
                    scope = release
                    label = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // scope is cleared before the final emit, so the block no longer references the
                // release once label 3 is set.
                scope = null
                label = 3
                if (sink.emit(release, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val processor = scope as SessionProcessor
                    val input = first as ProcessInput
                    val options = second as ProcessOptions
                    label = 1
                    val items = SessionProcessor.sharedItems
                    // The routine returns Unit whether process finishes at once or resumes later;
                    // the value process produces is not passed on.
                    if (processor.process(sessionId, input, options, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val classifier = scope as TextClassifier
                    val helper = first as TextClassificationHelper
                    val sequence = second as CharSequence
                    label = 1
                    // As with routine 1, classify's own result is dropped and the block completes
                    // with Unit.
                    if (helper.classify(sequence, sessionId, classifier, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> return captureScreenshot(result)
            4 -> {
                val controller = first as ScrollController
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollScope = scope as ScrollScopeBase
                    // sessionId is the input to toAxisValue here. Its result is the end value
                    // animated from 0, and each frame runs an AnimationStepBlock that shares the
                    // FloatBox and the scroll scope.
                    val target = controller.toAxisValue(sessionId)
                    val ref = second as FloatBox
                    val step = AnimationStepBlock(ref, controller, scrollScope, 20)
                    label = 1
                    if (Animations.animate(0.0f, target, null, step, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return outcome
                        }
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // onStart is optional. When it is null, the routine skips the label 1
                    // suspension point and goes straight to handler.handle; otherwise sessionId is
                    // wrapped in an OffsetValue for it.
                    val onStart = (scope as GestureConfig).onStart
                    if (onStart != null) {
                        val offset = OffsetValue(sessionId)
                        label = 1
                        if (onStart.invoke(offset, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val handler = first as GestureHandler
                val event = second as GestureEvent
                // label becomes 2 before handle, so a suspended handle resumes into the branch
                // that returns Unit.
                label = 2
                if (handler.handle(event, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            else -> {
                val sink = second as InteractionSink?
                val holder = first as MutableValueHolder
                // A new PressStart replaces any press held in holder. An existing press is first
                // cancelled with a PressCancel, and holder is cleared; then the new press is
                // emitted and stored. With a null sink nothing is emitted, but holder is still
                // cleared and updated.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // Resumed after the start emit: the press saved in scope becomes the
                            // holder's value.
                            val press = scope as PressStart
                            ResultChecks.throwOnFailure(result)
                            holder.value = press
                            return outcome
                        }
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the cancel emit: scope holds the holder, which is cleared just
                    // as on the non-suspending path.
                    val pending = scope as MutableValueHolder
                    ResultChecks.throwOnFailure(result)
                    pending.value = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val current = holder.value as PressStart?
                    if (current != null) {
                        val cancel = PressCancel(current)
                        if (sink != null) {
                            // holder goes into scope before the emit, so a suspended cancel can
                            // clear it on resume at label 1.
                            scope = holder
                            label = 1
                            if (sink.emit(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        holder.value = null
                    }
                }
                val press = PressStart(sessionId)
                if (sink != null) {
                    scope = press
                    label = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                holder.value = press
                return outcome
            }
        }
    }

    /**
     * Saves the bitmap by running a RuntimeTaskBlock on IoScheduler through withContext, then
     * reports the outcome. On the normal path the bitmap is recycled after the result is unwrapped
     * and before any reporting. Success and failure are detected separately, from the unwrapped
     * value and from exceptionOrNull.
     */
    private fun captureScreenshot(result: Any?): Any? {
        val outcome: Any? = UnitBase.INSTANCE
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        val drawingOverlayState = second as OverlayMode
        val bitmap = scope as Bitmap
        val runtime = first as VendorSettingsHelperBridge
        val service = runtime.service
        val state = label
        val saveResult: Any?
        // The bitmap is recycled whenever saving fails with an exception
        if (state != 0) {
            if (state != 1) {
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed at label 1: the saved result arrives as result and still has to pass
            // throwOnFailure inside the recycling guard.
            saveResult = try {
                ResultChecks.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                bitmap.recycle()
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            saveResult = try {
                val dispatcher = DispatcherSet.primary
                val scheduler = IoScheduler.INSTANCE
                val task = RuntimeTaskBlock(runtime, bitmap, null, 9)
                // label is set before withContext, so a suspended save resumes into the state 1
                // branch.
                label = 1
                CoroutineBuilders.withContext(scheduler, task, this)
            } catch (e: Throwable) {
                bitmap.recycle()
                throw e
            }
            if (saveResult === suspended) {
                return suspended
            }
        }
        val screenshotUri: Any? = try {
            (saveResult as ResultBox).value
        } catch (e: Throwable) {
            bitmap.recycle()
            throw e
        }
        bitmap.recycle()
        val sessions = VendorSettingsHelperBridge.sessionSet
        // The capture flag and the overlay are updated only while sessionId matches the runtime's
        // current session. A save that finishes after a session change still logs, tracks and
        // shows a toast.
        val isCurrentSession = sessionId == runtime.currentSessionId()
        if (isCurrentSession) {
            runtime.setCaptureActive(false)
        }
        // Any unwrapped value other than a ResultFailure counts as success. xb_from is
        // recording_drawing in DRAWING_OVERLAY mode and recording otherwise.
        if (screenshotUri !is ResultFailure) {
            AppLog.info("RecordingRuntime", "captureScreenshot: saved, session=$sessionId")
            val params = Collections.singletonMap(
                "xb_from",
                Analytics.formatValue(if (drawingOverlayState == OverlayMode.DRAWING_OVERLAY) "recording_drawing" else "recording")
            )
            Analytics.trackEvent("screen_shot_success_v2", params)
            Toast.makeText(service, R.string.screenshot_capture_success, Toast.LENGTH_SHORT).show()
            if (isCurrentSession) {
                // On success the overlay is updated with true, and only for the current session.
                runtime.updateDrawingOverlay(drawingOverlayState, true)
            }
        }
        // Checked independently of the success branch: a failure gets the error log, the failure
        // toast, and, for the current session, an overlay update with false.
        val error = ResultBox.exceptionOrNull(screenshotUri)
        if (error != null) {
            AppLog.error("RecordingRuntime", "captureScreenshot: save failed, session=$sessionId", error)
            Toast.makeText(service, R.string.screenshot_capture_failed, Toast.LENGTH_SHORT).show()
            if (isCurrentSession) {
                runtime.updateDrawingOverlay(drawingOverlayState, false)
                return outcome
            }
        }
        return outcome
    }
}
