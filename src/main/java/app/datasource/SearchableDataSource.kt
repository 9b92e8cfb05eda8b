package app.datasource

/**
 * A data source that searches by itself for the browse list's search text (the list filters the
 * other sources by title).
 */
interface SearchableDataSource {
    fun setSearchString(searchString: String)
}
