/*
 * Holds the list of quick-look items and publishes, through LiveData, a title and a caption for
 * the item at a chosen index. setItems replaces the list and updateTitle reads from it, so items
 * must be set first and the index must be inside the list. The title is set at once. The caption
 * is computed on the default dispatcher and assigned back in the view model's scope.
 */
package app.quicklook

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickLookViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts empty, so calling updateTitle before setItems throws an index error.
     */
    @JvmField var items: List<QuickLookItem> = ArrayList()
    @JvmField val context: Context = application
    private val titleText = MutableLiveData<String>()
    val title: LiveData<String> = titleText
    
    private val captionText = MutableLiveData<String>()
    val caption: LiveData<String> = captionText
    
    @JvmField val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    @JvmField val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    
    fun updateTitle(index: Int) {
        val item = items[index]
        // The format gets position, count and title once, in the resource lookup;
        // for index 2 of five items it gives 3 and 5.
        titleText.value = getApplication<Application>().getString(R.string.quick_look_title_format, index + 1, items.size, item.title)
        viewModelScope.launch {
            // A null result from the lookup is stored as the caption.
            captionText.value = withContext(Dispatchers.Default) {
                (FindDateTimeCoroutine(this@QuickLookViewModel, item, null) as suspend CoroutineScope.() -> String?).invoke(this)
            }
        }
    }
    
    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    fun setItems(newItems: ArrayList<QuickLookItem>) {
        items = newItems
    }
}
