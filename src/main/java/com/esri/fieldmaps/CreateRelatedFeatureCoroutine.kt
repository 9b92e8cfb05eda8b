package com.esri.fieldmaps

import androidx.lifecycle.asLiveData
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import app.editing.RelatedOriginFeatureInfo
import app.editing.InitialCollectData
import app.editing.TemplateSource
import app.ui.postEvent
import app.editing.valueOrNull
import app.ui.ErrorAlert
import app.portal.FeatureExtensions.hasRelationshipValue
import app.portal.queryFeatures
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.location2.GnssServices
import app.popup.PopupHistory
import app.relatedrecords.SingleInstanceRelationship
import app.relatedrecords.RelatedRecordsQuery
import app.util.resources

internal object CreateRelatedFeatureCoroutine {

    suspend fun createRelatedFeature(
        originTable: ArcGISFeatureTable,
        viewModel: MainViewModel,
        relatedTable: ArcGISFeatureTable,
        relationshipInfo: RelationshipInfo,
        geom: Geometry?,
        initialAttributes: kotlin.collections.Map<String, Any>?,
        submitCallback: String?,
        submitCallbackPrompt: String?,
        focusOnFieldName: Geometry?,
        useGps2dMode: Boolean,
        relKey: String,
        relValue: String,
        map: ArcGISMap,
    ) {
        // query the origin table for the feature whose key field matches the given value
        val queryParams = QueryParameters()
        // The value is upper-cased, wrapped in braces and its single quotes doubled, so abc'd
        // becomes {ABC''D} inside the SQL literal.
        queryParams.whereClause = "$relKey='{${relValue.uppercase().replace("'", "''")}}'"
        queryParams.outSpatialReference = map.spatialReference
        val queryDeferred = originTable.queryFeatures(queryParams)
        // A failed query yields null and ends here with the not-found alert.
        val queryResult = queryDeferred.valueOrNull() as FeatureQueryResult?

        if (queryResult == null) {
            viewModel.dialogEvents2.postEvent(ErrorAlert(
                viewModel.resources.getString(R.string.add_feature_failed),
                viewModel.resources.getString(R.string.feature_not_found),
            ))
            return
        }

        val targetFeature = queryResult.firstOrNull() as? ArcGISFeature
        // Zero matches or more than one match both count as not found, so the relation is only
        // added to a single, unambiguous origin.
        if (targetFeature == null || queryResult.count() != 1) {
            viewModel.dialogEvents2.postEvent(ErrorAlert(
                viewModel.resources.getString(R.string.add_feature_failed),
                viewModel.resources.getString(R.string.feature_not_found),
            ))
            return
        }

        // check edit capabilities
        if (!relatedTable.isEditable || !relatedTable.canAdd()) {
            viewModel.dialogEvents2.postEvent(ErrorAlert(
                viewModel.resources.getString(R.string.add_feature_failed),
                viewModel.resources.getString(R.string.layer_not_editable),
            ))
            return
        }

        // Without a value in the key field the new record could not be linked to the origin.
        if (!hasRelationshipValue(targetFeature, relationshipInfo)) {
            val msg = viewModel.resources.getString(
                R.string.foreign_key_field_not_valid,
                relationshipInfo.getKeyField(),
            )
            viewModel.dialogEvents2.postEvent(ErrorAlert(
                viewModel.resources.getString(R.string.add_feature_failed),
                msg,
            ))
            return
        }

        // enforce 1:1 constraint
        if (relationshipInfo.getCardinality() == RelationshipCardinality.ONE_TO_ONE) {
            // one-to-one - only one related feature allowed
            val featIdSpec = RelatedRecordsQuery.QueryType.RelationshipQueryType(relationshipInfo)
            val existingRelated = RelatedRecordsQuery(targetFeature, featIdSpec, false)
            // For one-to-one relationships any existing related record blocks the add.
            if (existingRelated.query().isNotEmpty()) {
                viewModel.dialogEvents2.postEvent(ErrorAlert(
                    viewModel.resources.getString(R.string.add_feature_failed),
                    viewModel.resources.getString(R.string.cannot_add_more_than_one_related_record),
                ))
                return
            }
        }

        // save origin feature info for relationship linking after edit
        val originFeatureInfo = RelatedOriginFeatureInfo(targetFeature, false)

        // prepare collecting with initial geometry and origin feature info
        viewModel.drawMode = InitialCollectData(
            submitCallbackPrompt = submitCallbackPrompt,
            sourceGeometry = geom,
            relatedOriginFeatureInfo = originFeatureInfo,
            initialAttributes = initialAttributes,
            submitCallback = submitCallback,
            initiatedByAppLink = true,
        )

        // center on GPS location if enabled
        if (geom == null && (viewModel.settingsState.current.shouldCenterOnGps || useGps2dMode)) {
            // Recentering is skipped when a source geometry is given, leaving the view where that
            // request sets it.
            viewModel.autoRecenter()
        }

        // ensure origin table layer is visible
        originTable.layer.isVisible = true

        // build popup for the origin feature
        val popup = Popup(targetFeature)
        val template = PopupHistory(popup, null)

        // build starting point state for edit-related mode
        val editModeStartingPointState = SingleInstanceRelationship(targetFeature, relationshipInfo, relatedTable)

        // flow that turns true once editing is enabled
        val enabledFeaturesFlow = MutableStateFlow(false)
        // The network monitor receives this flow so it can flip it to true once editing is
        // enabled.
        viewModel.networkMonitor.enabledFlow = enabledFeaturesFlow

        // show the origin feature's popup
        viewModel.navigationEvent.postEvent(ShowPopup(template.popup, null, false))

        // wait until editing is enabled
        enabledFeaturesFlow.first { it }

        // build nav args and navigate to the relate form
        val navArgs = NavigateToRelateArgs(
            editModeStartingPointState,
            true,
            GnssServices.locationState,
            viewModel.unitSystem,
            template,
            RelationshipCallbacks(viewModel, viewModel),
        )
        // Navigation is sent only after the flow turned true, so this coroutine suspends
        // indefinitely if it never does.
        viewModel.showRelatedElementsEvent.postEvent(navArgs)

        // launch the form editor with the related table
        viewModel.launchFormEditor(TemplateSource.TableSource(relatedTable), template)
    }
}
