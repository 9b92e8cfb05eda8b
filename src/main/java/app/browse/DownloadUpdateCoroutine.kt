package app.browse

import app.browse2.DataSource
import app.ui.Result

/**
 * Tries to download an update of [download]'s content.
 */
suspend fun downloadUpdateCoroutine(
    download: DataSource<*>,
    viewModel: BrowseListViewModel
) {
    // Only a failure is reported; a successful refresh needs no further handling here.
    val result = download.refresh()
    if (result is Result.Failure) {
        viewModel.showConnectionError(result.exception)
    }
}
