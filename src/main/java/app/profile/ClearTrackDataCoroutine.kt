/*
 * Clears and resets the user's tracking data through its tracking manager, skipping that when the
 * manager is null, then sets the view model's pending flag to false from a coroutine on the main
 * dispatcher.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.esri.account.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearTrackDataCoroutine {

    private val user: User
    private val viewModel: TwoMinuteDurationViewModel

    constructor(user: User, viewModel: TwoMinuteDurationViewModel) {
        this.user = user
        this.viewModel = viewModel
    }

    suspend fun run() {
        user.trackingManager?.clearAndReset()

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.pending.value = false
        }
    }
}
