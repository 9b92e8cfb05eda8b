package com.esri.fieldmaps

import app.account.validateLicenses
import com.esri.account.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.initializeUser

/**
 * License validation runs off the caller's dispatcher, and the user is initialized only after it
 * returns.
 */
internal suspend fun StartViewModel.loadLastUserCoroutine(user: User) {
    withContext(Dispatchers.Default) {
        validateLicenses(user)
    }
    initializeUser(user, getApplication())
    // As for a user signed in now (configureUser): tracking that the service disables turns the user's setting off.
    user.trackingManager?.let { tracker -> user.scope.launch { SetupTrackingJob(tracker, user).run() } }
}
