/*
 * Polls the platform DownloadManager once for a single projection file's download and writes the
 * result into that file's state flows. A failed row maps its reason to a DownloadError, a
 * successful row sets the completed flag, and any other status copies the total and downloaded
 * byte counts. Failure, success, or a missing row also cancel and clear the file's polling job, so
 * no further ticks run. The cursor is closed at the end of each tick.
 */
package app.locationprofile

import android.app.DownloadManager
import app.extensions.downloadManager
import app.locationprofile.DownloadProgressState.DownloadError
import app.locationprofile.ProjectionEngineFilesDownloadManager.ProjectionFileDownloadState

class DownloadTicker(private val download: ProjectionFileDownloadState) {
    fun tick() {
        val query = DownloadManager.Query().setFilterById(download.downloadId)
        val cursor = ProjectionEngineFilesDownloadManager.applicationContext.downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (status == DownloadManager.STATUS_FAILED) {
                download.tickerJob?.cancel()
                download.tickerJob = null
                val reason =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                // For example, ERROR_INSUFFICIENT_SPACE becomes InsufficientSpace, and any reason
                // other than the two listed becomes Unknown.
                download.statusFlow.value = when (reason) {
                    DownloadManager.ERROR_INSUFFICIENT_SPACE -> DownloadError.InsufficientSpace
                    DownloadManager.ERROR_CANNOT_RESUME -> DownloadError.ResumeFailed
                    else -> DownloadError.Unknown
                }
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                download.tickerJob?.cancel()
                download.tickerJob = null
                download.completedFlow.value = true
            } else {
                // Pending, running and paused downloads land here, and each tick overwrites the
                // previous byte counts.
                val totalSize: Int =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                download.totalSize.value = totalSize
                val bytesDl: Int =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                download.bytesSoFar.value = bytesDl
            }
        } else {
            // If no row exists for the id, for example because the download was removed, it is
            // reported as an Unknown error.
            download.tickerJob?.cancel()
            download.tickerJob = null
            download.statusFlow.value = DownloadError.Unknown
        }
        cursor.close()
    }
}
