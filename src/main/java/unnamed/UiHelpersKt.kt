/*
 * Holds shared helpers for the app's UI: a lock-free removal from a persistent ordered set,
 * packed-float and unsigned-long arithmetic, decoding a navigation request from a Bundle, pointer
 * loops for text selection, Compose functions for drop-down menus, scene navigation, paging and
 * selection handles, a trie encoder for byte strings, and small adapters for key events, XML
 * parsing, request bodies and lazy values. The composable functions follow one pattern: they build
 * a bitmask of which arguments changed, skip their body when nothing did, cache objects through
 * rememberedValue and updateRememberedValue, and store a restart block so the composer can re-run
 * them alone. NavDisplay resolves the back stack into a SceneState and hands it, with a
 * NavTransitionState, to SceneDisplay, which animates between scenes. The gesture functions
 * suspend in a PointerScope and report to an observer, and they still notify it when the coroutine
 * is cancelled.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.garlerix.screen.record.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

const val NONE = 0

/**
 * Removes item from the persistent ordered set published in ActiveItems.state without locking:
 * each pass reads the current set, builds a copy without the item and publishes it with
 * compareAndSet. Order is kept by a persistent hash map whose value for each element is a Links
 * pair naming its previous and next element, plus the first and last element held on the set.
 * Removal therefore drops one map entry and relinks at most two neighbours.
 */
fun removeTrackedItem(item: TrackedItem?) {
    var state: MutableStateFlow
    var current: PersistentOrderedSet
    var updated: PersistentOrderedSet
    // Each pass starts from a fresh read of the state. When compareAndSet fails because another
    // writer replaced the set in between, the removal is rebuilt on top of that newer set rather
    // than overwriting it.
    do {
        state = ActiveItems.state
        current = state.value as PersistentOrderedSet
        var map = current.hashMap
        // A null Links means the item is not in the set; updated is then the same instance as
        // current, so the loop condition ends the loop without any write.
        val links = map.get(item) as Links?
        if (links == null) {
            updated = current
        } else {
            var previous = links.previous
            val next = links.next
            val node = map.node
            // The map is replaced only when node.v returns a different node: a null result leaves
            // the empty map, and otherwise the new map gets the old size minus one. A null item is
            // hashed as 0.
            val newNode = node.v(item?.hashCode() ?: 0, 0, item)
            if (node !== newNode) {
                map = if (newNode == null) {
                    PersistentHashMap.EMPTY
                } else {
                    PersistentHashMap(newNode, map.size - 1)
                }
            }
            // A previous or next equal to END_OF_CHAIN means there is no neighbour on that side,
            // so only real neighbours have their Links rewritten below.
            val endOfChain = Constants.END_OF_CHAIN
            if (previous !== endOfChain) {
                val previousLinks = map.get(previous)!! as Links
                // The previous neighbour keeps its own previous link and now points forward to the
                // removed item's next, skipping the removed item.
                map = map.put(previous, Links(previousLinks.previous, next))
            }
            if (next !== endOfChain) {
                val nextLinks = map.get(next)!! as Links
                // Mirror of the step above: the next neighbour now points back to the removed
                // item's previous.
                map = map.put(next, Links(previous, nextLinks.next))
            }
            // If the removed item had no previous element it was the first, so its next becomes
            // the new first; removing a from a,b,c gives first b.
            val first = if (previous !== endOfChain) current.firstElement else next
            // From here previous holds the new last element. If the removed item had a next
            // element the last is unchanged; otherwise the removed item was last and its previous
            // takes over. Removing c from a,b,c gives last b, and removing the only element leaves
            // both first and last at END_OF_CHAIN.
            if (next !== endOfChain) {
                previous = current.lastElement
            }
            updated = PersistentOrderedSet(first, previous, map)
        }
    } while (current !== updated && !state.compareAndSet(current, updated))
}

/**
 * Adds a shadow to modifier unless there is nothing to draw. clip needs both bit value 4 in
 * defaults and a positive elevation, so the early return fires exactly when elevation compares as
 * zero or below, whatever defaults holds. Elevation 4 with defaults 4 gives a clipped
 * ShadowElement, while elevation 0 returns modifier as it is.
 */
fun shadow(modifier: Modifier, elevation: Float, shape: Shape, defaults: Int): Modifier {
    val clip = (defaults and 4) != 0 && DpComparison.compare(elevation, 0.0f) > 0
    // The same DEFAULT colour is passed for both colour arguments of ShadowElement.
    val color = ShadowColors.DEFAULT
    if (DpComparison.compare(elevation, 0.0f) <= 0 && !clip) {
        return modifier
    }
    return modifier.then(ShadowElement(elevation, shape, clip, color, color))
}

