package com.esri.fieldmaps

import app.account.validateLicenses
import com.esri.account.User

/**
 * Brings a signed-in user's stored data up to date with the portal in the background.
 */
object UserDataSync {
    /**
     * Loads the user's portal (its listener copies the portal user's names, level and privileges
     * into the user), checks the user's app licences, then asks for the user to be saved again.
     */
    suspend fun sync(user: User) {
        validateLicenses(user)
        user.refreshChannel.emit(Unit)
    }
}
