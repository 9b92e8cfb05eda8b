/*
 * Queries a table for exactly one feature, checks that it may be edited and that any supplied
 * geometry can be applied inside the map, then opens the feature's popup and starts the feature
 * editor on it. Each failed check posts an error dialog and returns before anything changes, while
 * a failed query returns silently. Once the checks pass, the layer is made visible, and the draw
 * mode records the instruction text as started by an app link. The projected geometry and the
 * attribute values are then written to the feature before the editor modifies it and an edit
 * request is posted.
 */
package com.esri.fieldmaps

import app.account.UserService
import app.editing.FeatureEditor
import app.editing.InitialCollectData
import app.portal.isGeometryInMap
import app.portal.FeatureExtensions
import app.portal.queryFeatures
import app.ui.postEvent
import app.util.projectGeometrySync
import app.ui.ErrorAlert
import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup

// Updates a queried feature and opens it in the feature editor.
object UpdateFeatureCoroutine {
    suspend fun run(
        featureTable: ArcGISFeatureTable,
        queryParameters: QueryParameters,
        viewModel: MainViewModel,
        geometry: Geometry?,
        map: ArcGISMap,
        instructionTitle: String,
        instructionMessage: String,
        attributes: Map<String, Any?>?
    ) {
        val result = featureTable.queryFeatures(queryParameters)
        // A non-success query result ends the update without a dialog.
        if (result !is Result.Success) return
        val queryResult = result.value

        // Zero matches and several matches both report the feature as not found, so an ambiguous
        // query never edits an arbitrary feature.
        if (queryResult.count() != 1) {
            viewModel.dialogEvents2.postEvent(
                ErrorAlert(
                    viewModel.getAppContext().getString(R.string.update_feature_failed),
                    viewModel.getAppContext().getString(R.string.feature_not_found)
                )
            )
            return
        }
        // A single result that is not an ArcGISFeature also returns silently.
        val feature = queryResult.first() as? ArcGISFeature ?: return
        val canUpdate = featureTable.canUpdate(feature)

        if (!canUpdate) {
            viewModel.dialogEvents2.postEvent(
                ErrorAlert(
                    viewModel.getAppContext().getString(R.string.update_feature_failed),
                    viewModel.getAppContext().getString(R.string.user_cannot_edit)
                )
            )
            return
        }

        val geometryEditable = feature.canUpdateGeometry()
        // check if user can edit a geometry before applying an update
        if (!geometryEditable && geometry != null) {
            viewModel.dialogEvents2.postEvent(
                ErrorAlert(
                    viewModel.getAppContext().getString(R.string.update_feature_failed),
                    viewModel.getAppContext().getString(R.string.cannot_edit_geometry)
                )
            )
            return
        }

        var appLinkGeometry = geometry
        if (appLinkGeometry != null && appLinkGeometry.hasZ()) {
            // Missing layer info is treated as having Z, so Z values are kept in that case.
            val layerHasZ = feature.featureTable?.layerInfo?.hasZ() ?: true
            if (!layerHasZ) {
                appLinkGeometry = GeometryEngine.removeZ(appLinkGeometry)
            }
        }

        var projectedGeometry: Geometry? = null
        if (appLinkGeometry != null) {
            // Projecting into the map's spatial reference must come before the extent check.
            // checkNotNull throws if the projection yields null.
            projectedGeometry = checkNotNull(projectGeometrySync(appLinkGeometry, map.spatialReference))
            if (!map.isGeometryInMap(projectedGeometry)) {
                viewModel.dialogEvents2.postEvent(
                    ErrorAlert(
                        viewModel.getAppContext().getString(R.string.cannot_go_to_location_title),
                        viewModel.getAppContext().getString(R.string.location_outside_map_extent)
                    )
                )
                return
            }
        }

        featureTable.layer.isVisible = true
        viewModel.navigationEvent.postEvent(ShowPopup(Popup(feature), null, false))
        viewModel.drawMode = InitialCollectData(
            submitCallback = instructionTitle,
            submitCallbackPrompt = instructionMessage,
            initiatedByAppLink = true
        )
        // The geometry and attributes are written only after every check has passed, so a rejected
        // update leaves the feature untouched.
        if (projectedGeometry != null) {
            feature.geometry = projectedGeometry
        }
        if (attributes != null) {
            FeatureExtensions.applyPopupValues(feature, viewModel.getAppContext(), attributes)
        }
        // Throws if no user scope is available, which happens after the popup and draw mode have
        // already been posted.
        val user = checkNotNull(UserService.currentUser?.scope)
        val stageEditor = FeatureEditor(viewModel.getAppContext(), user, viewModel)
        viewModel.mapStateLiveData.value = stageEditor
        stageEditor.modifyFeature(feature)
        viewModel.editFeatureEvent.postEvent(EditFeatureRequest(viewModel.drawMode ?: InitialCollectData(), stageEditor))
    }
}
