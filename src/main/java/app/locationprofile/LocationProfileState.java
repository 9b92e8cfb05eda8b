/*
 * List row state for one location profile. It holds the profile, a display title computed once
 * from the profile and the app resources, and two LiveData event channels, one for messages and
 * one for views. Equality and hashing use only the title, so two rows with the same title count as
 * the same item even when their profiles differ.
 */
package app.locationprofile;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;
import app.util.MapUtils;

import com.esri.agsutilities.locationsettings.LocationProfile;

public final class LocationProfileState extends ScopedListItem {

  public LocationProfileState(kotlinx.coroutines.CoroutineScope scope, Application context, LocationProfile locationProfile) {
    super(context, scope);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationProfile, "locationProfile");
    this.locationProfile = locationProfile;

    Resources resources = context.getResources();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
    title = MapUtils.getProfileDisplayName(locationProfile, resources);

    messageEvents = new MutableLiveData<>();
    // Same object as messageEvents, exposed under a second name; viewEventsLiveData likewise
    // aliases viewEvents.
    messageEventsLiveData = messageEvents;

    viewEvents = new MutableLiveData<>();
    viewEventsLiveData = viewEvents;
  }

  public final LocationProfile locationProfile;

  public final String title;

  public final MutableLiveData<ConsumableEvent<kotlin.Unit>> messageEvents;

  public final MutableLiveData messageEventsLiveData;

  public final MutableLiveData<ConsumableEvent<View>> viewEvents;

  public final MutableLiveData viewEventsLiveData;

  @Override
  public final boolean equals(Object other) {
    // Null or non-state arguments compare unequal.
    LocationProfileState otherState = (other instanceof LocationProfileState ? (LocationProfileState) other : null);

    return otherState != null && kotlin.jvm.internal.Intrinsics.areEqual(otherState.title, title);
  }

  @Override
  public final int hashCode() {
    // Kept consistent with equals by hashing only the title.
    return title.hashCode();
  }

}
