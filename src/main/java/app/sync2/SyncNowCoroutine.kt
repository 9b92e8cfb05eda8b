package app.sync2

import android.app.Application
import app.account.UserService

/**
 * The sync panel's "sync now": syncs the panel's map area through the current user's sync
 * manager (the button's network and cellular checks have passed); no user means no sync.
 */
internal suspend fun syncNow(viewModel: SyncViewModel, application: Application) {
    UserService.currentUser?.syncManager?.startSync(application, viewModel.syncRepository.config, null)
}
