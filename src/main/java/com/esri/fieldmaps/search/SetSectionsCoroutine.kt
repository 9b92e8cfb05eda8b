/*
 * Flattens search sections into one header-then-items list for the adapter and scrolls back to the
 * top.
 */
package com.esri.fieldmaps.search

import androidx.recyclerview.widget.RecyclerView
import app.search2.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetSectionsCoroutine(
    adapter: PlaceSearchFragment.SearchResultAdapter,
    sections: List<Section>,
    fragment: PlaceSearchFragment,
    view: RecyclerView
) {
    // Two sections holding 2 and 3 items flatten to 7 rows, built on the default dispatcher.
    val list = withContext(Dispatchers.Default) {
        sections.flatMap { appSection ->
            val listSection = appSection
            listOf(listSection.header) + listSection.items
        }
    }
    adapter.submitList(list) {
        // Posting from the commit callback makes the scroll target the new rows.
        view.post {
            view.scrollToPosition(0)
        }
    }
}