// Multiplies two pairs of floats packed into longs, component by component.
fun multiplyPacked(first: Long, second: Long): Long {
    // The high 32 bits of each long carry the first float's raw bits and the low 32 bits the
    // second's; both are read back with Float.fromBits before multiplying.
    val firstX = Float.fromBits((first shr 32).toInt())
    val x = Float.fromBits((second shr 32).toInt()) * firstX
    val firstY = Float.fromBits((first and 0xffffffffL).toInt())
    val y = Float.fromBits((second and 0xffffffffL).toInt()) * firstY
    val high = x.toRawBits().toLong()
    // The y bits are masked after widening because toLong sign-extends, and a negative y would
    // otherwise set every bit of the x half. For example (2, 3) times (4, 0.5) packs (8, 1.5).
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Rebuilds a PendingNavigation from a Bundle, returning null instead of throwing whenever a needed
 * key is missing, blank or names an unknown value, so a null result means there is nothing to
 * navigate to.
 */
fun pendingNavigationFrom(bundle: Bundle): PendingNavigation? {
    // getLong falls back to 0 when the key is absent, and only ids above 0 are accepted, so a
    // missing and a non-positive id both end in null.
    val id = bundle.getLong("id", 0L).takeIf { it > 0L } ?: return null
    val type = bundle.getString("destination_type") ?: return null
    // Any destination_type not listed below returns null; membership, member_payment_result,
    // voice_changer and settings need no further keys.
    val destination: Destination = when (type) {
        "video_tool" -> {
            // A path that is missing, empty or only whitespace rejects the request.
            val path = bundle.getString("path")?.takeUnless { it.isBlank() } ?: return null
            val toolName = bundle.getString("video_tool") ?: return null
            // Enum valueOf throws IllegalArgumentException for an unknown name; runCatching turns
            // that into null, so an unknown tool name also ends in null.
            val tool = runCatching { VideoTool.valueOf(toolName) }.getOrNull() ?: return null
            VideoToolDestination(tool, path)
        }
        "membership" -> MembershipDestination
        "settings_detail" -> {
            val detailName = bundle.getString("settings_detail") ?: return null
            val detail = runCatching { SettingsDetail.valueOf(detailName) }.getOrNull() ?: return null
            // getBoolean yields false when the flag key is absent, so only the detail name is
            // required for this destination.
            SettingsDetailDestination(detail, bundle.getBoolean("auto_start_original_quality_detection"))
        }
        "video_player" -> {
            val path = bundle.getString("path")?.takeUnless { it.isBlank() } ?: return null
            VideoPlayerDestination(path)
        }
        "member_payment_result" -> MemberPaymentResultDestination
        "voice_changer" -> VoiceChangerDestination
        "settings" -> SettingsDestination
        else -> return null
    }
    return PendingNavigation(id, destination)
}

/**
 * Runs a touch-driven selection drag after a down event: it waits for the pointer to pass touch
 * slop, reports onStart there, follows the drag through ObserverDragLambda, and ends with onStop
 * for a completed drag or onCancel otherwise, including when the coroutine is cancelled.
 */
suspend fun awaitTouchSelection(scope: PointerScope, observer: TextDragObserver, downEvent: PointerEvent) {
    try {
        // Only the first change of the down event is followed; its id is the pointer tracked
        // through the slop wait and the drag.
        val down = CollectionUtils.first(downEvent.changes) as PointerChange
        // A null from awaitTouchSlop ends the gesture without any observer call.
        val slopChange = DragGestures.awaitTouchSlop(scope, down.id) as PointerChange? ?: return
        val position = slopChange.position
        val touchSlop = DragGestures.touchSlopFor(scope.viewConfiguration(), down.type)
        // The gesture continues only when the distance from the down position to the slop position
        // is below touchSlop; otherwise it returns without notifying the observer.
        if (!(Offsets.distance(Offsets.minus(down.position, position)) < touchSlop)) {
            return
        }
        // The start is reported at the position where slop was crossed, not where the finger went
        // down.
        observer.onStart(position, TouchSelection.ADJUSTMENT)
        val completed = DragGestures.drag(scope, slopChange.id, ObserverDragLambda(observer, 1)) as Boolean
        if (completed) {
            // On a completed drag every change in the latest event that still moved is consumed
            // before onStop, so other pointer handlers reading the same event see the movement as
            // consumed.
            val changes = scope.node.currentEvent.changes
            for (index in 0 until changes.size) {
                val change = changes[index] as PointerChange
                if (PointerUtils.positionChanged(change)) {
                    change.consume()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * Handles a press that follows a double or further click: it starts the selection at once, waits
 * up to the press timeout to learn whether the pointer was released, dragged or cancelled, and
 * then either ends there or hands over to a drag loop reporting through ObserverDragLambda.
 */
suspend fun awaitPressSelection(
    scope: PointerScope,
    observer: TextDragObserver,
    downEvent: PointerEvent,
    clickCount: Int,
) {
    try {
        val down = CollectionUtils.first(downEvent.changes) as PointerChange
        val pointerId = down.id
        // A clickCount of 2 selects DOUBLE_CLICK and any count above 2 selects MULTI_CLICK; three
        // clicks, for example, adjust the selection with MULTI_CLICK.
        observer.onStart(
            down.position,
            if (clickCount > 2) SelectionAdjustments.MULTI_CLICK else SelectionAdjustments.DOUBLE_CLICK,
        )
        // DragStartWaiter receives this holder and records the offset it saw when it reports a
        // drag; the value is read only for the Drag outcome.
        val dragOffset = LongHolder()
        // Sentinel until a drag offset has been recorded.
        dragOffset.value = 9205357640488583168L
        val timeout = scope.viewConfiguration().pressTimeout()
        // withTimeoutOrNull yields null when pressTimeout passes before DragStartWaiter decides,
        // and that case is treated as Timeout.
        var outcome = scope.withTimeoutOrNull(timeout, DragStartWaiter(pointerId, dragOffset, null)) as PressOutcome?
        if (outcome == null) {
            outcome = PressOutcome.Timeout
        }
        // Cancel and Up end the gesture right away with onCancel or onStop. Drag first forwards
        // the recorded offset, while Timeout goes straight into the drag loop without an onDrag
        // call.
        if (outcome == PressOutcome.Cancel) {
            observer.onCancel()
            return
        }
        if (outcome == PressOutcome.Up) {
            observer.onStop()
            return
        }
        if (outcome == PressOutcome.Drag) {
            observer.onDrag(dragOffset.value)
        }
        // Completion is handled as in awaitTouchSelection: moved changes are consumed, then
        // onStop; an incomplete drag falls through to onCancel.
        val completed = DragGestures.drag(scope, pointerId, ObserverDragLambda(observer, 2)) as Boolean
        if (completed) {
            val changes = scope.node.currentEvent.changes
            for (index in 0 until changes.size) {
                val change = changes[index] as PointerChange
                if (PointerUtils.positionChanged(change)) {
                    change.consume()
                }
            }
            observer.onStop()
            return
        }
        observer.onCancel()
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

// Converts a long read as unsigned to a double.
fun unsignedToDouble(value: Long): Double {
    // The value is split into its upper 53 bits (value ushr 11), which are non-negative and fit
    // exactly in a double, and its low 11 bits; multiplying by 2048 undoes the shift. For -1L this
    // is (2^53 - 1) * 2048 + 2047, the unsigned 2^64 - 1, which rounds to 1.8446744073709552E19.
    return (value ushr 11).toDouble() * 2048.0 + (value and 0x7ffL).toDouble()
}

// Formats a long read as unsigned in the given radix.
fun unsignedToString(radix: Int, value: Long): String {
    // A non-negative long reads the same signed and unsigned, so it is printed directly.
    if (value >= 0L) {
        RadixCheck.checkRadix(radix)
        return java.lang.Long.toString(value, radix)
    }
    val divisor = radix.toLong()
    // A negative long stands for an unsigned value of 2^63 or more. Halving with ushr gives a
    // positive signed value that can be divided, and doubling the quotient brings it back to at
    // most one below the true quotient.
    var quotient = ((value ushr 1) / divisor) shl 1
    var remainder = value - quotient * divisor
    // The remainder is at most twice the divisor minus one, so one correction step is enough. For
    // radix 10 and value -1 (2^64 - 1), the quotient starts at 1844674407370955160 with remainder
    // 15, and is corrected to 1844674407370955161 with remainder 5.
    if (remainder >= divisor) {
        remainder -= divisor
        quotient += 1L
    }
    RadixCheck.checkRadix(radix)
    // The corrected quotient is at most 2^64 divided by radix, below 2^63 for any radix of 2 or
    // more, so it prints as a plain positive number.
    val high = java.lang.Long.toString(quotient, radix)
    RadixCheck.checkRadix(radix)
    val low = java.lang.Long.toString(remainder, radix)
    // Joining the two strings works because the remainder is below radix and so a single digit;
    // the example above gives 18446744073709551615.
    return high + low
}

/**
 * Maps a TransformMode by ordinal to the transforms it applies. Ordinal 0 applies none. Ordinals
 * 1, 2 and 3 each build one Transform with 1.0 as its first two arguments and angle 270, 90 or
 * 180. Ordinals 4 and 5 pass -1 as the first or the second argument with angle 0. Any other
 * ordinal reaches noWhenBranchMatched and the function returns null.
 */
fun transformsFor(mode: TransformMode): List<*>? {
    when (mode.ordinal) {
        0 -> return emptyList<Any?>()
        1 -> {
            // The modulo and the negative fix-up bring an angle into the range from 0 up to but
            // not including 360. These constant angles come out unchanged, while -90 would become
            // 270.
            val angle = 270.0f % 360.0f
            val normalized = if (angle < 0.0f) angle + 360.0f else angle
            return ListUtils.listOf(Transform(1.0f, 1.0f, normalized))
        }
        2 -> {
            val angle = 90.0f % 360.0f
            val normalized = if (angle < 0.0f) angle + 360.0f else angle
            return ListUtils.listOf(Transform(1.0f, 1.0f, normalized))
        }
        3 -> {
            val angle = 180.0f % 360.0f
            val normalized = if (angle < 0.0f) angle + 360.0f else angle
            return ListUtils.listOf(Transform(1.0f, 1.0f, normalized))
        }
        4 -> return ListUtils.listOf(Transform(-1.0f, 1.0f, 0.0f))
        5 -> return ListUtils.listOf(Transform(1.0f, -1.0f, 0.0f))
    }
    BranchErrors.noWhenBranchMatched()
    return null
}

/**
 * Draws the open drop-down menu. It runs a transition on expandedState, animates scale between 0.8
 * and 1 and alpha between 0 and 1 along it, feeds both to a remembered graphics-layer block, and
 * renders MenuSurface with the menu column as content. The body is skipped when composer.V rejects
 * it, and the restart block stored at the end lets the composer re-run this function alone with
 * the same arguments.
 */
fun DropDownMenuContent(
    modifier: Modifier,
    expandedState: MenuTransitionState,
    transformOriginState: MutableState,
    scrollState: MenuScrollState,
    shape: Shape,
    containerColor: Long,
    elevation: Float,
    content: ComposableBlock,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(848986741)
    // dirty gives each parameter a small slot of bits on top of what the caller passed in changed:
    // an argument that changed since the last composition sets the higher bit of its pair (4 for
    // modifier, 32 for expandedState and so on) and an unchanged one the lower bit.
    // transformOriginState gets no slot.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changed(expandedState)) 32 else 16) or
        (if (composer.changed(scrollState)) 2048 else 1024) or
        (if (composer.changed(shape)) 16384 else 8192) or
        (if (composer.changed(containerColor)) 131072 else 65536) or
        (if (composer.changed(0.0f)) 1048576 else 524288) or
        (if (composer.changed(elevation)) 8388608 else 4194304) or
        (if (composer.changed(null)) 67108864 else 33554432) or
        (if (composer.changedInstance(content)) 536870912 else 268435456)
    // The mask keeps the unchanged bit of every slot plus bit 0, and 306783378 is the value with
    // every unchanged bit set and bit 0 clear, so the comparison is true as soon as any slot lacks
    // its unchanged bit. The result and the low bit go to composer.V, and a false answer keeps the
    // earlier output through skipToGroupEnd.
    if (composer.V(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        val transition = AnimationUtils.rememberTransition(
            expandedState,
            "DropDownMenu",
            composer,
            ((((dirty shr 3) and 0xe) or 0x30) and 0x7e),
        )
        // Scale follows the FastSpatial motion spec and alpha the FastEffects one, both animated
        // as floats through Converters.FLOAT.
        val scaleSpec = MotionTokens.specFor(MotionKind.FastSpatial, composer)
        val alphaSpec = MotionTokens.specFor(MotionKind.FastEffects, composer)
        val converter = Converters.FLOAT
        val current = transition.current
        val target = transition.target
        val isExpanded = current.get() as Boolean
        composer.startReplaceGroup(143964305)
        // Collapsed maps to scale 0.8 and expanded to 1.0, so opening grows the menu from 80% to
        // full size while alpha goes from 0 to 1.
        val initialScale = if (isExpanded) 1.0f else 0.8f
        composer.end(false)
        val targetExpanded = target.value as Boolean
        composer.startReplaceGroup(143964305)
        val targetScale = if (targetExpanded) 1.0f else 0.8f
        composer.end(false)
        transition.segment()
        composer.startReplaceGroup(-745957716)
        composer.end(false)
        // animateValue runs from the value for the current state to the one for the target state;
        // when both are expanded the scale stays at 1.
        val scale = AnimationUtils.animateValue(transition, initialScale, targetScale, scaleSpec, converter, composer, 0)
        val isExpandedNow = transition.current.get() as Boolean
        composer.startReplaceGroup(892761509)
        val initialAlpha = if (isExpandedNow) 1.0f else 0.0f
        composer.end(false)
        val targetExpandedNow = target.value as Boolean
        composer.startReplaceGroup(892761509)
        val targetAlpha = if (!targetExpandedNow) 0.0f else 1.0f
        composer.end(false)
        transition.segment()
        composer.startReplaceGroup(2839488)
        composer.end(false)
        val alpha = AnimationUtils.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 0)
        val flag = composer.consume(CompositionLocals.MENU_FLAG) as Boolean
        // The layer block is rebuilt when the expandedState slot reads 32 (changed), when the
        // MENU_FLAG local changes, or when the animated scale or alpha objects change; otherwise
        // the remembered block is reused.
        val invalid = (if ((dirty and 0x70) != 32) false else true) or
            (composer.changed(flag) or composer.changed(scale)) or
            composer.changed(alpha)
        var layerBlock = composer.rememberedValue()
        if (invalid || layerBlock === Composer.Empty) {
            val block = MenuLayerBlock(flag, expandedState, transformOriginState, scale, alpha)
            composer.updateRememberedValue(block)
            layerBlock = block
        }
        // The animation is applied through a graphics layer on a fresh Modifier; the caller's
        // modifier goes to the column content instead.
        val layerModifier = AnimationUtils.graphicsLayer(Modifier, layerBlock as Function1<*, *>)
        val surfaceContent = ComposeUtils.composableLambda(
            -1463404422,
            MenuColumnContent(modifier, scrollState, content),
            composer,
        )
        val shifted9 = dirty shr 9
        val shifted6 = dirty shr 6
        // The flags passed here are built by shifting this function's dirty slots, so
        // MenuSurface.render receives the change state of the arguments forwarded to it.
        MenuSurface.render(
            layerModifier, shape, containerColor, 0L, 0.0f, elevation, null, surfaceContent, composer,
            (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                (0x70000 and shifted6) or (shifted6 and 0x380000),
            8,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // When a restart scope exists, DropDownMenuRestart is stored in it to re-invoke this function
    // with the original arguments and changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DropDownMenuRestart(
            modifier, expandedState, transformOriginState, scrollState, shape, containerColor, elevation, content, changed,
        )
    }
}

/**
 * Draws one drop-down menu entry as a clickable, full-width row with a ripple, bounded by sizeIn
 * and padded by contentPadding. Its content comes from MenuItemRow with colors, enabled and text,
 * composed under the label style of the current typography.
 */
fun DropDownMenuItemContent(
    text: ComposableBlock,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: ContentPadding,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1325192924)
    // A slot is examined here only when the caller's bits for it are 0; otherwise the caller
    // already knows whether that argument changed, and its bits are taken over as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // This slot, the next one and the slot at the 0x6000000 position are filled by comparing
        // null rather than a parameter.
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
    }
    // Same skipping test as in DropDownMenuContent, with the mask and value sized for this
    // function's nine slots.
    if (composer.V(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // Modifiers are chained in call order on the caller's modifier: clickable first, then full
        // width, then sizeIn with 112, 48 and 280, and contentPadding last, so the padding lies
        // inside the clickable, sized area.
        val itemModifier = LayoutUtils.padding(
            SizeModifiers.sizeIn(
                SizeModifiers.fillMaxWidth(
                    ClickModifiers.clickable(
                        modifier, null, Ripples.ripple(0.0f, 6, 0L, true), enabled, null, onClick, 24,
                    ),
                    1.0f,
                ),
                112.0f, 48.0f, 280.0f, 8,
            ),
            contentPadding,
        )
        val alignment = Constants.ROW_ALIGNMENT
        val measurePolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL, alignment, composer, 48)
        val compositeKeyHash = ComposeHashes.compositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val materialized = DialogUtils.materializeModifier(composer, itemModifier)
        val factory = NodeSetters.CONSTRUCTOR
        // The row is emitted as a reusable layout node: a new one is created while inserting,
        // otherwise the existing node is reused, and its measure policy, composition locals and
        // modifier are then written into it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
        Updaters.set(NodeSetters.SET_LOCALS, composer, localMap)
        val setHash = NodeSetters.SET_HASH
        // The composite key hash is written only for a new node or when it differs from the
        // remembered value, so stable recompositions skip that update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            HashUpdater.apply(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized)
        // The row content is composed with the label style of the current Typography provided as
        // the text style.
        TextStyles.provide(
            (composer.consume(TypographyLocals.LOCAL) as Typography).labelStyle,
            ComposeUtils.composableLambda(865999929, MenuItemRow(colors, enabled, text), composer),
            composer,
            48,
        )
        // end(true) closes the node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = MenuItemRestart(text, onClick, modifier, enabled, colors, contentPadding, changed)
    }
}

/**
 * Wraps value in an EntryWrapper and pairs it with name.
 */
fun namedEntry(name: String, value: EntryValue): NamedEntry {
    return NamedEntry(name, EntryWrapper(value))
}

/**
 * Animates between navigation scenes. It remembers a SceneTransitionState seeded with the first
 * current scene, the content keys of the last back stack for pop detection, every scene that
 * became a target, a z-index per scene and the visible overlays. Each composition picks a z-index
 * for the target scene, builds a map from each scene to a set of content keys, and drives the
 * transition either by seeking along a predictive back gesture or by animating to
 * sceneState.currentScene. Effects keep the overlay list in sync and clean up z-indices.
 */
fun SceneDisplay(
    sceneState: SceneState,
    transitionState: NavTransitionState,
    modifier: Modifier,
    contentAlignment: ContentAlignment,
    transitionSpec: Function1<*, *>,
    popTransitionSpec: Function1<*, *>,
    predictivePopTransitionSpec: Function2<*, *, *>,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-303833701)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(sceneState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(transitionState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 8388608 else 4194304)
    }
    if (composer.V(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.startDefaults()
        // With bit 0 of changed set and valid defaults the defaults section is skipped; this
        // function computes no defaults in either case.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val currentScene = sceneState.currentScene
        val entries = sceneState.entries
        var stateValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (stateValue === empty) {
            stateValue = SceneTransitionState(currentScene)
            composer.updateRememberedValue(stateValue)
        }
        val sceneTransitionState = stateValue as SceneTransitionState
        val transition = AnimationUtils.rememberTransition(sceneTransitionState, "scene", composer, 56)
        val previousScene = CollectionUtils.lastOrNull(sceneState.previousScenes) as Scene?
        val eventState = transitionState.progressState.value as NavigationEventState
        val inProgress = eventState is InProgressState
        // A predictive pop needs both a back gesture in progress and a previous scene to go to; a
        // gesture with no previous scene is handled like a normal transition.
        val isPredictivePop = inProgress && previousScene != null
        val isIdle = eventState is IdleState
        val progress: Float
        // Idle gives progress 0 and swipe edge 2, an in-progress gesture supplies both from its
        // event, and any other state ends the function at noWhenBranchMatched.
        if (isIdle) {
            progress = 0.0f
        } else {
            if (!inProgress) {
                BranchErrors.noWhenBranchMatched()
                return
            }
            progress = (eventState as InProgressState).event.progress
        }
        val swipeEdge: Int
        if (isIdle) {
            swipeEdge = 2
        } else {
            if (!inProgress) {
                BranchErrors.noWhenBranchMatched()
                return
            }
            swipeEdge = (eventState as InProgressState).event.swipeEdge
        }
        // The key list is seeded once from the first entries and afterwards only replaced by the
        // pop check below.
        var keysValue = composer.rememberedValue()
        if (keysValue === empty) {
            val size = ListUtils.collectionSizeOrDefault(entries, 10)
            val keys = ArrayList<Any?>(size)
            var index = 0
            while (index < entries.size) {
                val entry = entries[index]
                index++
                keys.add((entry as NavEntry).contentKey)
            }
            keysValue = SharedUtils.mutableStateOf(keys)
            composer.updateRememberedValue(keysValue)
        }
        val previousKeys = keysValue as MutableState
        // Pop detection reruns only when entries changes; its answer is remembered, so later
        // recompositions with the same entries reuse it.
        val entriesChanged = composer.changed(entries)
        var popValue = composer.rememberedValue()
        if (entriesChanged || popValue === empty) {
            val oldKeys = previousKeys.value as List<*>
            val size = ListUtils.collectionSizeOrDefault(entries, 10)
            val newKeys = ArrayList<Any?>(size)
            var index = 0
            while (index < entries.size) {
                val entry = entries[index]
                index++
                newKeys.add((entry as NavEntry).contentKey)
            }
            // A pop keeps the old keys as a prefix and has fewer of them.
            var popped = false
            // Examples: old keys A,B,C against new A,B count as a pop; A,B,D does not, because the
            // keys differ at index 2; A,B,C against itself does not, because the sizes match; a
            // longer list such as A,B,C,D fails the size test.
            if (CollectionUtils.first(oldKeys) == CollectionUtils.first(newKeys) && newKeys.size <= oldKeys.size) {
                val iterator = ListUtils.indices(newKeys).iterator() as IntStepIterator
                var mismatch: Int? = null
                while (iterator.hasNextValue) {
                    val keyIndex = (iterator.next() as Number).toInt()
                    if (newKeys[keyIndex] != oldKeys[keyIndex]) {
                        mismatch = keyIndex
                        break
                    }
                }
                if (mismatch == null && newKeys.size != oldKeys.size) {
                    popped = true
                }
            }
            // Storing the new keys makes the next comparison run against this back stack rather
            // than the first one.
            previousKeys.value = newKeys
            popValue = popped
            composer.updateRememberedValue(popValue)
        }
        val isPop = popValue as Boolean
        var sceneMapValue = composer.rememberedValue()
        if (sceneMapValue === empty) {
            sceneMapValue = SnapshotMap()
            composer.updateRememberedValue(sceneMapValue)
        }
        val sceneMap = sceneMapValue as SnapshotMap
        var zIndexValue = composer.rememberedValue()
        if (zIndexValue === empty) {
            zIndexValue = ZIndexMap(6)
            composer.updateRememberedValue(zIndexValue)
        }
        val zIndices = zIndexValue as ZIndexMap
        val current = transition.current
        val settled = transition.current
        val target = transition.target
        val currentKey = SceneKey(current.get() as Scene)
        val targetKey = SceneKey(target.value as Scene)
        // A scene seen for the first time as current gets z-index 0.
        val currentIndex = zIndices.findIndex(currentKey)
        val currentZ: Float
        if (currentIndex >= 0) {
            currentZ = zIndices.values[currentIndex]
        } else {
            currentZ = 0.0f
            zIndices.set(currentKey, 0.0f)
        }
        // A target with a stored z-index keeps it, unless a predictive pop is running or the
        // target already is sceneState.currentScene. An unchanged scene keeps the current z, a
        // forward move goes one above and a pop or predictive pop one below. Example: at A (z 0),
        // pushing B gives B z 1; popping from B back to A gives 1 - 1 = 0.
        val targetZ: Float = if (!isPredictivePop && target.value != currentScene && zIndices.findIndex(targetKey) >= 0) {
            zIndices.get(targetKey)
        } else if (currentKey == targetKey) {
            currentZ
        } else if (!isPop && !isPredictivePop) {
            currentZ + 1.0f
        } else {
            currentZ - 1.0f
        }
        // Every target scene is kept in sceneMap under its key, and ZIndexCleanupEffect later
        // receives both this map and zIndices.
        sceneMap.put(targetKey, target.value)
        val sceneEntries = sceneMap.entriesView
        zIndices.set(targetKey, targetZ)
        val overlays = sceneState.overlayScenes
        var overlayValue = composer.rememberedValue()
        if (overlayValue === empty) {
            overlayValue = SnapshotList()
            composer.updateRememberedValue(overlayValue)
        }
        val visibleOverlays = overlayValue as SnapshotList
        val overlaysChanged = composer.changedInstance(overlays)
        var overlayEffect = composer.rememberedValue()
        if (overlaysChanged || overlayEffect === empty) {
            // A new OverlaySyncEffect is made whenever the overlays instance changes, and
            // launchedEffect keyed on overlays restarts it then.
            overlayEffect = OverlaySyncEffect(overlays, visibleOverlays, null, 21)
            composer.updateRememberedValue(overlayEffect)
        }
        Effects.launchedEffect(overlayEffect as Function2<*, *, *>, composer, overlays)
        val sceneList = CollectionUtils.toList(sceneEntries)
        val overlayRecord = SnapshotRecords.currentRecord(visibleOverlays).list
        val zIndexText = zIndices.toString()
        // The z-index map is compared through its toString text, so any change in its entries also
        // forces the content key map to be rebuilt.
        val listsChanged = composer.changed(sceneList) or composer.changed(overlayRecord)
        val keysInvalid = composer.changed(zIndexText) or listsChanged
        var contentKeysValue = composer.rememberedValue()
        if (keysInvalid || contentKeysValue === empty) {
            val builder = MapBuilder()
            val ordered = ArrayList<Any?>()
            // Scenes are sorted with ZIndexComparator over zIndices, repeats are dropped keeping
            // the first, and visibleOverlays are placed ahead of them.
            val sorted = CollectionUtils.sortedWith(sceneEntries, ZIndexComparator(1, zIndices))
            val size = ListUtils.collectionSizeOrDefault(sorted, 10)
            val sortedScenes = ArrayList<Any?>(size)
            for (entry in sorted as Iterable<Map.Entry<*, *>>) {
                sortedScenes.add(entry.value as Scene)
            }
            var index = 0
            while (index < sortedScenes.size) {
                val scene = sortedScenes[index] as Scene
                index++
                if (!ordered.contains(scene)) {
                    ordered.add(scene)
                }
            }
            val allScenes = CollectionUtils.plus(visibleOverlays, ordered)
            val seenKeys = LinkedHashSet<Any?>()
            // targetIsTopmost is true when the target is the first scene after sorting.
            val targetIsTopmost = target.value == CollectionUtils.first(ordered)
            // For each scene in order, newKeys are its entry keys not yet claimed by an earlier
            // scene. The map value is normally a copy of the keys claimed before this scene; when
            // the target is not first, every scene other than the target gets the target's keys
            // instead, and the target gets an empty set after the loop. Example: sorted scenes B
            // then A with target B give B an empty set and A the keys of B.
            for (sceneIndex in 0 until allScenes.size) {
                val scene = allScenes[sceneIndex] as Scene
                val sceneEntryList = scene.entries()
                val keys = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(sceneEntryList, 10))
                for (entry in sceneEntryList as Iterable<NavEntry>) {
                    keys.add(entry.contentKey)
                }
                val newKeys = ArrayList<Any?>()
                var keyIndex = 0
                while (keyIndex < keys.size) {
                    val key = keys[keyIndex]
                    keyIndex++
                    if (!seenKeys.contains(key)) {
                        newKeys.add(key)
                    }
                }
                val newKeySet = CollectionUtils.toSet(newKeys)
                if (!targetIsTopmost && target.value != scene) {
                    val sceneKey = SceneKey(scene)
                    val targetEntries = (target.value as Scene).entries()
                    val targetKeys = ArrayList<Any?>(targetEntries.size)
                    for (entryIndex in 0 until targetEntries.size) {
                        targetKeys.add((targetEntries[entryIndex] as NavEntry).contentKey)
                    }
                    val targetKeySet = HashSet<Any?>(targetKeys.size)
                    for (entryIndex in 0 until targetKeys.size) {
                        targetKeySet.add(targetKeys[entryIndex])
                    }
                    builder.put(sceneKey, targetKeySet)
                } else {
                    builder.put(SceneKey(scene), CollectionUtils.toMutableSet(seenKeys))
                }
                seenKeys.addAll(newKeySet as Collection<Any?>)
            }
            if (!targetIsTopmost) {
                val targetScene = target.value as Scene
                builder.put(SceneKey(targetScene), emptySet<Any?>())
            }
            contentKeysValue = builder.build()
            composer.updateRememberedValue(contentKeysValue)
        }
        val sceneContentKeys = contentKeysValue as Map<*, *>
        // The scene with the higher z-index is shown, and a tie keeps the settled one; for
        // currentZ 0 and targetZ 1 the target is shown.
        val shownScene = if (currentZ >= targetZ) {
            settled.get() as Scene
        } else {
            target.value as Scene
        }
        // During a predictive pop the transition seeks toward previousScene with the gesture
        // progress, relaunching when progress or previousScene changes, unless it has already
        // settled there; otherwise an effect animates to currentScene whenever that changes. The
        // distinct replace-group keys keep the remembered slots of the branches apart.
        if (isPredictivePop) {
            composer.startReplaceGroup(-2006163979)
            if (settled.get() != previousScene) {
                composer.startReplaceGroup(-2006110349)
                val seekInvalid = composer.changedInstance(sceneTransitionState) or composer.changed(progress) or
                    composer.changed(previousScene)
                var seekEffect = composer.rememberedValue()
                if (seekInvalid || seekEffect === empty) {
                    val effect = SeekEffect(sceneTransitionState, progress, previousScene, null, 0)
                    composer.updateRememberedValue(effect)
                    seekEffect = effect
                }
                Effects.launchedEffectPair(previousScene, progress, seekEffect as Function2<*, *, *>, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2005906617)
                composer.end(false)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(-2005828776)
            val animateInvalid = composer.changedInstance(sceneTransitionState) or composer.changed(currentScene) or
                composer.changed(transition)
            var animateEffect = composer.rememberedValue()
            if (animateInvalid || animateEffect === empty) {
                val effect = AnimateToSceneEffect(sceneTransitionState, currentScene, transition, null, 9)
                composer.updateRememberedValue(effect)
                animateEffect = effect
            }
            Effects.launchedEffect(animateEffect as Function2<*, *, *>, composer, currentScene)
            composer.end(false)
        }
        // The transition spec is rebuilt when the predictive flag, shown scene, swipe edge or pop
        // flag changes, or when any of the three spec functions is reported as changed by its
        // dirty slot or a fresh instance check.
        val specInvalid = composer.changed(isPredictivePop) or composer.changed(shownScene) or composer.changed(swipeEdge) or
            ((((dirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changedInstance(predictivePopTransitionSpec)) ||
                ((dirty and 0xc00000) == 8388608)) or
            composer.changed(isPop) or
            ((((dirty and 0x380000) xor 0x180000) > 1048576 && composer.changedInstance(popTransitionSpec)) ||
                ((dirty and 0x180000) == 1048576)) or
            ((((dirty and 0x70000) xor 0x30000) > 131072 && composer.changedInstance(transitionSpec)) ||
                ((dirty and 0x30000) == 131072))
        var specValue = composer.rememberedValue()
        if (specInvalid || specValue === empty) {
            val spec = SceneTransitionSpec(
                isPredictivePop, shownScene, swipeEdge, predictivePopTransitionSpec, isPop, popTransitionSpec, transitionSpec,
            )
            composer.updateRememberedValue(spec)
            specValue = spec
        }
        val sceneSpec = specValue as Function1<*, *>
        val contentTransform = ObjectHolder()
        val zInvalid = composer.changed(sceneSpec) or composer.changed(targetZ) or composer.changedInstance(null)
        var zTransformValue = composer.rememberedValue()
        if (zInvalid || zTransformValue === empty) {
            // ZIndexTransform pairs the chosen spec with targetZ and is rebuilt when either
            // changes.
            zTransformValue = ZIndexTransform(sceneSpec, targetZ, 0)
            composer.updateRememberedValue(zTransformValue)
        }
        val zTransform = zTransformValue as Function1<*, *>
        var keySelector = composer.rememberedValue()
        // The key selector captures no state, so one instance is created and reused.
        if (keySelector === empty) {
            keySelector = SceneLambda(27)
            composer.updateRememberedValue(keySelector)
        }
        // animatedContent draws each scene of the transition through SceneContent, which receives
        // the transition, the overlays, the shared contentTransform holder and the content key
        // map.
        Effects.animatedContent(
            transition,
            modifier,
            zTransform,
            contentAlignment,
            keySelector as Function1<*, *>,
            ComposeUtils.composableLambda(
                -1167420988,
                SceneContent(transition, visibleOverlays, contentTransform, sceneContentKeys),
                composer,
            ),
            composer,
            ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00),
        )
        // ZIndexCleanupEffect receives the transition, sceneMap and zIndices, and is relaunched
        // when the transition changes.
        val cleanupInvalid = composer.changed(transition) or composer.changedInstance(zIndices)
        var cleanupEffect = composer.rememberedValue()
        if (cleanupInvalid || cleanupEffect === empty) {
            val effect = ZIndexCleanupEffect(transition, sceneMap, zIndices, null, 1)
            composer.updateRememberedValue(effect)
            cleanupEffect = effect
        }
        Effects.launchedEffect(cleanupEffect as Function2<*, *, *>, composer, transition)
        val lastIndex = visibleOverlays.size - 1
        if (lastIndex >= 0) {
            if (visibleOverlays.get(lastIndex) == null) {
                composer.startMovableGroup(43486632, null)
                LifecycleUtils.maxLifecycle(
                    if (CollectionUtils.firstOrNull(overlays) == null) LifecycleState.RESUMED else LifecycleState.STARTED,
                    composer,
                )
                throw NullPointerException()
            }
            ComposeErrors.invalidState()
            return
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SceneRestart(
            sceneState, transitionState, modifier, contentAlignment, transitionSpec, popTransitionSpec,
            predictivePopTransitionSpec, changed,
        )
    }
}

/**
 * Shows a back stack as animated scenes. It resolves the decorated entries into a current scene
 * and a chain of earlier scenes using the scene strategies, keeps a NavTransitionState that a side
 * effect updates from those scenes, wires back handling to onBack when the current scene has
 * earlier entries, and passes everything to SceneDisplay. An empty back stack is rejected before
 * any of this runs.
 */
fun NavDisplay(
    backStack: List<*>,
    modifier: Modifier,
    contentAlignment: ContentAlignment,
    sceneStrategies: List<*>,
    sceneDecorators: List<*>,
    transitionSpec: Function1<*, *>,
    popTransitionSpec: Function1<*, *>,
    predictivePopTransitionSpec: Function2<*, *, *>,
    onBack: Function0<*>,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1914095277)
    // Only backStack and modifier get checked slots; the bits for the remaining parameters come
    // from a fixed constant.
    val dirty = changed or (if (composer.changedInstance(backStack)) 4 else 2) or
        (if (composer.changed(modifier)) 32 else 16) or 0x101b6580
    // onBack has its own mask, dirty1, where 4 means changed and 2 unchanged.
    val dirty1 = if (composer.changedInstance(onBack)) 4 else 2
    val strategies: List<*>
    val decorators: List<*>
    val alignment: ContentAlignment
    val predictiveSpec: Function2<*, *, *>
    if (composer.V(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        composer.startDefaults()
        val emptyEntries = emptyList<Any?>()
        val maskedDirty: Int
        // When the caller reports defaults already computed, the passed arguments are kept;
        // otherwise alignment, strategies, decorators and the predictive spec take the values set
        // below: DEFAULT_CONTENT_ALIGNMENT, one DefaultSceneStrategy, no decorators and
        // PredictiveSpecLambda.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            strategies = sceneStrategies
            decorators = sceneDecorators
            predictiveSpec = predictivePopTransitionSpec
            maskedDirty = dirty and 0x8fffe3ff.toInt()
            alignment = contentAlignment
        } else {
            val defaultAlignment = Constants.DEFAULT_CONTENT_ALIGNMENT
            strategies = ListUtils.listOf(DefaultSceneStrategy())
            val defaultPredictiveSpec = PredictiveSpecLambda(23)
            maskedDirty = dirty and 0x8fffe3ff.toInt()
            alignment = defaultAlignment
            decorators = emptyEntries
            predictiveSpec = defaultPredictiveSpec
        }
        composer.endDefaults()
        // An empty back stack is reported through Errors.illegalArgument with this message, and
        // the function returns early.
        if (backStack.isEmpty()) {
            Errors.illegalArgument("NavDisplay entries cannot be empty")
            return
        }
        val decorateFlags = (maskedDirty and 0xe) or 0xd80 or ((dirty1 shl 12) and 0xe000)
        SharedUtils.rememberUpdated(onBack, composer)
        composer.startReplaceGroup(-984503628)
        composer.end(false)
        var decorationValue = composer.rememberedValue()
        val empty = Composer.Empty
        // The saveable decoration is created once; its holder and provider lambdas share one
        // SnapshotMap that lives as long as this remembered slot.
        if (decorationValue === empty) {
            val stateMap = SnapshotMap()
            val holder = ActionLambda(0, stateMap)
            val provider = StateLambda(14, stateMap)
            val providerContent = ComposableBlock(provider, true, -1714993007)
            decorationValue = SaveableEntryDecoration(holder, providerContent)
            composer.updateRememberedValue(decorationValue)
        }
        val saveableDecoration = decorationValue as SaveableEntryDecoration
        val backStackState = SharedUtils.rememberUpdated(backStack, composer)
        val stackContent = ComposeUtils.composableLambda(1077673004, BackStackLambda(0, backStackState), composer)
        val keyProvider = SceneLambda(28)
        val decoratedEntries = EntryDecorators.decorate(
            backStack,
            ArrayUtils.nonNullList(arrayOf<EntryDecoration?>(null, saveableDecoration, EntryDecoration(keyProvider, stackContent))),
            composer,
            decorateFlags and 0xe,
        )
        // Scenes are resolved again only when the strategy list or the decorated entries change;
        // otherwise the remembered SceneState is reused.
        val scenesInvalid = composer.changed(CollectionUtils.toList(strategies)) or composer.changed(decoratedEntries)
        var sceneStateValue = composer.rememberedValue()
        if (scenesInvalid || sceneStateValue === empty) {
            // The resolved scene is wrapped in a list whose last element is the current scene;
            // every earlier element is cast to OverlayScene, so a scene of another type there
            // would fail with ClassCastException.
            val scenes = ListUtils.arrayListOf(arrayOf(SceneResolver.resolve(decoratedEntries, strategies, decorators)))
            CollectionUtils.last(scenes)
            val overlayCandidates = CollectionUtils.initialItems(scenes)
            val overlayScenes = ArrayList<Any?>(overlayCandidates.size)
            for (index in 0 until overlayCandidates.size) {
                val scene = overlayCandidates[index] as Scene
                overlayScenes.add(scene as OverlayScene)
            }
            val current = CollectionUtils.last(scenes) as Scene
            // previousScenes starts from the first scene and grows at the front. Example: if the
            // current scene lists two earlier entries, the scene resolved from them lists one, and
            // that one lists none, the chain holds three scenes; removing the current one leaves
            // two, oldest first.
            val previousScenes = ListUtils.arrayListOf(arrayOf(CollectionUtils.first(scenes) as Scene))
            var previousEntries: List<*>?
            // Walk back through earlier scenes until one has no previous entries.
            do {
                val earliest = CollectionUtils.firstOrNull(previousScenes) as Scene?
                previousEntries = earliest?.previousEntries()
                if (previousEntries != null && !previousEntries.isEmpty()) {
                    previousScenes.add(0, SceneResolver.resolve(previousEntries, strategies, decorators))
                }
            } while (previousEntries != null && !previousEntries.isEmpty())
            previousScenes.remove(current)
            val state = SceneState(decoratedEntries, overlayScenes, current, previousScenes)
            composer.updateRememberedValue(state)
            sceneStateValue = state
        }
        val sceneState = sceneStateValue as SceneState
        val currentScene = sceneState.currentScene
        val currentInfo = SceneInfo(currentScene)
        val previousScenes = sceneState.previousScenes
        val previousInfos = ArrayList<Any?>(ListUtils.collectionSizeOrDefault(previousScenes, 10))
        var index = 0
        while (index < previousScenes.size) {
            val scene = previousScenes[index]
            index++
            previousInfos.add(SceneInfo(scene as Scene))
        }
        // The transition state is created once from the first scene infos; later changes reach it
        // through TransitionInfoSync.
        var transitionValue = composer.rememberedValue()
        if (transitionValue === empty) {
            transitionValue = NavTransitionState(currentInfo, previousInfos, emptyEntries)
            composer.updateRememberedValue(transitionValue)
        }
        val transitionState = transitionValue as NavTransitionState
        val infoInvalid = composer.changedInstance(currentInfo) or composer.changedInstance(previousInfos) or
            composer.changedInstance(emptyEntries)
        var syncValue = composer.rememberedValue()
        // TransitionInfoSync is rebuilt whenever new info objects are built and runs as a side
        // effect after the composition.
        if (infoInvalid || syncValue === empty) {
            val sync = TransitionInfoSync(transitionState, currentInfo, previousInfos, emptyEntries, 10)
            composer.updateRememberedValue(sync)
            syncValue = sync
        }
        Effects.sideEffect(syncValue as Function0<*>, composer)
        // Back handling is enabled only when the current scene has earlier entries to return to.
        val canGoBack = !currentScene.previousEntries().isEmpty()
        val backInvalid = composer.changedInstance(backStack) or composer.changed(currentScene) or ((dirty1 and 0xe) == 4)
        var backValue = composer.rememberedValue()
        if (backInvalid || backValue === empty) {
            // BackLambda captures the back stack, current scene and onBack, and is rebuilt when
            // the first two change or dirty1 reports a new onBack.
            backValue = BackLambda(backStack, currentScene, onBack, 10)
            composer.updateRememberedValue(backValue)
        }
        SceneResolver.handleBack(transitionState, canGoBack, null, backValue as Function0<*>, composer, 0)
        SceneDisplay(
            sceneState, transitionState, modifier, alignment, transitionSpec, popTransitionSpec, predictiveSpec, composer,
            ((maskedDirty shl 3) and 0x1f80) or 0x1b6000,
        )
    } else {
        // When the body is skipped, the passed arguments are kept, so the restart block re-runs
        // with them.
        composer.skipToGroupEnd()
        alignment = contentAlignment
        strategies = sceneStrategies
        decorators = sceneDecorators
        predictiveSpec = predictivePopTransitionSpec
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = NavDisplayRestart(
            backStack, modifier, alignment, strategies, decorators, transitionSpec, popTransitionSpec, predictiveSpec,
            onBack, changed,
        )
    }
}

/**
 * Hosts one page of a PageSource: it creates a PageController from source, page and a coroutine
 * scope, launches one effect keyed on source and one keyed on page, and composes content with the
 * controller. When bit value 4 of defaults is set, taskScope is replaced by a composition scope
 * remembered here.
 */
fun PageHost(
    source: PageSource,
    page: Int,
    taskScope: TaskScope,
    content: ComposableBlock,
    composer: ComposerImpl,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1584785372)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(source)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(page)) 32 else 16)
    }
    var scope: TaskScope
    if ((changed and 0x180) == 0) {
        val scopeBits: Int
        // With the default flag set, the scope slot is marked unchanged (128) because the incoming
        // taskScope is not used.
        if ((defaults and 4) == 0) {
            scope = taskScope
            scopeBits = if (composer.changedInstance(taskScope)) 256 else 128
        } else {
            scope = taskScope
            scopeBits = 128
        }
        dirty = dirty or scopeBits
    } else {
        scope = taskScope
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the unchanged bit of the four slots, and 1170 is all four unchanged
    // with bit 0 clear; in that case the body is skipped if the composer is also skipping.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val empty = Composer.Empty
        // When the caller reports valid defaults, the passed scope is used as is, and the scope
        // slot bits are cleared if the default flag is set.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            // The ScopeHolder is remembered once, so recompositions keep the same coroutine scope;
            // its slot bits are cleared because the value did not come from the caller.
            var holderValue = composer.rememberedValue()
            if (holderValue === empty) {
                val created = Effects.compositionScope(composer)
                val holder = ScopeHolder(created)
                composer.updateRememberedValue(holder)
                holderValue = holder
            }
            scope = (holderValue as ScopeHolder).scope
            dirty = dirty and 0x380.inv()
        }
        composer.endDefaults()
        composer.startReplaceGroup(957774810)
        composer.startReplaceGroup(1625560668)
        val sourceChanged = composer.changed(source)
        var controllerValue = composer.rememberedValue()
        // The controller is rebuilt only when source changes; a new page or scope alone keeps the
        // existing controller, and the page reaches it through the page effect.
        if (sourceChanged || controllerValue === empty) {
            controllerValue = PageController(source, page, scope)
            composer.updateRememberedValue(controllerValue)
        }
        val controller = controllerValue as PageController
        composer.end(false)
        composer.startReplaceGroup(1625563945)
        val controllerChanged = composer.changedInstance(controller)
        var sourceEffectValue = composer.rememberedValue()
        if (controllerChanged || sourceEffectValue === empty) {
            // This effect is launched keyed on source and rebuilt whenever a new controller is
            // created.
            sourceEffectValue = PageEffect(controller, null)
            composer.updateRememberedValue(sourceEffectValue)
        }
        val sourceEffect = sourceEffectValue as Function2<*, *, *>
        composer.end(false)
        Effects.launchedEffect(sourceEffect, composer, source)
        composer.startReplaceGroup(1625565924)
        val controllerChangedAgain = composer.changedInstance(controller)
        // The page effect is rebuilt when page changes, judged from its dirty slot or a fresh
        // comparison, or when the controller instance changes; launchedEffect keyed on page
        // restarts it.
        val pageInvalid = ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(page)) || ((dirty and 0x30) == 32)) or
            controllerChangedAgain
        var pageEffectValue = composer.rememberedValue()
        if (pageInvalid || pageEffectValue === empty) {
            pageEffectValue = PageEffect(controller, page, null)
            composer.updateRememberedValue(pageEffectValue)
        }
        val pageEffect = pageEffectValue as Function2<*, *, *>
        composer.end(false)
        Effects.launchedEffect(pageEffect, composer, page)
        composer.end(false)
        // content receives the controller, and the shifted bits pass on the change state of the
        // content slot.
        content.invoke(controller, composer, (dirty shr 6) and 0x70)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PageHostRestart(source, page, scope, content, changed, defaults)
    }
}

/**
 * Composes one selection handle for a SelectionManager. It remembers a drag observer and a
 * position provider built from the manager and isStartHandle, finds the handle's text offset and
 * the line height there, and renders the handle with pointer input driven by the observer.
 */
fun SelectionHandle(
    isStartHandle: Boolean,
    direction: HandleDirection,
    manager: SelectionManager,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1344558920)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
    }
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        val startBits = dirty and 0xe
        // Slot value 4 means isStartHandle changed, so the observer and the position provider are
        // rebuilt when the handle side or the manager changes.
        val observerInvalid = (startBits == 4) or composer.changed(manager)
        var observerValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (observerInvalid || observerValue === empty) {
            observerValue = HandleDragObserver(manager, isStartHandle)
            composer.updateRememberedValue(observerValue)
        }
        val observer = observerValue as TextDragObserver
        val positionInvalid = composer.changedInstance(manager) or (startBits == 4)
        var positionValue = composer.rememberedValue()
        if (positionInvalid || positionValue === empty) {
            positionValue = HandlePositionProvider(manager, isStartHandle)
            composer.updateRememberedValue(positionValue)
        }
        val positionProvider = positionValue as OffsetProvider
        val collapsed = TextRanges.isCollapsed(manager.value().selection)
        // The selection is a packed long with the start offset in the high 32 bits and the end
        // offset in the low 32 bits; a selection from 3 to 8 is (3 shl 32) or 8, so the start
        // handle reads 3 and the end handle 8.
        val offset = (if (isStartHandle) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
        val state = manager.state
        val layoutResult = state?.layoutResult()
        // Without a text state or layout result the line height falls back to 0.
        val lineHeight = if (layoutResult != null) {
            TextUtils.lineHeightFor(layoutResult.layout, offset)
        } else {
            0.0f
        }
        val observerChanged = composer.changedInstance(observer)
        var handlerValue = composer.rememberedValue()
        if (observerChanged || handlerValue === empty) {
            // The pointer handler is rebuilt whenever the observer instance changes, and the
            // observer also serves as the pointerInput key.
            handlerValue = HandleGestureHandler(observer, 1)
            composer.updateRememberedValue(handlerValue)
        }
        val handler = handlerValue as PointerInputEventHandler
        ComposeUtils.selectionHandle(
            positionProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
            PointerModifiers.pointerInput(Modifier, observer, handler), composer, (dirty shl 3) and 0x3f0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // HandleRestart receives changed, 2, direction, manager and isStartHandle to re-run this
        // composable.
        scope.block = HandleRestart(changed, 2, direction, manager, isStartHandle)
    }
}

