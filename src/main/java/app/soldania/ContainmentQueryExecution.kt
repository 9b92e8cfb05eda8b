/*
 * Finds what a network feature sits inside and what it holds, using the utility network's
 * containment associations. The network must finish loading, and the feature must map to a utility
 * element. Associations are then split by which side matches that element, and both element lists
 * are turned into features. Any failed step makes execute return null instead of a partial result.
 */
package app.soldania

import app.portal.awaitLoadStatus
import app.portal.createElementOrNull
import app.portal.fetchFeaturesForElements
import app.portal.getAssociations
import app.ui.Result
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType
import com.esri.arcgisruntime.utilitynetworks.UtilityElement

/**
 * The query supplies both the network and the feature; execute may be called repeatedly and
 * recomputes each time.
 */
internal class ContainmentQueryExecution(private val query: NetworkFeature) {
    suspend fun execute(): ContainmentQueryResult? {

        query.network.awaitLoadStatus()
        // Waiting alone is not enough, since loading can end in failure; only a LOADED network is
        // queried.
        if (query.network.loadStatus != LoadStatus.LOADED) {
            return null
        }

        // Create an element for the feature in this network

        val element = createElementOrNull(query.network, query.feature)
            ?: return null

        // Get the containment associations of the element

        val elementResult = getAssociations(query.network,
            element, UtilityAssociationType.CONTAINMENT
        )
        // Failure is logged nowhere here; both it and any other non-Success result end the query
        // with null.
        if (elementResult is Result.Failure) {
            return null
        }
        if (elementResult !is Result.Success) {
            return null
        }

        val elementAssociationResult = elementResult.value

        // Collect the container elements from each association, then collect
        // the container features, and their content elements and content features.

        val containerElements: List<UtilityElement> = elementAssociationResult.mapNotNull {
            // Example: an association from A to this element makes A a container, because this
            // element is on the "to" side.
            when (it.toElement.globalId) {
                element.globalId -> it.fromElement
                else -> null
            }
        }

        val containedAssets: List<UtilityElement> = elementAssociationResult.mapNotNull {
            // The reverse: when this element is on the "from" side, the "to" element is something
            // it contains.
            when (it.fromElement.globalId) {
                element.globalId -> it.toElement
                else -> null
            }
        }

        // For each element, get the corresponding feature
        val results = fetchFeaturesForElements(query.network, containerElements)
        // Containers are fetched before contents, so a container failure skips the second fetch
        // entirely.
        if (results is Result.Failure) {
            return null
        }
        if (results !is Result.Success) {
            return null
        }
        val containerFeatures = results.value
        val containedResults = fetchFeaturesForElements(query.network, containedAssets)
        if (containedResults is Result.Failure) {
            return null
        }
        if (containedResults !is Result.Success) {
            return null
        }
        val containedFeatures = ContentFeatures(containedResults.value)

        return ContainmentQueryResult(containedFeatures, ContainerFeatures(containerFeatures))
    }
}
