/*
 * Requests camera permission and acts only on the first grant result. A grant triggers the barcode
 * scanner event, while a denial may trigger the finish event.
 */
package com.esri.fieldmaps

import android.content.pm.PackageManager
import app.editing.CoroutineLauncher
import app.ui.PermissionHelper

class ShowBarcodeScannerJob(private val viewModel: StartViewModel) {
    suspend fun run() {
        val results = PermissionHelper.requestCameraPermission().grantResults
        // An empty result array triggers neither event.
        if (results.isNotEmpty()) {
            when (results[0]) {
                PackageManager.PERMISSION_GRANTED -> CoroutineLauncher.trigger(viewModel.showBarcodeScannerEvent)
                // A denial closes the start screen unless the camera status is
                // DeniedShouldPrompt.
                PackageManager.PERMISSION_DENIED -> if (PermissionHelper.checkCameraPermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt) CoroutineLauncher.trigger(viewModel.mutableFinishEvent)
            }
        }
    }
}
