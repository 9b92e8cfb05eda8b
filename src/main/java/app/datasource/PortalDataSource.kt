/*
 * Loads portal items for a query into the list held by the base data source, one page at a time.
 * loadItems cancels any earlier job, clears the items, and returns early when there is no query or
 * portal. Otherwise it launches loadPage in the listener's scope. loadPage runs the search on the
 * IO dispatcher and appends each page's results. It then passes the next page's parameters to the
 * subclass's fetchPage, which decides whether to continue. buildQuery returns a query fragment
 * that picks web maps and mobile map packages depending on the signed-in user.
 */
package app.datasource

import app.account.UserService
import app.offline2.DataItem
import app.portal.findItems
import app.ui.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PortalDataSource : BaseDataSource() {

    protected abstract val query: String

    protected abstract val pageSize: Int

    override fun loadItems() {
        // Cancelling the running job and clearing the list first keeps results of an earlier query
        // from being mixed into this one.
        job?.cancel()
        setItems(emptyList())
        // An empty query ends loading with an empty list; otherwise pagingState turns true before
        // any page is requested.
        if (query.isEmpty()) {
            finishLoading()
            return
        } else pagingState.value = true
        val user = UserService.currentUser
        val portal = user?.portal
        // With no signed-in user or no portal, loading ends with no items.
        if (portal == null) {
            finishLoading()
            return
        }
        val parameters = PortalQueryParameters(query).apply {
            limit = pageSize
            sortField = "title"
        }
        // If there is no listener or scope, job stays null and nothing is loaded.
        job = dataSourceListener?.scope()?.launch {
            loadPage(portal, parameters)
        }
    }

    protected suspend fun loadPage(portal: Portal, parameters: PortalQueryParameters?) {
        withContext(Dispatchers.IO) {
            // A cancelled job or null parameters, which is how the last page ends paging, finishes
            // loading without a request.
            if (!isActive) return@withContext finishLoading()
            if (parameters == null) return@withContext finishLoading()
            // A failed page clears every item loaded so far, not just that page.
            val items = when (val result = portal.findItems(parameters)) {
                is Result.Success -> result.value
                is Result.Failure -> return@withContext run {
                    setItems(emptyList())
                    finishLoading()
                }
            }
            // pagingState stays true only while the portal reports a further page.
            pagingState.value = items.nextQueryParameters != null
            val currentItems = this@PortalDataSource.items
            val newItems = items.results.map { DataItem.from(it) }
            // New results are placed after the items already loaded.
            setItems(currentItems + newItems)
            // If the job was cancelled while this page was being added, no further page is
            // requested.
            if (isActive) fetchPage(portal, items.nextQueryParameters)
        }
    }

    protected abstract suspend fun fetchPage(
        portal: Portal,
        parameters: PortalQueryParameters?,
    )

    companion object {

        // The result starts with AND, so it must be appended to another clause. Users who don't
        // require login, or who have no userLevel, only get mobile map packages that also carry
        // the Published Map keyword. All other users, including a null user, get every mobile map
        // package.
        fun buildQuery(): String {
            val user = UserService.currentUser
            val webMaps = "(type:\"Web Map\" AND -type:\"Web Mapping Application\" AND -typekeywords:\"Workforce Dispatcher\" AND -typekeywords:\"Workforce Project\" AND -typekeywords:\"Workforce Worker\")"
            val mmpks = "(type:\"Mobile Map Package\" AND typekeywords:\"Mobile Map Package\")"
            val mixedMaps = "(type:\"Mobile Map Package\" AND typekeywords:\"Mobile Map Package\" AND typekeywords:\"Published Map\")"
            return when {

                // published mobile map packages are only included for these users
                user != null && (!user.isLoginRequired || user.userLevel == null) -> {
                    "AND -typekeywords:\"FieldMapsDisabled\" AND ($webMaps OR $mixedMaps)"
                }

                else -> {
                    "AND -typekeywords:\"FieldMapsDisabled\" AND ($webMaps OR $mmpks)"
                }
            }
        }
    }
}
