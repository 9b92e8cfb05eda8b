package app.browse

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.document.DocumentQuery
import app.maphost.HandlerResult
import app.offline2.DataItem
import app.offline2.StatefulItemBase
import app.ui.Result
import com.esri.fieldmaps.NavigationDirections
import com.esri.fieldmaps.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import extensions.toMarkupImport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import markup.MarkupStore

/**
 * The browse flow's host ([BrowseViewModel.callbacks]), set by the activity that holds the maps list
 * and the map screen: the map chosen in the list becomes the map screen's map
 * ([MapItemViewModel.mapItem]) and the map screen opens with it.
 */
class MapBrowseHost(
    private val activity: FragmentActivity,
    private val navController: NavController,
) : BrowseViewModel.BrowseCallbacks {

    private val mapItemViewModel: MapItemViewModel
        get() = ViewModelProvider(activity)[MapItemViewModel::class.java]

    /** The item chosen in the list; at first the map screen's map. */
    private val selection = MutableLiveData<DataItem?>(mapItemViewModel.mapItem)

    override fun getSelection(): MutableLiveData<DataItem?> = selection

    /** The opening of a chosen item that is not on the device yet (see [setSelected]). */
    private var pendingOpen: Job? = null

    /**
     * Chooses [item]; with [selected] its map opens on the map screen, else the list only shows it
     * as chosen. An item not on the device yet (its download is under way, started by the list)
     * opens once it is downloaded, if it is still the chosen one; a failed or cancelled download ends the wait.
     */
    override fun setSelected(item: DataItem, selected: Boolean) {
        selection.value = item
        pendingOpen?.cancel()
        if (!selected) return
        val status = (item as? StatefulItemBase)?.status
        if (status == null || status.value == StatefulItemBase.ItemStatus.DOWNLOADED) openMap(item)
        else pendingOpen = activity.lifecycleScope.launch {
            // A download that fails or is cancelled (its status leaves DOWNLOADING for another) ends the wait too.
            var started = false
            val end = status.asFlow().first {
                started = started || it == StatefulItemBase.ItemStatus.DOWNLOADING
                it == StatefulItemBase.ItemStatus.DOWNLOADED || started && it != StatefulItemBase.ItemStatus.DOWNLOADING
            }
            if (end == StatefulItemBase.ItemStatus.DOWNLOADED && item.isSameItem(selection.value)) openMap(item)
        }
    }

    private fun openMap(item: DataItem) {
        mapItemViewModel.mapItem = item
        navController.navigate(NavigationDirections.ActionGlobalMain(false))
    }

    /** The browse flow is finished: the chosen map opens, else the flow leaves as on cancel. */
    override fun onDone() {
        val item = selection.value
        if (item != null) openMap(item) else onCancel()
    }

    /** The browse flow is left without a choice: back to the map screen under it, if there is one. */
    override fun onCancel() {
        navController.popBackStack(R.id.mainFragment, false)
    }

    /** The chosen item is no longer to be open (a tracks map without the tracking role, a declined download). */
    override fun reset() {
        selection.value = null
        mapItemViewModel.mapItem = null
    }

    /** An item was removed from the device: when it is the chosen one, nothing stays chosen. */
    override fun removeItem(item: DataItem) {
        if (item.isSameItem(selection.value) || item.isSameItem(mapItemViewModel.mapItem)) reset()
    }

    /** The choice is told again to those who follow it. */
    override fun refresh() {
        selection.value = selection.value
    }

    /** The name a shared markup file gets by default: its document name without the extension. */
    override suspend fun resolveName(uri: Uri): String? = withContext(Dispatchers.IO) {
        DocumentQuery.queryColumn(activity, uri, OpenableColumns.DISPLAY_NAME)?.substringBeforeLast('.')
    }

    /**
     * Imports the shared markup file at [uri] under [name] into the markup of the current data
     * folder: CANCEL when no name was given, UNABLE_TO_HANDLE when the file isn't shared markup or
     * can't be stored.
     */
    override suspend fun importFile(resolver: ContentResolver, resources: Resources, name: String?, uri: Uri): Enum<*> {
        if (name == null) return HandlerResult.CANCEL
        val markup = SharedMarkupLayerJson.read(resolver, uri)?.toMarkupImport(resources)
            ?: return HandlerResult.UNABLE_TO_HANDLE
        markup.layer.title = name
        val store = when (val result = withContext(Dispatchers.IO) { MarkupStore.open(activity) }) {
            is Result.Success -> result.value
            else -> return HandlerResult.UNABLE_TO_HANDLE
        }
        store.add(markup)
        withContext(Dispatchers.IO) { store.save() }
        return HandlerResult.CONTINUE
    }
}
