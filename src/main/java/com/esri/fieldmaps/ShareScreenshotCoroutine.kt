/*
 * Captures the map view as a bitmap, saves it to a cache file on the IO dispatcher, shares that
 * file, then closes the fragment's progress dialog. Failures other than cancellation replace the
 * progress dialog with an error dialog.
 */
package com.esri.fieldmaps

import android.graphics.Bitmap
import dialogs.AlertDialogs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import java.io.File

suspend fun shareScreenshotCoroutine(fragment: MainFragment) {
    try {
        val bitmap: Bitmap = fragment.awaitMapViewReady()
        val layerName = fragment.model.currentMap.value?.selected?.value?.title ?: ""
        val file: File =
            runInterruptible(Dispatchers.IO, SaveBitmapToCacheTask(fragment, layerName, bitmap))
        fragment.shareMarkupImage(file)
        // Keep the progress dialog on screen for at least one second
        val elapsed = System.currentTimeMillis() - fragment.lastProgressTime
        // For example, if 300 ms have elapsed, it waits another 700 ms before dismissing.
        if (elapsed < 1000L) withContext(Dispatchers.Default) { minimumDelayCoroutine(1000L - elapsed) }
        (fragment.progressDialog)?.dismiss()
        fragment.progressDialog = null
    } catch (e: Throwable) {
        (fragment.progressDialog)?.dismiss()
        // Cancellation is rethrown so the coroutine still ends as cancelled, and no error dialog
        // is shown.
        if (e is CancellationException) {
            fragment.progressDialog = null
            throw e
        }
        // The message prefers the cause's text, and the dialog's back and cancel handlers clear
        // the stored dialog.
        fragment.progressDialog = AlertDialogs.showErrorDialog(
            fragment,
            fragment.getString(R.string.markup_share_screenshot_error_title),
            e.cause?.localizedMessage ?: e.localizedMessage ?: "",
            onBack = { fragment.progressDialog = null },
            onCancel = { fragment.progressDialog = null }
        )
    }
}
