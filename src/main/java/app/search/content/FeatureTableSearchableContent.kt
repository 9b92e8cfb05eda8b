package app.search.content

import androidx.collection.LruCache
import app.editing.CoroutineLauncher
import app.portal.awaitLoadStatus
import app.portal.queryFeatureCount
import app.portal.queryFeatures
import app.ui.Result
import app.ui.Result.Failure
import app.ui.Result.Success
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class FeatureTableSearchableContent(
    val table: FeatureTable,
    val field: Field,
    val ignoreCase: Boolean,
    val extraFilter: String?
) {
    companion object {
        /**
         * Generates the search envelope from the specified location. If the location is a point,
         * the search envelope is its buffer and, if it's an envelope, its double size.
         */
        fun toSearchEnvelope(location: Geometry?): Envelope? = when (location) {
            is Point -> {
                val unit = location.spatialReference?.unit as? LinearUnit
                // Forty meters are converted into the spatial reference's linear unit, e.g. about
                // 131.2 in feet. If that unit is not linear, the raw value 40.0 is used in
                // whatever unit applies.
                val searchDistance = if (unit != null) LinearUnit(LinearUnitId.METERS).convertTo(unit, 40.0) else 40.0
                Envelope(location, searchDistance, searchDistance)
            }

            is Envelope -> {
                // For example, a 100 x 50 envelope becomes 200 x 100 about the same center.
                Envelope(location.center, 2 * location.width, 2 * location.height)
            }

            else -> null
        }

        /**
         * Recursively tries to find a suitable query based on the given results.
         * The assumption is that the further geometry is trimmed, the more performant
         * the querying becomes. Returns the first non-blank results set.
         *
         * @param table the table to query
         * @param query query parameters to use in requesting results from the table
         * @param minimumResultCount the minimum number of results that is required.
         * @param verifyFull whether to first count the results without the query's geometry.
         * @return a suitable [QueryParameters] based on the given [query], or null if there are no results.
         */
        suspend fun findSuitableQuery(
            table: FeatureTable,
            query: QueryParameters,
            minimumResultCount: Int,
            verifyFull: Boolean = true
        ): Result<QueryParameters?, Exception> {
            // The geometry is kept here because it may be cleared below, and the recursive pass
            // restores it.
            val extractedGeometry = query.geometry

            // Remove the geometry and get a count of results. If there are no results
            // then no point running the query again.
            if (verifyFull) query.geometry = null

            when (val resultCount = table.queryFeatureCount(query)) {
                is Result.Failure -> return Failure(resultCount.exception)
                is Result.Success -> {
                    val count = resultCount.value.toLong()
                    // In a recursive pass the geometry is kept, so the count covers only the
                    // features inside it.
                    if (!verifyFull) {
                        // If the count is still enough for our purposes then we'll return this
                        // since it's the smallest geometry yet.
                        if (count >= minimumResultCount) {
                            return Success(query)
                        }

                        val geom = query.geometry
                        val tableExtent = table.extent
                        if (geom is Envelope && tableExtent != null && tableExtent.isEmpty.not()) {
                            // If the table's extent doesn't fit inside the non-blank geometry then
                            // we'll get more results by trying using the table's loaded extent
                            val extentInNeededSR = if (tableExtent.spatialReference != geom.spatialReference) {
                                GeometryEngine.project(tableExtent, geom.spatialReference) as? Envelope
                            } else {
                                tableExtent
                            }
                            if (extentInNeededSR != null && !GeometryEngine.contains(geom, extentInNeededSR)) {
                                // On an Envelope this doubles its width and height around the same
                                // center. The recursion therefore ends once the envelope contains
                                // the table extent or the count reaches minimumResultCount.
                                query.geometry = toSearchEnvelope(query.geometry)
                                return findSuitableQuery(table, query, minimumResultCount, false)
                            }
                        }

                        // A narrow query is returned even when it yields fewer than the minimum,
                        // as long as something matched.
                        return if (count > 0) Success(query) else Success(null)
                    }

                    // Check to see if we have no results. If we do, then no need to recurse.
                    // If our result count is already less than (or equal to) our min results
                    // requirement then we also don't need to recurse.
                    if (count == 0L) return Success(null)
                    // The query returned here has its geometry cleared, so results are not limited
                    // by location.
                    if (count <= minimumResultCount) return Success(query)

                    // Without an original geometry there is nothing to narrow the query with.
                    if (extractedGeometry == null) {
                        return if (count > 0) Success(query) else Success(null)
                    }

                    // Now try it again using the geometry parameter which for some table types
                    // might be more performant.
                    query.geometry = extractedGeometry
                    // Passing false makes the next pass count within the geometry rather than
                    // across the whole table.
                    return findSuitableQuery(table, query, minimumResultCount, false)
                }
            }
        }
    }

    suspend fun search(query: SearchQuery): Result<Collection<GeoElement>, Exception> {
        val text = query.text
        val filter = extraFilter ?: ""

        val queryParams = QueryParameters()
        queryParams.whereClause = if (field.fieldType == Field.Type.TEXT) {
            CoroutineLauncher.buildLikeClause(field.name, text, ignoreCase)
        } else {
            // Non-text fields need numeric input. toPlainString keeps exponent notation out of the
            // clause, e.g. "1E+3" becomes "1000".
            val number = text.trim().toBigDecimalOrNull()
                ?: return Failure(IllegalArgumentException("Search text is not a number: $text"))
            "${field.name}=${number.toPlainString()}"
        }
        if (filter.isNotEmpty()) {
            // The parentheses stop an OR inside either part from binding across the AND.
            queryParams.whereClause = "(${queryParams.whereClause}) AND ($filter)"
        }
        queryParams.setReturnGeometry(true)
        // A null location leaves the geometry null, so the search is not spatial.
        if (table.extent != null) {
            queryParams.spatialRelationship = QueryParameters.SpatialRelationship.ENVELOPE_INTERSECTS
            queryParams.geometry = toSearchEnvelope(query.location)
        }

        try {
            // A load failure is returned before any count or feature query runs.
            table.awaitLoadStatus()
        } catch (e: Exception) {
            return Failure(e)
        }

        when (val result = findSuitableQuery(table, queryParams, query.maxResults, true)) {
            is Failure -> return Failure(result.exception)
            is Success -> {
                // A null query means no features matched.
                val optimalQuery = result.value ?: return Success(emptyList())
                when (val result2 = table.queryFeatures(optimalQuery)) {
                    is Failure -> return Failure(result2.exception)
                    is Success -> {
                        val queryResult = result2.value
                        val comparator = query.location?.let { l ->
                            FeatureDistanceComparator<Feature>(LruCache<Geometry, Double>(query.maxResults * 2), l)
                        }
                        return Success(buildResultsList(queryResult, query.maxResults, comparator))
                    }
                }
            }
        }
    }

    /**
     * Collects up to [maxResults] features from the query result. When a comparator is given,
     * the features that compare lowest are kept, in sorted order.
     */
    private suspend fun buildResultsList(
        queryResults: FeatureQueryResult,
        maxResults: Int,
        comparator: FeatureDistanceComparator<Feature>?
        ): List<Feature> {
        val iterator = queryResults.iterator()
        val list = ArrayList<Feature>()

        if (comparator != null) {
            // On cancellation the loop stops and returns the features collected so far instead of
            // throwing.
            while (iterator.hasNext() && currentCoroutineContext().isActive) {
                // We have a list but we haven't reached the max yet so just add it straight
                // away and keep accumulating.
                val feature = iterator.next()
                if (list.size < maxResults) {
                    list.add(feature)
                    if (list.size == maxResults) {
                        // If we now meet the max, then sort the list
                        list.sortWith(comparator)
                    }
                } else {
                    // We're already at our maximum so a closer feature replaces the last
                    // entry, keeping the list sorted and at maxResults elements.
                    val last = list.last()
                    // A tie (compare result 0) keeps the existing last entry, so among equally
                    // distant features the one read earlier wins.
                    if (comparator.compare(feature, last) == -1) {
                        list.add(feature)
                        list.sortWith(comparator)
                        // The new feature is added and sorted in before the old last entry is
                        // removed, which keeps the list at exactly maxResults.
                        list.remove(last)
                    }
                }
            }
            // A list shorter than maxResults has not been sorted in the loop, so sort it here.
            if (list.size < maxResults) list.sortWith(comparator)
        } else {
            // Without a comparator, the first maxResults features are kept in query order.
            while (list.size < maxResults && currentCoroutineContext().isActive && iterator.hasNext()) {
                list.add(iterator.next())
            }
        }
        return list
    }
}
