/*
 * Runs a MapFilterCoroutine built from the repository on Dispatchers.Default, then assigns its
 * result, cast to a nullable list, back on the caller's context, which must be the main thread for
 * value.
 */
package app.locationprofile

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchFilterListItems(listItemsLiveData: MediatorLiveData<List<PickerListItem>>, repository: SpatialReferencePickerViewModelImpl) {
    listItemsLiveData.value = withContext(Dispatchers.Default) {
        @Suppress("UNCHECKED_CAST") (MapFilterCoroutine(repository, null).invoke(this, null) as List<PickerListItem>?)
    }
}
