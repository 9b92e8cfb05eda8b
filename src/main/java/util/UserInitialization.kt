package util

import android.app.Application
import android.content.Context
import android.content.RestrictionsManager
import app.alvevex.RaldetorManager
import app.download.MapDownloader
import app.offline.SyncGeodatabaseFinder
import app.offline.unregisterOldGeodatabases
import app.offline.work.OfflineSyncWorkManager
import app.portal.tryLoad
import app.restrictions.AppRestrictions
import app.session.UserSession
import app.settings2.SettingsFlowAdapter
import app.sync.SyncManager
import com.esri.account.User
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.launch
import preferences.PreferencesHolder
import raldetor.RaldetorScheduler
import tracking.TrackingCallbacks
import tracking2.MotionTracker
import tracking2.TracksLayerHelper

/**
 * Gives a signed-in [user] the services of its session: the offline map downloader and sync
 * manager (one work manager for both; the replicas of removed areas whose unregistration failed are
 * unregistered again, on the user's scope), the tracks layer helper, the location alerts manager and
 * the tracking manager, which starts loading its track database on the user's scope. The user's
 * settings must be loaded first (`migrateLegacySettings`). The tracking preferences are kept in
 * their own file beside the user's settings, "<uniqueUserId>-tracking". The user's event channel
 * then tells those waiting for the tracking manager that it is there.
 */
fun initializeUser(user: User, application: Application) {
    val settings = user.userSettings
    val workManager = OfflineSyncWorkManager(user)
    val syncFinder = SyncGeodatabaseFinder(workManager)
    user.mapDownloader = MapDownloader(syncFinder, workManager)
    user.scope.launch { unregisterOldGeodatabases(syncFinder) }
    user.syncManager = SyncManager(workManager)
    user.tracksLayerHelper = TracksLayerHelper(application, user.scope)
    val scheduler = RaldetorScheduler(application)
    user.raldetorManager = RaldetorManager(application, user.scope, SettingsFlowAdapter(settings), scheduler)
    val session = UserSession(
        user.username,
        user.fullName,
        user.uniqueUserId,
        user.portalUrl,
        // the session's `email` and `profileUrl` are the layer URLs TrackingManager gives TrackingService
        user.tracksLayerUrl,
        user.lastKnownLocationLayerUrl,
        settings
    )
    val motionTracker = MotionTracker.Companion.createMotionTracker(
        application,
        user.scope,
        session,
        settings.trackingUseGooglePlayServicesState.value as Boolean,
        scheduler.createPendingIntent()
    )
    user.trackingManager = TrackingManager(
        application,
        motionTracker,
        TrackingCallbacks(application, user.scope),
        PreferencesHolder(application.getSharedPreferences("${user.uniqueUserId}-tracking", Context.MODE_PRIVATE)),
        AppRestrictions(application.getSystemService(RestrictionsManager::class.java)),
        session,
        user.scope
    )
    user.eventChannel.tryEmit(Unit)
}

/**
 * The last step of a user's set-up: loads the user's portal (at once when it is loaded already)
 * and hands its load status to the user, whose observers (the thumbnail, a waiting content link)
 * wait for LOADED; the portal's own listener only reports changes that come after it was added.
 */
suspend fun prepareUser(application: Application, user: User) {
    user.portal.tryLoad()
    user.loadStatus.value = user.portal.loadStatus
}
