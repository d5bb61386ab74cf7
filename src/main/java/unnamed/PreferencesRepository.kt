/*
 * Exposes a DataStore of UserPreferences protocol buffers as per-setting flows and offers suspend
 * setters that rewrite one or a few fields through updateData. Every read flow starts from one
 * pipeline that swaps an IOException for the default instance, then maps out a field and drops
 * repeated values. Background-launch warning flags take their own path:
 * enqueueBackgroundLaunchWarning hands them to an unbounded channel, and a coroutine started in
 * init drains it into persistBackgroundLaunchWarning. Audio fields are read through
 * readAudioRates, which clamps values and falls back to defaults, and resetAudioRates writes them
 * all back in one update.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import com.zenratia.irecordscreen.data.proto.UserPreferences
import com.garlerix.screen.record.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale

/**
 * The context supplies the app name string that replaces a blank file name, both when reading in
 * settings and when writing in setFileName.
 */
class PreferencesRepository(val context: Context, val dataStore: DataStore<UserPreferences>) {
    /**
     * Created with unlimited capacity, so the non-suspending trySend in
     * enqueueBackgroundLaunchWarning does not fail for lack of room while the channel is open.
     */
    val backgroundLaunchChannel: Channel<Boolean>

    /**
     * The whole preferences object, except that a blank file name is replaced by the app name; the
     * fileName flow below does no such replacement and can emit a blank string.
     */
    val settings: Flow<UserPreferences>

    val crop: Flow<Int>

    val flowEnabled: Flow<Boolean>

    val keepScreenOn: Flow<Boolean>

    val gesture: Flow<Boolean>

    val textStyle: Flow<Int>

    val fileName: Flow<String>

    val cameraState: Flow<Int>

    val magicState: Flow<Int>

    val volume: Flow<AudioRates>

    init {
        // SupervisorJob keeps one failing child from cancelling the scope, and Dispatchers.IO
        // keeps the DataStore writes off the caller's thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        backgroundLaunchChannel = Channel<Boolean>(Channel.UNLIMITED)
        // Queued background-launch warning flags are written one after another
        scope.launch {
            // The loop suspends until a flag arrives and ends only when the channel is closed;
            // persistBackgroundLaunchWarning catches its own failures, so a failed write does not
            // stop the drain.
            for (pending in backgroundLaunchChannel) {
                persistBackgroundLaunchWarning(pending)
            }
        }
        // catch handles only upstream errors: an IOException becomes a single default instance,
        // after which the flow completes, and any other exception reaches the collector; each
        // derived flow collects dataStore.data on its own.
        val preferences = dataStore.data.catch { e ->
            if (e is IOException) emit(UserPreferences.getDefaultInstance()) else throw e
        }
        // For example, a stored file name of "  " is blank, so settings emits a copy whose file
        // name is the app name string.
        settings = preferences.map { prefs ->
            if (prefs.fileName.isBlank()) {
                prefs.toBuilder().setFileName(context.getString(R.string.app_name)).build()
            } else {
                prefs
            }
        }.distinctUntilChanged()
        // crop reads the resolution field, which setResolution fills from orientation.value.
        crop = preferences.map { prefs -> prefs.resolution }.distinctUntilChanged()
        flowEnabled = preferences.map { prefs -> prefs.floatingOpen }.distinctUntilChanged()
        keepScreenOn = preferences.map { prefs -> prefs.keepScreenOn }.distinctUntilChanged()
        gesture = preferences.map { prefs -> prefs.shakeToStop }.distinctUntilChanged()
        textStyle = preferences.map { prefs -> prefs.toolStyle }.distinctUntilChanged()
        fileName = preferences.map { prefs -> prefs.fileName }.distinctUntilChanged()
        cameraState = preferences.map { prefs -> prefs.cameraState }.distinctUntilChanged()
        magicState = preferences.map { prefs -> prefs.magicControlSettings }.distinctUntilChanged()
        // Emits only when the new AudioRates is unequal to the previous one; if its equality
        // compares fields, raw microphone values 700 and then 800 both clamp to 600 and produce no
        // second emission.
        volume = preferences.map { prefs -> readAudioRates(prefs) }.distinctUntilChanged()
    }

