package app.portal

import app.ui.Result
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.EnvelopeBuilder
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.SoldaNia

fun List<Layer>.unionExtents(): Geometry? {
  return this.fold(null as Geometry?) { prevLayerExtent, layer ->
    
    val layerExtent = layer.fullExtent
    // Layers with no full extent leave the running union unchanged; an empty list or all-null
    // extents yields null.
    if (layerExtent == null) {
      prevLayerExtent
    } else if (prevLayerExtent == null) {
      layerExtent
    } else {  //prevLayerExtent and layerExtent are not null
      // When both extents share a spatial reference, no projection is needed; otherwise the new
      // extent is projected into the running union's reference so union compares like with like.
      val projectedLayerExtent = if (prevLayerExtent.spatialReference == layerExtent.spatialReference){
        layerExtent
      } else {
        // A projection that does not yield an Envelope becomes null here and is passed to union as
        // is.
        GeometryEngine.project(layerExtent, prevLayerExtent.spatialReference) as? Envelope
      }
      GeometryEngine.union(prevLayerExtent, projectedLayerExtent)
    }
  }
}

/**
 * Gets a list of all the feature layers in the map's basemap and operational layers tree.
 *
 * @return a list of all feature layers in the map tree
 */
fun ArcGISMap.getFeatureLayers(): ArrayList<FeatureLayer> {
  return getAllLayers().filterIsInstance<FeatureLayer>() as ArrayList<FeatureLayer>
}

/**
 * Gets a list of all the layers in the map's basemap and operational layers tree.
 *
 * @return a list of all layers in the map tree
 */
fun ArcGISMap.getAllLayers(): ArrayList<Layer> {
  val operational = flattenedOperationalLayers
  // Order of the result is reference layers, then base layers, then flattened operational layers.
  val withBaseLayers = basemap.baseLayers + operational
  return (basemap.referenceLayers + withBaseLayers) as ArrayList<Layer>
}

val ArcGISMap.flattenedOperationalLayers: ArrayList<Layer>
  get() {
    // Group layers are replaced by their leaf layers, so no GroupLayer appears in the result.
    return operationalLayers.flatMap { flattenLayers(it) } as ArrayList<Layer>
  }

/**
 * Gets a list of all the tiled layers in the map's operational layers tree.
 *
 * @return a list of all tiled layers in the map tree
 */
fun ArcGISMap.getTiledLayers(): ArrayList<ArcGISTiledLayer> {
  return flattenedOperationalLayers.filterIsInstance<ArcGISTiledLayer>() as ArrayList<ArcGISTiledLayer>
}

/**
 * Gets a list of all the tiled layers in the map.
 *
 * @return a list of all tiled layers in the map
 */
fun ArcGISMap.getAllTiledLayers(): ArrayList<ArcGISTiledLayer> {
  // Unlike getTiledLayers, this looks only at top-level layers, so tiled layers nested in group
  // layers are not included.
  val baseTiledLayers = basemap.baseLayers.filterIsInstance<ArcGISTiledLayer>() as ArrayList<ArcGISTiledLayer>
  val operationalTiledLayers =
    operationalLayers.filterIsInstance<ArcGISTiledLayer>() as ArrayList<ArcGISTiledLayer>

  return (operationalTiledLayers + baseTiledLayers) as ArrayList<ArcGISTiledLayer>
}

/**
 * Gets a list of all the vector layers in the map's operational layers tree.
 *
 * @return a list of all vector tiled layers in the map tree
 */
fun ArcGISMap.getVectorTiledLayers(): ArrayList<ArcGISVectorTiledLayer> {
  return flattenedOperationalLayers.filterIsInstance<ArcGISVectorTiledLayer>() as
      ArrayList<ArcGISVectorTiledLayer>
}


/**
 * Gets a list of all the vector tiled layers in the map.
 *
 * @return a list of all vector tiled layers in the map
 */
fun ArcGISMap.getAllVectorTiledLayers(): ArrayList<ArcGISVectorTiledLayer> {
  val baseVectorTiledLayers =
    basemap.baseLayers.filterIsInstance<ArcGISVectorTiledLayer>() as ArrayList<ArcGISVectorTiledLayer>
  val operationalVectorTiledLayers =
    operationalLayers.filterIsInstance<ArcGISVectorTiledLayer>() as ArrayList<ArcGISVectorTiledLayer>

  return (operationalVectorTiledLayers + baseVectorTiledLayers) as ArrayList<ArcGISVectorTiledLayer>
}

