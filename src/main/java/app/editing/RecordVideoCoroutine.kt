/*
 * Fires the file-request trigger and records an analytics event, but only after the camera
 * permission check passes.
 */
package app.editing

import app.analytics.AttachmentEvent

/** Requests a video recording from the camera. */
class RecordVideoCoroutine(private val owner: EditFeatureAttachmentsItem) {
    suspend operator fun invoke(): Unit = with(owner) {
        if (checkCameraPermission()) {
            CoroutineLauncher.trigger(fileRequests)
            AttachmentEvent.RecordVideo.track()
        }
    }
}
