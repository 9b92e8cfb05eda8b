package com.esri.fieldmaps

/**
 * Suspends until the view model's cancel-download prompt completes.
 */
internal suspend fun showCancelDownloadPromptCoroutine(thisRef: StartFragment) {
    thisRef.viewModel.awaitCancelDownloadPrompt()
}
