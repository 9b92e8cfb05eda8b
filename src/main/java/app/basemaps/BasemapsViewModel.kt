/*
 * Builds the list of basemaps a user can pick from and applies the chosen one to the map in
 * mapViewModel. Portal basemaps go into featuredBasemaps and device basemaps into
 * searchedBasemaps. Both lists, with selectedBasemap in front, are merged and wrapped into
 * BasemapListItem objects, which carry a message when checkCompatibility rejects them. The items
 * are then sorted off the main thread and published through combinedBasemaps. A list item's result
 * reaches handleResult, which either hands the basemap to the map or posts an error.
 */
package app.basemaps

import app.editing.CoroutineLauncher
import android.app.Application
import android.graphics.BitmapFactory

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.basemaps.BasemapsViewModel.BasemapCompatibility.Compatible
import app.basemaps.BasemapsViewModel.BasemapCompatibility.Unavailable
import app.map.MapViewModel
import app.offline.BasemapInfo
import app.portal.BasemapLayerLoader
import app.portal.BasemapUtils
import app.portal.awaitLoadStatus
import app.ui.ConsumableEvent

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.EnvelopeBuilder
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.mapping.Basemap

import com.esri.fieldmaps.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasemapsViewModel(application: Application, val mapViewModel: MapViewModel) : AndroidViewModel(application) {

    val featuredBasemaps = MutableLiveData<List<BasemapInfo>>(listOf())
    val searchedBasemaps = MutableLiveData<List<BasemapInfo>>(listOf())

    val comparator = BasemapListComparator(this)

    /**
     * A two-stage mediator: the inner one rebuilds the raw merged list whenever either source
     * changes, and the outer one turns each raw list into list items. job and observerJobs live in
     * this closure so that each rebuild can cancel whatever the previous rebuild started.
     */
    val combinedBasemaps = MediatorLiveData<List<Any>>().apply {
        val mergedList = this
        var job: Job? = null
        var observerJobs = listOf<Job>()
        addSource(
            MediatorLiveData<List<BasemapInfo>>().apply {
                addSource(featuredBasemaps) { mergeBasemapLists(this) }
                addSource(searchedBasemaps) { mergeBasemapLists(this) }
            }
        ) { newList ->

            // The list of basemap loaders is rebuilt each time the basemaps list is changed
            val newBasemapLoaders = newList
                .map { basemapInfo ->
                    when (val compatibility = checkCompatibility(basemapInfo.basemap)) {
                        is Compatible -> BasemapListItem(viewModelScope, application, mapViewModel, basemapInfo)
                        is Unavailable -> BasemapListItem(viewModelScope, application, mapViewModel, basemapInfo, compatibility.message)
                    }
                }

            // A tapped item loads its basemap (if needed) and hands it to the map
            observerJobs.forEach { it.cancel() }
            // Observers of the replaced items are cancelled first, so items from an old list can
            // no longer reach handleResult; then one observer is started per new item.
            observerJobs = newBasemapLoaders.map { CoroutineLauncher.observeIn(it.resultLiveData, viewModelScope, ItemClickHandler(this@BasemapsViewModel)) }

            // When the list of basemap loaders changes, the previous sorting is canceled and the new list
            // is set after being sorted.
            job?.cancel()
            // Cancelling the older job keeps a slower, stale sort from overwriting a newer list.
            job = viewModelScope.launch {
                val sortedBasemapLoaders = withContext(Dispatchers.Default) {
                    newBasemapLoaders.sortedWith(comparator)
                }
                mergedList.value = sortedBasemapLoaders
            }
        }
    }

    // Selected basemap feedback
    val errorMessage = MutableLiveData<ConsumableEvent<String>>()
    val loadedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val loaded: MutableLiveData<ConsumableEvent<Unit>> = loadedEvent
    /**
     * The current map's basemap, listed first by mergeBasemapLists; it is set in init and may be
     * cleared there.
     */
    @JvmField var selectedBasemap: BasemapInfo? = null

    init {
        val map = mapViewModel
        val basemap = map.basemap
        if (basemap != null) {
            val title = getApplication<Application>().getString(R.string.basemaps_default_title)
            val bitmap = map.thumbnail?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            selectedBasemap = BasemapInfo(basemap, title, bitmap)
        }
        // Portal basemaps are fetched only for an online map; if the portal fails to load,
        // featuredBasemaps stays empty.
        if (map.isUsingOnlineMap()) {
            viewModelScope.launch {
                val portal = withContext(Dispatchers.IO) { PortalLoader().load() }
                if (portal.loadError != null) return@launch
                withContext(Dispatchers.IO) { BasemapsLoader(portal, this@BasemapsViewModel)() }
            }
        }
        // Finds the device basemap whose first base layer's cache file name equals
        // referenceBasemapFilename, e.g. a cache at /x/streets.tpk matches "streets.tpk". If one
        // matches, the map is offline and the basemap is compatible, selectedBasemap is dropped
        // and the device entry stands in for it.
        viewModelScope.launch {
            val deviceBasemaps = withContext(Dispatchers.IO) { DeviceBasemapsLoader(this@BasemapsViewModel)(this) }
            map.apply {
                if (referenceBasemapFilename != null) {
                    deviceBasemaps.find {
                        val tiledLayer = it.basemap.baseLayers.firstOrNull()
                        val layerFilename = when (tiledLayer) {
                            is ArcGISTiledLayer -> tiledLayer.tileCache.path
                            is ArcGISVectorTiledLayer -> tiledLayer.vectorTileCache.path
                            else -> null
                        }?.let { File(it).name }
                        layerFilename == referenceBasemapFilename
                    }?.let {
                        if (!isUsingOnlineMap() && checkCompatibility(it.basemap) == BasemapCompatibility.Compatible) {
                            selectedBasemap = null
                        }
                    }
                }
            }
            // Assigned after selectedBasemap may have been cleared, so the merge that this
            // assignment triggers already sees the updated value.
            searchedBasemaps.value = deviceBasemaps
        }
    }

    /**
     * Waits for the basemap and all of its base layers to load, then reassigns each source list
     * that contains it to itself. The reassignment notifies observers, so combinedBasemaps
     * rebuilds and re-sorts its items with the loaded state. LiveData values are set directly
     * here, so the call must run on the main thread.
     */
    suspend fun loadBasemap(basemap: BasemapInfo) {
        basemap.basemap.awaitLoadStatus()
        coroutineScope { BasemapLayerLoader(this, basemap.basemap).loadAllBaseLayers().joinAll() }

        featuredBasemaps.value.orEmpty().let {
            if (basemap in it) featuredBasemaps.value = it
        }

        searchedBasemaps.value.orEmpty().let {
            if (basemap in it) searchedBasemaps.value = it
        }
    }

    /**
     * When hasEmptyKey is true, the item's basemap is posted to mapViewModel.basemapLiveData and
     * loadedEvent fires. Otherwise a non-null key is posted to errorMessage, and a null key posts
     * nothing.
     */
    fun handleResult(basemap: BasemapListItem) {
        if (basemap.hasEmptyKey) {
            CoroutineLauncher.trigger(loadedEvent)
            mapViewModel.basemapLiveData.postValue(basemap.basemapItem.basemap)
        } else {
            basemap.key?.let { CoroutineLauncher.postEvent(errorMessage, it) }
        }
    }

    fun createBasemapLoader(basemapInfo: BasemapInfo): BasemapListItem {
        return when (val compatibility = checkCompatibility(basemapInfo.basemap)) {
            is Compatible -> BasemapListItem(viewModelScope, getApplication(), mapViewModel, basemapInfo)
            is Unavailable -> BasemapListItem(viewModelScope, getApplication(), mapViewModel, basemapInfo, compatibility.message)
        }
    }

    /**
     * The order is selected, featured, then searched: selected S, featured [A, B] and searched [C]
     * give [S, A, B, C]. Null lists count as empty, and duplicates are kept.
     */
    fun mergeBasemapLists(mediator: MediatorLiveData<List<BasemapInfo>>) {
        mediator.value =
            (
                selectedBasemap?.let { listOf(it) }.orEmpty() + featuredBasemaps.value.orEmpty()
                ) + searchedBasemaps.value.orEmpty()
    }

    sealed class BasemapCompatibility {
        object Compatible : BasemapCompatibility()
        data class Unavailable(val message: String) : BasemapCompatibility()
    }

    /**
     * An offline map accepts a basemap with no base layers outright; otherwise the spatial
     * references of both the map and the basemap must be known. An offline map then needs equal
     * references and overlapping extents. An online map only needs
     * mapViewModel.isCompatibleSpatialReference to accept the basemap's reference.
     */
    fun checkCompatibility(basemap: Basemap): BasemapCompatibility {
        val map = mapViewModel
        if (!map.isUsingOnlineMap() && (basemap.baseLayers.isEmpty())) return Compatible
        val context = getApplication<Application>()
        val basemapSpatialReference = map.mapView?.map?.spatialReference
        val baseSpatialReference = BasemapUtils.getBaseSpatialReference(basemap)
        if (basemapSpatialReference == null || baseSpatialReference == null) return Unavailable(context.getString(R.string.basemaps_no_spatial_reference_message))
        if (!map.isUsingOnlineMap()) {
            if (baseSpatialReference != basemapSpatialReference) return Unavailable(context.getString(R.string.basemaps_not_compatible_message))
            val expandedCurrentMap = checkNotNull(map.mapView?.map)
            // Unions the full extents of all base layers, projected into the basemap's reference,
            // into one envelope. That envelope and the map item's extent are both projected into
            // the map's reference and tested for intersection. A projection that returns no
            // Envelope falls back to the unprojected extent, and any null along the way makes
            // intersects false.
            var intersects: Boolean = BasemapUtils.getBaseSpatialReference(basemap)?.let { spatialReference ->
                basemap.baseLayers.mapNotNull { it.fullExtent }.mapNotNull { extent ->
                    GeometryEngine.project(extent, spatialReference) as? Envelope
                }.fold(EnvelopeBuilder(spatialReference)) { builder, extent ->
                    builder.apply { unionOf(extent) }
                }.run { extent }
            }?.let { basemapExtent ->
                expandedCurrentMap.item?.extent?.let { mapExtent ->
                    expandedCurrentMap.spatialReference?.let { mapSpatialReference ->
                        // A failed projection counts as no intersection
                        try {
                            val newBasemapExtent = GeometryEngine.project(basemapExtent, mapSpatialReference) as? Envelope ?: basemapExtent
                            val newMapExtent = GeometryEngine.project(mapExtent, mapSpatialReference) as? Envelope ?: mapExtent
                            GeometryEngine.intersects(newBasemapExtent, newMapExtent)
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            } ?: false
            if (!intersects) return Unavailable(context.getString(R.string.basemaps_extents_dont_intersect_message))
            return Compatible
        }
        if (!map.isCompatibleSpatialReference(baseSpatialReference)) return Unavailable(context.getString(R.string.basemaps_incompatible_with_location_profile_message))
        return Compatible
    }
}
