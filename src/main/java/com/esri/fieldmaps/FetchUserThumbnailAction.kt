package com.esri.fieldmaps

import com.esri.account.User

/**
 * Fetch the user's thumbnail image through the [ThumbnailCache].
 */
class FetchUserThumbnailAction(
    private val user: User
) {
    suspend fun run() {
        // listOfNotNull passes an empty list when the user has no username.
        ThumbnailCache.saveBitmaps(
            ids = listOfNotNull(user.username),
            portal = user.portal,
            subDir = user.uniqueUserId
        )
    }
}
