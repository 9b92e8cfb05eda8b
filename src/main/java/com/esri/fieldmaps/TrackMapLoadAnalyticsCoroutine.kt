/*
 * Watches the visibility of the map's non-markup layers and sends feature-layer analytics on each
 * true emission, while false emissions send nothing. The collector counts feature templates in
 * loaded, visible, editable tables that allow adds, then reports the total number of feature
 * layers, then a normalized service version for each loaded layer that has one. Every true
 * emission repeats all three reports.
 */
package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import app.analytics4.Analytics
import app.featureutils.AppHelpers
import app.loading.layerVisibilityFlow
import app.portal.getFeatureLayers
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.coroutines.flow.FlowCollector

object TrackMapLoadAnalyticsCoroutine {
    suspend fun run(map: ArcGISMap, viewModel: MainViewModel) {
        layerVisibilityFlow(with(AppHelpers) { map.getNonMarkupLayers() }, viewModel.viewModelScope, false)
            .collect(MapLoadAnalyticsCollector(map))
    }

    private class MapLoadAnalyticsCollector(private val map: ArcGISMap) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                val featureLayers = map.getFeatureLayers()
                    .filter { it.loadStatus == LoadStatus.LOADED && it.isVisible }
                // Tables that are not ArcGISFeatureTable are dropped, so layer info, editability
                // and templates can be read below.
                val tables = featureLayers.mapNotNull { featureLayer ->
                    featureLayer.featureTable as? ArcGISFeatureTable
                }
                val count = tables.filter { it.isEditable && it.canAdd() }.fold(0) { acc, table ->
                    // Don't count tables that are the destination of a relationship.
                    val isRelationship = table.layerInfo?.relationshipInfos?.any { it.role == RelationshipRole.DESTINATION } == true
                    if (isRelationship) acc else {
                        // Templates are summed over all feature types, so types with 2 and 3
                        // templates give 5. Only when that sum is 0 are the table-level templates
                        // counted instead.
                        val trackTemplateCount = table.featureTypes.fold(0) { fTypeAcc, fType -> fTypeAcc + fType.templates.size }
                        acc + if (trackTemplateCount == 0) table.featureTemplates.size else trackTemplateCount
                    }
                }
                Analytics.track(
                    "Feature templates",
                    "count", null,
                    count.toFloat()
                )
                // Counts every feature layer, including unloaded or hidden ones, unlike the
                // template count above.
                Analytics.track(
                    "Number of Feature Layers",
                    "count", null,
                    map.getFeatureLayers().size.toFloat()
                )
                map.getFeatureLayers().forEach {
                    if (it.loadStatus == LoadStatus.LOADED) {
                        // Layers whose table has no layer info or version give null and send no
                        // version event.
                        val version =
                            (it.featureTable as? ArcGISFeatureTable)?.layerInfo?.version?.normalizeVersion()
                        if (version != null) {
                            Analytics.track(
                                "Map Feature Layer Service Version",
                                version
                            )
                        }
                    }
                }
            }
        }
    }
}
