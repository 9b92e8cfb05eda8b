/*
 * Groups unrelated helpers in one singleton: shared attribute and empty arrays, and a one-time
 * move of old markup from shared preferences into a file-backed store. It also covers download
 * progress and waiting, paged deletion of table features, sorted-array binary search, map layer
 * filtering, and deep links that hand an item ID to an external reader app. The markup save runs
 * on the IO dispatcher, and the download wait turns listener callbacks into a coroutine
 * suspension. The link builder reads the shared usageKey field, which chooses between a sign-in
 * link and a read link.
 */
package app.featureutils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.extensions.startActivitySafely
import logging.AppLogger
import app.markup.toMarkupLayer
import app.markup2.MarkupLayerStore
import app.portal.DownloadCancelHandler
import app.portal.DownloadProgressListener
import app.portal.ResumeUnitTask
import app.portal.deleteFeatures
import app.portal.flattenedOperationalLayers
import app.portal.queryFeatures
import app.ui.Result

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.fieldmaps.R
import com.esri.fieldmaps.markup.models.json.MarkupLayerJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.json.JSONArray

import java.io.File
import java.net.URLEncoder

import kotlin.coroutines.resume

import tracking2.LinesFeatureLayer
import tracking2.TrackingResult

object AppHelpers {

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * Each attribute list puts platform attributes first, then app attributes with matching names.
     */
    @JvmField
    val COLOR_STATE_LIST_ITEM = intArrayOf(
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    )

    @JvmField
    val FONT_FAMILY = intArrayOf(
        R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
        R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
        R.attr.fontProviderSystemFontFamily
    )

    @JvmField
    val FONT_FAMILY_FONT = intArrayOf(
        android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
        R.attr.fontWeight, R.attr.ttcIndex
    )

    /**
     * Returns quietly when the old preference file or its markup.json entry is absent, so calling
     * it again after a successful migration does nothing.
     */
    suspend fun migrateMarkupV1(context: Context, file: File) {
        val preferences = context.getSharedPreferences("com.esri.appframework.models.markup.MarkupLayerCollection", Context.MODE_PRIVATE) ?: return
        val markupsJson = preferences.getString("markup.json", null) ?: return
        try {
            val jsonArray = JSONArray(markupsJson)
            // Every array element must parse and convert; one bad element throws, nothing is saved
            // and the old preferences stay for a later attempt.
            val layerStore = MarkupLayerStore()
            for (index in 0 until jsonArray.length()) {
                val layer = jsonArray.getJSONObject(index)
                layerStore.addLayer(MarkupLayerJson.fromJson(layer).toMarkupLayer())
            }
            withContext(Dispatchers.IO) {
                layerStore.save(file)
            }
            // The old preferences are deleted only after the save returns without throwing, so a
            // failed write never loses the source data.
            context.deleteSharedPreferences("com.esri.appframework.models.markup.MarkupLayerCollection")
        } catch (e: Throwable) {
            AppLogger.log("Error attempting to migrate V1 markup (${e.localizedMessage})", AppLogger.LogCategory.Markup)
        }
    }

    @JvmStatic
    fun reportProgress(progress: MutableLiveData<Int>, task: FileDownloadTask) {
        // Multiplies by 100 before dividing to keep integer precision: 512 of 2048 bytes gives
        // 51200 / 2048 = 25. postValue lets this run off the main thread.
        progress.postValue((task.progress.bytesRead * 100L / task.progress.downloadSize).toInt())
    }

