package app.offline

import app.portal.awaitFuture
import app.portal.isOffline
import app.ui.Result
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.MapSettings
import com.esri.offline.TrackingRequiredType
import common.orThrow
import formats.buildJson
import serialization.JsonConfig
import java.time.Instant

val MapSettingsJsonConfig = { json: JsonConfig ->
    json.relaxed = true
}

suspend fun fetchMapSettings(item: PortalItem): Result<MapSettings, Exception> {
    return try {
        // The epoch-second query value makes each request URL unique, so a cached copy of the
        // settings file is not reused.
        val url = item.portal.sharingUrl + "/content/items/${item.itemId}/resources/field-maps-settings.json?v=${Instant.now().epochSecond}"
        val future: ListenableFuture<String> = item.portal.sendRequestAsync(url)
        val json = future.awaitFuture()
        // Relaxed parsing lets settings files carrying extra or loosely formed fields still
        // decode.
        Result.Success(buildJson(MapSettingsJsonConfig).decodeFromString<MapSettings>(json))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun fetchMapSettingsIfNecessary(item: PortalItem): MapSettings? {
    // Only maps marked offline need settings; a failed fetch is rethrown by orThrow.
    return if (!item.isOffline) null
    else fetchMapSettings(item).orThrow
}

/**
 * False when no tracking settings are present.
 */
fun MapSettings.requiresTrackingWhenMapOpen() =
    trackingSettings?.requiredType == TrackingRequiredType.WhenMapOpen
