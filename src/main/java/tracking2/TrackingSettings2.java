package tracking2;

import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Tracking settings, mostly as observable states so changes reach collectors.
 */
public interface TrackingSettings2 extends ActiveStateProvider {
    StateFlow<Boolean> getTrackingEnabled();

    void setTrackingEndTime(Calendar calendar);

    void setTrackingEnabled(boolean z);

    StateFlow<Calendar> getTrackingEndTime();

    StateFlow<Boolean> getLocationSharingEnabled();

    StateFlow<Boolean> getShowTracks();

    StateFlow<FloorManager> getFloorManager();

    StateFlow<TracksDisplayRange> getTracksDisplayRange();

    String getUsername();

    String getUserFullName();

    String getPortalUrl();

    String getTrackViewerUrl();

    String getDeviceName();

    /**
     * Holds the configured upload frequency as an integer.
     */
    StateFlow<Integer> getUploadFrequency();

    StateFlow<Boolean> getBackgroundLocationAllowed();
}
