package app.portal2

import app.datasource.BaseDataSource
import app.offline2.PortalGroupItem
import com.esri.arcgisruntime.portal.PortalGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A section listing portal groups, in the order the portal gives them.
 */
abstract class GroupsDataSource(title: String, query: String) : BaseDataSource() {

    open val name: String = title

    open val query: String = query

    /** The groups of the last load. */
    var groups: List<PortalGroup> = listOf()

    protected abstract suspend fun fetchGroups(): List<PortalGroup>

    override fun getTitle(): String = name

    override fun loadItems() {
        job?.cancel()
        loading.value = true
        job = dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            groups = fetchGroups()
            setItems(groups.mapIndexed { index, group -> PortalGroupItem(group, index) })
            finishLoading()
        }
    }
}
