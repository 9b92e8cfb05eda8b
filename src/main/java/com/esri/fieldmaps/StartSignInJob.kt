/*
 * Signs out the current user and waits for that to finish before connecting the given session's
 * portal.
 */
package com.esri.fieldmaps

import app.account.UserService
import app.maphost.MapSession

class StartSignInJob(private val viewModel: StartViewModel, private val authRequest: MapSession) {
    suspend fun run() {
        UserService.signOut().await()
        viewModel.connectPortal(authRequest, true)
    }
}
