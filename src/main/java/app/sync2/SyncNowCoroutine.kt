package app.sync2

import android.app.Application

/**
 * The sync panel's "sync now": syncs the panel's map area as the automatic sync does (clearing its last failure and
 * scheduling the next one), once the button's network and cellular checks have passed.
 */
internal suspend fun syncNow(viewModel: SyncViewModel, application: Application) {
    viewModel.syncRepository.performSync(null)
}
