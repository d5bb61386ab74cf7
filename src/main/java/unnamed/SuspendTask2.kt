/*
 * Runs fifteen unrelated suspendable bodies from one continuation class, and `variant` picks which
 * body runs. Each constructor stores captured values in the five generic fields. `invoke` calls
 * `create`, which copies those fields and the call's argument into a fresh instance, and then
 * starts `invokeSuspend` with Unit. Every body can be resumed: `label` records where it stopped,
 * and the same fields are overwritten to carry locals across each suspension, so what a field
 * holds depends on both the variant and the label. A resumption re-enters `invokeSuspend`, which
 * branches on `variant` and then on `label`.
 */
package unnamed

import android.content.Context
import android.view.View

import com.zenratia.irecordscreen.media.editing.VideoEditingService

import java.io.File

// Holds the coroutine bodies of several unrelated suspend blocks; `variant` selects which one runs.
class MergedSuspendTask : SuspendLambdaBase, TwoArgFunction {
    /**
     * Resume point of the running body; 0 means a fresh start. Each body sets it just before a
     * call that may suspend. Any label a body does not handle reports an illegal state and returns
     * null.
     */
    var label = 0
    /**
     * Fixed at construction and read by invoke, create and invokeSuspend to choose a body. Any
     * value outside 0 to 13 takes the else branches, which rebuild and run variant 14.
     */
    val variant: Int
    /**
     * Holds a captured value or the invoke argument, depending on the variant: create stores the
     * argument here for variants 0, 6, 7, 8, 11 and 12. Bodies also overwrite it to keep a lock,
     * job, part list, prepared input or latest value across a suspension.
     */
    var held: Any? = null
    /**
     * Holds a captured value for most variants. Variants 4, 5, 7, 9, 10, 12 and 13 also overwrite
     * it during a run with a manager, observer handle, mutex, observation scope, drag ref or the
     * current export request.
     */
    var input: Any? = null
    /**
     * Holds a captured value. Create puts the invoke argument here for variant 13, whose body
     * writes that scope back before each suspension. Variants 4, 5, 9 and 10 overwrite it with a
     * product id, a counter, the seekable state or the signal channel.
     */
    var extra: Any? = null
    /**
     * Holds a captured value. For variant 10, create puts the flow sink here, and that body writes
     * it back before each suspension. Variant 5 overwrites it with its deleted-file counter.
     */
    var source: Any? = null
    /**
     * The only captured field that cannot change after construction, so create passes it on
     * unchanged and no body uses it to save locals.
     */
    val owner: Any?

    constructor(
        task: AwaitableTask?,
        onDone: Action0?,
        onResult: Action1?,
        value: Any?,
        running: MutableValue?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        // Variant 1 has its own constructor: the awaited task goes to input, the two callbacks to
        // source and extra, the value handed to the second callback to held, and the flag reset on
        // exit to owner.
        variant = 1
        input = task
        source = onDone
        extra = onResult
        held = value
        owner = running
    }

    /**
     * Variant 9 keeps the seekable state in source, the target in held and the transition in
     * owner. Create copies held, so the target never comes from the invoke argument.
     */
    constructor(
        state: SeekableState?,
        target: Any?,
        transition: TransitionRef?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        variant = 9
        source = state
        held = target
        owner = transition
    }

    /**
     * Variant 6 keeps the action, id, view model and block. held stays null here because create
     * fills it with the invoke argument afterwards.
     */
    constructor(
        action: MediaAction?,
        id: String?,
        viewModel: LibraryViewModel?,
        block: Action1?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        variant = 6
        input = action
        source = id
        owner = viewModel
        extra = block
    }

    /**
     * Used by variants 5 and 10, which capture only owner; variant 10 receives its sink later
     * through source.
     */
    constructor(ownerValue: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        owner = ownerValue
    }

    /**
     * Used by variants 4 and 13; for 13, create then places the invoke argument in extra.
     */
    constructor(sourceValue: Any?, ownerValue: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        source = sourceValue
        owner = ownerValue
    }

    /**
     * Used by variants 7 and 12; each then gets the invoke argument in held.
     */
    constructor(
        extraValue: Any?,
        sourceValue: Any?,
        ownerValue: Any?,
        completion: CoroutineContinuation?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        extra = extraValue
        source = sourceValue
        owner = ownerValue
    }

    /**
     * Used by variants 0, 8 and 11; each then gets the invoke argument in held.
     */
    constructor(
        inputValue: Any?,
        extraValue: Any?,
        sourceValue: Any?,
        ownerValue: Any?,
        completion: CoroutineContinuation?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        input = inputValue
        extra = extraValue
        source = sourceValue
        owner = ownerValue
    }

    /**
     * Used by variants 2, 3 and 14. Their bodies take everything from captured fields and ignore
     * the invoke argument.
     */
    constructor(
        heldValue: Any?,
        inputValue: Any?,
        extraValue: Any?,
        sourceValue: Any?,
        ownerValue: Any?,
        completion: CoroutineContinuation?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        held = heldValue
        input = inputValue
        extra = extraValue
        source = sourceValue
        owner = ownerValue
    }

