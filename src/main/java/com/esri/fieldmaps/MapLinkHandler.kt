package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import app.editing.FeatureTemplateDataSource
import app.editing.InitialCollectData
import app.editing.TemplateSource
import app.maphost.AppException
import app.maphost.HandlerResult
import app.maphost.MapActions
import app.maphost.MapActions.MapRequest
import app.maphost.PortalSession
import app.portal.getFeatureLayers
import app.ui.ErrorAlert
import app.ui.Result
import app.ui.postEvent
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import app.portal.awaitFuture
import kotlinx.coroutines.launch

/**
 * The map screen's step of a link (UrlSchemeManager.mapHandler, which MainViewModel sets while its map is
 * loaded): the link's map request is carried out on the open map. addFeature opens the new feature of the named
 * layer in the form (autoCollect: submits it at once when the layer has a single template), updateFeature opens
 * the named feature in the form, addRelatedFeature a new record related to the named feature, addVertex goes
 * to the open feature editor; search opens the place search with the link's text, center moves the map.
 */
class MapLinkHandler(private val viewModel: MainViewModel) : PortalSession {

    /**
     * The step UrlSchemeManager runs before browsing to "project to the location profile": that projection
     * already happened when the link was read (UrlSchemeManager's AddFeature, AddRelatedFeature and AddVertex
     * commands call MapActions.projectToProfile when the link asks for the profile), so the request goes on
     * as it is. Projecting here again would reproject a geometry already in the profile's target reference
     * (rejected as not in its source reference) and apply the profile to links that didn't ask for it.
     */
    override fun openSession(url: String?, request: MapRequest?): Result<Unit, AppException> = Result.Success(Unit)

    /** Takes the pending request (MapActions is cleared once this continues) and carries it out on the map. */
    override fun currentOutcome(): HandlerResult {
        val request = MapActions.pendingRequest ?: return HandlerResult.CANCEL
        val map = viewModel.map.value ?: return HandlerResult.UNABLE_TO_HANDLE
        viewModel.viewModelScope.launch { handle(request, map) }
        return HandlerResult.CONTINUE
    }

    suspend fun handle(request: MapRequest, map: ArcGISMap) {
        when (request) {
            is MapRequest.AddFeature -> {
                val table = findTable(map, request.featureSource) ?: return layerNotFound(R.string.add_feature_failed)
                viewModel.drawMode = InitialCollectData(
                    sourceGeometry = request.geometry,
                    initialAttributes = request.featureAttributes,
                    submitCallback = request.callback,
                    submitCallbackPrompt = request.callbackPrompt,
                    initiatedByAppLink = true
                )
                if (request.autoCollect) {
                    AutoCollectFeatureJob(viewModel, FeatureTemplateDataSource(viewModel, TemplateSource.TableSource(table), false)).run()
                } else {
                    createFeatureInTable(request.geometry, viewModel, false, table)
                }
            }
            is MapRequest.UpdateFeature -> {
                val table = findTable(map, request.featureSource) ?: return layerNotFound(R.string.update_feature_failed)
                val query = QueryParameters()
                query.whereClause = "${table.globalIdField}='{${request.featureId.uppercase().replace("'", "''")}}'"
                query.outSpatialReference = map.spatialReference
                UpdateFeatureCoroutine.run(table, query, viewModel, request.geometry, map, request.callback.orEmpty(), request.callbackPrompt.orEmpty(), request.featureAttributes)
            }
            is MapRequest.AddRelatedFeature -> {
                val relatedTable = findTable(map, request.featureSource) ?: return layerNotFound(R.string.add_feature_failed)
                // The related table's side of the relationship whose foreign key the link names, and the origin's side.
                val destination = relatedTable.layerInfo?.relationshipInfos?.firstOrNull {
                    it.role == RelationshipRole.DESTINATION && it.keyField.equals(request.foreignKeyField, ignoreCase = true)
                } ?: return layerNotFound(R.string.add_feature_failed)
                val originTable = featureTables(map).firstOrNull {
                    it.serviceLayerId == destination.relatedTableId && sameService(it, relatedTable)
                } ?: return layerNotFound(R.string.add_feature_failed)
                val origin = originTable.layerInfo?.relationshipInfos?.firstOrNull { it.id == destination.id }
                    ?: return layerNotFound(R.string.add_feature_failed)
                CreateRelatedFeatureCoroutine.createRelatedFeature(
                    originTable, viewModel, relatedTable, origin, request.geometry,
                    request.featureAttributes,
                    request.callback, request.callbackPrompt, request.geometry, request.autoCollect,
                    origin.keyField, request.featureId, map
                )
            }
            is MapRequest.AddVertex -> viewModel.vertexRequests.emit(request)
            // search: the map screen's place search opens with the link's text
            is MapRequest.SearchMap -> viewModel.searchEvent.postEvent(request.searchString)
            // center: the map moves to the link's point at its scale, or to the map's bookmark of that name
            is MapRequest.CenterMap -> {
                val viewpoint = when (val target = request.center) {
                    is MapActions.LocationTarget.PointTarget -> Viewpoint(target.point, target.scale)
                    is MapActions.LocationTarget.BookmarkTarget -> map.bookmarks.firstOrNull { it.name == target.name }?.viewpoint
                    else -> null
                }
                if (viewpoint != null) viewModel.mapView?.setViewpointAsync(viewpoint)?.awaitFuture()
            }
            else -> Unit
        }
    }

    private fun layerNotFound(titleId: Int) {
        val context = viewModel.getAppContext()
        viewModel.dialogEvents2.postEvent(ErrorAlert(context.getString(titleId), context.getString(R.string.feature_not_found)))
    }

    /** The map's editable tables: its feature layers' and its own (non-spatial) tables. */
    private fun featureTables(map: ArcGISMap): List<ArcGISFeatureTable> =
        (map.getFeatureLayers().map { it.featureTable } + map.tables).filterIsInstance<ArcGISFeatureTable>()

    /** The table of the map that the link's feature source URL names (its service URL and layer id). */
    private fun findTable(map: ArcGISMap, featureSource: String): ArcGISFeatureTable? =
        featureTables(map).firstOrNull { sourceUrl(it)?.trimEnd('/').equals(featureSource.trimEnd('/'), ignoreCase = true) }

    private fun sourceUrl(table: ArcGISFeatureTable): String? = when (table) {
        is ServiceFeatureTable -> table.uri
        is GeodatabaseFeatureTable -> table.geodatabase?.serviceUrl?.let { "${it.trimEnd('/')}/${table.serviceLayerId}" }
        else -> null
    }

    private fun sameService(table: ArcGISFeatureTable, other: ArcGISFeatureTable): Boolean =
        sourceUrl(table)?.substringBeforeLast('/') == sourceUrl(other)?.substringBeforeLast('/')
}
