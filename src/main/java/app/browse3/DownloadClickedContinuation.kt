/*
 * Handles a tap on download: it turns the selected portal map and map version into a download
 * request, wraps it in an offline map item and registers it with OfflineDataManager, whose shared
 * maps hold downloadable items, offline items and per-map attempt counts. In between it sends
 * analytics on level of detail, basemap, area size and the allowed scale range. It then hands the
 * item to the view model as a dialog event.
 */
package app.browse3

import app.levelofdetail.LevelOfDetail
import app.analytics2.DownloadedRasterBasemapLod
import app.analytics2.BasemapDownloaded
import app.offline2.PortalItemOfflineItem
import app.offline2.OfflineMapItem
import com.esri.arcgisruntime.geometry.AreaUnitId
import app.offline.OfflineDataManager
import com.esri.arcgisruntime.geometry.AreaUnit
import app.analytics4.Analytics
import app.common.track
import app.ui.setEvent
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.ArcGISMap
import java.util.UUID

// DownloadMapAreaViewModel$onDownloadClicked$1
internal class DownloadClickedContinuation(
	private val viewModel: DownloadMapAreaViewModel,
	private val map: ArcGISMap
) {
	suspend fun run() {
		// Only portal-backed items can be downloaded here; any other item type, or none, ends the
		// call with no side effects.
		val portalItemOfflineItem =
			viewModel.mapItem.value as? PortalItemOfflineItem ?: return

		val selectedVersion = map.version
		val mapArea = viewModel.buildDownloadRequest(selectedVersion) ?: return

		val downloadId = UUID.randomUUID().toString()
		val existing = OfflineDataManager.findItem(downloadId) as? OfflineMapItem
		// When no item exists under the new id, a new one is built and entered into the
		// downloadable items under its own item id.
		val offlineMapItem = existing ?: OfflineMapItem(
			mapArea.name,
			downloadId,
			portalItemOfflineItem,
			null,
			mapArea,
			null
		).also {
			OfflineDataManager.downloadableItems[it.itemId] = it
		}

		val scale = viewModel.levelOfDetail.value
		if (scale != null) {
			val scaleValue = scale.scale
			// The chosen scale is matched exactly against the preset scales; a scale that matches
			// no preset leaves lod null, which the when below reports as "Other".
			val lod = LevelOfDetail.Presets.ALL.value.firstOrNull { it.scale == scaleValue }

			val eventName = when (lod) {
				LevelOfDetail.Presets.WORLD.value -> "World"
				LevelOfDetail.Presets.CONTINENT.value -> "Continent"
				LevelOfDetail.Presets.COUNTRIES_BIG.value -> "Countries (big)"
				LevelOfDetail.Presets.COUNTRIES_SMALL.value -> "Countries (small)"
				LevelOfDetail.Presets.STATES_PROVINCES.value -> "States/Provinces"
				LevelOfDetail.Presets.STATE_PROVINCE.value -> "State/Province"
				LevelOfDetail.Presets.COUNTIES.value -> "Counties"
				LevelOfDetail.Presets.COUNTY.value -> "County"
				LevelOfDetail.Presets.METROPOLITAN_AREA.value -> "Metropolitan Area"
				LevelOfDetail.Presets.CITIES.value -> "Cities"
				LevelOfDetail.Presets.CITY.value -> "City"
				LevelOfDetail.Presets.TOWN.value -> "Town"
				LevelOfDetail.Presets.NEIGHBORHOOD.value -> "Neighborhood"
				LevelOfDetail.Presets.STREETS.value -> "Streets"
				LevelOfDetail.Presets.STREET.value -> "Street"
				LevelOfDetail.Presets.BUILDINGS.value -> "Buildings"
				LevelOfDetail.Presets.BUILDING.value -> "Building"
				LevelOfDetail.Presets.SMALL_BUILDING.value -> "Small Building"
				LevelOfDetail.Presets.ROOM.value -> "Room"
				LevelOfDetail.Presets.ROOMS.value -> "Rooms"
				else -> "Other"
			}
			Analytics.track("Offline Level of Detail", eventName)
			// Sent only when the view model reports tiled layers; false or null skips it.
			if (viewModel.hasTiledLayers.value == true) {
				DownloadedRasterBasemapLod(scale).track()
			}
		}

		BasemapDownloaded(map.basemap)
			.track()

		val acres = AreaUnit(AreaUnitId.ACRES)
		// Geodesic area of the area of interest in acres, sent as the event's numeric value.
		val areaGeodetic = GeometryEngine.areaGeodetic(
			mapArea.areaOfInterest,
			acres,
			GeodeticCurveType.GEODESIC
		)
		Analytics.track("Download Extent", "count", null, areaGeodetic.toFloat())

		val mapSettings = viewModel.collectionSettings.mapSettings
		val minScale =
			mapSettings?.offline?.allowableDownloadMapScaleRange?.min?.toDouble()
		if (minScale != null) {
			Analytics.track("Map Settings", "minimum_download_map_scale", null, minScale.toFloat())
		}
		val maxScale =
			mapSettings?.offline?.allowableDownloadMapScaleRange?.max?.toDouble()
		if (maxScale != null) {
			Analytics.track("Map Settings", "maximum_download_map_scale", null, maxScale.toFloat())
		}

		viewModel.mutableDialogRequest.setEvent(offlineMapItem)

		val webmapKey = offlineMapItem.source.portalItem.itemId
		// The counts are copied, changed and assigned back as a whole map, keyed by the source
		// portal item id: a map seen twice before goes from 2 to 3, and an unseen one starts at 1.
		val current = OfflineDataManager.attemptedDownload.value.toMutableMap()
		val prevCount = current[webmapKey] ?: 0
		current[webmapKey] = prevCount + 1
		OfflineDataManager.attemptedDownload.value = current
		OfflineDataManager.offlineItems[offlineMapItem.itemId] = offlineMapItem
	}
}
