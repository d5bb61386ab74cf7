/*
 * Groups static helpers for several unrelated jobs: assembling tagged byte chunks, converting and
 * mixing audio samples, mapping exceptions to integer codes, packing clamped size bounds,
 * converting time units, annotating file and storage failures, turning editor gestures into edit
 * commands, building two video preview screens, and chaining layout modifiers. Every function
 * takes its inputs as parameters and keeps no state between calls; the companion constants are
 * created once. Some helpers call others here: mixChannels reads through readSample,
 * throwUninitialized trims frames with trimStackTrace, describeFileFailure builds its result with
 * wrapInoperableFile, buildChunkFromString delegates to buildChunkWithTag, and cameraErrorCode and
 * colorSpaceName use objectsEqual and longEquals.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.os.Parcel
import android.view.View
import android.view.inputmethod.HandwritingGesture
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class MediaHelpers {
    /**
     * Holds shared values that are built once when the class loads; they are read-only references
     * used by the composables and theme code.
     */
    companion object {
        @JvmField
        val sharedHolder = SharedHolder()
        @JvmField
        val defaultCornerShape = CornerShapeKey.CornerFull
        const val unitScale = 1.0f
        /**
         * Each prebuilt composable lambda wraps a content lambda, picked by its index argument,
         * together with a fixed integer key; they are built once here and then reused.
         */
        @JvmField
        val screenContent18 = ComposableLambda2(ScreenContentLambda2(18), false, 996366556)
        @JvmField
        val screenContent19 = ComposableLambda2(ScreenContentLambda2(19), false, -167236833)
        @JvmField
        val sectionContent19 = ComposableLambda2(SectionContentLambda(19), false, 1543796098)
        @JvmField
        val itemContent22 = ComposableLambda2(ItemContentLambda(22), false, -1240878182)
        @JvmField
        val screenComposable23 = ComposableLambda2(ScreenComposable(23), false, 1636671119)
        @JvmField
        val screenComposable24 = ComposableLambda2(ScreenComposable(24), false, -1196027409)
        @JvmField
        val rowContent12 = ComposableLambda2(RowContentLambda(12), false, 995548420)
        @JvmField
        val rowContent13 = ComposableLambda2(RowContentLambda(13), false, 2100887933)
        @JvmField
        val dialogContent29 = ComposableLambda2(DialogContentLambda(29), false, -1720826363)
        @JvmField
        val listContent0 = ComposableLambda2(ListContentLambda(0), false, -680857050)
        @JvmField
        val surfaceColor = ColorRole.Surface
        @JvmField
        val noCorners = CornerShapeKey.CornerNone
        @JvmField
        val onSurfaceColor = ColorRole.OnSurface
        const val pressedOpacity = 0.38f
        /**
         * These aliases form a chain: primaryLabelColor, disabledContentColor and
         * hoverContentColor all resolve to ColorRole.OnSurface, so changing onSurfaceColor changes
         * all three.
         */
        @JvmField
        val primaryLabelColor = onSurfaceColor
        const val disabledOpacity = 0.38f
        @JvmField
        val disabledContentColor = primaryLabelColor
        const val focusOpacity = 0.38f
        @JvmField
        val hoverContentColor = disabledContentColor
        @JvmField
        val bodyLargeStyle = TypographyRole.BodyLarge
        @JvmField
        val onSurfaceVariantColor = ColorRole.OnSurfaceVariant
        const val largeSize = 56.0f
        /**
         * variantColor, iconColor and tintColor all resolve to ColorRole.OnSurfaceVariant through
         * this chain.
         */
        @JvmField
        val variantColor = onSurfaceVariantColor
        @JvmField
        val iconColor = variantColor
        @JvmField
        val bodyMediumStyle = TypographyRole.BodyMedium
        const val extraLargeSize = 88.0f
        @JvmField
        val tintColor = iconColor
        @JvmField
        val labelSmallStyle = TypographyRole.LabelSmall
        const val mediumSize = 72.0f
        @JvmField
        val layoutTransformer = DispatchFunction(14)
        @JvmField
        val emptySemantics = SemanticsConfigurer(2)
        @JvmField
        val noopHandler = NoopHandler()

        @JvmStatic
        fun applyLayoutOffset(holder: InteropViewHolder, node: LayoutElement) {
            // localToRoot returns a packed offset with the x float's bits in the high 32 bits and
            // the y float's bits in the low 32 bits, which the next lines unpack.
            val l = (node.nodeChain.innerCoordinator as LayoutCoordinator).localToRoot(0L)
            val k = java.lang.Float.intBitsToFloat((l shr 32).toInt())
            val round = Math.round(k)
            val l2 = java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
            val round2 = Math.round(l2)
            // Moves the view to the rounded root position but keeps its measured size; for example
            // x = 10.6 and y = 4.2 give a left of 11, a top of 4 and a right of 11 plus the
            // measured width.
            holder.layout(
                round,
                round2,
                holder.getMeasuredWidth() + round,
                holder.getMeasuredHeight() + round2
            )
        }

        @JvmStatic
        fun buildChunk(s: String, a: List<ByteBuffer>): ByteBuffer {
            // The chunk has a 4-byte length header, then a 4-byte tag, then every payload, so the
            // total starts at 8; a tag "abcd" with one 10-byte payload gives 18 bytes with 18 in
            // the header.
            var i = 8
            for (i2 in a.indices) {
                i = i + a.get(i2).remaining()
            }
            val buffer = ByteBuffer.allocate(i)
            buffer.putInt(i)
            // Only the first 4 UTF-8 bytes of s are written; a tag shorter than 4 bytes makes put
            // throw IndexOutOfBoundsException.
            buffer.put(s.toByteArray(StandardCharsets.UTF_8), 0, 4)
            var i3 = 0
            while (i3 < a.size) {
                // put(ByteBuffer) moves each source buffer's position to its limit, so the
                // caller's payload buffers end up with nothing remaining.
                buffer.put(a.get(i3))
                i3 = i3 + 1
            }
            // flip sets the limit to the bytes written and the position to 0, so the caller reads
            // the chunk from its header. ByteBuffer defaults to big-endian, so the length is
            // stored most significant byte first.
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun buildChunkFromString(s: String, a: ByteBuffer): ByteBuffer {
            return buildChunkWithTag(
                s.toByteArray(
                    StandardCharsets.UTF_8
                ), a
            )
        }

        @JvmStatic
        fun buildChunkWithTag(bArr: ByteArray, bArr2: ByteBuffer): ByteBuffer {
            // Same layout as buildChunk with a single payload; bArr must hold at least 4 bytes,
            // and the payload buffer's position is used up by the put.
            val buffer = ByteBuffer.allocate(bArr2.remaining() + 8)
            buffer.putInt(bArr2.remaining() + 8)
            buffer.put(bArr, 0, 4)
            buffer.put(bArr2)
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun cameraErrorCode(exc: Exception): Int {
            return if (exc is CameraAccessException) {
                // Maps each CameraAccessException reason from 1 to 5 to its own result code; any
                // other reason gives 11.
                when ((exc as CameraAccessException).getReason()) {
                    1 -> 3
                    2 -> 6
                    3 -> 0
                    4 -> 1
                    5 -> 2
                    else -> {
                        exc.toString()
                        11
                    }
                }
            } else if (exc is IllegalArgumentException) {
                7
            } else if (exc is SecurityException) {
                8
            } else {
                // Only on API level 28 is a RuntimeException whose top stack frame is the method
                // _enableShutterSound given its own code, 10; an empty stack trace gives a null
                // method name, which fails the match.
                if (Build.VERSION.SDK_INT == 28) {
                    var shutterSoundFailure = false
                    if (exc is RuntimeException) {
                        val stackTrace = exc.getStackTrace()
                        shutterSoundFailure = objectsEqual(
                            if (stackTrace.size == 0) null else stackTrace[0].getMethodName(),
                            "_enableShutterSound"
                        )
                    }
                    if (shutterSoundFailure) {
                        return 10
                    }
                }
                exc.toString()
                11
            }
        }

        @JvmStatic
        fun colorSpaceName(j: Long): String {
            // Matches the packed value against four fixed constants; any other value, including
            // one that differs only in its low bits, yields "Unknown".
            return if (longEquals(j, 12884901888L)) {
                "Rgb"
            } else if (longEquals(j, 12884901889L)) {
                "Xyz"
            } else if (longEquals(j, 12884901890L)) {
                "Lab"
            } else if (longEquals(j, 17179869187L)) {
                "Cmyk"
            } else {
                "Unknown"
            }
        }

        @JvmStatic
        fun computeBufferSizeA(i: Int, i1: Int, i2: Int, i3: Int): Long {
            // Clamps the i2/i3 pair to 262142 and uses it to pick a cap for the i/i1 pair: below
            // 8191 the cap stays 262142, below 32767 it is 65534, below 65535 it is 32766, and
            // otherwise 8190. A larger bound on one pair leaves a smaller cap on the other.
            var i4 = 262142
            val min = Math.min(i2, 262142)
            val i5 = Int.MAX_VALUE
            val i6: Int
            // Int.MAX_VALUE means unbounded and is passed through unchanged; in that case the
            // clamped minimum chooses the cap.
            if (i3 == Int.MAX_VALUE) {
                i6 = Int.MAX_VALUE
            } else {
                i6 = Math.min(i3, 262142)
            }
            val i7: Int
            if (i6 == Int.MAX_VALUE) {
                i7 = min
            } else {
                i7 = i6
            }
            if (i7 >= 8191) {
                if (i7 < 32767) {
                    i4 = 65534
                } else if (i7 < 65535) {
                    i4 = 32766
                } else {
                    if (i7 >= 262143) {
                        ConstraintsPacker.reportInvalidSize(i7)
                        Checks.fail()
                        return 0L
                    }
                    i4 = 8190
                }
            }
            // Example: i3 = 40000 selects the cap 32766, so i = 50000 is stored as 32766; an i1 of
            // Int.MAX_VALUE stays unbounded.
            val i8 = if (i1 != Int.MAX_VALUE) Math.min(i4, i1) else i5
            return ConstraintsPacker.pack(Math.min(i4, i), i8, min, i6)
        }

        @JvmStatic
        fun computeBufferSizeB(i: Int, i1: Int, i2: Int, i3: Int): Long {
            // Mirrors computeBufferSizeA, but here the i/i1 pair selects the cap and i2/i3 are
            // capped, and pack receives the pairs in the opposite roles.
            var i4 = 262142
            val min = Math.min(i, 262142)
            val i5 = Int.MAX_VALUE
            val i6: Int
            if (i1 == Int.MAX_VALUE) {
                i6 = Int.MAX_VALUE
            } else {
                i6 = Math.min(i1, 262142)
            }
            val i7: Int
            if (i6 == Int.MAX_VALUE) {
                i7 = min
            } else {
                i7 = i6
            }
            if (i7 >= 8191) {
                if (i7 < 32767) {
                    i4 = 65534
                } else if (i7 < 65535) {
                    i4 = 32766
                } else {
                    if (i7 >= 262143) {
                        ConstraintsPacker.reportInvalidSize(i7)
                        Checks.fail()
                        return 0L
                    }
                    i4 = 8190
                }
            }
            val i8 = if (i3 != Int.MAX_VALUE) Math.min(i4, i3) else i5
            return ConstraintsPacker.pack(min, i6, Math.min(i4, i2), i8)
        }

        @JvmStatic
        fun compareInts(i: Int, i2: Int): Int {
            // Returns the sign of the comparison, -1, 0 or 1, never the difference, so no
            // subtraction can overflow.
            return if (i < i2) {
                -1
            } else if (i == i2) {
                0
            } else {
                1
            }
        }

        @JvmStatic
        fun compareLongs(j: Long, j2: Long): Int {
            return if (j < j2) {
                -1
            } else if (j == j2) {
                0
            } else {
                1
            }
        }

        @JvmStatic
        fun concatBuffers(vararg bufferArr: ByteBuffer): ByteBuffer {
            // The output holds every buffer's remaining bytes in argument order; each source's
            // position moves to its limit, and no arguments give an empty buffer.
            var i = 0
            for (byteBuffer in bufferArr) {
                i += byteBuffer.remaining()
            }
            val buffer = ByteBuffer.allocate(i)
            for (byteBuffer2 in bufferArr) {
                buffer.put(byteBuffer2)
            }
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun createFontScaleMetrics(context: Context): ScreenDensity {
            val fontScale = context.getResources().getConfiguration().fontScale
            val density = context.getResources().getDisplayMetrics().density
            // Uses a known conversion table for this font scale when one exists, and otherwise
            // falls back to linear scaling by fontScale.
            var converter: FontScaling? = FontScalingTable.lookup(fontScale)
            if (converter == null) {
                converter = LinearFontScaling(fontScale)
            }
            return ScreenDensity(density, fontScale, converter)
        }

        @JvmStatic
        fun describeFileFailure(file: File, iOException: IOException): IOException {
            // Every branch returns wrapInoperableFile(file, iOException), so the result always
            // carries the original exception as its cause.
            val parentFile = file.getParentFile()
            if (parentFile == null) {
                return wrapInoperableFile(
                    file,
                    iOException
                )
            }
            if (!parentFile.exists()) {
                return wrapInoperableFile(
                    file,
                    iOException
                )
            }
            if (parentFile.isFile()) {
                if (!parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return wrapInoperableFile(
                            file,
                            iOException
                        )
                    }
                }
                return wrapInoperableFile(
                    file,
                    iOException
                )
            }
            if (!parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return wrapInoperableFile(
                        file,
                        iOException
                    )
                }
            }
            return wrapInoperableFile(
                file,
                iOException
            )
        }

        @JvmStatic
        fun floatEquals(f: Float, f2: Float?): Boolean {
            // A null f2 gives false; otherwise the comparison follows IEEE rules, so NaN never
            // equals NaN and 0.0 equals -0.0.
            return f2 != null && f == f2
        }

        @JvmStatic
        fun getInteropView(handler: BaseHandler): View? {
            // When the layout node has no interop holder, or the holder has no view, Logger2.fail
            // gets the message and, if that call returns, null is returned.
            val holder = PlayerUtils.requireLayoutNode(handler.node).interopHolder
            val interopView = if (holder != null) holder.getInteropView() else null
            if (interopView != null) {
                return interopView
            }
            Logger2.fail("Could not fetch interop view")
            return null
        }

        @JvmStatic
        fun handleHandwritingGesture(gesture: HandwritingGesture, taggedFunction: TaggedFunction): Int {
            // Without fallback text the method returns 3 and sends nothing; otherwise it inserts
            // the fallback text with new cursor position 1 and returns 5.
            val fallbackText = gesture.getFallbackText()
            return if (fallbackText == null) {
                3
            } else {
                taggedFunction.invoke(InsertTextCommand(fallbackText, 1))
                5
            }
        }

        @JvmStatic
        fun isValidFormat(format: AudioFormatSpec): Boolean {
            // A sample rate or channel count of -1 rejects the format; only encodings 2 and 4
            // pass, matching mixChannels, which reads encoding 2 as shorts and any other encoding
            // as floats.
            if (format.sampleRate == -1) {
                return false
            }
            if (format.channelCount == -1) {
                return false
            }
            val c = format.encoding
            return c == 2 || c == 4
        }

        @JvmStatic
        fun longEquals(a: Long, b: Long): Boolean {
            // Compares the two primitives for equality.
            return a == b
        }

        // Applies the mixing matrix frame by frame; when z is set, the existing output samples are read back and mixed onto.
        @JvmStatic
        fun mixChannels(
            byteBuffer: ByteBuffer,
            inputFormat: AudioFormatSpec,
            byteBuffer2: ByteBuffer,
            outputFormat: AudioFormatSpec,
            matrix: MixingMatrix,
            i: Int,
            z: Boolean,
            z2: Boolean
        ) {
            // z3 and z4 record whether input and output use 16-bit shorts; every other encoding is
            // read and written as 32-bit floats.
            val z3 = inputFormat.encoding == 2
            val z4 = outputFormat.encoding == 2
            val i2 = matrix.inputChannelCount
            val i3 = matrix.outputChannelCount
            val inputSamples = FloatArray(i2)
            val outputSamples = FloatArray(i3)
            var i4 = 0
            while (i4 < i) {
                if (z) {
                    // The position is saved before the existing output samples are read back and
                    // restored afterward, so the mixed result overwrites the same bytes.
                    val position = byteBuffer2.position()
                    var i5 = 0
                    while (i5 < i3) {
                        outputSamples[i5] = readSample(byteBuffer2, z4, z4)
                        i5++
                    }
                    byteBuffer2.position(position)
                }
                var i6 = 0
                while (true) {
                    if (i6 >= i2) {
                        break
                    }
                    // Passing z4 as the scaling flag converts each input sample into the output's
                    // range, so shorts and floats can be mixed together.
                    inputSamples[i6] = readSample(byteBuffer, z3, z4)
                    i6++
                }
                var i7 = 0
                while (i7 < i3) {
                    var i8 = 0
                    while (i8 < i2) {
                        val i9 = i7
                        val f = outputSamples[i9]
                        val f2 = inputSamples[i8]
                        // Coefficients are stored by input channel: the weight from input channel
                        // in to output channel out is at in * outputChannelCount + out. For 2
                        // inputs and 1 output, output 0 = c[0]*in0 + c[1]*in1.
                        outputSamples[i9] = f + (matrix.coefficients[(i8 * i3) + i7] * f2)
                        i8++
                        i7 = i9
                    }
                    val i10 = i7
                    if (z4) {
                        // Short output is clamped to the 16-bit range before the cast, so 40000.0
                        // is written as 32767 rather than wrapping.
                        byteBuffer2.putShort(MathUtils.clamp(outputSamples[i10], -32768.0f, 32767.0f).toInt().toShort())
                    } else {
                        val putFloat: Float
                        // Float output is clamped to [-1, 1] only when z2 is set; otherwise values
                        // outside that range are written as they are.
                        if (z2) {
                            putFloat = MathUtils.clamp(outputSamples[i10], -1.0f, 1.0f)
                        } else {
                            putFloat = outputSamples[i10]
                        }
                        byteBuffer2.putFloat(putFloat)
                    }
                    // Each accumulator is cleared once written, so the next frame starts from zero
                    // unless z reloads the existing output.
                    outputSamples[i10] = 0.0f
                    i7 = i10 + 1
                }
                i4++
            }
        }

        @JvmStatic
        fun objectsEqual(obj: Any?, obj2: Any?): Boolean {
            // Treats two nulls as equal and otherwise defers to equals on the first argument.
            if (obj == null) {
                return obj2 == null
            }
            return obj == obj2
        }

        // Wraps the error when credential-encrypted storage is unavailable and no file can be created next to the target.
        @JvmStatic
        fun prepareDeviceStorage(s: String?, fileNotFoundException: FileNotFoundException): Exception {
            var ceAvailable = false
            try {
                // SystemProperties is reached through reflection; if any step fails, that failure
                // is added as suppressed to the original exception and ceAvailable stays false.
                val getProperty = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
                var userId = 0
                try {
                    // The current user handle is written to a parcel, and its first int is read
                    // back as the user id used in the property name.
                    val parcel = Parcel.obtain()
                    android.os.Process.myUserHandle().writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    userId = parcel.readInt()
                } catch (th: Throwable) {
                    // the user id stays 0
                }
                val value = getProperty.invoke(null, "sys.user.$userId.ce_available", "false")
                ceAvailable = (value as String) == "true"
            } catch (th2: Throwable) {
                CommonExtensions.addSuppressed(fileNotFoundException, th2)
            }
            // The original exception is returned unchanged when storage is reported available or
            // no directory is given.
            if (ceAvailable || s == null) {
                return fileNotFoundException
            }
            // A test file is created in directory s and always deleted in the finally block; if
            // creation fails with an IOException, the original exception is wrapped in
            // LockedStorageException.
            val file = File(s, "siblingTestFile.txt")
            if (file.exists()) {
                file.delete()
            }
            try {
                file.createNewFile()
            } catch (th3: IOException) {
                return LockedStorageException(fileNotFoundException)
            } finally {
                file.delete()
            }
            return fileNotFoundException
        }

        // Reads one sample; when z2 is set the value is scaled to the 16-bit range.
        @JvmStatic
        fun readSample(byteBuffer: ByteBuffer, z: Boolean, z2: Boolean): Float {
            // Example: with z2 set and z clear, a float of 0.5 becomes 16383.5; with z2 clear and
            // z set, the short -16384 becomes -0.5.
            if (z2) {
                if (z) {
                    return byteBuffer.getShort().toFloat()
                }
                val f = byteBuffer.getFloat()
                return MathUtils.clamp(
                    f * (if (f < 0.0f) 32768 else 32767),
                    -32768.0f,
                    32767.0f
                )
            }
            if (z) {
                val s = byteBuffer.getShort()
                val f2 = s.toFloat()
                val pow: Int
                if (s < 0) {
                    pow = 32768
                } else {
                    pow = 32767
                }
                return f2 / pow
            }
            // Floats are returned unscaled when both flags are clear.
            return byteBuffer.getFloat()
        }

        // Installs the context's thread-local state around the block; it is restored once the block completes.
        @JvmStatic
        suspend fun runSuspending(coroutineContext: CoroutineContext, obj: Any?, obj2: Any?, block: suspend (Any?) -> Any?): Any? {
            // obj2 is the value installed in the thread context and obj is the argument passed to
            // block; the finally block restores the saved state even if block throws.
            val oldState = RuntimeHelpers.updateThreadContext(coroutineContext, obj2)
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    block.startCoroutineUninterceptedOrReturn(obj, FrameContinuation(continuation, coroutineContext))
                }
            } finally {
                RuntimeHelpers.restoreThreadContext(coroutineContext, oldState)
            }
        }

        // Widens the range over adjacent separator code points, then emits the selection and delete commands.
        @JvmStatic
        fun selectWordAt(j: Long, message: MessageText, z: Boolean, taggedFunction: TaggedFunction) {
            // j packs the range start in its high 32 bits and its end in its low 32 bits.
            var j2 = j
            if (z) {
                val marker = TextRanges.emptyMarker
                var i = (j2 shr 32).toInt()
                var i2 = (j2 and 0xffffffffL).toInt()
                var i3 = 10
                var before: Int
                // At the start or end of the text, the neighbouring code point is taken to be 10
                // for the checks below.
                if (i > 0) {
                    before = Character.codePointBefore(message, i)
                } else {
                    before = 10
                }
                if (i2 < message.text.length) {
                    i3 = Character.codePointAt(message, i2)
                }
                if (UiHelpers.isWhitespace(before) && (UiHelpers.isPunctuation(i3) || UiHelpers.isLineBreak(i3))) {
                    // The start moves back one code point at a time while the previous code point
                    // is whitespace, stopping at 0. For example, from start 4 with whitespace at 3
                    // and 2 but not at 1, the start becomes 2.
                    do {
                        i -= Character.charCount(before)
                        if (i == 0) {
                            break
                        }
                        before = Character.codePointBefore(message, i)
                    } while (UiHelpers.isWhitespace(before))
                    j2 = TextRangeFactory.pack(i, i2)
                } else if (UiHelpers.isWhitespace(i3) && (UiHelpers.isPunctuation(before) || UiHelpers.isLineBreak(before))) {
                    // The end moves forward over whitespace until a non-whitespace code point or
                    // the end of the text.
                    while (true) {
                        i2 += Character.charCount(i3)
                        if (i2 != message.text.length) {
                            i3 = Character.codePointAt(message, i2)
                            if (UiHelpers.isWhitespace(i3)) {
                                continue
                            }
                        }
                        j2 = TextRangeFactory.pack(i, i2)
                        break
                    }
                }
            }
            // The cursor is collapsed onto the range end, and TextRanges.length(j2) characters are
            // then deleted before it, in one batch so both edits are applied together.
            val end = (0xffffffffL and j2).toInt()
            val selection = SetSelectionCommand(end, end)
            val length = TextRanges.length(j2)
            taggedFunction.invoke(
                EditCommandBatch(
                    arrayOf<EditCommand>(
                        selection,
                        DeleteSurroundingCommand(length, 0)
                    )
                )
            )
        }

        @JvmStatic
        fun ShowVideoPreview(s: String, modifier: UiModifier, composer: UiComposer, i2: Int, i3: Int) {
            val appliedModifier: UiModifier
            composer.startGroup(-1987001831)
            // Bit 2 of i3 marks modifier as not supplied; the empty modifier is then used and its
            // change check is skipped.
            var i5 = i2 or (if (composer.changed(s)) 4 else 2)
            if ((i3 and 2) != 0) {
                i5 = i5 or 48
            } else if ((i2 and 48) == 0) {
                i5 = i5 or (if (composer.changed(modifier)) 32 else 16)
            }
            // When shouldExecute says the inputs allow skipping, skipToGroupEnd keeps the previous
            // output and the supplied modifier is recorded for the restart.
            if (composer.shouldExecute(i5 and 1, (i5 and 19) != 18)) {
                if ((i3 and 2) != 0) {
                    appliedModifier = ComposeLayoutTheme.empty
                } else {
                    appliedModifier = modifier
                }
                val view = composer.consume(CompositionLocals.localView) as View
                val viewChanged = composer.changedInstance(view)
                var viewCallback = composer.rememberedValue()
                val emptyValue = ComposeDefaults.empty
                // The view callback is rebuilt only when the view instance changes; the dismiss
                // callback below is built once and then reused from the remembered slot.
                if (viewChanged || viewCallback == emptyValue) {
                    viewCallback = ViewCallback(view, 0)
                    composer.updateRememberedValue(viewCallback)
                }
                CoroutineBuilders.attach(view, viewCallback as Callback3, composer)
                var dismissCallback = composer.rememberedValue()
                if (dismissCallback == emptyValue) {
                    val actionTransform = DismissCallback(8)
                    composer.updateRememberedValue(actionTransform)
                    dismissCallback = actionTransform
                }
                // The dialog content is the video preview for s with the chosen modifier; the
                // three false options are passed to DialogOptions.
                UiHelpers.dialog(dismissCallback as SimpleCallback, DialogOptions(false, false, false), ComposeMutation.composableLambda(209260272, VideoPreviewContent(0, appliedModifier, s), composer), composer, 438, 0)
            } else {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            }
            val scope = composer.endGroup()
            if (scope != null) {
                // The restart block reruns this function with the same arguments, so a
                // recomposition of this scope alone reproduces the dialog.
                scope.updateBlock = VideoPreviewRestarter(s, appliedModifier, i2, i3)
            }
        }

        @JvmStatic
        fun TrashVideoPreview(s: String, onClose: SimpleCallback, modifier: UiModifier, composer: UiComposer, i1: Int) {
            composer.startGroup(-1481582064)
            // The modifier's change flags are always set without checking modifier, since the body
            // lays out its own modifiers.
            val i3 = i1 or (if (composer.changed(s)) 4 else 2) or (if (composer.changedInstance(onClose)) 32 else 16) or 0x180
            val appliedModifier: UiModifier
            if (composer.shouldExecute(i3 and 1, (i3 and 0x93) != 146)) {
                val fillMaxSize = SizeModifiers.fillMaxSize
                val black = ColorValues.black
                val rectangle = BasicShapes.rectangle
                // The root box fills the available space with a black rectangle and carries a test
                // tag.
                val screenModifier = PlayerUtils.testTag(BackgroundModifiers.background(fillMaxSize, black, rectangle), "screen_trash_video_preview")
                val center = Alignments.center
                val measurePolicy = BoxLayouts.measurePolicy(center, false)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val materialized = RuntimeHelpers.materialize(composer, screenModifier)
                val factory = NodeSetters.factory
                // The box node is created on first insertion and reused afterward; its measure
                // policy, locals, key hash and modifier are set before children are emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.measurePolicy, composer, measurePolicy)
                NodeUpdater.set(NodeSetters.localMap, composer, localMap)
                NodeUpdater.set(NodeSetters.compositeKeyHash, composer, keyHash)
                NodeUpdater.init(composer, NodeSetters.initialize)
                NodeUpdater.set(NodeSetters.modifier, composer, materialized)
                // The player surface fills the box and takes its state from s, whose change bits
                // are passed on through i3 and 0xe.
                VideoPlayback.VideoSurface(VideoPlayback.rememberPlayerState(i3 and 0xe, 2, composer, s), PlayerUtils.testTag(fillMaxSize, "trash_video_player"), 0, 32.0f, false, composer, 3120, 20)
                val boxScope = BoxScopes.instance
                val emptyModifier = ComposeLayoutTheme.empty
                val aligned = boxScope.align(emptyModifier, center)
                val insetsCache = InsetsHolders.cache
                val systemBars = WindowInsetsAccess.current(composer).systemBars
                val sides = 0x10 or InsetSides.vertical
                // The close button is centred, padded by the vertical system-bar insets plus 8,
                // clipped to a circle over black at 55% alpha, and calls onClose.
                Buttons.iconButton(
                    onClose,
                    BackgroundModifiers.background(
                        ModifierOps.clip(Paddings.padding(CommonExtensions.windowInsetsPadding(aligned, LimitedInsets(systemBars, sides)), 8.0f), CircleShapes.circle),
                        ColorValues.copyAlpha(0.55f, black),
                        rectangle
                    ),
                    false, null, null, null, ButtonContents.close, composer, ((i3 shr 3) and 0xe) or 0x180000, 60
                )
                composer.endNode(true)
                appliedModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            }
            val scope = composer.endGroup()
            if (scope != null) {
                scope.updateBlock = PreviewRestartLambda(s, onClose, appliedModifier, i1, 1)
            }
        }

        @JvmStatic
        fun throwUninitialized(s: String) {
            // The message names the property s; trimming the stack trace drops the frames inside
            // MediaHelpers, so the trace starts at the caller.
            val message = StringUtils.concat("lateinit property ", s, " has not been initialized")
            val exception = LateinitException(message)
            trimStackTrace(exception, MediaHelpers::class.java.name)
            throw exception
        }

        // Saturates at Long.MAX_VALUE / 2 on overflow.
        @JvmStatic
        fun toMillis(j: Long, unit: TimeScale): Long {
            // The multiplier is chosen by the unit's ordinal, from 2 for 1 ms up to 6 for
            // 86,400,000 ms; any other ordinal goes to Checks.failWithValue and returns 0.
            val i: Long
            val i2 = unit.ordinal
            if (i2 == 2) {
                i = 1L
            } else if (i2 == 3) {
                i = 1000L
            } else if (i2 == 4) {
                i = 60000L
            } else if (i2 == 5) {
                i = 3600000L
            } else if (i2 == 6) {
                i = 86400000L
            } else {
                Checks.failWithValue(unit, "Wrong unit for millisMultiplier: ")
                return 0L
            }
            if (j == 0L) {
                return 0L
            }
            if (j == 1L) {
                if (i <= 4611686018427387903L) {
                    return i
                }
            } else if (i == 1L) {
                if (j <= 4611686018427387903L) {
                    return j
                }
            } else {
                // i3 adds the bit lengths of j and i; a product of an a-bit and a b-bit number has
                // at most a + b bits, so a sum of 62 or less always fits under 2^62. Example: j =
                // 5000 (13 bits) times 1000 (10 bits) is 23 bits, giving 5,000,000.
                val i3 = (128 - java.lang.Long.numberOfLeadingZeros(j)) - java.lang.Long.numberOfLeadingZeros(i)
                if (i3 < 63) {
                    return j * i
                }
                // A sum of exactly 63 bits may or may not overflow the cap, so the product is
                // computed and compared. A negative j counts as 64 bits, so with a multiplier
                // other than 1 it falls through to the cap.
                if (i3 <= 63) {
                    val j2 = j * i
                    if (j2 <= 4611686018427387903L) {
                        return j2
                    }
                }
            }
            return 4611686018427387903L
        }

        @JvmStatic
        fun trimStackTrace(e: RuntimeException, str: String) {
            // Keeps only the frames after the last one whose class name equals str. For frames [X,
            // str, str, Caller], the trace becomes [Caller]; when no frame matches, lastIndex
            // stays -1 and the whole trace is kept.
            val stackTrace = e.getStackTrace()
            val length = stackTrace.size
            var lastIndex = -1
            for (i1 in 0 until length) {
                if (str == stackTrace[i1].getClassName()) {
                    lastIndex = i1
                }
            }
            e.setStackTrace(
                Arrays.copyOfRange(
                    stackTrace, lastIndex + 1,
                    length
                )
            )
        }

        @JvmStatic
        fun withBoundsListener(modifier: UiModifier, callback: Callback3): UiModifier {
            // Each with* helper appends one element after the existing chain, so it runs after the
            // modifiers already in modifier.
            return modifier.then(BoundsListenerElement(callback))
        }

        @JvmStatic
        fun withDrawHook(modifier: UiModifier, callback: Callback3): UiModifier {
            return modifier.then(DrawHookElement(callback))
        }

        @JvmStatic
        fun withLayoutHook(modifier: UiModifier, callback: Callback3): UiModifier {
            return modifier.then(LayoutHookElement(callback))
        }

        @JvmStatic
        fun withPointerInput(modifier: UiModifier, interactionTracker: InteractionTracker): UiModifier {
            return modifier.then(PointerInputElement(interactionTracker))
        }

        @JvmStatic
        fun withScrollable(modifier: UiModifier, scrollTarget: ScrollTarget, orientation: ScrollOrientation, overscroll: OverscrollHandler, z: Boolean, flingHandler: FlingHandler, interactionTracker: InteractionTracker, bringIntoView: BringIntoViewHandler): UiModifier {
            // The clip is added before the scrollable element and is chosen by orientation; every
            // orientation other than Vertical gets the horizontal clip.
            return modifier.then(
                if (orientation == ScrollOrientation.Vertical) {
                    ModifierOps.clip(ComposeLayoutTheme.empty, ClipShape.verticalClip)
                } else {
                    ModifierOps.clip(ComposeLayoutTheme.empty, ClipShape.horizontalClip)
                }
            ).then(ScrollableElement(overscroll, bringIntoView, flingHandler, interactionTracker, orientation, scrollTarget, z, false))
        }

        @JvmStatic
        fun withTransform(modifier: UiModifier, callback: Callback3): UiModifier {
            return modifier.then(TransformElement(callback))
        }

        @JvmStatic
        fun wrapInoperableFile(file: File, iOException: IOException): IOException {
            // Builds a message with the canonical path and free space; if the canonical path
            // lookup throws, a fixed note is appended instead, and the original exception is kept
            // as the cause.
            val sb = StringBuilder()
            sb.append("Inoperable file:")
            try {
                sb.append(" canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "]")
            } catch (iOException2: IOException) {
                sb.append(" failed to attach additional metadata")
            }
            return IOException(sb.toString(), iOException)
        }
    }
    /**
     * Subclasses must implement these hooks, which operate on ThreadNode, ValueNode and NodeOwner
     * objects; the companion helpers above do not use instance state.
     */
    abstract fun onSelectRange(a: ThreadNode, a2: ThreadNode?)
    abstract fun onThreadBound(a: ThreadNode, t: Thread?)
    abstract fun isEqualValue(owner: NodeOwner, expected: ValueNode?, update: ValueNode?): Boolean
    abstract fun areEqualValues(owner: NodeOwner, any: Any?, any2: Any?): Boolean
    abstract fun isSameRange(owner: NodeOwner, start: ThreadNode?, end: ThreadNode?): Boolean
    abstract fun createValue(owner: NodeOwner): ValueNode?
    abstract fun createRange(owner: NodeOwner): ThreadNode?
}
