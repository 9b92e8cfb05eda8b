/*
 * Waits 100 ms, then scrolls the search results list to one past the given index, as a suspending
 * coroutine body.
 */
package com.esri.fieldmaps.editing.velmeza

import app.databinding2.SearchLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PopupValueDelayCoroutine(val picker: SearchLayoutBinding, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        picker.resultsList.scrollToPosition(index + 1)
    }

}
