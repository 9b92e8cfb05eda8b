/*
 * Handles one status update of an item being opened, either completing the shared deferred result
 * with CANCEL or handing off to finishMapOpening. Callers pass the same results and cancelled flag
 * across repeated calls, so the first ONLINE status only sets the flag and a later one cancels. A
 * null status or any other status leaves the result pending.
 */
package app.browse

import app.maphost.MapOpener
import app.maphost.HandlerResult
import app.offline2.DataItem
import app.offline2.StatefulItemBase.ItemStatus
import kotlinx.coroutines.CompletableDeferred

/**
 * Handles the status of the [item] while trying to open it.
 */
suspend fun startMapOpeningItemCoroutine(
    mapOpener: MapOpener,
    item: DataItem,
    opener: MapListViewModel,
    results: CompletableDeferred<HandlerResult?>,
    cancelled: kotlin.jvm.internal.Ref.BooleanRef,
    status: ItemStatus?
) {
    when (status) {
        ItemStatus.ONLINE -> {
            // An online status cancels only once one has already been seen.
            if (cancelled.element) {
                results.complete(HandlerResult.CANCEL)
            }
            cancelled.element = true
        }
        ItemStatus.DOWNLOADED -> {
            // The map is opened by its current title; only a CONTINUE answer goes on to
            // finishMapOpening with repeating set, and any other answer cancels.
            if (mapOpener.openMap(item.titleFlow.value) == HandlerResult.CONTINUE) {
                opener.finishMapOpening(
                    dataItem = item,
                    mapOpener = mapOpener,
                    results = results,
                    repeating = true
                )
            } else {
                results.complete(HandlerResult.CANCEL)
            }
        }
        ItemStatus.FAILED -> {
            results.complete(HandlerResult.CANCEL)
        }
        else -> {}
    }
}
