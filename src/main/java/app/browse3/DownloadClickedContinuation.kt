package app.browse3

import app.levelofdetail.LevelOfDetail2
import app.analytics2.DownloadedRasterBasemapLod
import app.analytics2.BasemapDownloaded
import app.offline2.PortalItemOfflineItem
import app.offline2.OfflineMapItem
import app.offline.OfflineDataManager
import app.portal.AreaUnits
import app.analytics4.Analytics
import app.common.track
import app.livedata.send
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.ArcGISMap
import java.util.UUID

// DownloadMapAreaViewModel$onDownloadClicked$1
private class DownloadClickedContinuation(
	private val viewModel: DownloadMapAreaViewModel,
	private val map: ArcGISMap
) {
	/**
	 * Returns with no side effects when the selected item is not a portal item or no download
	 * request can be built. Both checks run before any registration or analytics.
	 */
	suspend fun run() {
		val portalItemOfflineItem =
			viewModel.selectedItem() as? PortalItemOfflineItem ?: return

		val selectedVersion = map.version
		val mapArea = viewModel.buildDownloadRequest(selectedVersion) ?: return

		val downloadId = UUID.randomUUID().toString()
		val existing = OfflineDataManager.getItem(downloadId) as? OfflineMapItem
		// Reuses an item already registered under this id. Otherwise it creates one and registers
		// it as downloadable before any events are logged.
		val offlineMapItem = existing ?: OfflineMapItem(
			mapArea.portalItem,
			downloadId,
			portalItemOfflineItem,
			null,
			mapArea,
			null
		).also {
			OfflineDataManager.downloadableItems[it.itemId] = it
		}

		val scale = viewModel.scale.value
		if (scale != null) {
			val scaleValue = scale.scale
			// Presets match only on exact scale equality, so any custom scale falls through to
			// "Other".
			val lod = LevelOfDetail2.Presets.ALL.firstOrNull { it.scale == scaleValue }

			val eventName = when (lod) {
				LevelOfDetail2.Presets.WORLD -> "World"
				LevelOfDetail2.Presets.CONTINENT -> "Continent"
				LevelOfDetail2.Presets.COUNTRIES_BIG -> "Countries (big)"
				LevelOfDetail2.Presets.COUNTRIES_SMALL -> "Countries (small)"
				LevelOfDetail2.Presets.STATES_PROVINCES -> "States/Provinces"
				LevelOfDetail2.Presets.STATE_PROVINCE -> "State/Province"
				LevelOfDetail2.Presets.COUNTIES -> "Counties"
				LevelOfDetail2.Presets.COUNTY -> "County"
				LevelOfDetail2.Presets.METROPOLITAN_AREA -> "Metropolitan Area"
				LevelOfDetail2.Presets.CITIES -> "Cities"
				LevelOfDetail2.Presets.CITY -> "City"
				LevelOfDetail2.Presets.TOWN -> "Town"
				LevelOfDetail2.Presets.NEIGHBORHOOD -> "Neighborhood"
				LevelOfDetail2.Presets.STREETS -> "Streets"
				LevelOfDetail2.Presets.STREET -> "Street"
				LevelOfDetail2.Presets.BUILDINGS -> "Buildings"
				LevelOfDetail2.Presets.BUILDING -> "Building"
				LevelOfDetail2.Presets.SMALL_BUILDING -> "Small Building"
				LevelOfDetail2.Presets.ROOM -> "Room"
				LevelOfDetail2.Presets.ROOM -> "Rooms"
				else -> "Other"
			}
			Analytics.logEvent("Offline Level of Detail", eventName)
			// The raster basemap level-of-detail event is tracked only when the map has tiled
			// layers.
			if (viewModel.hasTiledLayers) {
				DownloadedRasterBasemapLod(scale).track()
			}
		}

		BasemapDownloaded(map.basemap)
			.track()

		val acres = AreaUnits.acres()
		// Area is measured geodesically in acres, so the logged extent does not depend on the
		// map's projection.
		val areaGeodetic = GeometryEngine.areaGeodetic(
			mapArea.areaOfInterest,
			acres,
			GeodeticCurveType.GEODESIC
		)
		Analytics.logEvent("Download Extent", "count", value = areaGeodetic.toFloat())

		val mapSettings = viewModel.settings.mapSettings
		// Each scale bound is logged only when present. A missing settings object at any level
		// skips that event.
		val minScale =
			mapSettings?.offlineSettings?.allowableDownloadScaleRange?.minimum?.toDouble()
		if (minScale != null) {
			Analytics.logEvent("Map Settings", "minimum_download_map_scale", value = minScale.toFloat())
		}
		val maxScale =
			mapSettings?.offlineSettings?.allowableDownloadScaleRange?.maximum?.toDouble()
		if (maxScale != null) {
			Analytics.logEvent("Map Settings", "maximum_download_map_scale", value = maxScale.toFloat())
		}

		// The dialog is requested before the attempt counter changes and before the item is added
		// to offlineItems.
		viewModel.mutableDialogRequest.send(offlineMapItem)

		val webmapKey = offlineMapItem.source.itemId
		// Copies the map and reassigns it so observers of attemptedDownload receive a new value. A
		// first attempt for a web map starts from 0 and stores 1.
		val current = OfflineDataManager.attemptedDownload.value.toMutableMap()
		val prevCount = current[webmapKey] ?: 0
		current[webmapKey] = prevCount + 1
		OfflineDataManager.attemptedDownload.value = current
		OfflineDataManager.offlineItems[offlineMapItem.itemId] = offlineMapItem
	}
}
