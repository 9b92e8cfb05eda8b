/*
 * Builds the datum transformation picker list for a location profile. Each transformation that
 * suits the profile's spatial references and extent becomes an item view model. Errors from an
 * item's error flow lead to selection handling. Each item's status is then worked out on a
 * background dispatcher and applied on the main thread, where the list and the selection event are
 * republished after every update.
 */
package app.locationprofile

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.postEvent as postConsumableEvent
import app.editing.CoroutineLauncher
import app.locationprofile.TransformationPickerViewModel.Companion.handleItemSelection
import app.locationprofile.DatumTransformationViewModel.DatumTransformationStatus
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.TransformationCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun loadListItems(
    profile: LocationProfile,
    application: Application,
    viewModel: TransformationPickerViewModel
) {
    // The item list keeps the order returned here.
    val transformations = TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference, profile.targetSpatialReference, profile.extent)
    val items = transformations.map { transformation ->
        DatumTransformationViewModel(application.resources, transformation).also { viewModelItem ->
            CoroutineLauncher.observeIn(viewModelItem.error, viewModel.viewModelScope) {
                // With no pending download, the error goes straight to selection handling.
                viewModel.pendingItem?.let {
                    // A download is pending: post an event whose action cancels it and then selects this item.
                    viewModel.cancelDownloadEvent.postConsumableEvent(
                        TransformationPickerViewModel.DownloadCancellationInfo(
                            transformation
                        ) {
                            viewModel.pendingItem = null
                            ProjectionEngineFilesDownloadManager.removeTransformation(it.datumTransformation)
                            it.status.value =
                                DatumTransformationViewModel.DatumTransformationStatus.Downloadable
                            // Selection is skipped when the cancelled item is this same item, so
                            // cancelling its own download only resets it to Downloadable.
                            if (it != viewModelItem) {
                                handleItemSelection(viewModel, viewModelItem, transformation, application)
                            }
                        }
                    )
                } ?: handleItemSelection(viewModel, viewModelItem, transformation, application)
            }
        }
    }
    // Shared by every launched coroutine, but only read and written inside the Main context, so
    // the launches don't race on it.
    var selectedItem: DatumTransformationViewModel? = null

    items.forEach {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val datumTransformation = it.datumTransformation

            // Determine the status of the item.
            val status = when {
                // Missing engine files take priority, so the profile's current transformation
                // still shows as Downloadable when its files are absent.
                datumTransformation.isMissingProjectionEngineFiles() -> DatumTransformationStatus.Downloadable
                profile.datumTransformation == datumTransformation -> DatumTransformationStatus.Selected
                else -> DatumTransformationStatus.Selectable
            }

            // Set up the UI.
            withContext(Dispatchers.Main) {
                it.status.value = status
                // Republished after each status update, so the list fills in as items resolve, and
                // Unavailable items are left out.
                viewModel.itemList.value =
                    items.filter { v -> v.status.value != DatumTransformationStatus.Unavailable }
                if (status == DatumTransformationStatus.Selected) selectedItem = it
                // Once the selected item is found, the event is posted again on every later
                // update, not just once.
                selectedItem?.let { s -> viewModel.itemSelectEvent.postConsumableEvent(s) }
            }
        }
    }
}
