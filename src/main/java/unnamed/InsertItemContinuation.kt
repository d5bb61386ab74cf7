/*
 * Hides the sheet, clears the held item, inserts it into a copy of the list and scrolls there; the
 * selection flag is cleared even if a step throws.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun InsertItemContinuation(
    sheetState: ModalSheetState,
    position: Int,
    items: List<String>,
    onItemsChange: (List<String>) -> Unit,
    state: MutableState<ItemHolder?>,
    holder: ItemHolder,
    listState: Scroller,
    itemSel: MutableState<Boolean>,
) {

    try {
        sheetState.hide()

        state.value = null
        
        // Clamping keeps add in range: position 7 on a 3-item list inserts at 3, and -1 inserts at
        // 0.
        val insertPos = position.coerceIn(0, items.size)
        val newItems = items.toMutableList().apply {
            add(insertPos, holder.item)
        }
        onItemsChange(newItems)
        listState.scrollTo(insertPos)
    } finally {
        itemSel.value = false
    }
}
