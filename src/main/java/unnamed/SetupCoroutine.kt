/*
 * Holds the setup inputs and, when invoked, collects the dispatcher flow with one SetupEvent built
 * from them plus the caller's WorkScope.
 */
package unnamed

import android.content.Context

class SetupCoroutine(
    val dispatcher: ValueFlow,
    val tags: Set<*>,
    val name: String,
    val onSuccess: Callback,
    val onFailure: Callback,
    val enabled: Boolean,
    val config: ExclusiveRunner,
    val key: String,
    val label: String,
    val onDismiss: ValueProducer,
    val context: Context,
    val onRetry: ValueProducer,
    val callback: Callback,
    val title: String,
) {
    suspend operator fun invoke(scope: WorkScope) {
        // Every stored value except dispatcher is passed positionally, with scope placed between
        // key and label, so reordering these arguments changes which SetupEvent parameter receives
        // each value.
        dispatcher.collect(
            SetupEvent(
                tags,
                name,
                onSuccess,
                onFailure,
                enabled,
                config,
                key,
                scope,
                label,
                onDismiss,
                context,
                onRetry,
                callback,
                title,
            ),
        )
    }
}
