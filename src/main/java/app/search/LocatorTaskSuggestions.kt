/*
 * Adds a LocatorTask extension that gets query suggestions by delegating to the shared suggest
 * function.
 */
package app.search

import app.portal.suggest
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters

suspend fun LocatorTask.findSuggestions(queryWithoutSuffix: String, parameters: SuggestParameters) = suggest(this, queryWithoutSuffix, parameters)
