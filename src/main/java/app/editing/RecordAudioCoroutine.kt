package app.editing

import app.analytics.AttachmentEvent

internal suspend fun EditFeatureAttachmentsItem.recordAudio() {
    // Without storage permission nothing is faded or tracked.
    if (checkStoragePermission()) {
        mapViewModel.fadeOutDrawables()
        AttachmentEvent.RecordAudio.track()
    }
}
