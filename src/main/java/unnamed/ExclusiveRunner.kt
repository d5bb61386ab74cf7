package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Runs requests one at a time.
 *
 * While a request runs, it is published in [activeState] together with the
 * continuation that receives its result; the state is cleared afterwards.
 */
class ExclusiveRunner {

	val mutex = Mutex()

	// Holds the running request, or null while nothing runs.
	val activeState = MutableStateFlow<ActiveRequest?>(null)

	/**
	 * Runs a request with the given name and [RequestPriority.Short].
	 */
	suspend fun runNamed(
		name: String
	): Any? {
		return runRequest(
			ExclusiveRequest(name, RequestPriority.Short)
		)
	}

	// Submit one request and wait until its continuation is resumed.
	suspend fun runRequest(
		request: ExclusiveRequest
	): Any? {
		// Held across the whole wait, so at most one request is published at a time.
		mutex.lock()
		try {
			try {
				// Suspends until whoever reads activeState resumes the continuation; cancellation
				// of the caller also ends the wait.
				return suspendCancellableCoroutine { continuation ->
					activeState.value = ActiveRequest(request, continuation)
				}
			} finally {
				// Cleared on every exit, including cancellation, before the mutex is released so
				// the next request never sees a stale entry.
				activeState.value = null
			}
		} finally {
			mutex.unlock()
		}
	}
}
