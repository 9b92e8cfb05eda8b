/*
 * Asks for the record-audio permission and acts on the first grant result. When it is denied,
 * recording is stopped and, unless the status is DeniedShouldPrompt, actionMutable is passed to
 * CoroutineLauncher.trigger. When it is granted, the callback runs.
 * CheckAudioPermissionsContinuation wraps this as a suspend function of a CoroutineScope, and it
 * ignores both the scope and the completion.
 */
package app.editing

import android.content.pm.PackageManager
import app.ui.PermissionHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun RecordAudioViewModel.checkRecordAudioPermissions(onPermissionsGranted: () -> Unit) {
    val grantResults = PermissionHelper.requestRecordAudioPermission().grantResults
    // An empty result array gives null here, which falls into the else branch, so nothing happens.
    when (grantResults.firstOrNull()) {
        PackageManager.PERMISSION_DENIED -> {
            // The recorder is stopped first, then the exposed recording flag is cleared, then the
            // view model's own stop runs.
            recorder.stopRecording()
            isRecordingMutable.value = false
            stopRecording()
            if (PermissionHelper.checkRecordAudioPermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt)
                CoroutineLauncher.trigger(actionMutable)
        }
        PackageManager.PERMISSION_GRANTED -> {
            onPermissionsGranted()
        }
        else -> {}
    }
}

/**
 * The record button's start (RecorderFragmentBinding launches it in the view model's scope): checks the record-audio
 * permission, then runs [onPermissionsGranted].
 */
class CheckAudioPermissionsContinuation(
    private val onPermissionsGranted: () -> Unit,
    private val viewModel: RecordAudioViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the check runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkRecordAudioPermissions(onPermissionsGranted)
}
