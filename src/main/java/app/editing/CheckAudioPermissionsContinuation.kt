package app.editing

import android.content.pm.PackageManager
import app.map.emitAction
import app.ui.PermissionHelper

suspend fun RecordAudioViewModel.checkRecordAudioPermissions(onPermissionsGranted: () -> Unit) {
    val grantResults = PermissionHelper.requestRecordAudioPermission().grantResults
    // An empty result, as from a cancelled request, falls through to the else branch and changes
    // nothing.
    when (grantResults.firstOrNull()) {
        PackageManager.PERMISSION_DENIED -> {
            recorder.stop()
            isRecordingMutable.value = false
            stopRecording()
            // The action is emitted only when the system will no longer show its own prompt.
            if (PermissionHelper.checkRecordAudioPermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt)
                emitAction(actionMutable)
        }
        PackageManager.PERMISSION_GRANTED -> {
            onPermissionsGranted()
        }
        else -> {}
    }
}