// Waits until every pointer of an event has gone up and returns that event.
suspend fun awaitAllPointersUp(scope: PointerScope): PointerEvent {
    // The first event is read before the loop, so each call waits for at least one event.
    var event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
    outer@ while (true) {
        val changes = event.changes
        for (index in 0 until changes.size) {
            // A single pointer still down is enough to wait for the next Main-pass event and
            // recheck from its first change; an event with no changes counts as all up and is
            // returned at once.
            if (!PointerUtils.changedToUp(changes[index] as PointerChange)) {
                event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
                continue@outer
            }
        }
        return event
    }
}

suspend fun detectSelectionGestures(
    scope: GestureScope,
    observer: MouseSelectionObserver,
    dragObserver: TextDragObserver,
) {
    // The scope must be a PointerInputNode, or the cast fails; its layout node's gesture settings
    // configure the click counter.
    val node = scope as PointerInputNode
    val settings = NodeUtils.requireLayoutNode(node).gestureSettings
    val counter = ClickCounter()
    counter.settings = settings
    // The same ClickCounter is captured by SelectionGestureHandler for every gesture, so click
    // counts carry over from one gesture to the next.
    LayoutUtils.forEachGesture(scope, SelectionGestureHandler(counter, observer, dragObserver, null))
}

// Writes the trie node for byteStrings[fromIndex, toIndex) that share their first byteStringOffset bytes.
fun buildTrie(
    nodeOffset: Long,
    node: Buffer,
    byteStringOffset: Int,
    byteStrings: ArrayList<*>,
    fromIndex: Int,
    toIndex: Int,
    indexes: ArrayList<*>,
) {
    // The trie is a flat list of ints. A select node is [choice count, prefixIndex, one byte per
    // choice, one result per choice] and a scan node is [-byte count, prefixIndex, the bytes, one
    // result]. A non-negative result is a string's index from indexes; a negative one is the
    // negated int position of a child node, counted from nodeOffset.
    var offset = byteStringOffset
    var from = fromIndex
    // An empty range fails with Errors.illegalArgument at the end.
    if (from < toIndex) {
        // Every string in the range must be at least offset bytes long, since the node reads the
        // byte at offset or the bytes after it.
        for (index in from until toIndex) {
            if ((byteStrings[index] as ByteString).size < offset) {
                Errors.illegalArgument("Failed requirement.")
                return
            }
        }
        var first = byteStrings[from] as ByteString
        val last = byteStrings[toIndex - 1] as ByteString
        val prefixIndex: Int
        // A string ending exactly at offset is matched here, so its index becomes this node's
        // prefixIndex and it leaves the range; the grouping below treats equal bytes as adjacent
        // runs, as in a sorted list, which puts such a string first. Otherwise prefixIndex is -1.
        if (offset == first.size) {
            prefixIndex = (indexes[from] as Number).toInt()
            from++
            first = byteStrings[from] as ByteString
        } else {
            prefixIndex = -1
        }
        // First and last strings that differ at offset need a select node; the count is one plus
        // the number of neighbours whose byte at offset differs. Example: "ab", "ac", "b" at
        // offset 0 give bytes a and b, so the count is 2.
        if (first[offset] != last[offset]) {
            var selectChoiceCount = 1
            for (index in from + 1 until toIndex) {
                if ((byteStrings[index - 1] as ByteString)[offset] != (byteStrings[index] as ByteString)[offset]) {
                    selectChoiceCount++
                }
            }
            // Child nodes start after this node's 2 header ints and 2 ints per choice, measured
            // from this node's position, which is nodeOffset plus the ints already in node.
            val childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2
            node.writeInt(selectChoiceCount)
            node.writeInt(prefixIndex)
            for (index in from until toIndex) {
                val rangeByte = (byteStrings[index] as ByteString)[offset]
                if (index == from || rangeByte != (byteStrings[index - 1] as ByteString)[offset]) {
                    // Bytes are written unsigned, in 0 to 255, once per run of equal bytes.
                    node.writeInt(rangeByte.toInt() and 0xff)
                }
            }
            val childNodes = Buffer()
            var rangeStart = from
            while (rangeStart < toIndex) {
                val rangeByte = (byteStrings[rangeStart] as ByteString)[offset]
                var rangeEnd = rangeStart + 1
                val afterStart = rangeEnd
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex
                        break
                    }
                    if (rangeByte != (byteStrings[rangeEnd] as ByteString)[offset]) {
                        break
                    }
                    rangeEnd++
                }
                // A run of one string ending right after this byte needs no child, so its index is
                // the result. In the example, "b" gets its index directly while the run "ab", "ac"
                // gets a child at offset 1.
                if (afterStart == rangeEnd && offset + 1 == (byteStrings[rangeStart] as ByteString).size) {
                    node.writeInt((indexes[rangeStart] as Number).toInt())
                } else {
                    // The child's position is childNodesOffset plus the ints already written for
                    // earlier children, negated to tell it apart from an index.
                    node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                    buildTrie(childNodesOffset, childNodes, offset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                }
                rangeStart = rangeEnd
            }
            // All children follow all results, matching the childNodesOffset computed above.
            node.writeAll(childNodes)
            return
        }
        // First and last share their byte at offset, so the whole range shares a run of bytes;
        // scanByteCount counts them up to the shorter length or the first mismatch. Example:
        // "abcx" and "abcy" at offset 0 give 3.
        val min = Math.min(first.size, last.size)
        var scanByteCount = 0
        var index = offset
        while (index < min && first[index] == last[index]) {
            scanByteCount++
            index++
        }
        // A scan node holds 2 header ints, scanByteCount bytes and 1 result, so its child starts
        // that many ints past this node's position.
        val childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L
        node.writeInt(-scanByteCount)
        node.writeInt(prefixIndex)
        val end = offset + scanByteCount
        while (offset < end) {
            node.writeInt(first[offset].toInt() and 0xff)
            offset++
        }
        // With a single string left, it must end exactly after the scanned bytes; otherwise
        // Errors.illegalState reports "Check failed.".
        if (from + 1 == toIndex) {
            if (end == (byteStrings[from] as ByteString).size) {
                node.writeInt((indexes[from] as Number).toInt())
                return
            }
            Errors.illegalState("Check failed.")
            return
        }
        val childNodes = Buffer()
        // childNodes is still empty here, so the written pointer is just the negated
        // childNodesOffset.
        node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
        buildTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
        node.writeAll(childNodes)
        return
    }
    Errors.illegalArgument("Failed requirement.")
}

