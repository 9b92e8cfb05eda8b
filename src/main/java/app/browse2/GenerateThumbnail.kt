/*
 * Generating a browse item's thumbnail only runs its data fetch.
 */
package app.browse2

suspend fun BrowseItem<*>.generateThumbnail() {
    fetchData()
}
