/*
 * Finishes any pending track uploads through the owner's tracking manager, doing nothing when it
 * is null.
 */
package app.profile

class UploadTracksCoroutine {

    private val owner: TrackingSettingsViewModel

    constructor(owner: TrackingSettingsViewModel) {
        this.owner = owner
    }

    suspend fun run() {
        owner.trackingManager?.finishPendingUploads()
    }
}
