/*
 * Recovers a recording by copying its compressed samples unchanged into a new MP4 through
 * MediaExtractor and MediaMuxer, and also holds helpers for percent-encoding, percent-decoding and
 * query splitting. remux checks both files, reports progress and calls copySamples, and when
 * copying fails or is cancelled it deletes only the partial target. copySamples keeps exactly one
 * video track and at most one audio track, maps each extractor track to a muxer track, then
 * streams samples one at a time through a reused direct buffer. The interface overrides either
 * return fixed values or throw, and sharedInstance lazily fills ContextSingleton.instance.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaDrmException
import android.media.MediaExtractor
import android.media.MediaMuxer
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class RecordingRecoveryRemuxer : ValueMapper, MediaDrmBridge, ExtractorSink, SampleStreamSource, MediaFilter, StubHandler, StubProvider, RecordingRemuxer {
        /**
         * Returns null without touching either file when the source is not a regular non-empty
         * file or when the target already exists, so existing output is never overwritten.
         * Otherwise it returns the counts from copySamples or rethrows its exception.
         */
        @Throws(IOException::class)
        suspend fun remux(
            source: File,
            target: File,
            onProgress: (Int?) -> Unit,
        ): RemuxResult? {
            if (!source.isFile || source.length() <= 0L) {
                Logger2.n("Recovery source is empty.")
                return null
            }
            if (target.exists()) {
                Logger2.n("Recovery target already exists.")
                return null
            }

            VendorSettingsHelper.logInfo("RecordingRecoveryRemuxer", "remux: started, bytes=${source.length()}")
            reportProgress(onProgress, null)

            // CancellationException must be caught before Throwable, which would absorb it.
            // Rethrowing it lets the caller's coroutine cancellation finish. Each delete runs
            // inside runCatching so that a failing delete cannot replace the original exception.
            val result = try {
                copySamples(source, target)
            } catch (error: CancellationException) {
                // Keep the source, discard only the incomplete target.
                runCatching { target.delete() }
                VendorSettingsHelper.logWarn("RecordingRecoveryRemuxer", "remux: cancelled; recovery source retained")
                throw error
            } catch (error: Throwable) {
                // Keep the source, discard only the incomplete target.
                runCatching { target.delete() }
                VendorSettingsHelper.logError("RecordingRecoveryRemuxer", "remux: failed", error)
                throw error
            }
            reportProgress(onProgress, 100)
            VendorSettingsHelper.logInfo(
                "RecordingRecoveryRemuxer",
                "remux: completed, bytes=${target.length()}, " +
                    "videoSamples=${result.videoSamples}, audioSamples=${result.audioSamples}"
            )
            return result
        }

    override fun apply(value: Any?): Any? = value

    /**
     * The key, provisioning and decryption queries below throw IllegalStateException, while
     * closeSession, setEventListener and maybeThrowError do nothing.
     */
    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun accepts(descriptor: MediaDescriptor): Boolean = false

    override fun getProvisionRequest(): ProvisioningRequest {
        throw IllegalStateException()
    }

    override fun createDecryptionConfig(sessionId: ByteArray): DecryptionConfig {
        throw IllegalStateException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Every call fails, so no session id is ever produced for the methods that take one.
     */
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun setEventListener(listener: DrmEventListener?) {}

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun isReady(): Boolean = true

    override fun closeSession(sessionId: ByteArray) {}

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun maybeThrowError() {}

    override fun getKeyRequest(
        scope: ByteArray,
        schemeData: List<*>?,
        keyType: Int,
        optionalParameters: HashMap<*, *>?,
    ): LicenseKeyRequest {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int = 1

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    /**
     * Ignores formatSlot and readFlags. Each call only sets buffer.flags to 4 and returns -4.
     */
    override fun readData(formatSlot: FormatSlot, buffer: SampleInputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun release() {}

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun skipData(positionUs: Long): Int = 0

    // Lazily creates the shared instance with double-checked locking.
    fun sharedInstance(context: Context): ContextSingleton {
        // The unlocked read is the fast path once the instance exists. The second read inside the
        // lock lets a caller that waited on this lock reuse an instance another caller just
        // created, instead of building a second one.
        val existing = ContextSingleton.instance
        if (existing == null) {
            var created: ContextSingleton?
            synchronized(this) {
                created = ContextSingleton.instance
                if (created == null) {
                    // requireNonNull turns a null from ContextUnwrapper.unwrap into a
                    // NullPointerException before anything is stored.
                    created = ContextSingleton(Objects.requireNonNull(ContextUnwrapper.unwrap(context)))
                    ContextSingleton.instance = created
                }
            }
            return created!!
        }
        return existing
    }

    override fun track(id: Int, type: Int): SampleOutput {
        throw UnsupportedOperationException()
    }

    companion object {
        // Bits of defaultMask select defaults: 1 begin, 2 end, 8 alreadyEncoded,
        // 0x10 strict, 0x20 plusIsSpace, 0x40 unicodeAllowed (a set bit turns the flag off).
        @JvmStatic
        fun percentEncode(
            input: String,
            beginIndex: Int,
            endIndex: Int,
            encodeSet: String,
            defaultMask: Int,
        ): String {
            // When a mask bit is set, the matching argument is ignored. For example, a mask of 3
            // covers the whole input whatever beginIndex and endIndex are.
            val start = if (defaultMask and 1 != 0) 0 else beginIndex
            val end = if (defaultMask and 2 != 0) input.length else endIndex
            val alreadyEncoded = defaultMask and 8 == 0
            val strict = defaultMask and 0x10 == 0
            val plusIsSpace = defaultMask and 0x20 == 0
            val unicodeAllowed = defaultMask and 0x40 == 0

            // This first pass only scans. If no code point needs work, no buffer is allocated and
            // the plain substring is returned.
            var codePointIndex = start
            while (codePointIndex < end) {
                val codePoint = input.codePointAt(codePointIndex)
                // A code point stays literal only when all of these hold: it is printable (32 or
                // more, not 127), it is ASCII unless unicodeAllowed, it is not in encodeSet, it is
                // not a '%' unless escapes are accepted (and, in strict mode, a valid escape
                // starts there), and it is not a '+' while plusIsSpace.
                if (codePoint >= 32 && codePoint != 127 &&
                    (codePoint < 128 || unicodeAllowed) &&
                    !encodeSet.contains(codePoint.toChar()) &&
                    (codePoint != 37 || alreadyEncoded && (!strict || isPercentEscapeAt(input, codePointIndex, end))) &&
                    (codePoint != 43 || !plusIsSpace)
                ) {
                    codePointIndex += Character.charCount(codePoint)
                    continue
                }
                // From the first code point that needs work, the already-checked prefix is copied
                // as is and the rest of the range is rewritten.
                val builder = TextBuffer()
                builder.writeText(input, start, codePointIndex)
                var escapeBuffer: TextBuffer? = null
                while (codePointIndex < end) {
                    val current = input.codePointAt(codePointIndex)
                    // When alreadyEncoded, tab, line feed, form feed and carriage return are
                    // dropped rather than escaped.
                    if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                        if (current == 43 && plusIsSpace) {
                            val replacement = if (alreadyEncoded) "+" else "%2B"
                            builder.writeText(replacement, 0, replacement.length)
                        } else if (current >= 32 && current != 127 &&
                            (current < 128 || unicodeAllowed) &&
                            !encodeSet.contains(current.toChar()) &&
                            (current != 37 || alreadyEncoded && (!strict || isPercentEscapeAt(input, codePointIndex, end)))
                        ) {
                            builder.writeCodePoint(current)
                        } else {
                            // The escape buffer is created once and reused. Each byte it yields
                            // becomes '%' plus two HexChars.DIGITS entries chosen by the high and
                            // low nibble. For example, with encodeSet " " and mask 0, "a b" copies
                            // "a"; if the buffer holds the single byte 0x20, the output gets '%',
                            // DIGITS[2] and DIGITS[0], then 'b'.
                            val escaped = escapeBuffer ?: TextBuffer().also { escapeBuffer = it }
                            escaped.writeCodePoint(current)
                            while (escaped.size != 0L) {
                                val value = escaped.readByte().toInt()
                                builder.writeByte(37)
                                builder.writeByte(HexChars.DIGITS[(value and 0xff) shr 4 and 0xf].code)
                                builder.writeByte(HexChars.DIGITS[value and 0xf].code)
                            }
                        }
                    }
                    codePointIndex += Character.charCount(current)
                }
                return builder.readString(builder.size, Charsets.UTF_8)
            }
            return input.substring(start, end)
        }

        @JvmStatic
        fun logLevelOf(level: String): ToolStyle {
            // Matches by key in declaration order and falls back to COMPACT when no key equals
            // level.
            return ToolStyle.entries.firstOrNull { it.key == level } ?: ToolStyle.COMPACT
        }

        /**
         * True only when the char at index is '%', both following chars lie before limit and
         * HexDecoder.digitValue accepts both (does not return -1).
         */
        @JvmStatic
        fun isPercentEscapeAt(encoded: String, index: Int, limit: Int): Boolean =
            index + 2 < limit &&
                encoded[index] == '%' &&
                HexDecoder.digitValue(encoded[index + 1]) != -1 &&
                HexDecoder.digitValue(encoded[index + 2]) != -1

        // Bits of defaultMask select defaults: 1 begin, 2 end, 4 plusIsSpace (a set bit turns it off).
        @JvmStatic
        fun percentDecode(
            input: String,
            beginIndex: Int,
            endIndex: Int,
            defaultMask: Int,
        ): String {
            val start = if (defaultMask and 1 != 0) 0 else beginIndex
            val end = if (defaultMask and 2 != 0) input.length else endIndex
            // As in percentEncode, the first loop only searches. Input with no '%', and no '+'
            // while plusIsSpace, comes back as a plain substring.
            val plusIsSpace = defaultMask and 4 == 0

            var index = start
            while (index < end) {
                val current = input[index]
                if (current != '%' && (current != '+' || !plusIsSpace)) {
                    ++index
                    continue
                }
                val builder = TextBuffer()
                builder.writeText(input, start, index)
                while (index < end) {
                    val codePoint = input.codePointAt(index)
                    // A '%' needs two more chars inside the range, so a trailing "%4" or a "%zz"
                    // is copied literally. Decoded bytes are collected raw and read as UTF-8 at
                    // the end, so a character split over several escapes comes out whole.
                    if (codePoint == 37 && index + 2 < end) {
                        val d1 = HexDecoder.digitValue(input[index + 1])
                        val d2 = HexDecoder.digitValue(input[index + 2])
                        if (d1 != -1 && d2 != -1) {
                            builder.writeByte((d1 shl 4) + d2)
                            // Skips the '%' and both digits. For "a%41+b" with mask 0, index moves
                            // from 1 to 4 after writing (4 shl 4) + 1 = 0x41 (if digitValue gives
                            // 4 and 1), and the '+' then becomes a space.
                            index = Character.charCount(codePoint) + index + 2
                            continue
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        builder.writeByte(32)
                        index++
                        continue
                    }
                    builder.writeCodePoint(codePoint)
                    index += Character.charCount(codePoint)
                }
                return builder.readString(builder.size, Charsets.UTF_8)
            }
            return input.substring(start, end)
        }

        /** Copies every video and audio sample of [source] into a new MP4 container at [target]. */
        @JvmStatic
        @Throws(IOException::class)
        suspend fun copySamples(
            source: File,
            target: File,
        ): RemuxResult {
            // Both releases in the finally block run inside runCatching, so a release failure
            // never hides the exception that ended the copy. muxer stays null until its
            // constructor succeeds.
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            try {
                extractor.setDataSource(source.absolutePath)
                // Tracks whose mime type does not start with video/ or audio/ are never selected,
                // so the extractor returns no samples for them.
                val usableTracks = buildList {
                    for (index in 0 until extractor.trackCount) {
                        val format = extractor.getTrackFormat(index)
                        val mime = format.getString("mime")
                        val kind = when {
                            mime != null && mime.startsWith("video/", ignoreCase = false) -> TrackKind.VIDEO
                            mime != null && mime.startsWith("audio/", ignoreCase = false) -> TrackKind.AUDIO
                            else -> null
                        } ?: continue
                        add(SourceTrack(index, format, kind))
                    }
                }
                // The first check gives its own message when there is no video track at all.
                // Together the checks demand exactly one video track and at most one audio track.
                // Their IllegalStateException reaches remux, which deletes the target.
                check(usableTracks.any { it.kind == TrackKind.VIDEO }) { "Recovery source has no extractable video track." }
                check(usableTracks.count { it.kind == TrackKind.VIDEO } == 1) { "Recovery source has multiple video tracks." }
                check(usableTracks.count { it.kind == TrackKind.AUDIO } <= 1) { "Recovery source has multiple audio tracks." }

                muxer = MediaMuxer(target.absolutePath, 0)
                // Only the rotations that setOrientationHint accepts (0, 90, 180 and 270) are
                // applied. A missing key or any other value leaves the orientation unset. The hint
                // and every addTrack call must come before start.
                val rotationFallback = usableTracks.first { it.kind == TrackKind.VIDEO }.format.let { format ->
                    if (format.containsKey("rotation-degrees")) {
                        format.getInteger("rotation-degrees")
                            .takeIf { it == 0 || it == 90 || it == 180 || it == 270 }
                    } else {
                        null
                    }
                }
                if (rotationFallback != null) {
                    muxer.setOrientationHint(rotationFallback)
                }
                // Maps each extractor track index to the muxer's track index. Selection and
                // addTrack happen together, so every selected track has an output.
                val outputTracks = LinkedHashMap<Int, Int>()
                for (selected in usableTracks) {
                    extractor.selectTrack(selected.index)
                    outputTracks[selected.index] = muxer.addTrack(selected.format)
                }
                var videoSamples = 0L
                val trackKinds = LinkedHashMap<Int, TrackKind>()
                for (selected in usableTracks) {
                    trackKinds[selected.index] = selected.kind
                }
                var audioSamples = 0L
                muxer.start()
                // The 1 MiB buffer is replaced only when a sample is larger, and then by one of
                // exactly that size: a 3,000,000-byte sample allocates 3,000,000 bytes. The buffer
                // never shrinks.
                var buffer = ByteBuffer.allocateDirect(1024 * 1024)
                val bufferInfo = MediaCodec.BufferInfo()
                // Each sample is read before advance is called. ensureActive lets cancellation
                // take effect between samples, and a negative sampleTrackIndex ends the loop when
                // no sample is left.
                do {
                    currentCoroutineContext().ensureActive()
                    val inputTrack = extractor.sampleTrackIndex
                    if (inputTrack < 0) break
                    val targetTrack = checkNotNull(outputTracks[inputTrack]) {
                        "Extractor returned an unselected track."
                    }
                    val sampleSize = extractor.sampleSize
                    // sampleSize is -1 when no sample is available, and a size above Int.MAX_VALUE
                    // cannot be allocated, so both cases are rejected.
                    if (sampleSize !in 0L..Int.MAX_VALUE.toLong()) {
                        throw IllegalStateException("Recovery sample is too large.")
                    }
                    if (sampleSize > buffer.capacity()) {
                        buffer = ByteBuffer.allocateDirect(sampleSize.toInt())
                    }
                    buffer.clear()
                    val sampleBytes = extractor.readSampleData(buffer, 0)
                    if (sampleBytes < 0) {
                        throw IllegalStateException("Unable to read recovery sample.")
                    }
                    // Zero-length samples are neither written nor counted. position and limit make
                    // the muxer take exactly sampleBytes bytes.
                    if (sampleBytes > 0) {
                        buffer.position(0)
                        buffer.limit(sampleBytes)
                        // Only the extractor's sync flag carries over, as the key-frame flag. All
                        // other flags are dropped.
                        bufferInfo.set(
                            0,
                            sampleBytes,
                            extractor.sampleTime,
                            if (extractor.sampleFlags and 1 != 0) 1 else 0
                        )
                        muxer.writeSampleData(targetTrack, buffer, bufferInfo)
                        when (checkNotNull(trackKinds[inputTrack])) {
                            TrackKind.VIDEO -> videoSamples++
                            TrackKind.AUDIO -> audioSamples++
                        }
                    }
                } while (extractor.advance())
                // stop runs only after the last sample. After any exception it is skipped, and the
                // finally block just releases the muxer.
                muxer.stop()
                return RemuxResult(
                    hasVideo = usableTracks.any { it.kind == TrackKind.VIDEO },
                    hasAudio = usableTracks.any { it.kind == TrackKind.AUDIO },
                    videoSamples = videoSamples,
                    audioSamples = audioSamples,
                )
            } finally {
                runCatching { extractor.release() }
                runCatching { muxer?.release() }
            }
        }

        @JvmStatic
        fun reportProgress(callback: (Int?) -> Unit, percent: Int?) {
            // Callback exceptions are logged and swallowed, so a failing listener never fails the
            // remux.
            runCatching {
                callback(percent)
            }.onFailure {
                VendorSettingsHelper.logWarn("RecordingRecoveryRemuxer", "remux: progress callback failed")
            }
        }

        // Splits a query into alternating names and values; a value is null when the pair has no '='.
        @JvmStatic
        fun parseQuery(query: String): ArrayList<String?> {
            val parameterList = ArrayList<String?>()
            var pos = 0
            // Each '&'-separated segment adds two entries. Because the loop runs while pos <=
            // length, an empty query or a trailing '&' adds an empty name with null. For example,
            // "a=1&b" gives ["a", "1", "b", null].
            while (pos <= query.length) {
                var ampersandOffset = query.indexOf('&', pos)
                if (ampersandOffset == -1) ampersandOffset = query.length
                val equalsOffset = query.indexOf('=', pos)
                // An '=' found past the next '&' belongs to a later pair, so "a&b=2" gives "a"
                // with null first.
                if (equalsOffset != -1 && equalsOffset <= ampersandOffset) {
                    parameterList.add(query.substring(pos, equalsOffset))
                    parameterList.add(query.substring(equalsOffset + 1, ampersandOffset))
                } else {
                    parameterList.add(query.substring(pos, ampersandOffset))
                    parameterList.add(null)
                }
                pos = ampersandOffset + 1
            }
            return parameterList
        }
    }
}
