/*
 * Holds three coroutine bodies over storage: re-reading after corruption, applying a transform
 * that writes only on change, and serializing user preferences into a file. The first two share
 * the store's writeData.
 */
package unnamed

import com.zenratia.irecordscreen.data.proto.UserPreferences
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Reads the stored data again; if it is still corrupted, the recovered value is written back.
class CorruptionRecoveryCoroutine(
    private val restoredData: Ref.ObjectRef<Any?>,
    private val store: PersistentStore,
    private val version: Ref.IntRef,
) {
    suspend fun run() {
        try {
            restoredData.element = store.connection.value.readScope { readValue() }
            version.element = store.coordinator().currentVersion()
        } catch (cause: CorruptedDataException) {
            // In this path the version comes from the write itself, not from the coordinator as in
            // the success path.
            version.element = store.writeData(restoredData.element, true)
        }
    }
}

class TransformWriteCoroutine(
    private val store: PersistentStore,
    private val callerContext: CoroutineContext,
    private val transform: suspend (Any?) -> Any?,
) {
    suspend fun run(): Any? {
        val current = store.readCurrent(true)
        val updated = withContext(callerContext) { transform(current.value) }
        // The hash taken at read time must still match, so a transform that mutates the value it
        // received in place fails here.
        check(current.value.hashCode() == current.storedHash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
        // Equal results skip the write, and the value is returned either way.
        if (current.value != updated) {
            store.writeData(updated, true)
        }
        return updated
    }
}

class PreferenceWriteCoroutine(
    private val file: FileLocation,
    private val preferences: UserPreferences,
) {
    suspend fun write() {
        try {
            file.file.outputStream().use { output ->
                preferences.writeTo(OutputStreamWrapper(output))
                // Syncing the descriptor before the stream closes forces the bytes out to storage.
                output.fd.sync()
            }
        } catch (cause: FileNotFoundException) {
            // The failure is rethrown through describeFileFailure along with the parent directory
            // path.
            throw describeFileFailure(file.file.parent, cause)
        }
    }
}
