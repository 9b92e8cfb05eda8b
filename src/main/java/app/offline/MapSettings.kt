/*
 * Downloads a portal item's field-maps-settings.json resource and decodes it into MapSettings,
 * returning either a Result or, for offline items only, the settings or a thrown error.
 */
package app.offline

import app.portal.awaitFuture
import app.portal.isOffline
import app.ui.Result
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.MapSettings
import com.esri.offline.TrackingRequiredType
import java.time.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Fields in the JSON that MapSettings does not declare are skipped rather than failing the decode.
 */
val MapSettingsJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}

suspend fun fetchMapSettings(item: PortalItem): Result<MapSettings, Exception> {
    return try {
        // The v query parameter holds the current epoch second, so requests made in different
        // seconds use different URLs.
        val url = item.portal.sharingUrl + "/content/items/${item.itemId}/resources/field-maps-settings.json?v=${Instant.now().epochSecond}"
        val future: ListenableFuture<String> = item.portal.sendRequestAsync(url)
        val json = future.awaitFuture()
        // Any exception from the request, the await or the decode is returned as a Failure.
        Result.Success(Json(builderAction = MapSettingsJsonConfig).decodeFromString<MapSettings>(json))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun fetchMapSettingsIfNecessary(item: PortalItem): MapSettings? {
    // Only maps marked offline need settings; a failed fetch is rethrown.
    return if (!item.isOffline) null
    else when (val result = fetchMapSettings(item)) { is Result.Success -> result.value; is Result.Failure -> throw result.exception }
}

/**
 * This is false when tracking is null.
 */
fun MapSettings.requiresTrackingWhenMapOpen() =
    tracking?.trackingRequired == TrackingRequiredType.WhenMapOpen
