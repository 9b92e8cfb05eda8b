package app.editing

import app.analytics.AttachmentEvent

internal suspend fun EditFeatureAttachmentsItem.recordAudio() {
    // Without record-audio permission nothing is requested or tracked.
    if (checkStoragePermission()) {
        CoroutineLauncher.trigger(storagePermissionRequests)
        AttachmentEvent.RecordAudio.track()
    }
}
