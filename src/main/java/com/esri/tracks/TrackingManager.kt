/*
 * Runs location tracking: it opens the tracking geodatabase's point and line tables, saves each
 * fresh location as a point, adds accepted points to the track lines and hands points to an upload
 * service. The init block wires the flows. Locations from the LocationTracker go one at a time
 * into onLocationChanged. Session loading and display range changes rebuild the lines, an end time
 * schedules a stop, and tracking on or off starts or ends sessions. Going online and session
 * timeouts drive finishPendingUploads. trackPointsStore, stores and uploader stay null until
 * initializeDatabase sets them; until then saving, drawing and uploading return early or fail with
 * IdleState.
 */
package com.esri.tracks

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.notifications.NotificationHelper
import app.restrictions.AppRestrictions
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.portal.tryLoad
import preferences.PreferencesHolder
import app.session.UserSession
import app.ui.ConsumableEvent
import app.ui.Result
import app.ui.postEvent
import app.util.observeIn
import app.util.MapUtils
import com.esri.arcgisruntime.data.Geodatabase
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tracking2.ActivityType
import tracking2.CachedTrackingTable
import tracking2.LineManager
import tracking2.LocationTracker
import tracking2.MotionTracker
import tracking2.StationaryUpdatesSetup
import tracking2.Stoppable
import tracking2.TrackingResult
import tracking2.DisplayDates
import tracking2.BatteryInformation
import tracking2.TrackingStatusChannel
import tracking2.TrackingService
import tracking2.TrackingSettings
import tracking2.TrackingTableHolder
import tracking2.TrackingManagerResetHandler
import tracking2.TrackingToggleHandler
import tracking2.UploadService
import java.text.DateFormat
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Registers itself as a process lifecycle observer in init and unregisters in signOut. Every
 * collector and job it starts runs in scope, so cancelling scope ends them all.
 */
