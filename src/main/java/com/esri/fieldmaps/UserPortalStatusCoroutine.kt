package com.esri.fieldmaps

import auth.AuthSession
import com.esri.account.User
import com.esri.arcgisruntime.portal.Portal

/**
 * Runs when the user's portal status changes.
 * Updates the session with the user's portal and the user.
 */
internal suspend fun userPortalStatusChanged(user: User) {
    val portal: Portal = user.portal
    // The session is refreshed with the user's current portal each time the status changes.
    AuthSession.updateSession(portal, user)
}
