/*
 * Turns a dialog button choice into a boolean, true only for the positive button.
 */
package app.editing

import app.picker.DialogButton

internal class PositiveResultCallback(private val callback: (Boolean) -> Unit) : (DialogButton) -> Unit {
    override fun invoke(it: DialogButton) {
        callback(it == DialogButton.Positive)
    }
}