class TrackingManager(
    context: Context,
    motionTracker: MotionTracker,
    dataSource: TrackingDataSource,
    @JvmField internal val prefs: PreferencesHolder,
    private val appConfig: AppRestrictions,
    userSession: UserSession,
    internal val scope: CoroutineScope
) : DefaultLifecycleObserver {

    @JvmField internal val dataSource: TrackingDataSource = dataSource

    /**
     * The user session itself serves as the tracking settings, so settings and the session read
     * the same state.
     */
    @JvmField internal val settings: TrackingSettings = userSession

    /**
     * Its locationsFlow is the only source of points collected in init.
     */
    internal val database: LocationTracker = LocationTracker(context, scope, userSession, motionTracker)

    /**
     * Follows onStart and onStop of the whole process, so it is true while the app is in the
     * foreground.
     */
    @JvmField internal var started = true

    /** The screen shown now that tells the user when location sharing is paused (set by the maps list). */
    @JvmField var alertHost: tracking.SearchMapCallback? = null

    /**
     * Posted after each regenerateLines run, including when no line manager exists yet, so
     * observers can redraw.
     */
    private val _events = MutableLiveData<ConsumableEvent<Unit>>()
    val events: LiveData<ConsumableEvent<Unit>> = _events

    /**
     * True when the points table counts at least one point awaiting upload; false while the table
     * is not open.
     */
    private val _uploadPending = MutableStateFlow(false)
    val uploadPendingFlow: StateFlow<Boolean> = _uploadPending.asStateFlow()

    /**
     * Mirrors uploader.isBusy once initializeDatabase has built the uploader, and stays false
     * before that.
     */
    @JvmField internal val _sharing = MutableStateFlow(false)
    val isStreaming: StateFlow<Boolean> = _sharing.asStateFlow()

    val sharingFlow: StateFlow<Boolean> get() = dataSource.getAuthStateFlow()

    /**
     * Stays null when initializeDatabase stops early; upload then fails with IdleState.
     */
    internal var uploader: UploadService? = null

    /**
     * The stationary updates loop; each tracking toggle cancels and joins it before launching the
     * next, so this collector never runs two loops at once.
     */
    internal var job: Job? = null

    @JvmField internal var featureState: Stoppable? = null
    val isTracking: StateFlow<Boolean> get() = settings.isTrackingEnabled()
    fun getPreferencesFlow(): StateFlow<Boolean>{
        return prefs.preferencesFlow
    }

    /** True until the tracking database has been opened (initializeDatabase has run). */
    private val starting = MutableStateFlow(true)
    fun isStarting(): StateFlow<Boolean> = starting.asStateFlow()

    /**
     * Assigned in initializeDatabase before the upload service is built, so points can still be
     * saved if a later step returns a failure.
     */
    internal var trackPointsStore: CachedTrackingTable? = null
    internal var trackLinesStore: TrackingTableHolder? = null
    /**
     * Read from preferences after the tables open; callers pass an empty string when it is null.
     */
    internal var deviceId: String? = null

    /**
     * Built last in initializeDatabase, so line rebuilds and live line updates do nothing until
     * the whole setup has succeeded.
     */
    private var stores: LineManager? = null
    // A live point (saved, then added to the lines) and a rebuild of the lines (wiped, then made again
    // from the saved points) take turns, so neither reads or writes the lines in the middle of the other.
    private val linesTurn = Mutex()
    /**
     * Set when a scheduled end time switches tracking off.
     */
    @JvmField var sharingStopped: Boolean = false

    /**
     * The tracking layer id of the open map's settings, null when the map names none.
     */
    var mapTrackingLayerId: String? = null
    /**
     * The last location that passed the age and duplicate checks in onLocationChanged;
     * finishPendingUploads sends it along with the pending tracks.
     */
    internal var lastLocation: LocationDataSource.Location? = null
    internal var lastSource: ActivityType? = null

    init {
        // Lifecycle observers must be added on the main thread, hence the Main dispatcher.
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@TrackingManager)
        }
        // Holding linesTurn for each location means a rebuild in regenerateLines waits until the
        // point is saved and added to the lines.
        database.locationsFlow.onEach { (location, activity) -> linesTurn.withLock { onLocationChanged(location, activity) } }.launchIn(scope)
        // Once the session stops loading the lines are rebuilt, which only posts an event if the
        // tables are not open yet.
        userSession.isLoading.onEach { loading -> if (!loading) regenerateLines() }.launchIn(scope)
        // A tracks display range chosen (the tracks display options) rebuilds the lines for it
        // (TrackingManagerResetHandler, the first commit's frame of this lambda).
        settings.getUserSettings().onEach { range -> TrackingManagerResetHandler(this@TrackingManager, null).invoke(range, null) }.launchIn(scope)
        // starting turns false as soon as initializeDatabase returns, whether it succeeded or
        // failed, because the result is discarded.
        scope.launch { initializeDatabase(); starting.value = false }
        // Each tracking end time schedules its own stop; a changed or cleared end time cancels the
        // stop still pending for the previous one.
        scope.launch { settings.getTrackingEndTime().collectLatest { endTime -> if (endTime != null) stopSharingAt(endTime) } }
        // Switching tracking on starts a session (its id kept, the session worker started) and
        // switching it off ends it (TrackingToggleHandler, the first commit's frame of this lambda).
        settings.isTrackingEnabled().onEach { enabled -> TrackingToggleHandler(this@TrackingManager, null).invoke(enabled, null) }.launchIn(scope)
        // While tracking is on, the last known location is uploaded again for as long as no newer
        // one comes, i.e. while the device stays still (StationaryUpdatesSetup); tracking off ends it.
        settings.isTrackingEnabled().onEach { enabled -> job?.cancelAndJoin(); job = if (enabled) scope.launch { StationaryUpdatesSetup(this@TrackingManager).setup(this) } else null }.launchIn(scope)
        userSession.isOnline.onEach { online -> if (online) finishPendingUploads() }.launchIn(scope)
        scope.launch {

            observeTimeout()
        }
        // If this runs before the tables open, _uploadPending is still false and it returns
        // Success at once.
        scope.launch { finishPendingUploads() }
        scope.launch {
            updateUploadPendingStatus()
        }
        scope.launch {
            // The purge waits DELAY_MILLIS first and returns without recording a cleanup time if
            // the points table is still not open.
            purgeOldFeatures()
        }
    }

    /**
     * Runs at most one successful purge per UTC day. It removes points older than 72 hours in
     * batches of up to 5000, pausing 60 seconds between batches. A failed batch returns without
     * saving the cleanup time, so the next start tries again.
     */
    suspend fun purgeOldFeatures() {
        val lastCleanupTime = if (prefs.preferences.contains(LAST_CLEANUP_TIME))
            Calendar.getInstance().apply { timeInMillis = prefs.preferences.getLong(LAST_CLEANUP_TIME, 0) }
        else null
        // Instant.now().truncatedTo(DAYS) is midnight UTC today. A cleanup at 23:30 UTC yesterday
        // is before it, so the purge runs; one at 09:00 UTC today is after it, so it returns.
        if (lastCleanupTime != null && lastCleanupTime.toInstant().isAfter(Instant.now().truncatedTo(ChronoUnit.DAYS))) {
            return
        }
        delay(DELAY_MILLIS)
        var result: Result<Int, TrackingResult>
        while (true) {
            // The cutoff is recomputed for each batch as the current millis minus 72 hours; the
            // UTC zone does not change the millis.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis -= TimeUnit.HOURS.toMillis(72)
            }
            val table = trackPointsStore ?: return
            result = table.removeUploadPointsOlderThan(cal, 5000)

            when (result) {
                is Result.Success -> {
                    AppLogger.log("Purged ${result.value} features", LogCategory.Tracks, Log.INFO)
                    // A full batch may mean more old points remain. With 12000 of them the batches
                    // remove 5000, 5000 and then 2000, and the short batch ends the loop.
                    if (result.value != 5000) break
                    delay(DELAY_MILLIS)
                }
                is Result.Failure -> return
            }
        }
        // Reached only after a short batch, so the day counts as done only when nothing older than
        // the cutoff was left.
        prefs.preferences.edit {
            putLong(LAST_CLEANUP_TIME, Calendar.getInstance().timeInMillis)
        }
    }


    /**
     * Migrates, loads the geodatabase and both tables, then builds the stores, the upload service
     * and the line manager, in that order. Each failure returns at once and keeps whatever fields
     * were already assigned.
     */
    suspend fun initializeDatabase(): Result<Unit, Exception> {
        AppLogger.log(
            "Last known location upload frequency is ${settings.getUploadFrequency().value} seconds.",
            LogCategory.Tracks, Log.INFO
        )
        AppLogger.log(
            "Only share last known location is ${settings.getLocationSharingEnabled().value}",
            LogCategory.Tracks, Log.INFO
        )
        val migrationSucceeded = dataSource.migrateDatabase()
        if (!migrationSucceeded) {
            return Result.Failure(Exception("Failed to migrate tracking database"))
        }
        val geodatabase = when (val result = dataSource.loadGeodatabase()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.exception)
        }
        val trackPointsTable = geodatabase.getGeodatabaseFeatureTable("trackpoints")
        trackPointsTable.tryLoad()
        // tryLoad does not report failure itself, so the table's loadError is checked afterwards.
        if (trackPointsTable.loadError != null) return Result.Failure(trackPointsTable.loadError)
        val trackLinesTable = geodatabase.getGeodatabaseFeatureTable("tracklines")
        trackLinesTable.tryLoad()
        if (trackLinesTable.loadError != null) return Result.Failure(trackLinesTable.loadError)
        val pointsStore = CachedTrackingTable(trackPointsTable)
        val linesStore = TrackingTableHolder(trackLinesTable)
        trackPointsStore = pointsStore
        trackLinesStore = linesStore
        // The id DeviceIdInitializer stored under DEVICE_ID before this ran.
        deviceId = prefs.preferences.getString(DEVICE_ID, null)

        // A user whose portal has no location tracking service has no layer URLs: nothing to upload to.
        val tracking = TrackingService(
            settings.getDisplayName() ?: return Result.Failure(UploadService.PingFailure.MissingUrl),
            settings.getAccountEmail() ?: return Result.Failure(UploadService.PingFailure.MissingUrl),
            settings.getAccountName(),
            settings.getUserId(),
            prefs,
            dataSource
        )
        // Both intervals follow the configured upload frequency
        val uploader = UploadService(
            tracking,
            pointsStore,
            dataSource,
            prefs,
            { uploadFrequencyMillis() },
            { uploadFrequencyMillis() },
            settings.getAvatarUrl(),
            scope
        )
        // A missing display name or email returns MissingUrl before this line, which leaves the
        // uploader null and _sharing false.
        this.uploader = uploader

        updateUploadPendingStatus()
        // Each change in busy state recounts pending points, so the flag follows the uploader
        // finishing a batch.
        uploader.isBusy.onEach { updateUploadPendingStatus() }.launchIn(scope)
        uploader.isBusy.onEach { _sharing.value = it }.launchIn(scope)

        stores = LineManager(pointsStore, linesStore)
        // Draws lines for the points saved before this start, because the live path only adds new
        // points.
        regenerateLines()
        return Result.Success(Unit)
    }

    /**
     * Converts the configured seconds to milliseconds after toInt, so 30 gives 30000.
     */
    fun uploadFrequencyMillis(): Long {
        return TimeUnit.SECONDS.toMillis(settings.getUploadFrequency().value.toInt().toLong())
    }

    internal suspend fun onLocationChanged(
        location: LocationDataSource.Location,
        activity: ActivityType
    ) {
        // With no points table nothing happens. The age test below floors the gap to whole
        // seconds, so a fix 9.9 s old is kept and one 10 s old is dropped.
        val trackPoints = trackPointsStore ?: return
        // No need to track locations that are too old
        if (TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - MapUtils.adjustWindowsTimestamp(location.timeStamp.timeInMillis)) >= 10) { // TODO: No hardcoded 10.
            return
        }
        // A fix with the same x, y, timestamp and horizontal accuracy as the previous accepted one
        // is ignored; other fields are not compared.
        if (lastLocation?.let { last ->
                location.position.y == last.position.y && location.position.x == last.position.x &&
                        location.timeStamp == last.timeStamp && location.horizontalAccuracy == last.horizontalAccuracy
            } == true) {
            return
        }
        // Recorded before either branch, so finishPendingUploads can reuse it in both modes.
        lastLocation = location
        lastSource = activity
        // When only the last known location is shared, the fix goes straight to the uploader;
        // nothing is saved and the lines stay unchanged.
        if (settings.getLocationSharingEnabled().value) {
            uploader?.upload(location, activity, deviceId.orEmpty(), false)
            return
        }
        val sessionId = prefs.preferences.getString(SESSION_ID, null)
        val result = trackPoints.save(location, activity, sessionId.orEmpty(), dataSource.getAuthenticator(), deviceId.orEmpty())
        // A failed save stops here, with no line update and no upload.
        if (result !is Result.Success) return
        val point = result.value
        updateUploadPendingStatus()
        val trackLines = stores
        if (trackLines != null) {
            val batterySaverEnabled = settings.getBatterySaverEnabled().value
            val tracksDisplayRange = settings.getUserSettings().value
            // In battery saver mode only sufficiently accurate points, or points with both speed and
            // course, go into the track lines (the filter of the lines rebuilt by LineManager)
            val accepted = !batterySaverEnabled || point.horizontalAccuracy <= 10.0 ||
                    (point.horizontalAccuracy <= 25.0 && point.speed != null) ||
                    (point.horizontalAccuracy <= 25.0 && point.course != null) || (point.speed != null && point.course != null)
            // Example with battery saver on: 18 m accuracy with a speed is accepted, 30 m with
            // only a speed is rejected, and 30 m with both speed and course is accepted.
            if (accepted) {
                val range = DisplayDates.DisplayDatesFactory.create(tracksDisplayRange)
                val time = point.timestamp.toInstant()
                val end = range.toDate
                // Both bounds are exclusive and a null toDate leaves the range open, so a point
                // stamped exactly at fromDate is left out.
                val inRange = if (end == null) time.isAfter(range.fromDate.toInstant())
                else time.isAfter(range.fromDate.toInstant()) && time.isBefore(end.toInstant())
                if (inRange) {
                    val spatialReference = trackLines.tracksTable.cachedFeatureTable.table.spatialReference
                    // Only this one point goes through processFlow, in the lines table's spatial
                    // reference.
                    trackLines.processFlow(flowOf(point), spatialReference)
                }
            }
        }
        // Runs even when the point was kept out of the lines, because the saved point still needs
        // uploading.
        upload(location, activity, true)
    }

    internal suspend fun observeTimeout() {
        var duration = Duration.ofMinutes(10)
        // Every true emitted for the 10-minute timeout triggers finishPendingUploads.
        val liveData = dataSource.observeSessionTimeout(duration)
        liveData.observeIn(scope) { timedOut -> if (timedOut) finishPendingUploads() }
    }

    /**
     * An end time already past returns without stopping. Otherwise it sleeps until the end time,
     * e.g. 1,800,000 ms from 16:30 to 17:00, unless collectLatest cancels it for a newer end time.
     * Then it switches tracking off, which the init collectors act on, and shows a notification
     * with the end time in short form.
     */
    suspend fun stopSharingAt(endTime: Calendar) {
        if (endTime < Calendar.getInstance()) return
        delay(endTime.timeInMillis - Calendar.getInstance().timeInMillis)
        sharingStopped = true
        settings.setTrackingEnabled(false)
        val messenger = TrackingStatusChannel.INSTANCE
        // Throws if the status channel has no context at that moment.
        val context = requireNotNull(messenger.context)
        NotificationHelper.showNotification(
            messenger, "",
            context.getString(
                R.string.location_sharing_stopped_format,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime.time)
            ),
            null, false, emptyList<Any>(), null, null, 224
        )
    }

    suspend fun clearAndReset() {
        clearTables()
        // The rebuild is launched, not awaited, so this returns before the lines are redrawn.
        regenerateLines()
    }

    /**
     * Repeats while points remain pending after a successful upload. Failures marked as an upload
     * in progress wait until the uploader is no longer busy and then retry. Any other failure,
     * including IdleState when there is no uploader, is returned.
     */
    suspend fun finishPendingUploads(): Result<Unit, UploadService.UploadException> {
        if (!_uploadPending.value) return Result.Success(Unit)
        // A null lastSource becomes ActivityType.Unknown inside upload.
        return when (val result = upload(lastLocation, lastSource, onlyTracks = true)) {
            is Result.Success -> if (uploadPendingFlow.value) finishPendingUploads() else Result.Success(Unit)
            is Result.Failure -> {
                val error = result.exception
                val retryable = error is UploadService.InProgressState ||
                        error is UploadService.TracksError.AlreadyUploading ||
                        error is UploadService.LocationUploadError.LocationUploadInProgress
                if (!retryable) {
                    result
                } else {
                    // Wait until uploading is possible again before retrying
                    uploader?.isBusy?.filter { !it }?.first()
                    finishPendingUploads()
                }
            }
        }
    }

    /**
     * Removing DEVICE_ID and LAST_CLEANUP_TIME means the next start reads no device id and purges
     * regardless of the day.
     */
    suspend fun signOut(): Result<Unit, TrackingResult.TrackingFailure> {
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this@TrackingManager)
        }
        dataSource.signOutRemote()
        prefs.preferences.edit {
            remove(SESSION_ID)
            remove(DEVICE_ID)
            remove(LAST_CLEANUP_TIME)
            remove(TRACKING_PAUSED)
        }
        // Turning tracking off reaches the toggle collectors in init, which end the session and
        // the stationary loop.
        settings.setTrackingEnabled(false)
        return clearTables()
    }

    /**
     * Returns Success even when neither table has been opened.
     */
    private suspend fun clearTables(): Result<Unit, TrackingResult.TrackingFailure> = coroutineScope {
        trackPointsStore?.cachedFeatureTable?.deleteAll()
        trackLinesStore?.table?.deleteAll()
        Result.Success(Unit)
    }

    /**
     * Rebuilds from the saved points for the current display range and battery saver setting,
     * holding linesTurn so a live point waits for the rebuild.
     */
    fun regenerateLines() {
        scope.launch {
            stores?.let { trackLines ->
                val batterySaverEnabled = settings.getBatterySaverEnabled().value
                val range = DisplayDates.DisplayDatesFactory.create(settings.getUserSettings().value)
                linesTurn.withLock { trackLines.queryTracks(range.fromDate, range.toDate, batterySaverEnabled) }
            }
            _events.postEvent()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    suspend fun updateUploadPendingStatus() {
        val trackPoints = trackPointsStore
        if (trackPoints == null) {
            _uploadPending.value = false
            return
        }
        // The count with a null argument decides the flag, so one pending point makes it true.
        _uploadPending.value = trackPoints.fetchTracksForUploadCount(null) > 0L
    }

    suspend fun upload(
        lastKnownLocation: LocationDataSource.Location?,
        activityType: ActivityType?,
        onlyLastLocation: Boolean = false,
        onlyTracks: Boolean = false
    ): Result<Unit, UploadService.UploadException> {
        // Fails with IdleState until initializeDatabase has built the uploader.
        val uploader = uploader ?: return Result.Failure(UploadService.IdleState)
        val result = uploader.uploadIfNecessary(lastKnownLocation, activityType ?: ActivityType.Unknown, deviceId.orEmpty(), onlyLastLocation, onlyTracks)
        // Recounts after each attempt, successful or not, so uploadPendingFlow matches the table.
        updateUploadPendingStatus()
        return result
    }

    companion object {
        /**
         * The wait before the first purge batch and between full batches.
         */
        private val DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60) // TODO: Move to DateHelpers

        /**
         * Preference keys. signOut removes all four, and the session and device ids are read from
         * the first two.
         */
        private const val SESSION_ID = "tracking-sessionId"
        private const val DEVICE_ID = "tracking-deviceId"
        private const val LAST_CLEANUP_TIME = "tracking-last-cleanup-time"
        private const val TRACKING_PAUSED = "tracking-paused"
    }

    /**
     * Supplies what the manager needs from outside: migrating and loading the geodatabase at
     * start, the object passed when saving points, the auth state behind sharingFlow, the session
     * timeout signal and remote sign-out.
     */
    interface TrackingDataSource {
        fun getAuthenticator(): BatteryInformation

        fun isAuthenticated(): Boolean

        fun isSessionActive(): Boolean

        fun getAuthStateFlow(): StateFlow<Boolean>

        fun isOffline(): Boolean

        /**
         * False makes initializeDatabase fail before the geodatabase is loaded.
         */
        suspend fun migrateDatabase(): Boolean

        suspend fun loadGeodatabase(): Result<Geodatabase, Exception>

        suspend fun signOutRemote()

        /**
         * The manager uploads pending points each time this emits true.
         */
        fun observeSessionTimeout(timeout: Duration): LiveData<Boolean>

        fun refreshToken()

        fun resetLocalState()
    }
}
