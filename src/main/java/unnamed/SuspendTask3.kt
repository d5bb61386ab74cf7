/*
 * Holds two separate coroutine bodies chosen by caseId, which the constructor sets. Case 0
 * animates a BoundsTransition toward a size. Case 1 measures text on the node's work context and
 * passes a changed size to a LifecycleBinder. invoke and create both branch on caseId, build a
 * fresh instance from the arg fields and run invokeSuspend, which dispatches to invokeFirst or
 * invokeSecond. arg0 to arg3 hold different types in each case, so every cast must match that
 * case's constructor. scopeRef2 holds the EventScope in case 0, set after create, and the
 * ThreadNode in case 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendTask3 :
    ArityLambda,
    Function2<Any?, Any?, Any?> {

        val caseId: Int
        var label = 0
        val arg0: Any?
        val arg1: Any?
        val arg2: Any?
        val arg3: Any?
        var scopeRef2: Any? = null
        /**
         * Case 0 passes this to widthOf. Case 1 treats it as a packed size and checks it with
         * PackedPair.isEmpty before measuring.
         */
        val duration: Long

    constructor(
        node: ThreadNode,
        text: String,
        duration: Long,
        currentSize: PackedPair,
        binder: LifecycleBinder,
        converter: UnitConverter,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Case 1 stores the node at construction, and create copies it into the new instance.
        caseId = 1
        scopeRef2 = node
        arg0 = text
        this.duration = duration
        arg1 = currentSize
        arg2 = binder
        arg3 = converter
    }

    constructor(
        transition: BoundsTransition,
        size: PackedDpSize,
        spec: LifecycleBoundsState,
        duration: Long,
        appScope: ApplicationScope,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // scopeRef2 stays null here until create stores the scope passed to invoke.
        caseId = 0
        arg0 = transition
        arg1 = size
        arg2 = spec
        this.duration = duration
        arg3 = appScope
    }

    /** Invoke dispatcher. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Case 0 expects p1 to be an EventScope, and case 1 expects a CoroutineScope3. A mismatch
        // throws ClassCastException at the cast.
        return if (this.caseId == 0) {
            val scope = p1 as EventScope
            val result = p2 as Continuation<*>
            val obj: SuspendTask3 =
                create(result, scope) as SuspendTask3
            obj.invokeSuspend(Unit)
        }  else {
            val scope = p1 as CoroutineScope3
            val result = p2 as Continuation<*>
            val obj: SuspendTask3 =
                create(result, scope) as SuspendTask3
            obj.invokeSuspend(Unit)
        }
    }

    /** Construct continuation. */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return if (this.caseId == 0) {
            SuspendTask3(
                arg0 as BoundsTransition,
                arg1 as PackedDpSize,
                arg2 as LifecycleBoundsState,
                duration,
                arg3 as ApplicationScope,
                completion as Continuation<Any?>
            ).also {
                // For example, invoke(scope, cont) on a case-0 instance stores scope here, and
                // invokeFirst later reads it back as an EventScope.
                it.scopeRef2 = value
            }
        } else {
            SuspendTask3(
                scopeRef2 as ThreadNode,
                arg0 as String,
                duration,
                arg1 as PackedPair,
                arg2 as LifecycleBinder,
                arg3 as UnitConverter,
                completion as Continuation<Any?>
            )
        }
    }

    /** Main invoke logic. */
    override fun invokeSuspend(result: Any?): Any? {
        return if (caseId == 0) {
            invokeFirst(result)
        } else {
            invokeSecond(result)
        }
    }

    private fun invokeFirst(result: Any?): Any? {
        val spec = arg2 as LifecycleBoundsState
        val toSize = arg1 as PackedDpSize
        val animated = arg0 as BoundsTransition
        // Label 1 means runAnimation has completed, and only the Unit result remains.
        if (label != 0) {
            if (label != 1) {
                ErrorReporter.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            val scope = scopeRef2 as EventScope
            animated.valueState = toSize.widthOf(spec, duration)
            val appScope = arg3 as ApplicationScope
            val animData = EventAction(toSize, animated, appScope, scope)
            val animSpec = FocusTarget(toSize, animated, spec, 5)
            // label is set before the call so that a resume lands in the completed branch.
            label = 1
            if (animated.runAnimation(animData, animSpec, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    // Looks up the size for the text off-thread and reports it to the binder if it still shows the same text.
    private fun invokeSecond(result: Any?): Any? {
        val converter = arg3 as UnitConverter
        val text = arg0 as String
        val binder = arg2 as LifecycleBinder
        val lookup: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorReporter.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, the measured value arrives as the resume result.
            lookup = result
        } else {
            val node = scopeRef2 as ThreadNode
            label = 1
            val nodeImpl = node as ThreadNodeImpl
            val packed = duration
            // Empty text or an empty packed duration skips the lookup and yields null, and then
            // nothing is reported.
            lookup = if (text.length != 0 && !PackedPair.isEmpty(packed)) {
                val request = MeasureTask(packed, null, nodeImpl, text)
                // The return value is taken as the lookup result unless it is COROUTINE_SUSPENDED.
                CoroutineBuilders.runWith(nodeImpl.workContext, NodeAction(nodeImpl, request, null, 10), this)
            } else {
                null
            }
            if (lookup === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val found = lookup as PackedPair?
        if (found != null) {
            val packedDimension = found.packed
            // The high and low 32 bits are converted separately and then combined. For example,
            // packed 0x0000000A00000014 gives convert(10) and convert(20).
            val propSizeKey = ComposeHelpers.roundPackedFloats(
                converter.convert((packedDimension shr 32).toInt()),
                converter.convert((packedDimension and 0xffffffffL).toInt())
            )
            // The binder is updated only when the new size differs from arg1 and the binder still
            // shows the same text with the same converter. A result for text that has since
            // changed is therefore dropped.
            if (!PackedPair.matches(propSizeKey, arg1 as PackedPair) &&
                binder.current().value.text == text && converter === binder.converter
            ) {
                binder.onChange.invoke(LifecycleBinder.withPacked(binder.current().value, propSizeKey))
                // lastSize keeps the size that was just reported.
                binder.lastSize = PackedPair(propSizeKey)
            }
        }
        return Unit
    }
}
