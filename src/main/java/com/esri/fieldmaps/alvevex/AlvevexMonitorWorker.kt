/*
 * Keeps a foreground notification up while the current user's raldetor tracking flag stays true.
 * doWork collects that flag's flow, and each true emission builds a silent, alert-once
 * notification and passes it to setForeground. The first false emission ends collection, and the
 * worker then logs the stop and reports success.
 */
package com.esri.fieldmaps.alvevex

import app.account.UserService
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.esri.fieldmaps.R
import kotlinx.coroutines.flow.takeWhile
import logging.AppLogger
import app.alvevex.MonitorNotificationChannel

/**
 * A worker that keeps raldetor monitoring running as a foreground service for as long as raldetor
 * tracking stays enabled for the current user.
 */
class AlvevexMonitorWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        AppLogger.log("Raldetor monitoring service started", AppLogger.LogCategory.Alvevex)
        // If there is no current user or settings, the null-safe chain skips collection, so the
        // worker logs its stop and succeeds at once.
        val user = UserService.currentUser
        // collect until raldetor tracking gets turned off
        user?.userSettings?.raldetorTrackingEnabledState?.takeWhile { it }?.collect {
            val notification = MonitorNotificationChannel.INSTANCE.buildNotification(
                applicationContext.getString(R.string.raldetor_foreground_service_title_alternate),
                null, null, false, false, emptyList(), null
            ) { it.setOnlyAlertOnce(true).setSilent(true) }
            // The id comes from the current time cut down to an Int, so each emission can get a
            // different notification id.
            val notificationId = System.currentTimeMillis().toInt()
            // From Android Q on, the location foreground-service type is passed; older versions
            // use the two-argument ForegroundInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForeground(
                    ForegroundInfo(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    )
                )
            } else {
                setForeground(
                    ForegroundInfo(
                        notificationId,
                        notification
                    )
                )
            }
        }
        // This runs once the flow emits false or completes.
        AppLogger.log("Raldetor monitoring service stopped", AppLogger.LogCategory.Alvevex)
        return Result.success()
    }

    companion object
}
