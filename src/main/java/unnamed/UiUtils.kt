/*
 * Provides static helpers that fall into a few groups: composable screens and widgets that emit UI
 * through a Composer, suspend helpers that wait for player events on the player's application
 * looper, and small conversions that pack two 32-bit values into one Long. Each composable opens a
 * restart group, builds a dirty bitmask from its arguments, either runs its body or skips to the
 * group end, and then installs a restart block holding the values it used. launchOnMainLooper and
 * setItemsChecked either call awaitListener directly or switch threads with withContext, and
 * awaitListener gets its cancellable call through interceptContinuation. rememberRoundedShape
 * builds its node tree through applyStyleSpans, TextStyleBox delegates to SliderPanel, and
 * DrawProgressBar takes its animation spec from resolveEffectSpec. The remaining helpers format
 * log lines and durations, parse a fixed binary header, create bitmaps and check membership state.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.SparseBooleanArray
import com.garlerix.screen.record.R
import java.util.Arrays

/**
 * Subclasses get hashCode and toString from their runtime simple class name. variant is a val
 * fixed at 15, so the first branch of each when is the one taken, and two instances of the same
 * subclass always share a hash code.
 */
abstract class UiUtils {
    /**
     * Set to 15 when the object is built and never reassigned, because it is a val. Both overrides
     * below branch on it.
     */
    @JvmField
    val variant: Int = 15

    /**
     * Hashes the string that toString returns, so the result depends only on the simple class name
     * and on no field.
     */
    override fun hashCode(): Int {
        return when (variant) {
            15 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // Reflection.classOf is given the runtime class (javaClass), so a subclass reports its
            // own simple name, not UiUtils.
            15 -> Reflection.classOf(javaClass).getSimpleName()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Nullable and shared by all instances through the companion object. It starts as null.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        const val DEFAULT_KIND: Int = 0

        /**
         * Returns true only when all four corners carry the same packed 64-bit radius and that
         * radius has equal high and low 32-bit halves.
         */
        @JvmStatic
        fun allComponentsEqual(rect: RoundRect): Boolean {
            val e: Long = rect.topLeftRadius
            // The first test compares the high half (ushr 32) with the low half (masked with
            // 0xFFFFFFFF). A packed value of 0x40000000_40000000 on every corner gives true. A
            // corner that differs in either half gives false. The comparison works on raw bits, so
            // floats that compare equal but have different bit patterns, such as 0.0f and -0.0f,
            // count as different.
            return e ushr 32 == e and 0xFFFFFFFFL && e == rect.topRightRadius && e == rect.bottomRightRadius && e == rect.bottomLeftRadius
        }

        /** Runs [awaitListener] on the player's application looper, switching threads when needed. */
        @JvmStatic
        fun launchOnMainLooper(player: Player, callback: PlayerCallback, continuation: ContinuationFrame) {
            // The caller's frame is reused only when it is already a LaunchOnMainLooperFrame whose
            // label has the sign bit set. That bit is cleared before the label is read. Any other
            // continuation gets a fresh frame built around it.
            var reused: LaunchOnMainLooperFrame? = null
            if (continuation is LaunchOnMainLooperFrame) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    reused = continuation
                }
            }
            val frame = reused ?: LaunchOnMainLooperFrame(continuation)
            // label selects the step. 0 is a first call, 1 is a resume after the direct
            // awaitListener call, and 2 is a resume after the withContext switch.
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                // awaitListener only leaves by suspending or by throwing, so a resume at step 1
                // never carries a normal value. Its result is turned into an exception here.
                if (label == 1) {
                    throw ComposeSupport.failureException(result)
                }
                if (label != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                // Step 2: a failed withContext result is rethrown here; otherwise control falls
                // through to complete.
                ResultSupport.throwOnFailure(result)
            } else {
                // First entry. A failure stored in the result is rethrown before any work is done.
                ResultSupport.throwOnFailure(result)
                // On the player's application looper there is no thread hop. The label is set to 1
                // before the call, so if awaitListener suspends, resuming this frame lands in the
                // step-1 branch above.
                if (CommonSupport.areEqual(Looper.myLooper(), player.applicationLooper)) {
                    frame.label = 1
                    awaitListener(player, null, callback, frame)
                    return
                }
                // From any other thread, an async Handler on the application looper backs a
                // HandlerDispatcher, and withContext runs PlayerAwaitTask on it. The label is set
                // to 2 first for the same resume reason.
                val handler: Handler = Handlers.createAsync(player.applicationLooper)
                val dispatcherMarker = HandlerDispatchers.marker
                val dispatcher = HandlerDispatcher(handler, null, false)
                val task = PlayerAwaitTask(player, callback, null, 8)
                frame.label = 2
                // Returning on COROUTINE_SUSPENDED hands control back to the caller. The frame is
                // resumed later with the result of withContext.
                if (CoroutineUi.withContext(dispatcher, task, frame) === CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return
                }
            }
            // Reached when withContext finished without suspending, or after a successful step-2
            // resume.
            CompletionSupport.complete()
        }

