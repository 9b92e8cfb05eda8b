package app.basemap

import androidx.lifecycle.ViewModel
import app.offline2.PortalItemWithExtension

/**
 * Hands the basemap download dialog its inputs: the screen that asks for the download sets them
 * in the activity's store before it navigates; the dialog's view model factory takes them once.
 */
class DownloadBasemapSegue : ViewModel() {
    @JvmField
    var portalItem: PortalItemWithExtension? = null

    @JvmField
    var isConnected: (() -> Boolean)? = null

    @JvmField
    var onConnectionChanged: ((Boolean) -> Unit)? = null

    @JvmField
    var onFinished: (() -> Unit)? = null
}
