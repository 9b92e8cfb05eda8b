/*
 * Uploads the tracking manager's last location as background work and maps the outcome to a work
 * success or failure.
 */
package com.esri.fieldmaps.tracks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.UserService
import app.ui.Result.Failure
import tracking2.UploadService

class TracksUploadWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {

        val result = UserService.currentUser?.trackingManager?.run {
            // A true preferences value fails without uploading, and a missing last location
            // returns the idle failure.
            if (getPreferencesFlow().value) {
                Failure(UploadService.PingFailure.UnsupportedService)
            } else {
                lastLocation?.let { upload(it, lastSource, true) }
                    ?: Failure(UploadService.IdleState)
            }
        }

        // With no user or tracking manager, the result is null and counts as success.
        return when (result) {
            is Failure<*, *> -> Result.failure()
            else -> Result.success()
        }
    }
}
