/*
 * Waits 500 ms, then syncs the text item with a Dismissed form event.
 */
package app.velmeza

import kotlinx.coroutines.delay

class VelmeZaTextWillEvaluate(private val listItem: VelmeZaTextViewModel) {
    suspend fun evaluate() {
        delay(500)
        listItem.syncFieldState(FormEvent.Dismissed.instance)
    }
}
