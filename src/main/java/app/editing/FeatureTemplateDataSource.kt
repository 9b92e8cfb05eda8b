/*
 * Gathers the feature templates of the map's feature layers into a LiveData list. refreshTemplates
 * groups the layers by load status and runs FeatureTemplateLoader on Dispatchers.Default for the
 * loaded layers only. It then publishes the flattened templates on the caller's context, since
 * assigning MutableLiveData.value needs the main thread. Layers that are not loaded yet are kept
 * in visibleLayers, so their templates can be collected later through the instance
 * collectTemplates. The companion's table overload builds template infos straight from an
 * ArcGISFeatureTable.
 */
package app.editing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.MapViewModel
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import app.featureutils.AppHelpers.getFeatureLayers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FeatureTemplateDataSource(
    @JvmField val mapViewModel: MapViewModel,
    internal val filter: TemplateSource,
    internal val findOfAll: Boolean
) {
    /**
     * Set by refreshTemplates: true only when the whole result is exactly one template that can be
     * used.
     */
    var autoSelect: Boolean = false
    /**
     * Null while a refresh begins or when there is no map. Otherwise it holds the layers whose
     * templates were not collected yet.
     */
    var visibleLayers: ArrayList<FeatureLayer>? = null

    // output
    private val templatesData: MutableLiveData<List<FeatureSource>> = MutableLiveData(emptyList())
    /**
     * A read-only view of templatesData, starting as an empty list.
     */
    val templateList: LiveData<List<FeatureSource>> = templatesData

    /**
     * The templates of [layers] (which must be loaded), searched with [filter] by
     * FeatureTemplateLoader, as refreshTemplates does; [findAll] and [related] are its fourth and fifth
     * arguments. Used for the layers that were still loading when the picker opened
     * (loadRemainingLayerTemplates).
     */
    internal suspend fun collectTemplates(filter: TemplateSource, layers: List<FeatureLayer>, findAll: Boolean, related: Boolean): LoadInfo =
        coroutineScope {
            (FeatureTemplateLoader(this@FeatureTemplateDataSource, filter, layers, findAll, related, null) as suspend CoroutineScope.() -> LoadInfo)(this)
        }

    companion object {
        fun collectTemplates(table: ArcGISFeatureTable): List<TableFeatureTemplateInfo> {
            // Templates from the table's feature types come first. For example, two types with one
            // template each give two infos.
            var res = table.featureTypes.flatMap { it.templates }.map { TableFeatureTemplateInfo(it, table) }
            if (res.isEmpty()) {
                // The table-level templates are used only when the feature types provide none.
                res = table.featureTemplates.map { TableFeatureTemplateInfo(it, table) }
            }
            return res
        }

        suspend fun FeatureTemplateDataSource.refreshTemplates() {
            // Cleared first, so a null map leaves no stale list from an earlier refresh.
            visibleLayers = null
            val map = mapViewModel.map.value ?: return
            val featureLayers = map.getFeatureLayers().toList().groupBy { it.loadStatus }
            val loading = featureLayers[LoadStatus.LOADING] ?: emptyList()
            val notLoaded = featureLayers[LoadStatus.NOT_LOADED] ?: emptyList()
            // Not-loaded layers are kept only if they are visible, while every loading layer is
            // kept.
            visibleLayers = notLoaded.filter { it.isVisible }.plus(
                loading
            ) as ArrayList<FeatureLayer>
            val loaded = featureLayers[LoadStatus.LOADED] ?: emptyList()
            // findAll is forced on for a TableSource filter, and related is always true here.
            val templates = withContext(Dispatchers.Default) {
                (FeatureTemplateLoader(
                    this@refreshTemplates, filter,
                    loaded,
                    findOfAll || filter is TemplateSource.TableSource,
                    true, null
                ) as suspend CoroutineScope.() -> LoadInfo)(this)
            }
            // Runs after withContext returns, so it is back on the caller's context.
            templatesData.value = templates.layerFeatureTemplates.flatMap { it.templates }
            // Example: one layer with a single template but another layer still LOADING gives
            // false.
            autoSelect = templates.layerFeatureTemplates.singleOrNull()?.templates?.size == 1
                    && !templates.hasUnusableFeaturesTemplates && loading.isEmpty() && notLoaded.isEmpty()
        }
    }

}