    companion object {
        /**
         * Turns raw proto fields into checked audio values. For example, a sample rate of 22050
         * that is not in SUPPORTED_SAMPLE_RATES becomes 44100, a channel count of 0 gives stereo
         * because only 1 means mono, and a microphone volume of 50 is raised to 100.
         */
        fun readAudioRates(preferences: UserPreferences): AudioRates {
            val audioSampleRateHz = preferences.audioSampleRateHz
            val sampleRate = if (AudioRates.SUPPORTED_SAMPLE_RATES.contains(audioSampleRateHz)) audioSampleRateHz else 44100
            val stereo = preferences.audioChannelCount != 1
            val microphoneVolume = if (preferences.hasMicrophoneVolumePercent()) preferences.microphoneVolumePercent.coerceIn(100, 600) else 200
            val internalVolume = if (preferences.hasInternalVolumePercent()) preferences.internalVolumePercent.coerceIn(0, 100) else 100
            val audioMixPreset = preferences.audioMixPreset
            // Presets are matched against the lowercased enum name, the same form resetAudioRates
            // writes; an unknown or empty value gives BALANCED.
            val mixPreset = QualityPreset.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == audioMixPreset } ?: QualityPreset.BALANCED
            val customMixInternalVolume = if (preferences.hasCustomMixInternalVolumePercent()) preferences.customMixInternalVolumePercent.coerceIn(0, 100) else 100
            val customMixMicrophoneVolume = if (preferences.hasCustomMixMicrophoneVolumePercent()) preferences.customMixMicrophoneVolumePercent.coerceIn(100, 600) else 160
            val microphoneInputMode = preferences.microphoneInputMode
            // Input modes are matched by key, and no match gives AUTOMATIC.
            val inputMode = AutomaticMode.entries.firstOrNull { it.key == microphoneInputMode } ?: AutomaticMode.AUTOMATIC
            return AudioRates(sampleRate, stereo, microphoneVolume, internalVolume, mixPreset, customMixInternalVolume, customMixMicrophoneVolume, inputMode)
        }
    }

    /**
     * Each setter goes through updateData, which reads the current preferences, applies the
     * builder change and suspends until the new value is stored.
     */
    suspend fun setKeepScreenOn(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setKeepScreenOn(z).build() }
    }

    suspend fun setVideoSource(source: RecordingConfig) {
        dataStore.updateData { prefs -> prefs.toBuilder().setVideoSourceValue(source.value).build() }
    }

    suspend fun setShowTouches(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setShowTouches(z).build() }
    }

    suspend fun setCountdownEnabled(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setShowCountdown(z).build() }
    }

    suspend fun setOutputFormat(format: VideoRecordingSettings) {
        dataStore.updateData { prefs -> prefs.toBuilder().setOutputFormatValue(format.value).build() }
    }

    suspend fun setVideoQuality(quality: VoicePreset) {
        dataStore.updateData { prefs -> prefs.toBuilder().setVideoQualityValue(quality.value).build() }
    }

    suspend fun setFileName(config: WatermarkConfig) {
        // The value is trimmed, and a name that is then blank is replaced by the app name, so this
        // setter never stores a blank file name.
        var name = config.value.trim().toString()
        if (name.isBlank()) {
            name = context.getString(R.string.app_name)
        }
        dataStore.updateData { prefs -> prefs.toBuilder().setFileName(name).build() }
    }

    /**
     * The builder changes are left to AudioSettings.applyTo and run inside the same update
     * transaction.
     */
    suspend fun toSettingsUpdate(audioSettings: AudioSettings) {
        dataStore.updateData { prefs -> audioSettings.applyTo(prefs.toBuilder(), context).build() }
    }

    /**
     * Same write as setAutoStopOnPowerPress(true).
     */
    suspend fun enableAutoStopOnPowerPress() {
        dataStore.updateData { prefs -> prefs.toBuilder().setAutoStopOnPowerPress(true).build() }
    }

    suspend fun disableShakeToStop() {
        dataStore.updateData { prefs -> prefs.toBuilder().setShakeToStop(false).build() }
    }

    suspend fun hideNotification() {
        dataStore.updateData { prefs -> prefs.toBuilder().setShowNotification(false).build() }
    }

    fun enqueueBackgroundLaunchWarning(pending: Boolean) {
        // With unlimited capacity, trySend fails only after the channel is closed; the failure is
        // logged and the flag is dropped, not thrown.
        if (backgroundLaunchChannel.trySend(pending).isFailure) {
            AppLog.logError("UserPreferencesRepo", "backgroundLaunchWarning: enqueue failed, pending=${pending}")
        }
    }

    suspend fun closeFloating() {
        dataStore.updateData { prefs -> prefs.toBuilder().setFloatingOpen(false).build() }
    }

    suspend fun enableFlipCamera() {
        dataStore.updateData { prefs -> prefs.toBuilder().setFlipCamera(true).build() }
    }

    suspend fun clearPresent() {
        dataStore.updateData { prefs -> prefs.toBuilder().setPresent(false).build() }
    }

    suspend fun persistBackgroundLaunchWarning(pending: Boolean) {
        // The error is logged instead of rethrown, so the drain loop in init keeps handling later
        // flags.
        val failure = runCatching {
            dataStore.updateData { prefs -> prefs.toBuilder().setBackgroundLaunchWarningPending(pending).build() }
        }.exceptionOrNull()
        if (failure != null) {
            AppLog.logErrorWithCause("UserPreferencesRepo", "backgroundLaunchWarning: persist failed, pending=${pending}", failure)
        }
    }

    suspend fun resetAudioRates() {
        // The values come from the AudioRates constructor defaults; stereo is stored as a channel
        // count of 2 or 1, which readAudioRates turns back into the same flag.
        val defaults = AudioRates()
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setAudioSampleRateHz(defaults.sampleRateHz)
                .setAudioChannelCount(if (defaults.stereo) 2 else 1)
                .setMicrophoneVolumePercent(defaults.microphoneVolumePercent)
                .setInternalVolumePercent(defaults.internalVolumePercent)
                .setAudioMixPreset(defaults.mixPreset.name.lowercase(Locale.ROOT))
                .setCustomMixInternalVolumePercent(defaults.customMixInternalVolumePercent)
                .setCustomMixMicrophoneVolumePercent(defaults.customMixMicrophoneVolumePercent)
                .setMicrophoneInputMode(defaults.microphoneInputMode.key)
                .build()
        }
    }

    suspend fun setDrawingConfig(config: DrawingConfig) {
        val color = config.color
        val size = config.size
        // Colors outside the palette fall back to the default one
        val sanitizedColor = if (color in DrawingConfig.PALETTE) color else -2410094
        // Sizes are clamped, so 0 is stored as 1 and 250 as 100.
        val sanitizedSize = size.coerceIn(1, 100)
        val sanitized = DrawingConfig(sanitizedColor, sanitizedSize)
        dataStore.updateData { prefs -> prefs.toBuilder().setDrawingColor(sanitized.color).setDrawingSize(sanitized.size).build() }
    }

    suspend fun setCameraConfig(config: CameraConfig) {
        dataStore.updateData { prefs -> prefs.toBuilder().setCameraState(config.value).build() }
    }

    suspend fun setToolStyle(style: ToolStyle) {
        dataStore.updateData { prefs -> prefs.toBuilder().setToolStyle(style.value).build() }
    }

    suspend fun setAutoStopOnPowerPress(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setAutoStopOnPowerPress(z).build() }
    }

    suspend fun setShakeToStop(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setShakeToStop(z).build() }
    }

    suspend fun setShowNotification(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setShowNotification(z).build() }
    }

    suspend fun setMagicControlSettings(magicSettings: MagicControlSettings) {
        dataStore.updateData { prefs -> prefs.toBuilder().setMagicControlSettings(magicSettings.value).build() }
    }

    suspend fun setFloatingOpen(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setFloatingOpen(z).build() }
    }

    suspend fun setMaxDurationSeconds(i: Int) {
        // Zero or a negative value throws IllegalArgumentException before anything is written.
        require(i > 0)
        dataStore.updateData { prefs -> prefs.toBuilder().setMaxDurationSeconds(i).build() }
    }

    suspend fun setAudioSourceType(sourceType: AudioSourceType) {
        dataStore.updateData { prefs -> prefs.toBuilder().setAudioSourceType(sourceType.value).build() }
    }

    suspend fun setFlipCamera(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setFlipCamera(z).build() }
    }

    suspend fun setFrameRate(i: Int) {
        // Unlike setMaxDurationSeconds, zero passes the check; only a negative value throws,
        // before any write.
        require(i >= 0)
        dataStore.updateData { prefs -> prefs.toBuilder().setFrameRate(i).build() }
    }

    suspend fun setEncodeMode(mode: EncodeMode) {
        dataStore.updateData { prefs -> prefs.toBuilder().setEncodeMode(mode.value).build() }
    }

    suspend fun setPresent(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setPresent(z).build() }
    }

    suspend fun setFeatherPx(str: String) {
        // A blank string throws IllegalArgumentException and nothing is stored.
        require(str.isNotBlank())
        dataStore.updateData { prefs -> prefs.toBuilder().setFeatherPx(str).build() }
    }

    suspend fun setFrontCamera(z: Boolean) {
        dataStore.updateData { prefs -> prefs.toBuilder().setFrontCamera(z).build() }
    }

    suspend fun setResolution(orientation: Orientation, cropParams: CropParams) {
        // Resolution and crop parameters are written in one update, so observers never see one
        // changed without the other.
        dataStore.updateData { prefs -> prefs.toBuilder().setResolution(orientation.value).setCropParams(cropParams.value).build() }
    }
}
