package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

// Runs the small suspend task selected by stateMachine against the object in dispatch.
internal suspend fun suspendDispatch(stateMachine: Int, dispatch: Any?): Any? {
    return when (stateMachine) {
        0 -> {
            val self = dispatch as AppViewModel
            self.repository.refresh()
            Unit
        }
        1 -> {
            val self = dispatch as ViewModelActionHandler
            self.pending.await()
            Unit
        }
        2 -> {
            val self = dispatch as SettingsMigration
            self.migrate()
            Unit
        }
        3 -> {
            val self = dispatch as PreferenceWriteCoroutine
            // Returns whatever the invocation returns, where the other branches return Unit.
            self()
        }
        4 -> {
            val self = dispatch as FloatingToolsLauncher
            self.cameraSettings.setActive(false)
            Unit
        }
        5 -> {
            val self = dispatch as ScreenCaptureSession
            val pairD = self.pendingUpdate()
            if (pairD != null) {
                self.listener?.onUpdate(pairD.first, pairD.second)
            }
            Unit
        }
        6 -> {
            val self = dispatch as ProjectionSession
            self.store.reset()
            Unit
        }
        7 -> {
            val self = dispatch as LifecycleBinder
            self.prepare()
            val pairF = self.pendingText()
            if (pairF != null) {
                self.listener?.onUpdate(pairF.first, pairF.second)
            }
            // Set only after prepare and the listener call return without throwing.
            self.done = true
            Unit
        }
        8 -> {
            val self = dispatch as InputBlocker
            // Suspends until something resumes the stored continuation, and blocking is set to
            // true before that.
            suspendCancellableCoroutine<Unit> { continuation ->
                self.state.blocking.value = true
                self.continuation = continuation
            }
            Unit
        }
        else -> {
            val self = dispatch as TaskBase
            TraceMarker.mark("CXCP")
            try {
                // A cancellation during open, acquire or read ends in TaskBase.CANCELLED instead
                // of being rethrown, and the marker is written again.
                self.source.open().acquire().use { it.read() }
            } catch (e: CancellationException) {
                TraceMarker.mark("CXCP")
                TaskBase.CANCELLED
            }
        }
    }
}
