package com.esri.fieldmaps

import app.account.UserService
import app.extensions.isNetworkAvailable
import app.maphost.UrlSchemeManager
import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import kotlinx.coroutines.launch

internal suspend fun onNewUserCoroutine(newValue: User, application: FieldMapsApplication) {
    // Every LOADED emission triggers both launches again, so repeated loads repeat the handling.
    newValue.loadStatus.collect {
        if (it == LoadStatus.LOADED) {
            // Skipped when there is no current user; the user's thumbnail is cached in its scope.
            UserService.currentUser?.let { current -> current.scope.launch { FetchUserThumbnailAction(current).run() } }
            // A content URI (deep link) that waited for a user is handed on in the application
            // scope, and only when a network is available.
            if (application.applicationContext.isNetworkAvailable) {
                application.applicationScope.launch {
                    UrlSchemeManager.attemptToProcessContentUri()
                }
            }
        }
    }
}
