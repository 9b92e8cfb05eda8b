package app.portal

import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import com.esri.arcgisruntime.data.RelatedQueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer

/** Returns all the features added to the local geodatabase. */
suspend fun ArcGISFeatureTable.addedFeatures(): Result<FeatureQueryResult, Exception> {
    // Any failure of the async call is returned as a Failure instead of being thrown to the
    // caller.
    return try {
        Result.Success(addedFeaturesAsync.awaitFuture())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Returns the count of features that have been added to the local geodatabase. */
suspend fun ArcGISFeatureTable.addedFeaturesCount(): Result<Long, Exception> {
    return try {
        Result.Success(addedFeaturesCountAsync.awaitFuture())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Returns the features that have been deleted from the local geodatabase. */
suspend fun ArcGISFeatureTable.deletedFeatures(): Result<FeatureQueryResult, Exception> {
    return try {
        Result.Success(deletedFeaturesAsync.awaitFuture())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Returns the count of features that have been deleted of the local geodatabase. */
suspend fun ArcGISFeatureTable.deletedFeaturesCount(): Result<Long, Exception> {
    return try {
        Result.Success(deletedFeaturesCountAsync.awaitFuture())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Finds the [FeatureTemplate] that matches the [typeValue] for the given type-ID field. */
fun <T> ArcGISFeatureTable.findTemplateByTypeId(typeValue: T?): FeatureTemplate? {
    // A null type value or a table without a type-ID field yields no template rather than an
    // error.
    typeValue ?: return null
    val typeIdField = typeIdField ?: return null

    // Types without templates contribute nothing, and the first matching template across all
    // feature types wins, so a duplicate type value resolves to the earliest type's template.
    return layerInfo.featureTypes?.flatMap { it.templates }?.firstOrNull {
        // String values compare case-insensitively and a non-String prototype value never matches
        // a String; other types need exact equality, so Int 1 does not match Long 1L.
        when (typeValue) {
            is String -> (it.prototypeAttributes[typeIdField] as? String)?.equals(typeValue, ignoreCase = true)
                ?: false

            else -> it.prototypeAttributes[typeIdField] == typeValue
        }
    }
}

/** Returns the layer URL, or else the geodatabase service URL followed by the service layer ID. */
fun ArcGISFeatureTable.getServiceUrl(): String? {
    // An empty layer URL is treated like a missing one and falls through to the geodatabase path.
    if (!layerInfo?.url.isNullOrEmpty())
        return layerInfo.url
    if (this is GeodatabaseFeatureTable) {
        // With service URL ".../FeatureServer" and layer ID 3 this gives ".../FeatureServer/3"; a
        // table whose geodatabase is null returns null.
        return geodatabase?.let { it.serviceUrl + '/' + serviceLayerId }
    }
    return null
}

/** Returns `true` if this table is part of a subtype feature layer. */
fun ArcGISFeatureTable.isSubtypeTable(): Boolean = layer is SubtypeFeatureLayer

suspend fun ArcGISFeatureTable.queryRelatedFeatureCount(
    feature: ArcGISFeature,
    parameters: RelatedQueryParameters
): Result<Long, Exception> {
    return try {
        val result = queryRelatedFeatureCountAsync(feature, parameters).awaitFuture()
        Result.Success(result)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Queries related features with all the fields available on the destination table. */
suspend fun ArcGISFeatureTable.queryRelatedFeaturesAllAttributes(
    feature: ArcGISFeature,
    parameters: RelatedQueryParameters
): Result<List<RelatedFeatureQueryResult>, Exception> {
    return try {
        val result =
            if (this is ServiceFeatureTable)
                queryRelatedFeaturesAsync(
                    feature,
                    parameters,
                    ServiceFeatureTable.QueryFeatureFields.LOAD_ALL
                ).awaitFuture()
            else
                queryRelatedFeaturesAsync(feature, parameters).awaitFuture()
        Result.Success(result)
    } catch (e: java.lang.Exception) {
        Result.Failure(e)
    }
}

/** Resolves the fieldname to the correct casing of underlying table field.
 * Returns `null` if [fieldName] is not found in the table. */
fun ArcGISFeatureTable.resolveFieldName(fieldName: String): String? {
    // A lookup failure is treated as not found so the case-insensitive scan below still runs.
    val field = try {
        getField(fieldName)
    } catch (e: Exception) {
        null
    }
    // The table's own spelling is returned, so "OBJECTID" requested as "objectid" comes back as
    // "OBJECTID".
    return if (field != null)
        field.name
    else
        fields.firstOrNull { it.name.equals(fieldName, ignoreCase = true) }?.name
}

/** Returns all the features updated in the local geodatabase. */
suspend fun ArcGISFeatureTable.updatedFeatures(): Result<FeatureQueryResult, Exception> {
    return try {
        Result.Success(updatedFeaturesAsync.awaitFuture())
    } catch (e: java.lang.Exception) {
        Result.Failure(e)
    }
}

/** Returns the count of updated features that have been edited in the local geodatabase. */
suspend fun ArcGISFeatureTable.updatedFeaturesCount(): Result<Long, Exception> {
    return try {
        Result.Success(updatedFeaturesCountAsync.awaitFuture())
    } catch (e: java.lang.Exception) {
        Result.Failure(e)
    }
}