/**
 * Gets the full extent of the map.
 *
 * This is not necessarily the full global extent, but rather the union of the non-empty full
 * extents of the basemap's base layers and of the operational layers, projected to the map's
 * spatial reference. Returns null if the map has no spatial reference.
 *
 * @return the full extent of all the layers in the map.
 */
val ArcGISMap.mapExtent: Envelope?
  get() {
    // Without a map spatial reference there is nothing to project the extents into, so no extent
    // is returned.
    val mapSpatialReference: SpatialReference = spatialReference ?: return null
    val baseEnvelopes =
      basemap.baseLayers.mapNotNull { layer ->
        layer.fullExtent?.takeUnless { it.isEmpty }
      }.mapNotNull { (GeometryEngine.project(it, mapSpatialReference) as? Envelope) }

    val layerGeometries = flattenedOperationalLayers.mapNotNull { layer ->
      layer.fullExtent?.takeUnless { it.isEmpty }
    }.mapNotNull {
      // Ensure all layer fullExtents are in a single SR.
      GeometryEngine.project(it, mapSpatialReference) as? Envelope
    }

    val allEnvelopes: List<Envelope> = layerGeometries + baseEnvelopes

    // With no non-empty extents, the builder is never unioned and its extent is returned as built.
    return EnvelopeBuilder(mapSpatialReference).apply {
      allEnvelopes.forEach {
        unionOf(it)
      }
    }.extent
  }

suspend fun ArcGISMap.getNamedTraceConfigurationsFromSoldaNia(soldaNia: SoldaNia): Result<List<UtilityNamedTraceConfiguration>, Exception> {
  return tryResult {
    getNamedTraceConfigurationsFromSoldaNiaAsync(soldaNia).awaitFuture()
   }
}

fun ArcGISMap.isPointInMap(point: Point?): Boolean {
  if (point == null) return false
  
  // Normalize the point to the central meridian before testing containment.
  val normalizedPoint = GeometryEngine.normalizeCentralMeridian(point) as? Point ?: return false
  
  // Base layers are checked first; operational layers are only flattened and unioned when the
  // point lies outside the base extent.
  val isPointInBaseLayersExtent = basemap.baseLayers?.unionExtents()?.let {
    GeometryEngine.contains(it, GeometryEngine.project(normalizedPoint, it.spatialReference))
  } ?: false
  
  if (isPointInBaseLayersExtent) return true
  
  val isPointInOpLayersExtent = flattenedOperationalLayers.unionExtents()?.let {
    GeometryEngine.contains(it, GeometryEngine.project(normalizedPoint, it.spatialReference))
  } ?: false
  
  return isPointInOpLayersExtent
}

fun ArcGISMap.isGeometryInMap(geometry: Geometry): Boolean {
  
  // Uses intersects rather than contains, so a geometry only partly inside the extent still counts
  // as in the map.
  val isGeometryInBaseLayersExtent = basemap.baseLayers?.unionExtents()?.let {
    GeometryEngine.intersects(it, GeometryEngine.project(geometry, it.spatialReference))
  } ?: false
  
  return if (isGeometryInBaseLayersExtent) true
  else flattenedOperationalLayers.unionExtents()?.let {
    GeometryEngine.intersects(it, GeometryEngine.project(geometry, it.spatialReference))
  } ?: false
}

suspend fun ArcGISMap.isScheduledUpdatesSupported(): Boolean {
  // The map must be loaded before the sync task is built from it, and the task loaded before its
  // update capabilities are read.
  tryLoad()
  
  val syncTask = OfflineMapSyncTask(this)
  syncTask.tryLoad()
  
  val updateCapabilities = syncTask.updateCapabilities
  return updateCapabilities.isSupportsScheduledUpdatesForFeatures
}

/**
 * Returns all of the leaf-level layers of [layer], descending into group layers.
 */
fun flattenLayers(layer: Layer): Collection<Layer> {
  return if (layer is GroupLayer) {
    layer.layers.flatMap { flattenLayers(it) }
  } else {
    listOf(layer)
  }
}

/**
 * Returns the visible leaf-level layers of [layer]; hidden layers and their children are skipped.
 */
fun flattenVisibleLayers(layer: Layer): Collection<Layer> {
  // A hidden group hides all its children, even those marked visible.
  return if (!layer.isVisible) {
    emptyList()
  } else if (layer is GroupLayer) {
    layer.layers.flatMap { flattenVisibleLayers(it) }
  } else {
    listOf(layer)
  }
}