/**
 * Calls onRelease on the owner of every ReleaseListener of each view produced by the ViewWalker
 * sequence started at view, taking each holder's listeners from last to first.
 */
fun releasePoolingContainers(view: View) {
    val views = Sequences.iteratorOf(ViewWalker(view, null, 2))
    while (views.hasNext()) {
        // poolingListenerHolder creates a holder for a view that has none, so such a view yields
        // an empty list and the inner loop does nothing.
        val listeners = poolingListenerHolder(views.next() as View).listeners
        for (index in listeners.size - 1 downTo 0) {
            (listeners[index] as ReleaseListener).owner.onRelease()
        }
    }
}

/**
 * Encodes content into a BytesRequestBody. A media type with a charset decides the encoding; one
 * without a charset is encoded as UTF-8 and rewritten to declare it, so "text/plain" becomes
 * "text/plain; charset=utf-8". A null contentType gives UTF-8 and a null media type.
 */
fun createRequestBody(content: String, contentType: MediaType?): BytesRequestBody {
    var mediaType = contentType
    var charset: Charset = Charsets.UTF_8
    if (mediaType != null) {
        val resolved = mediaType.charset(null)
        if (resolved == null) {
            val withCharset = "$mediaType; charset=utf-8"
            // If the rewritten text fails to parse, the body carries a null media type rather than
            // failing the call.
            mediaType = try {
                SharedUtils.parseMediaType(withCharset)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            charset = resolved
        }
    }
    val bytes = content.toByteArray(charset)
    val length = bytes.size
    // The offset is 0 and the count is the full length, so the check spans the whole array.
    ByteChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
    return BytesRequestBody(mediaType, length, bytes)
}

/**
 * Equal when other is the same instance, or is any Map whose entry set equals map's; a value that
 * is not a Map is never equal. The candidate comes first in the argument order.
 */
fun mapEquals(other: Any?, map: Map<*, *>): Boolean {
    if (map === other) {
        return true
    }
    if (other is Map<*, *>) {
        return map.entries == other.entries
    }
    return false
}

/**
 * Returns the value of the first attribute on the current tag whose name equals name exactly,
 * scanning in attribute order, or null when none matches.
 */
fun attributeValue(parser: XmlPullParser, name: String): String? {
    val attributeCount = parser.attributeCount
    for (index in 0 until attributeCount) {
        if (parser.getAttributeName(index) == name) {
            return parser.getAttributeValue(index)
        }
    }
    return null
}

/**
 * Converts only the key code through KeyCodes.toKey; the rest of the event is ignored.
 */
fun keyOf(event: KeyEvent): Long {
    return KeyCodes.toKey(event.keyCode)
}

/**
 * The holder is stored as a view tag under pooling_container_listener_holder_tag and created on
 * first request, so later calls for the same view return the same holder.
 */
fun poolingListenerHolder(view: View): PoolingListenerHolder {
    var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
    if (holder == null) {
        holder = PoolingListenerHolder()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

// Maps the key action to the event type code: down is 2, up is 1, anything else 0.
fun keyEventType(event: KeyEvent): Int {
    val action = event.action
    // Action 0 is KeyEvent.ACTION_DOWN and 1 is ACTION_UP; any other action, such as
    // ACTION_MULTIPLE, maps to 0.
    if (action != 0) {
        if (action != 1) {
            return 0
        }
        return 1
    }
    return 2
}

/**
 * An owner that implements DefaultsProvider supplies its own creation extras; any other owner gets
 * the shared EmptyExtras instance.
 */
fun defaultExtras(owner: ViewModelOwner): ExtrasBundle {
    if (owner is DefaultsProvider) {
        return owner.defaultCreationExtras()
    }
    return EmptyExtras.INSTANCE
}

/**
 * Same choice for the factory: the owner's default factory when it is a DefaultsProvider,
 * otherwise the shared DefaultFactories instance.
 */
fun defaultFactory(owner: ViewModelOwner): ViewModelFactory {
    if (owner is DefaultsProvider) {
        return owner.defaultFactory()
    }
    return DefaultFactories.INSTANCE
}

/**
 * True when the parser sits on an end tag (event type 3, XmlPullParser.END_TAG) whose name equals
 * name exactly.
 */
@Throws(XmlPullParserException::class)
fun isEndTag(parser: XmlPullParser, name: String): Boolean {
    return parser.eventType == 3 && parser.name == name
}

/**
 * True only when the manager has a state with layout coordinates and the handle position lies in
 * the visible bounds, edges included; false whenever the state or coordinates are missing.
 */
fun isHandleInVisibleBounds(manager: SelectionManager, isStartHandle: Boolean): Boolean {
    val state = manager.state
    if (state != null) {
        val coordinates = state.layoutCoordinates()
        if (coordinates != null) {
            return Effects.containsInclusive(Effects.visibleBounds(coordinates), manager.handlePosition(isStartHandle))
        }
    }
    return false
}

/**
 * Start-tag counterpart of isEndTag: event type 2 is XmlPullParser.START_TAG.
 */
@Throws(XmlPullParserException::class)
fun isStartTag(parser: XmlPullParser, name: String): Boolean {
    return parser.eventType == 2 && parser.name == name
}

/**
 * Chooses a Lazy by the ordinal of LazyThreadSafetyMode: 0 (SYNCHRONIZED) gives SynchronizedLazy,
 * 1 (PUBLICATION) PublicationLazy and 2 (NONE) UnsafeLazy. The last two start with the initializer
 * set and the Uninitialized marker as value. Any other ordinal returns null after
 * noWhenBranchMatched.
 */
fun lazyOf(mode: LazyThreadSafetyMode, initializer: Function0<*>): Lazy<*>? {
    val uninitialized = Uninitialized.VALUE
    val ordinal = mode.ordinal
    if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                val lazy = UnsafeLazy()
                lazy.initializer = initializer
                lazy.value = uninitialized
                return lazy
            }
            BranchErrors.noWhenBranchMatched()
            return null
        }
        val lazy = PublicationLazy()
        lazy.initializer = initializer
        lazy.value = uninitialized
        return lazy
    }
    return SynchronizedLazy(initializer)
}

