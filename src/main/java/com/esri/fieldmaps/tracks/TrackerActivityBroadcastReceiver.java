/*
 * Receives activity-transition broadcasts and publishes the detected motion type. onReceive reads
 * a serialized ActivityTransitionResult from the intent's byte-array extra and rebuilds it through
 * its Parcelable creator. It then maps each event's activity code to an ActivityType and writes it
 * to MotionTracker.mutableActivityState. PendingIntentFactory builds the broadcast PendingIntent
 * aimed at this receiver; activity-transition updates must be registered with that PendingIntent
 * for onReceive to run.
 */
package com.esri.fieldmaps.tracks;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;


import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import kotlin.jvm.internal.Intrinsics;

import tracking2.ActivityType;
import tracking2.MotionTracker;

/**
 * A BroadcastReceiver class for the transition activity recognition API, which
 * is associated with objects of type ActivityTransition.
 */
public final class TrackerActivityBroadcastReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
      boolean hasExtra = intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
      ActivityTransitionResult result = null;
      if (hasExtra) {
        Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
        byte[] bytes = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        if (bytes != null) {
          Intrinsics.checkNotNull(creator);
          // The result is a parcelable serialized into the byte array extra
          Parcel parcel = Parcel.obtain();
          // Unmarshalling copies the raw bytes into the parcel, and the position must be rewound
          // to 0 before createFromParcel reads, or reading would start past the data.
          parcel.unmarshall(bytes, 0, bytes.length);
          parcel.setDataPosition(0);
          result = creator.createFromParcel(parcel);
          parcel.recycle();
        }
      }
      // If the extra holds no byte array, result is still null here and this call throws.
      Intrinsics.checkNotNull(result);
      // Events are applied in list order, so after a batch the state holds the last event's type.
      for (ActivityTransitionEvent event : result.getTransitionEvents()) {
        // Map the event's activity code to an ActivityType
        ActivityType activity;
        switch (event.getActivityType()) {
          case 0:
            activity = ActivityType.Automotive;
            break;
          case 1:
            activity = ActivityType.Cycling;
            break;
          case 2:
            activity = ActivityType.Walking;
            break;
          case 3:
            activity = ActivityType.Stationary;
            break;
          // Codes 2 and 7 both map to Walking; any code not listed, such as 4, becomes Unknown.
          case 7:
            activity = ActivityType.Walking;
            break;
          case 8:
            activity = ActivityType.Running;
            break;
          default:
            activity = ActivityType.Unknown;
            break;
        }
        MotionTracker.mutableActivityState.setValue(activity);
      }
    }
  }

  public static final class PendingIntentFactory {

    public static PendingIntent createPendingIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int intentFlags;
      // From API 31 a PendingIntent must declare its mutability, and FLAG_MUTABLE lets the sender
      // add the transition result extra to the delivered intent.
      if (Build.VERSION.SDK_INT >= 31) {
        intentFlags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
      } else {
        intentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
      }
      // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls return the same PendingIntent
      // with updated extras, so calling this again does not create a second one.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
          new Intent(context, TrackerActivityBroadcastReceiver.class), intentFlags);
      Intrinsics.checkNotNullExpressionValue(pendingIntent,
          "getBroadcast(\n          \u2026intentFlags\n            )");
      return pendingIntent;
    }
  }


  public static final PendingIntentFactory Companion = new PendingIntentFactory();
}
