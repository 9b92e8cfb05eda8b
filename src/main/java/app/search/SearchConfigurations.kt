package app.search

import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.search.MapSearchConfiguration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Reads a map's search settings: the "search" entry under applicationProperties.viewing in the
 * map's JSON, the way the offline options are read from applicationProperties.offline.
 */
object SearchConfigurations {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Null when the map has no search settings or they cannot be decoded.
     */
    fun fromMap(map: ArcGISMap): MapSearchConfiguration? {
        val applicationProperties = map.unsupportedJson["applicationProperties"] as? Map<*, *> ?: return null
        val viewing = applicationProperties["viewing"] as? Map<*, *> ?: return null
        val search = viewing["search"] as? Map<*, *> ?: return null
        return try {
            json.decodeFromString<MapSearchConfiguration>(JSONObject(search).toString())
        } catch (e: Exception) {
            null
        }
    }
}
