package app.profile

/**
 * Flushes pending track uploads for the owning view model.
 */
class UploadTracksCoroutine {

    private val owner: LocationSharingAndAlertsViewModel

    constructor(owner: LocationSharingAndAlertsViewModel) {
        this.owner = owner
    }

    suspend fun run() {
        // Does nothing when the owner has no tracking manager.
        owner.trackingManager?.finishPendingUploads()
    }
}
