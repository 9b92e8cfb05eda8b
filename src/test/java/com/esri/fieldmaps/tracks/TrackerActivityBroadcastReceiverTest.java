/*
 * Builds an activity transition result with two events, walking and then in a vehicle, marshals it
 * into an intent under the extra key shown, and hands that intent straight to the receiver. The
 * receiver is expected to publish the activity of the last event, so the motion tracker's activity
 * state ends as Automotive.
 */
package com.esri.fieldmaps.tracks;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tracking2.ActivityType;
import tracking2.MotionTracker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerActivityBroadcastReceiverTest {

    @Test
    public void transitionBroadcastPublishesTheLastEventsActivity() {
        // The events carry times 1 and 2. The later IN_VEHICLE event is the one whose activity
        // must win.
        ActivityTransitionResult result = new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 1L),
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 2L)));
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // The result travels as the parcel's raw marshalled bytes, not as a Parcelable extra.
        Intent intent = new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", parcel.marshall());
        parcel.recycle();

        new TrackerActivityBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        // The receiver's effect is read back from a static state holder, not from any return
        // value.
        assertEquals(ActivityType.Automotive, MotionTracker.activityState.getValue());
    }
}