/**
 * Builds the synchronized kind directly, without going through a mode.
 */
fun synchronizedLazy(initializer: Function0<*>): SynchronizedLazy {
    return SynchronizedLazy(initializer)
}

/**
 * Handles one mouse press for text selection. With bit 0 of keyboardState set, it extends the
 * existing selection to the press and follows the drag; otherwise the click count picks the
 * adjustment, onStart decides whether to track, and the drag runs through DragLambda. onDragDone
 * is called after either drag ends, even through an exception or cancellation.
 */
suspend fun mouseSelection(
    scope: PointerScope,
    observer: MouseSelectionObserver,
    counter: ClickCounter,
    downEvent: PointerEvent,
) {
    val singleClick = SelectionAdjustments.SINGLE_CLICK
    val down = downEvent.changes.get(0) as PointerChange
    if ((downEvent.keyboardState and 1) != 0) {
        // A false from onExtend means the press is not handled: nothing is consumed and the
        // observer gets no onDragDone.
        if (!observer.onExtend(down.position)) {
            return
        }
        try {
            // The down change is consumed before the drag so other handlers see it as consumed.
            down.consume()
            val completed = DragGestures.drag(scope, down.id, ActionLambda(6, observer)) as Boolean
            if (completed) {
                val changes = scope.node.currentEvent.changes
                for (index in 0 until changes.size) {
                    val change = changes[index] as PointerChange
                    if (PointerUtils.positionChanged(change)) {
                        change.consume()
                    }
                }
            }
        } finally {
            observer.onDragDone()
        }
        return
    }
    val clickCount = counter.clickCount
    // clickCount 1 selects SINGLE_CLICK, 2 DOUBLE_CLICK, and every other count, including 0 or 3,
    // MULTI_CLICK.
    val adjustment = if (clickCount != 1) {
        if (clickCount != 2) SelectionAdjustments.MULTI_CLICK else SelectionAdjustments.DOUBLE_CLICK
    } else {
        singleClick
    }
    if (!observer.onStart(down.position, adjustment, clickCount)) {
        return
    }
    try {
        val consumeOnUp = BooleanHolder()
        // The holder is passed to DragLambda and starts true for double and multi clicks; the
        // final moved changes are consumed only if it is still true when the drag completes.
        consumeOnUp.value = adjustment != singleClick
        val completed = DragGestures.drag(scope, down.id, DragLambda(observer, adjustment, consumeOnUp, 24)) as Boolean
        if (completed && consumeOnUp.value) {
            val changes = scope.node.currentEvent.changes
            for (index in 0 until changes.size) {
                val change = changes[index] as PointerChange
                if (PointerUtils.positionChanged(change)) {
                    change.consume()
                }
            }
        }
    } finally {
        observer.onDragDone()
    }
}

