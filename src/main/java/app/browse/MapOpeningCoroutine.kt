/*
 * Looks up a browse item by id on a background dispatcher and passes it to
 * MapListViewModel.handleBrowseItem, which gets the shared deferred. A success with a null item
 * completes the deferred with CANCEL. A lookup failure goes through OpenMapCallback, which reports
 * the exception to the map host and also completes with CANCEL. When immediate is set, that report
 * is handed to the host's whenReady on the main thread instead of running at once.
 */
package app.browse

import app.maphost.AppException
import app.maphost.MapHost
import app.maphost.HandlerResult
import app.ui.Result
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapOpeningCoroutine(
    private val viewModel: MapListViewModel,
    private val itemId: String,
    private val resultChannel: CompletableDeferred<HandlerResult>,
    private val mapOpener: MapHost,
    private val immediate: Boolean
) {

    suspend operator fun invoke() {
        // Dispatchers.Default moves the lookup off the caller's thread; the rest of invoke resumes
        // on the caller's dispatcher.
        val itemResult = withContext(Dispatchers.Default) {
            viewModel.itemForItemId(
                itemId,
                true
            )
        }

        if (itemResult is Result.Success) {
            val item = itemResult.value
            // Completing here means a caller awaiting resultChannel gets CANCEL rather than
            // waiting on an id with no item.
            if (item == null) {
                resultChannel.complete(HandlerResult.CANCEL)
                return
            }

            MapListViewModel.handleBrowseItem(
                mapOpener,
                viewModel,
                item,
                resultChannel,
                immediate
            )
        } else if (itemResult is Result.Failure) {
            val callback = OpenMapCallback( mapOpener, itemResult.exception, resultChannel)
            callback.invoke()
        }
    }

    /**
     * Reports a failed item lookup. When opening immediately, the report waits on the main thread
     * until the map host is ready.
     */
    private inner class OpenMapCallback( private val mapOpener: MapHost,
        private val exception: AppException,
        private val resultChannel: CompletableDeferred<HandlerResult>
    ) {
        suspend operator fun invoke() {
            val reporter = ReportMapFailCallback( mapOpener,exception, resultChannel)

            if (immediate) {
                withContext(Dispatchers.Main) {
                    // The lambda drops the Boolean that reporter returns, so it fits the () ->
                    // Unit type that whenReady takes.
                    val readyCallback = ReadyCallback{reporter.invoke()}
                    reporter.run {
                        mapOpener.whenReady(readyCallback)
                    }
                }
            } else {
                reporter.invoke()
            }
        }

        /** Report the fail to the map host and complete the result with CANCEL. */
        private inner class ReportMapFailCallback( private val mapOpener: MapHost,
            private val exception: AppException,
            private val resultChannel: CompletableDeferred<HandlerResult>
        ) {
            operator fun invoke(): Boolean {
                mapOpener.reportFailure(exception)

                // complete returns false and changes nothing if the deferred already holds a
                // result, so an earlier outcome is kept.
                return resultChannel.complete(HandlerResult.CANCEL)
            }
        }
    }
    /**
     * Wraps a lambda in a named function-type object that only forwards invoke to it.
     */
    private class ReadyCallback( private val callback: () -> Unit ) : () -> Unit {
        override operator fun invoke() {
            callback()
        }
    }
}
