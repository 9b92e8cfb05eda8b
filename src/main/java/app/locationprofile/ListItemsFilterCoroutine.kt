/*
 * Runs ReceiverFilterCoroutine for the view model on the Default dispatcher, then sets its result,
 * cast to picker items, into listItems on the caller's context.
 */
package app.locationprofile

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListItemsFilterCoroutine(
    private val listItems: MutableLiveData<List<PickerListItem>>,
    private val viewModel: ReceiverSpatialReferenceViewModel,
) {

    suspend fun run() {
       val filterResult =  withContext(Dispatchers.Default) {
           @Suppress("UNCHECKED_CAST") (ReceiverFilterCoroutine(viewModel, null).invoke(this, null) as List<PickerListItem>?)
        }
        listItems.value = filterResult
    }
}
