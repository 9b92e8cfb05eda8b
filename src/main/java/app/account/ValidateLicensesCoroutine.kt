package app.account

import app.portal.tryLoad
import app.ui.Result
import com.esri.account.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the portal of the specified [user] and, when that succeeds,
 * validates the user's licenses for the mobile apps.
 */
suspend fun validateLicenses(user: User) =
    user.portal.tryLoad().also {
        // The portal load result is returned unchanged; license validation runs only as a side
        // effect of a successful load.
        if (it is Result.Success) {
            // License handling runs off the caller's dispatcher.
            withContext(Dispatchers.Default) {
                val mobileApps =
                    listOf(
                        MobileApp.Collector,
                        MobileApp.FieldMaps,
                        MobileApp.Tracker,
                        MobileApp.LocationSharing
                    )
                user.validateLicenses(mobileApps)
            }
        }
    }
