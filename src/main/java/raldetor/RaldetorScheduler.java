/*
 * Implements the tracking callbacks with the application context: reset enqueues
 * AlvevexMonitorWorker as unique work, and cancel cancels the pending intent obtained from
 * TrackerActivityBroadcastReceiver's factory.
 */
package raldetor;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.esri.fieldmaps.alvevex.AlvevexMonitorWorker;
import com.esri.fieldmaps.tracks.TrackerActivityBroadcastReceiver;

import app.alvevex.RaldetorManager;

import androidx.work.WorkManager;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

public final class RaldetorScheduler implements RaldetorManager.TrackingCallbacks {
  public final Context context;

  public RaldetorScheduler(Application app) {
    context = app;
  }

  @Override
  public void reset() {
    final OneTimeWorkRequest workRequest = new OneTimeWorkRequest
        .Builder(AlvevexMonitorWorker.class)
        .build();
    // With the KEEP policy, while work named "raldetor-work" is still pending or running, a
    // repeated reset leaves it in place instead of queueing a second run.
    WorkManager
        .getInstance(context.getApplicationContext())
        .enqueueUniqueWork("raldetor-work", ExistingWorkPolicy.KEEP, workRequest);
  }

  @Override
  public PendingIntent createPendingIntent() {
    return TrackerActivityBroadcastReceiver.PendingIntentFactory.createPendingIntent(context);
  }

  @Override
  public void cancel() {
    // Stopping tracking cancels the activity-transition pending intent built above.
    createPendingIntent().cancel();
  }
}
