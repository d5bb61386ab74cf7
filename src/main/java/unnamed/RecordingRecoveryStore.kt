/*
 * Prepares recording output directories and repairs damaged recordings from copies kept in a
 * recovery directory. createSession builds a session and keeps it in a shared set, and
 * collectFilePaths later reads segment paths from that set. A recovery checks the copy's fragment
 * status and tracks, then remuxes it into a temporary ".repairing" file beside the output. It
 * validates that file and renames it over the original. A mutex lets only one recovery run at a
 * time; failures remove the temporary file, and cancellation is rethrown.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.system.Os
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class RecordingRecoveryStore(
    context: Context,
    private val store: RecordingFileManager,
    private val mediaInspector: BuildInfoProvider,
    private val fileRepairer: RecordingRecoveryRemuxer,
) {
    private val context = context.applicationContext
    private val mutex = Mutex()
    /**
     * A concurrent key set, so sessions added by createSession do not break iteration in
     * collectFilePaths.
     */
    private val sessions: MutableSet<RecordingSession2> = ConcurrentHashMap.newKeySet()

    fun collectFilePaths(): LinkedHashSet<String> =
        sessions.flatMapTo(linkedSetOf()) { session ->
            synchronized(session) { session.segments.toList() }
                .map { segment -> segment.file.absolutePath }
        }

    suspend fun createSession(): RecordingSession2 {
        // A null from prepareOutputDirectory becomes a NullPointerException here, so no session is
        // built without a directory.
        val prepared = prepareOutputDirectory()!!
        VendorSettingsHelper.logInfo("RecordingOutputStore", "createPlan")
        return RecordingSession2(
            dir = prepared.dir,
            recoveryDir = prepared.recoveryDir,
            timestamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()),
            extra = prepared.extra,
        ).also(sessions::add)
    }

    suspend fun prepareOutputDirectory(): PreparedOutput? {
        val request = store.getStorageDir()
        val dir = request.dir
        // mkdirs is only tried when the directory is missing, so an existing directory passes
        // straight through.
        if (!dir.exists() && !dir.mkdirs()) {
            ErrorReporter.fail("Unable to create recording output directory.")
            return null
        }
        return PreparedOutput(dir, getRecoveryDir(), request.extra)
    }

    suspend fun recoverCorruptOutput(
        path: String,
        callback: RecoveryCallback,
    ) = mutex.withLock { recover(path, callback) }

    // Rebuilds a damaged recording from its copy in the recovery directory.
    private suspend fun recover(path: String, callback: RecoveryCallback): RecoveryResult {
        // A path the store cannot resolve fails before the version check.
        val output = store.resolveRecordedFile(path) ?: return RecoveryResult.FAILED
        val outputDir = output.parentFile ?: return RecoveryResult.FAILED
        val recoveryDir = getRecoveryDir()
        if (Build.VERSION.SDK_INT < 28) {
            VendorSettingsHelper.logWarn(
                "RecordingOutputStore",
                "recoverCorruptOutput: unsupported Android version",
            )
            return RecoveryResult.UNSUPPORTED_ANDROID_VERSION
        }
        val source = File(recoveryDir, output.name)
        // A missing copy or a zero-length copy counts as UNAVAILABLE, not FAILED.
        if (!source.isFile || source.length() <= 0L) {
            VendorSettingsHelper.logWarn("RecordingOutputStore", "recoverCorruptOutput: source missing")
            return RecoveryResult.UNAVAILABLE
        }
        val writeability = readStatus(source)
        // readStatus turns any read error into INVALID, so an unreadable copy ends up here as
        // UNAVAILABLE.
        if (writeability !in recoverableStatuses) {
            VendorSettingsHelper.logWarn(
                "RecordingOutputStore",
                "recoverCorruptOutput: no complete fragment, result=$writeability",
            )
            return RecoveryResult.UNAVAILABLE
        }
        val expected = try {
            // expected records which tracks the source declares, and the remux output is later
            // held to it.
            inspectTracks(source)
        } catch (t: Throwable) {
            VendorSettingsHelper.logErrorWithCause(
                "RecordingOutputStore",
                "recoverCorruptOutput: source track inspection failed",
                t,
            )
            return RecoveryResult.FAILED
        }
        if (!expected.hasVideo) {
            VendorSettingsHelper.logWarn(
                "RecordingOutputStore",
                "recoverCorruptOutput: source has no declared video track",
            )
            return RecoveryResult.UNAVAILABLE
        }
        // Both names sit in the output's own directory, so Os.rename replaces the original in a
        // single step on the same file system.
        val replacement = File(outputDir, "${output.name}.repairing")
        val damagedBackup = File(outputDir, "${output.name}.damaged")
        return try {
            // A stale ".repairing" file from an earlier attempt is removed first; if it cannot be
            // deleted, the attempt fails.
            if (replacement.exists() && !replacement.delete()) {
                throw IllegalStateException("Unable to replace stale recovery output.")
            }
            val remuxed = fileRepairer.remuxSuspend(source, replacement, callback)
            // For example, a remux that reports video but has videoDurationUs of 0 is rejected.
            if (!remuxed.hasVideo || remuxed.videoDurationUs <= 0L) {
                throw IllegalStateException("Recovered output has no video samples.")
            }
            // Audio is only required when the source declared it, so a video-only source can still
            // succeed.
            if (expected.hasAudio && (!remuxed.hasAudio || remuxed.audioDurationUs <= 0L)) {
                throw IllegalStateException("Recovered output dropped the declared audio track.")
            }
            validateRecordingOutput(replacement, requireAudio = expected.hasAudio)
            Os.rename(replacement.absolutePath, output.absolutePath)
            if (damagedBackup.exists() && !damagedBackup.delete()) {
                VendorSettingsHelper.logWarn(
                    "RecordingOutputStore",
                    "recoverCorruptOutput: damaged backup cleanup failed",
                )
            }
            // The source copy is deleted only after the rename succeeds; every earlier exit leaves
            // it in place.
            if (!source.delete()) {
                VendorSettingsHelper.logWarn(
                    "RecordingOutputStore",
                    "recoverCorruptOutput: recovery source cleanup failed",
                )
            }
            VendorSettingsHelper.logInfo("RecordingOutputStore", "recoverCorruptOutput: completed")
            RecoveryResult.SUCCESS
        } catch (e: CancellationException) {
            runCatching { replacement.delete() }
            VendorSettingsHelper.logWarn(
                "RecordingOutputStore",
                "recoverCorruptOutput: cancelled; source retained",
            )
            throw e
        } catch (t: Throwable) {
            runCatching { replacement.delete() }
            VendorSettingsHelper.logErrorWithCause("RecordingOutputStore", "recoverCorruptOutput: failed", t)
            RecoveryResult.FAILED
        }
    }

    private fun readStatus(copy: File): OutputStatus = try {
        // Files shorter than 8 bytes are INVALID without being opened, and any exception also maps
        // to INVALID.
        if (copy.isFile && copy.length() >= 8L) {
            RandomAccessFile(copy, "rw").use { readFragmentStatus(it) }
        } else {
            OutputStatus.INVALID
        }
    } catch (_: Throwable) {
        OutputStatus.INVALID
    }

    fun validateRecordingOutput(file: File, requireAudio: Boolean) {
        // The checks run in order (video, then duration, then audio), and only the first problem
        // is reported.
        val info = mediaInspector.inspect(file, true)
        if (!info.hasVideo) ErrorReporter.fail("Recording output has no video track.")
        else if (info.durationUs <= 0L) ErrorReporter.fail("Recording output has no duration.")
        else if (requireAudio && !info.hasAudio) ErrorReporter.fail("Recording output has no audio track.")
    }

    /**
     * The return inside also leaves getRecoveryDir with null. The directory lives under
     * noBackupFilesDir.
     */
    fun getRecoveryDir(): File? = File(context.noBackupFilesDir, "recording-recovery").also {
        if (!it.exists() && !it.mkdirs()) {
            ErrorReporter.fail("Unable to create recording recovery directory.")
            return null
        }
    }

    /**
     * Does not create the directory: listFiles gives null when it is missing, which yields 0. Only
     * direct files are summed.
     */
    fun getRecoveryDirSize(): Long = File(context.noBackupFilesDir, "recording-recovery")
        .listFiles()
        ?.filter { child -> child.isFile }
        ?.sumOf { child -> child.length().coerceAtLeast(0L) }
        ?: 0L

    private companion object {
        /**
         * TRUNCATED copies are also handed to the remuxer, not just COMPLETE ones.
         */
        private val recoverableStatuses = setOf(OutputStatus.COMPLETE, OutputStatus.TRUNCATED)
    }
}
