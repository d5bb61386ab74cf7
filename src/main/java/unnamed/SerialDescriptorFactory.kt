/*
 * Gathers static helpers: list scrollbar math, StaticLayout and window-bounds setup, array
 * splicing, PSSH box parsing and building, recording-service intent parsing, text style
 * defaulting, descriptor builders, precondition checks, and UI functions for a media library and a
 * snackbar host. The UI functions share one protocol. Each opens a restart group and folds each
 * argument's change state into a dirty bitmask. It then emits nodes or skips to the group end, and
 * finally gives the restart scope a block that can rerun the call with the same arguments.
 * Remembered slots are read in call order, so reordering remember calls changes which slot each
 * one reads. Helpers chain in pairs, such as getPsshDataForUuid over parsePsshData and videoRow
 * over videoInfo and videoActionMenu.
 */
package unnamed

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.garlerix.screen.record.R
import java.nio.ByteBuffer
import java.util.UUID

abstract class SerialDescriptorFactory {
    companion object {
        @JvmField
        var sharedHandler: StyleKey? = null

        const val DEFAULT_ZERO = 0

        /**
         * Returns the scrollbar extent for the span from nearestItemBefore to nearestItemAfter.
         * When hasFixedHeight is false, the extent is counted in items: positions 3 and 7 give
         * |3−7|+1 = 5. When it is true, the extent is in pixels, from the decorated start of the
         * before view to the decorated end of the after view, capped at layoutProps.totalSpace().
         * A span of 1200 in a 1000-pixel space gives 1000. An empty layout, an empty adapter or a
         * missing edge view gives 0.
         */
        @JvmStatic
        fun visibleItemCount(viewportScrollInfo: RecyclerState, layoutProps: AxisHelper, nearestItemBefore: View?, nearestItemAfter: View?, layoutHelper: LayoutManagerBase, hasFixedHeight: Boolean): Int {
            if (layoutHelper.childCount() == 0 || viewportScrollInfo.itemCount() == 0 || nearestItemBefore == null || nearestItemAfter == null) {
                return 0
            }
            return if (!hasFixedHeight) {
                Math.abs(LayoutManagerBase.positionOf(nearestItemBefore) - LayoutManagerBase.positionOf(nearestItemAfter)) + 1
            } else {
                // Pixel distance between the outer edges of the two edge views. It can exceed the
                // viewport when those views are only partly on screen, and the next line caps it.
                val visiblePartOfNearestItemAfter = layoutProps.decoratedEnd(nearestItemAfter) - layoutProps.decoratedStart(nearestItemBefore)

                Math.min(layoutProps.totalSpace(), visiblePartOfNearestItemAfter)
            }
        }

        /**
         * Returns the scrollbar offset as the amount of content outside the visible span on one
         * side. isScrollingForward picks the side: forward counts the items after the highest edge
         * position, otherwise it counts the items before the lowest one. When hasFixedHeight is
         * false, that item count is the result. When it is true, the count is scaled by the
         * average rendered item size and corrected by how far the first edge view has moved past
         * the padded start.
         */
        @JvmStatic
        fun computeItemOffset(viewportScrollInfo: RecyclerState, layoutProps: AxisHelper, nearestItemBefore: View?, nearestItemAfter: View?, layoutHelper: LayoutManagerBase, hasFixedHeight: Boolean, isScrollingForward: Boolean): Int {
            if (layoutHelper.childCount() == 0 || viewportScrollInfo.itemCount() == 0 || nearestItemBefore == null || nearestItemAfter == null) {
                return 0
            }

            val minIndex = Math.min(LayoutManagerBase.positionOf(nearestItemBefore), LayoutManagerBase.positionOf(nearestItemAfter))
            val maxIndex = Math.max(LayoutManagerBase.positionOf(nearestItemBefore), LayoutManagerBase.positionOf(nearestItemAfter))

            // Example with 100 items and edge positions 10 and 14: forward gives 100−14−1 = 85,
            // otherwise 10. The max with 0 keeps the count from going negative.
            val nonBoundedItemOffset = if (isScrollingForward) {
                Math.max(0, viewportScrollInfo.itemCount() - maxIndex - 1)
            } else {
                Math.max(0, minIndex)
            }
            if (!hasFixedHeight) {
                return nonBoundedItemOffset
            }

            // Average pixel size per rendered item. Edge views spanning 500 pixels over positions
            // 10..14 give 500/5 = 100. Float division keeps the fraction until the final rounding.
            val averageSizeOfRenderedItems = Math.abs(layoutProps.decoratedEnd(nearestItemAfter) - layoutProps.decoratedStart(nearestItemBefore)).toFloat() /
                    (Math.abs(LayoutManagerBase.positionOf(nearestItemBefore) - LayoutManagerBase.positionOf(nearestItemAfter)) + 1)
            val offset = nonBoundedItemOffset * averageSizeOfRenderedItems
            // Adds the gap between the padded start and the first edge view's start. With 10 items
            // before it at 100 each, startAfterPadding 0 and decoratedStart −30, the result is
            // round(1000 + 30) = 1030, so a partly scrolled-off first view still moves the offset.
            return Math.round(offset + (layoutProps.startAfterPadding() - layoutProps.decoratedStart(nearestItemBefore)))
        }

        /**
         * Returns the scrollbar range. When hasFixedHeight is false, this is the adapter's item
         * count. When it is true, it is that count times the average rendered item size: edge
         * views spanning 500 pixels over 5 positions with 100 items give 100 × 100 = 10000. The
         * same empty-input guard as the sibling helpers returns 0.
         */
        @JvmStatic
        fun computeItemSize(viewportScrollInfo: RecyclerState, layoutProps: AxisHelper, nearestItemBefore: View?, nearestItemAfter: View?, layoutHelper: LayoutManagerBase, hasFixedHeight: Boolean): Int {
            if (layoutHelper.childCount() == 0 || viewportScrollInfo.itemCount() == 0 || nearestItemBefore == null || nearestItemAfter == null) {
                return 0
            }
            if (!hasFixedHeight) {
                return viewportScrollInfo.itemCount()
            }

            val visiblePartOfNearestItemAfter = layoutProps.decoratedEnd(nearestItemAfter) - layoutProps.decoratedStart(nearestItemBefore)

            val items = Math.abs(LayoutManagerBase.positionOf(nearestItemBefore) - LayoutManagerBase.positionOf(nearestItemAfter)) + 1
            val averageSizeOfRenderedItem = visiblePartOfNearestItemAfter.toFloat() / items

            // toInt truncates toward zero, while computeItemOffset rounds with Math.round.
            return (averageSizeOfRenderedItem * viewportScrollInfo.itemCount()).toInt()
        }

        /**
         * Builds a StaticLayout over text[0, end) after checking its arguments, then applies
         * version-gated settings to the same builder. Line spacing is fixed at add 0 and multiply
         * 1, and indents are cleared, so callers cannot change those through this helper.
         * justificationMode, lineBreakStyle and lineBreakWordStyle are only passed on API levels
         * that offer them; on older devices they have no effect.
         */
        @JvmStatic
        fun createStaticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            end: Int,
            textDir: TextDirectionHeuristic,
            alignment: Layout.Alignment,
            maxLines: Int,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int,
            justificationMode: Int,
            includePadding: Boolean,
            breakStrategy: Int,
            lineBreakStyle: Int,
            lineBreakWordStyle: Int,
            hyphenationFrequency: Int,
        ): StaticLayout {
            // Each check passes a message to TextErrors.illegalArgument when its argument is out
            // of range. end must lie in 0..text.length, and maxLines, width and ellipsizedWidth
            // must not be negative.
            if (end < 0) {
                TextErrors.illegalArgument("invalid start value")
            }
            val length = text.length
            if (end < 0 || end > length) {
                TextErrors.illegalArgument("invalid end value")
            }
            if (maxLines < 0) {
                TextErrors.illegalArgument("invalid maxLines value")
            }
            if (width < 0) {
                TextErrors.illegalArgument("invalid width value")
            }
            if (ellipsizedWidth < 0) {
                TextErrors.illegalArgument("invalid ellipsizedWidth value")
            }

            // The start offset is always 0, so only prefixes of text are laid out. The builder is
            // fully chained before the API checks so that each gated helper adds to it.
            val builder = StaticLayout.Builder.obtain(
                text, 0, end, paint, width
            ).setTextDirection(textDir).setAlignment(alignment).setMaxLines(maxLines).setEllipsize(ellipsize)
                .setEllipsizedWidth(ellipsizedWidth).setLineSpacing(0f, 1f)
                .setIncludePad(includePadding).setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency).setIndents(null, null)

