/*
 * Downloads the projection engine files a geographic datum transformation needs into a
 * per-transformation cache folder and reports combined progress. requestTransformation builds one
 * session per transformation and joins its per-file state flows into four combined flows,
 * collected in applicationScope. It then enqueues one platform download per file and starts that
 * file's 250 ms poller, which feeds the per-file flows. removeTransformation cancels the pollers,
 * removes the platform downloads and calls clearCache, which stops the collectors and deletes the
 * folder. applicationContext and applicationScope must be set before either call.
 */
package app.locationprofile

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.extensions.downloadManager
import app.ui.tickerFlow
import app.locationprofile.DownloadProgressState.DownloadError
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.GeographicTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.util.LinkedHashMap

/**
 * Manages downloading the projection engine files of datum transformations.
 */
object ProjectionEngineFilesDownloadManager {

    /**
     * Holds the state for one file: the id returned by enqueue, the poller job, and mutable flows
     * written by DownloadTicker. Read-only views of those flows feed the session's combined flows.
     */
    class ProjectionFileDownloadState(
        val fileName: String,
        val cacheDirectoryPath: String
    ) {
        var tickerJob: Job? = null
        /**
         * Stays -1 until enqueue returns an id, and removeTransformation removes only downloads
         * whose id is above -1.
         */
        var downloadId: Long = -1
        val totalSize: MutableStateFlow<Int> = MutableStateFlow(0)
        val totalSizeState: StateFlow<Int> = totalSize.asStateFlow()
        val bytesSoFar: MutableStateFlow<Int> = MutableStateFlow(0)
        val bytesSoFarState: StateFlow<Int> = bytesSoFar.asStateFlow()
        val statusFlow: MutableStateFlow<DownloadError> = MutableStateFlow(DownloadError.None)
        val statusState: StateFlow<DownloadError> = statusFlow.asStateFlow()
        val completedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val completedState: StateFlow<Boolean> = completedFlow.asStateFlow()

        // Polls the download manager for this file's progress every 250 ms.
        val ticker: Flow<Unit> = tickerFlow(250, 250).onEach {
            // Each tick creates a new DownloadTicker over this state, and that ticker cancels the
            // job running this flow on success, failure or a missing row.
            DownloadTicker(this).tick()
        }
    }

    /**
     * Groups the files of one transformation with its four collector jobs. onRemove is the hook
     * that drops the session from transformationStates.
     */
    class DatumDownloadSession(
        @JvmField val datumTransformation: GeographicTransformation,
        @JvmField val onUpdate: (DownloadProgressState) -> Unit,
        val onRemove: () -> Unit
    ) {
        @JvmField val files: List<ProjectionFileDownloadState>
        var sizeJob: Job? = null
        var bytesJob: Job? = null
        var stateJob: Job? = null
        var statusJob: Job? = null
        @JvmField var readyCount: Int = 0
        @JvmField var pendingCount: Int = 0

        init {
            // Filenames from every step are joined in step order, so a name shared by two steps
            // gives two entries.
            val allFilenames = datumTransformation.steps.flatMap { it.projectionEngineFilenames }
            files = allFilenames.map { filename ->
                ProjectionFileDownloadState(
                    filename,
                    getPedataPath(datumTransformation)
                )
            }
        }

        /**
         * Cancels the four collectors first, then deletes the whole folder and deregisters the
         * session through onRemove.
         */
        fun clearCache() {
            sizeJob?.cancel()
            sizeJob = null
            bytesJob?.cancel()
            bytesJob = null
            stateJob?.cancel()
            stateJob = null
            statusJob?.cancel()
            statusJob = null
            val cacheDirectory = File(getPedataPath(datumTransformation))
            if (cacheDirectory.exists()) {
                cacheDirectory.deleteRecursively()
            }
            onRemove()
        }
    }

    /**
     * Gets the pedata folder path for the cache.
     */
    fun getPedataPath(transformation: GeographicTransformation): String =
        applicationContext.externalCacheDir?.absolutePath + File.separator + "pedata" + File.separator + transformation.name + File.separator