        /**
         * Registers a listener on the player and suspends until the call is cancelled.
         * The listener is removed again on every exit path.
         */
        @JvmStatic
        fun awaitListener(player: Player, events: PlayerEvents?, handler: Lambda2, continuation: ContinuationFrame) {
            // Same reuse rule as launchOnMainLooper: an AwaitListenerFrame with the sign bit set
            // in its label is reused after the bit is cleared. Anything else gets a new frame.
            var reused: AwaitListenerFrame? = null
            if (continuation is AwaitListenerFrame) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    reused = continuation
                }
            }
            val frame = reused ?: AwaitListenerFrame(continuation)
            val result = frame.result
            val label = frame.label
            // target starts as the argument. On resume it is replaced by the player that the first
            // call stored in the frame.
            var target = player
            val listenerRef: ObjectRef
            val failure: Throwable
            // Step-1 resume: the listener reference and the player come from the frame. A failed
            // result becomes failure. A successful one still yields a NothingValueException, so
            // this path always ends in the throw below.
            if (label != 0) {
                if (label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                listenerRef = frame.listenerRef
                target = frame.player
                failure = try {
                    ResultSupport.throwOnFailure(result)
                    NothingValueException()
                } catch (thrown: Throwable) {
                    thrown
                }
            } else {
                ResultSupport.throwOnFailure(result)
                // The ObjectRef lets the cancellation handler and the exit code below read the
                // same listener slot.
                listenerRef = ObjectRef()
                failure = try {
                    // The player, the listener reference and label 1 are saved in the frame before
                    // anything can suspend, so a later resume finds them.
                    frame.player = target
                    frame.listenerRef = listenerRef
                    frame.label = 1
                    // The cancellable call wraps the intercepted continuation. The ListenerRemoval
                    // handler is registered on the call before addListener runs, and it holds the
                    // same ObjectRef that the bridge is stored in.
                    val call = CancellableCall(1, interceptContinuation(frame))
                    call.initCancellability()
                    // The bridge receives the optional event filter, the handler and the call. It
                    // is the only listener this method adds.
                    listenerRef.element = PlayerListenerBridge(events, handler, call)
                    call.invokeOnCancellation(ListenerRemoval(1, listenerRef))
                    val listener = listenerRef.element
                    // The slot was just filled, so this null branch only guards the cast that
                    // follows.
                    if (listener == null) {
                        CommonSupport.throwUninitialized("listener")
                        throw NullPointerException()
                    }
                    target.addListener(listener as PlayerListenerBridge)
                    // If the call is still pending, the frame suspends with the listener attached.
                    // Otherwise the try yields a NothingValueException. Any exception thrown
                    // inside the try is captured as failure instead of escaping before the
                    // removal.
                    if (call.getResult() === CoroutineMarkers.COROUTINE_SUSPENDED) {
                        return
                    }
                    NothingValueException()
                } catch (thrown: Throwable) {
                    thrown
                }
            }
            // Shared exit for every path that does not suspend. The listener is read from the same
            // ObjectRef on both the first-call and resume paths.
            val listener = listenerRef.element
            if (listener == null) {
                CommonSupport.throwUninitialized("listener")
                throw NullPointerException()
            }
            // The removal is placed before throw failure. Moving the throw earlier would leave the
            // bridge attached to the player.
            target.removeListener(listener as PlayerListenerBridge)
            throw failure
        }

        @JvmStatic
        fun setItemsChecked(player: Player, event: Int, events: IntArray, handler: PlayerEventHandler, continuation: ContinuationFrame) {
            // Same frame reuse rule as the other suspend helpers, this time for
            // SetItemsCheckedFrame.
            var reused: SetItemsCheckedFrame? = null
            if (continuation is SetItemsCheckedFrame) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    reused = continuation
                }
            }
            val frame = reused ?: SetItemsCheckedFrame(continuation)
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                // As in launchOnMainLooper, step 1 can only be entered with a failure from
                // awaitListener, and that failure is rethrown.
                if (label == 1) {
                    throw ComposeSupport.failureException(result)
                }
                if (label != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                // Builds the set of keys to watch: event first, then each entry of a copy of
                // events. SparseBooleanArray keys are unique, so a value repeated in events, or
                // equal to event, appears once. For event 4 and events [2, 4] the set holds keys 2
                // and 4.
                val sparseBooleanArray = SparseBooleanArray()
                CheckSupport.checkState(true)
                sparseBooleanArray.append(event, true)
                for (key in Arrays.copyOf(events, events.size)) {
                    CheckSupport.checkState(true)
                    sparseBooleanArray.append(key, true)
                }
                CheckSupport.checkState(true)
                // The key set is wrapped as PlayerEvents and passed on as the events filter that
                // awaitListener gives to its bridge together with handler.
                val flagSet = FlagSet(sparseBooleanArray)
                val playerEvents = PlayerEvents(flagSet)
                // Same looper choice as launchOnMainLooper. On the application looper it calls
                // awaitListener directly at label 1. Otherwise it runs PlayerEventsAwaitTask under
                // withContext on a handler dispatcher at label 2.
                if (CommonSupport.areEqual(Looper.myLooper(), player.applicationLooper)) {
                    frame.label = 1
                    awaitListener(player, playerEvents, handler, frame)
                    return
                }
                val looperHandler: Handler = Handlers.createAsync(player.applicationLooper)
                val dispatcherMarker = HandlerDispatchers.marker
                val dispatcher = HandlerDispatcher(looperHandler, null, false)
                val task = PlayerEventsAwaitTask(player, playerEvents, handler, null, 3)
                frame.label = 2
                if (CoroutineUi.withContext(dispatcher, task, frame) === CoroutineMarkers.COROUTINE_SUSPENDED) {
                    return
                }
            }
            // Reached after a successful step-2 resume or when withContext returned without
            // suspending.
            CompletionSupport.complete()
        }

        /**
         * Writes one fine-level log line: queue name, a space, s left-justified and padded to at
         * least 22 characters, a colon and space, then the task name. For s "starting" (8
         * characters), 14 spaces follow it before ": ".
         */
        @JvmStatic
        fun logMessage(
            task: Task,
            queue: TaskQueue,
            s: String
        ) {
            val a = task.name
            val sb = StringBuilder()
            sb.append(queue.name)
            sb.append(' ')
            // Arrays.copyOf builds the one-element vararg array. %-22s pads on the right and never
            // truncates, so a longer s widens the line.
            val format = String.format("%-22s", *Arrays.copyOf(arrayOf<Any?>(s), 1))
            sb.append(format)
            sb.append(": ")
            sb.append(a)
            TaskRunner.logger.fine(sb.toString())
        }

        /**
         * Puts the raw IEEE-754 bits of f into the low 32 bits and ORs l over the result. With l =
         * 1 shl 32 and f = 2.0f the result is 0x00000001_40000000. Any low bits set in l merge
         * with the float bits.
         */
        @JvmStatic
        fun packFloatWithLong(f: Float, l: Long): Long {
            // The mask removes the sign extension of toLong. Without it, a negative float would
            // also set all 32 high bits.
            val i = f.toRawBits().toLong() and 0xffffffffL
            val l2 = l or i
            val types = TextUnitTypes.values
            return l2
        }

        /**
         * Reads a fixed header at position. It returns a 33-bit value built from the bytes that
         * follow, or -Long.MAX_VALUE when fewer than five bytes remain or any header test fails.
         */
        @JvmStatic
        fun readTrackPacket(
            reader: ByteReader,
            position: Int,
            pid: Int
        ): Long {
            // The reader is moved to position first, so the result does not depend on where it
            // stood before the call.
            reader.setPosition(position)
            if (reader.bytesLeft() >= 5) {
                val header: Int = reader.readInt()
                // The tests run in this order. Bit 0x800000 of the four-byte header must be clear,
                // bits 8 to 20 must equal pid, and bit 0x20 must be set. The next byte must be at
                // least 7, at least seven bytes must then remain, and the byte after that must
                // have bit 0x10 set. Each readUnsignedByte runs only if the earlier tests passed,
                // because && stops at the first false.
                if ((0x800000 and header) == 0 && ((0x1FFF00 and header) shr 8) == pid && (header and 0x20) != 0 &&
                    reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() and 0x10) == 16
                ) {
                    val bs = ByteArray(6)
                    reader.readBytes(0, bs, 6)
                    // Each byte is masked with 0xFF so a negative byte does not sign-extend. Byte
                    // 0 fills bits 25 to 32, byte 1 bits 17 to 24, byte 2 bits 9 to 16 and byte 3
                    // bits 1 to 8. Only the top bit of byte 4 lands in bit 0. Bytes 00 00 00 01 80
                    // give (1 shl 1) or 1 = 3.
                    val by0 = bs[0].toLong() and 0xFFL
                    val shl0 = by0 shl 25
                    val by1 = bs[1].toLong() and 0xFFL
                    val shl1 = by1 shl 17
                    val by2 = bs[2].toLong() and 0xFFL
                    val shl2 = by2 shl 9
                    val by3 = bs[3].toLong() and 0xFFL
                    val shl3 = by3 shl 1
                    val by4 = bs[4].toLong() and 0xFFL
                    val shr4 = by4 shr 7

                    val part =
                        shl0 or
                                shl1 or
                                shl2 or
                                shl3 or
                                shr4
                    return part
                }
            }
            // Returned for every rejected header, so a caller can tell a failure from any real
            // 33-bit value, which is never negative.
            return -Long.MAX_VALUE
        }

        /**
         * Returns a VectorPainterState for image. It is rebuilt only when density or the image's
         * cacheKey changes, or when nothing is remembered yet; otherwise the remembered instance
         * is returned unchanged.
         */
        @JvmStatic
        fun rememberRoundedShape(image: VectorImage, composer: Composer): VectorPainterState {
            val density = composer.consume(CompositionLocals.localDensity) as Density
            val key: Float = image.cacheKey
            val densityValue = density.getDensity()
            val keyBits = key.toRawBits().toLong()
            // The change key puts the density bits in the low half and the cacheKey bits in the
            // high half, so a change in either one makes changedLong report true. shl 32 also
            // discards the sign extension of keyBits.
            val changed = composer.changedLong((densityValue.toRawBits().toLong() and 0xffffffffL) or (keyBits shl 32))
            var remembered = composer.rememberedValue()
            if (changed || remembered === ComposerMarkers.empty) {
                // applyStyleSpans copies the whole vector tree under image.root into this fresh
                // GroupNode.
                val rb = GroupNode()
                rb.applyStyleSpans(image.root)
                val widthPx = density.toPx(image.defaultWidth)
                val heightPx = density.toPx(image.defaultHeight)
                // The pixel size is packed with width in the high 32 bits and height in the low 32
                // bits. The viewport fallback below reads it back in that layout.
                val size = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xffffffffL)
                val viewportWidth = image.viewportWidth
                val viewportHeight = image.viewportHeight
                // A NaN viewport dimension falls back to the matching pixel dimension just
                // computed. A real viewport value is kept as given.
                val width = if (viewportWidth.isNaN()) java.lang.Float.intBitsToFloat((size shr 32).toInt()) else viewportWidth
                val height = if (viewportHeight.isNaN()) java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) else viewportHeight
                val viewport = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val u = VectorPainterState(rb)
                val name = image.name
                val tintColor = image.tintColor
                val tintBlendMode = image.tintBlendMode
                // No tint filter is made when tintColor equals 16L. Any other value yields a
                // TintFilter with the image's blend mode.
                val tint = if (tintColor != 16L) TintFilter(tintColor, tintBlendMode) else null
                val autoMirror = image.autoMirror
                // Size, mirroring, tint, viewport and name are all written into the new state
                // holders before updateRememberedValue stores the object, so the first read after
                // this call already sees them.
                u.sizeState.setValue(SizeValue(size))
                u.autoMirrorState.setValue(autoMirror)
                val vector = u.vector
                vector.tintFilterState.setValue(tint)
                vector.viewportSizeState.setValue(SizeValue(viewport))
                vector.name = name
                composer.updateRememberedValue(u)
                remembered = u
            }
            return remembered as VectorPainterState
        }

        /**
         * Copies the four integer edges into a new android.graphics.Rect exactly as given, with no
         * ordering or emptiness check.
         */
        @JvmStatic
        fun IntRectValue.toRect(): Rect {
            return Rect(left, top, right, bottom)
        }

        /**
         * Float counterpart of toRect. It copies the edges unchanged into a new RectF.
         */
        @JvmStatic
        fun FloatRect.toRectF(): RectF {
            return RectF(left, top, right, bottom)
        }

        /**
         * Reverse of toRectF. It builds a FloatRect from the RectF's edges as they stand.
         */
        @JvmStatic
        fun RectF.fromRectF(): FloatRect {
            return FloatRect(left, top, right, bottom)
        }

        /**
         * Picks one of six fixed animation specs by the ordinal of key, 0 to 5 in declaration
         * order. Any other ordinal reaches noWhenBranchMatched, and null is returned only if that
         * call returns.
         */
        @JvmStatic
        fun resolveEffectSpec(key: MotionKey, composer: Composer): AnimationSpec? {
            val scheme = composer.consume(MotionLocals.localScheme) as MotionScheme
            return when (key.ordinal) {
                0 -> MotionScheme.firstKeySpec
                1 -> MotionScheme.secondKeySpec
                2 -> MotionScheme.thirdKeySpec
                3 -> MotionScheme.fourthKeySpec
                4 -> MotionScheme.fifthKeySpec
                5 -> MotionScheme.sixthKeySpec
                else -> {
                    WhenSupport.noWhenBranchMatched()
                    null
                }
            }
        }

        /**
         * Calls a two-argument block as if it were a suspend function with a receiver. The
         * continuation is wrapped in RestrictedCallFrame when its context is exactly
         * EmptyCoroutineContext.instance, and otherwise in a CallFrame carrying that context.
         * checkArity rejects a block that does not take two arguments before it is invoked. The
         * block's return value, which may be a suspension marker, is returned unchanged.
         */
        @JvmStatic
        fun callWithContinuation(block: Lambda2, receiver: Any?, continuation: Continuation): Any? {
            val context: CoroutineContext = continuation.getContext()
            val wrapped: SuspendLambdaBase =
                if (context === EmptyCoroutineContext.instance) RestrictedCallFrame(continuation) else CallFrame(continuation, context)
            LambdaSupport.checkArity(2, block)
            return block.invoke(receiver, wrapped)
        }

        /**
         * Draws a 16-unit canvas that animates towards the fraction derived from source, in the
         * given color. It remembers a path, the fraction state, semantics and a draw lambda across
         * recompositions.
         */
        @JvmStatic
        fun DrawProgressBar(source: ProgressSource, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1353562852)
            // Each argument gets a three-bit slot in dirty. source writes 4 when changed and 2
            // when not, and color writes 32 or 16. The bits the caller passed in changed are ORed
            // in as well.
            val dirty = (if (composer.changed(source)) 4 else 2) or changed or (if (composer.changedLong(color)) 32 else 16)
            val enabled = true
            // The second argument to shouldExecute is false only when dirty and 0x13 equals 18,
            // which means bit 0 is clear and the two slots hold the unchanged values 2 and 16.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Each rememberedValue and updateRememberedValue pair uses the next remembered
                // slot in order. These blocks must keep their order across recompositions. The
                // path is created once with fill type 1.
                var rememberedPath = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (rememberedPath === empty) {
                    val created = Paths.create()
                    rememberedPath = created
                    created.setFillType(1)
                    composer.updateRememberedValue(rememberedPath)
                }
                val path = rememberedPath as PathHandle
                var rememberedFraction = composer.rememberedValue()
                if (rememberedFraction === empty) {
                    // The fraction is a derived state computed from source by ProgressFraction. It
                    // is remembered once and not re-created when source changes.
                    rememberedFraction = DerivedStates.derivedStateOf(ProgressFraction(28, source))
                    composer.updateRememberedValue(rememberedFraction)
                }
                // The drawn value animates towards the current fraction with the DefaultEffects
                // spec from resolveEffectSpec.
                val animated = FloatAnimations.animateFloat(
                    ((rememberedFraction as StateValue).getValue() as Number).toFloat(),
                    resolveEffectSpec(MotionKey.DefaultEffects, composer),
                    composer,
                    0,
                    28
                )
                // sourceFlags equals 4 only when the source slot reported a change. That case
                // forces new semantics here and a new draw lambda below.
                val sourceFlags = dirty and 0xe
                val sourceChanged = if (sourceFlags != 4) 0 else 1
                var rememberedSemantics = composer.rememberedValue()
                if (sourceChanged != 0 || rememberedSemantics === empty) {
                    rememberedSemantics = ProgressSemantics(21, source)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semanticsBlock = rememberedSemantics as Lambda1
                val modifier = Sizes.size(Semantics.semantics(ModifierRoot.instance, semanticsBlock), 16.0f)
                // The draw lambda is rebuilt when source changed, the animated value changed, the
                // color slot reads 32, or the path instance changed. Otherwise the remembered
                // ProgressDrawer is reused.
                val drawChanged = (sourceFlags == 4) or composer.changed(animated) or
                        (if ((dirty and 0x70) != 32) false else enabled) or composer.changedInstance(path)
                var rememberedDraw = composer.rememberedValue()
                if (drawChanged || rememberedDraw === empty) {
                    val drawer = ProgressDrawer(source, animated, color, path, 2)
                    composer.updateRememberedValue(drawer)
                    rememberedDraw = drawer
                }
                ComposeRuntime.Canvas(modifier, rememberedDraw as Lambda1, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures the original arguments, so a later recomposition of this
            // scope calls DrawProgressBar again with them.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DrawProgressBarRestart(source, color, changed)
            }
        }

        /**
         * Resolves paging defaults, including a remembered SnapFling and a state-backed scroll
         * connection, and forwards everything to SettingsPanelContent together with a repacked
         * flag word.
         */
        @JvmStatic
        fun SettingsPanel(
            changed: Int,
            defaultMask: Int,
            overscroll: OverscrollEffect,
            alignment: LineAlignment,
            content: ComposableLambda,
            composer: Composer,
            modifier: Modifier,
            pageLayout: PageLayoutOption,
            secondaryLayout: PageLayoutOption,
            scrollConnection: ScrollConnection,
            padding: PaddingValues,
            state: PagerState,
            fling: SnapFling,
            enabled: Boolean
        ) {
            composer.startRestartGroup(1860873769)
            // Only state is always compared. modifier is compared only when the caller left its
            // slot empty. The other slots receive fixed bits through 0x5b6d80.
            var dirty = changed or (if (composer.changed(state)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val withDefaults = 0x5b6d80 or dirty
            // Bit 0x100 of defaultMask means enabled takes its default. In that case its slot gets
            // fixed bits instead of a comparison.
            val enabledDefault = defaultMask and 0x100
            val dirty2 = if (enabledDefault != 0) {
                dirty or 0x65b6d80
            } else {
                withDefaults or (if (composer.changedBoolean(enabled)) 67108864 else 33554432)
            }
            val dirty3 = dirty2 or 0x30000000
            val secondaryLayoutValue: PageLayoutOption
            val scrollConnectionValue: ScrollConnection
            val alignmentValue: LineAlignment
            val pageLayoutValue: PageLayoutOption
            val paddingValue: PaddingValues
            val flingValue: SnapFling
            val overscrollValue: OverscrollEffect
            var enabledValue = enabled
            // 0x12492493 selects bit 0 and the lowest bit of every three-bit slot, the bit that an
            // unchanged slot sets. The body is skipped only when that selection equals 306783378,
            // that is, every slot is unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                composer.startDefaults()
                val contentFlags: Int
                // When bit 0 of changed is set and defaults are still valid, the arguments are
                // used as given. Otherwise every value below is rebuilt from defaults or
                // remembered objects, and only enabled consults defaultMask.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    contentFlags = dirty3 and 0x1c00000.inv()
                    overscrollValue = overscroll
                    alignmentValue = alignment
                    pageLayoutValue = pageLayout
                    secondaryLayoutValue = secondaryLayout
                    scrollConnectionValue = scrollConnection
                    paddingValue = padding
                    flingValue = fling
                } else {
                    val defaultPadding = FixedPadding(0.0f, 0.0f, 0.0f, 0.0f)
                    pageLayoutValue = PageLayoutOption.defaultOption
                    alignmentValue = UiDefaults.defaultVerticalAlignment
                    val stateFlags = (dirty3 and 0xe) or 0x30000
                    val snapPosition = SnapPosition()
                    val decay = DecaySpecs.rememberDecay(composer)
                    val thresholds: Map<*, *> = Thresholds.map
                    val spring = ComposeFactories.spring(0.0f, 400.0f, 1.0f, 1)
                    val density = composer.consume(CompositionLocals.localDensity) as Density
                    val direction = composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                    // The fling is rebuilt when the state slot reports a change, or when state,
                    // decay, spring, snap position, density or layout direction changed. Its
                    // provider holds state and a SnapLayoutCallback for the current direction.
                    val flingChanged = (((stateFlags and 0xe) xor 6) > 4 && composer.changed(state) || (stateFlags and 6) == 4) or
                            composer.changed(decay) or composer.changed(spring) or composer.changed(snapPosition) or
                            composer.changed(density) or composer.changedInt(direction.ordinal)
                    var rememberedFling = composer.rememberedValue()
                    val empty = ComposerMarkers.empty
                    if (flingChanged || rememberedFling === empty) {
                        val layoutCallback = SnapLayoutCallback(12, state, direction)
                        val provider = SnapLayoutProvider()
                        provider.state = state
                        provider.callback = layoutCallback
                        val created = SnapFling(provider, decay, spring)
                        composer.updateRememberedValue(created)
                        rememberedFling = created
                    }
                    flingValue = rememberedFling as SnapFling
                    contentFlags = dirty3 and 0x1c00000.inv()
                    enabledValue = if (enabledDefault != 0) true else enabled
                    val connectionFlags = (dirty3 and 0xe) or 0x1b0
                    // The scroll connection depends only on state and is rebuilt under the same
                    // state-slot test.
                    val connectionChanged =
                        if (((connectionFlags and 0xe) xor 6) > 4 && composer.changed(state) || (connectionFlags and 6) == 4) 1 else 0
                    var rememberedConnection = composer.rememberedValue()
                    if (connectionChanged != 0 || rememberedConnection === empty) {
                        rememberedConnection = StateScrollConnection(state)
                        composer.updateRememberedValue(rememberedConnection)
                    }
                    val connection = rememberedConnection as StateScrollConnection
                    secondaryLayoutValue = PageLayoutOption.secondaryOption
                    overscrollValue = OverscrollDefaults.rememberEffect(composer)
                    scrollConnectionValue = connection
                    paddingValue = defaultPadding
                }
                composer.endDefaults()
                // contentFlags drops bits 0x1c00000. The remaining slots are shifted into new
                // positions and fixed bits are ORed in for the rest.
                CheckSupport.SettingsPanelContent(
                    ((contentFlags shr 3) and 0xe) or 0x6000 or ((contentFlags shl 3) and 0x70) or 0xd80 or
                            ((contentFlags shr 6) and 0x380000) or 0x36000000,
                    1797510,
                    overscrollValue,
                    alignmentValue,
                    content,
                    composer,
                    modifier,
                    pageLayoutValue,
                    secondaryLayoutValue,
                    scrollConnectionValue,
                    paddingValue,
                    state,
                    flingValue,
                    enabledValue
                )
            } else {
                // Skip path: the incoming values are kept, so the restart block reuses them
                // unchanged.
                composer.skipToGroupEnd()
                overscrollValue = overscroll
                alignmentValue = alignment
                pageLayoutValue = pageLayout
                secondaryLayoutValue = secondaryLayout
                scrollConnectionValue = scrollConnection
                paddingValue = padding
                flingValue = fling
            }
            // The restart block receives the resolved values, not the raw arguments, together with
            // the original changed and defaultMask.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsPanelRestart(
                    state, modifier, paddingValue, pageLayoutValue, alignmentValue, flingValue, enabledValue,
                    scrollConnectionValue, secondaryLayoutValue, overscrollValue, content, changed, defaultMask
                )
            }
        }

        /**
         * From API 26 the bitmap is created in the sRGB color space through BitmapApi26. Earlier
         * versions call Bitmap.createBitmap without display metrics and mark the bitmap as having
         * alpha. On both paths format is mapped to a Bitmap.Config by toBitmapConfig.
         */
        @JvmStatic
        fun createBitmap(width: Int, height: Int, format: Int): BitmapImage {
            val colorSpace = ColorSpaces.srgb
            val config = CoroutineUi.toBitmapConfig(format)
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = BitmapApi26.create(width, height, CoroutineUi.toBitmapConfig(format), ColorSpaceConverter.toAndroid(colorSpace))
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, config)
                bitmap.setHasAlpha(true)
            }
            return BitmapImage(bitmap)
        }

        /**
         * Emits an outer layout node with a remembered measure policy. Its children are a box for
         * content and, when present, boxes for action and dismissAction, each tagged with its own
         * layout id.
         */
        @JvmStatic
        fun ActionDialog(
            content: ComposableLambda,
            action: Lambda2?,
            dismissAction: Lambda2?,
            textStyle: TextStyle,
            actionColor: Long,
            dismissColor: Long,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-931325388)
            // Six three-bit slots: content 4/2, action 32/16, dismissAction 256/128, textStyle
            // 2048/1024, actionColor 16384/8192 and dismissColor 131072/65536. Masking with
            // 0x12493 and comparing with 74898 skips the body only when all six read unchanged and
            // bit 0 is clear.
            val dirty = changed or (if (composer.changedInstance(content)) 4 else 2) or
                    (if (composer.changedInstance(action)) 32 else 16) or
                    (if (composer.changedInstance(dismissAction)) 256 else 128) or
                    (if (composer.changed(textStyle)) 2048 else 1024) or
                    (if (composer.changedLong(actionColor)) 16384 else 8192) or
                    (if (composer.changedLong(dismissColor)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The start padding is always 16. The end padding is 8 without a dismiss action
                // and 0 with one.
                val endPadding = if (dismissAction == null) 8.0f else 0.0f
                val root = ModifierRoot.instance
                val padded = Paddings.paddingPartial(root, 16.0f, 0.0f, endPadding, 0.0f, 10)
                var rememberedPolicy = composer.rememberedValue()
                // The measure policy takes no inputs, so it is created once and never rebuilt.
                if (rememberedPolicy === ComposerMarkers.empty) {
                    rememberedPolicy = SnackbarMeasurePolicy(9)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val policy = rememberedPolicy as MeasurePolicy
                val keyHash = ComposeRuntime.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ComposeFactories.materializeModifier(composer, padded)
                val factory = NodeOps.nodeFactory
                // Every node here is emitted the same way. A reusable node is started, then
                // created while inserting or reused otherwise; then the measure policy, locals,
                // key hash and modifier are set. The key hash is written only when inserting or
                // when it differs from the remembered one. Each node is closed by a later
                // end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, policy)
                val setLocalMap = NodeOps.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || !CommonSupport.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Updater.set(setModifier, composer, materialized)
                // The text child gets the layout id "text" and 6 of vertical padding.
                val textModifier = Paddings.paddingVertical(SnackbarTokens.layoutId(root, "text"), 0.0f, 6.0f, 1)
                val topStart = UiDefaults.topStart
                val textPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                val textKeyHash = ComposeRuntime.currentKeyHash(composer)
                val textLocalMap = composer.currentLocalMap()
                val textMaterialized = ComposeFactories.materializeModifier(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(setMeasurePolicy, composer, textPolicy)
                Updater.set(setLocalMap, composer, textLocalMap)
                if (composer.inserting || !CommonSupport.areEqual(composer.rememberedValue(), textKeyHash)) {
                    ComposeSupport.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                Updater.set(setModifier, composer, textMaterialized)
                // content runs inside the text box with its own slot, dirty and 0xe.
                ComposeSupport.invokeContent(dirty and 0xe, content, composer, true)
                if (action != null) {
                    // The present and absent branches open groups with different keys, so adding
                    // or removing action swaps groups instead of reusing one.
                    composer.startReplaceGroup(-1014168049)
                    val actionModifier = SnackbarTokens.layoutId(root, "action")
                    val actionPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val actionKeyHash = ComposeRuntime.currentKeyHash(composer)
                    val actionLocalMap = composer.currentLocalMap()
                    val actionMaterialized = ComposeFactories.materializeModifier(composer, actionModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, actionPolicy)
                    Updater.set(setLocalMap, composer, actionLocalMap)
                    if (composer.inserting || !CommonSupport.areEqual(composer.rememberedValue(), actionKeyHash)) {
                        ComposeSupport.updateKeyHash(actionKeyHash, composer, actionKeyHash, setKeyHash)
                    }
                    Updater.set(setModifier, composer, actionMaterialized)
                    // Inside the action box, actionColor is provided as the content color and
                    // textStyle as the text style. dirty and 0x70 forwards action's own slot.
                    LocalProviders.provideAll(
                        arrayOf<ProvidedValue>(
                            ContentColorLocal.local.provides(ColorValue(actionColor)),
                            TextStyleLocal.local.provides(textStyle)
                        ),
                        action,
                        composer,
                        8 or (dirty and 0x70)
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1013852841)
                    composer.end(false)
                }
                if (dismissAction != null) {
                    composer.startReplaceGroup(-1013804481)
                    val dismissModifier = SnackbarTokens.layoutId(root, "dismissAction")
                    val dismissPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
                    val dismissKeyHash = ComposeRuntime.currentKeyHash(composer)
                    val dismissLocalMap = composer.currentLocalMap()
                    val dismissMaterialized = ComposeFactories.materializeModifier(composer, dismissModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, dismissPolicy)
                    Updater.set(setLocalMap, composer, dismissLocalMap)
                    if (composer.inserting || !CommonSupport.areEqual(composer.rememberedValue(), dismissKeyHash)) {
                        ComposeSupport.updateKeyHash(dismissKeyHash, composer, dismissKeyHash, setKeyHash)
                    }
                    Updater.set(setModifier, composer, dismissMaterialized)
                    // Only the content color is provided to dismissAction, not the text style.
                    // Shifting dirty right by 3 moves its slot from 0x380 to 0x70, so a changed
                    // dismissAction (256) arrives as 32.
                    LocalProviders.provide(
                        ContentColorLocal.local.provides(ColorValue(dismissColor)),
                        dismissAction,
                        composer,
                        8 or ((dirty shr 3) and 0x70)
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1013535401)
                    composer.end(false)
                }
                // Closes the outer node opened before the text box.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ActionDialogRestart(content, action, dismissAction, textStyle, actionColor, dismissColor, changed)
            }
        }

        /**
         * Lays out content and a header in a box whose modifier carries a CardModifier built from
         * expanded, onToggle, the card state and a fixed offset.
         */
        @JvmStatic
        fun CardSection(
            expanded: Boolean,
            onToggle: Lambda0,
            modifier: Modifier,
            state: CardState,
            alignment: Alignment,
            header: ContentLambda,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-532332839)
            // Slots are compared only when the caller left them empty in changed: expanded 4/2,
            // onToggle 32/16, modifier 256/128 and content 1048576/524288. The state, alignment
            // and header slots receive fixed bits from 0x400 and 0x36000.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(expanded)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) or 0x36000
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val stateValue: CardState
            val alignmentValue: Alignment
            val headerValue: ContentLambda
            if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                composer.startDefaults()
                val flags: Int
                // Defaults path: state comes from rememberSaveableWithSaver with CardState.saver,
                // an empty key array and a factory remembered once. Whatever state, alignment and
                // header were passed are replaced here.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirty2 and 0x1c00.inv()
                    stateValue = state
                    alignmentValue = alignment
                    headerValue = header
                } else {
                    val keys = arrayOfNulls<Any>(0)
                    var rememberedFactory = composer.rememberedValue()
                    if (rememberedFactory === ComposerMarkers.empty) {
                        rememberedFactory = CardStateFactory(29)
                        composer.updateRememberedValue(rememberedFactory)
                    }
                    val factory = rememberedFactory as Lambda0
                    stateValue = SaveableSupport.rememberSaveableWithSaver(keys, CardState.saver, factory, composer, 384) as CardState
                    flags = dirty2 and 0x1c00.inv()
                    alignmentValue = UiDefaults.topStart
                    // The default header is a remembered composable that captures the state and
                    // expanded.
                    headerValue = LambdaSupport.rememberComposable(1028036671, CardContent(stateValue, expanded), composer)
                }
                composer.endDefaults()
                val offset = CardMetrics.offset
                // The caller's modifier comes first in the chain, and CardModifier is appended
                // after it.
                val cardModifier = modifier.then(CardModifier(expanded, onToggle, stateValue, offset))
                val policy = BoxLayouts.boxMeasurePolicy(alignmentValue, false)
                val keyHash = ComposeRuntime.currentKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ComposeFactories.materializeModifier(composer, cardModifier)
                val nodeFactory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(NodeOps.setMeasurePolicy, composer, policy)
                Updater.set(NodeOps.setLocalMap, composer, localMap)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || !CommonSupport.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(NodeOps.setModifier, composer, materialized)
                // The content slot, bits 19 to 20, is shifted right by 15 into 0x70 and combined
                // with 6 for the box scope argument. content is emitted before the header, so the
                // header is the later child of the box.
                val contentFlags: Int = ((flags shr 15) and 0x70) or 6
                val boxScope = BoxScopeInstance.instance
                content.invoke(boxScope, composer, contentFlags)
                headerValue.invoke(boxScope, composer, ((flags shr 12) and 0x70) or 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                stateValue = state
                alignmentValue = alignment
                headerValue = header
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardSectionRestart(expanded, onToggle, modifier, stateValue, alignmentValue, headerValue, content, changed)
            }
        }

        /**
         * Keeps the rectangle's edges and passes the four packed corner radii, in the order given,
         * after the edges.
         */
        @JvmStatic
        fun FloatRect.toRoundRect(
            long1: Long,
            long2: Long,
            long3: Long,
            long4: Long
        ): RoundRect {
            return RoundRect(
                left,
                top,
                right,
                bottom,
                long1,
                long2,
                long3,
                long4
            )
        }

        /**
         * Splits l into its high and low float halves and packs them again, high first, into one
         * radius used for all four corners. allComponentsEqual on the result is true when the two
         * halves hold equal bits.
         */
        @JvmStatic
        fun roundRectOf(f: Float, f1: Float, f2: Float, f3: Float, l: Long): RoundRect {
            val x = java.lang.Float.intBitsToFloat((l shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
            val radius = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            return RoundRect(f, f1, f2, f3, radius, radius, radius, radius)
        }

        /**
         * Hosts the player's content through PlayerHost.Content, with a remembered lambda that
         * captures the layout, colors, config and event callback.
         */
        @JvmStatic
        fun ButtonRow(
            player: Player,
            modifier: Modifier,
            topContent: ContentLambda,
            bottomContent: ContentLambda,
            config: ControlsConfig,
            color: Long,
            onEvent: Lambda1,
            composer: Composer,
            changed: Int,
            defaultMask: Int
        ) {
            composer.startRestartGroup(240374636)
            val dirty = changed or (if (composer.changedInstance(player)) 4 else 2)
            val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or
                    0xd80 or (if (composer.changed(config)) 16384 else 8192)
            val dirty3 = 0x30000 or dirty2
            // Bit 0x40 of defaultMask marks onEvent as defaulted. Its slot then gets fixed bits
            // and no comparison is made.
            val callbackDefault = defaultMask and 0x40
            val flags: Int
            var callback: Lambda1
            if (callbackDefault != 0) {
                flags = dirty2 or 0x1b0000
                callback = onEvent
            } else {
                callback = onEvent
                flags = dirty3 or (if (composer.changedInstance(onEvent)) 1048576 else 524288)
            }
            var colorValue = color
            val topValue: ContentLambda
            val bottomValue: ContentLambda
            // The body is skipped when every slot selected by 0x92493 reads unchanged, bit 0 is
            // clear and the composer is skipping.
            if ((0x92493 and flags) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                topValue = topContent
                bottomValue = bottomContent
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    topValue = topContent
                    bottomValue = bottomContent
                } else {
                    // Recomputing defaults replaces topContent, bottomContent and color whatever
                    // was passed. onEvent is replaced only when defaulted, by a remembered no-op
                    // inside its own replace group.
                    topValue = PlayerDefaults.topContent
                    bottomValue = PlayerDefaults.bottomContent
                    colorValue = ColorValue.unspecified
                    if (callbackDefault != 0) {
                        composer.startReplaceGroup(941645304)
                        var remembered = composer.rememberedValue()
                        if (remembered === ComposerMarkers.empty) {
                            remembered = NoOpCallbacks.noOp
                            composer.updateRememberedValue(remembered)
                        }
                        val noOp = remembered as CallbackLambda
                        composer.end(false)
                        callback = noOp as Lambda1
                    }
                }
                composer.endDefaults()
                // The player keeps its own slot (flags and 0xe), and 0x30 is added for the
                // remembered content lambda, which captures the resolved values.
                PlayerHost.Content(
                    player,
                    LambdaSupport.rememberComposable(
                        928219003,
                        PlayerContentLambda(modifier, topValue, bottomValue, config, colorValue, callback, 5),
                        composer
                    ),
                    composer,
                    (flags and 0xe) or 0x30
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the resolved content lambdas, color and callback
                // together with the original changed and defaultMask.
                scope.updateBlock = ButtonRowRestart(player, modifier, topValue, bottomValue, config, colorValue, callback, changed, defaultMask, 1)
            }
        }

        /**
         * Wraps content, the optional action and the optional dismiss action in a Surface that
         * uses the snackbar elevation token and the given shape and colors.
         */
        @JvmStatic
        fun SliderPanel(
            modifier: Modifier,
            action: Lambda2?,
            dismissAction: Lambda2?,
            shape: Shape,
            containerColor: Long,
            contentColor: Long,
            actionColor: Long,
            dismissColor: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1218779924)
            // Each of the ten slots is compared only if the caller left it empty in changed. The
            // fourth slot always compares the constant false.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(action)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(dismissAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(contentColor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(actionColor)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedLong(dismissColor)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            // Same all-unchanged test as SettingsPanel: the body is skipped only when every slot
            // reads unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val elevation = SnackbarTokens.elevation
                // The body lambda captures both actions, their colors and content, and is
                // remembered under a fixed key.
                val body = LambdaSupport.rememberComposable(-1343524879, SliderContent(action, content, dismissAction, actionColor, dismissColor), composer)
                // Shifting right by 9 moves shape from 0xe000 to 0x70, containerColor from 0x70000
                // to 0x380 and contentColor from 0x380000 to 0x1c00. That is the order in which
                // Surface receives them after modifier, which keeps its slot through dirty and
                // 0xe.
                val shifted = dirty shr 9
                SurfaceComponent.Surface(
                    modifier,
                    shape,
                    containerColor,
                    contentColor,
                    0.0f,
                    elevation,
                    null,
                    body,
                    composer,
                    (dirty and 0xe) or 0xc30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                    80
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SliderPanelRestart(
                    modifier, action, dismissAction, shape, containerColor, contentColor, actionColor, dismissColor, content, changed
                )
            }
        }

        /**
         * Fills the shape, container, content, action and dismiss colors from snackbar tokens when
         * defaults are recomputed. It then shows style inside SliderPanel with 12 of padding on
         * all sides and no action or dismiss action.
         */
        @JvmStatic
        fun TextStyleBox(
            style: TextStyleSpec,
            modifier: Modifier,
            shape: Shape,
            containerColor: Long,
            contentColor: Long,
            actionColor: Long,
            actionContentColor: Long,
            dismissColor: Long,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(274621471)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(style)) 4 else 2) or changed
            } else {
                changed
            }
            // Only style is compared against the previous composition. Every other slot receives
            // constant bits.
            var flags = dirty or 0x1b0
            if ((changed and 0xc00) == 0) {
                flags = dirty or 0x5b0
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or 0x10000
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                flags = flags or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                flags = flags or 0x2000000
            }
            var containerValue = containerColor
            var contentValue = contentColor
            var actionValue = actionColor
            var actionContentValue = actionContentColor
            var dismissValue = dismissColor
            val modifierValue: Modifier
            val shapeValue: Shape
            if (composer.shouldExecute(flags and 1, (0x2492493 and flags) != 38347922)) {
                composer.startDefaults()
                val contentFlags: Int
                // When bit 0 of changed is set and defaults are valid, the given shape, modifier
                // and colors are kept. Otherwise all of them come from tokens or the root
                // modifier.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    shapeValue = shape
                    contentFlags = flags and 0x0ffffc00.inv()
                    modifierValue = modifier
                } else {
                    // actionValue and actionContentValue both resolve from the same action token.
                    // actionContentValue is the one passed to SliderPanel as its action color.
                    shapeValue = ShapeTokens.resolve(SnackbarTokens.shapeToken, composer)
                    containerValue = ColorTokens.resolve(SnackbarTokens.containerColorToken, composer)
                    contentValue = ColorTokens.resolve(SnackbarTokens.contentColorToken, composer)
                    val actionToken: ColorToken = SnackbarTokens.actionColorToken
                    actionValue = ColorTokens.resolve(actionToken, composer)
                    actionContentValue = ColorTokens.resolve(actionToken, composer)
                    dismissValue = ColorTokens.resolve(SnackbarTokens.dismissColorToken, composer)
                    modifierValue = ModifierRoot.instance
                    contentFlags = flags and 0x0ffffc00.inv()
                }
                composer.endDefaults()
                composer.startReplaceGroup(-663517017)
                composer.end(false)
                composer.startReplaceGroup(-662974393)
                composer.end(false)
                // Both action arguments are null. The content is a remembered TextStyleContent
                // built from style.
                SliderPanel(
                    Paddings.paddingAll(modifierValue, 12.0f),
                    null,
                    null,
                    shapeValue,
                    containerValue,
                    contentValue,
                    actionContentValue,
                    dismissValue,
                    LambdaSupport.rememberComposable(-1266389126, TextStyleContent(style, 1), composer),
                    composer,
                    ((contentFlags shl 3) and 0x1c00) or 0x30000000
                )
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
                shapeValue = shape
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextStyleBoxRestart(
                    style, modifierValue, shapeValue, containerValue, contentValue, actionValue, actionContentValue, dismissValue, changed
                )
            }
        }

        /**
         * Shows a video selection screen. It keeps the selected ids in saveable state, filters and
         * totals the visible items, reacts to import status through a keyed effect, and overlays a
         * loading dialog while an import runs.
         */
        @JvmStatic
        fun ImportScreen(
            state: ImportState,
            settings: SelectionSettings,
            onItemClick: Lambda1,
            onAddClick: Lambda0,
            status: ImportStatus,
            onPicked: Lambda1,
            onImportHandled: Lambda0,
            onMerge: Lambda1,
            onBack: Lambda0,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1587982557)
            // Nine compared slots in argument order, state to onBack. modifier always gets the
            // fixed bits 0x30000000.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(settings)) 32 else 16) or
                    (if (composer.changedInstance(onItemClick)) 256 else 128) or
                    (if (composer.changedInstance(onAddClick)) 2048 else 1024) or
                    (if (composer.changed(status)) 16384 else 8192) or
                    (if (composer.changedInstance(onPicked)) 131072 else 65536) or
                    (if (composer.changedInstance(onImportHandled)) 1048576 else 524288) or
                    (if (composer.changedInstance(onMerge)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onBack)) 67108864 else 33554432) or 0x30000000
            val modifierValue: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                val keys = arrayOfNulls<Any>(0)
                var rememberedSelection = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (rememberedSelection === empty) {
                    rememberedSelection = SelectionLambdas(23)
                    composer.updateRememberedValue(rememberedSelection)
                }
                // The selection is saveable state with no keys, created by a remembered
                // initializer. Its value is read below as a list of ids.
                val selection = SaveableSupport.rememberSaveable(keys, rememberedSelection as Lambda0, composer, 48) as MutableValue
                var rememberedHost = composer.rememberedValue()
                if (rememberedHost === empty) {
                    rememberedHost = MessageHostState()
                    composer.updateRememberedValue(rememberedHost)
                }
                val hostState = rememberedHost as MessageHostState
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = CoroutineUi.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val uiScope = rememberedScope as UiScope
                // importing is true only for ImportRunning. A failure message is resolved only for
                // ImportFailed: INSUFFICIENT_STORAGE gets its own string and every other reason
                // gets the generic one. Each branch opens its own replace group.
                val importing = status is ImportRunning
                val failed = status as? ImportFailed
                val message: String?
                if (failed == null) {
                    composer.startReplaceGroup(-1475657699)
                    composer.end(false)
                    message = null
                } else {
                    composer.startReplaceGroup(-1475657698)
                    val reason = failed.reason
                    val messageRes = when (reason) {
                        ImportFailureReason.INSUFFICIENT_STORAGE -> R.string.video_import_insufficient_storage
                        else -> R.string.video_import_failed
                    }
                    message = StringResources.stringResource(messageRes, composer)
                    composer.end(false)
                }
                val contract = PickContract(0)
                // The pick handler is rebuilt when the onPicked slot reads 131072, its changed
                // value, so the launcher always calls the latest onPicked.
                val pickChanged = if ((dirty and 0x70000) == 131072) 1 else 0
                var rememberedPick = composer.rememberedValue()
                if (pickChanged != 0 || rememberedPick === empty) {
                    rememberedPick = PickResultHandler(15, onPicked)
                    composer.updateRememberedValue(rememberedPick)
                }
                val launcher = ComposeRuntime.rememberLauncher(contract, rememberedPick as Lambda1, composer)
                // Only LoadedImportState supplies items. Every other state leads to an empty list.
                val loaded = state as? LoadedImportState
                val items = loaded?.items
                val source: Iterable<*> = items ?: EmptyList.instance
                val visible = ArrayList<Any?>()
                // Hidden items are dropped first. Selection and total size are counted over
                // visible items only, so a selected id whose item is hidden adds nothing. With
                // visible items of sizes 10 and 30 both selected, totalSize is 40.
                for (item in source) {
                    if (!(item as VideoItem).hidden) {
                        visible.add(item)
                    }
                }
                val selected = ArrayList<Any?>()
                val visibleCount = visible.size
                var visibleIndex = 0
                while (visibleIndex < visibleCount) {
                    val item = visible[visibleIndex]
                    visibleIndex++
                    val video = item as VideoItem
                    if ((selection.getValue() as List<*>).contains(video.id)) {
                        selected.add(item)
                    }
                }
                val selectedCount = selected.size
                var totalSize = 0L
                var selectedIndex = 0
                while (selectedIndex < selectedCount) {
                    val item = selected[selectedIndex]
                    selectedIndex++
                    totalSize += (item as VideoItem).size
                }
                var rememberedBack = composer.rememberedValue()
                if (rememberedBack === empty) {
                    rememberedBack = SelectionLambdas(24)
                    composer.updateRememberedValue(rememberedBack)
                }
                // importing is passed as the first argument, together with a callback remembered
                // once.
                BackHandling.BackHandler(importing, rememberedBack as Lambda0, composer, 48, 0)
                // The status effect is rebuilt when the status or onImportHandled slot reports a
                // change, or when selection, message or the scope changed. LaunchedEffect is keyed
                // on status.
                val effectChanged = ((dirty and 0xe000) == 16384) or composer.changed(selection) or
                        ((dirty and 0x380000) == 1048576) or composer.changed(message) or composer.changedInstance(uiScope)
                var rememberedEffect = composer.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    val effect = ImportStatusEffect(status, onImportHandled, message, selection, uiScope, hostState, null, 2)
                    composer.updateRememberedValue(effect)
                    rememberedEffect = effect
                }
                CoroutineUi.LaunchedEffect(rememberedEffect as Lambda2, composer, status)
                val background = (composer.consume(ColorTokens.localColorScheme) as ColorScheme).background
                val root = ModifierRoot.instance
                // The scaffold gets !importing, a top bar holding the picker launcher and the
                // merge callback, and a list built from the visible items, the selection and
                // totalSize.
                CoroutineUi.SelectionScaffold(
                    R.string.video_merge_select_title,
                    hostState,
                    onBack,
                    NodeSupport.testTag(root, "screen_video_merge_selection"),
                    !importing,
                    background,
                    LambdaSupport.rememberComposable(1949243055, SelectionTopBar(importing, launcher, onMerge, selection), composer),
                    LambdaSupport.rememberComposable(
                        -1828187667,
                        SelectionList(state, visible, onAddClick, selection, importing, settings, onItemClick, totalSize),
                        composer
                    ),
                    composer,
                    ((dirty shr 18) and 0x380) or 0xd80030,
                    0
                )
                // The loading dialog and its empty counterpart use different group keys, so the
                // dialog's group does not change identity between states.
                if (importing) {
                    composer.startReplaceGroup(-1469109878)
                    CommonSupport.LoadingDialog(StringResources.stringResource(R.string.video_import_in_progress, composer), null, composer, 0, 2)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1469022427)
                    composer.end(false)
                }
                // When the body ran, the restart block receives the root modifier instead of the
                // modifier argument.
                modifierValue = root
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ImportScreenRestart(
                    state, settings, onItemClick, onAddClick, status, onPicked, onImportHandled, onMerge, onBack, modifierValue, changed
                )
            }
        }

        /**
         * Builds extra items for a pinned index that lies outside the measured list. It returns an
         * empty list unless provider is non-null, list is non-empty and pinned has entries. At
         * most one index is handled.
         */
        @JvmStatic
        fun selectVisibleItems(
            provider: ItemProvider?,
            firstIndex: Int,
            lastIndex: Int,
            list: ArrayList<Any?>,
            pinned: IntList,
            startPadding: Int,
            crossSize: Int,
            mainSize: Int,
            create: Lambda1
        ): List<*> {
            if (provider != null && !list.isEmpty()) {
                val pinnedCount: Int = pinned.size
                if (pinnedCount != 0) {
                    val before: IntList
                    // The scan walks pinned from the start and stops at the first entry above
                    // firstIndex. The result is the greatest qualifying entry only when pinned is
                    // in ascending order. A negative lastIndex - firstIndex skips the scan.
                    if (lastIndex - firstIndex >= 0 && pinnedCount != 0) {
                        val range = SaveableSupport.rangeUntil(0, pinnedCount)
                        var position = range.first
                        val last = range.last
                        var found = -1
                        if (position <= last) {
                            // Collect the last pinned index that lies before the first visible item.
                            while (pinned.get(position) <= firstIndex) {
                                found = pinned.get(position)
                                if (position == last) {
                                    break
                                }
                                position++
                            }
                        }
                        // With pinned [2, 5, 9] and firstIndex 6, found ends as 5. With firstIndex
                        // 1 it stays -1 and the result is empty.
                        if (found == -1) {
                            before = EmptyIntLists.instance
                        } else {
                            val emptyInstance = EmptyIntLists.instance
                            before = IntList(1)
                            before.add(found)
                        }
                    } else {
                        before = EmptyIntLists.instance
                    }
                    val result = ArrayList<Any?>()
                    // pinnedVisible collects, in list order, each item of list whose index appears
                    // anywhere in pinned.
                    val pinnedVisible = ArrayList<Any?>(list.size)
                    val size = list.size
                    for (index in 0 until size) {
                        val item = list[index]
                        val itemIndex = (item as MeasuredItem).getIndex()
                        val content = pinned.content
                        val count = pinned.size
                        for (k in 0 until count) {
                            if (content[k] == itemIndex) {
                                pinnedVisible.add(item)
                                break
                            }
                        }
                    }
                    val beforeContent = before.content
                    val beforeCount = before.size
                    // before holds at most one entry, so this loop runs once or not at all.
                    for (k in 0 until beforeCount) {
                        val pinnedIndex = beforeContent[k]
                        val listSize = list.size
                        var position = 0
                        var scan = 0
                        while (true) {
                            if (scan >= listSize) {
                                position = -1
                                break
                            }
                            val candidate = list[scan]
                            scan++
                            if ((candidate as MeasuredItem).getIndex() == pinnedIndex) {
                                break
                            }
                            position++
                        }
                        // An item already in list is removed from it, which changes the caller's
                        // list. Otherwise create builds the item, which then has no current offset
                        // and is marked with Integer.MIN_VALUE.
                        val item = if (position == -1) {
                            create.invoke(pinnedIndex) as MeasuredItem
                        } else {
                            list.removeAt(position) as MeasuredItem
                        }
                        val mainAxisSize = item.mainAxisSize()
                        val itemOffset = if (position == -1) {
                            Integer.MIN_VALUE
                        } else {
                            // offsetAt(0) packs two coordinates. Vertical items use the low 32
                            // bits and other items use the high 32 bits.
                            val offset: Long = item.offsetAt(0)
                            (if (item.isVertical()) offset and 0xFFFFFFFFL else offset shr 32).toInt()
                        }
                        val visibleCount = pinnedVisible.size
                        var visibleScan = 0
                        var match: Any? = null
                        // The scan stops at the first entry of pinnedVisible whose index differs
                        // from pinnedIndex and uses it as the neighbour. If pinnedVisible is
                        // empty, or every entry matches, there is no neighbour.
                        while (true) {
                            if (visibleScan >= visibleCount) {
                                match = null
                                break
                            }
                            match = pinnedVisible[visibleScan]
                            if ((match as MeasuredItem).getIndex() != pinnedIndex) {
                                break
                            }
                            visibleScan++
                        }
                        val neighbour = match as MeasuredItem?
                        val neighbourOffset = if (neighbour != null) {
                            val offset: Long = neighbour.offsetAt(0)
                            (if (neighbour.isVertical()) offset and 0xFFFFFFFFL else offset shr 32).toInt()
                        } else {
                            Integer.MIN_VALUE
                        }
                        // The item is held no earlier than -startPadding, then pulled back so that
                        // its end does not pass the neighbour's offset. With startPadding 0,
                        // itemOffset -40, mainAxisSize 50 and neighbour offset 30: max(0, -40) =
                        // 0, then min(0, 30 - 50) = -20.
                        var placedOffset = if (itemOffset == Integer.MIN_VALUE) {
                            -startPadding
                        } else {
                            Math.max(-startPadding, itemOffset)
                        }
                        if (neighbourOffset != Integer.MIN_VALUE) {
                            placedOffset = Math.min(placedOffset, neighbourOffset - mainAxisSize)
                        }
                        // resetPlacement runs before position for every returned item, whether it
                        // was taken from list or newly created.
                        item.resetPlacement()
                        item.position(placedOffset, crossSize, mainSize)
                        result.add(item)
                    }
                    return result
                }
            }
            return EmptyList.instance
        }

        /**
         * Fails with a fixed message when bits 32 to 39 of l are all zero. Values built by packInt
         * or packDouble carry 1 in bit 32, so they pass.
         */
        @JvmStatic
        fun requireSpecified(l: Long) {
            val types = TextUnitTypes.values
            if ((l and 0xff00000000L) == 0L) {
                Checks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        /**
         * A SuspendLambdaBase builds its own continuation through create with completion and
         * receiver. Any other block is wrapped in a start frame: RestrictedStartFrame when the
         * completion's context is exactly EmptyCoroutineContext.instance, otherwise a StartFrame
         * carrying that context. The continuation is returned without being resumed.
         */
        @JvmStatic
        fun startContinuation(receiver: Continuation, completion: Continuation, block: Lambda2): Continuation {
            when (block) {
                is SuspendLambdaBase -> return block.create(completion, receiver)
                else -> {
                    val context: CoroutineContext = completion.getContext()
                    return if (context === EmptyCoroutineContext.instance)
                        RestrictedStartFrame(completion, receiver, block)
                    else
                        StartFrame(completion, context, block, receiver)
                }
            }
        }

        /** Rebuilds the node tree of [group] below this group node. */
        @JvmStatic
        fun GroupNode.applyStyleSpans(
            group: VectorGroup
        ) {
            // Children are visited by index, and each new node is inserted at the same index i. A
            // child that is neither VectorPath nor VectorGroup gets no node.
            val children = group.children
            val size = children.size
            for (i in 0 until size) {
                val child = children[i] as VectorNode
                if (child is VectorPath) {
                    // Each path property is copied and followed by invalidate. The stroke setters
                    // also set isStrokeDirty, and the trim setters set isTrimPathDirty.
                    val node = PathNode()
                    node.pathData = child.pathData
                    node.isPathDirty = true
                    node.invalidate()
                    val fillType = child.fillType
                    // The fill type is set on the node's own path object directly rather than
                    // through a property.
                    node.path.setFillType(fillType)
                    node.invalidate()
                    node.invalidate()
                    node.name = child.name
                    node.invalidate()
                    node.fill = child.fill
                    node.invalidate()
                    node.fillAlpha = child.fillAlpha
                    node.invalidate()
                    node.stroke = child.stroke
                    node.invalidate()
                    node.strokeAlpha = child.strokeAlpha
                    node.isStrokeDirty = true
                    node.invalidate()
                    node.strokeLineWidth = child.strokeLineWidth
                    node.isStrokeDirty = true
                    node.invalidate()
                    node.strokeLineCap = child.strokeLineCap
                    node.isStrokeDirty = true
                    node.invalidate()
                    node.strokeLineJoin = child.strokeLineJoin
                    node.isStrokeDirty = true
                    node.invalidate()
                    node.trimPathStart = child.trimPathStart
                    node.isTrimPathDirty = true
                    node.invalidate()
                    node.trimPathEnd = child.trimPathEnd
                    node.isTrimPathDirty = true
                    node.invalidate()
                    node.trimPathOffset = child.trimPathOffset
                    node.isTrimPathDirty = true
                    node.invalidate()
                    insertAt(i, node)
                } else if (child is VectorGroup) {
                    // Every transform property sets isMatrixDirty, and the clip path sets
                    // isClipPathDirty.
                    val node = GroupNode()
                    node.name = child.name
                    node.invalidate()
                    node.rotation = child.rotation
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.scaleX = child.scaleX
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.scaleY = child.scaleY
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.translationX = child.translationX
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.translationY = child.translationY
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.pivotX = child.pivotX
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.pivotY = child.pivotY
                    node.isMatrixDirty = true
                    node.invalidate()
                    node.clipPathData = child.clipPathData
                    node.isClipPathDirty = true
                    node.invalidate()
                    // The subgroup is filled recursively before it is inserted, so the whole
                    // branch is complete when it joins this node.
                    node.applyStyleSpans(child)
                    insertAt(i, node)
                }
            }
        }

        /**
         * Strokes a small rotated V-shaped pointer near the right of the square centred in bounds,
         * using path as scratch space.
         */
        @JvmStatic
        fun drawTrianglePointer(
            scope: DrawScope,
            path: PathHandle,
            bounds: FloatRect,
            color: Long,
            alpha: Float,
            spec: PointerSpec
        ) {
            path.reset()
            // The path is an open V from (0, 0) down to the midpoint 5 units below and back up at
            // 10 units wide, with both extents multiplied by spec.scale. It is drawn as a stroke
            // and never closed.
            path.androidPath.moveTo(0.0f, 0.0f)
            val width = scope.toPx(10.0f)
            val scale = spec.scale
            path.lineTo(width * scale / 2.0f, scope.toPx(5.0f) * scale)
            path.lineTo(scope.toPx(10.0f) * scale, 0.0f)
            // halfSide is half the shorter side of bounds. The V is shifted so its middle sits
            // halfSide to the right of the bounds centre and 2.5 units above it. For bounds 0 to
            // 100 by 0 to 60 and a 20 px wide V: x = 50 + 30 - 10 = 70, so the middle is at 80.
            val halfSide = Math.min(
                bounds.right - bounds.left,
                bounds.bottom - bounds.top
            ) / 2.0f
            val halfWidth = scope.toPx(10.0f) * scale / 2.0f
            val x = java.lang.Float.intBitsToFloat((bounds.getCenter() shr 32).toInt()) + halfSide - halfWidth
            val y = java.lang.Float.intBitsToFloat((bounds.getCenter() and 0xffffffffL).toInt()) - scope.toPx(2.5f)
            path.translate((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            // The canvas is rotated by this angle around the centre of the scope, not the centre
            // of bounds.
            val angle = spec.angle - scope.toPx(2.5f)
            val center = scope.getCenter()
            val drawContext = scope.getDrawContext()
            val previousSize = drawContext.getSize()
            // save is paired with restoreCanvas in finally, so the rotation is undone even when
            // drawing throws. The size captured before save is passed back to it.
            drawContext.getCanvas().save()
            try {
                (drawContext.transform as DrawTransform).rotate(angle, center)
                DrawScope.drawPathWithDefaults(scope, path, color, alpha, StrokeStyle(scope.toPx(2.5f), 0.0f, 0, 0, null, 30), 48)
            } finally {
                ComposeSupport.restoreCanvas(drawContext, previousSize)
            }
        }

        /**
         * The identity check covers the case where both are null. Otherwise Kotlin's == returns
         * false when only o is null and calls equals when it is not.
         */
        @JvmStatic
        fun <T> equalsNullable(o: T?, o1: T?): Boolean = o === o1 || o == o1

        /**
         * Returns the index of the next newline character starting at [start],
         * or the length of [sequence] if no newline is found.
         */
        @JvmStatic
        fun indexOfNewlineForward(sequence: CharSequence, start: Int): Int {
            // A start at or past the end returns sequence.length at once. For "ab", a newline,
            // then "cd", a start of 0 gives 2.
            for (i in start until sequence.length) {
                if (sequence[i] == '\n') return i
            }
            return sequence.length
        }

        /**
         * Returns the start index of the current line starting at [start]
         * (exclusive), by scanning backwards for the previous newline.
         */
        @JvmStatic
        fun lineStartBackward(sequence: CharSequence, start: Int): Int {
            // For "ab", a newline, then "cd", with start 4, index 3 is checked first and index 2
            // holds the newline, so 3 is returned. A start of 0, or no earlier newline, gives 0.
            var i = start
            while (i > 0) {
                if (sequence[i - 1] == '\n') return i
                i--
            }
            return 0
        }

        /**
         * Formats a nanosecond count as whole seconds, milliseconds or microseconds, right-aligned
         * to six characters.
         */
        @JvmStatic
        fun formatDuration(duration: Long): String {
            // Positive values add half a unit before dividing and negative values subtract it, so
            // results round half away from zero. The limits switch units where rounding would
            // reach 1000: 999_499 gives 999 µs, and 999_500 moves to ms as 1 ms. Zero gives (0 -
            // 500) / 1000 = 0, so "0 µs".
            val value = when {
                duration <= -999_500_000L -> {
                    "${(duration - 500_000_000L) / 1_000_000_000L} s "
                }
                duration <= -999_500L -> {
                    "${(duration - 500_000L) / 1_000_000L} ms"
                }
                duration <= 0L -> {
                    "${(duration - 500L) / 1_000L} µs"
                }
                duration < 999_500L -> {
                    "${(duration + 500L) / 1_000L} µs"
                }
                duration < 999_500_000L -> {
                    "${(duration + 500_000L) / 1_000_000L} ms"
                }
                else -> {
                    "${(duration + 500_000_000L) / 1_000_000_000L} s "
                }
            }
            // %6s pads on the left. The trailing space after s makes seconds as wide as ms and µs.
            return String.format("%6s", value)
        }

        /** Starts a channel coroutine for [block] in the owner's context and returns its channel. */
        @JvmStatic
        fun produceInScope(owner: ScopeOwner, block: Lambda2): ChannelHandle {
            // newContext combines the owner with an empty context. The coroutine is both receiver
            // and completion of start in DEFAULT mode, and its channel is returned once it has
            // been started.
            val context = ComposeRuntime.newContext(owner, EmptyCoroutineContext.instance)
            val coroutine = ChannelCoroutine(context)
            coroutine.start(StartMode.DEFAULT, coroutine, block)
            return coroutine.channel
        }

        /**
         * The double is narrowed to float first, so extra precision is lost. 4294967296 is 1 shl
         * 32, which puts 1 in the high word.
         */
        @JvmStatic
        fun packDouble(d: Double): Long {
            return packFloatWithLong(d.toFloat(), 4294967296L)
        }

        /**
         * The int also goes through float, so values above 2^24 in magnitude may round: 16777217
         * becomes 16777216.0f.
         */
        @JvmStatic
        fun packInt(i: Int): Long {
            return packFloatWithLong(i.toFloat(), 4294967296L)
        }

        /** Returns the intercepted form of [continuation], creating and caching it on first use. */
        @JvmStatic
        fun interceptContinuation(continuation: Continuation): Continuation {
            // Only a ContinuationFrame is intercepted; any other continuation is returned as it
            // is. Without an interceptor in the frame's context, the frame itself is cached, so
            // later calls return it without looking at the context again.
            val frame = continuation as? ContinuationFrame
            if (frame != null) {
                val existing = frame.intercepted
                if (existing == null) {
                    val interceptor = frame.getContext().get(UiDefaults.interceptorKey) as ContinuationInterceptor?
                    val intercepted: Continuation = if (interceptor != null) {
                        DispatchedContinuation(interceptor, frame)
                    } else {
                        frame
                    }
                    frame.intercepted = intercepted
                    return intercepted
                }
                return existing
            }
            return continuation
        }

        /**
         * requireNode resolves the node first, and invalidate is called on the node it returns.
         */
        @JvmStatic
        fun invalidateNode(node: ModifierNode) {
            NodeSupport.requireNode(node).invalidate()
        }

        /**
         * Reads the current membership and purchase values from their state flows. The answer
         * depends only on BillingState.isActive(membership): an active membership maps to GRANTED,
         * which returns true, and anything else maps to REQUIRES_MEMBERSHIP, which returns false.
         */
        @JvmStatic
        fun hasMembershipAccess(gate: MembershipGate, feature: FeatureKey): Boolean {
            val billing = gate.billing
            val membership = (billing.membership.state as MutableStateFlowValue).getValue() as MembershipInfo
            val purchases = (billing.purchases.store.state as MutableStateFlowValue).getValue() as PurchaseInfo
            val active = BillingState.isActive(membership)
            val granted = AccessStatus.GRANTED
            return (if (active) granted else AccessStatus.REQUIRES_MEMBERSHIP) == granted
        }
    }
}
