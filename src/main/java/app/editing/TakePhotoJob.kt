/*
 * Only when camera permission is granted, triggers a gallery request and tracks a take-photo
 * event; otherwise it does nothing.
 */
package app.editing

import app.analytics.AttachmentEvent

internal class TakePhotoJob(private val attachmentsItem: EditFeatureAttachmentsItem) {
    operator suspend fun invoke() {
        if (attachmentsItem.checkCameraPermission()) {
            CoroutineLauncher.trigger(attachmentsItem.galleryRequests)
            AttachmentEvent.TakePhoto.track()
        }
    }
}