    // Re-reads the observed value each time a change signal arrives and emits it when it differs.
    private fun observeChanges(result: Any?): Any? {
        // The function whose reads are observed. It is passed with the channel to every
        // readObserved call, both for the first value and after each signal.
        val producer = owner as Action0
        val currentLabel = this.label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // Both are assigned on every path before use: restored from the fields on resume, or
        // created fresh at label 0.
        lateinit var signals: SignalChannel
        lateinit var observation: ObservationScope
        var failure: Throwable? = null
        run l1@{
            var latest: Any? = null
            lateinit var sink: FlowSink
            run l2@{
                // Routes each resume. Label 2 means a signal was just received, so it jumps to the
                // re-read loop. Labels 1 and 3 follow an emit and fall through to wait for the
                // next signal. Any other nonzero label is illegal.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel == 2) {
                            latest = this.held
                            signals = this.extra as SignalChannel
                            observation = this.input as ObservationScope
                            sink = this.source as FlowSink
                            try {
                                ResultChecks.throwOnFailure(result)
                                return@l2
                            } catch (caught: Throwable) {
                                failure = caught
                                return@l1
                            }
                        }
                        if (currentLabel != 3) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // After an emit (label 1 or 3), the saved fields hold the value just emitted,
                    // so latest becomes that value before waiting again.
                    latest = this.held
                    signals = this.extra as SignalChannel
                    observation = this.input as ObservationScope
                    sink = this.source as FlowSink
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (caught: Throwable) {
                        failure = caught
                        return@l1
                    }
                } else {
                    // This check runs before the observation scope exists, so a failure here
                    // propagates without the cleanup at the end.
                    ResultChecks.throwOnFailure(result)
                    sink = this.source as FlowSink
                    // Creates the scope, its manager and a channel for change signals. The first
                    // read happens at once, and its value is emitted unconditionally, before any
                    // change has occurred.
                    observation = ObservationScope(0, false)
                    observation.manager = ObserverManager()
                    signals = ChannelFactory.create(1, null, null, 6)
                    try {
                        latest = observation.readObserved(signals, producer)
                        // All four locals are saved into fields before each call that can suspend,
                        // because only the fields survive until the resume.
                        this.source = sink
                        this.input = observation
                        this.extra = signals
                        this.held = latest
                        this.label = 1
                        if (sink.emit(latest, this) === suspended) {
                            return suspended
                        }
                    } catch (caught: Throwable) {
                        failure = caught
                        return@l1
                    }
                }
                // Waits for the next signal under label 2. When receive suspends, this call
                // returns, and the later resume lands in the re-read loop.
                try {
                    this.source = sink
                    this.input = observation
                    this.extra = signals
                    this.held = latest
                    this.label = 2
                    if (signals.receive(this) === suspended) {
                        return suspended
                    }
                } catch (caught: Throwable) {
                    failure = caught
                    return@l1
                }
            }
            try {
                // Re-reads after each signal and emits only when the new value differs by
                // areEqual. Example: the first read of 3 is emitted at the start; after two
                // signals that read 3 and then 5, only 5 is emitted.
                do {
                    val next = observation.readObserved(signals, producer)
                    if (!Equality.areEqual(next, latest)) {
                        this.source = sink
                        this.input = observation
                        this.extra = signals
                        // held gets next rather than latest, so a resume at label 3 restores
                        // latest as the value just emitted.
                        this.held = next
                        this.label = 3
                        if (sink.emit(next, this) === suspended) {
                            return suspended
                        }
                        latest = next
                    }
                    // Loops straight back whenever receive returns without suspending, so signals
                    // already buffered are handled in the same call. Only a suspending receive
                    // ends the call.
                    this.source = sink
                    this.input = observation
                    this.extra = signals
                    this.held = latest
                    this.label = 2
                } while (signals.receive(this) !== suspended)
                return suspended
            } catch (caught: Throwable) {
                failure = caught
            }
        }
        // Reached only after a failure, since every other path returns. The channel is
        // unregistered, the manager is disposed and cleared, and then the failure is rethrown.
        val manager = observation.manager as ObservationHandle?
        if (manager != null) {
            manager.unregister(signals)
        }
        val disposed = observation.manager as ObservationHandle?
        if (disposed == null) {
            DisposeErrors.fail("Called dispose on a manager that has been disposed of")
        }
        disposed!!.dispose()
        observation.manager = null
        throw failure!!
    }

    /**
     * Variant 11 builds a DragTask from the invoke scope in held and the captured gesture state,
     * target and config. It hands the task to GestureScopes.detect on the pointer scope in input.
     * That call is the only suspension (label 1); on resume the result is only checked and Unit is
     * returned.
     */
    private fun detectGestures(result: Any?): Any? {
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = held as CoroutineScopeRef
            val pointerScope = input as PointerScope
            val task = DragTask(scope, extra as GestureState, source as AnimationTarget, owner as DragConfig, null)
            this.label = 1
            val outcome = GestureScopes.detect(pointerScope, task, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    // Feeds drag deltas into the velocity tracker and scrolls by them until the final delta arrives.
    private fun trackDrag(result: Any?): Any? {
        // latest holds the current DragDelta and is the ref that receives each new event. session
        // supplies the event channel, the velocity tracker and its own axis logic.
        val logic = source as ScrollingLogic
        val latest = owner as ObjectRef
        val session = extra as DragSession
        val currentLabel = this.label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val scrollScope: ScrollScopeRef
        var ref: ObjectRef
        var received: Any?
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume at label 1, the result is the next event. ref is the same object as
            // latest, restored from input.
            ref = input as ObjectRef
            scrollScope = held as ScrollScopeRef
            ResultChecks.throwOnFailure(result)
            received = result
        } else {
            // On a fresh start, the delta already in latest is scrolled but not added to the
            // velocity tracker; only events received afterwards are tracked.
            ResultChecks.throwOnFailure(result)
            scrollScope = held as ScrollScopeRef
            // One scroll step. The offset is projected to the axis and reversed by logic, then
            // turned back into an offset and reversed by session.logic before scrollBy. The
            // consumed amount, projected to the axis, goes to applyDelta.
            val delta = logic.reverseValue(logic.axisValue((latest.value as DragDelta).offset))
            val axisLogic = session.logic
            axisLogic.applyDelta(axisLogic.axisValue(scrollScope.scrollBy(1, axisLogic.reverseOffset(axisLogic.toOffset(delta)))))
            // A final delta ends the body right after its scroll. Otherwise the next event is
            // awaited through ReceiveTask under label 1.
            if ((latest.value as DragDelta).isFinal) {
                return UnitValue.INSTANCE
            }
            val events = session.events
            // scrollScope and the ref are saved in held and input, because only the fields survive
            // the suspension.
            this.held = scrollScope
            this.input = latest
            this.label = 1
            received = ScopeBuilders.coroutineScope(ReceiveTask(events, null, 6), this)
            if (received === suspended) {
                return suspended
            }
            ref = latest
        }
        while (true) {
            // Each received event replaces latest. Its position comes from the packed offset: the
            // upper 32 bits hold x and the lower 32 bits hold y, both as float bits. For example,
            // 0x3F80000040000000 gives x = 1.0 and y = 2.0. Both values are added to the tracker
            // at the event's uptime.
            ref.value = received
            val current = latest.value as DragDelta
            val tracker = session.velocityTracker
            val uptime = current.uptime
            val offset = current.offset
            (tracker.xTracker as AxisTracker).addPosition(Float.fromBits((offset shr 32).toInt()), uptime)
            (tracker.yTracker as AxisTracker).addPosition(Float.fromBits((offset and 0xffffffffL).toInt()), uptime)
            // If another event is already queued, it is also tracked and merged into latest with
            // plus, so a single scroll covers both events.
            val pending = DragSession.pollEvent(session.events)
            if (pending != null) {
                val pendingTracker = session.velocityTracker
                val pendingUptime = pending.uptime
                val pendingOffset = pending.offset
                (pendingTracker.xTracker as AxisTracker).addPosition(Float.fromBits((pendingOffset shr 32).toInt()), pendingUptime)
                (pendingTracker.yTracker as AxisTracker).addPosition(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingUptime)
                latest.value = (latest.value as DragDelta).plus(pending)
            }
            val delta = logic.reverseValue(logic.axisValue((latest.value as DragDelta).offset))
            val axisLogic = session.logic
            axisLogic.applyDelta(axisLogic.axisValue(scrollScope.scrollBy(1, axisLogic.reverseOffset(axisLogic.toOffset(delta)))))
            if ((latest.value as DragDelta).isFinal) {
                return UnitValue.INSTANCE
            }
            val events = session.events
            this.held = scrollScope
            this.input = latest
            this.label = 1
            received = ScopeBuilders.coroutineScope(ReceiveTask(events, null, 6), this)
            // A suspending receive ends this call with the marker; a value returned at once
            // continues the loop.
            if (received === suspended) {
                break
            }
            ref = latest
        }
        return suspended
    }

    // Prepares the request's input on the IO dispatcher, then checks the source and starts the export.
    private fun startExport(result: Any?): Any? {
        // request stays in source for the whole run. current is the request actually exported; for
        // fast keyframe splits and clips it is a converted copy.
        val request = source as ExportRequest
        val service = owner as VideoEditingService
        // The scope from invoke. It is written back to extra before every suspension so that it
        // survives each resume.
        val scope = extra as CoroutineScopeRef
        val currentLabel = this.label
        val fastKeyframe = CutMode.FAST_KEYFRAME
        val exportFailed = ExportError.EXPORT_FAILED
        val fileNotFound = ExportError.FILE_NOT_FOUND
        val done = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var prepared: PreparedInput? = null
        var current: ExportRequest? = null
        var tracksResult: Any? = null
        // Each nested run block closes where one suspension's result is used. A resume at a given
        // label jumps straight into the matching block through return@, so each of labels 1 to 8
        // continues right after its own call.
        run l1@{
            var preparedResult: Any? = null
            run l2@{
                var parts: List<*>? = null
                var partsCheckResult: Any? = null
                run l3@{
                    var partsResult: Any? = null
                    run l4@{
                        run l5@{
                            var clipRequestResult: Any? = null
                            run l6@{
                                var clipSourceResult: Any? = null
                                run l7@{
                                    var splitRequestResult: Any? = null
                                    run l8@{
                                        var splitSourceResult: Any? = null
                                        when (currentLabel) {
                                            0 -> {
                                                ResultChecks.throwOnFailure(result)
                                                // A split with FAST_KEYFRAME first prepares a source
                                                // file on the IO dispatcher (label 1) and then
                                                // converts the request against that file (label 2).
                                                if (request is SplitRequest && request.cutMode == fastKeyframe) {
                                                    val task = PrepareTask(service, request, null, 0)
                                                    this.extra = scope
                                                    this.label = 1
                                                    splitSourceResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                                                    if (splitSourceResult === suspended) {
                                                        return suspended
                                                    }
                                                } else if (request is ClipRequest && request.cutMode == fastKeyframe) {
                                                    val task = PrepareTask(service, request, null, 1)
                                                    this.extra = scope
                                                    this.label = 3
                                                    clipSourceResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                                                    if (clipSourceResult === suspended) {
                                                        return suspended
                                                    }
                                                    return@l7
                                                } else {
                                                    current = request
                                                    return@l5
                                                }
                                            }
                                            // Resumes at labels 1 to 4 only recover the awaited
                                            // result; request is still in source.
                                            1 -> {
                                                ResultChecks.throwOnFailure(result)
                                                splitSourceResult = result
                                            }
                                            2 -> {
                                                ResultChecks.throwOnFailure(result)
                                                splitRequestResult = result
                                                return@l8
                                            }
                                            3 -> {
                                                ResultChecks.throwOnFailure(result)
                                                clipSourceResult = result
                                                return@l7
                                            }
                                            4 -> {
                                                ResultChecks.throwOnFailure(result)
                                                clipRequestResult = result
                                                return@l6
                                            }
                                            // Labels 5 to 8 restore current from input. Labels 6
                                            // and 8 also restore the part list or the prepared
                                            // input from held.
                                            5 -> {
                                                current = input as ExportRequest?
                                                ResultChecks.throwOnFailure(result)
                                                partsResult = result
                                                return@l4
                                            }
                                            6 -> {
                                                parts = held as List<*>?
                                                current = input as ExportRequest?
                                                ResultChecks.throwOnFailure(result)
                                                partsCheckResult = result
                                                return@l3
                                            }
                                            7 -> {
                                                current = input as ExportRequest?
                                                ResultChecks.throwOnFailure(result)
                                                preparedResult = result
                                                return@l2
                                            }
                                            8 -> {
                                                prepared = held as PreparedInput?
                                                current = input as ExportRequest?
                                                ResultChecks.throwOnFailure(result)
                                                tracksResult = result
                                                return@l1
                                            }
                                            else -> {
                                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                        }
                                        // A null file ends the export with FILE_NOT_FOUND before
                                        // any conversion.
                                        val file = splitSourceResult as File?
                                        if (file == null) {
                                            service.fail(fileNotFound)
                                            return done
                                        }
                                        val task = ConvertTask(service, request, file, null, 0)
                                        this.extra = scope
                                        // input is cleared because current is not set yet on this
                                        // path; the resumes at labels 2 and 4 restore nothing from
                                        // it.
                                        this.input = null
                                        this.label = 2
                                        splitRequestResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                                        if (splitRequestResult === suspended) {
                                            return suspended
                                        }
                                    }
                                    // A null converted split calls failConversion with the
                                    // original request and stops. Otherwise the converted split
                                    // becomes current.
                                    current = splitRequestResult as SplitRequest?
                                    if (current == null) {
                                        service.failConversion(request)
                                        return done
                                    }
                                    return@l5
                                }
                                val file = clipSourceResult as File?
                                if (file == null) {
                                    service.fail(fileNotFound)
                                    return done
                                }
                                val task = ConvertTask(service, request, file, null, 1)
                                this.extra = scope
                                this.input = null
                                this.label = 4
                                clipRequestResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                                if (clipRequestResult === suspended) {
                                    return suspended
                                }
                            }
                            // A null converted clip also calls failConversion with the original
                            // request; otherwise the converted clip becomes current.
                            current = clipRequestResult as ClipRequest?
                            if (current == null) {
                                service.failConversion(request)
                                return done
                            }
                        }
                        // Non-split requests are prepared into one input (label 7), which is then
                        // inspected for tracks (label 8). Splits are broken into parts (label 5),
                        // which are checked (label 6) before exportSplit.
                        if (current !is SplitRequest) {
                            val task = PrepareTask(service, current as ExportRequest, null, 2)
                            this.extra = scope
                            this.input = current
                            this.label = 7
                            preparedResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                            if (preparedResult === suspended) {
                                return suspended
                            }
                            return@l2
                        }
                        val task = ServiceTask(service, current as SplitRequest, null, 5)
                        this.extra = scope
                        this.input = current
                        this.label = 5
                        partsResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                        if (partsResult === suspended) {
                            return suspended
                        }
                    }
                    // A null part list is logged and fails with FILE_NOT_FOUND. Otherwise
                    // exportInputs is set to the parts before the check runs.
                    parts = partsResult as List<*>?
                    if (parts == null) {
                        AppLog.warn("VideoEditService", "startExport: split preparation rejected")
                        service.fail(fileNotFound)
                        return done
                    }
                    service.exportInputs = parts
                    val task = PartsTask(service, parts, null, 1)
                    this.extra = scope
                    this.input = current
                    this.held = parts
                    this.label = 6
                    partsCheckResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
                    if (partsCheckResult === suspended) {
                        return suspended
                    }
                }
                // The check's Boolean is passed to exportSplit. Any exception from exportSplit is
                // captured and reported as EXPORT_FAILED instead of propagating. A split ends
                // here, without the track checks below.
                val copyable = partsCheckResult as Boolean
                var outcome: Any?
                try {
                    val split = current as SplitRequest
                    service.exportSplit(split, parts, copyable, 0)
                    outcome = done
                } catch (caught: Throwable) {
                    outcome = ResultFailure(caught)
                }
                if (ResultValues.exceptionOrNull(outcome) != null) {
                    service.fail(exportFailed)
                }
                return done
            }
            // A null prepared input fails with FILE_NOT_FOUND. Otherwise it becomes the
            // one-element exportInputs list, and its tracks are inspected under label 8.
            prepared = preparedResult as PreparedInput?
            if (prepared == null) {
                AppLog.warn("VideoEditService", "startExport: preparation rejected")
                service.fail(fileNotFound)
                return done
            }
            service.exportInputs = CollectionUtils.listOfSingle(prepared)
            val task = InspectionTask(prepared, service, null, 10)
            this.extra = scope
            this.input = current
            this.held = prepared
            this.label = 8
            tracksResult = CoroutineCalls.withContext(IoDispatcher.INSTANCE, task, this)
            if (tracksResult === suspended) {
                return suspended
            }
        }
        val tracks = tracksResult as List<*>
        // hasAudio is true when any non-null track reports audio. An empty list, or tracks that
        // are all silent, leave it false.
        var hasAudio = false
        run l10@{
            run l11@{
                if (!tracks.isEmpty()) {
                    val iterator = tracks.iterator()
                    var track: TrackInfo?
                    do {
                        if (!iterator.hasNext()) {
                            return@l11
                        }
                        track = iterator.next() as TrackInfo?
                    } while (track == null || !track.hasAudio)
                    hasAudio = true
                    return@l10
                }
            }
            hasAudio = false
        }
        // first is the first track, or null for an empty list. The compression and denoise checks
        // below read only this first track.
        val first = ListUtils.firstOrNull(tracks) as TrackInfo?
        if (request is CompressRequest && first != null) {
            val target = request.target
            val width = first.width
            val height = first.height
            val bitrate = first.bitrate
            val shortSide = Math.min(width, height)
            if (shortSide > 0 && bitrate > 0 && target.resolution >= shortSide && target.bitrate >= bitrate) {
                AppLog.warn("VideoEditService", "startExport: compression rejected because output is not smaller")
                service.fail(ExportError.INVALID_SELECTION)
                return done
            }
        }
        // Voice change needs audio on any track. Denoise checks only the first track: it fails
        // with EXPORT_FAILED when there is no first track and with NO_AUDIO_TRACK when that track
        // lacks audio.
        if (request is VoiceChangeRequest && !hasAudio) {
            AppLog.warn("VideoEditService", "startExport: voice changer rejected source without audio")
            service.fail(exportFailed)
            return done
        }
        if (request is DenoiseRequest) {
            if (first == null) {
                AppLog.warn("VideoEditService", "startExport: voice denoise track inspection failed")
                service.fail(exportFailed)
                return done
            }
            if (!first.hasAudio) {
                AppLog.warn("VideoEditService", "startExport: voice denoise rejected source without audio")
                service.fail(ExportError.NO_AUDIO_TRACK)
                return done
            }
        }
        // Only merges with at least two tracks can get a copy plan; others keep CopyPlan.NONE.
        val isMerge = request is MergeRequest
        var plan = CopyPlan.NONE
        if (isMerge) {
            // Tracks are collected in order, and a null entry stops collection and keeps NONE.
            // Once all are collected, any part without video also keeps NONE.
            if (tracks.size >= 2) {
                // Streams can only be copied when every part has the same video/audio format.
                val present = ArrayList<TrackInfo>(CollectionUtils.sizeOrDefault(tracks, 10))
                val iterator = tracks.iterator()
                merge@ while (true) {
                    if (!iterator.hasNext()) {
                        l13@ do {
                            if (!present.isEmpty()) {
                                val size = present.size
                                var index = 0
                                var item: Any?
                                do {
                                    if (index >= size) {
                                        break@l13
                                    }
                                    item = present.get(index)
                                    index++
                                } while ((item as TrackInfo).hasVideo)
                                break@merge
                            }
                        } while (false)
                        // Video is copied only when the first part's format is "video/avc" with
                        // non-empty codec data and every part's video format equals it.
                        val videoFormat = (ListUtils.first(present) as TrackInfo).videoFormat
                        var copyVideo = false
                        l14@ do {
                            if (videoFormat != null && Equality.areEqual(videoFormat.mimeType, "video/avc") && !videoFormat.codecData.isEmpty()) {
                                l15@ do {
                                    if (!present.isEmpty()) {
                                        val size = present.size
                                        var index = 0
                                        var item: Any?
                                        do {
                                            if (index >= size) {
                                                break@l15
                                            }
                                            item = present.get(index)
                                            index++
                                        } while (Equality.areEqual((item as TrackInfo).videoFormat, videoFormat))
                                        copyVideo = false
                                        break@l14
                                    }
                                } while (false)
                                copyVideo = true
                            } else {
                                copyVideo = false
                            }
                        } while (false)
                        // Audio is copied only when every part has audio and every audio format
                        // equals the first one, which must be "audio/mp4a-latm" with codec data.
                        // Example: three parts with equal avc formats where one part is silent
                        // give CopyPlan(true, false).
                        val audioFormat = (ListUtils.first(present) as TrackInfo).audioFormat
                        var copyAudio = false
                        l16@ do {
                            l17@ do {
                                if (!present.isEmpty()) {
                                    val size = present.size
                                    var index = 0
                                    var item: Any?
                                    do {
                                        if (index >= size) {
                                            break@l17
                                        }
                                        item = present.get(index)
                                        index++
                                    } while ((item as TrackInfo).hasAudio)
                                    copyAudio = false
                                    break@l16
                                }
                            } while (false)
                            if (audioFormat != null && Equality.areEqual(audioFormat.mimeType, "audio/mp4a-latm") && !audioFormat.codecData.isEmpty()) {
                                l18@ do {
                                    if (!present.isEmpty()) {
                                        val size = present.size
                                        var index = 0
                                        var item: Any?
                                        do {
                                            if (index >= size) {
                                                break@l18
                                            }
                                            item = present.get(index)
                                            index++
                                        } while (Equality.areEqual((item as TrackInfo).audioFormat, audioFormat))
                                        copyAudio = false
                                        break@l16
                                    }
                                } while (false)
                                copyAudio = true
                            } else {
                                copyAudio = false
                            }
                        } while (false)
                        plan = CopyPlan(copyVideo, copyAudio)
                        break@merge
                    }
                    val track = iterator.next() as TrackInfo?
                    if (track == null) {
                        break@merge
                    }
                    present.add(track)
                }
            }
        } else if (current is ClipRequest && (current as ClipRequest).cutMode == fastKeyframe) {
            // A fast keyframe clip always copies video, and copies audio when any track has audio.
            plan = CopyPlan(true, hasAudio)
        }
        // Every export failure is turned into EXPORT_FAILED, so this body ends with Unit on every
        // path that gets this far.
        var outcome: Any?
        try {
            service.export(current, prepared, hasAudio, plan)
            outcome = done
        } catch (caught: Throwable) {
            outcome = ResultFailure(caught)
        }
        if (ResultValues.exceptionOrNull(outcome) != null) {
            service.fail(exportFailed)
        }
        return done
    }

    /**
     * Each call builds a fresh instance through create and starts it with Unit. The argument is
     * cast to the type its variant expects: a flow sink for 10, a scroll scope for 12, and a
     * coroutine scope otherwise. A wrong argument type fails the cast.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        when (variant) {
            // A fresh run of variant 0, and likewise of variant 10, either suspends or throws, so
            // the marker is returned without reading the result.
            0 -> {
                val scope = value as CoroutineScopeRef
                (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
                return suspended
            }
            1 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            2 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            3 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            4 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            5 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            6 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            7 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            8 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            9 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            10 -> {
                val sink = value as FlowSink
                (create(completion as CoroutineContinuation, sink) as MergedSuspendTask).invokeSuspend(done)
                return suspended
            }
            11 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            12 -> {
                val scrollScope = value as ScrollScopeRef
                return (create(completion as CoroutineContinuation, scrollScope) as MergedSuspendTask).invokeSuspend(done)
            }
            13 -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
            else -> {
                val scope = value as CoroutineScopeRef
                return (create(completion as CoroutineContinuation, scope) as MergedSuspendTask).invokeSuspend(done)
            }
        }
    }

    /**
     * Copies the template's captured fields into a new instance tied to completion, so a run can
     * overwrite fields without touching the template. The argument goes to held for variants 0, 6,
     * 7, 8, 11 and 12, to source for 10 and to extra for 13; the other variants drop it.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val variant = this.variant
        val owner = this.owner
        when (variant) {
            0 -> {
                val task = MergedSuspendTask(input as TextInputHost?, extra as Action1?, source as InputSessionHolder?, owner as InputRequest?, completion, 0)
                task.held = value
                return task
            }
            // Variant 1 forwards its captured held value instead of the argument.
            1 -> return MergedSuspendTask(input as AwaitableTask?, source as Action0?, extra as Action1?, this.held, owner as MutableValue?, completion)
            2 -> return MergedSuspendTask(this.held as TextFieldState?, input as MutableValue?, extra as TextInputService?, source as ImeOptions?, owner as ImeActionHandler?, completion, 2)
            3 -> return MergedSuspendTask(this.held as ViewRequester?, input as TextFieldValue?, extra as TextFieldState?, source as LayoutResultHolder?, owner as OffsetMapping?, completion, 3)
            4 -> return MergedSuspendTask(source as PaymentManager?, owner as String?, completion, 4)
            5 -> return MergedSuspendTask(owner as CacheManager?, completion, 5)
            6 -> {
                val task = MergedSuspendTask(input as MediaAction?, source as String?, owner as LibraryViewModel?, extra as Action1?, completion)
                task.held = value
                return task
            }
            7 -> {
                val task = MergedSuspendTask(extra as RecomposerCore?, source as RecomposeBlock?, owner as ClockHolder?, completion, 7)
                task.held = value
                return task
            }
            8 -> {
                val task = MergedSuspendTask(input as MessageHost?, extra as MediaAction?, source as TwoArgFunction?, owner as String?, completion, 8)
                task.held = value
                return task
            }
            9 -> return MergedSuspendTask(source as SeekableState?, this.held, owner as TransitionRef?, completion)
            10 -> {
                val task = MergedSuspendTask(owner as Action0?, completion, 10)
                task.source = value
                return task
            }
            11 -> {
                val task = MergedSuspendTask(input as PointerScope?, extra as GestureState?, source as AnimationTarget?, owner as DragConfig?, completion, 11)
                task.held = value
                return task
            }
            12 -> {
                val task = MergedSuspendTask(extra as DragSession?, source as ScrollingLogic?, owner as ObjectRef?, completion, 12)
                task.held = value
                return task
            }
            13 -> {
                val task = MergedSuspendTask(source as ExportRequest?, owner as VideoEditingService?, completion, 13)
                task.extra = value
                return task
            }
            else -> return MergedSuspendTask(this.held as LifecycleOwnerRef?, input as UiController?, extra as Context?, source as Action0?, owner as MutableValue?, completion, 14)
        }
    }

    /**
     * Dispatches on variant; variants 10 to 13 run in the helper methods above. Within each body,
     * every resume first checks the previous step's result with throwOnFailure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.variant) {
            // Variant 0 runs a text input session whose start never completes normally. Resuming
            // at label 1 always ends in a throw, either the resumed failure or
            // NoMatchingBranchException. Every throw after the session is stored clears
            // holder.session first.
            0 -> {
                val holder = this.source as InputSessionHolder
                val host = this.input as TextInputHost
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        throw NoMatchingBranchException()
                    } catch (caught: Throwable) {
                        failure = caught
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = this.held as CoroutineScopeRef
                    val view: View = host.view
                    // Builds a DualTracker on the host's view and a session whose connections come
                    // from the captured request. When InputFeatures.enabled is set, a SessionTask
                    // with the holder and tracker is launched in the invoke scope.
                    val tracker = DualTracker(view)
                    val session = InputSession(host.view, InputConnectionFactory(this.owner as InputRequest), tracker)
                    if (InputFeatures.enabled) {
                        CoroutineCalls.launch(scope, null, null, SessionTask(holder, tracker, null, 2), 3)
                    }
                    // The optional configure callback sees the session before it is stored in
                    // holder and before startInput.
                    val configure = this.extra as Action1?
                    if (configure != null) {
                        configure.invoke(session)
                    }
                    holder.session = session
                    try {
                        this.label = 1
                        host.startInput(session, this)
                        return suspended
                    } catch (caught: Throwable) {
                        failure = caught
                    }
                }
                holder.session = null
                throw failure!!
            }
            // Variant 1 awaits the captured task (label 1), then calls the first callback and
            // passes held to the second. The running flag is set to false on success and on any
            // failure while awaiting or inside the callbacks.
            1 -> {
                val running = this.owner as MutableValue
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (caught: Throwable) {
                        running.setValue(false)
                        throw caught
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val task = this.input as AwaitableTask
                        this.label = 1
                        if (task.await(this) === suspended) {
                            return suspended
                        }
                    } catch (caught: Throwable) {
                        running.setValue(false)
                        throw caught
                    }
                }
                try {
                    (this.source as Action0).invoke()
                    (this.extra as Action1).invoke(this.held)
                } catch (caught: Throwable) {
                    running.setValue(false)
                    throw caught
                }
                running.setValue(false)
                return UnitValue.INSTANCE
            }
            // Variant 2 collects a snapshot flow of the captured flag with a TextInputCollector
            // (label 1). When collection ends, normally or by failure, InputSessions.end runs for
            // the state; a failure is rethrown after that.
            2 -> {
                val state = this.held as TextFieldState
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                run l1@{
                    var failure: Throwable? = null
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultChecks.throwOnFailure(result)
                            return@l1
                        } catch (caught: Throwable) {
                            failure = caught
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val flag = this.input as MutableValue
                            val flow = FlowBuilders.snapshotFlow(StateReader(5, flag))
                            val collector = TextInputCollector(state, this.extra as TextInputService, this.source as ImeOptions, this.owner as ImeActionHandler, 1)
                            this.label = 1
                            if (flow.collect(collector, this) === suspended) {
                                return suspended
                            }
                            return@l1
                        } catch (caught: Throwable) {
                            failure = caught
                        }
                    }
                    InputSessions.end(state)
                    throw failure!!
                }
                InputSessions.end(state)
                return UnitValue.INSTANCE
            }
            // Variant 3 scrolls the cursor rectangle into view. The selection's max end is mapped
            // into the transformed text. Inside the text, that character's box is used; at the
            // end, the box before it; for empty text, a box one unit wide and one default line
            // high. Example: "abc" with the cursor at 3 uses boundingBox(2).
            3 -> {
                val done = UnitValue.INSTANCE
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = this.held as ViewRequester
                    val value = this.input as TextFieldValue
                    val delegate = (this.extra as TextFieldState).textDelegate
                    val layout = (this.source as LayoutResultHolder).value
                    val mapping = this.owner as OffsetMapping
                    this.label = 1
                    val offset = mapping.originalToTransformed(TextRanges.max(value.selection))
                    val rect: Rect
                    if (offset < layout.layoutInput.text.content.length) {
                        rect = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        rect = layout.boundingBox(offset - 1)
                    } else {
                        val size = TextSizing.defaultSize(delegate.style as TextStyle, delegate.density as Density, delegate.fontResolver as FontResolver)
                        // The default size is a packed Long; its low 32 bits, read as an integer,
                        // give the height.
                        rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    // Any outcome other than the marker counts as done.
                    if ((if (outcome !== suspended) done else outcome) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Variant 4 pays for productId. It waits for manager.ready (label 1), logs "start",
            // takes manager.mutex (label 2) and calls pay under the lock (label 3). Once the lock
            // is held, it is released on every path, and status and error are read from
            // manager.state before that release.
            4 -> {
                var manager = this.source as PaymentManager
                val productId = this.owner as String
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                var payResult: Any? = null
                var lock: Lockable? = null
                run l2@{
                    var pendingId: String? = null
                    run l3@{
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                if (currentLabel != 2) {
                                    if (currentLabel == 3) {
                                        manager = this.input as PaymentManager
                                        lock = this.held as Lockable
                                        try {
                                            ResultChecks.throwOnFailure(result)
                                            payResult = result
                                            return@l2
                                        } catch (caught: Throwable) {
                                            (lock as SimpleMutex).unlock(null)
                                            throw caught
                                        }
                                    }
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                // At label 2 the product id comes back from extra; on the direct
                                // path it is productId itself.
                                pendingId = this.extra as String?
                                manager = this.input as PaymentManager
                                lock = this.held as Lockable
                                ResultChecks.throwOnFailure(result)
                                return@l3
                            }
                            ResultChecks.throwOnFailure(result)
                        } else {
                            ResultChecks.throwOnFailure(result)
                            val ready = manager.ready
                            this.label = 1
                            if (ready.await(this) === suspended) {
                                return suspended
                            }
                        }
                        PaymentAnalytics.track("start", productId, null, null)
                        val mutex = manager.mutex
                        this.held = mutex
                        this.input = manager
                        this.extra = productId
                        this.label = 2
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                        pendingId = productId
                    }
                    try {
                        this.held = lock
                        this.input = manager
                        // extra is cleared before pay, since nothing after the pay call reads the
                        // id from it.
                        this.extra = null
                        this.label = 3
                        payResult = manager.pay(pendingId, this)
                        if (payResult === suspended) {
                            return suspended
                        }
                    } catch (caught: Throwable) {
                        (lock as SimpleMutex).unlock(null)
                        throw caught
                    }
                }
                var outcome: Boolean? = null
                var succeeded = false
                var status: PaymentStatus? = null
                var error: PaymentError? = null
                try {
                    // A null pay result fails the !! and, like any failure after locking, unlocks
                    // before propagating.
                    outcome = payResult as Boolean?
                    succeeded = outcome!!
                    status = (manager.state.getValue() as PaymentState).status
                    error = (manager.state.getValue() as PaymentState).error
                } catch (caught: Throwable) {
                    (lock as SimpleMutex).unlock(null)
                    throw caught
                }
                (lock as SimpleMutex).unlock(null)
                // Logs "success" when pay returned true. Otherwise it logs "pending" while the
                // status is one of the three waiting, verifying or pending states, "cancelled" for
                // PAYMENT_CANCELLED, and "failed" for anything else. Example: false with PENDING
                // logs "pending" even when an error is set. The error's name is attached when
                // present.
                PaymentAnalytics.track(
                    "complete", productId,
                    if (succeeded) "success"
                    else if (status != PaymentStatus.WAITING_FOR_WECHAT && status != PaymentStatus.VERIFYING && status != PaymentStatus.PENDING)
                        (if (error == PaymentError.PAYMENT_CANCELLED) "cancelled" else "failed")
                    else "pending",
                    if (error != null) error.name else null
                )
                // Returns pay's Boolean unchanged.
                return outcome
            }
            // Variant 5 clears the cache under manager.mutex. It locks (label 1), resolves the
            // storage dirs (label 2) and deletes each regular file directly inside cacheDir,
            // skipping subdirectories and counting deletions and failures. The lock is released on
            // every path once held; refresh runs after the release.
            5 -> {
                val manager = this.owner as CacheManager
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                lateinit var target: CacheManager
                lateinit var failedCount: IntCounter
                var listing: Any? = null
                lateinit var lock: Lockable
                lateinit var deletedCount: IntCounter
                run l4@{
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            if (currentLabel == 2) {
                                deletedCount = this.source as IntCounter
                                failedCount = this.extra as IntCounter
                                target = this.input as CacheManager
                                lock = this.held as Lockable
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    listing = result
                                    return@l4
                                } catch (caught: Throwable) {
                                    (lock as SimpleMutex).unlock(null)
                                    throw caught
                                }
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        target = this.input as CacheManager
                        lock = this.held as Lockable
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val mutex = manager.mutex
                        lock = mutex
                        this.held = lock
                        this.input = manager
                        this.label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        target = manager
                    }
                    try {
                        failedCount = IntCounter()
                        deletedCount = IntCounter()
                        val storage = target.storage
                        this.held = lock
                        this.input = target
                        this.extra = failedCount
                        this.source = deletedCount
                        this.label = 2
                        listing = storage.resolve(this)
                        if (listing === suspended) {
                            return suspended
                        }
                    } catch (caught: Throwable) {
                        (lock as SimpleMutex).unlock(null)
                        throw caught
                    }
                }
                var count: Number = 0
                var allDeleted = 0
                try {
                    // A null listing leaves both counts at zero, which yields ActionSuccess("0").
                    val files = (listing as StorageDirs).cacheDir.listFiles()
                    if (files != null) {
                        val list = ArrayList<File>()
                        for (file in files) {
                            if (file.isFile) {
                                list.add(file)
                            }
                        }
                        val size = list.size
                        var index = 0
                        while (index < size) {
                            val item: Any? = list.get(index)
                            index++
                            val file = item as File
                            // A false return from deleteFile counts as a failure and does not stop
                            // the loop.
                            if (target.deleteFile(file)) {
                                deletedCount.value++
                                continue
                            }
                            failedCount.value++
                        }
                    }
                    val deleted = deletedCount.value
                    count = deleted
                    allDeleted = if (failedCount.value == 0) 1 else 0
                } catch (caught: Throwable) {
                    (lock as SimpleMutex).unlock(null)
                    throw caught
                }
                (lock as SimpleMutex).unlock(null)
                manager.refresh()
                // Succeeds only when nothing failed. Five files with four deleted and one failing
                // give ActionFailed, not a partial result; four deleted with none failing give
                // ActionSuccess("4").
                return if (allDeleted != 0) ActionSuccess(count.toInt().toString()) else ActionFailed(FailureReason.OPERATION_FAILED)
            }
            // Variant 6 runs the captured block (label 1) and turns its ActionResult into an event
            // for actionEvents. A failure of the block, or a result that is not an ActionResult,
            // becomes ActionFailed(OPERATION_FAILED) with an error log. busy is cleared and
            // actionMutex unlocked on every exit, but this body never locks that mutex itself.
            6 -> {
                val action = this.input as MediaAction
                val viewModel = this.owner as LibraryViewModel
                val mutex = viewModel.actionMutex
                val busy = viewModel.busy
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                var failure: Throwable? = null
                run l6@{
                    var outcome: Any? = null
                    run l7@{
                        var callFailure: Throwable? = null
                        run l8@{
                            var raw: Any? = null
                            if (currentLabel != 0) {
                                if (currentLabel != 1) {
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    raw = result
                                } catch (caught: Throwable) {
                                    callFailure = caught
                                    return@l8
                                }
                            } else {
                                ResultChecks.throwOnFailure(result)
                                try {
                                    val block = this.extra as Action1
                                    try {
                                        this.held = null
                                        this.label = 1
                                        raw = block.invoke(this)
                                        if (raw === suspended) {
                                            return suspended
                                        }
                                    } catch (caught: Throwable) {
                                        callFailure = caught
                                        return@l8
                                    }
                                } catch (caught: Throwable) {
                                    failure = caught
                                    return@l6
                                }
                            }
                            try {
                                outcome = raw as ActionResult?
                                return@l7
                            } catch (caught: Throwable) {
                                callFailure = caught
                            }
                        }
                        try {
                            outcome = ResultFailure(callFailure)
                        } catch (caught: Throwable) {
                            failure = caught
                            return@l6
                        }
                    }
                    var actionResult: ActionResult? = null
                    var event: Any? = null
                    try {
                        if (ResultValues.exceptionOrNull(outcome) != null) {
                            AppLog.error("LibraryViewModel", "mediaAction: failed error=UNEXPECTED_FAILURE, action=" + action)
                            outcome = ActionFailed(FailureReason.OPERATION_FAILED)
                        }
                        actionResult = outcome as ActionResult?
                        if (actionResult is ActionSuccess) {
                            // Maps results to events. Success gives ActionOutcome with the message
                            // and counts 1 and 0. Partial gives an empty message with its own
                            // counts. Failure gives ActionFailure with its reason. A null or other
                            // result throws NoMatchingBranchException, which goes through the same
                            // cleanup and is rethrown.
                            event = ActionOutcome(this.input as MediaAction, this.source as String, (actionResult as ActionSuccess).message, 1, 0)
                        } else if (actionResult is ActionPartial) {
                            event = ActionOutcome(this.input as MediaAction, this.source as String, "", (actionResult as ActionPartial).successCount, (actionResult as ActionPartial).failureCount)
                        } else {
                            if (actionResult !is ActionFailed) {
                                throw NoMatchingBranchException()
                            }
                            event = ActionFailure(action, this.source as String, (actionResult as ActionFailed).reason)
                        }
                    } catch (caught: Throwable) {
                        failure = caught
                        return@l6
                    }
                    try {
                        val events = viewModel.actionEvents
                        events.updateState(null, event)
                        // actionResult is non-null here, since a null would have thrown above.
                        val simpleName = actionResult!!.javaClass.simpleName
                        AppLog.info("LibraryViewModel", "mediaAction: finished, action=" + action + ", result=" + simpleName)
                    } catch (caught: Throwable) {
                        failure = caught
                        return@l6
                    }
                    busy.updateState(null, false)
                    mutex.unlock(null)
                    return UnitValue.INSTANCE
                }
                busy.updateState(null, false)
                mutex.unlock(null)
                throw failure!!
            }
            // Variant 7 runs the recomposer. It claims runnerJob for the invoke scope's job,
            // registers an apply observer, joins the running set, releases observer holders in
            // known compositions, then runs RecomposeTask (label 1). Whether that ends normally or
            // by failure, the handle is disposed, runnerJob is cleared if it still holds this job,
            // and info is removed from the registry.
            7 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                var job: JobRef? = null
                var handle: ObserverHandle? = null
                run l9@{
                    var failure: Throwable? = null
                    if (currentLabel == 0) {
                        ResultChecks.throwOnFailure(result)
                        job = JobLookup.jobOf((this.held as CoroutineScopeRef).coroutineContext())
                        val recomposer = this.extra as RecomposerCore
                        // Under stateLock, a stored close cause is rethrown. A state at or below
                        // ShuttingDown in the state order is refused with "Recomposer shut down",
                        // and an existing runner is refused too. All three throws happen before
                        // runnerJob is claimed.
                        synchronized(recomposer.stateLock) {
                            val closeCause = recomposer.closeCause
                            if (closeCause != null) {
                                throw closeCause
                            }
                            if ((recomposer.stateFlow.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.runnerJob != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            recomposer.runnerJob = job
                            if (recomposer.deriveStateLocked() != null) {
                                ComposeErrors.report("called outside of runRecomposeAndApplyChanges")
                            }
                        }
                        val callbackOwner = this.extra as RecomposerCore
                        val observer = IndexedCallback(26, callbackOwner)
                        SnapshotGlobals.advance(SnapshotGlobals.globalObserver)
                        // The observer list is replaced by a copy with the new observer added,
                        // while SnapshotGlobals.lock is held.
                        synchronized(SnapshotGlobals.lock) {
                            SnapshotGlobals.applyObservers = ListUtils.plus(SnapshotGlobals.applyObservers, observer)
                        }
                        handle = ObserverHandle(1, observer)
                        val info = (this.extra as RecomposerCore).info
                        var running: MutableFlow
                        var value: LinkedSet
                        var updated: LinkedSet
                        // Append this recomposer to the shared linked set of running recomposers.
                        do {
                            running = RecomposerCore.running
                            value = running.getValue() as LinkedSet
                            val end = LinkEnd.INSTANCE
                            val links = value.links
                            // If info is already present, the set stays unchanged and the loop
                            // ends. In an empty set, info becomes both first and last, with end
                            // links on both sides. Otherwise the old last entry's next link points
                            // to info, and info links back to it: with [A], the set becomes A then
                            // info, with last = info. compareAndSet retries from a fresh read when
                            // another thread changed the set.
                            if (links.containsKey(info)) {
                                updated = value
                            } else if (value.isEmpty()) {
                                val added = links.put(info, Links(end, end))
                                updated = LinkedSet(info, info, added)
                            } else {
                                val last = value.lastKey
                                val lastLinks = links.get(last) as Links
                                val added = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                                updated = LinkedSet(value.firstKey, info, added)
                            }
                        } while (value !== updated && !running.compareAndSet(value, updated))
                        run l10@{
                            var step: Any? = null
                            try {
                                val recomposerRef = this.extra as RecomposerCore
                                val compositions = synchronized(recomposerRef.stateLock) {
                                    recomposerRef.knownCompositionsLocked()
                                }
                                val size = compositions.size
                                for (index in 0 until size) {
                                    // Only slot entries that are ObserverHolder instances with a
                                    // non-null owner are released.
                                    for (entry in (compositions.get(index) as CompositionRef).slotTable.entries) {
                                        val holder: ObserverHolder?
                                        if (entry is ObserverHolder) {
                                            holder = entry
                                        } else {
                                            holder = null
                                        }
                                        if (holder != null) {
                                            val holderOwner = holder.owner
                                            if (holderOwner != null) {
                                                holderOwner.release(holder, null)
                                            }
                                        }
                                    }
                                }
                                val task = RecomposeTask(this.source as RecomposeBlock, this.owner as ClockHolder, null, 5)
                                this.held = job
                                this.input = handle
                                this.label = 1
                                step = ScopeBuilders.coroutineScope(task, this)
                            } catch (caught: Throwable) {
                                failure = caught
                                return@l10
                            }
                            if (step === suspended) {
                                return suspended
                            }
                            return@l9
                        }
                    } else {
                        if (currentLabel != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        handle = this.input as ObserverHandle
                        job = this.held as JobRef
                        try {
                            ResultChecks.throwOnFailure(result)
                            return@l9
                        } catch (caught: Throwable) {
                            failure = caught
                        }
                    }
                    // Failure cleanup matches the normal cleanup below; the failure is then
                    // rethrown.
                    handle!!.dispose()
                    val recomposer = this.extra as RecomposerCore
                    synchronized(recomposer.stateLock) {
                        // runnerJob is cleared only when it still holds this job, so a runner
                        // claimed by another job is left in place.
                        if (recomposer.runnerJob === job) {
                            recomposer.runnerJob = null
                        }
                        if (recomposer.deriveStateLocked() != null) {
                            ComposeErrors.report("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    RecomposerRegistry.remove((this.extra as RecomposerCore).info)
                    throw failure!!
                }
                handle!!.dispose()
                val recomposer = this.extra as RecomposerCore
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveStateLocked() != null) {
                        ComposeErrors.report("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RecomposerRegistry.remove((this.extra as RecomposerCore).info)
                return UnitValue.INSTANCE
            }
            // Variant 8 calls the captured function with the key (label 1). A failure, or a result
            // that is not an ActionResult, counts as ActionFailed. Success posts an ActionMessage
            // with the captured action; failed and partial results post NoMessage. A null result
            // reaches noBranchMatched and returns null without posting.
            8 -> {
                var message: Any? = NoMessage.INSTANCE
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                var outcome: Any? = null
                run l11@{
                    var failure: Throwable? = null
                    run l12@{
                        var raw: Any? = null
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            try {
                                ResultChecks.throwOnFailure(result)
                                raw = result
                            } catch (caught: Throwable) {
                                failure = caught
                                return@l12
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            val call = this.source as TwoArgFunction
                            val key = this.owner as String
                            try {
                                this.held = null
                                this.label = 1
                                raw = call.invoke(key, this)
                                if (raw === suspended) {
                                    return suspended
                                }
                            } catch (caught: Throwable) {
                                failure = caught
                                return@l12
                            }
                        }
                        try {
                            outcome = raw as ActionResult?
                            return@l11
                        } catch (caught: Throwable) {
                            failure = caught
                        }
                    }
                    outcome = ResultFailure(failure)
                }
                val actionResult = (if (ResultValues.exceptionOrNull(outcome) != null) ActionFailed(FailureReason.OPERATION_FAILED) else outcome) as ActionResult?
                val messages = (this.input as MessageHost).messages
                if (actionResult is ActionSuccess) {
                    message = ActionMessage(this.extra as MediaAction, actionResult.message)
                } else if (actionResult !is ActionFailed && actionResult !is ActionPartial) {
                    WhenErrors.noBranchMatched()
                    return null
                }
                messages.updateState(null, message)
                return UnitValue.INSTANCE
            }
            // Variant 9 animates the seekable state to target. A new target first stops
            // animations, resets the fraction and play time and records the old target as current.
            // After reading composedTarget under the mutex, it may wait for a frame or for
            // composition (label 2). It then awaits a frame (label 3), runs animations (label 4),
            // marks target current and finishes (label 5), leaving the fraction at 0.
            9 -> {
                val targetVector = SeekableState.targetVector
                val done = UnitValue.INSTANCE
                val transition = this.owner as TransitionRef
                var velocity = SeekableState.zeroVelocity
                val target = this.held
                val state = this.source as SeekableState
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                run l13@{
                    run l14@{
                        run l15@{
                            val mutex: SimpleMutex
                            val locked: SeekableState
                            if (currentLabel != 0) {
                                if (currentLabel != 1) {
                                    if (currentLabel != 2) {
                                        if (currentLabel != 3) {
                                            if (currentLabel != 4) {
                                                if (currentLabel == 5) {
                                                    ResultChecks.throwOnFailure(result)
                                                    state.setFraction(0.0f)
                                                    return done
                                                }
                                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            ResultChecks.throwOnFailure(result)
                                            return@l13
                                        }
                                        ResultChecks.throwOnFailure(result)
                                        return@l14
                                    }
                                    ResultChecks.throwOnFailure(result)
                                    return@l15
                                }
                                locked = this.extra as SeekableState
                                mutex = this.input as SimpleMutex
                                ResultChecks.throwOnFailure(result)
                            } else {
                                ResultChecks.throwOnFailure(result)
                                val previous = state.pendingTarget.getValue()
                                if (!Equality.areEqual(target, previous)) {
                                    state.endAllAnimations()
                                    state.setFraction(0.0f)
                                    transition.setTarget(target)
                                    transition.setPlayTime(0L)
                                    state.updateCurrent(previous)
                                    state.pendingTarget.setValue(target)
                                }
                                mutex = state.mutex
                                this.input = mutex
                                this.extra = state
                                this.label = 1
                                if (mutex.lock(this) === suspended) {
                                    return suspended
                                }
                                locked = state
                            }
                            // composedTarget is read under the mutex, and the mutex is released in
                            // finally. When it already equals target, the frame or composition
                            // wait is skipped.
                            var composed: Any? = null
                            try {
                                composed = locked.composedTarget
                            } finally {
                                mutex.unlock(null)
                            }
                            if (Equality.areEqual(target, composed)) {
                                return@l14
                            }
                            this.input = null
                            this.extra = null
                            this.label = 2
                            var step: Any?
                            if (state.lastFrameNanos == Long.MIN_VALUE) {
                                val callback = state.frameCallback
                                step = FrameClocks.of(context()).withFrameNanos(callback, this)
                                if (step !== suspended) {
                                    step = done
                                }
                            } else {
                                step = state.waitForComposition(this)
                                if (step !== suspended) {
                                    step = done
                                }
                            }
                            if (step === suspended) {
                                return suspended
                            }
                        }
                        this.label = 3
                        if (state.awaitFrame(this) === suspended) {
                            return suspended
                        }
                    }
                    val current = state.currentState
                    val fraction = state.fractionState
                    // Already at the target after the frame, so the body is done without
                    // animating.
                    if (Equality.areEqual(current.getValue(), target)) {
                        return done
                    }
                    // Restart the seek animation from the current fraction, keeping its velocity.
                    if (fraction.floatValue() < 1.0f) {
                        var animation = state.animation
                        // The animation is restarted when there is none or the current one has a
                        // spec. An existing animation without a spec is left running as it is.
                        if (animation == null || !Equality.areEqual(null, animation.spec)) {
                            val spec: VectorSpec?
                            if (animation != null) {
                                spec = animation.spec
                            } else {
                                spec = null
                            }
                            if (spec != null) {
                                val playTime = animation!!.playTimeNanos
                                val start = animation.startVector
                                var initialVelocity = animation.velocityVector
                                if (initialVelocity == null) {
                                    initialVelocity = velocity
                                }
                                // With a spec, the velocity continues from that spec at its play
                                // time toward targetVector.
                                velocity = spec.velocityAt(playTime, start, targetVector, initialVelocity) as FloatVector
                            } else if (animation != null && animation.playTimeNanos != 0L) {
                                // Without a spec but with time already played, the velocity is the
                                // inverse of the duration in seconds: 500,000,000 ns is 0.5 s,
                                // giving a velocity of 2.0. A duration of Long.MIN_VALUE falls
                                // back to totalDurationNanos, and zero or negative seconds keep
                                // the zero velocity.
                                val specDuration = animation.specDurationNanos
                                val seconds = (if (specDuration == Long.MIN_VALUE) state.totalDurationNanos else specDuration) / 1E09f
                                if (!(seconds <= 0.0f)) {
                                    velocity = FloatVector(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekAnimation()
                            }
                            val startVector = animation.startVector
                            animation.spec = null
                            animation.finished = false
                            animation.value = fraction.floatValue()
                            startVector.set(fraction.floatValue(), 0)
                            animation.specDurationNanos = state.totalDurationNanos
                            val duration = animation.specDurationNanos
                            animation.playTimeNanos = 0L
                            animation.velocityVector = velocity
                            // The remaining time covers the unplayed fraction: a fraction of 0.25
                            // with a 400,000,000 ns duration leaves 300,000,000 ns.
                            animation.remainingNanos = CoroutineCalls.roundToLong((1.0 - fraction.floatValue()) * duration)
                            state.animation = animation
                        }
                    }
                    this.input = null
                    this.extra = null
                    this.label = 4
                    if (state.runAnimations(this) === suspended) {
                        return suspended
                    }
                }
                state.updateCurrent(target)
                this.label = 5
                if (state.finishAnimation(this) === suspended) {
                    return suspended
                }
                state.setFraction(0.0f)
                return done
            }
            10 -> return observeChanges(result)
            11 -> return detectGestures(result)
            12 -> return trackDrag(result)
            13 -> return startExport(result)
            else -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val lifecycle = (this.held as LifecycleOwnerRef).lifecycle()
                    val resumed = LifecycleState.RESUMED
                    val task = LifecycleTask(this.input as UiController, this.extra as Context, this.source as Action0, this.owner as MutableValue, null, 24)
                    this.label = 1
                    if (LifecycleScopes.repeatOnLifecycle(lifecycle, resumed, task, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
