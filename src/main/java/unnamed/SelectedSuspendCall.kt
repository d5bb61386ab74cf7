/*
 * Maps kind codes to sheet calls; several codes share a call, and unknown codes partially expand.
 */
package unnamed

suspend fun ModalSheetState.runSelectedCall(kind: Int) {
    when (kind) {
        0 -> partialExpand()
        1 -> hide()
        2 -> show()
        3 -> hide()
        4 -> expand()
        5 -> show()
        6 -> expand()
        else -> partialExpand()
    }
}
