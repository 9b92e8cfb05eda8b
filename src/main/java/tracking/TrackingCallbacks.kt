/*
 * Implements the tracking manager's data source on top of a local geodatabase file, WorkManager
 * requests and battery broadcasts. On load, it copies a bundled template into a per-user location
 * when no file exists there. Migration either moves track points out of a shared legacy file or
 * rebuilds an older per-user file. Both paths copy points in batches into a fresh copy of the
 * template. The fields migrationJob, signedOut, migrationFailed and migratingState are shared
 * between migration and sign-out. signOutRemote raises signedOut before joining the job, so a
 * running copy stops at its next batch before any file is deleted.
 */
package tracking

import app.account.UserService
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.BatteryManager
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import tracking2.BatteryInformation
import tracking2.BatteryState
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Geodatabase
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.fieldmaps.tracks.TracksUploadWorker
import com.esri.fieldmaps.tracks.TrackingSessionWorker
import com.esri.tracks.TrackingManager
import kotlin.io.FileSystemException
import app.extensions.isNetworkAvailable
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.portal.FeatureExtensions
import app.portal.awaitFuture
import app.portal.awaitLoadStatus
import app.portal.tryLoad
import app.ui.PermissionHelper
import app.ui.Result

/**
 * The migration coroutine is launched in scope rather than in the caller, so it lives as long as
 * that scope, not as long as the suspended caller.
 */
