package session

import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.esri.account.User
import app.account.UserService
import com.esri.fieldmaps.R

/**
 * Ties the map screen to the user it was opened for: once that user is no longer the current one
 * (signed out, or another signed in), the screen closes back to the start.
 */
fun Fragment.observeSession(user: User) {
    UserService.currentUserFlow.asLiveData().observe(viewLifecycleOwner) { current ->
        if (current !== user) {
            findNavController().popBackStack(R.id.mainFragment, true)
        }
    }
}
