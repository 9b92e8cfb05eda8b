package raldetor;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.esri.fieldmaps.alvevex.AlvevexMonitorWorker;
import com.esri.fieldmaps.tracks.TrackerActivityBroadcastReceiver;

import app.alvevex.RaldetorManager;

import scheduling.WorkScheduler;

import work.LocationSession;
import work.PopupContainerViewModel;

public final class RaldetorScheduler implements RaldetorManager.TrackingCallbacks {
  public final Context context;

  public RaldetorScheduler(Application app) {
    context = app;
  }

  @Override
  public void reset() {
    final LocationSession workRequest = new LocationSession
        .Builder(AlvevexMonitorWorker.class)
        .build();
    // The fixed unique name with KEEP means a repeated reset leaves an already queued or running
    // monitor job in place instead of starting a second one.
    WorkScheduler
        .getInstance(context.getApplicationContext())
        .enqueueUniqueWork("raldetor-work", PopupContainerViewModel.KEEP, workRequest);
  }

  @Override
  public PendingIntent createPendingIntent() {
    // The pending intent is built from the application context held here, so it does not tie up
    // any activity.
    return TrackerActivityBroadcastReceiver.PendingIntentFactory.createPendingIntent(context);
  }
}
