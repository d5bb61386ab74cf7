/*
 * Holds a message queue, a mutex and one DatabaseDriver listener, and starts background coroutines
 * in the dispatcher's app scope. addListener stores the driver before launching, so the launched
 * block can see it; reset launches a separate coroutine.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import java.util.LinkedList

class CxcpClient(
    val transport: CxcpTransport,
    val scope: MainThreadDispatcher,
) : SessionListenable {

    val pending = LinkedList<CxcpMessage>()
    val mutex = Mutex()
    var listener: DatabaseDriver? = null

    suspend fun dispatch(message: CxcpMessage, driver: DatabaseDriver) {
        if (LogConfig.isEnabled("CXCP")) {
            message.toString()
            driver.toString()
        }
        transport.nextSequence()
        LogConfig.isEnabled("CXCP")
        // Always fails once the sequence number has been obtained.
        throw NullPointerException()
    }

    override fun addListener(value: DatabaseDriver) {
        // Only one listener is kept; a second call replaces the first.
        listener = value
        FloatUtils.launch(scope.appScope, CoroutineBlock(this, null))
    }

    override fun reset() {
        FloatUtils.launch(scope.appScope, LaunchCoroutine(this, null, 15))
    }

}
