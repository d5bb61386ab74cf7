/*
 * Runs one of five suspend actions chosen by kind, casting the three untyped fields to the types
 * that branch needs. Any kind other than 0 to 3 takes the last branch. A field of the wrong type
 * for its kind fails with ClassCastException.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class DeferredTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val controller = first as StateController
            controller.update(second)
            val callback = third as ChangeCallback
            // Applies second first, then reports each change of the controller's current value to
            // the callback.
            collectChanges({ controller.currentValue() }) { callback.onChange(it, controller) }
            Unit
        }

        1 -> {
            val repository = (first as RepositoryOwner).repository
            val firstText = second as String
            val secondText = third as String
            // Runs the repository update on the IO dispatcher and returns its result.
            withContext(Dispatchers.IO) { repository.update(firstText, secondText) }
        }

        2 -> {
            val priority = third as MutatePriority
            val signal = second as DismissSignal
            val tooltip = first as TooltipState
            // Dismisses afterwards unless the caller blocked user input.
            try {
                // After 1500 ms, withTimeout cancels the wait with an exception, which still
                // passes through the finally block.
                withTimeout(1500L) { signal.await() }
            } finally {
                if (priority != MutatePriority.PreventUserInput) {
                    tooltip.dismiss()
                }
            }
            Unit
        }

        3 -> {
            val controller = first as RequestController
            val tags = second as Map<Any?, Any?>
            val listener = third as RequestListener
            controller.submit(RequestSource.DEFAULT, tags, listener)
        }

        else -> {
            val controller = first as RequestController
            checkLoggable("CXCP")
            val parameters = controller.parameters
            val options = second as CaptureOptions
            val builder = OptionsBuilder(0)
            builder.add(options)
            val tags = third as Map<Any?, Any?>
            // Stores the options under the camera-control source with a copy of the tags, then
            // merges the parameters of all sources and applies the result.
            parameters[RequestSource.CAMERA2_CAMERA_CONTROL] = RequestParameters(builder, LinkedHashMap(tags))
            val merged = RequestController.merge(controller.parameters)
            controller.apply(merged, null)
        }
    }

}
