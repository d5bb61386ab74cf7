/*
 * Callback contract for a two-button control, with one method per button press.
 */
package com.garlerix.screen.record.ui.callback

interface StateButtonListener {

    fun onPositiveClick()

    fun onNegativeClick()
}
