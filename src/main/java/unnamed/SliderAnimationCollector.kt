/*
 * Runs the pointer-input state machine for a two-thumb slider. It waits for a down event, picks
 * the thumb nearest the touch (measured from the far end when isRtl is true), waits for touch slop
 * and moves that thumb onto the touch point. It then tracks the drag with DragDeltaHandler while
 * isDragging is true. Labels 0 to 3 mark the start and the resumes after awaitDown, awaitSlop and
 * drag. The fields scope, pending, animator, velocity and snapState carry locals across
 * suspensions, and their types change by label: scope holds the FlowProducer before the drag and
 * the DragToken during it. When the drag ends, the chosen thumb is reported through onDragStopped
 * and DragEndNotifier.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

internal class SliderAnimationCollector(
    private val host: SliderHost,
    private val model: FloatingToolVisibility,
    private val input: ActionContext,
    continuation: ContinuationHandle<IllegalState>?
) : ChannelSourceBase(continuation), BiCallable {

    private var label = 0
    private var scope: Any? = null
    public override fun invoke(value: Any?, continuation: Any?): Any? {
        value as FlowProducer
        return (create(continuation as ContinuationHandle<*>, value) as SliderAnimationCollector).invokeSuspend(IllegalState.INSTANCE)
    }

    public override fun create(continuation: ContinuationHandle<*>?, value: Any?): ContinuationHandle<*> {
        val c = SliderAnimationCollector(host, model, input, continuation as ContinuationHandle<IllegalState>?)
        c.scope = value
        return c
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // b is the model's current host, while l, o and n are read from the constructor host; the
        // later thumb choice mixes the two.
        val b = model.current as SliderHost
        val host = this.host
        val l = host.startPosition
        val o = host.isRtl
        val n = host.isDragging
        val scopeRef = this.input
        val suspended = SuspendState.COROUTINE_SUSPENDED

        // Label 3 means the drag has already finished, so all thumb selection is skipped and only
        // the completion handling below runs.
        val resumedFromDrag = label == 3
        lateinit var pointerScope: FlowProducer
        lateinit var down: PointerSample
        val anim: DragToken
        val snap: BooleanHolder
        if (resumedFromDrag) {
            snap = pending as BooleanHolder
            anim = scope as DragToken
        } else {
            val position: FloatHolder
            val slop: Any?
            when (label) {
                0, 1 -> {
                    val awaited: Any?
                    if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        pointerScope = scope as FlowProducer
                        label = 1
                        awaited = DownDetection.awaitDown(pointerScope, this, 2)
                        if (awaited === suspended) {
                            return awaited
                        }
                    } else {
                        pointerScope = scope as FlowProducer
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                    }
                    down = awaited as PointerSample
                    anim = DragToken()
                    position = FloatHolder()
                    // The touch coordinate is the float stored in the upper 32 bits of
                    // down.position; in RTL it is mirrored, for example trackLength 300 and touch
                    // 100 give base 200.
                    val base = if (o.getValue() as Boolean) {
                        host.trackLength.floatValue() - Float.fromBits((down.position shr 32).toInt())
                    } else {
                        Float.fromBits((down.position shr 32).toInt())
                    }
                    position.value = base

                    // Picks the thumb closest to the touch point; on a tie the start thumb wins when it lies past the touch
                    val compare = abs(b.startPosition.floatValue() - base).compareTo(abs(b.endPosition.floatValue() - base))
                    snap = BooleanHolder()
                    // Example: start 40, end 60 and base 45 give distances 5 and 15, so the start
                    // thumb is picked; with base 50 both are 10, and the tie picks the start thumb
                    // only if host.startPosition exceeds 50.
                    snap.value = if (compare != 0) compare < 0 else l.floatValue() > position.value

                    // These locals are saved into fields before suspending on awaitSlop, because
                    // the label-2 branch restores them from there.
                    this.scope = pointerScope
                    this.pending = down
                    this.animator = anim
                    this.velocity = position
                    this.snapState = snap
                    label = 2
                    slop = SlopDetection.awaitSlop(pointerScope, down.id, down.type, this)
                    if (slop === suspended) {
                        return slop
                    }
                }

                // Restores the state saved before awaitSlop; the !! casts depend on those fields
                // having been set on the label-1 path.
                2 -> {
                    snap = snapState!!
                    position = velocity!!
                    anim = animator!!
                    down = pending as PointerSample
                    pointerScope = scope as FlowProducer
                    ResultChecks.throwOnFailure(result)
                    slop = result
                }

                else -> {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            // A null slop result skips the re-pick, so the thumb chosen from the down event is
            // kept.
            val slopResult = slop as SlopResult?
            if (slopResult != null) {
                val config = pointerScope.viewConfiguration()
                // For pointer type 2 the touch slop is scaled by SlopFactors.mouseFactor.
                val touchSlop = if (down.type == 2) config.touchSlop() * SlopFactors.mouseFactor else config.touchSlop()
                val endPos = host.endPosition.floatValue()
                // Both thumbs sit under the touch: the drag direction decides which one moves
                if (abs(endPos - position.value) < touchSlop && abs(l.floatValue() - position.value) < touchSlop) {
                    val floatValue = (slopResult.overSlop as Number).toFloat()
                    // In LTR a negative overSlop selects the start thumb, for example -3 selects
                    // it and +3 selects the end thumb; in RTL the test is inverted.
                    snap.value = if (o.getValue() as Boolean) floatValue >= 0.0f else floatValue < 0.0f
                    // The position is advanced by the change's delta along the track so that the
                    // thumb lands where the finger is after the slop.
                    position.value = Float.fromBits((PointerMath.positionDelta(slopResult.change as PointerSample, false) shr 32).toInt()) + position.value
                }
            }

            val isStart = snap.value
            // The thumb moves by the gap between the touch and its current spot, for example start
            // 40 and position 45 move it by 5.
            b.moveThumbBy(position.value - (if (isStart) b.startPosition.floatValue() else b.endPosition.floatValue()), isStart)
            // ValueProducer is started on the input scope with the chosen thumb and token, and
            // runs independently of this block.
            CoroutineBuilders.launch(
                scopeRef,
                null, null,
                ValueProducer(model, isStart, anim, null, 2),
                3
            )
        }

        // The inner catch turns cancellation of the drag into DragCancelled, and the outer catch
        // resets isDragging before rethrowing any other throwable.
        val outcome: Any = try {
            try {
                val completed: Any?
                if (resumedFromDrag) {
                    ResultChecks.throwOnFailure(result)
                    completed = result
                } else {
                    n.setValue(java.lang.Boolean.TRUE)
                    val id = down.id
                    val onDelta = DragDeltaHandler(29, host, snap)
                    // Only the token and the thumb choice are needed after the drag, so the other
                    // saved fields are cleared before suspending.
                    this.scope = anim
                    this.pending = snap
                    this.animator = null
                    this.velocity = null
                    this.snapState = null
                    label = 3
                    // drag resolves to a Boolean: true yields DragCompleted and false yields
                    // DragCancelled.
                    completed = DragTracking.drag(pointerScope, id, onDelta, this)
                    if (completed === suspended) {
                        return completed
                    }
                }
                if (completed as Boolean) DragCompleted(anim) else DragCancelled(anim)
            } catch (cancel: CancellationException) {
                DragCancelled(anim)
            }
        } catch (t: Throwable) {
            n.setValue(java.lang.Boolean.FALSE)
            throw t
        }
        // On the normal path isDragging is reset here, matching the reset in the catch above.
        n.setValue(java.lang.Boolean.FALSE)

        host.onDragStopped.invoke(snap.value)
        CoroutineBuilders.launch(scopeRef, null, null, DragEndNotifier(model, snap, outcome, null, 14), 3)
        return IllegalState.INSTANCE
    }

    private var pending: Any? = null
    private var animator: DragToken? = null
    private var velocity: FloatHolder? = null
    private var snapState: BooleanHolder? = null
}
