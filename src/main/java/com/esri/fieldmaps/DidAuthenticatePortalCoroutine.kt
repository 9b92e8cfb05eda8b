/*
 * Runs once a portal has loaded. It first finishes the sign-in on the view model, then completes
 * any waiting URL-scheme authentication with CONTINUE and clears it, so later portal results find
 * nothing pending.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import app.maphost.HandlerResult
import app.maphost.MapSession

class DidAuthenticatePortalCoroutine(viewModel: StartViewModel, portal: Portal, descriptor: MapSession) {

    private val viewModel: StartViewModel = viewModel
    private val portal: Portal = portal
    private val descriptor: MapSession = descriptor

    suspend fun run() {
        // True when the portal isn't loaded yet; finishSignIn then creates the user with initUser
        // instead of restoreUser.
        val loadPortal = portal.loadStatus != LoadStatus.LOADED
        val signinMode = descriptor.source
        viewModel.finishSignIn(portal, loadPortal, signinMode)
        viewModel.pendingConfirmation?.complete(HandlerResult.CONTINUE)
        viewModel.pendingConfirmation = null
    }
}
