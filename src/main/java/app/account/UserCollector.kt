package app.account

import com.esri.account.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Processes changes to [User] data that will need to be reflected in our [UserStore] data.
 */
internal object UserCollector : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.let { user ->
            user.scope.launch {
                // Each refresh signal from this user saves it again, until the user's scope is
                // cancelled at sign-out.
                user.refreshChannel.collect {
                    UserService.userServiceStore.saveUser(user)
                }
            }
            // Saves once immediately, without waiting for a refresh. A null user saves nothing.
            UserService.userServiceStore.saveUser(user)
        }
    }
}