class TrackingCallbacks(
    private val context: Context,
    private val scope: CoroutineScope,
) : TrackingManager.TrackingDataSource {

    /**
     * Legacy location directly under the external files directory, with no per-user segment, for
     * example <externalFiles>/tracker.geodatabase.
     */
    private val geodatabasePath =
        Uri.Builder()
            .path(context.getExternalFilesDir(null)?.absolutePath)
            .appendPath(TRACKING_GEODATABASE)
            .build()
            .toString()
    /**
     * Lazy, so the user id is read on first use only; a later account change does not move this
     * path for this instance.
     */
    private val userDbPath by lazy { buildTrackerPath(TRACKING_GEODATABASE) }
    private val assets = context.assets
    /**
     * Holds the first launched migration and is never cleared, so later migration calls join it
     * instead of starting another.
     */
    private var migrationJob: Job? = null
    /**
     * Set by signOutRemote and never reset; the batch loop checks it to stop copying.
     */
    private var signedOut = false
    /**
     * Set by any failed load, copy or rename and never reset in this class; isOffline and the
     * migration results read it.
     */
    private var migrationFailed = false

    private val legacyFile by lazy { File(geodatabasePath) }
    private val userDbFile by lazy { File(userDbPath) }

    /**
     * True only while a launched migration runs, and exposed read-only through getAuthStateFlow.
     */
    private val migratingState = MutableStateFlow(false)
    private val migrating = migratingState.asStateFlow()

    override fun isAuthenticated(): Boolean {
        return context.isNetworkAvailable
    }

    override fun resetLocalState() {}

    override fun getAuthStateFlow(): StateFlow<Boolean> = migrating

    /**
     * IO failures such as a failed asset copy or file scan return early without loading; otherwise
     * a load failure is returned with its exception, and success returns the opened geodatabase.
     */
    override suspend fun loadGeodatabase(): Result<Geodatabase, Exception> {
        val geodatabase =
            try {
                withContext(Dispatchers.IO) {
                    // The template is copied only when the user file is missing, so existing track
                    // data is never overwritten here.
                    if (!userDbFile.exists()) copyGeodatabaseFromAssets(userDbFile, assets)

                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(geodatabasePath, userDbPath),
                        null,
                        null,
                    )

                    Geodatabase(userDbPath)
                }
            } catch (exception: Exception) {
                return Result.Failure(exception)
            }

        return when (val result = geodatabase.tryLoad()) {
            is Result.Success -> Result.Success(geodatabase)
            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    /**
     * Reports an active session exactly when location permission is granted.
     */
    override fun isSessionActive(): Boolean =
        PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted

    /**
     * Offline here means a migration step has failed at some point.
     */
    override fun isOffline(): Boolean = migrationFailed

    /**
     * KEEP means that while work named tracking-session-work is still pending or running, this new
     * request is dropped.
     */
    override fun refreshToken() {
        val workRequest = OneTimeWorkRequestBuilder<TrackingSessionWorker>().build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork(
                "tracking-session-work",
                ExistingWorkPolicy.KEEP,
                workRequest,
            )
    }

    /**
     * The flag is raised before joining so a running copy stops after its current batch, and the
     * join keeps files from being deleted while the migration still has them open.
     */
    override suspend fun signOutRemote() {
        signedOut = true
        migrationJob?.join()

        // The legacy file survives only an unfinished migration, because a successful one deletes
        // it, so both files are removed only in that case.
        if (legacyFile.exists()) {
            legacyFile.delete()
            if (userDbFile.exists()) userDbFile.delete()
        }
    }

    /**
     * REPLACE restarts the delay on each call: with a 30 minute timeout, calling again after 10
     * minutes cancels the old request and schedules a new one 30 minutes from then. A cancelled
     * request is finished too, so LiveData from an earlier call then reports true.
     */
    override fun observeSessionTimeout(timeout: Duration): LiveData<Boolean> {
        val failsafeRequest =
            OneTimeWorkRequestBuilder<TracksUploadWorker>().setInitialDelay(timeout).build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork("TracksFailsafeUpload", ExistingWorkPolicy.REPLACE, failsafeRequest)

        // True once the failsafe upload work has finished.
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(failsafeRequest.id).map { it?.state?.isFinished == true }
    }

    /**
     * Reads the sticky battery broadcast without registering a receiver. The level is level
     * divided by scale times 100, so 45 of 50 gives 90.0, and no broadcast gives 0.0. A missing
     * extra reads as 0, so a zero scale yields a non-finite value.
     */
    override fun getAuthenticator(): BatteryInformation {
        val batteryLevel =
            context
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.extras
                ?.let { battery ->
                    battery.getInt(BatteryManager.EXTRA_LEVEL).toDouble() /
                        battery.getInt(BatteryManager.EXTRA_SCALE) * 100
                } ?: 0.0

        // Queries the sticky broadcast again for the status; a null intent leaves state null,
        // which maps to Unknown below.
        val state =
            context
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)

        // NOT_CHARGING and any other status also fall through to Unknown.
        val batteryState =
            when (state) {
                BatteryManager.BATTERY_STATUS_FULL -> BatteryState.Charged
                BatteryManager.BATTERY_STATUS_CHARGING -> BatteryState.Charging
                BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryState.Unplugged
                else -> BatteryState.Unknown
            }

        return BatteryInformation(batteryLevel, batteryState)
    }

    /**
     * The legacy file takes precedence; the schema check runs only when no legacy file exists.
     */
    override suspend fun migrateDatabase(): Boolean =
        when {
            legacyFile.exists() -> migrateGeodatabaseFile(geodatabasePath, userDbPath)
            isV2Geodatabase() -> migrateV2Geodatabase()
            else -> true // migration not needed
        }

    /**
     * The caller's file is opened, but the directory is taken from userDbFile; both callers pass a
     * path built from the same per-user directory.
     */
    private fun copyGeodatabaseFromAssets(file: File, assets: AssetManager) {
        // The directory is always the one of the user database
        userDbFile.parentFile?.let { dir -> if (!dir.exists()) dir.mkdirs() }
        // Both streams are closed by use even when the copy throws.
        assets.open(TRACKING_GEODATABASE, AssetManager.ACCESS_STREAMING).use { input ->
            file.createNewFile()

            FileOutputStream(file).use { output -> input.copyTo(output, BUFFER_SIZE) }
        }
    }

    /**
     * Builds <externalFiles>/<uniqueUserId>/<fileName>, with the id appended encoded, as it
     * stands, and read from the current user at call time.
     */
    private fun buildTrackerPath(fileName: String): String {
        val trackerDirectory = context.getExternalFilesDir(null)
        val currentAccount = UserService.currentUserFlow.value

        return Uri.Builder()
            .path(trackerDirectory?.absolutePath)
            .appendEncodedPath(currentAccount?.uniqueUserId)
            .appendPath(fileName)
            .build()
            .toString()
    }

    /**
     * Returns false without flagging when there is no user file. Each load or table failure sets
     * migrationFailed, so migrateDatabase returns false through the else branch.
     */
    private suspend fun isV2Geodatabase(): Boolean {
        if (!userDbFile.exists()) return false

        val geodatabase = Geodatabase(userDbPath)
        when (geodatabase.tryLoad()) {
            is Result.Failure -> {
                migrationFailed = true
                return false
            }
            else -> {}
        }

        val source = geodatabase.getGeodatabaseFeatureTable(TRACK_POINTS_TABLE)
        if (source == null) {
            geodatabase.close()
            migrationFailed = true
            return false
        }

        when (source.tryLoad()) {
            is Result.Failure -> {
                geodatabase.close()
                migrationFailed = true
                return false
            }
            else -> {}
        }

        val isV2Geodatabase = source.fields.any { field -> field.name == LEVEL_ID }
        geodatabase.close()

        // The result is negated: true means the trackpoints table lacks the level_id field and the
        // file gets rebuilt, while a table with that field returns false.
        return !isV2Geodatabase
    }

    /**
     * Migrates a geodatabase file from source path to target path. Uses async I/O operations with
     * parallel loading. Returns true if successful.
     */
    private suspend fun migrateGeodatabaseFile(source: String, target: String): Boolean {
        // Any earlier job, finished or not, is joined and its outcome returned, regardless of the
        // paths passed in.
        val job = migrationJob
        if (job != null) {
            job.join()
            return !migrationFailed
        }

        // Raised before launching so observers see the migration as running before any work
        // starts.
        migratingState.value = true

        val newJob =
            scope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // Collects each geodatabase as it is constructed, so the catch block can close
                // whatever was opened before a failure.
                val openedGeodatabases = mutableListOf<Geodatabase>()

                try {
                    AppLogger.info(
                        "Tracking database migration started",
                        AppLogger.LogCategory.Tracks,
                    )

                    // Create db file if it doesn't exist
                    val targetFile = File(target)
                    if (!targetFile.exists()) {
                        copyGeodatabaseFromAssets(targetFile, assets)
                    }

                    // Open both geodatabases in parallel (expensive operations)
                    val sourceGeodatabase = Geodatabase(source).also { openedGeodatabases.add(it) }
                    val targetGeodatabase = Geodatabase(target).also { openedGeodatabases.add(it) }

                    // Both loads run concurrently in the job's scope, and awaitAll throws the
                    // first failure into the catch below.
                    listOf(
                            async { sourceGeodatabase.awaitLoadStatus() },
                            async { targetGeodatabase.awaitLoadStatus() },
                        )
                        .awaitAll()

                    val sourceTable = sourceGeodatabase.getGeodatabaseFeatureTable(TRACK_POINTS_TABLE)
                    // The target table is looked up only when the source has one. If either table
                    // is missing, no points are copied and the flow still reaches the success
                    // branch, which deletes the source.
                    val targetTable = sourceTable?.let { targetGeodatabase.getGeodatabaseFeatureTable(TRACK_POINTS_TABLE) }

                    if (sourceTable != null && targetTable != null) {
                        // Load both tables (expensive operations)
                        sourceTable.awaitLoadStatus()
                        targetTable.awaitLoadStatus()

                        // Finds the highest object id already in the target, so a rerun resumes
                        // after it instead of copying rows twice.
                        val latestFeature =
                            targetTable
                                .queryFeaturesAsync(
                                    QueryParameters().apply {
                                        maxFeatures = 1
                                        isReturnGeometry = false
                                        orderByFields.add(
                                            QueryParameters.OrderBy(
                                                targetTable.objectIdField,
                                                QueryParameters.SortOrder.DESCENDING,
                                            )
                                        )
                                    }
                                )
                                .awaitFuture()
                                .firstOrNull()

                        val latestObjectId = latestFeature?.let { FeatureExtensions.getObjectId(it) }

                        // Query features in batches using suspend function
                        val queryParams =
                            QueryParameters().apply {
                                maxFeatures = BATCH_SIZE
                                orderByFields.add(
                                    QueryParameters.OrderBy(
                                        sourceTable.objectIdField,
                                        QueryParameters.SortOrder.ASCENDING,
                                    )
                                )
                                // With a latest id of 250, the source is read only above 250; an
                                // empty target leaves no filter, and every row is copied.
                                latestObjectId?.let {
                                    whereClause = "${sourceTable.objectIdField} > ${it.toLong()}"
                                }
                            }

                        while (true) {
                            val result = sourceTable.queryFeaturesAsync(queryParams).awaitFuture()
                            // A batch fetched after sign-out is discarded rather than written.
                            if (signedOut) break

                            val features = result.toList()
                            val fetchCount = features.size

                            if (features.isNotEmpty()) {
                                targetTable.addFeaturesAsync(features).awaitFuture()
                            }

                            // Close the copied features
                            features.filterIsInstance<ArcGISFeature>().forEach { it.close() }

                            // The filter is fixed at the start, so offsets step through the same
                            // ordered result. For 230 rows, pages hold 100, 100 and 30, and the
                            // short page ends the loop. For exactly 200 rows, a third empty page
                            // ends it.
                            queryParams.resultOffset += BATCH_SIZE

                            if (signedOut || fetchCount != BATCH_SIZE) break
                        }
                    }

                    sourceGeodatabase.close()
                    targetGeodatabase.close()

                    // After sign-out the source is kept and the run counts as failed; only a
                    // completed copy deletes the source.
                    when {
                        signedOut -> {
                            migrationFailed = true
                            AppLogger.info(
                                "Tracking database migration failed: user sign out",
                                AppLogger.LogCategory.Tracks,
                            )
                            return@launch
                        }
                        else -> {
                            File(source).delete()

                            // For example 125000 ms becomes 125 seconds, formatted as 02:05.
                            val elapsedTime = System.currentTimeMillis() - startTime
                            AppLogger.info(
                                "Tracking database migration succeeded (${DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(elapsedTime))})",
                                AppLogger.LogCategory.Tracks,
                            )
                        }
                    }
                } catch (throwable: Throwable) {
                    openedGeodatabases.forEach { it.close() }
                    migrationFailed = true
                    AppLogger.error(
                        "Tracking database migration failed: ${throwable.message}",
                        AppLogger.LogCategory.Tracks,
                    )
                } finally {
                    // Runs on every exit, including the sign-out return and thrown errors, so the
                    // flow never stays true.
                    migratingState.value = false
                }
            }

        migrationJob = newJob
        // Joining suspends the caller until the job ends, but cancelling the caller does not
        // cancel the job itself.
        newJob.join()

        return !migrationFailed
    }

    /**
     * Copies the current user file into migrated_tracker.geodatabase in the same directory,
     * starting from the template. A successful copy deletes the old user file, and the rename then
     * moves the migrated file into the freed name.
     */
    private suspend fun migrateV2Geodatabase(): Boolean {
        val migratedFileName = "migrated_${TRACKING_GEODATABASE}"
        val migratedPath = buildTrackerPath(migratedFileName)
        val migrateGeodatabaseFile = migrateGeodatabaseFile(userDbPath, migratedPath)
        return when {
            !migrateGeodatabaseFile -> false
            else -> {
                try {
                    val migratedFile = File(migratedPath)
                    val renamed = migratedFile.renameTo(File(userDbPath))

                    if (!renamed) {
                        // Turns a false rename result into an exception, so both cases are logged
                        // and flagged the same way.
                        throw FileSystemException(migratedFile, null, "Failed to rename migrated geodatabase file.")
                    }
                } catch (throwable: Throwable) {
                    migrationFailed = true
                    AppLogger.error(
                        "Tracking database migration failed to rename file: ${throwable.message}",
                        AppLogger.LogCategory.Tracks,
                    )
                    return false
                }

                true
            }
        }
    }

    companion object {
        private const val TRACKING_GEODATABASE = "tracker.geodatabase"
        /**
         * Byte size of the copy buffer used for the template asset.
         */
        private const val BUFFER_SIZE = 8192
        /**
         * Rows per page in the migration loop; a page shorter than this ends the copy.
         */
        private const val BATCH_SIZE = 100
        /**
         * Field whose presence in the trackpoints table makes the schema check skip rebuilding.
         */
        private const val LEVEL_ID = "level_id"
        private const val TRACK_POINTS_TABLE = "trackpoints"
    }
}
