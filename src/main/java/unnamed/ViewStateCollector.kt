/*
 * Delegates its coroutine scope to parentScope. collect builds a focus action and a scoped task
 * and passes both, with the atomic pendingCollectionJob slot, to ScopeRunner.runScoped. Its
 * Nothing type means it never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewStateCollector(
    val view: View,
    val scope: StateHolder,
    val parentScope: CoroutineScope3,
) : CoroutineScope3 by parentScope {
    val pendingCollectionJob = AtomicReference<Any?>(null)

    suspend fun collect(target: FocusTarget): Nothing {
        val focusAction = FocusTargetAction(0, target, this)
        val collectorTask = ScopedTask(this, null, 3)
        ScopeRunner.runScoped(
            AttachedCollectionBlock(focusAction, pendingCollectionJob, collectorTask, null, 16)
        )
    }
}
