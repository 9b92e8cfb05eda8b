package com.esri.fieldmaps

import android.app.Application
import com.esri.account.User

/**
 * Prompt action for a high-accuracy MDM configuration error.
 * Sets up a user session with the provided user.
 */
internal suspend fun mdmErrorPrompt(user: User, startViewModel: StartViewModel) {
    // The view model's application is passed along so the session is set up with the app context.
    val application: Application = startViewModel.getApplication()
    // The user session is set up for this user whenever this prompt action runs.
    startViewModel.processLocationProfiles(application, user)
}
