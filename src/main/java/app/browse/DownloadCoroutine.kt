/*
 * Starts a sync of the item, which must be a LocalMapItem for the cast, through the current user's
 * sync manager; without a user or manager nothing happens.
 */
package app.browse

import android.content.Context
import app.account.UserService
import app.offline2.LocalMapItem
import app.offline2.StatefulItemBase

/**
 * Downloads a [LocalMapItem] from its server.
 */
suspend fun downloadCoroutine(
    context: Context,
    item: StatefulItemBase
) {
    UserService.currentUser?.syncManager?.startSync(
        context,
        item as LocalMapItem,
        null
    )
}
