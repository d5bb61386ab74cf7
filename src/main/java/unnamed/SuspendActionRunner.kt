/*
 * Two ways to hide a sheet and run an action. hideSheetThenAct resets loading to null, then runs
 * onAction only if hide returned. hideSheetAndAct sets loading false even when hide or onAction
 * throws.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.hideSheetThenAct(
    scope: ModalSheetState,
    onAction: () -> Unit,
    loading: MutableState<Boolean?>
) {
    try {
        scope.hide()
    } finally {
        loading.value = null
    }
    onAction()
}

private suspend fun CoroutineScope.hideSheetAndAct(
    scope: ModalSheetState,
    onAction: () -> Unit,
    loading: MutableState<Boolean?>
) {
    try {
        scope.hide()
        onAction()
    } finally {
        @Suppress("UNUSED_VARIABLE")
        val defaults = ListDefaults.items
        loading.value = false
    }
}
