/*
 * Fills in a legend entry's details and its sublayers' legends using two separate coroutines on
 * the given scope, so the order in which they finish is not fixed. The first stores the fetched
 * legend infos as details at the content's indent. The second builds one-level-deeper children for
 * visible sublayers that can show in the legend.
 */
package app.legend

import app.portal.fetchLegendInfos
import app.ui.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegendContentLoader(private val scope: CoroutineScope, private val content: LegendContent) {
    fun load() {
        scope.launch {
            content.details = when (val result = content.layerContent.fetchLegendInfos()) {
                is Result.Success -> {
                    result.value.map {
                        LegendDetail(it, content.indent)
                    }
                }
                is Result.Failure -> {
                    // A cancellation is rethrown so the coroutine ends as cancelled instead of
                    // storing empty details; any other failure leaves an empty list.
                    when (result.exception) {
                        is CancellationException -> throw result.exception
                        else -> emptyList()
                    }
                }
            }
        }
        // Add legend content for the visible sublayers, if there are any
        if (content.layerContent.subLayerContents.isNotEmpty()) {
            scope.launch {
                val subLayerContents = content.layerContent.subLayerContents.filter {
                   it.isVisible && it.canShowInLegend()
                }.map {
                    LegendContent(it, content.indent + 1)
                }
                // The children are attached to the parent before each one starts loading its own
                // legend.
                content.childContents = subLayerContents
                subLayerContents.forEach {
                    it.loadLegend()
                }
            }
        }
    }
}
