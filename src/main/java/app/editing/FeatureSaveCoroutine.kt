/*
 * Saves the editor's current feature in one suspending pass. First it fills in GNSS metadata for
 * features that are new or whose geometry moved. Next it either records analytics and finishes the
 * form edit, or, for a delete, gathers related records and deletes the feature. A
 * ServiceFeatureTable then pushes its edits to the service, discarding the form when offline or
 * when the apply fails. Every failure returns early as Failure, so each step runs only after the
 * ones before it succeed, and only then are related items posted to the dialog event stream.
 */
package app.editing

import app.portal.FeatureExtensions
import android.content.res.Configuration
import app.analytics4.Analytics
import app.analytics.DeviceOrientationEvent
import app.analytics.FeatureEditEvent
import app.analytics.NewFeatureEvent
import app.editing.FeatureEditor.EditMode
import app.extensions.isNetworkAvailable
import app.location2.GnssUtilKt.hasGnssFields
import app.offline.OfflineOptionsKt.getOfflineOptions
import app.portal.deleteFeature
import app.portal.finishEditing
import app.relatedrecords.RelatedRecordsQuery
import app.ui.Result
import app.ui.Result.Failure
import app.ui.Result.Success
import app.ui.postEvent
import app.viewmodel.relatedFeatureItems
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters
import com.esri.fieldmaps.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.offline.OfflineEditableLayerOptions
import java.net.UnknownHostException
import java.security.InvalidParameterException

internal class FeatureSaveCoroutine(private val editor: FeatureEditor) {

