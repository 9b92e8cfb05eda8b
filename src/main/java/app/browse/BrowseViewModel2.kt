package app.browse

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.account.UserService
import app.browse2.DownloadableBrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.download.DownloadError
import app.editing.CoroutineLauncher
import app.offline.OfflineDataManager
import app.offline2.PortalItemWithExtension
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.portal.tryLoad
import app.ui.Result
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// An unsettled state is only reported after a short delay; a settled one right away.
private suspend fun LiveDataScope<Boolean>.settleDelay(settled: Boolean) {
    // Settled true emits false at once; settled false waits 250 ms, then emits true.
    if (!settled) {
        delay(250)
    }
    emit(!settled)
}
class BooleanToDeferredMapper : Function<Boolean, LiveData<Boolean>> {
    override fun apply(value: Boolean): LiveData<Boolean> {
        return liveDataFromBlock {
            settleDelay(value)
        }
    }
}
class LaunchOnUserScope(
    private val context: Context,
    private val item: StatefulItemBase
) : () -> Unit {
    override fun invoke() {
        val currentUser = UserService.currentUser
        if (currentUser != null) {
            val userScope = currentUser.scope
            // A user without a scope launches nothing.
            userScope?.launch(Dispatchers.Default) {
                DownloadCoroutine(context, item)
            }
        }
    }
}
class BrowseViewModel2() {
    class PositiveClickHandler(private val promptHolder: Ref.ObjectRef<YesNoPromptInfo?>, private val viewModel: BrowseViewModel2) : (DialogButton) -> Unit {
        override fun invoke(type: DialogButton) {
            // Only the positive button dismisses the prompt and resets the segue callbacks.
            if (type != DialogButton.Positive) return
            promptHolder.element?.onDismiss?.invoke()
            viewModel.browseSegue.callbacks?.reset()
        }
    }

    /**
     * The network check runs first, so nothing is prompted or queued when downloads are not
     * allowed on the current network.
     */
    private suspend fun download(preplannedCheck: Boolean, item: DownloadableBrowseItem) {
        if (!this.canDownloadOnCurrentNetwork()) return
        // Basemap checks apply only when the caller asks for them and the item is a preplanned
        // area; otherwise the item downloads directly.
        if (preplannedCheck && item is PreplannedMapAreaBrowseItem) {
            val dataItem = item.dataItem as PreplannedDataItem
            if (dataItem.isMissingReferencedBasemap()) {
                val resources = this.resourcesOf()
                if (OfflineDataManager.hasDownloadableReferenceBasemap(dataItem.map)) {
                    val currentUser = UserService.currentUser
                    if (currentUser != null) {
                        // Without a local path nothing is requested and no prompt is shown.
                        val itemId = dataItem.localPath ?: return
                        val portalItem = PortalItem(currentUser.portal, itemId)
                        // The portal item is loaded before it is wrapped and sent, so the request
                        // carries loaded item data.
                        portalItem.tryLoad()
                        val referenceBasemap = PortalItemWithExtension(portalItem, itemId)
                        // The lambdas re-check the network and toggle download-enabled when the
                        // request runs, not when it is built.
                        CoroutineLauncher.sendToChannel(this.itemRequests, DownloadBasemapArgs(
                            referenceBasemap,
                            { this.canDownloadOnCurrentNetwork() },
                            { value: Boolean ->
                                this.setDownloadEnabled(item, value)
                            }
                        ))
                    }
                } else {
                    // No downloadable reference basemap exists, so the user may continue with the
                    // area alone; a null path shows as an empty string.
                    CoroutineLauncher.sendToChannel(alertRequests, YesNoPromptInfo(
                        resources.getString(R.string.basemap_reference_title),
                        resources.getString(R.string.basemap_reference_message, dataItem.localPath ?: ""),
                        resources.getString(R.string.basemap_reference_continue),
                        resources.getString(R.string.basemap_reference_cancel),
                        false,
                        false,
                        BasemapNotFoundDialogCallback(this, dataItem)
                    ))
                }
            } else {
                val resources = this.resourcesOf()
                // A basemap that is present but flagged invalid still lets the user choose to
                // continue.
                if (dataItem.hasInvalidReferencedBasemap()) {
                    CoroutineLauncher.sendToChannel(alertRequests, YesNoPromptInfo(
                        resources.getString(R.string.basemap_reference_spatial_title),
                        resources.getString(R.string.basemap_reference_spatial_message),
                        resources.getString(R.string.basemap_reference_continue),
                        resources.getString(R.string.basemap_reference_cancel),
                        false,
                        false,
                        ReferenceBasemapHandler(this, dataItem)
                    ))
                } else {
                    this.downloadOfflineItem(item.dataItem as StatefulItemBase)
                }
            }
        } else {
            this.downloadOfflineItem(item.dataItem as StatefulItemBase)
        }
    }

    private suspend fun userDownload(
        item: StatefulItemBase,
        onComplete: Ref.ObjectRef<() -> Unit>
    ) {
        // With no signed-in user, or no feature cache, the download is skipped silently.
        val currentUser = UserService.currentUser ?: return
        val mapDownloader = currentUser.featureCache
        if (mapDownloader != null) {
            // The callback is read from the holder at call time, so it must be set before this
            // runs.
            val downloadResult = mapDownloader.download(this.application, item, onComplete.element, null)
            if (downloadResult is Result.Failure) {
                // Any failure is assumed to carry a DownloadError; another exception type makes
                // this cast throw.
                this.showConnectionError(downloadResult.exception as DownloadError)
            }
        }
    }
    private suspend fun refreshObservation(searchString: String) {
        // The search string is applied on the default dispatcher and finishes before items are
        // reloaded.
        withContext(Dispatchers.Default) {
            SetSearchStringContinuation(this@BrowseViewModel2, searchString)
        }
        this.reloadItems()
    }
    class ReferenceBasemapHandler(private val viewModel: BrowseViewModel2, private val preplannedDataItem: PreplannedDataItem) : () -> Unit {
        override fun invoke() {
            if (!viewModel.canDownloadOnCurrentNetwork()) return
            viewModel.downloadOfflineItem(preplannedDataItem)
        }
    }
    // Emits true whenever any of the combined flows currently holds true.
    class AnyTrueFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // combine emits only after every flow has emitted once, then re-evaluates on each new
            // value.
            combine(*this.flows){
                it.any { value -> value }
            }.collect(collector)
        }
    }
}
