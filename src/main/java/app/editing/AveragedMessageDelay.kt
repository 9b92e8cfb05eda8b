/*
 * Waits one second, then clears the main view model's averaged message.
 */
package app.editing

import kotlinx.coroutines.delay

class AveragedMessageDelay(
    private val viewModel: EditFeatureViewModel
) {
    suspend fun run() {
        delay(1000)
        viewModel.mainViewModel.averagedMessage.value = null
    }
}
