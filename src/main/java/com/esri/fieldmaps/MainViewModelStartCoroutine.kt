/*
 * Calls the view model's startWandering from a coroutine and returns when it returns.
 */
package com.esri.fieldmaps

internal suspend fun mainViewModelStartCoroutine(
    viewModel: MainViewModel
) {
    viewModel.startWandering()
}
