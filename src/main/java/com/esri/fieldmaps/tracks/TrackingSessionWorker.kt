/*
 * Keeps tracking running as foreground work. When a signed-in user has no tracking manager yet, it
 * shows a waiting notification and suspends until one appears. It then re-posts the tracking
 * notification for each true value of the tracking setting. It returns success once tracking turns
 * off, or at once if there is no user or setting.
 */
package com.esri.fieldmaps.tracks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.UserService
import com.esri.account.User
import com.esri.fieldmaps.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import logging.AppLogger
import tracking2.TrackingLocationsChannel

class TrackingSessionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {}

    override suspend fun doWork(): Result {

        val user = UserService.currentUser
        val trackingManager = user?.trackingManager
        // With no current user, the wait is skipped entirely.
        if (user != null && trackingManager == null) {
            val notification = TrackingLocationsChannel.INSTANCE.createNotification(applicationContext, R.string.tracks_foreground_service_waiting_title)
            setForeground(notification)
            waitForTrackingManager(user)
        }

        // Stays in the foreground for as long as tracking remains enabled.
        UserService.currentUser?.userSettings?.trackingEnabledState?.takeWhile { it }?.collect {
            // takeWhile stops collection at the first false value, which ends the worker.
            val notification = TrackingLocationsChannel.INSTANCE.createNotification(applicationContext, R.string.tracks_foreground_service_title)
            setForeground(notification)
        }

        return Result.success()
    }

    suspend fun waitForTrackingManager(user: User) {
        AppLogger.log("Location sharing foreground service waiting for tracking manager to be initialized.", AppLogger.LogCategory.Tracks)
        // Each user event rechecks the manager, and collection ends at the first event seen after
        // the manager is set.
        user.eventChannel.takeWhile { user.trackingManager == null }.collect()
        AppLogger.log("Location sharing foreground service resuming (tracking manager initialized).", AppLogger.LogCategory.Tracks)
    }
}
