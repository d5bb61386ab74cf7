/*
 * Holds one resumable coroutine body whose case number picks which of twenty jobs it runs. invoke
 * copies the captured pair into a fresh instance and starts it, while invokeSuspend runs a
 * hand-written state machine for the chosen case. Each branch reads label to tell a first run (0)
 * from a resumption after a suspending call. It sets label before every such call and returns the
 * suspension marker when the call suspends, so the next invokeSuspend picks up after the finished
 * step. Values that must outlive a suspension, such as a failure, an open stream or a camera
 * session, are parked in first, because the locals of invokeSuspend are gone once it returns.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.view.ActionMode
import com.zenratia.irecordscreen.data.proto.UserPreferences
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Suspend body shared by several call sites; [caseId] selects the body that runs.
 * [label] holds the resume point, [first] also keeps state across suspensions.
 */
class SuspendBranchLambda : SuspendLambdaBase, UnaryFunction {
    /**
     * Resume point of the state machine. 0 means not started, and each branch stores the next
     * value just before a suspending call. A value the branch does not expect leads to the
     * illegal-state report and a null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. It selects the when branch in both invoke and invokeSuspend, and any
     * value outside 0..18 runs the last branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Mutable because cases 7, 8 and 18 overwrite it to carry a failure, a stream or a session
     * across a suspension. Case 18 resets it to null before its await.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, caseId: Int) : super(1, completion) {
        // Used by cases whose body needs both a receiver and a value. Both are kept as given, and
        // the casts happen only when the body runs.
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    constructor(second: Any?, completion: CoroutineContinuation?, caseId: Int) : super(1, completion) {
        this.caseId = caseId
        // Cases 7, 8 and 18 start with first null and later use it only as storage across a
        // suspension.
        this.first = null
        this.second = second
    }

    /**
     * Treats this instance as a template: it builds a new instance with the same captured values
     * and case, using arg as the completion, then runs it at once with Unit. Each invocation
     * therefore gets its own label and first. A captured value of the wrong type fails the cast
     * here, before any work starts.
     */
    override fun invoke(arg: Any?): Any? {
        val caseId = this.caseId
        val unit = UnitValue.INSTANCE
        val second = this.second
        // The completion receives the body's final result once it finishes after a suspension.
        val completion = arg as CoroutineContinuation?
        return when (caseId) {
            0 -> SuspendBranchLambda(first as ValueHolder?, second as CombineHandler?, completion, 0).invokeSuspend(unit)
            1 -> SuspendBranchLambda(first as TextActionModeController?, second as MenuRequest?, completion, 1).invokeSuspend(unit)
            2 -> SuspendBranchLambda(first as AppViewModel?, second as AudioSourceType?, completion, 2).invokeSuspend(unit)
            3 -> SuspendBranchLambda(first as AppViewModel?, second as EncodeMode?, completion, 3).invokeSuspend(unit)
            4 -> SuspendBranchLambda(first as AppViewModel?, second as RecordingConfig?, completion, 4).invokeSuspend(unit)
            5 -> SuspendBranchLambda(first as AppViewModel?, second as AudioSettings?, completion, 5).invokeSuspend(unit)
            6 -> SuspendBranchLambda(first as RememberedState?, second as LazyValue?, completion, 6).invokeSuspend(unit)
            // Two-argument constructor: for cases 7, 8 and 18 the first of this template is not
            // passed on.
            7 -> SuspendBranchLambda(second as SettingsStore?, completion, 7).invokeSuspend(unit)
            8 -> SuspendBranchLambda(second as PreferencesFile?, completion, 8).invokeSuspend(unit)
            9 -> SuspendBranchLambda(first as FloatingToolsLauncher?, second as DrawingConfig?, completion, 9).invokeSuspend(unit)
            10 -> SuspendBranchLambda(first as FloatingToolsLauncher?, second as CameraConfig?, completion, 10).invokeSuspend(unit)
            11 -> SuspendBranchLambda(first as PreviewLambda?, second as ToolStyle?, completion, 11).invokeSuspend(unit)
            12 -> SuspendBranchLambda(first as PreviewLambda?, second as AudioSourceType?, completion, 12).invokeSuspend(unit)
            13 -> SuspendBranchLambda(first as PreviewLambda?, second as EncodeMode?, completion, 13).invokeSuspend(unit)
            14 -> SuspendBranchLambda(first as PreviewLambda?, second as RecordingConfig?, completion, 14).invokeSuspend(unit)
            15 -> SuspendBranchLambda(first as PreviewLambda?, second as VideoRecordingSettings?, completion, 15).invokeSuspend(unit)
            16 -> SuspendBranchLambda(first as PreviewLambda?, second as VoicePreset?, completion, 16).invokeSuspend(unit)
            17 -> SuspendBranchLambda(first as PreviewLambda?, second as AudioSettings?, completion, 17).invokeSuspend(unit)
            // The else branch hard-codes case 19, so any unmapped caseId on the template still
            // produces a case-19 body.
            18 -> SuspendBranchLambda(second as DataStoreHolder?, completion, 18).invokeSuspend(unit)
            else -> SuspendBranchLambda(first as DataStoreHolder?, second as List<*>?, completion, 19).invokeSuspend(unit)
        }
    }

