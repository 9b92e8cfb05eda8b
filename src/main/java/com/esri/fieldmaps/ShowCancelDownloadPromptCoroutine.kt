package com.esri.fieldmaps

/**
 * Cancels the view model's download in progress (a start-screen dialog's button) and suspends
 * until it has stopped.
 */
internal suspend fun showCancelDownloadPromptCoroutine(thisRef: StartFragment) {
    thisRef.viewModel.cancelDownload()
}