    // Deletes matching features page by page until a page comes back smaller than maxFeatures.
    suspend fun queryAllFeatures(table: GeodatabaseFeatureTable, parameters: QueryParameters): Result<Int, TrackingResult> {
        var total = 0
        while (true) {
            // The same parameters are reused on every pass, because each deleted page no longer
            // matches and the next query returns the following batch.
            val queryResult = when (val result = table.queryFeatures(parameters)) {
                is Result.Success -> result.value.toList()
                is Result.Failure -> return Result.Failure(TrackingResult.TrackingFailure(result.exception))
            }
            // The count includes the page before its deletion is known to succeed; a failed delete
            // still returns Failure, not this total.
            total += queryResult.size
            when (val result = deleteFeatures(table, queryResult)) {
                is Result.Success -> Unit
                is Result.Failure -> return Result.Failure(TrackingResult.TrackingFailure(result.exception))
            }
            queryResult.forEach { feature ->
                if (feature is ArcGISFeature) {
                    feature.close()
                }
            }
            // With maxFeatures 100 and 250 matches, the pages are 100, 100 and 50, returning 250.
            // With exactly 200 matches, a third, empty query is needed before it returns.
            if (queryResult.size != parameters.maxFeatures) {
                return Result.Success(total)
            }
        }
    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns the index of a
     * match, or the bitwise inverse of the insertion point when there is none.
     */
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows into the sign bit.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // For [2, 5, 9] and value 6, low ends at 2 and the result is -3; inv() of that gives the
        // insertion point back.
        return low.inv()
    }

    /**
     * Same search over a LongArray, but the array comes first here, unlike the Int overload.
     */
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun ArcGISMap.getFeatureLayers(): List<FeatureLayer> = flattenedOperationalLayers.filterIsInstance<FeatureLayer>().filter { it !is LinesFeatureLayer }
    /**
     * Unlike getFeatureLayers, this looks only at top-level operational layers and keeps every
     * layer type except LinesFeatureLayer.
     */
    @JvmStatic
    fun ArcGISMap.getNonMarkupLayers(): List<Layer> = operationalLayers.filter { it !is LinesFeatureLayer }

    /**
     * Suspends until the task-done listener, which receives the continuation, resumes it; progress
     * goes to the LiveData through the progress listener.
     */
    suspend fun awaitDownload(job: FileDownloadTask, runnable: MutableLiveData<Int>) {
        suspendCancellableCoroutine<Unit> { cont ->
            try {
                job.addProgressChangedListener(DownloadProgressListener(runnable, job))
                job.addTaskDoneListener(ResumeUnitTask(cont))
                job.start()
                cont.invokeOnCancellation(DownloadCancelHandler(job, runnable, cont))
            } catch (ignored: Exception) {
                // If registering listeners or starting throws, the caller resumes normally with no
                // error, just as after a finished download.
                cont.resume(Unit)
            }
        }
    }

    @Serializable
    private data class ReferenceData(
        val referenceContext: String,
        val itemID: String
    )

    /** Whether an app that opens InfraMarker links (the RFID reader's app) is installed. */
    fun isInfraMarkerInstalled(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("inframarkerlink:")).resolveActivity(context.packageManager) != null

    /**
     * For itemID A1 this encodes {"referenceContext":"rfidScan","itemID":"A1"} and then
     * URL-escapes it, so it fits into a single query parameter.
     */
    fun encodeItemId(itemID: String): String {
        val referenceData = ReferenceData("rfidScan", itemID)
        return URLEncoder.encode(Json.encodeToString(referenceData), "UTF-8")
    }

    object FeatureQueryUtil {
        var usageKey: String? = null
        var signInChecked: Boolean? = null

        fun openInframarkerLink(context: Context, itemID: String) {
            // Copied to a local so the null check and the URI built from it see the same value,
            // even if the shared field changes meanwhile.
            val usageKey = usageKey
            val uri = if (usageKey == null) {
                // With no usage key, it asks the reader app to sign in first. The item ID still
                // travels in callbackArgs, so it comes back with the callback.
                Uri.parse("inframarkerlink:signin?appid=YOUR_APP_ID&appversion=25.1.0&callback=arcgis-fieldmaps:&callbackArgs=${encodeItemId(itemID)}")
            } else {
                Uri.parse("inframarkerlink:readOneOnTrigger?usekey=$usageKey&callback=arcgis-fieldmaps:&callbackArgs=${encodeItemId(itemID)}")
            }
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, such as the
            // application context.
            context.startActivitySafely(Intent(Intent.ACTION_VIEW, uri).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