    /**
     * Returns the branch's value, the suspension marker when a call inside suspended, or null
     * after an illegal-state report. result is Unit on the first run from invoke, and on
     * resumption it is the value or failure delivered to the suspended call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        val unit = UnitValue.INSTANCE
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val second = this.second
        return when (caseId) {
            // Starts observing changes through a reader over the holder and a collector built from
            // the handler and the same holder. On resume with label 1 it only checks the result
            // and returns Unit.
            0 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // outcome becomes null so the branch returns null if the illegal-state
                        // report returns normally; the same pattern recurs in every single-step
                        // case below.
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val holder = first as ValueHolder?
                    val reader = ValueReader(holder, 2)
                    val collector = ValueCollector(second as CombineHandler?, holder, null, 3)
                    this.label = 1
                    // label is set to 1 before the call so a later resume takes the label-1 path.
                    // The === check separates real suspension from an immediate return, and an
                    // immediate value is discarded in favour of Unit.
                    if (CoroutineSupport.observeChanges(reader, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Shows a floating action mode for a menu request and suspends until the session's
            // deferred completes. It then tears the mode down on every path that reaches the
            // cleanup, and rethrows any failure only after that cleanup.
            1 -> {
                val controller = first as TextActionModeController
                // resetter and view are read before the label check because both the first run and
                // the resume path need them for cleanup.
                val resetter = controller.resetter
                val view = controller.view
                val label = this.label
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // Unknown label: nothing was started by this instance, so it returns
                        // without cleanup.
                        return null
                    }
                    // A failure delivered on resume is caught rather than thrown, so the mode is
                    // still torn down before the rethrow at the end.
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The same session object goes into the callbacks and is then awaited below,
                    // linking the menu actions to the wait.
                    val session = ActionModeSession()
                    val request = second as MenuRequest?
                    var callbacks = ActionModeCallbacks(
                        session,
                        MenuItemAction(controller, request, 0),
                        MenuItemAction(controller, request, 1),
                        view
                    )
                    // An optional transformer may swap in other callbacks, and a null from it
                    // keeps the originals.
                    val transformer = controller.callbackTransformer
                    if (transformer != null) {
                        val replaced = transformer.invoke(callbacks) as ActionModeCallbacks?
                        if (replaced != null) {
                            callbacks = replaced
                        }
                    }
                    // The action mode must be started on the view's own thread.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // The show runnable for this request is cached on the controller, so it
                        // can be removed later.
                        val show = ActionModeRunnable(controller, callbacks, session, 1)
                        controller.showRunnable = show
                        // Posting starts the mode later on the view's thread, so actionMode is not
                        // yet set when the await begins.
                        view.post(show)
                    } else {
                        val mode = view.startActionMode(FloatingCallback(callbacks), ActionMode.TYPE_FLOATING)
                        if (mode == null) {
                            // A refused action mode returns Unit at once, with no await and none
                            // of the cleanup below.
                            return unit
                        }
                        controller.actionMode = mode
                    }
                    try {
                        // The await sits inside try so a throw from it is kept as failure and
                        // still reaches the cleanup.
                        this.label = 1
                        if (session.deferred.await(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached after a resume, after an await that finished without suspending, or
                // after a caught failure. The resetter runs first, then the mode is hidden on the
                // view's thread.
                resetter.reset()
                if (Looper.myLooper() !== view.handler?.looper) {
                    // The hide task is created once per controller and reused on later teardowns.
                    var hide = controller.hideRunnable
                    if (hide == null) {
                        hide = PostedTask(5, controller)
                        controller.hideRunnable = hide
                    }
                    view.post(hide)
                } else {
                    controller.actionMode?.finish()
                }
                val show = controller.showRunnable
                if (show != null) {
                    // Removes a show task that may still be queued, so a late post cannot start a
                    // mode after this teardown.
                    view.removeCallbacks(show)
                }
                // Cleared on both thread paths; on the posted path the queued hide task runs after
                // this.
                controller.actionMode = null
                if (failure != null) {
                    throw failure
                }
                unit
            }

            // Writes the audio source type through the view model's repository. Cases 3, 4, 5 and
            // 9 to 17 follow the same shape: one suspending setter call at label 0, and Unit or
            // the marker returned.
            2 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The cast is non-null, so a null first throws here before label changes.
                    val repository = (first as AppViewModel).repository
                    val source = second as AudioSourceType?
                    this.label = 1
                    if (repository.setAudioSourceType(source, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Same single-step shape, writing the encode mode through the view model's repository.
            3 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as AppViewModel).repository
                    val mode = second as EncodeMode?
                    this.label = 1
                    if (repository.setEncodeMode(mode, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Same single-step shape, writing the recording config.
            4 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as AppViewModel).repository
                    val config = second as RecordingConfig?
                    this.label = 1
                    if (repository.setRecordingConfig(config, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Same single-step shape, writing the audio settings.
            5 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as AppViewModel).repository
                    val settings = second as AudioSettings?
                    this.label = 1
                    if (repository.setAudioSettings(settings, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Publishes the request into the remembered state while its deferred is awaited. The
            // state is then cleared to null whether the await finished, resumed or failed, and any
            // failure is rethrown afterwards.
            6 -> {
                val request = second as LazyValue
                val state = (first as RememberedState).currentState
                val label = this.label
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        // setValue sits inside the try, so a failure while publishing still
                        // reaches the clearing below.
                        state.setValue(request)
                        this.label = 1
                        if (request.deferred.await(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs on every path that reaches here, so the state never keeps a finished
                // request.
                state.setValue(null)
                if (failure != null) {
                    throw failure
                }
                unit
            }

            // Loads settings with store.load(true) and on success returns
            // ResultWithFlag(loadResult, true). On failure it reads the store counter's current
            // value and wraps failure and count in LoadFailure. Label 1 resumes after the load,
            // and label 2 resumes after the counter read.
            7 -> {
                val store = second as SettingsStore
                val label = this.label
                var loadResult: LoadResult? = null
                var loaded = false
                var failure: Throwable? = null
                var counterValue: Any? = null
                // On a label-2 resume the failure is restored from first, because the local was
                // lost at suspension, and result is the counter value. loaded stays false, so a
                // LoadFailure is built below.
                if (label == 2) {
                    failure = first as Throwable?
                    ResultSupport.throwOnFailure(result)
                    counterValue = result
                } else {
                    var value: Any? = null
                    if (label != 0) {
                        if (label != 1) {
                            ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultSupport.throwOnFailure(result)
                            // A successful resumed load yields the loaded value, which is cast
                            // below just as on the first run.
                            value = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                        try {
                            this.label = 1
                            value = store.load(true, this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    if (failure == null) {
                        try {
                            // A value that is not a LoadResult makes the cast fail, and that
                            // failure is handled the same way as a failed load.
                            loadResult = value as LoadResult?
                            loaded = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    if (!loaded) {
                        // A failed load is reported together with the current counter value.
                        val counter = store.counter()
                        // The failure is parked in first before label becomes 2, so the resume at
                        // label 2 can rebuild the LoadFailure.
                        this.first = failure
                        this.label = 2
                        counterValue = counter.current()
                        if (counterValue === suspended) {
                            return suspended
                        }
                    }
                }
                if (!loaded) {
                    // For example, a failed load with a counter reading of 3 gives
                    // LoadFailure(failure, 3). The counter value must be a Number, or this cast
                    // throws.
                    loadResult = LoadFailure(failure, (counterValue as Number).toInt())
                }
                // The flag is true on both success and failure.
                ResultWithFlag(loadResult, true)
            }

            // Reads UserPreferences from the file in up to two attempts. If the first attempt
            // throws FileNotFoundException while opening, parsing or closing, that exception is
            // swallowed and control falls through to the second attempt. Parse errors become
            // CorruptDataException in both attempts, and each opened stream is parked in first
            // before parsing so a resume can close it.
            8 -> {
                val prefsFile = second as PreferencesFile
                val label = this.label
                // Only labels 0, 1 and 2 are valid here.
                if (label != 0 && label != 1 && label != 2) {
                    ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 2 is a resume of the second attempt, so the first is skipped entirely.
                if (label != 2) {
                    if (label == 0) {
                        ResultSupport.throwOnFailure(result)
                    }
                    try {
                        val stream: FileInputStream?
                        var value: Any? = null
                        var failure: Throwable? = null
                        if (label == 1) {
                            stream = first as FileInputStream?
                            try {
                                ResultSupport.throwOnFailure(result)
                                value = result
                            } catch (e: Throwable) {
                                failure = e
                            }
                        } else {
                            // A FileNotFoundException from opening here is caught by the outer
                            // catch and leads to the second attempt.
                            stream = FileInputStream(prefsFile.file)
                            try {
                                this.first = stream
                                this.label = 1
                                value = try {
                                    UserPreferences.parseFrom(stream)
                                } catch (e: ProtoParseException) {
                                    throw CorruptDataException("Cannot read user preferences.", e)
                                }
                                if (value === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        // The stream is closed on both paths, with the failure passed along when
                        // there is one. A failure that is itself a FileNotFoundException is
                        // rethrown inside the try and so also falls through to the second attempt.
                        if (failure != null) {
                            CloseSupport.closeFinally(stream, failure)
                            throw failure
                        }
                        CloseSupport.closeFinally(stream, null)
                        // A successful first attempt returns the parsed value directly and never
                        // reaches the second attempt.
                        return value
                    } catch (e: FileNotFoundException) {
                        // Handled by the second read below.
                    }
                }
                val stream: FileInputStream?
                var value: Any? = null
                var failure: Throwable? = null
                // Resume of the second attempt: the stream comes back from first and result is the
                // parsed value or its failure.
                if (label == 2) {
                    stream = first as FileInputStream?
                    try {
                        ResultSupport.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // A file that does not exist yields PreferencesSerializer.defaultValue instead
                    // of an error.
                    if (!prefsFile.file.exists()) {
                        return PreferencesSerializer.defaultValue
                    }
                    stream = try {
                        FileInputStream(prefsFile.file)
                    } catch (e: Exception) {
                        // FileNotFoundException is turned into the error from
                        // FileErrors.describeMissing, given the file's parent directory. Other
                        // exceptions pass through unchanged.
                        throw if (e is FileNotFoundException) FileErrors.describeMissing(prefsFile.file.parent, e) else e
                    }
                    try {
                        this.first = stream
                        this.label = 2
                        value = try {
                            UserPreferences.parseFrom(stream)
                        } catch (e: ProtoParseException) {
                            throw CorruptDataException("Cannot read user preferences.", e)
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // failure is checked first, so the marker test applies only to a value
                    // actually produced by parsing.
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                try {
                    // Closing and rethrowing sit inside the try, so a FileNotFoundException raised
                    // here is mapped the same way as one raised while opening.
                    CloseSupport.closeFinally(stream, failure)
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Exception) {
                    throw if (e is FileNotFoundException) FileErrors.describeMissing(prefsFile.file.parent, e) else e
                }
                value
            }

            // Single-step shape: writes the drawing config through the launcher's repository.
            9 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as FloatingToolsLauncher).repository
                    val config = second as DrawingConfig?
                    this.label = 1
                    if (repository.setDrawingConfig(config, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the camera config through the launcher's repository.
            10 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as FloatingToolsLauncher).repository
                    val config = second as CameraConfig?
                    this.label = 1
                    if (repository.setCameraConfig(config, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the tool style through the preview lambda's repository.
            // Cases 12 to 17 use the same repository.
            11 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val style = second as ToolStyle?
                    this.label = 1
                    if (repository.setToolStyle(style, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the audio source type.
            12 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val source = second as AudioSourceType?
                    this.label = 1
                    if (repository.setAudioSourceType(source, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the encode mode.
            13 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val mode = second as EncodeMode?
                    this.label = 1
                    if (repository.setEncodeMode(mode, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the recording config.
            14 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val config = second as RecordingConfig?
                    this.label = 1
                    if (repository.setRecordingConfig(config, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the video recording settings.
            15 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val settings = second as VideoRecordingSettings?
                    this.label = 1
                    if (repository.setVideoRecordingSettings(settings, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the voice preset.
            16 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val preset = second as VoicePreset?
                    this.label = 1
                    if (repository.setVoicePreset(preset, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Single-step shape: writes the audio settings.
            17 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = (first as PreviewLambda).repository
                    val settings = second as AudioSettings?
                    this.label = 1
                    if (repository.setAudioSettings(settings, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Runs two steps, each under a separate hold of the graph's session lock. Step one
            // resets the camera session state, closes the session and awaits the pending result.
            // Step two re-acquires the lock and applies the default metering regions as the AE, AF
            // and AWB lists. Labels 1 to 4 mark the points after the first acquire, the reset, the
            // await and the second acquire.
            18 -> {
                val graph = (second as DataStoreHolder).cameraGraph
                val label = this.label
                // Labels 0 through 4 are the only valid resume points.
                if (label < 0 || label > 4) {
                    ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    LogSupport.isLoggable("CXCP")
                }
                // Labels 0 to 2 are still inside step one. Label 3 only checks the await's result
                // and goes straight to step two.
                if (label <= 2) {
                    var pending: PendingResult? = null
                    try {
                        val session: AutoCloseable?
                        var resetValue: Any? = null
                        var failure: Throwable? = null
                        if (label == 2) {
                            session = first as AutoCloseable?
                            try {
                                ResultSupport.throwOnFailure(result)
                                resetValue = result
                            } catch (e: Throwable) {
                                failure = e
                            }
                        } else {
                            val opened: Any?
                            if (label == 1) {
                                ResultSupport.throwOnFailure(result)
                                opened = result
                            } else {
                                // Acquiring the lock may suspend, and the acquired object is the
                                // closeable camera session used below.
                                val lock = graph.sessionLock()
                                this.label = 1
                                opened = lock.acquire(this)
                                if (opened === suspended) {
                                    return suspended
                                }
                            }
                            session = opened as AutoCloseable?
                            try {
                                val cameraSession = session as CameraSession?
                                this.first = session
                                this.label = 2
                                resetValue = CameraSession.resetState(cameraSession, 0L, 56)
                                if (resetValue === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        if (failure == null) {
                            try {
                                pending = resetValue as PendingResult?
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        // The session is closed on both paths, with the failure passed along when
                        // there is one.
                        if (failure != null) {
                            AutoCloseSupport.closeFinally(session, failure)
                            throw failure
                        }
                        AutoCloseSupport.closeFinally(session, null)
                    } catch (e: CancellationException) {
                        LogSupport.isLoggable("CXCP")
                        pending = DataStoreHolder.EMPTY_RESULT
                    }
                    // first is cleared because the session is already closed. label 3 makes a
                    // resume skip straight to step two.
                    this.first = null
                    this.label = 3
                    // The !! requires a non-null pending. It is null only if resetState produced
                    // null, in which case this throws.
                    if (pending!!.await(this) === suspended) {
                        return suspended
                    }
                } else if (label == 3) {
                    ResultSupport.throwOnFailure(result)
                }
                var outcome: Any? = null
                try {
                    val opened: Any?
                    if (label == 4) {
                        ResultSupport.throwOnFailure(result)
                        opened = result
                    } else {
                        // The second acquisition starts only after the reset's pending result has
                        // completed, so metering is applied after the reset.
                        val lock = graph.sessionLock()
                        this.label = 4
                        opened = lock.acquire(this)
                        if (opened === suspended) {
                            return suspended
                        }
                    }
                    val closeable = opened as AutoCloseable?
                    try {
                        val cameraSession = closeable as CameraSession?
                        val regions = MeteringDefaults.DEFAULT_REGIONS
                        // The same default region array is used for all three lists.
                        val aeRegions = ArraySupport.toList(regions)
                        val afRegions = Arrays.asList(*regions)
                        val awbRegions = Arrays.asList(*regions)
                        outcome = MeteringUpdates.applyRegions(
                            cameraSession, null, null, null, aeRegions, afRegions, awbRegions, 7
                        )
                    } catch (e: Throwable) {
                        // On failure the session is closed with the error attached and the error
                        // is rethrown, reaching the cancellation catch only if it is a
                        // CancellationException.
                        AutoCloseSupport.closeFinally(closeable, e)
                        throw e
                    }
                    AutoCloseSupport.closeFinally(closeable, null)
                } catch (e: CancellationException) {
                    LogSupport.isLoggable("CXCP")
                    // A cancellation in step two returns EMPTY_RESULT instead of the metering
                    // result.
                    outcome = DataStoreHolder.EMPTY_RESULT
                }
                outcome
            }

            else -> {
                // Merges the given capture request keys into the DEFAULT request options, replaces
                // that entry, combines every entry and submits. The submit call's value or marker
                // is returned, and a resume at label 1 returns the delivered result.
                val holder = first as DataStoreHolder
                val requests = holder.requestsByType
                val keys = second as List<*>?
                val label = this.label
                var outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val loggable = LogSupport.isLoggable("CXCP")
                    val type = RequestType.DEFAULT
                    if (loggable) {
                        Objects.toString(type)
                        Objects.toString(keys)
                    }
                    // A missing DEFAULT entry is created and stored first, so later calls find it.
                    var existing = requests[type]
                    if (existing == null) {
                        existing = RequestOptions(null, null, null, 15)
                        requests[type] = existing
                    }
                    val options = existing as RequestOptions
                    // The builder starts from the existing config's option bundle, and each key is
                    // then applied on top.
                    val builder = CaptureConfigBuilder(0)
                    builder.mergeFrom(options.config.optionBundle)
                    // keys must not be null, or !! throws, and each element must be a
                    // CaptureRequest.Key, or the cast fails. An empty list rebuilds the options
                    // with only the existing config.
                    for (key in keys!!) {
                        val option = CaptureOptions.fromKey(key as CaptureRequest.Key<*>)
                        builder.optionBundle.applyOption(option)
                    }
                    val parameters = options.parameters
                    // The parameters are copied into a new LinkedHashMap, so the new entry does
                    // not share the old entry's map.
                    val parametersCopy = LinkedHashMap(parameters)
                    val tags = CollectionSupport.toSet(options.tags as Iterable<*>)
                    val extras = options.extras
                    requests[type] = RequestOptions(builder, parametersCopy, tags, extras)
                    // All request types are combined, so the submission carries the other entries
                    // along with the updated DEFAULT one.
                    val merged = DataStoreHolder.combine(holder.requestsByType)
                    this.label = 1
                    // label is set before submit, so if it suspends, the resume takes the label-1
                    // path and returns the delivered result.
                    outcome = holder.submit(merged, null, this)
                }
                outcome
            }
        }
    }
}
