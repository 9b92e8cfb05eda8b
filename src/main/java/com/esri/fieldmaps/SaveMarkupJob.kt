/*
 * Saves the current markup layer set into the app's external files directory by running
 * SaveMarkupContinuation on the IO dispatcher. Nothing happens when no markup set is loaded.
 */
package com.esri.fieldmaps

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.markup.SaveMarkupContinuation

class SaveMarkupJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        val store = viewModel.markupLayerSet.value
        if (store != null) {
            // checkNotNull throws IllegalStateException when getExternalFilesDir returns null,
            // such as when external storage is unavailable.
            val destinationDirectory = checkNotNull(viewModel.getApplication<Application>().getExternalFilesDir(null))
            withContext(Dispatchers.IO, SaveMarkupContinuation(store, destinationDirectory, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
