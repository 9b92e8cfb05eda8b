/*
 * Wraps ArcGIS Runtime feature-table work as suspend functions that return Result values instead
 * of throwing. That work covers adding, updating, deleting and querying features, and applying or
 * undoing edits. Some functions catch exceptions themselves and turn them into Result.Failure;
 * others pass the returned future through tryAwait and unwrap. The remaining functions are
 * synchronous checks that decide whether a field can serve as a filter. Those checks look at the
 * field's coded-value domain, the table's type-id field, the field type and the layer's floor
 * field.
 */
package app.portal

import app.editing.unwrap
import app.ui.Result

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureCollectionTable
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.data.StatisticsQueryParameters
import com.esri.arcgisruntime.data.StatisticsQueryResult
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer

/**
 * Any exception thrown while awaiting the add becomes Failure, so callers never see a thrown
 * error.
 */
suspend fun addFeature(table: FeatureCollectionTable, feature: Feature): Result<Unit, Exception> =
        try {
            table.addFeatureAsync(feature).awaitFuture()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(e)
        }

suspend fun addFeatures(table: ArcGISFeatureTable, features: Iterable<Feature>): Result<Unit, Exception> =
        table.addFeaturesAsync(features).tryAwait().unwrap()

suspend fun applyEdits(table: ServiceFeatureTable) =
        table.applyEditsAsync().tryAwait()

/**
 * The name match ignores case. The result is null when no field matches or when the matched
 * field's domain is not a CodedValueDomain.
 */
fun getCodedValueDomain(fieldName: String, table: FeatureTable): CodedValueDomain? =
        table.fields
                .firstOrNull { fieldName.equals(it.name, ignoreCase = true) }
                ?.domain as? CodedValueDomain

suspend fun deleteFeature(table: FeatureTable, feature: Feature): Result<Unit, Exception> =
        try {
            table.deleteFeatureAsync(feature).awaitFuture()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(e)
        }

/**
 * An empty iterable returns Success at once, without calling the table.
 */
suspend fun deleteFeatures(table: FeatureTable, features: Iterable<Feature>): Result<Unit, Exception> =
        if (!features.any()) Result.Success(Unit)
        else table.deleteFeaturesAsync(features).tryAwait().unwrap()

fun hasCodedValueDomain(fieldName: String, table: FeatureTable) =
        with(getCodedValueDomain(fieldName, table)) {
            // If the field itself has no coded-value domain, this falls back to the feature types.
            // It is true when any type maps this field name, ignoring case, to a CodedValueDomain.
            // A non-ArcGIS table gives null, and null == true is false.
            if (this != null) true
            else (table as? ArcGISFeatureTable)
                    ?.featureTypes
                    ?.any { it.domains.any { (key, value) -> fieldName.equals(key, ignoreCase = true) && value is CodedValueDomain } } == true
        }

/**
 * The comparison is exact and case-sensitive. For a non-ArcGIS table, null is compared with
 * fieldName, so the result is false.
 */
fun isTypeIdField(fieldName: String, table: FeatureTable) =
    (table as? ArcGISFeatureTable)?.typeIdField == fieldName

/**
 * This lookup is case-sensitive, unlike getCodedValueDomain, and a missing field returns false
 * early. For example, a TEXT field used as the layer's floor field returns false. A DATE field
 * returns false even when it has a coded domain.
 */
fun isFilterField(fieldName: String, table: FeatureTable): Boolean =
        with (table.fields.firstOrNull { it.name == fieldName } ?: return false) {
            ((hasCodedValueDomain(fieldName, table) || isTypeIdField(fieldName, table) || fieldType == Field.Type.TEXT)
                    && fieldType != Field.Type.DATE
                    && ((table.layer as? FeatureLayer)?.floorDefinition?.floorField != fieldName))
        }

suspend fun FeatureTable.queryExtent(parameters: QueryParameters): Result<Envelope, Exception> =
        try {
            Result.Success(queryExtentAsync(parameters).awaitFuture())
        } catch (e: Exception) {
            Result.Failure(e)
        }

suspend fun FeatureTable.queryFeatureCount(parameters: QueryParameters): Result<Long, Exception> =
        try {
            Result.Success(queryFeatureCountAsync(parameters).awaitFuture())
        } catch (e: Exception) {
            Result.Failure(e)
        }

suspend fun FeatureTable.queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult, Exception> =
        try {
            // For a ServiceFeatureTable, the query passes LOAD_ALL so returned features carry all
            // their fields. Other tables use the default overload.
            Result.Success(
                    if (this is ServiceFeatureTable) queryFeaturesAsync(parameters, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL).awaitFuture()
                    else queryFeaturesAsync(parameters).awaitFuture())
        } catch (e: Exception) {
            Result.Failure(e)
        }

suspend fun FeatureTable.queryStatistics(parameters: StatisticsQueryParameters): Result<StatisticsQueryResult, Exception> =
        try {
            Result.Success(queryStatisticsAsync(parameters).awaitFuture())
        } catch (e: Exception) {
            Result.Failure(e)
        }

suspend fun undoLocalEdits(table: ServiceFeatureTable): Result<Unit, Exception> =
        table.undoLocalEditsAsync().tryAwait().unwrap()

suspend fun updateFeatures(table: ArcGISFeatureTable, features: Iterable<Feature>): Result<Unit, Exception> =
        table.updateFeaturesAsync(features).tryAwait().unwrap()
