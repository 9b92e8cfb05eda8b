/*
 * Settings source for tracking, extending ActiveStateProvider. Most options are StateFlows to
 * observe, identity details are plain strings, and only the enabled flag and end time have
 * setters.
 */
package tracking2;

import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

public interface TrackingSettings extends ActiveStateProvider {
    StateFlow<Boolean> isTrackingEnabled();

    void setTrackingEndTime(Calendar calendar);

    void setTrackingEnabled(boolean z);

    StateFlow<Calendar> getTrackingEndTime();

    StateFlow<Boolean> getLocationSharingEnabled();

    StateFlow<Boolean> getBatterySaverEnabled();

    StateFlow<FloorManager> getFloorManager();

    StateFlow<TracksDisplayRange> getUserSettings();

    String getDisplayName();

    String getUserId();

    String getAccountName();

    String getAccountEmail();

    String getAvatarUrl();

    StateFlow<Integer> getUploadFrequency();

    StateFlow<Boolean> getPrivacyMode();
}