/**
 * Builds a support entry for composition. It remembers a SupportHandler for the current Context
 * and config, two saveable flags (busyState and dialogState), and click callbacks built on the
 * handler. While dialogState holds true it shows an alert dialog with confirm and dismiss buttons
 * and two text blocks. The returned SupportEntry holds the click callback and a second callback
 * built by DialogLambda on dialogState.
 */
fun rememberSupportEntry(config: SupportConfig, composer: ComposerImpl): SupportEntry? {
    val context = composer.consume(AndroidLocals.CONTEXT) as Context
    val handlerInvalid = composer.changed(context) or composer.changed(config)
    var handlerValue = composer.rememberedValue()
    val empty = Composer.Empty
    if (handlerInvalid || handlerValue === empty) {
        // The handler is rebuilt when the Context or config changes.
        handlerValue = SupportHandler(SupportAction(17, context, config, false))
        composer.updateRememberedValue(handlerValue)
    }
    val handler = handlerValue as SupportHandler
    val isHandler = handler is SupportHandler
    if (isHandler) {
        var busyInit = composer.rememberedValue()
        if (busyInit === empty) {
            busyInit = FlagLambda(7)
            composer.updateRememberedValue(busyInit)
        }
        // Both flags go through rememberSaveable with an empty input array and a remembered
        // FlagLambda initializer.
        val busyState = PointerUtils.rememberSaveable(arrayOf<Any?>(), busyInit as Function0<*>, composer, 48) as MutableState
        var dialogInit = composer.rememberedValue()
        if (dialogInit === empty) {
            dialogInit = FlagLambda(8)
            composer.updateRememberedValue(dialogInit)
        }
        val dialogState = PointerUtils.rememberSaveable(arrayOf<Any?>(), dialogInit as Function0<*>, composer, 48) as MutableState
        val openInvalid = composer.changed(context) or composer.changed(handler)
        var openValue = composer.rememberedValue()
        if (openInvalid || openValue === empty) {
            openValue = SupportCallback(4, handler, context)
            composer.updateRememberedValue(openValue)
        }
        val openSupport = openValue as Function0<*>
        val clickInvalid = composer.changed(context) or composer.changed(handler)
        var clickValue = composer.rememberedValue()
        if (clickInvalid || clickValue === empty) {
            // The click callback combines the handler, the open callback and busyState, and is
            // rebuilt when the Context or handler changes.
            clickValue = SupportCallback(handler, openSupport, busyState)
            composer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as Function0<*>
        if (isHandler) {
            if (isHandler) {
                if (isHandler) {
                    busyState.value as Boolean
                    composer.startReplaceGroup(-1827962079)
                    composer.end(false)
                    // The dialog is composed only while dialogState holds true; its dismiss
                    // callback is rebuilt when dialogState changes.
                    if (dialogState.value as Boolean) {
                        composer.startReplaceGroup(-1827892174)
                        val dialogChanged = composer.changed(dialogState)
                        var dismissValue = composer.rememberedValue()
                        if (dialogChanged || dismissValue === empty) {
                            dismissValue = DialogLambda(22, dialogState)
                            composer.updateRememberedValue(dismissValue)
                        }
                        DialogUtils.alertDialog(
                            dismissValue as Function0<*>,
                            ComposeUtils.composableLambda(1526360651, ConfirmButton(1, onClick, dialogState), composer),
                            null,
                            ComposeUtils.composableLambda(2132135433, DismissButton(5, dialogState), composer),
                            ComposeUtils.composableLambda(-1557057081, DialogText(17), composer),
                            ComposeUtils.composableLambda(-1254169690, DialogText(18), composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1827108959)
                        composer.end(false)
                    }
                    var showDialogValue = composer.rememberedValue()
                    if (showDialogValue === empty) {
                        showDialogValue = DialogLambda(21, dialogState)
                        composer.updateRememberedValue(showDialogValue)
                    }
                    val showDialog = showDialogValue as Function0<*>
                    // The entry is rebuilt when onClick changes; the resource ids are compared too
                    // but are constants.
                    val entryInvalid = composer.changed(R.string.about_online_customer_service) or
                        composer.changed(R.drawable.ic_support_headset) or composer.changed(onClick)
                    var entryValue = composer.rememberedValue()
                    if (entryInvalid || entryValue === empty) {
                        entryValue = SupportEntry(onClick, showDialog)
                        composer.updateRememberedValue(entryValue)
                    }
                    return entryValue as SupportEntry
                }
                BranchErrors.noWhenBranchMatched()
                return null
            }
            BranchErrors.noWhenBranchMatched()
            return null
        }
        BranchErrors.noWhenBranchMatched()
        return null
    }
    BranchErrors.noWhenBranchMatched()
    return null
}
