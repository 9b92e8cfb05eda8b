/*
 * Returns the current user's portal after trying to load it, or throws if there is no user or
 * portal.
 */
package app.basemaps

import app.account.UserService
import app.portal.tryLoad
import com.esri.arcgisruntime.portal.Portal

internal class PortalLoader {

    suspend fun load(): Portal = UserService.currentUser?.portal?.also {
        it.tryLoad()
    } ?: throw IllegalStateException("Required value was null.")


}