            // The gates run in ascending order on one builder, and each is independent. A device
            // on API 30 gets the 26 and 28 steps; a device on API 35 gets all four.
            if (Build.VERSION.SDK_INT >= 26) {
                Api26LayoutConfig.setJustification(builder, justificationMode)
            }
            if (Build.VERSION.SDK_INT >= 28) {
                Api28LayoutConfig.configure(builder)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                Api33LayoutConfig.setLineBreak(builder, lineBreakStyle, lineBreakWordStyle)
            }
            if (Build.VERSION.SDK_INT >= 35) {
                Api35LayoutConfig.configure(builder)
            }
            return builder.build()
        }

        /**
         * Returns the window area not covered by system bars or the display cutout. From API 30,
         * it takes the current window metrics and subtracts the insets for those types ignoring
         * visibility, so bars that are hidden at the moment still count. Before API 30, it uses
         * the display's real size with no insets, so the result is the whole screen starting at
         * (0, 0).
         */
        @JvmStatic
        fun getSafeWindowBounds(windowManager: WindowManager): Rect {
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = windowManager.currentWindowMetrics
                val windowBounds = metrics.bounds
                val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                )
                return insetRect(
                    windowBounds,
                    insets.left,
                    insets.top,
                    insets.right,
                    insets.bottom
                )
            } else {
                // insetRect with zero margins still enforces a minimum 1×1 size: a reported 0×0
                // size becomes (0, 0, 1, 1).
                val screenSize = Point()
                windowManager.defaultDisplay.getRealSize(screenSize)
                return insetRect(
                    Rect(0, 0, screenSize.x, screenSize.y),
                    0,
                    0,
                    0,
                    0
                )
            }
        }

        @JvmStatic
        fun areEqual(arg1: Long, arg2: Long): Boolean = arg1 == arg2

        /**
         * Walks the children of the node's layout node in order and picks one delegate for each.
         * The lookahead delegate is used when isNodeVisible is true for the parent layout node;
         * otherwise the measure delegate is used. The choice is made once for all children, so the
         * list never mixes the two kinds. The list is sized to the child vector up front and keeps
         * child order.
         */
        @JvmStatic
        fun collectChildValues(layoutNode: MeasurableNode): ArrayList<Any?> {
            // These casts throw ClassCastException for other types. Callers must pass a
            // NodeCoordinator whose layout node holds a ChildList backed by a NodeVector.
            val innerNode = (layoutNode as NodeCoordinator).layoutNode()
            val isVisible = isNodeVisible(innerNode)
            val children = innerNode.children() as ChildList
            val vector = children.vector as NodeVector
            val values = ArrayList<Any?>(vector.size)
            val size = vector.size
            for (i in 0 until size) {
                val child = children.get(i) as LayoutTreeNode
                values.add(if (isVisible) child.lookaheadPassDelegate() else child.measurePassDelegate())
            }
            return values
        }

        /**
         * Looks the clock up under FrameClockKeys.KEY in the context map. When none is present, it
         * reports an illegal state whose message tells callers to supply one with withContext, and
         * it returns null if that report returns.
         */
        @JvmStatic
        fun getMonotonicFrameClock(context: ContextMap): FrameClock? {
            val clock = context.get(FrameClockKeys.KEY) as FrameClock?
            if (clock != null) {
                return clock
            }
            SharedOps.illegalState(
                "A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."
            )
            return null
        }

        /**
         * Returns the 5-bit field at bitOffset: it shifts right, then keeps the low five bits, so
         * results range over 0..31. Example: packedValue 352 (binary 1_0110_0000) with bitOffset 5
         * gives 11.
         */
        @JvmStatic
        fun extractBits(packedValue: Int, bitOffset: Int): Int {
            return packedValue shr bitOffset and 0x1F
        }

        /**
         * Returns a fresh array two slots longer, with element1 at idx and element2 at idx+1.
         * Elements before idx keep their positions, and those from idx onward move up by two.
         * Example: [a, b, c] with idx 1 gives [a, element1, element2, b, c]. idx must lie within
         * 0..array.size.
         */
        @JvmStatic
        fun insertTwoElements(
            array: Array<Any?>,
            idx: Int,
            element1: Any?,
            element2: Any?,
        ): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            ArrayOps.copyIntoDefault(0, idx, 6, array, newArray)
            // The tail is written from idx+2, which leaves the two gap slots null until the
            // assignments below fill them.
            ArrayOps.copyInto(idx + 2, idx, array.size, array, newArray)
            newArray[idx] = element1
            newArray[idx + 1] = element2
            return newArray
        }

        /**
         * Maps the layout state's ordinal to a Boolean. Ordinals 1 and 3 give true, and 0 and 2
         * give false. Ordinal 4 defers to the parent node, recursing up the tree until a node in
         * another state is reached. A node in state 4 without a parent is reported through
         * SharedOps.illegalArgument, and any ordinal above 4 goes to WhenBranches.noMatch; both
         * fallbacks return false if the report returns.
         */
        @JvmStatic
        fun isNodeVisible(layoutNode: LayoutTreeNode): Boolean {
            return when (layoutNode.layoutDelegate.layoutState.ordinal) {
                0 -> false
                1 -> true
                2 -> false
                3 -> true
                4 -> {
                    val parent = layoutNode.parent()
                    if (parent == null) {
                        SharedOps.illegalArgument("no parent for idle node")
                        return false
                    }
                    isNodeVisible(parent)
                }

                else -> {
                    WhenBranches.noMatch()
                    false
                }
            }
        }

        /**
         * True when index lies in the inclusive range firstVisibleIndex..lastVisibleIndex. With
         * first 5 and last 9, indices 5 and 9 are visible and 10 is not.
         */
        @JvmStatic
        fun isItemVisible(scope: ScrollScope, index: Int): Boolean {
            val first = scope.firstVisibleIndex()
            return index <= scope.lastVisibleIndex() && first <= index
        }

        /**
         * Wraps continuation in a BlockWrapper and returns a BlockFlow holding that wrapper and
         * position. Lambdas.beforeCast is applied to position before it is stored.
         */
        @JvmStatic
        fun createChannelFlow(
            continuation: Callback2,
            position: Callback1,
        ): BlockFlow {
            val f = BlockWrapper(continuation, 2, 0.toByte())
            Lambdas.beforeCast(1, position)
            return BlockFlow(0, f, position)
        }

        /**
         * Turns a service intent into a typed command by matching its action; a null action
         * matches no branch and ends in the else case. Most actions map to a fixed singleton.
         * START, SCREENSHOT, DETECT_ORIGINAL_QUALITY, the floating shortcut and floating tool
         * actions, and SHOW_REGION_SELECTOR also read extras. For SCREENSHOT, a target name that
         * is absent or is not a ScreenshotTarget constant falls back to ScreenshotTarget.NONE.
         * Unknown actions, missing start data and a bad floating tool come back as invalid-command
         * values with a reason.
         */
        @JvmStatic
        fun parseServiceIntent(intent: Intent): ServiceCommand {
            val action = intent.action
            return when (action) {
                "com.zenratia.irecordscreen.recording.service.action.DRAWING_SCREENSHOT_RESULT" -> {
                    // A missing success extra counts as false.
                    DrawingScreenshotResult(intent.getBooleanExtra("drawing_screenshot_succeeded", false))
                }
                "com.zenratia.irecordscreen.recording.service.action.PAUSE" -> PauseCommand
                "com.zenratia.irecordscreen.recording.service.action.START" -> {
                    // A request id of 0 or less is rejected before the request extra is read. This
                    // includes the 0 default returned when the extra is absent.
                    val requestId = intent.getLongExtra("recording_start_request_id", 0L)
                    if (requestId <= 0L) {
                        return InvalidStartCommand("Start request identity is missing.")
                    }
                    // API 33 and up read the typed extra through Api33Extras. Older versions use
                    // the deprecated untyped getSerializableExtra with a safe cast, so a value of
                    // another type becomes null and then an InvalidStartCommand.
                    val request = if (Build.VERSION.SDK_INT >= 33) {
                        Api33Extras.recordingRequest(intent) as RecordingRequest?
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("recording_request") as? RecordingRequest
                    } ?: return InvalidStartCommand("Recording request is missing.")
                    // A missing projection does not reject the start. getProjectionResult turns it
                    // into ProjectionMissing inside the command.
                    StartCommand(requestId, request, getProjectionResult(intent))
                }
                "com.zenratia.irecordscreen.recording.service.action.SHOW_MAGIC_CONTROL_GUIDE" ->
                    ShowMagicControlGuideCommand
                "com.zenratia.irecordscreen.recording.service.action.HIDE_MAGIC_CONTROL" ->
                    HideMagicControlCommand
                "com.zenratia.irecordscreen.recording.service.action.SHOW_NOTIFICATION_TOOLS" ->
                    ShowNotificationToolsCommand
                "com.zenratia.irecordscreen.recording.service.action.STOP" -> StopCommand
                "com.zenratia.irecordscreen.recording.service.action.HIDE_FLOATING_SHORTCUT" -> HideFloatingShortcutCommand
                "com.zenratia.irecordscreen.recording.service.action.SCREENSHOT" -> ScreenshotCommand(
                    intent.getStringExtra("screenshot_result_target")
                        ?.let { value -> runCatching { ScreenshotTarget.valueOf(value) }.getOrNull() }
                        ?: ScreenshotTarget.NONE
                )
                "com.zenratia.irecordscreen.recording.service.action.REFRESH_WATERMARK" ->
                    RefreshWatermarkCommand
                "com.zenratia.irecordscreen.recording.service.action.DETECT_ORIGINAL_QUALITY" -> {
                    // Only the projection extras are read here. Their absence becomes
                    // ProjectionMissing, not an invalid command.
                    DetectOriginalQualityCommand(getProjectionResult(intent))
                }
                "com.zenratia.irecordscreen.recording.service.action.RESTORE_IDLE_FLOATING_TOOLS" ->
                    RestoreIdleFloatingToolsCommand
                "com.zenratia.irecordscreen.recording.service.action.SHOW_FACE_CAMERA" ->
                    ShowFaceCameraCommand
                "com.zenratia.irecordscreen.recording.service.action.SHOW_FLOATING_SHORTCUT" -> {
                    // Auto edge and controls visibility default to true when their extras are
                    // absent. FloatingControlStyle.parse receives null when the style extra is
                    // missing.
                    val autoEdge = intent.getBooleanExtra("floating_controls_auto_edge", true)
                    val style = FloatingControlStyle.parse(intent.getStringExtra("floating_control_style"))
                    val visible = intent.getBooleanExtra("show_floating_controls", true)
                    val regions = intent.getRegionsOrDefault()
                    ShowFloatingShortcutCommand(autoEdge, style, visible, regions)
                }
                "com.zenratia.irecordscreen.recording.service.action.CLOSE_NOTIFICATION_CONTROLS" ->
                    CloseNotificationControlsCommand
                "com.zenratia.irecordscreen.recording.service.action.SET_FLOATING_TOOL_VISIBILITY" -> {
                    // The command is rejected with an InvalidCommand naming this action when the
                    // tool name is absent or is not a FloatingTool constant. In the second case,
                    // valueOf throws and runCatching turns that into null.
                    val floatingTool = intent.getStringExtra("floating_tool")?.let { value ->
                        runCatching { FloatingTool.valueOf(value) }.getOrNull()
                    } ?: return InvalidCommand(action, "Floating tool is missing or invalid.")
                    // Tool visibility defaults to false, while the controls visibility below
                    // defaults to true.
                    val toolVisible = intent.getBooleanExtra("floating_tool_visible", false)
                    val autoEdge = intent.getBooleanExtra("floating_controls_auto_edge", true)
                    val style = FloatingControlStyle.parse(intent.getStringExtra("floating_control_style"))
                    val controlsVisible = intent.getBooleanExtra("show_floating_controls", true)
                    val regions = intent.getRegionsOrDefault()
                    // Same API split as the start request: a typed read on API 33 and up, and a
                    // deprecated read with a safe cast before that.
                    val settings = if (Build.VERSION.SDK_INT >= 33) {
                        Api33Extras.drawingSettings(intent) as DrawingSettings?
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("drawing_settings") as? DrawingSettings
                    }
                    // Missing settings fall back to DrawingSettings(). Present settings are
                    // bounded: a color outside DrawingSettings.allowedColors is replaced by the
                    // fixed color -2410094. alphaPercent is clamped to 1..100, so 0 becomes 1 and
                    // 150 becomes 100.
                    val validSettings = if (settings == null) {
                        DrawingSettings()
                    } else {
                        val color = if (ArrayOps.contains(DrawingSettings.allowedColors, settings.color)) settings.color else -2410094
                        val alpha = UiUtils.clamp(settings.alphaPercent, 1, 100)
                        DrawingSettings(color, alpha)
                    }
                    SetFloatingToolVisibilityCommand(
                        floatingTool,
                        toolVisible,
                        autoEdge,
                        style,
                        controlsVisible,
                        regions,
                        validSettings
                    )
                }
                "com.zenratia.irecordscreen.recording.service.action.SHOW_REGION_SELECTOR" -> {
                    // Only saved regions are read. Their absence gives SavedRegions(null, null).
                    ShowRegionSelectorCommand(intent.getRegionsOrDefault())
                }
                "com.zenratia.irecordscreen.recording.service.action.HIDE_ALL_FLOATING_TOOLS" ->
                    HideAllFloatingToolsCommand
                "com.zenratia.irecordscreen.recording.service.action.RESUME" -> ResumeCommand
                else -> InvalidCommand(action, "Service action is unknown.")
            }
        }

        /**
         * Parses a version 0 or 1 PSSH box from a whole buffer. It returns null, after logging,
         * whenever a check fails. Fields are read in order: a 4-byte size, a 4-byte atom type, a
         * 4-byte version word and a 16-byte system UUID. Version 1 then adds a key ID count and
         * that many 16-byte key IDs. Last come a 4-byte data size and the data. The box must fill
         * the buffer exactly, at the size field and again at the data size.
         */
        @JvmStatic
        fun parsePsshData(psshInitData: ByteArray): PsshAtom? {
            val psshBox = ByteReader(psshInitData)

            // 32 bytes is the smallest box this layout allows: 4 size + 4 type + 4 version + 16
            // UUID + 4 data size, with no data. Shorter input returns null without logging.
            if (psshBox.limit < 32) return null

            psshBox.setPosition(0)
            val frameSize = psshBox.bytesLeft()
            // The advertised size must equal the whole buffer, so trailing bytes or a second box
            // make the parse fail. A 40-byte buffer must start with size 40.
            val atomSize = psshBox.readInt()

            if (atomSize != frameSize) {
                SharedFunctions.logWarning("Advertised atom size ($atomSize) does not match buffer size: $frameSize")
                return null
            }

            val atom = psshBox.readInt()
            // The atom type must equal one fixed value. Anything else is logged with the value
            // read and rejected.
            if (atom != 1886614376) {
                MergedHelpers.logWarningValue(atom, "Atom type is not pssh: ")
                return null
            }

            // The whole version word goes through AtomParsing.parseVersion, and any result above 1
            // is rejected.
            val version = AtomParsing.parseVersion(psshBox.readInt())
            if (version > 1) {
                MergedHelpers.logWarningValue(version, "Unsupported pssh version: ")
                return null
            }

            val uuid = UUID(psshBox.readLong(), psshBox.readLong())
            var keyIds: Array<UUID?>? = null
            if (version == 1) {
                // The key ID count is read as unsigned and converted to Int. Each key ID is two
                // longs, most significant first, the same order used for the system UUID.
                val keyIdCount = psshBox.readUnsignedIntToInt()
                keyIds = arrayOfNulls(keyIdCount)
                for (i in 0 until keyIdCount) {
                    keyIds[i] = UUID(psshBox.readLong(), psshBox.readLong())
                }
            }

            // The data size must equal the remaining bytes exactly. A box declaring 10 data bytes
            // with 12 left is rejected, not truncated.
            val dataSize = psshBox.readUnsignedIntToInt()
            val bytesLeft = psshBox.bytesLeft()
            if (dataSize != bytesLeft) {
                SharedFunctions.logWarning("Atom data size ($dataSize) does not match the bytes left: $bytesLeft")
                return null
            }

            val data = ByteArray(dataSize)
            // Copies the payload into a fresh array of dataSize bytes. With dataSize 0, the
            // payload is an empty array, not null.
            psshBox.readBytes(0, data, dataSize)

            return PsshAtom(uuid, version, data, keyIds)
        }

        /**
         * Returns the payload of the PSSH box only when its system UUID equals uuid. Parse
         * failures and UUID mismatches both give null; a mismatch also logs both UUIDs.
         */
        @JvmStatic
        fun getPsshDataForUuid(uuid: UUID, psshInitData: ByteArray): ByteArray? {
            val schemeData = parsePsshData(psshInitData) ?: return null
            val atomUuid = schemeData.uuid as UUID
            if (uuid != atomUuid) {
                SharedFunctions.logWarning("UUID mismatch. Expected: $uuid, got: $atomUuid.")
                return null
            }
            return schemeData.schemeData as ByteArray?
        }

        /**
         * Reads the projection data intent and result code. Missing data gives ProjectionMissing
         * whatever the code is. Otherwise, the code defaults to 0 and the data is passed through
         * the Intent copy constructor, so ProjectionGranted holds its own Intent instead of the
         * extra instance.
         */
        @JvmStatic
        fun getProjectionResult(intent: Intent): ProjectionResult {
            val data = if (Build.VERSION.SDK_INT >= 33) {
                Api33Extras.projectionData(intent) as Intent?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<android.os.Parcelable>("projection_result_data") as Intent?
            } ?: return ProjectionMissing
            val resultCode = intent.getIntExtra("projection_result_code", 0)
            return ProjectionGranted(Intent(data), resultCode)
        }

        /**
         * Returns a fresh array two slots shorter, without the elements at idx and idx+1; later
         * elements move down by two. Example: [a, b, c, d] with idx 1 gives [a, d]. idx+2 must not
         * exceed array.size.
         */
        @JvmStatic
        fun removeTwoElements(
            idx: Int,
            array: Array<Any?>,
        ): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            ArrayOps.copyIntoDefault(0, idx, 6, array, newArray)
            ArrayOps.copyInto(idx, idx + 2, array.size, array, newArray)
            return newArray
        }

        /**
         * Single-slot form of removeTwoElements: [a, b, c] with index 1 gives [a, c]. index must
         * be below array.size.
         */
        @JvmStatic
        fun removeOneElement(
            index: Int,
            array: Array<Any?>,
        ): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            ArrayOps.copyIntoDefault(0, index, 6, array, newArray)
            ArrayOps.copyInto(index, index + 1, array.size, array, newArray)
            return newArray
        }

        /**
         * Returns a copy of style in which every unspecified span and paragraph field is replaced
         * by a concrete default, so later readers need no further checks. Text direction values
         * that depend on layout direction use direction's ordinal. An ordinal other than 0 or 1 is
         * reported through WhenBranches.noMatch, and the method returns null. Platform styles,
         * platformSpanStyle, platformParagraph and lineHeightStyle pass through unchanged.
         */
        @JvmStatic
        fun resolveDefaults(style: TextStyleData, direction: LayoutDirectionValue): TextStyleData? {
            val span = style.spanStyle
            val foreground = span.foreground
            // Only a foreground equal to UnspecifiedForeground is replaced; any other foreground
            // is kept.
            val resolvedForeground = if (foreground == UnspecifiedForeground) SpanDefaults.DEFAULT_FOREGROUND else foreground
            val fontSize = span.fontSize
            // A packed value whose bits 32–39 are all zero is treated as unspecified and replaced.
            // Font size, letter spacing and line height all use this same test.
            val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) SpanDefaults.DEFAULT_FONT_SIZE else fontSize
            val fontWeight = span.fontWeight ?: FontWeightSpec.NORMAL
            // Null style values resolve to 0 for font style and to 65535 for font synthesis. The
            // wrappers store these raw numbers.
            val fontStyle = FontStyleValue(span.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesisValue(span.fontSynthesis?.value ?: 65535)
            val fontFamily = span.fontFamily ?: FontFamilySpec.DEFAULT
            val featureSettings = span.featureSettings ?: ""
            val letterSpacing = span.letterSpacing
            val resolvedLetterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) SpanDefaults.DEFAULT_LETTER_SPACING else letterSpacing
            val shift = span.baselineShift
            // A NaN multiplier resolves to 0, the same as a missing shift.
            val shiftValue = if (shift != null) shift.multiplier else 0.0f
            val baselineShift = BaselineShiftValue(if (!shiftValue.isNaN()) shiftValue else 0.0f)
            val geometricTransform = span.geometricTransform ?: GeometricTransform.NONE
            var localeList = span.localeList
            if (localeList == null) {
                // With no locale list on the span, the current locales from Locales.provider are
                // used, so the result depends on the device setting at call time.
                localeList = Locales.provider.currentLocales()
            }
            val background = span.background
            // Only a background of exactly 16L is replaced by DEFAULT_BACKGROUND; every other
            // value is kept.
            val resolvedBackground = if (background == 16L) SpanDefaults.DEFAULT_BACKGROUND else background
            val decoration = span.decoration ?: DecorationSpec.NONE
            val shadow = span.shadow ?: ShadowSpec.NONE
            val platformSpanStyle = span.platformSpanStyle
            val drawStyle = span.drawStyle ?: FillStyle
            val resolvedSpan = SpanStyleData(
                resolvedForeground, resolvedFontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                featureSettings, resolvedLetterSpacing, baselineShift, geometricTransform, localeList,
                resolvedBackground, decoration, shadow, platformSpanStyle, drawStyle
            )
            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            // textAlign 0 becomes 5; other values are kept.
            if (textAlign == 0) {
                textAlign = 5
            }
            var textDirection = paragraph.textDirection
            // textDirection 3 resolves to 4 or 5, and 0 resolves to 1 or 2, picked by direction
            // ordinal 0 or 1. Any other stored direction passes through. Example: direction
            // ordinal 1 with textDirection 0 gives 2.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> {
                        WhenBranches.noMatch()
                        return null
                    }
                }
            } else if (textDirection == 0) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> {
                        WhenBranches.noMatch()
                        return null
                    }
                }
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if ((lineHeight and 0xff00000000L) == 0L) ParagraphDefaults.DEFAULT_LINE_HEIGHT else lineHeight
            val textIndent = paragraph.textIndent ?: IndentSpec.NONE
            val platformParagraph = paragraph.platformParagraph
            val lineHeightStyle = paragraph.lineHeightStyle
            // lineBreak 0 becomes LineBreakValues.DEFAULT, and hyphens 0 becomes 1. Nonzero values
            // are kept.
            val lineBreak = if (paragraph.lineBreak == 0) LineBreakValues.DEFAULT else paragraph.lineBreak
            val hyphens = if (paragraph.hyphens == 0) 1 else paragraph.hyphens
            val textMotion = paragraph.textMotion ?: MotionSpec.DEFAULT
            val resolvedParagraph = ParagraphStyleData(
                textAlign, textDirection, resolvedLineHeight, textIndent, platformParagraph,
                lineHeightStyle, lineBreak, hyphens, textMotion
            )
            return TextStyleData(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        /**
         * Returns the receiver itself when alpha is exactly 1f, so no layer is added. Any other
         * value, including one above 1, wraps the modifier in a layer carrying that alpha.
         */
        @JvmStatic
        fun UiModifier.withAlpha(alpha: Float): UiModifier =
            if (alpha == 1f) {
                this
            } else {
                UiFactories.layer(this, 0f, 0f, 0f, alpha, null, 524031)
            }

        /**
         * Reads saved regions from the intent extra: typed on API 33 and up, and a deprecated read
         * with a safe cast before that. It returns fresh copies of both regions through
         * copyRegion. A missing or wrongly typed extra gives SavedRegions(null, null).
         */
        @JvmStatic
        fun Intent.getRegionsOrDefault(): SavedRegions {
            val regions = if (Build.VERSION.SDK_INT >= 33) {
                Api33Extras.savedRegions(this) as SavedRegions?
            } else {
                @Suppress("DEPRECATION")
                getSerializableExtra("saved_regions") as? SavedRegions
            } ?: return SavedRegions(null, null)
            return SavedRegions(regions.first.copyRegion(), regions.second.copyRegion())
        }

        /**
         * Rebuilds the rectangle from its four edges. A null receiver gives null. Any exception
         * from the RegionRect constructor is caught by runCatching and also gives null, so one bad
         * region does not reject its pair.
         */
        @JvmStatic
        fun RegionRect?.copyRegion(): RegionRect? {
            if (this == null) {
                return null
            }
            return runCatching { RegionRect(left, top, right, bottom) }.getOrNull()
        }

        /**
         * Shows entry inside a box and draws one item for every entry in a remembered list, not
         * only the current one. A FadeState holds the key last seen and one FadeItem per non-null
         * key, and the list is rebuilt only when entry differs from that key. Each item runs in a
         * movable group keyed by its entry, so its state stays with that entry when the list
         * changes.
         */
        @JvmStatic
        fun showSnackbarPane(
            entry: SnackbarEntry?,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            // The transition is a shared singleton, and its dirty slot is compared by instance.
            val transition = SnackbarSingletons.FADE_CONTENT
            composer.startRestartGroup(-977568115)
            // Each parameter owns a 3-bit slot starting at bit 1: entry uses bits 1–3, modifier
            // 4–6 and transition 7–9. When the caller's slot is zero, the composer is asked. The
            // values 4, 32 or 256 mark the slot as changed, and 2, 16 or 128 mark it as the same.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transition)) 256 else 128)
            }
            // Work is skipped only when bit 0 is clear and all three slots report same. (dirty and
            // 0x93) equals 146 exactly when bits 1, 4 and 7 are set and bit 0 is not.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val title = UiUtils.resourceString(R.string.m3c_snackbar_pane_title, composer)
                // The first key is a fresh Any(), which equals no entry, including null, so the
                // first composition always builds the item list.
                var remembered = composer.rememberedValue()
                if (remembered == SlotMarkers.EMPTY) {
                    val created = FadeState()
                    remembered = created
                    created.currentKey = Any()
                    created.items = ArrayList()
                    composer.updateRememberedValue(remembered)
                }
                val state = remembered as FadeState
                val currentKey = state.currentKey
                val items = state.items
                // The old keys must be copied before items.clear(). The new entry is then appended
                // if it is not already present, and null keys are dropped. Example: items A and B
                // with new entry C give A, B, C; a new null entry gives A, B.
                if (!Equality.equal(entry, currentKey)) {
                    composer.startReplaceGroup(1154891761)
                    state.currentKey = entry
                    val keys = ArrayList<Any?>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        keys.add((items.get(index) as FadeItem).key as SnackbarEntry?)
                    }
                    val allKeys = ArrayList<Any?>(keys)
                    if (!allKeys.contains(entry)) {
                        allKeys.add(entry)
                    }
                    items.clear()
                    val presentKeys = ArrayList<Any?>(allKeys.size)
                    val allSize = allKeys.size
                    for (index in 0 until allSize) {
                        val key = allKeys.get(index)
                        if (key != null) {
                            presentKeys.add(key)
                        }
                    }
                    val presentSize = presentKeys.size
                    for (index in 0 until presentSize) {
                        val item = presentKeys.get(index) as SnackbarEntry
                        // Every rebuilt item gets a fresh transition block holding its own entry,
                        // the current entry, the shared state and the pane title. Older items are
                        // therefore rebuilt against the new current entry too.
                        items.add(FadeItem(item, Lambdas.composableLambda(-1952400805, SnackbarTransition(item, entry, state, title), composer)))
                    }
                    composer.endGroup(false)
                } else {
                    // An empty replace group with a different key keeps the group structure
                    // aligned on passes where the list is not rebuilt.
                    composer.startReplaceGroup(1443908949)
                    composer.endGroup(false)
                }
                // Emits the box node. A new node is created when inserting, otherwise the existing
                // one is reused. Measure policy, locals, composite hash and modifier are then
                // applied to it in that order.
                val policy = BoxPolicies.create(Alignments.TOP_START, false)
                val hash = LibraryComposables.compositeKeyHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = Materializer.materialize(composer, modifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UpdaterOps.set(UiNodeOps.SET_MEASURE_POLICY, composer, policy)
                UpdaterOps.set(UiNodeOps.SET_LOCAL_MAP, composer, localMap)
                val setHash = UiNodeOps.SET_COMPOSITE_HASH
                // The composite hash is written only when inserting or when the remembered value
                // differs from it.
                if (composer.inserting || !Equality.equal(composer.rememberedValue(), hash)) {
                    MergedHelpers.updateCompositeHash(hash, composer, hash, setHash)
                }
                UpdaterOps.set(UiNodeOps.SET_MODIFIER, composer, materialized)
                // Without a current recompose scope, the pane reports an illegal state and returns
                // before any item group is emitted. Otherwise, the scope is stored in state with
                // bit 0 of its flags set.
                val scope = composer.currentRecomposeScope()
                if (scope == null) {
                    SharedOps.illegalState("no recompose scope found")
                    return
                }
                scope.flags = scope.flags or 1
                state.scope = scope
                composer.startReplaceGroup(-1888182177)
                // Items are drawn in list order, each under a movable group keyed by its entry.
                // Each content block receives a lambda wrapping SnackbarContent for that key.
                val size = items.size
                for (index in 0 until size) {
                    val item = items.get(index) as FadeItem
                    val key = item.key as SnackbarEntry?
                    val content = item.content
                    composer.startMovableGroup(1325010085, key)
                    content.invoke(Lambdas.composableLambda(-1893791890, SnackbarContent(key, 0), composer), composer, 6)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The rerun block captures entry, modifier and the original changed bits. It is
            // attached only when the composer returns a scope.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SnackbarPaneRestart(entry, modifier, changed)
            }
        }

        /**
         * Draws a clickable surface tagged library_storage_button with rounded corners of 18, the
         * palette container color and a border of width 1 in the outline color. onClick goes
         * straight to the surface, and the content is built from storage.
         */
        @JvmStatic
        fun storageButton(storage: StorageInfo, onClick: Callback0, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(326726233)
            // For storage, caller bit 3 selects the test: changed when it is clear,
            // changedInstance when it is set.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(storage) else composer.changedInstance(storage)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val tagged = TagModifiers.testTag(modifier, "library_storage_button")
                val shape = Shapes.rounded(18.0f)
                val colors = ColorLocals.COLORS
                // (dirty shr 3) and 0xe moves the onClick slot (bits 4–6) into bits 1–3, the slot
                // the surface call reads for its first argument, onClick.
                SurfaceComposables.surface(
                    onClick, tagged, false, shape, (composer.consume(colors) as ColorPalette).containerColor, 0L, 0.0f,
                    UiFactories.borderStroke(1.0f, (composer.consume(colors) as ColorPalette).outlineColor), null,
                    Lambdas.composableLambda(717691620, StorageButtonContent(18, storage), composer), composer,
                    (dirty shr 3) and 0xe, 740
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = StorageButtonRestart(storage, onClick, modifier, changed, 22)
            }
        }

        /**
         * Opens a bottom sheet tagged library_storage_sheet. Its content receives the storage
         * info, two derived totals and all three callbacks. usedBytes is total minus available,
         * floored at 0. combinedBytes adds libraryBytes, cacheBytes and storage.otherBytes.
         * Example: total 128 GB with 40 GB available gives 88 GB used, and 10 + 2 + 30 GB gives 42
         * GB combined.
         */
        @JvmStatic
        fun storageSheet(
            storage: StorageInfo,
            libraryBytes: Long,
            cacheBytes: Long,
            onDismiss: Callback0,
            onPrimaryAction: Callback0,
            onSecondaryAction: Callback0,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1657721127)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(storage) else composer.changedInstance(storage)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(libraryBytes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(cacheBytes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPrimaryAction)) 16384 else 8192)
            }
            // There are six slots, one per argument. Comparing 0x12493 against 74898 skips only
            // when all six report same and bit 0 is clear.
            val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onSecondaryAction)) 131072 else 65536) else dirty
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                val used = storage.totalBytes - storage.availableBytes
                val usedBytes = if (used < 0L) 0L else used
                val combinedBytes = libraryBytes + cacheBytes + storage.otherBytes
                // ((flags shr 9) and 0xe) moves the onDismiss slot (bits 10–12) into slot 0 for
                // the sheet's first argument, onDismiss. 0x1b0 puts the value 3 into slots 1 and
                // 2.
                SharedFunctions.bottomSheet(
                    onDismiss, TagModifiers.testTag(EmptyModifier, "library_storage_sheet"),
                    Lambdas.composableLambda(
                        -1056350930,
                        StorageSheetContent(storage, usedBytes, combinedBytes, libraryBytes, cacheBytes, onDismiss, onPrimaryAction, onSecondaryAction),
                        composer
                    ),
                    composer, ((flags shr 9) and 0xe) or 0x1b0, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = StorageSheetRestart(storage, libraryBytes, cacheBytes, onDismiss, onPrimaryAction, onSecondaryAction, changed, 1)
            }
        }

        /**
         * Shows a dropdown tagged library_video_action_menu, whose items VideoMenuContent builds
         * from the flags and callbacks. deleteVisible, detailsVisible, onExtra and onSecondExtra
         * are optional. Bits 6, 7, 8 and 9 of defaults mean the caller left them out, and on an
         * executed pass they then resolve to true, true, null and null.
         */
        @JvmStatic
        fun videoActionMenu(
            expanded: Boolean,
            playable: Boolean,
            moveEnabled: Boolean,
            shareEnabled: Boolean,
            onDismiss: Callback0,
            onAction: Callback1,
            deleteVisible: Boolean,
            detailsVisible: Boolean,
            onExtra: Callback0?,
            onSecondExtra: Callback0?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            var showDelete = deleteVisible
            var showDetails = detailsVisible
            composer.startRestartGroup(-99413482)
            var dirty = if ((changed and 6) == 0) (if (composer.changedBool(expanded)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBool(playable)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBool(moveEnabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBool(shareEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 131072 else 65536)
            }
            // A left-out parameter gets the value 3 in its slot without asking the composer.
            // 0x180000 is 3 in the slot at bits 19–21, whose bit 19 the skip test counts as same.
            val deleteDefault = defaults and 0x40
            if (deleteDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBool(showDelete)) 1048576 else 524288)
            }
            val detailsDefault = defaults and 0x80
            if (detailsDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBool(showDetails)) 8388608 else 4194304)
            }
            val extraDefault = defaults and 0x100
            var extra: Callback0?
            if (extraDefault != 0) {
                dirty = dirty or 0x6000000
                extra = onExtra
            } else {
                extra = onExtra
                if ((changed and 0x6000000) == 0) {
                    dirty = dirty or (if (composer.changedInstance(onExtra)) 67108864 else 33554432)
                }
            }
            val secondExtraDefault = defaults and 0x200
            if (secondExtraDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSecondExtra)) 536870912 else 268435456)
            }
            // Ten slots are checked. Comparing 0x12492493 against 306783378 requires the low bit
            // of every slot set and bit 0 clear.
            val secondExtra: Callback0?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                if (deleteDefault != 0) {
                    showDelete = true
                }
                if (detailsDefault != 0) {
                    showDetails = true
                }
                if (extraDefault != 0) {
                    extra = null
                }
                // secondExtra is a val, so both branches assign it; on the skip path it keeps the
                // value passed in.
                secondExtra = if (secondExtraDefault != 0) null else onSecondExtra
                // The flags keep the expanded slot in place and move the onDismiss slot (bits
                // 13–15) down to bits 4–6, the dropdown's second argument. 0x180 fixes the
                // modifier slot.
                MenuComposables.dropdownMenu(
                    expanded, onDismiss, TagModifiers.testTag(SizeModifiers.wrapWidth(EmptyModifier, 0.0f, 2), "library_video_action_menu"),
                    0L, null, null, null, 0L, 0.0f,
                    Lambdas.composableLambda(-1238897135, VideoMenuContent(showDelete, onAction, playable, moveEnabled, shareEnabled, showDetails, extra, secondExtra), composer),
                    composer, (dirty and 0xe) or 0x180 or ((dirty shr 9) and 0x70), 2040
                )
            } else {
                composer.skipToGroupEnd()
                secondExtra = onSecondExtra
            }
            // The rerun block stores the resolved values together with the original defaults bits.
            // For example, after an executed pass a left-out deleteVisible is recorded as true.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VideoActionMenuRestart(
                    expanded, playable, moveEnabled, shareEnabled, onDismiss, onAction, showDelete, showDetails, extra, secondExtra, changed, defaults
                )
            }
        }

        /**
         * Draws one menu item with a minimum height of 52; its text comes from textRes and is
         * styled by isDestructive. The composer is asked about every argument that was passed,
         * whatever changed says. Bit 1 of defaults means enabled was left out and resolves to
         * true. Bit 2 means destructive was left out and resolves to false.
         */
        @JvmStatic
        fun menuActionItem(
            textRes: Int,
            enabled: Boolean,
            destructive: Boolean,
            onClick: Callback0,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            var isEnabled = enabled
            var isDestructive = destructive
            composer.startRestartGroup(2053484353)
            val withText = changed or (if (composer.changedInt(textRes)) 4 else 2)
            val enabledDefault = defaults and 2
            val withEnabled = if (enabledDefault != 0) {
                withText or 0x30
            } else {
                withText or (if (composer.changedBool(isEnabled)) 32 else 16)
            }
            val destructiveDefault = defaults and 4
            val dirty = (if (destructiveDefault != 0) withEnabled or 0x180 else withEnabled or (if (composer.changedBool(isDestructive)) 256 else 128)) or
                    (if (composer.changedInstance(onClick)) 2048 else 1024)
            // There are four slots. Comparing 0x493 against 1170 skips only when all four report
            // same and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if (destructiveDefault != 0) {
                    isDestructive = false
                }
                val itemModifier = SizeModifiers.minHeight(EmptyModifier, 52.0f, 0.0f, 2)
                // ((dirty shr 6) and 0x70) moves the onClick slot (bits 10–12) into bits 4–6,
                // matching onClick as the second argument of menuItem.
                MenuComposables.menuItem(
                    Lambdas.composableLambda(-734365327, MenuItemText(textRes, isDestructive), composer), onClick, itemModifier, isEnabled, null, null, composer,
                    ((dirty shr 6) and 0x70) or 0x186 or ((dirty shl 12) and 0x70000), 472
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = MenuActionItemRestart(textRes, isEnabled, isDestructive, onClick, changed, defaults)
            }
        }

        /**
         * Draws one library row: the video's info, then either delete and info buttons (metadata
         * loaded, file corrupt) or a more-menu button with its dropdown and a quick-edit button.
         * The row itself is clickable only when metadata is loaded and the file is not corrupt.
         * Thumbnail loading runs through a remembered loader and effect keyed on id, dateModified
         * and the thumbnail pixel size. They write into a remembered thumbnail state that
         * videoInfo draws from.
         */
        @JvmStatic
        fun videoRow(
            video: VideoItem,
            loadThumbnail: Callback3,
            onAction: Callback1,
            moveEnabled: Boolean,
            shareEnabled: Boolean,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            val centerHorizontally = Alignments.CENTER_HORIZONTALLY
            val id = video.id
            val corrupt = video.corrupt
            val loaded = video.metadataLoaded
            composer.startRestartGroup(2143632166)
            // The modifier slot is set to 0x30000 instead of being compared, so modifier never
            // blocks skipping. The body builds its nodes from EmptyModifier.
            val dirty = changed or (if (composer.changed(video)) 4 else 2) or (if (composer.changed(loadThumbnail)) 32 else 16) or
                    (if (composer.changedInstance(onAction)) 256 else 128) or (if (composer.changedBool(moveEnabled)) 2048 else 1024) or
                    (if (composer.changedBool(shareEnabled)) 16384 else 8192) or 0x30000
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The menu-open flag is recreated as false whenever the video id changes, so a row
                // showing a different video starts with its menu closed.
                val idChanged = composer.changed(id)
                var menuSlot = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                if (idChanged || menuSlot == empty) {
                    menuSlot = ComposeFactories.mutableStateOf(false)
                    composer.updateRememberedValue(menuSlot)
                }
                val menuExpanded = menuSlot as MutableStateValue
                // 192 density units are rounded to pixels. The result keys the loader and the
                // launched effect, so a density change gives a new loader and new effect keys.
                val thumbnailPx = (composer.consume(CompositionLocals.DENSITY) as DensityScale).roundToPx(192.0f)
                val dateModified: Long? = video.dateModified
                val sizeKey: Int? = thumbnailPx
                val videoFlags = dirty and 0xe
                // The loader is rebuilt in three cases: loadThumbnail's slot holds 4, its changed
                // value (32 = 4 shifted to bits 4–6); video's slot holds 4; or thumbnailPx differs
                // from the last pass.
                val loaderChanged = ((dirty and 0x70) == 32) or (videoFlags == 4) or composer.changedInt(thumbnailPx)
                var loaderSlot = composer.rememberedValue()
                if (loaderChanged || loaderSlot == empty) {
                    loaderSlot = ThumbnailLoader(loadThumbnail, video, thumbnailPx, null)
                    composer.updateRememberedValue(loaderSlot)
                }
                val loader = loaderSlot as Callback2
                // The thumbnail state is remembered once with no key, so it is not cleared here
                // when the video changes.
                var thumbnailSlot = composer.rememberedValue()
                if (thumbnailSlot == empty) {
                    thumbnailSlot = ComposeFactories.mutableStateOf(null)
                    composer.updateRememberedValue(thumbnailSlot)
                }
                val thumbnailState = thumbnailSlot as MutableStateValue
                val effectChanged = composer.changedInstance(loader)
                var effectSlot = composer.rememberedValue()
                if (effectChanged || effectSlot == empty) {
                    effectSlot = LoaderEffect(loader, thumbnailState, null, 2)
                    composer.updateRememberedValue(effectSlot)
                }
                // The launched effect is keyed on id, dateModified and thumbnailPx.
                SharedFunctions.launchedEffect3(id, dateModified, sizeKey, effectSlot as Callback2, composer)
                val base = EmptyModifier
                val clipped = ClipModifiers.clip(SizeModifiers.fillWidth(base, 1.0f), Shapes.rounded(12.0f))
                // actionFlags == 256 means onAction's slot (bits 7–9) holds 4, its changed value.
                // Every ClickHandler built from onAction is rebuilt on that signal or when its
                // slot is empty.
                val clickEnabled = loaded && !corrupt
                val actionFlags = dirty and 0x380
                var clickSlot = composer.rememberedValue()
                if (actionFlags == 256 || clickSlot == empty) {
                    clickSlot = ClickHandler(21, onAction)
                    composer.updateRememberedValue(clickSlot)
                }
                val rowModifier = TagModifiers.testTag(
                    PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(clipped, clickEnabled, null, null, clickSlot as Callback0, 14), 0.0f, 4.0f, 1),
                    "library_video_row"
                )
                val rowPolicy = RowPolicies.create(SpacedBy(0.0f, true, SharedOps(6)), Alignments.CENTER_VERTICALLY, composer, 54)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, rowModifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.SET_MEASURE_POLICY
                UpdaterOps.set(setPolicy, composer, rowPolicy)
                val setLocals = UiNodeOps.SET_LOCAL_MAP
                UpdaterOps.set(setLocals, composer, rowLocals)
                val rowHashValue: Int? = rowHash
                val setHash = UiNodeOps.SET_COMPOSITE_HASH
                UpdaterOps.set(setHash, composer, rowHashValue)
                val applyCallback = UiNodeOps.APPLY
                UpdaterOps.reconcile(composer, applyCallback)
                val setModifier = UiNodeOps.SET_MODIFIER
                UpdaterOps.set(setModifier, composer, rowMaterialized)
                // videoInfo gets video's slot plus fixed bits, and defaults 8 leaves out
                // trailingAction, so it resolves to null.
                videoInfo(video, thumbnailState.value as ThumbnailState?, null, null, WeightModifier(1.0f, true), composer, videoFlags or 0x1c0, 8)
                // Loaded, corrupt rows get a bottom-arranged column of width 96 with a delete text
                // button and an info icon button. Each button is bound to onAction through its own
                // ClickHandler code.
                if (loaded && corrupt) {
                    composer.startReplaceGroup(825946276)
                    val columnModifier = SizeModifiers.width(base, 96.0f)
                    val columnPolicy = ColumnPolicies.create(LayoutKit.ARRANGEMENT_BOTTOM, centerHorizontally, composer, 54)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = Materializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UpdaterOps.set(setPolicy, composer, columnPolicy)
                    UpdaterOps.set(setLocals, composer, columnLocals)
                    HashUpdater.update(columnHash, composer, setHash, composer, applyCallback)
                    UpdaterOps.set(setModifier, composer, columnMaterialized)
                    var deleteSlot = composer.rememberedValue()
                    if (actionFlags == 256 || deleteSlot == empty) {
                        deleteSlot = ClickHandler(22, onAction)
                        composer.updateRememberedValue(deleteSlot)
                    }
                    LayoutKit.textButton(deleteSlot as Callback0, null, false, null, null, null, LibraryComposables.corruptDeleteLabel, composer, 805306368, 510)
                    var infoSlot = composer.rememberedValue()
                    if (actionFlags == 256 || infoSlot == empty) {
                        infoSlot = ClickHandler(23, onAction)
                        composer.updateRememberedValue(infoSlot)
                    }
                    IconButtons.iconButton(infoSlot as Callback0, null, false, null, null, null, LibraryComposables.corruptInfoIcon, composer, 1572864, 62)
                    composer.endGroup(true)
                    composer.endGroup(false)
                    resultModifier = base
                } else {
                    // All other rows, including those whose metadata is still loading, get a
                    // centered column of width 96. It holds a box with the more button and its
                    // menu, then the quick-edit button. The more button is enabled once metadata
                    // has loaded. The menu's playable flag and the quick-edit button also require
                    // the file not to be corrupt.
                    resultModifier = base
                    composer.startReplaceGroup(826810339)
                    val columnModifier = SizeModifiers.width(resultModifier, 96.0f)
                    val columnPolicy = ColumnPolicies.create(LayoutKit.ARRANGEMENT_CENTER, centerHorizontally, composer, 54)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = Materializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UpdaterOps.set(setPolicy, composer, columnPolicy)
                    UpdaterOps.set(setLocals, composer, columnLocals)
                    HashUpdater.update(columnHash, composer, setHash, composer, applyCallback)
                    UpdaterOps.set(setModifier, composer, columnMaterialized)
                    val boxPolicy = BoxPolicies.create(Alignments.TOP_START, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxMaterialized = Materializer.materialize(composer, resultModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UpdaterOps.set(setPolicy, composer, boxPolicy)
                    UpdaterOps.set(setLocals, composer, boxLocals)
                    HashUpdater.update(boxHash, composer, setHash, composer, applyCallback)
                    UpdaterOps.set(setModifier, composer, boxMaterialized)
                    val moreEnabled = video.metadataLoaded
                    val moreModifier = TagModifiers.testTag(resultModifier, "library_video_more")
                    // The open and dismiss toggles are separate remembered blocks over the same
                    // menu state. Each is rebuilt when that state object changes.
                    val openChanged = composer.changed(menuExpanded)
                    var openSlot = composer.rememberedValue()
                    if (openChanged || openSlot == empty) {
                        openSlot = MenuToggle(4, menuExpanded)
                        composer.updateRememberedValue(openSlot)
                    }
                    IconButtons.iconButton(openSlot as Callback0, moreModifier, moreEnabled, null, null, null, LibraryComposables.moreIcon, composer, 1572912, 56)
                    val isExpanded = menuExpanded.value as Boolean
                    val menuEnabled = loaded && !corrupt
                    val dismissChanged = composer.changed(menuExpanded)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissChanged || dismissSlot == empty) {
                        dismissSlot = MenuToggle(5, menuExpanded)
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val dismiss = dismissSlot as Callback0
                    // The menu's action handler wraps onAction together with the menu state. It is
                    // rebuilt when either the state object or onAction changes.
                    val handlerChanged = composer.changed(menuExpanded) or (actionFlags == 256)
                    var handlerSlot = composer.rememberedValue()
                    if (handlerChanged || handlerSlot == empty) {
                        handlerSlot = MenuActionHandler(onAction, menuExpanded, 2)
                        composer.updateRememberedValue(handlerSlot)
                    }
                    // defaults 960 sets bits 6–9, so videoActionMenu ignores the false, false,
                    // null, null passed here and uses true, true, null, null, which shows delete
                    // and details. (dirty shr 3) and 0x1f80 moves the moveEnabled and shareEnabled
                    // slots (bits 10–15) into bits 7–12, the menu's third and fourth slots.
                    videoActionMenu(
                        isExpanded, menuEnabled, moveEnabled, shareEnabled, dismiss, handlerSlot as Callback1, false, false, null, null,
                        composer, (dirty shr 3) and 0x1f80, 960
                    )
                    composer.endGroup(true)
                    val quickEditEnabled = loaded && !corrupt
                    val quickEditModifier = TagModifiers.testTag(resultModifier, "library_video_quick_edit")
                    var quickEditSlot = composer.rememberedValue()
                    if (actionFlags == 256 || quickEditSlot == empty) {
                        quickEditSlot = ClickHandler(24, onAction)
                        composer.updateRememberedValue(quickEditSlot)
                    }
                    IconButtons.iconButton(quickEditSlot as Callback0, quickEditModifier, quickEditEnabled, null, null, null, LibraryComposables.quickEditIcon, composer, 1572912, 56)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                // On a skipped pass, the rerun block gets the caller's modifier; an executed pass
                // records EmptyModifier.
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VideoRowRestart(video, loadThumbnail, onAction, moveEnabled, shareEnabled, resultModifier, changed)
            }
        }

        /**
         * Draws a row with the thumbnail (width 96) and a weighted column. The column holds the
         * title with an optional trailing icon button, an optional status line and a size-and-date
         * line. The thumbnail gets a duration label only when metadata is loaded and the file is
         * not corrupt. Bit 3 of defaults means trailingAction was left out; it then resolves to
         * null, which hides the trailing button.
         */
        @JvmStatic
        fun videoInfo(
            video: VideoItem,
            thumbnail: ThumbnailState?,
            onThumbnailClick: Callback1?,
            trailingAction: Callback0?,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            val height = video.height
            val width = video.width
            val corrupt = video.corrupt
            val loaded = video.metadataLoaded
            composer.startRestartGroup(-1338321037)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(video) else composer.changedInstance(video)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // For thumbnail, caller bit 6 selects changed or changedInstance, as bit 3 does
                // for video.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(thumbnail) else composer.changedInstance(thumbnail)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onThumbnailClick)) 256 else 128)
            }
            val trailingDefault = defaults and 8
            var trailing = trailingAction
            if (trailingDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailingAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // There are five slots. Comparing 0x2493 against 9362 skips only when all five report
            // same and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (trailingDefault != 0) {
                    trailing = null
                }
                val spacing = SpacedBy(10.0f, true, SharedOps(6))
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.create(spacing, centerVertically, composer, 54)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, modifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.SET_MEASURE_POLICY
                UpdaterOps.set(setPolicy, composer, rowPolicy)
                val setLocals = UiNodeOps.SET_LOCAL_MAP
                UpdaterOps.set(setLocals, composer, rowLocals)
                val rowHashValue: Int? = rowHash
                val setHash = UiNodeOps.SET_COMPOSITE_HASH
                UpdaterOps.set(setHash, composer, rowHashValue)
                val applyCallback = UiNodeOps.APPLY
                UpdaterOps.reconcile(composer, applyCallback)
                val setModifier = UiNodeOps.SET_MODIFIER
                UpdaterOps.set(setModifier, composer, rowMaterialized)
                val durationSource = if (loaded && !corrupt) video else null
                val durationText = if (durationSource != null) Formatters.duration(durationSource.duration) else null
                val center = Alignments.CENTER
                val base = EmptyModifier
                // The thumbnail receives this function's first three slots (video, thumbnail,
                // onThumbnailClick) unchanged, in the same positions as its own first three
                // arguments, plus fixed bits for the rest.
                ThumbnailComposables.thumbnail(
                    video, thumbnail, onThumbnailClick, SizeModifiers.requiredWidth(base, 96.0f), false, durationText, 1.2f, null, center, composer,
                    (dirty and 0xe) or 0x6180c40 or (dirty and 0x70) or (dirty and 0x380), 144
                )
                val weightValue = 1.0f
                if (!(1.0f > 0.0)) {
                    LayoutErrors.illegalArgument("invalid weight; must be greater than zero")
                }
                val columnWeight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val columnPolicy = ColumnPolicies.create(SpacedBy(1.0f, true, SharedOps(6)), Alignments.START, composer, 6)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = Materializer.materialize(composer, columnWeight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UpdaterOps.set(setPolicy, composer, columnPolicy)
                UpdaterOps.set(setLocals, composer, columnLocals)
                HashUpdater.update(columnHash, composer, setHash, composer, applyCallback)
                UpdaterOps.set(setModifier, composer, columnMaterialized)
                val titleRowPolicy = RowPolicies.create(LayoutKit.ARRANGEMENT_START, centerVertically, composer, 48)
                val titleRowHash = composer.compoundKeyHash.hashCode()
                val titleRowLocals = composer.currentLocalMap()
                val titleRowMaterialized = Materializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UpdaterOps.set(setPolicy, composer, titleRowPolicy)
                UpdaterOps.set(setLocals, composer, titleRowLocals)
                HashUpdater.update(titleRowHash, composer, setHash, composer, applyCallback)
                UpdaterOps.set(setModifier, composer, titleRowMaterialized)
                val title = video.title
                val typography = TypographyLocals.LOCAL
                // The title uses the theme title style with its size replaced by textUnitSp(20),
                // drawn with FontWeightSpec.STRONG.
                val titleStyle = TextStyleData.copyWith(
                    (composer.consume(typography) as TypeScale).titleStyle, 0L, 0L, null, null, 0L, DescriptorKind.textUnitSp(20), null, null, 16646143
                )
                val titleWeight = FontWeightSpec.STRONG
                if (!(1.0f > 0.0)) {
                    LayoutErrors.illegalArgument("invalid weight; must be greater than zero")
                }
                TextComposables.text(
                    title, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue, true), 0L, 0L, titleWeight, null, 0L, null, null,
                    0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110524
                )
                // Each branch opens its own replace group, with keys one apart, so adding or
                // removing the trailing button does not shift the groups that follow.
                if (trailing == null) {
                    composer.startReplaceGroup(797247755)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(797247756)
                    IconButtons.iconButton(trailing, null, false, null, null, null, LibraryComposables.trailingActionIcon, composer, 1572864, 62)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // The status line is chosen as follows. Loaded corrupt files show the corrupt
                // message in the error color. Other loaded files with positive width and height
                // show a resolution built from the shorter side, so 1920×1080 gives 1080. Anything
                // else shows nothing but still opens an empty group.
                if (loaded && corrupt) {
                    composer.startReplaceGroup(-1393160174)
                    val corruptText = Strings.resource(R.string.library_video_corrupt, composer)
                    val captionStyle = (composer.consume(typography) as TypeScale).captionStyle
                    TextComposables.text(
                        corruptText, null, (composer.consume(ColorLocals.COLORS) as ColorPalette).errorColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        captionStyle, composer, 0, 24960, 110586
                    )
                    composer.endGroup(false)
                } else if (loaded && width > 0 && height > 0) {
                    composer.startReplaceGroup(-1392771124)
                    val resolutionText = Strings.formatted(R.string.library_video_resolution_short, arrayOf<Any?>(Math.min(width, height)), composer)
                    val bodyStyle = (composer.consume(typography) as TypeScale).bodyStyle
                    TextComposables.text(
                        resolutionText, null, (composer.consume(ColorLocals.COLORS) as ColorPalette).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1392421847)
                    composer.endGroup(false)
                }
                val sizeText = Formatters.fileSize(video.size)
                val modified = video.dateModified
                // The date is formatted as relative time with a one-minute minimum resolution
                // (60000 ms), after a negative dateModified is clamped to 0. The current time is
                // read on each execution of this block.
                val detailsText = Strings.formatted(
                    R.string.library_video_size_and_date,
                    arrayOf<Any?>(
                        sizeText,
                        DateUtils.getRelativeTimeSpanString(if (modified < 0L) 0L else modified, System.currentTimeMillis(), 60000L, 262144).toString()
                    ),
                    composer
                )
                val detailsStyle = (composer.consume(typography) as TypeScale).bodyStyle
                TextComposables.text(
                    detailsText, null, (composer.consume(ColorLocals.COLORS) as ColorPalette).secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    detailsStyle, composer, 0, 24960, 110586
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VideoInfoRestart(video, thumbnail, onThumbnailClick, trailing, modifier, changed, defaults)
            }
        }

        /**
         * Creates a ScopeHolder for source, remembered until source changes. It launches
         * ScopeEffect over that holder keyed on source, then calls content with the holder and
         * dirty and 0x70, the content slot.
         */
        @JvmStatic
        fun providedScope(source: ScopeSource, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1223912910)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(source)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // Skips only when both slots report same and the composer is skipping. (dirty and
            // 0x13) == 18 means bits 1 and 4 are set and bit 0 is clear.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-552324560)
                composer.startReplaceGroup(-959433606)
                val sourceChanged = composer.changed(source)
                var holderSlot = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                if (sourceChanged || holderSlot == empty) {
                    holderSlot = ScopeHolder(source)
                    composer.updateRememberedValue(holderSlot)
                }
                val holder = holderSlot as ScopeHolder
                composer.endGroup(false)
                composer.startReplaceGroup(-959431285)
                val holderChanged = composer.changedInstance(holder)
                var effectSlot = composer.rememberedValue()
                if (holderChanged || effectSlot == empty) {
                    effectSlot = ScopeEffect(holder, null, 21)
                    composer.updateRememberedValue(effectSlot)
                }
                val effect = effectSlot as Callback2
                composer.endGroup(false)
                // The effect is keyed on source, and the holder it captures is also rebuilt when
                // source changes, so both follow the same key.
                SharedFunctions.launchedEffect(effect, composer, source)
                composer.endGroup(false)
                content.invoke(holder, composer, dirty and 0x70)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScopedContentRestart(source, content, changed, 3)
            }
        }

        /**
         * Returns a WrappedDescriptor that gives original a new serial name. A blank name is
         * reported through SharedOps.illegalArgument. A name equal to the original's throws
         * IllegalArgumentException with both names in the message. For primitive kinds, the name
         * also goes through PrimitiveNames.checkName. null is returned only after the blank-name
         * report returns.
         */
        @JvmStatic
        fun wrapDescriptor(serialName: String, original: SerialDescriptorSpec): WrappedDescriptor? {
            if (!TextChecks.isBlank(serialName)) {
                if (serialName == original.serialName()) {
                    val message = MergedHelpers.buildMessage(
                        "The name of the wrapped descriptor (", serialName,
                        ") cannot be the same as the name of the original descriptor ("
                    ).append(original.serialName()).append(')').toString()
                    throw IllegalArgumentException(message.toString())
                }
                if (original.kind() is PrimitiveKindBase) {
                    PrimitiveNames.checkName(serialName)
                }
                return WrappedDescriptor(serialName, original)
            }
            SharedOps.illegalArgument("Blank serial names are prohibited")
            return null
        }

        /**
         * Shows the host state's current entry through showSnackbarPane. It launches
         * SnackbarTimeoutEffect, rebuilt whenever the current entry or the accessibility manager
         * changes. Bit 1 of defaults means modifier was left out and resolves to EmptyModifier. On
         * an executed pass, snackbarContent is set to SnackbarSingletons.FADE_CONTENT, the
         * transition showSnackbarPane uses, and that value goes into the rerun block.
         */
        @JvmStatic
        fun snackbarHost(
            hostState: SnackbarHostStateSpec,
            modifier: UiModifier,
            snackbar: Callback3?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            var hostModifier = modifier
            var snackbarContent = snackbar
            composer.startRestartGroup(-1077081618)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(hostState)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            // Slot 2, for snackbar, is fixed at 0x180 instead of being compared.
            val flags = (if (modifierDefault != 0) dirty or 0x30 else dirty or (if (composer.changed(hostModifier)) 32 else 16)) or 0x180
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                if (modifierDefault != 0) {
                    hostModifier = EmptyModifier
                }
                snackbarContent = SnackbarSingletons.FADE_CONTENT
                val current = hostState.currentState.value as SnackbarEntry?
                val accessibility = composer.consume(CompositionLocals.ACCESSIBILITY_MANAGER) as AccessibilityHelper?
                val keysChanged = composer.changed(current) or composer.changedInstance(accessibility)
                var effectSlot = composer.rememberedValue()
                if (keysChanged || effectSlot == SlotMarkers.EMPTY) {
                    effectSlot = SnackbarTimeoutEffect(current, accessibility, null, 27)
                    composer.updateRememberedValue(effectSlot)
                }
                SharedFunctions.launchedEffect(effectSlot as Callback2, composer, current)
                // flags and 0x3f0 forwards the modifier and snackbar slots and leaves slot 0 zero.
                // showSnackbarPane therefore asks the composer about the entry, which is read from
                // state rather than taken from a parameter.
                showSnackbarPane(hostState.currentState.value as SnackbarEntry?, hostModifier, composer, flags and 0x3f0)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SnackbarHostRestart(hostState, hostModifier, snackbarContent, changed, defaults, 6)
            }
        }

        /**
         * Draws a row at least 48 high with a tinted icon of size 20, a weighted label and a value
         * in the secondary text color. When onClick is given, the row becomes clickable and ends
         * with a chevron icon. Bit 4 of defaults means onClick was left out; it then resolves to
         * null, giving a plain row.
         */
        @JvmStatic
        fun storageRow(
            iconRes: Int,
            tint: Long,
            label: String,
            value: String,
            onClick: Callback0?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-626194898)
            val withArgs = changed or (if (composer.changedInt(iconRes)) 4 else 2) or (if (composer.changedLong(tint)) 32 else 16) or
                    (if (composer.changed(label)) 256 else 128) or (if (composer.changed(value)) 2048 else 1024)
            val clickDefault = defaults and 0x10
            val dirty: Int
            var click: Callback0?
            if (clickDefault != 0) {
                dirty = withArgs or 0x6000
                click = onClick
            } else {
                click = onClick
                dirty = withArgs or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (clickDefault != 0) {
                    click = null
                }
                val base = EmptyModifier
                val rowModifier = PaddingModifiers.paddingXY(
                    ClipModifiers.clip(SizeModifiers.minHeight(SizeModifiers.fillWidth(base, 1.0f), 48.0f, 0.0f, 2), Shapes.rounded(14.0f))
                        .then(if (click == null) base else ClickModifiers.clickable(base, false, null, null, click, 15)),
                    12.0f, 4.0f
                )
                val rowPolicy = RowPolicies.create(LayoutKit.ARRANGEMENT_START, Alignments.CENTER_VERTICALLY, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, rowModifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UpdaterOps.set(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy)
                UpdaterOps.set(UiNodeOps.SET_LOCAL_MAP, composer, rowLocals)
                val rowHashValue: Int? = rowHash
                UpdaterOps.set(UiNodeOps.SET_COMPOSITE_HASH, composer, rowHashValue)
                UpdaterOps.reconcile(composer, UiNodeOps.APPLY)
                UpdaterOps.set(UiNodeOps.SET_MODIFIER, composer, rowMaterialized)
                // painterResource receives iconRes's slot (dirty and 0xe). ((dirty shl 6) and
                // 0x1c00) moves the tint slot (bits 4–6) to bits 10–12, the icon's fourth
                // argument, tint.
                IconComposables.icon(
                    ComposeFactories.painterResource(iconRes, dirty and 0xe, composer), null, SizeModifiers.size(base, 20.0f), tint, composer,
                    0x1b8 or ((dirty shl 6) and 0x1c00), 0
                )
                val labelModifier = PaddingModifiers.paddingEach(WeightModifier(1.0f, true), 12.0f, 0.0f, 0.0f, 0.0f, 14)
                val typography = TypographyLocals.LOCAL
                val labelStyle = (composer.consume(typography) as TypeScale).bodyStyle
                TextComposables.text(
                    label, labelModifier, 0L, 0L, FontWeightSpec.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    ((dirty shr 6) and 0xe) or 0x180000, 0, 131004
                )
                val valueStyle = (composer.consume(typography) as TypeScale).bodyStyle
                val colors = ColorLocals.COLORS
                TextComposables.text(
                    value, null, (composer.consume(colors) as ColorPalette).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer,
                    (dirty shr 9) and 0xe, 0, 131066
                )
                // The chevron branch and the empty branch use distinct replace-group keys, which
                // keeps later groups aligned whether or not click is set.
                if (click != null) {
                    composer.startReplaceGroup(1729264269)
                    val chevron = ComposeFactories.painterResource(R.drawable.ic_material_chevron_right, 0, composer)
                    val chevronTint = (composer.consume(colors) as ColorPalette).secondaryText
                    IconComposables.icon(chevron, null, SizeModifiers.size(PaddingModifiers.paddingEach(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), 20.0f), chevronTint, composer, 440, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1729584592)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = StorageRowRestart(iconRes, tint, label, value, click, changed, defaults)
            }
        }

        /**
         * Draws a full-width header row with the weighted library title, a manage text button when
         * showManage is true, and a storage button when storage is not null. The modifier slot is
         * fixed at 0x6000 instead of being compared, and the row is built from EmptyModifier. An
         * executed pass records EmptyModifier in the rerun block; a skipped pass records the
         * caller's modifier.
         */
        @JvmStatic
        fun libraryHeader(
            storage: StorageInfo?,
            showManage: Boolean,
            onManage: Callback0,
            onStorage: Callback0,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1870715859)
            val dirty = changed or (if (composer.changed(storage)) 4 else 2) or (if (composer.changedBool(showManage)) 32 else 16) or
                    (if (composer.changedInstance(onManage)) 256 else 128) or (if (composer.changedInstance(onStorage)) 2048 else 1024) or 0x6000
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val base = EmptyModifier
                val headerModifier = PaddingModifiers.paddingEach(SizeModifiers.fillWidth(base, 1.0f), 0.0f, 12.0f, 0.0f, 4.0f, 5)
                val rowPolicy = RowPolicies.create(LayoutKit.ARRANGEMENT_CENTER, Alignments.CENTER_VERTICALLY, composer, 54)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = Materializer.materialize(composer, headerModifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UpdaterOps.set(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy)
                UpdaterOps.set(UiNodeOps.SET_LOCAL_MAP, composer, rowLocals)
                val rowHashValue: Int? = rowHash
                UpdaterOps.set(UiNodeOps.SET_COMPOSITE_HASH, composer, rowHashValue)
                UpdaterOps.reconcile(composer, UiNodeOps.APPLY)
                UpdaterOps.set(UiNodeOps.SET_MODIFIER, composer, rowMaterialized)
                val title = Strings.resource(R.string.library_title, composer)
                val titleWeight = WeightModifier(1.0f, true)
                val titleStyle = (composer.consume(TypographyLocals.LOCAL) as TypeScale).titleStyle
                TextComposables.text(title, titleWeight, 0L, 0L, FontWeightSpec.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131004)
                if (showManage) {
                    composer.startReplaceGroup(1896249832)
                    // ((dirty shr 6) and 0xe) moves the onManage slot (bits 7–9) into slot 0 for
                    // the button's first argument.
                    LayoutKit.textButton(
                        onManage, TagModifiers.testTag(base, "library_manage_action"), false, null, null, PaddingModifiers.paddingValues(8.0f, 2),
                        LibraryComposables.manageActionLabel, composer, ((dirty shr 6) and 0xe) or 0x30c00030, 380
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1896542937)
                    composer.endGroup(false)
                }
                if (storage == null) {
                    composer.startReplaceGroup(1896574277)
                    composer.endGroup(false)
                    resultModifier = base
                } else {
                    composer.startReplaceGroup(1896574278)
                    resultModifier = base
                    // ((dirty shr 6) and 0x70) moves the onStorage slot (bits 10–12) into bits
                    // 4–6, storageButton's onClick slot, and 0x180 fixes its modifier slot. Slot 0
                    // stays zero, so storageButton compares storage itself.
                    storageButton(storage, onStorage, PaddingModifiers.paddingEach(resultModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14), composer, ((dirty shr 6) and 0x70) or 0x180)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LibraryHeaderRestart(storage, showManage, onManage, onStorage, resultModifier, changed, 2)
            }
        }

        /**
         * Animates a list or grid scope to index in steps, then settles on it. If the item is
         * already visible, it goes straight to the final phase by throwing ItemFoundInScroll with
         * the current distance. Otherwise, each loop pass animates up to one step toward the item,
         * with ScrollStep as the animation block. The loop ends when loop.value turns false or the
         * item count is not positive. The final phase animates across the found offset and then
         * snaps to index.
         */
        @JvmStatic
        suspend fun animateScrollToItem(scope: ScrollScope, index: Int, scrollOffset: Int, density: DensityScale) {
            // The Int index is compared against 0.0f, and any negative index is reported before
            // anything else runs.
            if (!(index >= 0.0f)) {
                LazyErrors.illegalArgument("Index should be non-negative")
            }
            try {
                // Step sizes are in pixels. With density 2, the step is 5000, the bound 3000 and
                // the minimum 100.
                val targetDistance = density.toPx(2500.0f)
                val boundDistance = density.toPx(1500.0f)
                val minDistance = density.toPx(50.0f)
                // loop, animation and loops are mutable holders handed to ScrollStep, so this loop
                // and the step block share the same values across passes.
                val loop = BooleanHolder()
                loop.value = true
                val animation = ObjectHolder()
                animation.value = AnimationStates.create(0.0f, 0.0f, 30)
                if (isItemVisible(scope, index)) {
                    val distance = scope.distanceTo(index)
                    throw ItemFoundInScroll(distance, animation.value as AnimationStateData)
                }
                // The direction is fixed once before the loop: forward means the target index is
                // after the current first visible item.
                val forward = index > (scope.state as ListScrollState).firstVisibleItemIndex()
                val loops = IntHolder()
                loops.value = 1
                while (loop.value) {
                    // Kind 0 reads the list's total item count, and any other kind reads the grid
                    // count. A count of 0 or less ends the loop without the final phase.
                    val itemCount = when (scope.kind) {
                        0 -> (scope.state as ListScrollState).layoutInfo().totalItemsCount
                        else -> (scope.state as GridScrollState).itemCount()
                    }
                    if (itemCount <= 0) {
                        break
                    }
                    val expectedDistance = scope.distanceTo(index)
                    var target: Float
                    // A remaining distance under the step size is animated exactly, floored at the
                    // minimum. With density 2, a distance of −300 while moving backward gives
                    // max(300, 100) = 300, negated to −300. Distances of 5000 or more use ±5000.
                    if (Math.abs(expectedDistance) < targetDistance) {
                        target = Math.max(Math.abs(expectedDistance.toFloat()), minDistance)
                        if (!forward) {
                            target = -target
                        }
                    } else if (forward) {
                        target = targetDistance
                    } else {
                        target = -targetDistance
                    }
                    val nextAnimation = AnimationStates.copy(animation.value as AnimationStateData, 0.0f, 0.0f, 30)
                    animation.value = nextAnimation
                    val previousValue = FloatHolder()
                    // sequentialAnimation is true when the copied state still carries a nonzero
                    // velocity.
                    val sequential = (((animation.value as AnimationStateData).velocityValue() as Number).toFloat() != 0.0f)
                    AnimationRunner.animateTo(
                        nextAnimation,
                        target,
                        sequentialAnimation = sequential,
                        block = ScrollStep(scope, index, target, previousValue, loop, forward, boundDistance, loops, scrollOffset, animation)
                    )
                    loops.value++
                }
            } catch (found: ItemFoundInScroll) {
                // This catch is reached from the visibility check or from an ItemFoundInScroll
                // thrown inside any animateTo call in the try. The final animation starts from a
                // copy of the state carried by the exception and targets the found offset.
                // snapToItem then runs to land exactly on index.
                val animation = AnimationStates.copy(found.previousAnimation, 0.0f, 0.0f, 30)
                val target = found.itemOffset.toFloat()
                val previousValue = FloatHolder()
                val sequential = ((animation.velocityValue() as Number).toFloat() != 0.0f)
                AnimationRunner.animateTo(
                    animation,
                    target,
                    sequentialAnimation = sequential,
                    block = FinalScrollStep(target, previousValue, scope, 1)
                )
                scope.snapToItem(index)
            }
        }

        /**
         * Reports whether scrolling in the given direction has passed targetItem. Forward: a first
         * visible index of 8 with target 7 is past, and index 7 with an offset above 0 is also
         * past. Backward mirrors this: an index below the target, or an equal index with an offset
         * below 0.
         */
        @JvmStatic
        fun isBeyondTarget(
            forward: Boolean,
            item: ScrollScope,
            targetItem: Int,
        ): Boolean {
            return if (forward) {
                item.firstVisibleIndex() > targetItem || item.firstVisibleIndex() == targetItem && item.firstVisibleOffset() > 0
            } else {
                item.firstVisibleIndex() < targetItem || item.firstVisibleIndex() == targetItem && item.firstVisibleOffset() < 0
            }
        }

        /**
         * Binary search over set.items, which must be ordered by ascending KeyedEntry.key. An
         * exact match returns its index. Otherwise, traces on keys [10, 20, 30] give 1 for key 25
         * (the entry just below), 0 for key 5 and 2 for key 35. An empty set gives 0.
         */
        @JvmStatic
        fun findInsertionIndex(
            key: Int,
            set: NodeVector,
        ): Int {
            var high = set.size - 1
            var low = 0
            while (low < high) {
                val index = (high - low) / 2 + low
                val items = set.items
                val derivedKey = (items[index] as KeyedEntry).key
                if (derivedKey == key) {
                    return index
                }
                if (derivedKey >= key) {
                    high = index - 1
                    continue
                }
                low = index + 1
                // low = index + 1 never exceeds high here, because index < high whenever low <
                // high, so items[low] stays in bounds.
                if (key < (items[low] as KeyedEntry).key) {
                    return index
                }
            }
            return low
        }

        /**
         * Builds a class-kind descriptor named serialName with the given type parameters. The
         * DescriptorBuilder is new and receives no configuration before its element count is read.
         * A blank name is reported through SharedOps.illegalArgument and gives null.
         */
        @JvmStatic
        fun buildClassDescriptor(serialName: String, typeParameters: Array<SerialDescriptorSpec>): DescriptorImpl? {
            if (!TextChecks.isBlank(serialName)) {
                val builder = DescriptorBuilder(serialName)
                return DescriptorImpl(serialName, StructureKinds.CLASS, builder.elementNames.size, ArrayOps.toList(typeParameters), builder)
            }
            SharedOps.illegalArgument("Blank serial names are prohibited")
            return null
        }

        /**
         * Writes a PSSH box in the field order parsePsshData reads: size, atom type, version word,
         * system UUID, optional key IDs, data size and data. ByteBuffer writes these big-endian by
         * default. Passing keyIds selects version 1 (0x01000000 puts 1 in the top byte with zero
         * flags); null selects version 0. Example: no key IDs and 10 data bytes give 32 + 10 = 42
         * bytes, and two key IDs add 4 + 32 for 78. Null or empty data writes a data size of 0.
         */
        @JvmStatic
        fun buildPsshBox(uuid: UUID, keyIds: Array<UUID>?, data: ByteArray?): ByteArray {
            val dataLength = data?.size ?: 0
            var bufferSize = 4 + 4 + 4 + 16 + 4 + dataLength
            var versionAndFlags: Int
            if (keyIds != null) {
                versionAndFlags = 0x0100_0000
                bufferSize += 4 + 16 * keyIds.size // KID_count + KIDs.
            } else {
                versionAndFlags = 0
            }
            val psshBoxContent = ByteBuffer.allocate(bufferSize)
            psshBoxContent.putInt(bufferSize)
            psshBoxContent.putInt(0x7073_7368) // "pssh" atom type
            psshBoxContent.putInt(versionAndFlags)
            psshBoxContent.putLong(uuid.mostSignificantBits)
            psshBoxContent.putLong(uuid.leastSignificantBits)
            if (keyIds != null) {
                psshBoxContent.putInt(keyIds.size)
                for (keyId in keyIds) {
                    psshBoxContent.putLong(keyId.mostSignificantBits)
                    psshBoxContent.putLong(keyId.leastSignificantBits)
                }
            }
            if (data != null && data.isNotEmpty()) {
                psshBoxContent.putInt(data.size)
                psshBoxContent.put(data)
            } else {
                psshBoxContent.putInt(0)
            }
            return psshBoxContent.array()
        }

        /**
         * Builds a descriptor of any kind except class. builderAction configures a fresh
         * DescriptorBuilder, and the element count is read after it runs. A blank name or
         * StructureKinds.CLASS is reported through SharedOps.illegalArgument and gives null; class
         * descriptors go through buildClassDescriptor instead.
         */
        @JvmStatic
        fun buildDescriptor(
            serialName: String,
            kind: DescriptorKind,
            typeParameters: Array<SerialDescriptorSpec>,
            builderAction: Callback1,
        ): DescriptorImpl? {
            if (!TextChecks.isBlank(serialName)) {
                if (kind != StructureKinds.CLASS) {
                    val builder = DescriptorBuilder(serialName)
                    builderAction.invoke(builder)
                    return DescriptorImpl(serialName, kind, builder.elementNames.size, ArrayOps.toList(typeParameters), builder)
                }
                SharedOps.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                return null
            }
            SharedOps.illegalArgument("Blank serial names are prohibited")
            return null
        }

        /**
         * Returns the position of alignmentLine for node, or Int.MIN_VALUE when it is unknown. A
         * line already in the node's measure result is returned directly. Otherwise, the child is
         * asked. If the child knows the line, node is placed again with both placing flags raised,
         * and the result is the child's value plus the child's offset on the matching axis.
         */
        @JvmStatic
        fun calculateAlignmentLine(
            node: NodeCoordinator,
            alignmentLine: AlignmentLineKey,
        ): Int {
            val child = node.child()

            if (child == null) {
                NodeErrors.illegalState("Child of $node cannot be null when calculating alignment line")
            }
            // A key that is present with a null value falls through to Int.MIN_VALUE without
            // asking the child.
            if (node.measureResult().alignmentLines().containsKey(alignmentLine)) {
                val position = node.measureResult().alignmentLines().get(alignmentLine) as Int?
                if (position != null) {
                    return position
                }
            } else {
                val linePos = child!!.alignmentLinePosition(alignmentLine)
                if (linePos != Int.MIN_VALUE) {
                    // Both flags are raised just before node.replace() and lowered right after it,
                    // so only that re-placement sees them.
                    child.placingForAlignment = true
                    node.shallowPlacing = true
                    node.replace()
                    child.placingForAlignment = false
                    node.shallowPlacing = false
                    // child.position() packs two Ints in a Long. A horizontal line adds the low 32
                    // bits, and any other line adds the high 32 bits. Example: position
                    // 0x0000000A_00000014 with a horizontal line and linePos 5 gives 5 + 20 = 25.
                    return linePos +
                            if (alignmentLine is HorizontalAlignmentLine) {
                                (child.position() and 0xffffffffL).toInt()
                            } else {
                                (child.position() shr 32).toInt()
                            }
                }
            }
            return Int.MIN_VALUE
        }

        /**
         * Shrinks rect by the margins, treating negative margins as 0, and never returns less than
         * 1×1: right is at least left + 1 and bottom at least top + 1. Example: (0, 0, 100, 50)
         * with left and right margins of 60 gives left 60 and right 61, since 40 < 61.
         */
        @JvmStatic
        fun insetRect(
            rect: Rect,
            leftMargin: Int,
            topMargin: Int,
            rightMargin: Int,
            bottomMargin: Int,
        ): Rect {
            val left = rect.left + (if (leftMargin < 0) 0 else leftMargin)
            val top = rect.top + (if (topMargin < 0) 0 else topMargin)
            val right = rect.right - (if (rightMargin < 0) 0 else rightMargin)
            val bottom = rect.bottom - (if (bottomMargin < 0) 0 else bottomMargin)
            return Rect(left, top, if (right < left + 1) left + 1 else right, if (bottom < top + 1) top + 1 else bottom)
        }

        /**
         * Reports message through SharedOps.illegalArgument when value is false and returns at
         * once when it is true. The message comes before the condition in the argument list.
         */
        @JvmStatic
        fun requireMessage(message: String, value: Boolean) {
            if (value) {
                return
            }
            SharedOps.illegalArgument(message)
        }

        /**
         * Calls FailureHelper.fail() with no message when value is false.
         */
        @JvmStatic
        fun requireTrue(value: Boolean) {
            if (value) {
                return
            }
            FailureHelper.fail()
        }

        /**
         * Uses Kotlin require, which throws IllegalArgumentException with the built message. Both
         * ends are inclusive: with min 0 and max 10, value 10 passes and 11 fails with the "(too
         * high)" text. A null message is printed as "null".
         */
        @JvmStatic
        fun checkRange(
            message: String?,
            value: Int,
            min: Int,
            max: Int,
        ) {
            require(value >= min) { "$message is out of range of [$min, $max] (too low)" }
            require(value <= max) { "$message is out of range of [$min, $max] (too high)" }
        }

        /**
         * Checks items[0] through items[n−1] and reports only the first null, with a message built
         * from its index and the text "at index ". The loop breaks after that report. n must not
         * exceed items.size.
         */
        @JvmStatic
        fun requireNonNullElements(
            n: Int,
            items: Array<Any?>,
        ) {
            for (i in 0 until n) {
                if (items[i] == null) {
                    FailureHelper.failWith(StringHelpers.prefixed(i, "at index "))
                    break
                }
            }
        }

        /**
         * Passes message to FailureHelper.failWith when value is null.
         */
        @JvmStatic
        fun requireNonNull(
            value: Any?,
            message: String,
        ) {
            if (value != null) {
                return
            }
            FailureHelper.failWith(message)
        }

        /**
         * Reports message through SharedOps.illegalState when value is false.
         */
        @JvmStatic
        fun requireState(
            message: String,
            value: Boolean,
        ) {
            if (value) {
                return
            }
            SharedOps.illegalState(message)
        }
    }
}
