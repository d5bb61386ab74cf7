/*
 * Plays a short preview of a voice preset applied to a sample clip through a static AudioTrack,
 * and reports progress and errors as a StateFlow of UiStateHolder. play launches one coroutine per
 * request that loads the sample, runs it through a native changer (or reuses a single cached
 * result), writes it to a track and starts playback; a marker listener returns the state to idle
 * when the clip ends. A shared generation counter is bumped by play, stop and releaseSession, and
 * every async step compares its captured generation before touching state, so superseded work
 * drops out. stateLock guards state, the job, the cache and the session; trackLock guards only the
 * track field, and where both are held stateLock is always taken first.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class VoicePreviewManager(
    private val context: Context,
    private val sampleLoader: SampleLoader,
) {
    /**
     * SupervisorJob keeps one failed preview coroutine from cancelling the scope, so later play
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + DispatcherProvider.IO)
    private val state = MutableStateFlow(UiStateHolder())
    /** Exposes the current preview state in UI-friendly form. */
    public val uiState: StateFlow<UiStateHolder> = state.asStateFlow()

    // Generation guard keeps stale async work from changing the current preview state.
    private val generation = AtomicLong(0)
    // Keeps page session preparation single-shot.
    private val sessionStarted = AtomicBoolean(false)
    /**
     * Not read or written anywhere in this class.
     */
    private val releaseCount = AtomicLong(0)
    /**
     * Written under stateLock, except in the completion handler in play, which only clears it when
     * it still points to the finishing job.
     */
    private var playbackJob: Job? = null
    /**
     * Guarded by trackLock, and holds only the track of the generation that published it;
     * releaseTrack and releaseAudioTrack take it out before releasing it.
     */
    private var track: AudioTrack? = null
    @Volatile
    private var preparedSample: CachedPreview? = null
    private var session: PageSession? = null
    private val stateLock = Any()
    private val trackLock = Any()

    /** Starts the page session and loads the sample information once. */
    public fun startSession() {
        // Only the first call on an instance gets past this check; nothing in this class resets
        // the flag, not even releaseSession.
        if (!sessionStarted.compareAndSet(false, true)) return
        VendorSettingsHelper.logInfo("VoicePreview", "preparePageSession: loading sample information")
        scope.launch(start = CoroutineStart.DEFAULT) {
            synchronized(stateLock) {
                // Runs on the scope, so an existing session is kept rather than replaced if one
                // was set in the meantime.
                if (session != null) return@launch
                session =
                    PageSession(
                        isReleased = AtomicBoolean(false),
                    ).also { it.job = Job() }
            }
        }
    }

    /** Begins processing and playback for the requested preset and sample source. */
    public fun play(
        source: SampleSource,
        voice: VoicePreset,
    ) {
        synchronized(stateLock) {
            // A missing session gives null == false, which is false, so play proceeds; it is
            // refused only when a session exists and its job is no longer active.
            if (session?.job?.isActive == false) {
                VendorSettingsHelper.logWarn("VoicePreview", "play: ignored while recording")
                return
            }
            // Order matters: cancel the old job, bump the generation so any of its remaining steps
            // fail their checks, then free its track before the new request starts.
            playbackJob?.cancel()
            val sessionGeneration = generation.incrementAndGet()
            releaseTrack()
            state.update { currentState ->
                currentState.copy(previewState = PlayingState(source, voice), failure = null)
            }
            val job =
                scope.launch(start = CoroutineStart.LAZY) {
                    runCatching {
                        prepareAndPlay(sessionGeneration, source, voice)
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        VendorSettingsHelper.logErrorWithCause(
                            "VoicePreview",
                            "play: preview pipeline failed, source=$source",
                            throwable,
                        )
                        // Any other uncaught error is mapped by source; setFailure ignores it if a
                        // newer request already owns the state.
                        setFailure(
                            sessionGeneration,
                            if (source == SampleSource.USER_RECORDING) {
                                ErrorCode.USER_SAMPLE_UNAVAILABLE
                            } else {
                                ErrorCode.DEFAULT_SAMPLE_UNAVAILABLE
                            },
                        )
                    }
                }
            playbackJob = job
            // The identity check stops an older job that completes late from clearing the
            // reference to a newer one.
            job.invokeOnCompletion { _ ->
                if (playbackJob === job) {
                    playbackJob = null
                }
            }
            // The job runs on the scope's dispatcher, not on the caller's thread, even though it
            // is started while stateLock is held.
            job.start()
        }
        VendorSettingsHelper.logInfo("VoicePreview", "play: source=$source, preset=${voice.presetName}")
    }

    /** Stops the current preview immediately and releases the active audio track. */
    public fun stop() {
        synchronized(stateLock) {
            // The generation is bumped first, so an in-flight prepareAndPlay, setFailure or marker
            // callback sees a mismatch and leaves the idle state alone.
            generation.incrementAndGet()
            playbackJob?.cancel()
            playbackJob = null
            releaseTrack()
            state.update { currentState ->
                currentState.copy(previewState = IdleState, failure = null)
            }
        }
        VendorSettingsHelper.logInfo("VoicePreview", "stopPlayback")
    }

    /** Cancels the page session and asynchronously releases cached audio resources. */
    public fun releaseSession() {
        val currentSession: PageSession?
        synchronized(stateLock) {
            generation.incrementAndGet()
            playbackJob?.cancel()
            playbackJob = null
            state.update { currentState ->
                currentState.copy(previewState = IdleState, failure = null)
            }
            // The session is captured under the lock so the async cleanup below can tell whether
            // it was replaced in the meantime.
            currentSession = session
            currentSession?.isReleased?.set(true)
        }
        VendorSettingsHelper.logInfo("VoicePreview", "releasePageSession")
        scope.launch(start = CoroutineStart.DEFAULT) {
            synchronized(stateLock) {
                // Cleanup is skipped only when a different session object has taken over; with no
                // captured session it always runs.
                if (currentSession != null && session !== currentSession) return@launch
                releaseTrack()
                preparedSample = null
                session = null
            }
        }
    }

    private suspend fun prepareAndPlay(
        sessionGeneration: Long,
        source: SampleSource,
        voice: VoicePreset,
    ) {
        // A thrown load error is logged and treated the same as a null sample.
        val sample =
            runCatching {
                sampleLoader.load(source)
            }.getOrElse { throwable ->
                VendorSettingsHelper.logErrorWithCause("VoicePreview", "prepareAndPlay: load failed, source=$source", throwable)
                null
            }
        if (sample == null) {
            setFailure(
                sessionGeneration,
                if (source == SampleSource.USER_RECORDING) {
                    ErrorCode.USER_SAMPLE_UNAVAILABLE
                } else {
                    ErrorCode.DEFAULT_SAMPLE_UNAVAILABLE
                },
            )
            return
        }
        // Checks cancellation between the load and the costly processing step, so a superseded job
        // stops early.
        currentCoroutineContext().ensureActive()
        // Recording duration is part of the cache key for user recordings, so a new recording of a
        // different length misses the cache; other sources always use 0.
        val durationMs =
            if (source == SampleSource.USER_RECORDING) {
                state.value.recordingDurationMs
            } else {
                0L
            }
        val key = SampleKey(source, voice, durationMs)
        val cachedSample =
            preparedSample?.takeIf { cached ->
                cached.key == key
            }
        val preview =
            runCatching {
                // An unavailable native changer surfaces here as the IllegalStateException from
                // processSample and is reported as PROCESSING_FAILED.
                cachedSample?.sample ?: processSample(sample, voice)
            }.getOrElse { throwable ->
                if (throwable is CancellationException) throw throwable
                VendorSettingsHelper.logErrorWithCause("VoicePreview", "prepareAndPlay: process failed, preset=${voice.presetName}", throwable)
                setFailure(sessionGeneration, ErrorCode.PROCESSING_FAILED)
                return
            }
        currentCoroutineContext().ensureActive()
        val accepted =
            synchronized(stateLock) {
                // The cache is written only by the current generation, so superseded work cannot
                // replace the cached clip.
                if (sessionGeneration != generation.get()) return@synchronized false
                // A cache hit is not written back, leaving the existing entry as it is.
                if (cachedSample == null) {
                    preparedSample =
                        CachedPreview(
                            key = key,
                            sample = preview,
                        )
                }
                true
            }
        if (!accepted) return
        // Static mode with a buffer the size of the whole clip means all PCM must be written
        // before play; builder exceptions become null.
        val createdTrack =
            runCatching {
                AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build(),
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(preview.sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build(),
                    )
                    .setTransferMode(AudioTrack.MODE_STATIC)
                    .setBufferSizeInBytes(preview.bytes.size)
                    .build()
            }.getOrNull()
        val initialState = createdTrack?.state
        if (createdTrack == null || initialState == AudioTrack.STATE_UNINITIALIZED) {
            VendorSettingsHelper.logWarn("VoicePreview", "playAudio: track initialization failed, state=$initialState")
            runCatching { createdTrack?.release() }
            setFailure(sessionGeneration, ErrorCode.PLAYBACK_FAILED)
            return
        }
        // A newer request may have started while the track was being built; the track is then
        // released without touching the state.
        if (sessionGeneration != generation.get()) {
            releaseAudioTrack(createdTrack)
            return
        }

        // Publishing the track lets stop or a newer play release it through releaseTrack.
        synchronized(trackLock) {
            this.track = createdTrack
        }
        val written = createdTrack.write(preview.bytes, 0, preview.bytes.size, AudioTrack.WRITE_BLOCKING)
        // A static track becomes STATE_INITIALIZED only after its data is written, so both a short
        // write and a wrong state count as a failed load.
        val loaded = written == preview.bytes.size && createdTrack.state == AudioTrack.STATE_INITIALIZED
        if (!loaded || sessionGeneration != generation.get()) {
            if (!loaded) {
                VendorSettingsHelper.logWarn(
                    "VoicePreview",
                    "playAudio: static data load failed, initialState=$initialState, state=${createdTrack.state}, written=$written, expected=${preview.bytes.size}",
                )
            }
            releaseAudioTrack(createdTrack)
            // A load failure is reported only if this request is still current; a stale one just
            // frees its track.
            if (sessionGeneration == generation.get()) {
                setFailure(sessionGeneration, ErrorCode.PLAYBACK_FAILED)
            }
            return
        }

        val listenerResult =
            runCatching {
                // The marker is in frames: bytes divided by channels times 2 bytes per sample, so
                // 96000 bytes of mono audio gives a marker at frame 48000. check turns a
                // non-SUCCESS result into an exception caught by runCatching.
                check(
                    createdTrack.setNotificationMarkerPosition(
                        preview.bytes.size / (preview.channels * Short.SIZE_BYTES),
                    ) == AudioTrack.SUCCESS,
                )
                // Callbacks are posted to the main looper, so onMarkerReached runs on the main
                // thread.
                createdTrack.setPlaybackPositionUpdateListener(
                    PlaybackPositionListener(sessionGeneration),
                    Handler(Looper.getMainLooper()),
                )
            }
        if (listenerResult.isFailure) {
            releaseAudioTrack(createdTrack)
            setFailure(sessionGeneration, ErrorCode.PLAYBACK_FAILED)
            return
        }

        val played =
            synchronized(stateLock) {
                // play and the Ready update happen under stateLock, so stop cannot slip in between
                // the generation check and the state change.
                if (sessionGeneration != generation.get()) return@synchronized false
                val started = runCatching { createdTrack.play() }.isSuccess
                if (started) {
                    state.update { currentState ->
                        currentState.copy(
                            previewState = ReadyState(
                                source = source,
                                preset = voice,
                                previewDurationMs = preview.durationMs,
                            ),
                            failure = null,
                        )
                    }
                }
                started
            }
        if (!played) {
            releaseAudioTrack(createdTrack)
            setFailure(sessionGeneration, ErrorCode.PLAYBACK_FAILED)
            return
        }
        VendorSettingsHelper.logInfo(
            "VoicePreview",
            "playAudio: source=$source, preset=${voice.presetName}, durationMs=${preview.durationMs}",
        )
    }

    /**
     * Applies an error only while the given generation is current, and logs it only when applied.
     */
    private fun setFailure(
        sessionGeneration: Long,
        code: ErrorCode,
    ) {
        val applied =
            synchronized(stateLock) {
                if (sessionGeneration != generation.get()) return@synchronized false
                state.update { currentState ->
                    currentState.copy(previewState = IdleState, failure = code)
                }
                true
            }
        if (applied) {
            VendorSettingsHelper.logWarn("VoicePreview", "failed: code=$code")
        }
    }

    /**
     * The field is swapped out under trackLock and the slow stop and release run outside the lock.
     */
    private fun releaseTrack() {
        val currentTrack: AudioTrack?
        synchronized(trackLock) {
            currentTrack = track
            track = null
        }
        releaseAudioTrack(currentTrack)
    }

    private fun releaseAudioTrack(candidate: AudioTrack?) {
        synchronized(trackLock) {
            // The field is cleared only if it still holds this candidate, so freeing an abandoned
            // track never drops a newer published one.
            if (track === candidate) {
                track = null
            }
        }
        // Each step is wrapped on its own, so a failing stop or listener reset does not skip
        // release.
        runCatching {
            if (candidate?.playState == AudioTrack.PLAYSTATE_PLAYING) {
                candidate.stop()
            }
        }
        runCatching { candidate?.setPlaybackPositionUpdateListener(null) }
        runCatching { candidate?.release() }
    }

    private inner class PlaybackPositionListener(
        private val sessionGeneration: Long,
    ) : AudioTrack.OnPlaybackPositionUpdateListener {
        override fun onMarkerReached(track: AudioTrack?) {
            synchronized(stateLock) {
                // A marker from a superseded track is ignored; the current one returns the state
                // to idle and frees its track, taking trackLock inside stateLock.
                if (sessionGeneration != generation.get()) return
                state.update { currentState ->
                    currentState.copy(previewState = IdleState, failure = null)
                }
                releaseTrack()
            }
        }

        override fun onPeriodicNotification(track: AudioTrack?) = Unit
    }

    /**
     * Data class equality makes the cache comparison field by field.
     */
    private data class SampleKey(
        val source: SampleSource,
        val voice: VoicePreset,
        val recordingDurationMs: Long,
    )

    private data class CachedPreview(
        val key: SampleKey,
        val sample: AudioClip,
    )

    private data class PageSession(
        val isReleased: AtomicBoolean,
    ) {
        /**
         * Set in also right after construction, before the session becomes visible to other code.
         */
        lateinit var job: Job
    }

    public companion object {
        @VisibleForTesting
        internal val sampleRates: List<Int> = listOf(48000, 44100)

        /** Applies the voice preset to the supplied PCM clip independently from recording I/O. */
        @VisibleForTesting
        internal suspend fun processSample(
            sample: AudioClip,
            voice: VoicePreset,
        ): AudioClip {
            val sampleRate = sample.sampleRate
            // A disabled preset returns the input clip itself without any processing.
            if (!voice.isEnabled) return sample
            // use closes the changer after processing; a null changer leads to the error below.
            return VoiceChangerFactory.createChanger(voice, sampleRate, sample.channels)?.use { changer ->
                val output = ByteArrayOutputStream(sample.bytes.size)
                // Both direct buffers are 4096 bytes and reused for each chunk; clear resets the
                // input before each put.
                val directInput =
                    ByteBuffer.allocateDirect(4096)
                        .order(ByteOrder.nativeOrder())
                val directOutput =
                    ByteBuffer.allocateDirect(4096)
                        .order(ByteOrder.nativeOrder())
                var consumed = 0
                // Copies the first byteCount bytes of directOutput into the result; zero or
                // negative counts add nothing.
                fun writeProcessed(byteCount: Int) {
                    if (byteCount <= 0) return
                    val bytes = ByteArray(byteCount)
                    directOutput.position(0)
                    directOutput.limit(byteCount)
                    directOutput.get(bytes)
                    output.write(bytes)
                }
                // Works in even-sized chunks so 16-bit samples stay whole. With 5001 bytes, the
                // chunks are 4096 and then 905 rounded down to 904, and the last odd byte is
                // dropped.
                while (consumed + 1 < sample.bytes.size) {
                    currentCoroutineContext().ensureActive()
                    val frameBytes = minOf(directInput.capacity(), sample.bytes.size - consumed) and 1.inv()
                    directInput.clear()
                    directInput.put(sample.bytes, consumed, frameBytes)
                    val written = changer.process(directInput, frameBytes, directOutput)
                    writeProcessed(written)
                    consumed += frameBytes
                }
                // Flush is repeated until it returns 0, draining any output the changer still
                // holds.
                while (true) {
                    currentCoroutineContext().ensureActive()
                    val written = changer.flush(directOutput)
                    if (written == 0) break
                    writeProcessed(written)
                }
                // The result keeps the input's sample rate and channel count.
                AudioClip(
                    bytes = output.toByteArray(),
                    sampleRate = sampleRate,
                    channels = sample.channels,
                )
            }
                ?: error("The native voice changer is unavailable.")
        }
    }
}
