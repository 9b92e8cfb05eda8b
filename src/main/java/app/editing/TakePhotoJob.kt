package app.editing

import app.analytics.AttachmentEvent
import app.map.trigger

internal class TakePhotoJob(private val attachmentsItem: EditFeatureAttachmentsItem) {
    operator suspend fun invoke() {
        // Without camera permission nothing is triggered and no analytics event is tracked.
        if (attachmentsItem.checkCameraPermission()) {
            attachmentsItem.galleryRequest.trigger()
            AttachmentEvent.TakePhoto.track()
        }
    }
}
