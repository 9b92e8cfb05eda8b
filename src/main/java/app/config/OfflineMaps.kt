package app.config

import app.account.UserService

/**
 * Whether maps may be used offline: the signed-in user's offline setting.
 */
val offlineMapsEnabled: Boolean
    get() = UserService.currentUser?.userSettings?.offlineAllowed?.value == true
