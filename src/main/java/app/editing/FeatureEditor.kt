/*
 * Holds the state of one feature edit session: the feature being created or changed, its form
 * manager, its edit mode and the GNSS metadata of its vertices. createFeature and modifyFeature
 * set editMode, raise isEditing, store currentFeature and start a VelmeZaManager for the feature's
 * form. stopEditing then either saves through FeatureSaveCoroutine or reverts attachments and
 * local edits, and clears the session only when that succeeds. The vertex lists are filled during
 * the session and read by applyGnssAttributes, which writes the last vertex's values into a point
 * feature's GNSS fields.
 */
package app.editing

import app.portal.FeatureExtensions
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.velmeza.VelmeZaManager
import app.featureutils.FeatureUtils
import app.location2.GnssUtilKt
import app.portal.applyEdits
import app.portal.tryAwait
import app.portal.undoLocalEdits
import app.ui.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureEditResult
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.MainViewModel
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the state for editing or creating features.
 */
class FeatureEditor(
    val context: Context,
    private val scope: CoroutineScope,
    @JvmField val mainViewModel: MainViewModel
) {

    enum class EditMode { Create, Modify, Delete }

    /**
     * Null outside a session; createFeature or modifyFeature sets it, and a successful stopEditing
     * clears it.
     */
    @JvmField var currentFeature: ArcGISFeature? = null
    @JvmField var formManager: VelmeZaManager? = null

    /**
     * Stays true from the start of createFeature or modifyFeature until stopEditing succeeds;
     * LiveData requires value to be set on the main thread.
     */
    val isEditing = MutableLiveData(false)
    @JvmField var editMode = EditMode.Create
    /**
     * Filled in the background by modifyFeature from the feature's metadata attachment, so it may
     * still be empty right after that call returns.
     */
    @JvmField var createdVertices: MutableList<VertexMetadata> = ArrayList()
    /**
     * Metadata of accepted vertices; applyGnssAttributes reads only the last entry.
     */
    @JvmField var modifiedVertices: MutableList<VertexMetadata> = ArrayList()
    @JvmField val pendingAttachments = ArrayList<Long>()

    /**
     * When the table is connected to its service geodatabase, edits are applied for the whole
     * geodatabase and only this table's results are returned; otherwise only this table's edits
     * are applied.
     */
    suspend fun applyServiceEdits(table: ServiceFeatureTable): Result<List<FeatureEditResult>, Exception> {
        val database = table.serviceGeodatabase
        if (database != null && database.connectedTables?.contains(table) == true) {
            val result = table.serviceGeodatabase?.let { it.applyEditsAsync().tryAwait() }
            when (result) {
                is Result.Failure -> {
                    // The runtime error code is read from the cause of the wrapped exception, not
                    // from the exception itself.
                    val error = result.exception.cause as? ArcGISRuntimeException
                    // For this one error code the call retries with applyEdits on the table alone;
                    // every other failure is returned unchanged.
                    if (error?.errorCode == 3081) {
                        return applyEdits(table)
                    }
                    return Result.Failure(result.exception)
                }
                is Result.Success -> {
                    // Returns an empty list when the geodatabase results hold no entry for this
                    // table.
                    return Result.Success(result.value.find { it.table == table }?.editResults.orEmpty())
                }
                else -> Unit
            }
        }
        // Reached when the table is not connected, and also when the geodatabase call gave neither
        // a Failure nor a Success.
        return applyEdits(table)
    }

    /**
     * Copies a feature's attributes in their original order, setting the global id, object id,
     * GNSS fields and extra fields to null; the keys are kept, with null values, rather than
     * removed.
     */
    private fun buildAttributeMap(
        feature: Feature,
        additionalExcluded: List<String>
    ): LinkedHashMap<String, Any?> {
        // Throws IllegalStateException when the feature's table is not an ArcGISFeatureTable.
        val table = checkNotNull(feature.featureTable as? ArcGISFeatureTable)
        val attributes = LinkedHashMap(feature.attributes)
        attributes[table.globalIdField] = null
        attributes[table.objectIdField] = null
        GnssUtilKt.getEsriGnssFieldNames(table).values.forEach {
            attributes[it] = null
        }
        additionalExcluded.forEach { field ->
            attributes[field] = null
        }
        return attributes
    }

    fun createFeature(
        featureTemplateInfo: FeatureSource,
        copyFrom: Feature?,
        location: Geometry?,
        acceptedVertices: List<VertexMetadata>?,
        isPopup: Boolean?,
        parentFeature: ArcGISFeature?,
        attributeOverrides: Map<String, Any?>?
    ) {
        editMode = EditMode.Create
        isEditing.value = true
        // A popup-based creation starts with no geometry, and a copy falls back to the given
        // location when the source has no geometry.
        val sourceGeometry = when {
            isPopup == true -> null
            copyFrom != null -> copyFrom.geometry ?: location
            else -> location
        }
        var rawGeometry = sourceGeometry
        // Drops M and Z values the target table cannot store; for example, a point with Z placed
        // in a table without Z is passed through removeZ.
        if (rawGeometry != null && !featureTemplateInfo.featureTable.hasM() && rawGeometry.hasM()) {
            rawGeometry = GeometryEngine.removeM(rawGeometry)
        }
        if (rawGeometry != null && !featureTemplateInfo.featureTable.hasZ() && rawGeometry.hasZ()) {
            rawGeometry = GeometryEngine.removeZ(rawGeometry)
        }
        val geometryType = featureTemplateInfo.featureTable.geometryType
        currentFeature = when {
            // A single point is wrapped as a one-vertex polyline or polygon, so the new geometry
            // matches the table's type.
            rawGeometry is Point && geometryType == GeometryType.POLYLINE ->
                featureTemplateInfo.createFeatureAt(Polyline(PointCollection(listOf(rawGeometry))))
            rawGeometry is Point && geometryType == GeometryType.POLYGON ->
                featureTemplateInfo.createFeatureAt(Polygon(PointCollection(listOf(rawGeometry))))
            else ->
                featureTemplateInfo.createFeatureAt(rawGeometry)
        }

        if (copyFrom != null) {
            // The copied attributes exclude the type id field as well as the fields nulled by
            // buildAttributeMap.
            val excluded = listOf(featureTemplateInfo.featureTable.typeIdField)
            currentFeature?.let { FeatureExtensions.applyPopupValues(it, context, buildAttributeMap(copyFrom, excluded)) }
        }
        if (attributeOverrides != null) {
            currentFeature?.let { newFeature ->
                val floorAttribute = FeatureUtils.getFloorField(newFeature)
                // The floor field is matched case-insensitively, so with a floor field "FLOOR" an
                // override keyed "floor" is dropped.
                val overrides = if (floorAttribute != null) {
                    attributeOverrides.filterKeys { it.lowercase() != floorAttribute.lowercase() }
                } else attributeOverrides
                FeatureExtensions.applyPopupValues(newFeature, context, overrides)
            }
        }
        // The parent is related only to a brand new feature or to a copy made within the same
        // table.
        if (parentFeature != null && (copyFrom == null || copyFrom.featureTable == currentFeature?.featureTable)) {
            currentFeature?.relateFeature(parentFeature)
        }

        currentFeature?.let { feature ->
            if (GnssUtilKt.hasGnssFields(feature)) {
                // Only point tables, or tables that support attachments, get vertex metadata here.
                if (geometryType == GeometryType.POINT || feature.featureTable.hasAttachments()) {
                    if (!acceptedVertices.isNullOrEmpty()) {
                        modifiedVertices.addAll(acceptedVertices)
                        // Writes the GNSS fields right away; applyGnssAttributes changes nothing
                        // unless the table is a point table.
                        applyGnssAttributes()
                    } else if (geometryType != GeometryType.POINT) {
                        // With no accepted vertices, each vertex of a multipart geometry gets
                        // metadata of unknown source; vertices whose key cannot be encoded are
                        // skipped.
                        val vertexList = (rawGeometry as? Multipart)?.parts?.partsAsPoints?.mapNotNull {
                            GnssUtilKt.encodePointKey(it)?.let { hash ->
                                VertexMetadata(hash, GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown))
                            }
                        }.orEmpty()
                        modifiedVertices.addAll(vertexList)
                    }
                }
            }
            // Throws IllegalArgumentException when no map is loaded; by then currentFeature and
            // isEditing have already been set.
            val arcGISMap = requireNotNull(mainViewModel.map.value)
            val formDefinition = mainViewModel.dataManager?.getFormDefinition(feature.featureTable)
            formManager = VelmeZaManager(
                scope, context, feature, arcGISMap, formDefinition, mainViewModel.userName
            ).apply { start() }
        }
    }

    /**
     * True when no feature is being edited. A new feature needs only a table that has geometry and
     * is editable; an existing feature also needs geometry-edit capability, update rights, and a
     * popup definition that allows it, with a missing definition counting as allowed.
     */
    val isGeometryEditable: Boolean
        get() {
            val feature = currentFeature ?: return true
            val isCreation = editMode == EditMode.Create
            return feature.featureTable.hasGeometry() &&
                    feature.featureTable.isEditable &&
                    (isCreation ||
                            feature.featureTable.canEditGeometry() &&
                            feature.canUpdateGeometry() &&
                            feature.featureTable.canUpdate(feature) &&
                            (feature.featureTable.popupDefinition?.isAllowEditGeometry ?: true))
        }

    /**
     * Starts editing an existing feature: sets editMode and isEditing, stores the feature and
     * starts a form manager for it.
     */
    fun modifyFeature(feature: ArcGISFeature) {
        editMode = EditMode.Modify
        isEditing.value = true
        currentFeature = feature
        val arcGISMap = requireNotNull(mainViewModel.map.value)
        val formDefinition = mainViewModel.dataManager?.getFormDefinition(feature.featureTable)
        val formManager = VelmeZaManager(
            scope, context, feature, arcGISMap, formDefinition, mainViewModel.userName
        )
        val geometryType = feature.featureTable.geometryType
        if (geometryType == GeometryType.POINT) {
            // The key falls back to 0 when the geometry is not a Point or cannot be encoded.
            val acceptedIds = (feature.geometry as? Point)?.let {
                GnssUtilKt.encodePointKey(it) ?: 0L
            } ?: 0L
            modifiedVertices.add(
                VertexMetadata(acceptedIds, GNSSMetadata(feature))
            )
        } else {
            if (GnssUtilKt.hasGnssFields(feature) && feature.canEditAttachments()) {
                // Reads the metadata attachment off the calling thread; its vertices reach
                // createdVertices only after this method has returned.
                scope.launch(Dispatchers.Default) {
                    val metadata = GNSSMetadata.getMetadataAttachment(feature, false)
                    metadata?.let {
                        createdVertices.addAll(GNSSMetadata.retrieveMetadata(it).orEmpty())
                    }
                }
            }
        }
        // The manager is stored only after start, unlike createFeature, which stores it through
        // apply.
        formManager.start()
        this.formManager = formManager
    }

    /**
     * Ends the session by saving when isConfirmed is true, or by discarding the changes otherwise.
     */
    suspend fun stopEditing(isConfirmed: Boolean): Result<Unit, Exception> {
        // A confirmed stop saves the feature (FeatureSaveCoroutine: its GNSS metadata, the form's
        // values or the delete, then a service feature table's edits).
        val result: Result<Unit, Exception> = if (isConfirmed) {
            // The save runs on the Default dispatcher; the state reset below runs back on the
            // caller's context.
            withContext(Dispatchers.Default) {
                FeatureSaveCoroutine(this@FeatureEditor).run()
            }
        } else {
            // Cancelling reverts attachment changes, undoes the table's local edits when it is a
            // service table, refreshes the feature so it drops in-memory changes, and selects it
            // again.
            formManager?.popupManager?.attachmentManager?.revertChanges()
            val table = currentFeature?.featureTable as? ServiceFeatureTable
            if (table != null) {
                undoLocalEdits(table)
            }
            currentFeature?.refresh()
            currentFeature?.let { feature ->
                mainViewModel.selectElement(feature)
            }
            Result.Success(Unit)
        }
        // On failure the feature, form manager and isEditing are all kept, so a later call can
        // retry the save or cancel.
        if (result is Result.Success) {
            isEditing.value = false
            currentFeature?.let { feature ->
                (feature.featureTable.layer as? FeatureLayer)?.setFeatureVisible(feature, true)
            }
            currentFeature = null
            // Closing happens before the reference is cleared; a failed save skips this step.
            formManager?.close()
            formManager = null
        }
        return result
    }

    /**
     * Writes the last modified vertex's metadata into a point feature's GNSS fields, matching
     * field names case-insensitively; with no vertices every field is set to null.
     */
    fun applyGnssAttributes() {
        val feature = currentFeature ?: return
        // Features without a table, and features in non-point tables, are left unchanged.
        if (feature.featureTable == null || feature.featureTable.geometryType != GeometryType.POINT) {
            return
        }
        val gnss = modifiedVertices.lastOrNull()?.metadata
        if (feature.featureTable.geometryType == GeometryType.POINT) {
            val attributes = feature.attributes
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_receiver", gnss?.receiverModel)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_h_rms", gnss?.horizontalAccuracy)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_v_rms", gnss?.verticalAccuracy)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_latitude", gnss?.latitude)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_longitude", gnss?.longitude)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_altitude", gnss?.altitudeHae)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_pdop", gnss?.pDop)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_hdop", gnss?.hDop)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_vdop", gnss?.vDop)
            // Some values are turned into numbers through the feature's field, by getShortAsNumber
            // or getIntegerAsNumber.
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_fixtype", GnssUtilKt.getShortAsNumber(feature, "esrignss_fixtype", gnss?.fixType))
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_correctionage", gnss?.correctionAgeSeconds)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_stationid", GnssUtilKt.getShortAsNumber(feature, "esrignss_stationid", gnss?.stationId))
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_numsats", GnssUtilKt.getShortAsNumber(feature, "esrignss_numsats", gnss?.numberOfSatellites))
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_fixdatetime", gnss?.fixDateTime)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_direction", gnss?.direction)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_speed", gnss?.speed)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrisnsr_azimuth", gnss?.azimuth)
            // The position source type is stored as its enum ordinal.
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_positionsourcetype", GnssUtilKt.getIntegerAsNumber(feature, "esrignss_positionsourcetype", gnss?.positionSourceType?.ordinal))
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_h_stddev", gnss?.standardDeviation)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_avg_positions", GnssUtilKt.getIntegerAsNumber(feature, "esrignss_avg_positions", gnss?.pointCount))
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_avg_h_rms", gnss?.averageHorizontalAccuracy)
            GnssUtilKt.replaceIgnoreCase(attributes, "esrignss_avg_v_rms", gnss?.averageVerticalAccuracy)
        }
    }
}
