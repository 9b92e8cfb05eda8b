package com.esri.fieldmaps

import app.maphost.MapActions
import app.maphost.HandlerResult
import app.account.UserService

/** Prompts to sign-out of ArcGIS. */
class ShowSignOutPromptAction(
    private val activity: MainActivity,
    private val clearSession: Boolean
) {
    suspend fun run() {
        val confirmResult = activity.confirmSignOut()
        // Only CONTINUE acts. Every other result leaves the session as it is.
        when (confirmResult) {
            // If continue, sign out.
            HandlerResult.CONTINUE -> {
                // State is cleared only when clearSession was requested. Validation starts in
                // either case.
                if (clearSession) MapActions.clear()

                // Start continuous validation.
                UserService.signOut()
            }

            // Otherwise, ignore the request.
            else -> return
        }
    }
}
