/*
 * Wraps a LocatorTask's forward geocoding, suggestion geocoding, suggestion lookup and reverse
 * geocoding as suspend functions that await the task's futures. The forward, suggestion and
 * suggest calls return Success with the result list, and turn any Exception into Failure. Reverse
 * geocoding returns a nullable string instead. It gives null when the task fails to load, when the
 * call fails or when there is no match. Otherwise it builds one display address from the match's
 * attributes, with fallbacks.
 */
package app.portal

import app.editing.normalize
import app.ui.Result
import app.ui.Result.Failure
import app.ui.Result.Success
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.tasks.geocode.GeocodeParameters
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.arcgisruntime.tasks.geocode.ReverseGeocodeParameters
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters
import com.esri.arcgisruntime.tasks.geocode.SuggestResult

/**
 * Exceptions from starting the call and from awaiting its future are both caught, so callers only
 * ever see a Result.
 */
suspend fun geocodeAddress(
    task: LocatorTask,
    searchText: String,
    parameters: GeocodeParameters
): Result<List<GeocodeResult>, Exception> = try {
    val future = task.geocodeAsync(searchText, parameters)
    val results = future.awaitFuture()
    Success(results)
} catch (e: Exception) {
    Failure(e)
}

suspend fun geocodeSuggestion(
    task: LocatorTask,
    result: SuggestResult,
    parameters: GeocodeParameters
): Result<List<GeocodeResult>, Exception> = try {
    val future = task.geocodeAsync(result, parameters)
    val results = future.awaitFuture()
    Success(results)
} catch (e: Exception) {
    Failure(e)
}

suspend fun reverseGeocodeAddress(
    task: LocatorTask,
    location: Point
): String? {
    try {
        task.awaitLoadStatus()
    } catch (e: Exception) {
        return null
    }

    // A task can finish awaiting its load status without throwing and still be unusable, so the
    // load error is checked separately.
    if (task.loadError != null) return null

    val parameters = ReverseGeocodeParameters().apply {
        maxDistance = 100.0
        outputSpatialReference = location.spatialReference
        // The "*" entry requests every attribute, which the Address, City, Region, Neighborhood,
        // Place_addr and Match_addr lookups below depend on.
        resultAttributeNames.add("*")
    }
    val result = try {
        val future = task.reverseGeocodeAsync(location, parameters)
        // Only the first candidate is used, and an empty list returns null straight out of the
        // function.
        future.awaitFuture().firstOrNull() ?: return null
    } catch (e: Exception) {
        return null
    }

    var outputAddress = result.attributes["Address"] as? String

    when {
        outputAddress != null -> {
            val city = (result.attributes["City"] as? String).orEmpty()
            val region = (result.attributes["Region"] as? String).orEmpty()
            val neighborhood = (result.attributes["Neighborhood"] as? String).orEmpty()

            // For example, Address "1 Main St", City "Springfield" and Region "IL" give "1 Main
            // St, Springfield, IL". If the City is present but the Region is empty, the
            // Neighborhood is used instead. If neither applies, the Address is kept as is.
            when {
                city.isNotEmpty() && region.isNotEmpty() -> {
                    // append city & region
                    val cityAndRegion = "$city, $region"
                    outputAddress =
                        if (outputAddress.isNotEmpty()) "$outputAddress, $cityAndRegion" else cityAndRegion
                }

                neighborhood.isNotEmpty() -> {
                    // fallback to neighborhood
                    outputAddress =
                        if (outputAddress.isEmpty()) {
                            neighborhood
                        } else {
                            // append to address name
                            "$outputAddress, $neighborhood"
                        }
                }
            }
        }

        // fallbacks
        result.attributes["Place_addr"] is String -> {
            // This branch is reached only when Address is missing or not a String, and the
            // is-check guarantees that this cast is non-null.
            outputAddress = result.attributes["Place_addr"] as String?
        }

        else -> {
            // Match_addr is the last resort and may itself be missing, which leads to a null
            // return.
            outputAddress = result.attributes["Match_addr"] as? String
        }

    }

    // Normalization is applied to the final string only.
    return outputAddress?.normalize()
}

suspend fun suggest(
    task: LocatorTask,
    searchText: String,
    parameters: SuggestParameters
): Result<List<SuggestResult>, Exception> = try {
    val future = task.suggestAsync(searchText, parameters)
    val results = future.awaitFuture()
    Success(results)
} catch (e: Exception) {
    Failure(e)
}
