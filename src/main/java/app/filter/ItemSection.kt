/*
 * Groups filter value items under an optional section title.
 */
package app.filter

internal data class ItemSection(
    val title: String?,
    val items: List<FilterValueItem>
)
