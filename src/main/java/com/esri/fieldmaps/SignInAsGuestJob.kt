/*
 * Completes guest sign-in against a fixed portal. It then resumes any pending confirmation with
 * CONTINUE and clears it, so it cannot be completed twice.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.portal.Portal
import app.maphost.MapSession
import app.maphost.HandlerResult

class SignInAsGuestJob(private val viewModel: StartViewModel) {
    suspend fun run() {
        viewModel.finishSignIn(Portal("https://www.arcgis.com", false), true, MapSession.LoginSource.GuestSignInMode.INSTANCE)
        viewModel.pendingConfirmation?.complete(HandlerResult.CONTINUE)
        viewModel.pendingConfirmation = null
    }
}
