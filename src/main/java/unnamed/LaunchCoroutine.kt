/*
 * Runs twenty-six separate coroutine bodies through one SuspendLambda subclass, choosing the body
 * by id. create copies the captured values into a fresh instance, and for some ids it takes the
 * lambda argument as subject. invoke builds that copy and starts it at label 0. invokeSuspend then
 * resumes the chosen body at the point stored in label. Every body follows one pattern: it sets
 * label just before each suspending call so a later resume skips past that call, and it parks
 * anything needed afterwards in subject or first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.zenratia.irecordscreen.media.editing.VideoEditingService
import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Several coroutine bodies sharing one class: [id] selects the body, [label] holds the resume point,
 * [subject] is the lambda argument (or a value kept across a suspension), [first] and [second] are captured values.
 */
class LaunchCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 on first entry, otherwise the value set just before the
     * pending suspending call; any value a body does not expect raises IllegalStateException.
     */
    var label: Int = 0
    /**
     * Chooses the branch in create and invokeSuspend; create passes it on unchanged for 0 to 24
     * and turns every other id into 25.
     */
    val id: Int
    /**
     * Holds the lambda argument for ids whose create copies value into it, otherwise a captured
     * value; several bodies overwrite it before suspending with state they need on resume, such as
     * a scope, a mutex or a caught failure.
     */
    var subject: Any? = null
    /**
     * Mutable because bodies 4, 15, 19 and 24 reuse it to carry a holder, queue, session or target
     * across a suspension.
     */
    var first: Any? = null
    /**
     * The only capture that no body reassigns.
     */
    val second: Any?

    constructor(subject: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.subject = subject
        this.first = first
        this.second = second
    }

    /**
     * Leaves subject null; create assigns it afterwards for ids that receive the lambda argument.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * Used for bodies whose only capture is second; subject and first start null until create or
     * the body fills them.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.id = id
        this.second = second
    }

    /**
     * Starts a fresh copy from create with a successful Unit result, so the copy enters its body
     * at label 0. Ids in the list return whatever the body returns. Id 3 and every id outside 0 to
     * 24 report COROUTINE_SUSPENDED instead, because their bodies only return that or throw.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (id) {
            0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
                (create(value, completion as Continuation<*>) as LaunchCoroutine).invokeSuspend(Result.success(Unit))
            }
            else -> {
                (create(value, completion as Continuation<*>) as LaunchCoroutine).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Builds the instance that actually runs, so this one can be reused as a template. Example:
     * for id 0 the lambda argument becomes the copy's subject, while first and second keep the
     * launcher and the orientation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created: LaunchCoroutine = when (id) {
            0 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 0)
                coroutine.subject = value
                coroutine
            }
            // Ids built this way copy subject from this instance and ignore value, so the captured
            // model or scope travels as subject.
            1 -> LaunchCoroutine(subject, first, second, continuation, 1)
            2 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 2)
                coroutine.subject = value
                coroutine
            }
            3 -> LaunchCoroutine(subject, first, second, continuation, 3)
            4 -> {
                // Id 4 keeps only the queue in second; first stays null until the loop parks its
                // holder there before suspending.
                val coroutine = LaunchCoroutine(second, continuation, 4)
                coroutine.subject = value
                coroutine
            }
            5 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 5)
                coroutine.subject = value
                coroutine
            }
            6 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 6)
                coroutine.subject = value
                coroutine
            }
            7 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 7)
                coroutine.subject = value
                coroutine
            }
            8 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 8)
                coroutine.subject = value
                coroutine
            }
            9 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 9)
                coroutine.subject = value
                coroutine
            }
            10 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 10)
                coroutine.subject = value
                coroutine
            }
            11 -> LaunchCoroutine(subject, first, second, continuation, 11)
            12 -> LaunchCoroutine(subject, first, second, continuation, 12)
            13 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 13)
                coroutine.subject = value
                coroutine
            }
            14 -> LaunchCoroutine(subject, first, second, continuation, 14)
            // Ids 15 and 19 rebuild from second alone; their bodies put the mutex in subject and
            // the queue or session in first before locking.
            15 -> LaunchCoroutine(second, continuation, 15)
            16 -> LaunchCoroutine(subject, first, second, continuation, 16)
            17 -> {
                val coroutine = LaunchCoroutine(first, second, continuation, 17)
                coroutine.subject = value
                coroutine
            }
            // Id 18 ignores the lambda argument; subject stays null unless a failure has to be
            // kept while the end callback runs.
            18 -> LaunchCoroutine(first, second, continuation, 18)
            19 -> LaunchCoroutine(second, continuation, 19)
            20 -> LaunchCoroutine(subject, first, second, continuation, 20)
            21 -> LaunchCoroutine(subject, first, second, continuation, 21)
            22 -> LaunchCoroutine(subject, first, second, continuation, 22)
            23 -> LaunchCoroutine(subject, first, second, continuation, 23)
            24 -> {
                val coroutine = LaunchCoroutine(second, continuation, 24)
                coroutine.subject = value
                coroutine
            }
            else -> LaunchCoroutine(subject, first, second, continuation, 25)
        }
        return created as Continuation<Unit>
    }

    /**
     * Resumes the body chosen by id. Each branch reads label to tell a first entry from a resume
     * after a given call, and rethrows a failed result unless that body wraps it. It returns
     * COROUTINE_SUSPENDED whenever a callee suspended, so the caller waits for resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                // Saves the orientation and then sets orientationState. If saving throws anything
                // other than cancellation, the failure is logged, the first preferences value is
                // read, and orientationState is set from its recording orientation.
                val orientation = second as RecordingOrientation
                val launcher = first as FloatingToolsLauncher
                val orientationState = launcher.orientationState
                val repository = launcher.preferencesRepository
                val scope = subject as CoroutineScope?
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 2 the fallback read has finished; a failed result is turned into a
                // failure value instead of being thrown, so it reaches the logging below.
                val stored: Any? = if (label == 2) {
                    try {
                        result.throwOnFailure()
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                } else {
                    if (label == 0) {
                        result.throwOnFailure()
                    }
                    // Holds the failure only when saving threw; a successful save sets the state
                    // and returns Unit inside the try.
                    val persistFailure: Throwable = try {
                        if (label == 1) {
                            result.throwOnFailure()
                        } else {
                            subject = scope
                            // Setting label to 1 before the call means a resume after suspension
                            // skips straight to orientationState.set.
                            label = 1
                            if (repository.saveRecordingOrientation(orientation, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        orientationState.set(orientation)
                        return Unit
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown instead of treated as a save failure, so a
                        // cancelled caller does not trigger the fallback read.
                        throw e
                    } catch (e: Throwable) {
                        e
                    }
                    AppLog.logFailure("IdleFloatingToolsLaunch", "setRecordingOrientation: persistence failed", persistFailure)
                    // Persisting failed: fall back to the orientation that is currently stored.
                    try {
                        val preferences = repository.preferences
                        // The scope is no longer needed once the fallback starts, so subject is
                        // cleared before suspending.
                        subject = null
                        label = 2
                        val loaded = SharedHelpers.awaitFirst(preferences, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                }
                // Either carries the failure through or extracts the orientation; a cast or access
                // error is wrapped as a failure too.
                val current: Any? = if (stored is Result.Failure) {
                    stored
                } else {
                    try {
                        (stored as UserPreferences).recording.orientation
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                }
                if (current !is Result.Failure) {
                    orientationState.set(current as RecordingOrientation)
                }
                // A failed fallback rethrows cancellation; any other failure is logged, and
                // orientationState keeps its previous value.
                val failure = (current as? Result.Failure)?.exception
                if (failure != null) {
                    if (failure is CancellationException) {
                        throw failure
                    }
                    AppLog.logFailure("IdleFloatingToolsLaunch", "setRecordingOrientation: current setting unavailable", failure)
                    return Unit
                }
                return Unit
            }
            1 -> {
                // Collects a flow made from a snapshot reader over the model and passes each value
                // through a StateCollector. The body ends with Unit once collect completes.
                val model = subject as ObservedModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 means collect has finished; only a failure is still reported.
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                val flow = FlowBuilders.fromSnapshot(ModelSnapshotReader(model, 0))
                val collector = StateCollector(model, first as ModelState, second as StateListener, 3)
                label = 1
                val collected = flow.collect(CollectorAdapter(collector, 14), this)
                return if (collected === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            2 -> {
                // Handles a camera list update. It does nothing while monitoring is off. With no
                // restart pending it publishes the list. With a restart pending it cancels and
                // joins the current job instead of publishing, then clears the flag.
                val pendingRestart = second as BooleanFlag
                val source = first as PipePresenceSource
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val cameras = subject as List<*>
                    CollectionHelpers.joinToText(cameras, null, null, null, null, 63)
                    // monitoring is read as an AtomicBoolean, so a stop from another thread is
                    // seen here.
                    if (!(source.monitoring as AtomicBoolean).get()) {
                        Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                        return Unit
                    }
                    // Example: with pendingRestart false the list goes straight to publish, and
                    // the flag stays false.
                    if (!pendingRestart.value) {
                        source.publish(cameras, null)
                        return Unit
                    }
                    val job = source.currentJob()
                    label = 1
                    // Label 1 is set first so the resume after the join goes straight to clearing
                    // the flag.
                    if (JobAwaits.cancelAndJoin(job, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both when cancelAndJoin returns without suspending and on resume at
                // label 1.
                pendingRestart.value = false
                return Unit
            }
            3 -> {
                // The observation never finishes with a value. A resume at label 1 either rethrows
                // the failure or throws KotlinNothingValueException.
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val scope = subject as ObservationScope
                val request = first as ObservationRequest
                val handler = second as Function2<Any?, Any?, Any?>
                label = 1
                // observeForever receives this coroutine as its continuation; the body reports
                // suspension right after the call.
                Observations.observeForever(scope, request, handler, this)
                return COROUTINE_SUSPENDED
            }
            4 -> {
                // Runs a queue worker. Each pass waits in a select for a wake-up on queue.wakeups
                // or for the running task to finish. If no task is then running and pending is not
                // empty, it launches the head task and stores its job in holder. Cancellation and
                // an inactive scope end the loop quietly; any other failure is passed to
                // queue.finish and then rethrown.
                val queue = second as TaskQueue
                val pending = queue.pending as TaskDeque
                var failure: Throwable? = null
                // The labelled run lets every exit path share the single queue.finish call below.
                run loop@{
                    val holder: ObjectHolder
                    val scope: CoroutineScope
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // On resume, holder and scope come back from first and subject, where they
                        // were parked before the select suspended.
                        holder = first as ObjectHolder
                        scope = subject as CoroutineScope
                        try {
                            result.throwOnFailure()
                        } catch (e: CancellationException) {
                            return@loop
                        } catch (e: Throwable) {
                            failure = e
                            return@loop
                        }
                        // Same launch step as at the end of the loop, repeated here because a
                        // resumed select re-enters at this point.
                        if (!pending.isEmpty() && holder.value == null) {
                            val next = pending.first()
                            val job = CoroutineLaunchers.launch(scope, null, LaunchBlock(queue, next, null, 13), 3)
                            // removeFirst runs only after the launched job is not cancelled, so a
                            // cancelled launch leaves the head task in pending and ends the loop.
                            if (job.isCancelled) {
                                Objects.toString(next)
                                return@loop
                            }
                            // The task leaves pending only once its job exists, and holder.value
                            // marks that a task is running.
                            pending.removeFirst()
                            holder.value = job
                        }
                    } else {
                        result.throwOnFailure()
                        scope = subject as CoroutineScope
                        holder = ObjectHolder()
                    }
                    while (true) {
                        // Checked at the top of every pass, so the worker stops once its scope is
                        // no longer active.
                        if (!ScopeChecks.isActive(scope)) {
                            return@loop
                        }
                        val selected: Any?
                        try {
                            // Wait for either a wake-up signal or the running task to finish.
                            val session = SelectSession(context)
                            // The wake-up clause is always registered, so a new item can end the
                            // wait even while a task runs.
                            session.register((queue.wakeups as WakeupChannel).onReceive(), WakeupBlock(queue, null, 25))
                            val running = holder.value as AwaitableTask?
                            if (running != null) {
                                // The running task's await clause is added only when holder has a
                                // task; with none, the select waits for a wake-up alone.
                                session.register(running.onAwait(), HolderBlock(holder, null, 8))
                            }
                            // scope and holder are parked, and label is set to 1, before
                            // completing the select, because completion may suspend.
                            subject = scope
                            first = holder
                            label = 1
                            // Reads the select state with a volatile access; a PendingSelectState
                            // picks the fast completion path, any other state the slow one.
                            selected = if (UnsafeAccess.unsafe.getObjectVolatile(session, SelectSession.stateOffset) is PendingSelectState) {
                                session.completeFast(this)
                            } else {
                                session.completeSlow(this)
                            }
                        } catch (e: CancellationException) {
                            return@loop
                        } catch (e: Throwable) {
                            failure = e
                            return@loop
                        }
                        if (selected === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (!pending.isEmpty() && holder.value == null) {
                            val next = pending.first()
                            val job = CoroutineLaunchers.launch(scope, null, LaunchBlock(queue, next, null, 13), 3)
                            if (job.isCancelled) {
                                Objects.toString(next)
                                return@loop
                            }
                            pending.removeFirst()
                            holder.value = job
                        }
                    }
                }
                val thrown = failure
                // Called on every exit from the loop, with null after cancellation or an inactive
                // scope, and with the stored failure otherwise.
                queue.finish(thrown)
                if (thrown != null) {
                    throw thrown
                }
                return null
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                // Hands the scope and config to the runner with this coroutine as continuation;
                // the body reports suspension right after the call. A resume at label 1 ends with
                // Unit or rethrows.
                val runner = first as StreamRunner
                val config = second as StreamConfig
                label = 1
                runner.run(scope, config, this)
                return COROUTINE_SUSPENDED
            }
            6 -> {
                // Turns off the screenshot preview preference, logging any failure instead of
                // throwing. It then runs the action in first and finishes the activity, so leaving
                // the preview goes ahead even when the preference update fails.
                val activity = second as ScreenshotCompletionPreviewActivity
                val outcome: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The resumed result is wrapped rather than thrown, so a failed update reaches
                    // the logging below.
                    try {
                        result.throwOnFailure()
                        Unit
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val repository = activity.preferencesRepository
                        // subject is cleared before suspending since this body does not read it
                        // after resuming.
                        subject = null
                        label = 1
                        if (repository.setScreenshotPreviewEnabled(false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                }
                val failure = (outcome as? Result.Failure)?.exception
                if (failure != null) {
                    AppLog.logFailure("ScreenshotPreview", "leavePreview: preference update failed", failure)
                }
                (first as Action).invoke()
                activity.finishAndRemoveTask()
                return Unit
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                // Wraps the state and controller in a PairAction and hands it to the suspending
                // handler; the body ends when the handler returns.
                val state = subject as ControllerState
                val handler = first as SuspendHandler
                val controller = second as StateController
                val action = PairAction(23, state, controller)
                label = 1
                return if (handler.invoke(action, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                val event = subject as ControllerEvent
                val controller = first as StateController
                // The event is recorded on the controller before next runs, so next sees it
                // alongside the current state.
                controller.lastEvent = event
                val next = second as Function2<Any?, Any?, Any?>
                val state = controller.state
                label = 1
                return if (next.invoke(state, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                // Collects a flow built from a snapshot reader over the source into a collector
                // that forwards to the handler within the given scope.
                val scope = subject as CoroutineScope
                val source = first as StateSource
                val flow = FlowBuilders.fromSnapshot(SourceReader(source, 3))
                val collector = ForwardingCollector(11, second as EventHandler, scope)
                label = 1
                return if (flow.collect(collector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                // Fresh holders and a counter are made per run, so values from an earlier
                // collection do not carry over into this one.
                val latest = ObjectHolder()
                val counter = CounterHolder()
                val previous = ObjectHolder()
                val stream = (first as EventDispatcher).stream
                val collector = EventCollector(latest, counter, previous, scope, second as EventHandler)
                // The scope has already gone into the collector, so subject is cleared before
                // suspending.
                subject = null
                label = 1
                // collectInto receives this coroutine as continuation; the body reports suspension
                // right after the call.
                EventStream.collectInto(stream, collector, this)
                return COROUTINE_SUSPENDED
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                // Forwards each value of the flow, with the context, into the mutable state
                // through a ForwardingCollector.
                val flow = subject as DataFlow
                val collector = ForwardingCollector(12, first as Context, second as MutableValueState)
                label = 1
                return if (flow.collect(collector, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            12 -> {
                // Saves the magic control settings and reports the outcome. An IOException from
                // the save, whether thrown at once or delivered on resume, is logged and reported
                // as false. Otherwise true is reported.
                val onResult = second as ResultCallback
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // On resume, an IOException result is handled like one thrown at once;
                        // other failures propagate.
                        result.throwOnFailure()
                    } catch (e: IOException) {
                        AppLog.logFailure("SettingsViewModel", "setMagicControlSettings: io failure", e)
                        onResult.invoke(false)
                        return Unit
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        // subject holds the view model and first the settings; both are read
                        // before label changes, so nothing needs to be parked.
                        val repository = (subject as SettingsViewModel).preferencesRepository
                        val settings = first as MagicControlSettings
                        label = 1
                        if (repository.saveMagicControlSettings(settings, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: IOException) {
                        AppLog.logFailure("SettingsViewModel", "setMagicControlSettings: io failure", e)
                        onResult.invoke(false)
                        return Unit
                    }
                }
                try {
                    // Reached after a save that returned at once and after a successful resume.
                    onResult.invoke(true)
                    return Unit
                } catch (e: IOException) {
                    AppLog.logFailure("SettingsViewModel", "setMagicControlSettings: io failure", e)
                    onResult.invoke(false)
                    return Unit
                }
            }
            13 -> {
                // Sets the recording storage volume. It does nothing while a recording is active.
                // Otherwise it looks the volume up on the IO scheduler. A found volume updates the
                // state and notifies listeners; a missing volume or a failure restores the
                // previous selection.
                val viewModel = first as SettingsViewModel
                val outcome: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The looked-up volume, or the failure, is wrapped so both reach the handling
                    // below instead of throwing.
                    try {
                        result.throwOnFailure()
                        result.getOrThrow() as StorageVolume?
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                } else {
                    result.throwOnFailure()
                    // Example: if the current status counts as active, the body logs a warning and
                    // returns Unit without looking the volume up.
                    if (RecordingStatuses.isActive(viewModel.recordingController.recordingState.flow.value as RecordingStatus)) {
                        AppLog.logWarning("SettingsViewModel", "setRecordingStorageVolume: recording started before selection")
                        return Unit
                    }
                    val volumeId = second as String
                    try {
                        val block = LaunchBlock(viewModel, volumeId, null, 23)
                        // subject is cleared before suspending since the result arrives as the
                        // resume value.
                        subject = null
                        label = 1
                        val loaded = CoroutineLaunchers.runWithContext(IoScheduler.shared, block, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded as StorageVolume?
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                }
                // A found volume updates storageVolume and fires notifyChanged; a null one logs
                // and restores the previous selection.
                if (outcome !is Result.Failure) {
                    val volume = outcome as StorageVolume?
                    if (volume == null) {
                        AppLog.logWarning("SettingsViewModel", "setRecordingStorageVolume: volume not found")
                        viewModel.restoreStorageVolume()
                    } else {
                        viewModel.storageVolume.update(volume)
                        viewModel.volumeEvents.notifyChanged()
                    }
                }
                // Any lookup failure, including cancellation, is logged and leads to
                // restoreStorageVolume.
                val failure = (outcome as? Result.Failure)?.exception
                if (failure != null) {
                    AppLog.logFailure("SettingsViewModel", "setRecordingStorageVolume: failed", failure)
                    viewModel.restoreStorageVolume()
                }
                return Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                // Example: with the flag true the request goes to pair.primary, with it false to
                // pair.secondary.
                val pair = subject as DispatcherPair
                val dispatcher = (if ((first as BooleanFlag).value) pair.primary else pair.secondary) as EventDispatcher
                val request = second as DispatchRequest
                label = 1
                return if (dispatcher.dispatch(request, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            15 -> {
                // Empties queue.items while holding the queue's mutex, discarding each polled
                // item.
                val queue: DrainQueue
                val mutex: SuspendLock
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    queue = first as DrainQueue
                    mutex = subject as SuspendLock
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    queue = second as DrainQueue
                    mutex = queue.mutex
                    // The mutex and queue are parked in subject and first because lock may
                    // suspend, and the resume path reads them back.
                    subject = mutex
                    first = queue
                    label = 1
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    while (!queue.items.isEmpty()) {
                        queue.items.poll()
                    }
                } finally {
                    mutex.unlock(null)
                }
                return Unit
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    return Unit
                }
                result.throwOnFailure()
                // Builds a new FrameLambda from the template's host, listener and settings, with
                // this coroutine as completion. It gives the new lambda the event and timestamp
                // and runs it directly from its first entry.
                val template = subject as FrameLambda
                val event = first as FrameEvent
                val timestamp = (second as FrameInfo).timestamp
                label = 1
                val frame = FrameLambda(template.host, template.listener, template.settings, this)
                frame.event = event
                frame.timestamp = timestamp
                return if (frame.invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            17 -> {
                // Waits for the gate to be ready, then runs the block with the scope. Label 1
                // follows the wait and label 2 the block.
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = subject as CoroutineScope
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    scope = subject as CoroutineScope
                    val gate = first as ReadyGate
                    // The scope is parked in subject so the label 1 resume can pass it to the
                    // block.
                    subject = scope
                    label = 1
                    if (gate.awaitReady(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val block = second as Function2<Any?, Any?, Any?>
                // subject is cleared before the block runs, since nothing after label 2 needs the
                // scope.
                subject = null
                label = 2
                if (block.invoke(scope, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            18 -> {
                // Runs the host's optional onStart, then the runner, then the optional onEnd.
                // Label 1 follows onStart, 2 the runner, 3 onEnd after success, and 4 onEnd after
                // failure.
                val host = first as TransitionHost
                // At label 4 the original failure waits in subject; if onEnd itself failed, that
                // failure is thrown first, otherwise the original one.
                if (label == 4) {
                    val failure = subject as Throwable
                    result.throwOnFailure()
                    throw failure
                }
                if (label == 3) {
                    result.throwOnFailure()
                    return Unit
                }
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    result.throwOnFailure()
                }
                // A failure from onStart or from the runner is caught here, whether it was thrown
                // at once or delivered on resume.
                val failure: Throwable? = try {
                    if (label == 2) {
                        result.throwOnFailure()
                    } else {
                        if (label == 1) {
                            result.throwOnFailure()
                        } else {
                            val onStart = host.onStart
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                        val runner = second as TransitionRunner
                        label = 2
                        if (runner.run(host, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    null
                } catch (e: Throwable) {
                    e
                }
                // The end callback runs on both success and failure; a failure is rethrown afterwards.
                if (failure != null) {
                    val onEnd = host.onEnd
                    if (onEnd != null) {
                        // The failure is parked in subject so the label 4 resume can rethrow it
                        // after onEnd.
                        subject = failure
                        label = 4
                        if (onEnd.invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw failure
                }
                // On success with no onEnd the body ends at once.
                val onEnd = host.onEnd ?: return Unit
                label = 3
                if (onEnd.invoke(this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            19 -> {
                // Commits the session. It notifies the observer with COMMIT before taking the
                // lock. Under the mutex it copies the pending value into committedValue, completes
                // any waiting completion with that value, and clears it.
                var session = second as ValueSession
                val mutex: SuspendLock
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    session = first as ValueSession
                    // On resume the mutex and session come back from subject and first, where they
                    // were parked before lock.
                    mutex = subject as SuspendLock
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val impl = session as ValueSessionImpl
                    val observer = impl.observer
                    if (observer != null) {
                        observer.onSessionEvent(impl, SessionSignal.COMMIT, impl.key)
                    }
                    mutex = impl.mutex
                    subject = mutex
                    first = session
                    label = 1
                    if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    val impl = session as ValueSessionImpl
                    impl.committedValue = impl.pendingState.value
                    val completion = impl.completion
                    if (completion != null) {
                        completion.complete(impl.pendingState.value)
                    }
                    // Clearing completion means a later commit does not complete the same one
                    // again.
                    impl.completion = null
                } finally {
                    // Unlocks in finally, so a failure during the commit still releases the mutex.
                    mutex.unlock(null)
                }
                return Unit
            }
            20 -> {
                // Finalizes a single-output edit on the IO scheduler. A null path marks the export
                // failed. A path marks the service completed, delivers a one-element list under
                // the request's operation id, reports success and finishes.
                val request = first as SingleEditRequest
                val service = subject as VideoEditingService
                val output: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // On resume, the finalized path arrives as the result value.
                    output = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    val block = FinalizeSingleBlock(service, second as EditSource, null, 4)
                    label = 1
                    output = CoroutineLaunchers.runWithContext(IoScheduler.shared, block, this)
                    if (output === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val path = output as String?
                if (path == null) {
                    AppLog.logError("VideoEditService", "completeSingle: repository finalization failed")
                    service.fail(ExportError.EXPORT_FAILED)
                } else {
                    AppLog.logInfo("VideoEditService", "completeSingle: completed, operation=" + EditDescriptions.describe(request))
                    // Completion flags and progress are reset before results go out, so receivers
                    // see the service as no longer running.
                    service.completed = true
                    service.running = false
                    service.exportProgress = ExportProgress.NONE
                    service.results().deliver(request.operationId(), SharedHelpers.singletonList(path))
                    EditAnalytics.report(request, "success", null)
                    service.finish()
                }
                return Unit
            }
            21 -> {
                // Finalizes a split edit on the IO scheduler and delivers its outputs under the
                // request id; a null list marks the export failed.
                val request = first as SplitEditRequest
                val service = subject as VideoEditingService
                val output: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    output = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    val block = FinalizeSplitBlock(service, second as List<*>, null, 0)
                    label = 1
                    output = CoroutineLaunchers.runWithContext(IoScheduler.shared, block, this)
                    if (output === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val outputs = output as List<*>?
                if (outputs == null) {
                    AppLog.logError("VideoEditService", "completeSplit: repository finalization failed")
                    service.fail(ExportError.EXPORT_FAILED)
                } else {
                    val size = outputs.size
                    val startedAt = service.startedAt
                    // Example: with startedAt 1000 and elapsedRealtime 4500, elapsed is 3500 ms;
                    // with no startedAt it is 0.
                    val elapsed = if (startedAt != null) {
                        SystemClock.elapsedRealtime() - startedAt.toLong()
                    } else {
                        0L
                    }
                    AppLog.logInfo("VideoEditService", "completeSplit: completed, outputCount=" + size + ", elapsedMs=" + elapsed)
                    service.completed = true
                    service.running = false
                    service.exportProgress = ExportProgress.NONE
                    service.results().deliver(request.requestId, outputs)
                    EditAnalytics.report(request, "success", null)
                    service.finish()
                }
                return Unit
            }
            22 -> {
                // Auto-hide: when enabled, visible is true and second is false, it waits 3000 ms
                // and then sets visible to false.
                val visible = first as MutableValueState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    if (!(subject as AutoHideConfig).enabled) {
                        return Unit
                    }
                    // Example: visible true and second true returns at once, so nothing is hidden.
                    if (!(visible.value as Boolean) || (second as MutableValueState).value as Boolean) {
                        return Unit
                    }
                    label = 1
                    if (Delays.delayMillis(3000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                visible.value = false
                return Unit
            }
            23 -> {
                // Awaits the operation in subject, then runs the completion action. busy is
                // cleared after success or any failure, and the failure is rethrown.
                val busy = second as MutableValueState
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed start result at label 0 is thrown before the try, so busy is not
                // cleared in that case.
                if (label == 0) {
                    result.throwOnFailure()
                }
                try {
                    if (label == 1) {
                        result.throwOnFailure()
                    } else {
                        val operation = subject as PendingOperation
                        label = 1
                        if (operation.await(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    (first as CompletionAction).invoke()
                } catch (e: Throwable) {
                    // busy is reset before rethrowing, so a failed await or action does not leave
                    // the flag stuck at true.
                    busy.value = false
                    throw e
                }
                busy.value = false
                return Unit
            }
            24 -> {
                // Computes a value from the string in second on the background dispatcher and
                // stores it into the target.
                val target: ProducedValue
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = first as ProducedValue
                    result.throwOnFailure()
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    target = subject as ProducedValue
                    val dispatcher = DispatcherProvider.background
                    val block = HolderBlock(second as String, null, 14)
                    subject = null
                    // The target is moved from subject into first before suspending, and the
                    // resume path reads it back from there.
                    first = target
                    label = 1
                    value = CoroutineLaunchers.runWithContext(dispatcher, block, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both when runWithContext returns at once and on resume with the computed
                // value.
                target.value = value
                return Unit
            }
            else -> {
                // The UI state collection never finishes with a value. A resume at label 1 either
                // rethrows the failure or throws KotlinNothingValueException.
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val model = subject as ControlsModel
                val holder = model.uiState
                // The collector writes into the two state cells using the model; collect receives
                // this coroutine as continuation, and the body then reports suspension.
                val collector = StateCollector(first as StateCell, model, second as StateCell, 6)
                label = 1
                (holder.flow as StateStream).collect(collector, this)
                return COROUTINE_SUSPENDED
            }
        }
    }
}
