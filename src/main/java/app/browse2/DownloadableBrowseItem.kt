/*
 * Presents a downloadable offline item in a browse list, turning its status, size and download
 * progress into LiveData that the list binds to. Status changes after the first emission, and
 * progress changes while downloading, both call refreshViews, which rewrites the tint, selection,
 * thumbnail, subtitle and search fields inherited from BrowseItemBase. onAttach first asks the
 * subclass for a download size through requestDownloadSize, stores it and refreshes, then collects
 * a ticker flow that refreshes again on each tick. The companion adds a recursive directory size
 * helper and resolveOnlineStatus, which removes a download and marks the item online.
 */
package app.browse2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.account.UserService
import app.ui.tickerFlow
import app.offline.OfflineDataManager
import app.offline2.StatefulItemBase
import app.offline2.StatefulItemBase.ItemStatus
import app.ui.Result
import app.util.formatDate
import app.util.observeIn
import com.esri.fieldmaps.R
import java.io.File
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class DownloadableBrowseItem<T : StatefulItemBase>
    (scope: CoroutineScope, context: Context, item: T) :
    BrowseItemBase<T>(scope, context, item) {
    /**
     * This flow is cold, so nothing refreshes until onAttach collects it after the size request
     * returns.
     */
    private val subTitleTicker: Flow<Unit> = tickerFlow(
        30000L,
        1000L
    ).onEach { refreshViews() }
    /**
     * A successful value is stored as the item's sizeBytes by updateDownloadSize, and a failure
     * leaves the stored size unchanged.
     */
    abstract suspend fun requestDownloadSize(): Result<Long, out Exception?>

    val actionIcon: LiveData<Drawable?> =
        item.status.map {
            getIconResId()?.let { iconResId ->
                ResourcesCompat.getDrawable(context.resources, iconResId, null)
            }
        }

    /**
     * The predicate result is cast to Boolean, and getBusy exposes this value.
     */
    val downloadEnabled: LiveData<Boolean> =
        item.status.map { DownloadingPredicate(item).apply(it) as Boolean }

    val actionText: LiveData<String?> =
        item.status.map { status: ItemStatus? ->
            when (status) {
                ItemStatus.ONLINE,
                ItemStatus.FAILED ->
                    context.getString(R.string.map_download)

                ItemStatus.DOWNLOADING ->
                    null

                else ->
                    context.getString(R.string.map_menu)
            }
        }
    open val totalSize: Long
        get() = dataItem.sizeBytes

    open fun getIconResId(): Int? {
        // The mapping matches actionText, but it reads the current status value rather than the
        // mapped one, because actionIcon calls it inside its own map.
        return when (dataItem.status.value) {
            ItemStatus.ONLINE,
            ItemStatus.FAILED ->
                R.drawable.ic_file_download

            ItemStatus.DOWNLOADING ->
                null

            else ->
                R.drawable.ic_more_vert
        }
    }

    suspend fun updateDownloadSize() {
        val response = requestDownloadSize()
        // A failed size request is ignored, so the item keeps its previous size and views.
        if (response is Result.Success) {
            dataItem.sizeBytes = response.value
            refreshViews()
        }
    }

    open fun refreshViews() {
        // Every field is reset to a default first, so each status branch only overrides what
        // differs; for example, FAILED with a zero size leaves selected false.
        tint.value =
            ResourcesCompat.getColor(context.resources, R.color.color_medium_emphasis, null)
        selected.value = false
        expanded.value = false
        thumbnail2.value =
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_downloaded, null)
        downloaded.value = dataItem.status.value == ItemStatus.DOWNLOADED
        val totalSizeStr = Formatter.formatFileSize(context, dataItem.sizeBytes)
        when (dataItem.status.value) {
            ItemStatus.ONLINE -> {
                // A size of zero is treated as unknown and gives an empty subtitle instead of "0
                // B".
                subtitleSource.value = if (dataItem.sizeBytes == 0L) "" else totalSizeStr
            }

            ItemStatus.DOWNLOADING -> {
                if (dataItem.sizeBytes == 0L) {
                    subtitleSource.value = context.getString(R.string.downloading_message)
                } else {
                    // A missing progress value counts as 0 percent.
                    val percent = progress.liveData.value ?: 0
                    // Multiplying before dividing keeps precision in Long arithmetic: a total of
                    // 200,000,000 bytes at 25 percent shows 50,000,000 bytes.
                    val progessStr = Formatter.formatFileSize(context, totalSize * percent / 100)
                    subtitleSource.value = context.getString(
                        R.string.downloading_progress_message,
                        progessStr,
                        Formatter.formatFileSize(context, totalSize)
                    )
                }
            }

            ItemStatus.DOWNLOADED -> {
                val file = OfflineDataManager.getItemFile(dataItem)
                // With no file found, the subtitle and search text keep whatever they held before.
                if (file != null) {
                    val calendar = GregorianCalendar()
                    calendar.timeInMillis = file.lastModified()
                    val downloadDateStr =
                        calendar.formatDate(
                            context.resources,
                            true
                        )
                    subtitleSource.value = totalSizeStr
                    // The download date goes into the search text field, and the size goes into
                    // the subtitle.
                    searchText.value = downloadDateStr
                    selected.value = true
                }
            }

            ItemStatus.FAILED -> {
                tint.value = ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_error,
                    null
                )
                // With a known size, the size and the failure message go into separate fields;
                // otherwise the failure message alone becomes the subtitle.
                if (dataItem.sizeBytes != 0L) {
                    subtitleSource.value = totalSizeStr
                    searchText.value = context.getString(R.string.download_failed)
                    selected.value = true
                } else {
                    subtitleSource.value = context.getString(R.string.download_failed)
                }
            }

            else -> {}
        }
    }

    final override fun onAttach() {
        super.onAttach()
        // The size request finishes before the ticker is collected, so periodic refreshes start
        // only after the first size update.
        coroutineScope.launch {
            updateDownloadSize()
            subTitleTicker.collect()
        }
    }

    override fun getThumbnail(): LiveData<Drawable?> {
        // The thumbnail slot shows the action icon, so it changes with the status.
        return actionIcon
    }

    final override fun getStatusText(): LiveData<String?> {
        return actionText
    }

    override fun getBusy(): LiveData<Boolean> {
        return downloadEnabled
    }

    override suspend fun fetchMapArea(): Result<Unit, MapAreaException> {
        return resolveOnlineStatus(this)
    }

    init {
        // Refresh the views on every status change after the initial one.
        var skipFirst = true
        // The skipFirst flag is captured by the lambda and cleared after the first callback, so
        // only the first emission is skipped.
        item.status.observeIn(scope) {
            if (!skipFirst) {
                refreshViews()
            }
            skipFirst = false
        }
        // Refresh the views on progress changes while downloading.
        progress = item.lock
        progress.liveData.observeIn(
            scope
        ) {
            if (item.status.value == ItemStatus.DOWNLOADING) {
                refreshViews()
            }
        }
    }

    companion object {
        // Determines the size of the directory.
        fun directorySize(directory: File): Long {
            var size: Long = 0
            // listFiles returns null for a non-directory or on an I/O error, and then the entry's
            // own length is used.
            val files = directory.listFiles() ?: return directory.length()
            // For example, a directory holding a 10-byte file and a subdirectory with a 5-byte
            // file totals 15; entries that are neither files nor directories add nothing.
            for (file in files) {
                if (file.isFile) {
                    size += file.length()
                } else if (file.isDirectory) {
                    size += directorySize(file)
                }
            }
            return size
        }

        suspend fun resolveOnlineStatus(item: DownloadableBrowseItem<*>): Result<Unit, MapAreaException> {
            val user = UserService.currentUser
            // The result stays null when there is no user or downloader, or when removal does not
            // succeed, and every such case becomes an UnknownMapAreaException failure.
            var result: Result<Unit, MapAreaException>? = null
            if (user != null) {
                val downloader = user.mapDownloader
                if (downloader != null) {
                    result = if (downloader.removeDownload(item.dataItem, false) is Result.Success) Result.Success(Unit) else null
                }
            }
            // On success mark the item as online, otherwise return an unknown error.
            if (result is Result.Success<*, *>) {
                // postValue lets this run off the main thread.
                item.dataItem.status.postValue(ItemStatus.ONLINE)
            } else {
                result =
                    Result.Failure(MapAreaException.UnknownMapAreaException())
            }
            return result
        }
    }
}
