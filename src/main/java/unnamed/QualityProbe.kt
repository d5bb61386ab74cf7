package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal suspend fun fetchIndexed(handlers: Array<Flow<*>>, index: Int, pending: AtomicInteger, channel: Channel<*>) {
    try {
        handlers[index].collect(IndexedCollector(channel, index))
    } finally {
        // The last collector to finish closes the channel, so it closes once even when several
        // fail or are cancelled.
        if (pending.decrementAndGet() == 0) channel.close()
    }
}

internal suspend fun RecordingRuntime.detectOriginalQuality() {
    val screen = getScreenBounds()
    // Stays null when detection fails; the main-thread step below runs either way
    var detected: Int? = null
    try {
        val dpi = service.resources.configuration.densityDpi
        val quality = QualityProbe.probe(screen.width(), screen.height(), dpi, projectionCallback, projectionHost::progress)
        // Saving runs off the main thread, and detected is set only after the save returns.
        withContext(Dispatchers.IO) { saveOriginalQuality(quality) }
        detected = quality
    } catch (exception: Throwable) {
        // Cancellation is expected and not logged as an error.
        if (exception !is CancellationException) {
            ErrorReporter.logErrorWithCause("RecordingRuntime", "detectOriginalQuality: failed", exception)
        }
    } finally {
        // NonCancellable lets this run after cancellation, so the result is applied on the main
        // thread even when detection fails or is cancelled.
        withContext(NonCancellable + Dispatchers.Main.immediate) { applyOriginalQuality(detected) }
    }
}