  /**
   * With no current feature this returns InvalidParameterException; otherwise the result is that
   * of the first failing step, or Success.
   */
  suspend fun run(): Result<Unit, Exception> {
    val feature = editor.currentFeature ?: return Failure(InvalidParameterException())

    if (hasGnssFields(feature) && editor.editMode != EditMode.Delete) {
      // an existing feature with an unchanged geometry keeps its GNSS metadata
      if (FeatureExtensions.getObjectId(feature) == null || feature.geometry != editor.formManager?.originalGeometry) {
        // Points write their GNSS values straight into attributes, while lines and polygons go
        // through GNSSMetadata, which also takes the modified and created vertices and the pending
        // attachments.
        if (feature.featureTable.geometryType == GeometryType.POINT) {
          editor.applyGnssAttributes()
        } else {
          val map = editor.mainViewModel.map.value
          val offlineMapInfo = map?.let { getOfflineOptions(it) }
          // SyncFeaturesAndAttachments maps to BIDIRECTIONAL and any other option maps to UPLOAD,
          // and UPLOAD skips the metadata update below.
          val syncDirection = offlineMapInfo?.let {
            when (it.editableLayerOptions.syncOptions) {
              OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments -> GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL
              else -> GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD
            }
          }
          // without a map or offline options attachments count as syncing both ways
          if ((syncDirection == null || syncDirection == GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL) &&
            feature.canEditAttachments()) {
            try {
              GNSSMetadata.updateMetadata(feature,
                editor.modifiedVertices,
                editor.createdVertices,
                editor.pendingAttachments,
                editor.formManager?.originalGeometry)
            } catch (e: Exception) {
              // A metadata error ends the save before any analytics, form commit or delete
              // happens.
              return Failure(e)
            }
          }
        }
      }
    }

    val relatedFeatures = when (editor.editMode) {
      EditMode.Modify, EditMode.Create -> {
        if (editor.editMode == EditMode.Modify) {
          // Whole attribute maps are compared against the form's originals, so a point with both
          // changed attributes and changed geometry tracks PointFeatureEdited twice, here and
          // below.
          if (feature.attributes != editor.formManager?.originalAttributes) when (feature.geometry?.geometryType) {
            null -> FeatureEditEvent.TableRowEdited.track()
            GeometryType.MULTIPOINT -> {}
            GeometryType.POINT -> FeatureEditEvent.PointFeatureEdited.track()
            GeometryType.POLYLINE -> FeatureEditEvent.LineFeatureEdited.track()
            GeometryType.POLYGON -> FeatureEditEvent.PolygonFeatureEdited.track()
            GeometryType.ENVELOPE -> {}
            GeometryType.UNKNOWN -> {}
          }
          if (feature.geometry != editor.formManager?.originalGeometry) when (feature.geometry?.geometryType) {
            GeometryType.POINT -> {
              FeatureEditEvent.PointFeatureEdited.track()
              FeatureEditEvent.PointGeometryEdited.track()
            }
            GeometryType.POLYLINE -> {
              FeatureEditEvent.LineFeatureEdited.track()
              FeatureEditEvent.LineGeometryEdited.track()
            }
            GeometryType.POLYGON -> {
              FeatureEditEvent.PolygonFeatureEdited.track()
              FeatureEditEvent.PolygonGeometryEdited.track()
            }
            else -> {}
          }
          if (hasGnssFields(feature)) when (feature.geometry?.geometryType) {
            GeometryType.POINT -> FeatureEditEvent.PointWithMetadataEdited.track()
            GeometryType.POLYLINE -> FeatureEditEvent.LineWithMetadataEdited.track()
            GeometryType.POLYGON -> FeatureEditEvent.PolygonWithMetadataEdited.track()
            else -> {}
          }
        } else if (editor.editMode == EditMode.Create) {
          when (feature.geometry?.geometryType) {
            null -> Analytics.track("New Feature", "Table row created")
            GeometryType.POINT -> NewFeatureEvent.PointFeatureCreated.track()
            GeometryType.POLYLINE -> NewFeatureEvent.LineFeatureCreated.track()
            GeometryType.POLYGON -> NewFeatureEvent.PolygonFeatureCreated.track()
            else -> {}
          }
          if (hasGnssFields(feature)) when (feature.geometry?.geometryType) {
            // A table row has no geometry, so its "Table row created" event is only sent above.
            null -> {}
            GeometryType.POINT -> NewFeatureEvent.PointWithMetadataCreated.track()
            GeometryType.POLYLINE -> NewFeatureEvent.LineWithMetadataCreated.track()
            GeometryType.POLYGON -> NewFeatureEvent.PolygonWithMetadataCreated.track()
            else -> {}
          }
        }
        val res = editor.context.resources
        // Orientation is tracked only on devices whose resources flag them as tablets.
        if (res.getBoolean(R.bool.isTablet)) {
          if (res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DeviceOrientationEvent.Portrait.track()
          } else {
            DeviceOrientationEvent.Landscape.track()
          }
        }
        val session = requireNotNull(editor.formManager)
        // The form's edits are committed here, and a Failure aborts before anything is applied to
        // a service.
        when (val res = session.popupManager.finishEditing()) {
          is Success -> {}
          is Failure -> return Failure(res.exception)
        }
        // Create and Modify carry no related features forward; Modify computes its own list when
        // posting at the end.
        emptyList()
      }
      EditMode.Delete -> {
        // Related features are gathered before deleteFeature runs, so the list posted at the end
        // still holds them.
        val related = RelatedRecordsQuery(feature, RelatedRecordsQuery.QueryType.AllOriginsQueryType, true).query()
        val relatedFeatures = buildList<Any?> {
          for (relationship in related) {
            addAll(relationship.relatedFeatures)
          }
        }.plus(relatedFeatureItems(feature))
        when (val res = deleteFeature(feature.featureTable, feature)) {
          is Success -> {}
          is Failure -> return Failure(res.exception)
        }
        relatedFeatures
      }
    }
    // Only a ServiceFeatureTable enters this branch; any other table goes straight to posting
    // events.
    when (val table = feature.featureTable) {
      is ServiceFeatureTable -> {
        // only service feature tables apply their edits to the service here
        if (!editor.context.isNetworkAvailable) {
          // The form is discarded before returning, so the unsent edit is dropped rather than kept
          // open.
          editor.formManager?.discard()
          return Failure(Exception(UnknownHostException()))
        }
        when (val res = editor.applyServiceEdits(table)) {
          is Success -> {
            // Only the first result that completed with errors is examined.
            val hasErrorResult = res.value.find { it.hasCompletedWithErrors() }
            if (hasErrorResult != null) {
              val attachmentErrors = hasErrorResult.attachmentResults.filter { attachmentResult ->
                attachmentResult.hasCompletedWithErrors()
              }.mapNotNull { it.error }
              when {
                // If the feature itself saved but some attachments failed, the feature is
                // refreshed, the form is discarded and every attachment error is returned
                // together; otherwise the feature error is wrapped, or a bare Exception when it is
                // null, and the form is left open.
                hasErrorResult.error == null && attachmentErrors.isNotEmpty() -> {
                  feature.refresh()
                  editor.formManager?.discard()
                  return Failure(LoadException.MultipleLoadException(ArrayList<Exception>(attachmentErrors)))
                }
                else -> {
                  return Failure(LoadException.WrappedLoadException(hasErrorResult.error ?: Exception()))
                }
              }
            }
            // A clean apply refreshes the feature from its table.
            feature.refresh()
          }
          is Failure -> {
            editor.formManager?.discard()
            return Failure(res.exception)
          }
        }
      }
    }
    when (editor.editMode) {
      // Modify posts related items computed now, Delete posts the list gathered before deletion,
      // and Create posts nothing.
      EditMode.Modify -> editor.mainViewModel.dialogEventLiveData.postEvent(relatedFeatureItems(feature))
      EditMode.Delete -> editor.mainViewModel.dialogEventLiveData.postEvent(relatedFeatures)
      else -> {}
    }
    return Success(Unit)
  }
}