    /**
     * Maps each transformation to its live session in insertion order; while a key is present,
     * requestTransformation starts no new downloads for it.
     */
    val transformationStates: MutableMap<DatumTransformation, DatumDownloadSession> = LinkedHashMap()
    lateinit var applicationScope: CoroutineScope
    lateinit var applicationContext: Context

    /**
     * Returns false only for a non-geographic transformation. A repeat request returns true and
     * keeps the first session, so only the first onUpdate stays wired.
     */
    fun requestTransformation(datumTransformation: DatumTransformation, onUpdate: (DownloadProgressState) -> Unit) =
        if (datumTransformation !is GeographicTransformation) {
            false
        } else if (!transformationStates.containsKey(datumTransformation)) {
            val session = DatumDownloadSession(
                datumTransformation,
                onUpdate
            ) { transformationStates.remove(datumTransformation) }
            // Sums the total sizes of all files, so files of 1000 and 500 bytes give 1500, and
            // passes each sum to the start collector.
            session.sizeJob = session.files
                .map { it.totalSizeState }
                .let { CombinedSumFlow(it.toTypedArray<Flow<Int>>()) }
                .onEach { StartDownloadProgressCollector(session, null).invoke(it, null) }
                .launchIn(applicationScope)
            // Likewise sums the bytes downloaded so far across all files for the progress
            // collector.
            session.bytesJob = session.files
                .map(ProjectionFileDownloadState::bytesSoFarState)
                .let { CombinedSumFlowAlt(it.toTypedArray<Flow<Int>>()) }
                .onEach { UpdateDownloadProgressCollector(session, null).invoke(it, null) }
                .launchIn(applicationScope)
            // This job is stored so that clearCache can cancel it.
            session.statusJob = session.files
                .map(ProjectionFileDownloadState::statusState)
                .let { CombinedAnySelectedFlow(it.toTypedArray<Flow<DownloadError>>()) }
                .onEach { StartDownloadObserver(session, null).invoke(it, null) }
                .launchIn(applicationScope)
            // The combined completed flags tell the collector when every file has finished.
            session.stateJob = session.files
                .map(ProjectionFileDownloadState::completedState)
                .let { AllTrueFlow(*it.toTypedArray()) }
                .onEach { CompleteDownloadSuspend(session, null).invoke(it, null) }
                .launchIn(applicationScope)
            // Starts one platform download per file, each written directly to its name inside the
            // transformation's folder.
            session.files.forEach { file ->
                val cacheDirectory = File(file.cacheDirectoryPath).resolve(file.fileName)
                // Deletes any leftover file with the same name, since the download is given that
                // exact destination.
                if (cacheDirectory.exists()) {
                    cacheDirectory.delete()
                }
                DownloadManager.Request(
                    Uri.parse(
                        "https://static.arcgis.com/PEDataRuntime/" + file.fileName
                    )
                ).setDestinationUri(Uri.fromFile(cacheDirectory))
                    .apply {
                        // The id is stored before the poller starts, because each tick queries by
                        // this id.
                        file.downloadId = applicationContext.downloadManager.enqueue(this)
                        file.tickerJob = file.ticker.launchIn(applicationScope)
                    }
            }
            // The session is registered only after every file has been enqueued.
            transformationStates[datumTransformation] = session
            true
        } else {
            true
        }

    /**
     * Does nothing if the transformation has no session.
     */
    fun removeTransformation(datumTransformation: DatumTransformation) {
        transformationStates.remove(datumTransformation)
            ?.let {
                for (file in it.files) {
                    file.tickerJob?.cancel()
                    file.tickerJob = null
                    // Skips files that never received an id.
                    if (file.downloadId > -1) {
                        applicationContext.downloadManager.remove(file.downloadId)
                    }
                }
                // clearCache also runs onRemove, which removes the already-absent key again with
                // no further effect.
                it.clearCache()
            }
    }
}
