package app.sync2

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sync panel's "sync now": syncs the panel's map area as the automatic sync does (clearing its last failure and
 * scheduling the next one), once the button's network and cellular checks have passed. It runs in the user's scope; the
 * sync manager sets the area's states, so the sync starts on the main thread.
 */
internal suspend fun syncNow(viewModel: SyncViewModel, application: Application) {
    withContext(Dispatchers.Main) { viewModel.syncRepository.performSync(null) }
}
