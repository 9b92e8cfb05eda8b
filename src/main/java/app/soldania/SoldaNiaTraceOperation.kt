/*
 * Runs a utility network trace starting from one feature and packs the trace's geometry, function
 * outputs and result features into a SoldaNiaResult. query waits for the network to load, builds a
 * starting element from the feature with the optional terminal, and, if referencePoint was set
 * first, places that element along the feature's polyline. It then runs the named trace
 * configuration and splits the returned results by type. It fetches and loads the features behind
 * the element results unless their count is above the configured maximum.
 */
package app.soldania

import app.editing.onFailure
import app.portal.awaitLoadStatus
import app.portal.createElementOrNull
import app.portal.fetchFeaturesForElements
import app.portal.trace
import app.settings3.AppSettings
import app.ui.Result
import app.ui.Result.Failure
import app.ui.Result.Success
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.SoldaNia
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters
import java.security.InvalidParameterException

class SoldaNiaTraceOperation(
    val network: SoldaNia,
    val feature: ArcGISFeature,
    val traceConfiguration: UtilityNamedTraceConfiguration,
    val terminal: UtilityTerminal?,
): FeatureQuery {

    /**
     * Set this before calling query to start the trace at the point on the feature's polyline
     * nearest this location; null keeps the element as created.
     */
    var referencePoint: Point? = null

    val configName = traceConfiguration.name

    override suspend fun query(): Result<SoldaNiaResult, Exception> {
        network.awaitLoadStatus()
        if (network.loadStatus != LoadStatus.LOADED)
            return Failure(network.loadError)

        // If no element can be created for the feature, the query fails as invalid.
        val element = createElementOrNull(network, feature)
            ?: return validationFailureOf()

        element.terminal = terminal

        // Place the starting point along the edge nearest to the reference point
        referencePoint?.let { reference ->
            val geometry = GeometryEngine.project(GeometryEngine.removeZ(feature.geometry), reference.spatialReference)
                ?: return Failure(InvalidParameterException())

            // Z is removed and the geometry is projected into the reference point's spatial
            // reference so fractionAlong compares like coordinates; any non-polyline geometry
            // fails here.
            if (geometry !is Polyline)
                return Failure(InvalidParameterException())

            val fraction = GeometryEngine.fractionAlong(geometry, reference, -1.0)
            // A NaN fraction leaves fractionAlongEdge at its default.
            if (!fraction.isNaN())
                element.fractionAlongEdge = fraction
        }

        val params = UtilityTraceParameters(traceConfiguration, listOf(element))
        // A failed trace returns its error; any other non-Success result yields an empty
        // SoldaNiaResult.
        val traceResult = trace(network, params).onFailure { return Failure(it) }
        if (traceResult !is Success) {
            return success()
        }

        // Only the first geometry result is read, and its empty parts are dropped, so geoms may be
        // an empty list.
        val geometryResult = traceResult.value
            .filterIsInstance<UtilityGeometryTraceResult>()
            .firstOrNull()
        val geoms = geometryResult?.let { result ->
            listOfNotNull(
                result.polygon,
                result.polyline,
                result.multipoint
            ).filterNot { it.isEmpty }
        } ?: emptyList()

        // Each function output becomes its network attribute name paired with the result's
        // toString text.
        val functions: List<TraceFunctionOutput> = traceResult.value.filterIsInstance<UtilityFunctionTraceResult>()
            .firstOrNull()?.let { result ->
                result.functionOutputs.map { functionOutput ->
                    val name = functionOutput.function.networkAttribute.name
                    val summary = functionOutput.result.toString()
                    TraceFunctionOutput(name, summary)
                }
            } ?: emptyList()

        val elementResult = traceResult.value.filterIsInstance<UtilityElementTraceResult>().firstOrNull()
        val elements = elementResult?.elements

        // With no elements, the result still carries the geometry and function outputs, but no
        // features.
        if (elements.isNullOrEmpty()) {
            return Success(SoldaNiaResult(null, geoms, functions, false, 9))
        }

        val maxResults = elements.size
        // A missing setting means no limit; for example, 600 elements with a limit of 500 fail as
        // Unavailable before any features are fetched.
        val maxTraceResults = AppSettings.getMaxTraceResults() ?: Int.MAX_VALUE
        if (maxResults > maxTraceResults) {
            return Failure(QueryFailure.Unavailable())
        }

        val results = fetchFeaturesForElements(network, elements)
            .onFailure {
                return Failure(it)
            }

        if (results !is Success) {
            return success()
        }

        // Each fetched feature is awaited until loaded before the result is returned.
        results.value.forEach { feature ->
            feature.awaitLoadStatus()
        }

        return Success(
            SoldaNiaResult(
                results.value,
                geoms,
                functions, false, 8
            )
        )
    }

    /**
     * An empty SoldaNiaResult built from its default arguments.
     */
    private fun success(): Result<SoldaNiaResult, Exception> = Success(
        SoldaNiaResult()
    )

    private fun validationFailureOf(): Result<SoldaNiaResult, Exception> = Failure(QueryFailure.Invalid())
}
